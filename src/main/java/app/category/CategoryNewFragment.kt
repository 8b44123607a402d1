/*
 * Screen for creating or editing a category: the user picks an icon from a five-column grid, types
 * a name and confirms with the done menu item. The grid is built in onViewCreated from a raw JSON
 * resource of grouped names, and a SelectionTracker holds the picked item, which
 * updateSelectedIcon copies into selectedCategory. On confirm, the name is checked for length and,
 * for new categories only, for duplicates. The category is then written into CategoryStore's
 * income or expense list and its custom color into shared preferences, and the fragment pops
 * itself. onViewCreated must run first, because it reads the arguments and initialises the
 * lateinit tracker.
 */
package app.category

import app.util.AppHelpers
import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.BaseApplication
import app.bill.Category
import app.bill.CategoryStore
import app.bill.CategoryType
import app.bill.ListSection
import app.bill.StringListMapType
import app.bookkeeping.daily.CategoryAdapter
import app.listeners.DialogClickListener
import com.skydoves.colorpickerview.ColorEnvelope
import com.base.ui.recyleview.ItemActionListener
import com.base.ui.recyleview.ListItem
import com.torrenix.ui.category.CategoryGroupItemViewHolder
import com.base.ui.recyleview.ViewHolderFactory
import app.listeners.ClickActionListener
import com.google.gson.Gson
import com.hg.moneymanager.budgetapp.R
import com.hg.moneymanager.budgetapp.databinding.FragmentCategoryNewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import events.Analytics
import utils.ActivityUtils
import java.io.InputStreamReader
import java.util.HashMap
import java.util.UUID

class CategoryNewFragment : Fragment(), ItemActionListener {
    private lateinit var tracker: SelectionTracker
    @JvmField
    var selectedCategory: Category? = null
    private var categoryType: CategoryType = CategoryType.EXPENSES
    /**
     * Null means a new category is being created; otherwise it comes from the "category" argument
     * and its id is reused on save.
     */
    private var editingCategory: Category? = null

