/*
 * Describes a bill category: its type, numeric id, name key, optional specName display override
 * and an invisible flag. It can be parceled and serialized. Equality and hashCode use only id. The
 * display helpers find the icon drawable and the title string by building resource names from
 * name. getIconColor picks a custom color for VIP users, else a color looked up by name in a map
 * that the companion loads once from a raw JSON resource, else gray.
 */
package app.bill

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import app.ads.BaseApplication
import utils.ActivityUtils
import com.base.data.FieldKeep
import com.base.ui.recyleview.ListItem
import com.google.gson.Gson
import com.hg.moneymanager.budgetapp.R
import java.io.Serializable

class Category() : ListItem, Parcelable, Serializable, FieldKeep {
  var type: CategoryType = CategoryType.EXPENSES
  var id: Int? = null
  var name: String? = null

  var specName: String? = null
  var invisible: Boolean = false

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id!!)
    dest.writeString(name)
    // type is written as its value but read back as an index into CategoryType.values(), so a
    // round trip relies on each value equalling its position.
    dest.writeInt(type.value)
    dest.writeString(specName)
    // Stored as byte 1 or 0; the secondary constructor treats only 1 as invisible.
    dest.writeByte((if (invisible) 1 else 0).toByte())
  }

  constructor(id: Int, name: String, type: CategoryType, specName: String?, invisible: Byte) : this() {
    this.id = id
    this.name = name
    this.type = type
    this.specName = specName
    this.invisible = invisible == 1.toByte()
  }

  /**
   * Reads in writeToParcel order; a null name in the parcel throws here.
   */
  constructor(source: Parcel) : this(
      source.readInt(),
      source.readString()!!,
      CategoryType.values()[source.readInt()],
      source.readString(),
      source.readByte()
  )

  fun contentSame(other: ListItem?): Boolean {
    return this == other
  }

  override fun getViewType(): Int {
    return 0
  }

  override fun hashCode(): Int {
    // A null id hashes to 0, while equals would throw on it.
    var result = id ?: 0
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (other is Category) {
      // Throws if this category has no id.
      return id!! == other.id
    }
    return false
  }

  fun itemsTheSame(other: ListItem?): Boolean {
    return this == other
  }

  @Suppress("WeakerAccess")
  val stringUUID: String
    get() {
      // For a null id this gives the text "null".
      return this.id.toString()
    }

  @JvmOverloads
  fun getIconColor(useCustomColor: Boolean = true): Int {
    var converted: String? = null
    if (useCustomColor) {
      if (ActivityUtils.isVip(BaseApplication.instance) && CategoryStore.getCustomCategoryColors().containsKey(this.stringUUID)) {
        converted = CategoryStore.getCustomCategoryColors()[this.stringUUID]
      }
    }
    if (converted == null) {
      if (colorMap.containsKey(this.name))
        converted = colorMap[this.name]
    }

    var colorIndeg = Color.GRAY

    if (converted != null && converted.isNotEmpty()) {
      // Color.parseColor throws on text it cannot parse.
      colorIndeg = Color.parseColor(converted)
    }
    return colorIndeg
  }

  fun getIconNormalResourceId(): Int {
    return BaseApplication.instance.run {
      // getIdentifier returns 0 when no drawable matches the built name.
      BaseApplication.instance.resources.getIdentifier(
          "ic_category_${this@Category.name}_normal",
          "drawable",
          BaseApplication.instance.packageName
      )
    }
  }

  fun getIconSelectedResourceId(): Int {
    return getIconNormalResourceId()
  }

  fun getTitle(): String {
    // specName wins, then a matching string resource, then the raw name, then an empty string.
    specName?.let { return it }
    return BaseApplication.instance.run {
      val resId = BaseApplication.instance.resources.getIdentifier(
          "category_default_title_${this@Category.name}",
          "string",
          BaseApplication.instance.packageName
      )
      val found = resId > 0
      if (found) BaseApplication.instance.resources.getString(resId) else this@Category.name ?: ""
    }
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
      override fun createFromParcel(source: Parcel): Category = Category(source)

      override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }

    private val colorMap = mutableMapOf<String, String>()

    /**
     * Runs when the companion is first used, including any access to CREATOR, so
     * BaseApplication.instance must already be set.
     */
    init {
      BaseApplication.instance.run {
        val json = String(BaseApplication.instance.resources.openRawResource(R.raw.category_color).readBytes(), Charsets.UTF_8)
        colorMap.putAll(Gson().fromJson(json, StringMapType().type))
      }
    }

  }

}
