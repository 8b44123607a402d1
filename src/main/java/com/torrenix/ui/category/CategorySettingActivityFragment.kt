/*
 * Runs a two-tab category settings screen. The tabs are titled by CategoryType values, an add
 * button opens the category editor for the selected tab, and a native ad is loaded into a template
 * view. onViewCreated registers two listeners on the shared Analytics bus, and onDestroyView
 * removes them, so it relies on those lateinit fields having been set. The nested list fragment
 * loads categories of its type from CategoryStore and shows only the visible ones. It reloads on
 * the same reload notification and sends edits back to the parent's showCategoryEditor.
 */
package com.torrenix.ui.category

import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.DialogClickListener
import app.ad.AdTrackUtils
import app.ads.BaseApplication
import app.bill.Category
import app.bill.CategoryStore
import app.bill.CategoryType
import app.category.CategoryAdCallback
import app.category.CategoryNewFragment
import app.category.CategoryTabSelectedListener
import app.config.RemoteConfig
import app.lambdas.MultiLambda
import com.base.ui.recyleview.ItemActionListener
import com.base.ui.recyleview.ListItem
import com.base.ui.recyleview.ViewHolderFactory
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import com.hg.moneymanager.budgetapp.R
import com.hg.moneymanager.budgetapp.databinding.FragmentCategoryListBinding
import com.hg.moneymanager.budgetapp.databinding.FragmentCategorySettingBinding
import app.ads.TaskQueues
import app.bookkeeping.daily.CategoryAdapter
import events.Analytics
import app.util.AppHelpers

class CategorySettingActivityFragment : Fragment() {
    companion object {
        const val DEFAULT_TYPE = 0

        @JvmStatic
        fun hideNativeAdView(fragent: CategorySettingActivityFragment) {
            // Hides the ad template and the separator line together; it reads the binding, so the
            // fragment's view must already have been created.
            val adView = fragent.binding.categorySettingNativeAdView as TemplateView?
            if (adView != null) {
                adView.visibility = View.GONE
                fragent.binding.lineSp.visibility = View.GONE
            }
        }
    }

    lateinit var binding: FragmentCategorySettingBinding
    lateinit var updateListener: CategoryTabSelectedListener
    lateinit var removeListener: CategoryTabSelectedListener

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCategorySettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        val bus = Analytics.shared
        bus.removeObserver(updateListener)
        bus.removeObserver(removeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = binding.categorySettingViewpager
        val tabLayout = binding.categorySettingTab

        pager.adapter = CategoryPagerAdapter(this)
        TabLayoutMediator(
            tabLayout, pager
        ) { tab, position ->
            when (position) {
                // Tab positions are matched against CategoryType.value, so titles appear only for
                // positions equal to the EXPENSES or INCOME value.
                CategoryType.EXPENSES.value -> tab!!.setText(R.string.title_type_expand)
                CategoryType.INCOME.value -> tab!!.setText(R.string.title_type_income)
            }
        }.attach()

        val addButton = binding.categorySettingAdd
        addButton.setOnClickListener {
            // The selected tab index is used directly as an index into CategoryType.values(), so
            // enum order must match tab order; passing null opens the editor without a "category"
            // argument.
            showCategoryEditor(null, CategoryType.values()[tabLayout.getSelectedTabPosition()])
        }

        loadAd()

        val bus = Analytics.shared
        // Each observer gets its own main queue, and the notification name must match the posted
        // string exactly as written.
        var executor = TaskQueues.createMainQueue()
        var listener = CategoryTabSelectedListener(this, tabLayout, 0)
        bus.addObserver("ReloadCategoryListNitifition", executor, listener)
        // Kept so onDestroyView can remove this exact listener instance.
        updateListener = listener

        executor = TaskQueues.createMainQueue()
        // This listener differs from the reload one only in its last constructor argument, 1
        // instead of 0.
        listener = CategoryTabSelectedListener(this, tabLayout, 1)
        bus.addObserver("CategoryRemovedNotification", executor, listener)
        removeListener = listener
    }

    private fun loadAd() {
        if (!AdTrackUtils.isAdAllowed(BaseApplication.instance)) {
            return
        }

        // Returns silently when the fragment has no context, for example when it is detached.
        val context = context ?: return

        // The registry value is the default; if reading remote config throws, the registry value
        // is kept.
        var adID = BaseApplication.registry["category_setting_native_ad_id"]
        try {
            adID = RemoteConfig.getInstance().getValue("category_setting_native_ad_id")
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        val builder = AdLoader.Builder(context, adID as String)
        try {
            // If this listener cannot be added, the error is only logged and loading continues.
            // The loaded ad goes into the template view, whose "more" button offers muting it.
            builder.forNativeAd { nativeAd ->
                val adView = binding.categorySettingNativeAdView
                adView.setNativeAd(nativeAd)
                adView.setOnMoreClickListener(MultiLambda(nativeAd, adView, this, 12))
            }
        } catch (e: RemoteException) {
            Log.w("Ads", "Failed to add google native ad listener", e)
        }

        builder.withAdListener(CategoryAdCallback(context, this))
        try {
            // Asking for custom mute-this-ad goes with the "more" button handler set on the loaded
            // ad.
            builder.withNativeAdOptions(NativeAdOptions.Builder().setRequestCustomMuteThisAd(true).build())
        } catch (e: RemoteException) {
            Log.w("Ads", "Failed to specify native ad options", e)
        }

        val requestParams = AdRequest.Builder()
        // Passes a maximum ad content rating of "T" to the AdMob adapter through its extras
        // bundle.
        requestParams.addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply { putString("max_ad_content_rating", "T") })
        val adRequest = requestParams.build()

        // Loading is asynchronous; results arrive later in the forNativeAd lambda or in
        // CategoryAdCallback.
        builder.build().loadAd(adRequest)
    }

