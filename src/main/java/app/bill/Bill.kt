/*
 * Holds one bookkeeping entry: an amount kept as text, a category, an entry time, a remark, its
 * book, a random uuid and a last-modify time. toContentValues turns it into database columns, and
 * writeToParcel with the Parcel constructor copies it between Android components. Those two must
 * handle the fields in the same order.
 */
package app.bill

import android.content.ContentValues
import android.os.Parcel
import android.os.Parcelable
import app.bookkeeping.daily.Timestamped
import com.base.ui.recyleview.ListItem
import java.util.UUID

class Bill() : ListItem, Parcelable, Timestamped {

  var id: Long? = 0L
  var category: Category? = null
  var amount: String = "0"
  var timeInMillis: Long = System.currentTimeMillis()
  override val timestamp: Long
    get() = timeInMillis
  var remark: String = ""
  var book: Book = Book(0)
  var uuid: String = UUID.randomUUID().toString()
  var lastModifyTimeInMillis: Long = System.currentTimeMillis()

  /**
   * Throws if category is null, because categoryId is read with !!. The id itself is not put into
   * the values.
   */
  fun toContentValues() = ContentValues().apply {
    put("amount", amount)
    put("categoryId", category!!.id)
    put("timeInMillis", timeInMillis)
    put("remark", remark)
    put("bookId", book.id)
    put("uuid", uuid)
    put("lastModifyTimeInMillis", lastModifyTimeInMillis)
  }


  override fun getViewType(): Int {
    return 2
  }

  /**
   * Only id is compared, so two new bills that both keep the default id 0 count as equal.
   */
  override fun equals(other: Any?): Boolean {
    return if (other is Bill) {
      return other.id == id
    } else
      false
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // id and category are forced non-null, so a Bill with a null id or a null category cannot be
    // parceled.
    dest.writeLong(id!!)
    dest.writeParcelable(category!!, flags)
    dest.writeString(amount)
    dest.writeLong(timeInMillis)
    dest.writeString(remark)
    dest.writeSerializable(book)
    dest.writeString(uuid)
    dest.writeLong(lastModifyTimeInMillis)
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; changing one side alone shifts
   * every later field.
   */
  constructor(source: Parcel) : this() {
    id = source.readLong()
    category = source.readParcelable(Category::class.java.classLoader)
    amount = source.readString()!!
    timeInMillis = source.readLong()
    remark = source.readString()!!
    book = source.readSerializable() as Book
    uuid = source.readString()!!
    lastModifyTimeInMillis = source.readLong()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Bill> = object : Parcelable.Creator<Bill> {
      override fun createFromParcel(source: Parcel): Bill = Bill(source)

      override fun newArray(size: Int): Array<Bill?> = arrayOfNulls(size)
    }
  }

}
