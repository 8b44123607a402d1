/*
 * Adapts a list of Category rows. Each row's stable id comes from its category id. When a
 * SelectionFilter is set, the holder is marked selected according to whether the filter matches
 * its category, and then the base binding runs. setItems replaces the backing list in place.
 */
package app.bookkeeping.daily

import androidx.recyclerview.widget.RecyclerView
import app.bill.Category
import app.category.SelectionFilter
import com.base.ui.recyleview.ItemActionListener
import com.base.ui.recyleview.ListAdapter
import com.base.ui.recyleview.ListItem
import com.base.ui.recyleview.RecyclerItemViewHolder
import com.torrenix.ui.common.Selectable

class CategoryAdapter(clickListener: ItemActionListener?) : ListAdapter(clickListener) {
    var filter: SelectionFilter? = null
    /**
     * This assumes every item is a Category with a non-null id: any other row type throws
     * ClassCastException, and a null id throws NullPointerException.
     */
    override fun getItemId(position: Int): Long {
        val category = items[position] as Category
        return category.id!!.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as RecyclerItemViewHolder<*>, position)
    }

    override fun bindItem(holder: RecyclerItemViewHolder<*>, position: Int) {
        // With a filter set, every holder must implement Selectable, or this cast throws.
        if (filter != null) {
            val category = items[position] as Category
            (holder as Selectable).setSelected(
                filter!!.matches(
                    category
                )
            )
            super.bindItem(holder, position)
        } else {
            super.bindItem(holder, position)
        }
    }

    fun setItems(list: ArrayList<ListItem>) {
        items.clear()
        items.addAll(list)
    }
}
