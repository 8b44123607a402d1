/*
 * Dispatches a two-argument callback on its kind field. invoke casts both arguments for that kind
 * and then does one of three things: it draws the chart's tab row through composeContent; it
 * checks the first-sorted backup file's recorded checksum against the one Drive reports and
 * publishes a BackupState to the backup activity's view model; or it hashes a local file and hands
 * the property map, with the checksum added, to a three-argument callback held in extra. No state
 * is kept beyond the three constructor fields, and invoke returns Unit for every kind, including
 * kinds it has no branch for.
 */
package tasks

import android.util.Log
import androidx.compose.material.TabRowKt
import androidx.compose.runtime.Composer
import app.chart.ChartTabAction
import app.chart.SummaryComposables
import app.ui.clickable.ActionLambda
import app.ui2.SortComparator
import com.google.api.services.drive.model.File
import com.torrenix.ui.backup.BackupActivity
import com.torrenix.ui.chart.v2.ChartActivity
import debug.DebugFlags
import java.io.FileInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.jvm.internal.Lambda
import model.BackupState

/**
 * One two-argument callback whose behaviour is picked by kind; kind also fixes how target and
 * extra are cast, so a wrong pairing fails with ClassCastException. This copy has the backup's
 * kinds: 9 takes the search for the last backup in the app's folder, 10 adds an archive's MD5 to
 * its properties; and kind 11, the chart screen's two tabs.
 */