    lateinit var binding: FragmentCategoryNewBinding
    @JvmField
    var customColor: ColorEnvelope? = null
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_create_category, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val parentView = inflater.inflate(R.layout.fragment_category_new, container, false)
        binding = FragmentCategoryNewBinding.bind(parentView)
        return parentView
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.new_category_done) {
            val categoryName = binding.categoryNewNameInput.text.toString().trim()
            // The length limit is only checked for non-empty names; with a limit of 10, an
            // 11-character trimmed name shows the dialog with %size% replaced by 10.
            if (categoryName.isNotEmpty() && categoryName.length > resources.getInteger(R.integer.category_name_max_length)) {
                val content = resources.getString(R.string.category_name_too_long)
                    .replace(
                        "%size%",
                        resources.getInteger(R.integer.category_name_max_length).toString()
                    )
                MaterialAlertDialogBuilder(requireActivity()).apply {
                    setMessage(content)
                    setPositiveButton(
                        R.string.i_know_it,
                        DialogClickListener(6)
                    )
                }.create().show()
                return true
            }
            // An empty name or no selection falls through and still returns true, so the tap is
            // consumed without saving.
            if (categoryName.isNotEmpty() && selectedCategory != null) {
                binding.categoryNewNameInput.clearFocus()
                val name = binding.categoryNewNameInput
                val imm =
                    name.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden before the fragment is popped.
                imm.hideSoftInputFromWindow(name.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

                // only a new category is checked against the visible names of its type
                val isDuplicate = if (editingCategory == null) {
                    val categories: List<Category> = when (categoryType) {
                        CategoryType.EXPENSES -> CategoryStore.getExpenses()
                        CategoryType.INCOME -> CategoryStore.getIncome()
                    }
                    // Invisible categories are ignored, and the match is exact after trimming, so
                    // "Food" and "food" are not duplicates.
                    categories.filterNot { it.invisible }
                        .any { it.getTitle() == categoryName }
                } else {
                    false
                }
                if (isDuplicate) {
                    AlertDialog.Builder(requireActivity())
                        .setMessage(R.string.category_name_duplicate_tips)
                        .setPositiveButton(R.string.i_know_it, DialogClickListener(7)).show()
                    return true
                }

                // This mutates the object held in the grid list; when editing, that is the editing
                // category placed first in onViewCreated.
                selectedCategory!!.specName = categoryName
                selectedCategory!!.type = categoryType
                if (editingCategory == null) {
                    // create new category
                    val maxId = (CategoryStore.getIncome() + CategoryStore.getExpenses()).maxByOrNull {
                        it.id!!
                    }!!
                    selectedCategory!!.id = maxId.id!! + 1
                    when (selectedCategory!!.type) {
                        CategoryType.INCOME -> {
                            val categories = arrayListOf<Category>()
                            categories.addAll(CategoryStore.getIncome())
                            // New categories are inserted at the front of their type's list.
                            categories.add(0, selectedCategory!!)
                            CategoryStore.saveIncome(categories)
                        }
                        CategoryType.EXPENSES -> {
                            val categories = arrayListOf<Category>()
                            categories.addAll(CategoryStore.getExpenses())
                            categories.add(0, selectedCategory!!)
                            CategoryStore.saveExpenses(categories)
                        }
                    }
                    saveCustomColor(selectedCategory!!)
                } else {
                    // edit category
                    selectedCategory!!.id = editingCategory!!.id
                    when (selectedCategory!!.type) {
                        CategoryType.INCOME -> {
                            CategoryStore.getIncome().also {
                                // The entry that equals the selected category is removed and the
                                // updated object is re-inserted at the same index, so the list
                                // order is kept.
                                val newIncome = ArrayList(it)
                                val index = newIncome.indexOf(selectedCategory!!)
                                newIncome.remove(selectedCategory!!)
                                newIncome.add(index, selectedCategory!!)
                                CategoryStore.saveIncome(newIncome)
                            }
                        }
                        CategoryType.EXPENSES -> {
                            CategoryStore.getExpenses().also {
                                val newExpenses = ArrayList(it)
                                val index = newExpenses.indexOf(selectedCategory!!)
                                newExpenses.remove(selectedCategory!!)
                                newExpenses.add(index, selectedCategory!!)
                                CategoryStore.saveExpenses(newExpenses)
                            }
                        }
                    }
                    saveCustomColor(selectedCategory!!)
                    // Only edits post the update notification; creations do not.
                    Analytics.shared.post(
                        "CategoryUpdateNotification",
                        mapOf("category" to selectedCategory!!)
                    )
                }
                parentFragmentManager.popBackStack()
                AppHelpers.reportEvent(
                    requireContext(), "UM_KEY_CLICKED_ADD_CATEGORY_SUBMIT", mapOf()
                )
            }
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.isClickable = true

        // The type comes from the ordinal in the "categoryType" argument, defaulting to ordinal 0.
        categoryType = CategoryType.values()[arguments?.getInt("categoryType", 0)!!]
        editingCategory = arguments?.getParcelable("category")


        val gson = Gson()
        val data = BaseApplication.instance.resources.openRawResource(R.raw.category)
        val type = StringListMapType().type
        // The JSON maps a group key to a list of icon names; HashMap key order is not defined, so
        // group order in the grid is not fixed.
        val categoryNames =
            gson.fromJson<HashMap<String, List<String>>>(InputStreamReader(data), type)

        val categories = kotlin.collections.ArrayList<ListSection>()

        categoryNames.keys.forEach {
            val section = ListSection()
            val items = ArrayList<Category>()
            categoryNames[it]!!.forEach { name ->
                val category = Category()
                category.name = name
                // Each grid item gets an id from the hash of a fresh random UUID, so ids differ on
                // every view creation.
                category.id = UUID.randomUUID().toString().hashCode()
                items.add(category)
            }
            section.items = items
            categories.add(section)
        }

        ArrayList<ListItem>().also {
            val section = categories.first()
            it.add(section)
        }

        val itemList = arrayListOf<ListItem>()
        // All groups are flattened into one item list without section headers.
        for (category in categories) {
            itemList.addAll(category.items.toList() as List<ListItem>)
        }

        editingCategory?.also {
            // The editing category goes first so that the initial select at the end of this method
            // picks it; otherwise the first JSON item is selected.
            itemList.add(0, it)
            binding.categoryNewNameInput.setText(it.getTitle())
            val context = binding.categoryNewNameInput.context
            if (!ActivityUtils.isUnavailable(requireActivity())) {
                if (CategoryStore.getCustomCategoryColors().contains(it.stringUUID)) {
                    // The stored value is the "#"-prefixed hex string written by saveCustomColor.
                    val color: Int = Color.parseColor(
                        CategoryStore.getCustomCategoryColors()[it.stringUUID]
                    )
                    customColor = ColorEnvelope(color)
                }
            }
        }

        val viewHolderFactory = ViewHolderFactory(1)
        // ZERO_INDEX is the view type under which group item holders are registered.
        viewHolderFactory.register(CategoryGroupItemViewHolder::class.java, ZERO_INDEX)

        val manager = GridLayoutManager(context, 5)
        binding.categoryNewGroupRecycleview.layoutManager = manager
        val adapter = CategoryAdapter(this@CategoryNewFragment)
        adapter.viewHolderFactory = viewHolderFactory
        adapter.setItems(itemList)
        adapter.setHasStableIds(true)
        binding.categoryNewGroupRecycleview.adapter = adapter
        tracker = SelectionTracker(
            adapter, itemList as ArrayList<Category>
        )
        // The tracker also acts as the adapter's filter.
        adapter.filter = tracker

        tracker.listeners.add(OverlayListener(this))
        // Selecting here makes the grid start with one selection, so selectedCategory can be set
        // before the user taps anything.
        tracker.select(itemList.first())

        setHasOptionsMenu(true)
        // Tapping the color swatch is routed through ClickActionListener with action 3.
        binding.categoryNewColorDisplayView.setOnClickListener(ClickActionListener(3, this))
    }

    /**
     * When a color is chosen, the whole customColors map is written as JSON under
     * "custom_category_color" in the "category" preferences. Nothing is written if
     * CategoryStore.customColors is null.
     */
    private fun saveCustomColor(selectedCategory: Category) {
        if (customColor != null) {
            val id = selectedCategory.stringUUID
            val hex = "#${customColor!!.hexCode}"
            CategoryStore.customColors?.also {
                it[id] = hex
                val preference = BaseApplication.instance.getSharedPreferences("category", Context.MODE_PRIVATE)
                val pref = Gson().toJson(it)
                preference.edit().putString("custom_category_color", pref).apply()
            }
        } else {
            CategoryStore.removeCustomColor(selectedCategory.stringUUID)
        }
    }


    /**
     * Takes the tracker's first selected item, loads its icon and stores it as selectedCategory.
     * The swatch shows the category's own icon color unless a custom color is set, which then also
     * tints the icon.
     */
    fun updateSelectedIcon(initial: Boolean) {
        if (tracker.selectedItems.isNotEmpty()) {
            val selectedValue = tracker.selectedItems.first() as Category

            val imageView = binding.categoryNewSelectedIcon

            AppHelpers.loadCategoryIcon(imageView, selectedValue, true, initial)
            selectedCategory = selectedValue

            binding.categoryNewColorDisplayView.setBackgroundColor(selectedValue.getIconColor(initial))
            customColor?.also {
                val color = it.color
                ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
                binding.categoryNewColorDisplayView.setBackgroundColor(color)
            }
        }
    }

    override fun onItemClick(item: ListItem?) {
        val category = item as Category?
    }

    /**
     * A long press makes the pressed category the tracker's selection.
     */
    override fun onItemLongClick(item: ListItem?) {
        val category = item as Category?
        if (category != null) {
            tracker.select(category)
        }
    }


    companion object {
        const val ZERO_INDEX = 0
    }


}
