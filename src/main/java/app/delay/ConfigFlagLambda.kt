/*
 * Provides shared no-argument function objects keyed by an id. Only id 8 computes something:
 * whether the newAppPackageName setting is a non-empty string, with the remote value preferred
 * over the registry default.
 */
package app.delay

import app.ads.BaseApplication
import app.config.RemoteConfig
import kotlin.jvm.internal.Lambda

class ConfigFlagLambda(private val id: Int) : Lambda<Any>(0), () -> Any {
    companion object {
        /**
         * Eleven shared instances cover ids 0 to 10, and any id other than 8 yields Unit when
         * invoked.
         */
        @JvmField val INSTANCE_0 = ConfigFlagLambda(0)
        @JvmField val INSTANCE_1 = ConfigFlagLambda(1)
        @JvmField val INSTANCE_2 = ConfigFlagLambda(2)
        @JvmField val INSTANCE_3 = ConfigFlagLambda(3)
        @JvmField val INSTANCE_4 = ConfigFlagLambda(4)
        @JvmField val INSTANCE_5 = ConfigFlagLambda(5)
        @JvmField val INSTANCE_6 = ConfigFlagLambda(6)
        @JvmField val INSTANCE_7 = ConfigFlagLambda(7)
        @JvmField val INSTANCE_8 = ConfigFlagLambda(8)
        @JvmField val INSTANCE_9 = ConfigFlagLambda(9)
        @JvmField val INSTANCE_10 = ConfigFlagLambda(10)
    }


    override fun invoke(): Any {
        val NULL = Unit
        return when (this.id) {
            8 -> {
                // If the remote read throws, it is logged and the registry value stays in place.
                // For example, a registry value "x" with a failing remote read gives true.
                var value: Any? = BaseApplication.registry["newAppPackageName"]
                // the remote value replaces the default when it can be read
                try {
                    value = RemoteConfig.getInstance().getValue("newAppPackageName")
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                (value as String).length > 0
            }
            else -> {
                // Every id other than 8 returns Unit, not a Boolean.
                NULL
            }
        }
    }
}