class ChartBackupLambda(val target: Any?, val kind: Int, val extra: Any?) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Only kind 11 is drawn here. Every other kind throws, so this must only be reached through
     * invoke's kind 11 branch or with a kind of 11.
     */
    fun composeContent(composer: Composer, changed: Int) {
        when (kind) {
            11 -> {
                // When the masked bits equal 2 and the composer reports it is skipping, the whole
                // group is skipped and neither tab is re-emitted. In every other case both tabs
                // are drawn again.
                if ((changed and 0xb) == 2) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // target holds the selected tab index, and null means neither tab is selected. For
                // example, selected = 1 makes the first tab's flag false and the second's true.
                val selected = target as Int?
                val activity: ChartActivity
                // The first tab is selected only for index 0, and clicking it runs a
                // ChartTabAction on index 0. The also block captures the cast activity so the
                // second tab reuses it without casting extra again.
                TabRowKt.Tab(
                    selected != null && selected == 0,
                    ChartTabAction(extra as ChartActivity, 0).also { activity = extra },
                    null,
                    false,
                    SummaryComposables.firstTabText,
                    null,
                    null,
                    0L,
                    0L,
                    composer,
                    221184,
                    460,
                )
                // The second tab differs only in its index of 1 and its text. A null index gives
                // false here as well, so both tabs appear unselected.
                TabRowKt.Tab(
                    if (selected == null) false else selected == 1,
                    ChartTabAction(activity, 1),
                    null,
                    false,
                    SummaryComposables.secondTabText,
                    null,
                    null,
                    0L,
                    0L,
                    composer,
                    221184,
                    460,
                )
            }
            else -> throw IllegalStateException("kind $kind not built")
        }
    }

    /**
     * p1 and p2 mean different things per kind: a Composer and a Number for 11, a list of Drive
     * files and an optional Throwable for 9, and an optional path and an optional Throwable for
     * 10.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            11 -> composeContent(p1 as Composer, (p2 as Number).toInt())
            9 -> {
                // The list is tested before the error, so an error that arrives with a non-empty
                // list is ignored. An empty list with no error publishes a state with no file.
                val list = p1 as List<File>
                val error = p2 as Throwable?
                if (list.isNotEmpty()) {
                    // Only the first file after sorting with SortComparator(7) is used.
                    val file = list.sortedWith(SortComparator(7)).first()
                    // When appProperties is null, all four property lookups give null, and the
                    // file then counts as invalid because dbVersion is null.
                    val startTime = file.appProperties?.get("startTimeInMillis")
                    val endTime = file.appProperties?.get("endTimeInMillis")
                    val activity = target as BackupActivity
                    val recordedMd5 = file.appProperties?.get("md5")
                    // md5Checksum is the checksum Drive reports for the stored content; the one it
                    // is compared with was written into the file's properties by the app.
                    val actualMd5 = file.md5Checksum
                    val dbVersion = file.appProperties?.get("dbVersion")
                    // The message is built from both checksums and is only logged when
                    // DebugFlags.enabled is set.
                    val message = "\u8bb0\u5f55\u7684md5:" + recordedMd5 + ",\u5b9e\u9645\u7684md5:" + actualMd5
                    if (DebugFlags.enabled) {
                        Log.d("app", message)
                    }
                    // Both conditions must hold. For example, equal checksums with dbVersion "3"
                    // pass, but dbVersion "v3" or a missing one fails. Two null checksums also
                    // compare equal.
                    if (recordedMd5 == actualMd5 && dbVersion?.toIntOrNull() != null) {
                        val validMessage = "\u8bfb\u53d6\u5230\u6709\u6548\u5907\u4efd\u6587\u4ef6\u7684\u4fe1\u606f:" +
                            startTime + "," + endTime
                        if (DebugFlags.enabled) {
                            Log.d("app", validMessage)
                        }
                        // The state pairs the chosen file with the folder File held in extra, and
                        // the stored start and end times then override its fields.
                        val info = BackupState.create(file, extra as File)
                        if (startTime != null) {
                            // toLong throws NumberFormatException when the stored value is not a
                            // whole number.
                            info.startTimeInMillis = startTime.toLong()
                        }
                        if (endTime != null) {
                            info.endTimeInMillis = endTime.toLong()
                        }
                        // Assigning value publishes the state to whatever observes backupFileData.
                        activity.viewModel.backupFileData.value = info
                    } else {
                        val invalidMessage = "\u8bfb\u53d6\u5230\u65e0\u6548\u5907\u4efd\u6587\u4ef6\u7684\u4fe1\u606f:" +
                            startTime + "," + endTime
                        if (DebugFlags.enabled) {
                            Log.d("app", invalidMessage)
                        }
                        // A checksum mismatch or an unreadable dbVersion still publishes a state,
                        // but with no file, so observers cannot tell it apart from an empty
                        // folder.
                        activity.viewModel.backupFileData.value = BackupState.create(null, extra as File)
                    }
                } else if (error != null) {
                    // When the list is empty and an error is present, the activity's failure
                    // handler receives the error and an ActionLambda of kind 13 built on the
                    // activity and the folder.
                    val activity = target as BackupActivity
                    BackupActivity.handleFailure(activity, error, ActionLambda(activity, 13, extra as File))
                } else {
                    (target as BackupActivity).viewModel.backupFileData.value = BackupState.create(null, extra as File)
                }
            }
            10 -> {
                // A null path means no local file is available, and the error is then forwarded to
                // the callback together with a null file and an empty map.
                val path = p1 as String?
                val error = p2 as Throwable?
                if (path != null) {
                    val file = java.io.File(path)
                    val stream = FileInputStream(file)
                    // NoSuchAlgorithmException is rethrown as IllegalArgumentException, so the
                    // callback is not invoked on that path.
                    val digest = try {
                        MessageDigest.getInstance("MD5")
                    } catch (e: NoSuchAlgorithmException) {
                        throw IllegalArgumentException(e)
                    }
                    // The file is read in 1024-byte chunks until read returns -1. Only the count
                    // actually read is fed to the digest, so a short last chunk hashes correctly.
                    val buffer = ByteArray(1024)
                    var read = stream.read(buffer, 0, 1024)
                    while (read > -1) {
                        digest.update(buffer, 0, read)
                        read = stream.read(buffer, 0, 1024)
                    }
                    val bytes = digest.digest()
                    // Each byte becomes two hex characters, so the 16-byte MD5 digest yields a
                    // 32-character string.
                    val chars = CharArray(bytes.size shl 1)
                    var index = 0
                    for (byte in bytes) {
                        val digits = "0123456789abcdef".toCharArray()
                        // Masking before the shift keeps the index in 0..15 even for negative
                        // bytes. For example, byte -89 (0xA7) sign-extends, masks to 0xA0 and
                        // shifts to 10, giving 'a', and its low nibble 7 gives '7'.
                        chars[index++] = digits[(byte.toInt() and 0xf0) ushr 4]
                        chars[index++] = digits[byte.toInt() and 0xf]
                    }
                    val md5 = String(chars)
                    stream.close()
                    // The properties are copied from the target map so it is left untouched. An
                    // md5 key already in target is replaced, and the callback then receives the
                    // new File, this map and a null error.
                    val properties = LinkedHashMap<Any?, Any?>()
                    properties.putAll(target as Map<Any?, Any?>)
                    properties["md5"] = md5
                    (extra as Function3<java.io.File?, Map<*, *>, Throwable?, Any?>).invoke(java.io.File(path), properties, null)
                } else {
                    (extra as Function3<java.io.File?, Map<*, *>, Throwable?, Any?>).invoke(null, emptyMap<Any?, Any?>(), error)
                }
            }
        }
        // Unit is returned whatever the kind, so callers get no value back from any branch.
        return Unit
    }
}