    /**
     * Opens CategoryNewFragment with the type, plus the category when editing. It is added over
     * category_setting_content, not replaced, so this screen stays underneath, and the "category"
     * back stack entry lets Back close the editor.
     */
    fun showCategoryEditor(category: Category?, type: CategoryType) {
        val fragment: Fragment = CategoryNewFragment()
        val args = Bundle()
        args.putInt("categoryType", type.value)
        if (category != null) {
            args.putParcelable("category", category)
        }
        fragment.arguments = args

        val manager = parentFragmentManager
        val transaction = manager.beginTransaction()
        transaction.add(R.id.category_setting_content, fragment, null)
        transaction.addToBackStack("category")
        transaction.commit()

        // 记录 进入新建分类页面
        AppHelpers.reportEvent(BaseApplication.instance, "UM_KEY_ENTER_NEW_CATEGORY", emptyMap())
    }

    // 用来实时显示 category 的变动
    class CategoryListFragment : Fragment(), ItemActionListener {
        companion object {
            const val DEFAULT_TYPE = 0
        }

        /**
         * Read by loadCategories, so a change only takes effect if made before the view is created
         * or followed by a reload.
         */
        var categoryType = CategoryType.EXPENSES

        /**
         * Holds visible categories followed by hidden ones; loadCategories only appends, so
         * callers must clear it first or entries duplicate.
         */
        val categories = ArrayList<Category>()

        lateinit var adapter: CategoryAdapter
        lateinit var updateListener: (Any?) -> Unit

        lateinit var innerBinding: FragmentCategoryListBinding

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            innerBinding = FragmentCategoryListBinding.inflate(inflater, container, false)
            return innerBinding.root
        }

        override fun onDestroyView() {
            super.onDestroyView()

            val bus = Analytics.shared
            bus.removeObserver(updateListener)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // 关联 recyclerview 以及 layoutmanager
            innerBinding.categoryList.layoutManager = LinearLayoutManager(view.context)
            innerBinding.categoryList.isVerticalScrollBarEnabled = false

            val filter = ViewHolderFactory(1)
            // The factory must be set before items are loaded into the adapter.
            filter.register(CategoryDetailViewHolder::class.java, 0)

            // The adapter needs the factory before items arrive, which is why loadCategories runs
            // only after this assignment.
            adapter = CategoryAdapter(this)
            adapter.viewHolderFactory = filter

            loadCategories()

            innerBinding.categoryList.adapter = adapter

            // Attaches drag handling that gets this fragment as its owner.
            val helper = ItemTouchHelper(CategoryDragHelperCallback(this))
            helper.attachToRecyclerView(innerBinding.categoryList)

            val bus = Analytics.shared
            val executor = TaskQueues.createMainQueue()
            // Clears before reloading, because loadCategories appends, then redraws the whole
            // list.
            val listener: (Any?) -> Unit = {
                categories.clear()
                loadCategories()
                adapter.notifyDataSetChanged()
            }
            bus.addObserver("ReloadCategoryListNitifition", executor, listener)
            updateListener = listener
        }

        fun loadCategories() {
            // Example: the store returns [A visible, B hidden, C visible]. categories becomes [A,
            // C, B] and the adapter receives [A, C].
            val original = when (this.categoryType) {
                CategoryType.EXPENSES -> CategoryStore.getExpenses()
                CategoryType.INCOME -> CategoryStore.getIncome()
            }

            // 可见的分类在前，隐藏的分类在后
            categories.addAll(original.filter { !it.invisible })
            categories.addAll(original.filter { it.invisible })

            val list = categories.filter { !it.invisible }
            // The adapter gets only visible items, so adapter positions match the visible prefix
            // of categories.
            adapter.setItems(ArrayList<ListItem>(list))
        }

        override fun onItemClick(item: ListItem?) {
            // Requires a non-null Category and a parent of type CategorySettingActivityFragment;
            // otherwise the cast or the non-null assertion throws.
            val category = item as Category?
            (requireParentFragment() as CategorySettingActivityFragment).showCategoryEditor(category!!, category.type)
        }

        override fun onItemLongClick(listItem: ListItem?) {
            val category = listItem as Category?
            // 弹出确认删除的对话框.
            val builder = MaterialAlertDialogBuilder(requireActivity())
            builder.setMessage(R.string.category_delete_tips)
            builder.setPositiveButton(R.string.app_confirm, DialogClickListener(category, 1, this))
            builder.setCancelable(true)
            builder.setNegativeButton(R.string.app_cancel, null)
            builder.create().show()
        }
    }
}
