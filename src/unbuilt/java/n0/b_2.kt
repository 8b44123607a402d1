/*
 * A read-only set of the keys of map c, answering size and contains from the map and iterating
 * through c_2 over a and c.
 */
package n0

import k0.f_2
import m0.PersistentHashMap
import app.util.k0_2

internal class b_2<K>(
  private val a: Any?,
  private val b: Any?,
  private val c: PersistentHashMap<K, Any>
) : AbstractSet<K>(), f_2<K> {

  override val size: Int get() = c.size

  override fun iterator(): Iterator<K> = c_2(a, c)

  override fun contains(element: K): Boolean = c.containsKey(element)

  companion object {
    @JvmField val d = b_2<Nothing>(k0_2.d, k0_2.d, PersistentHashMap.emptyOf())
  }
}
