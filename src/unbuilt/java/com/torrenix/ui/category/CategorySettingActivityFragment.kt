package com.torrenix.ui.category

import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.o4_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.a_2
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.actions.DialogClickListener
import actions.FragmentAttachListener
import app.ad.AdTrackUtils
import adloader.NativeAdLoaderBuilder
import adloader.NativeAdRequest
import adrequest.AdRequestParams
import app.AppContext
import app.bill.Category
import app.bill.CategoryStore
import app.bill.CategoryType
import callbacks.ListenerCallback
import app.category.CategoryAdCallback
import app.category.CategoryNewFragment
import app.category.CategoryTabSelectedListener
import com.base.ui.recyleview.ItemActionListener
import com.base.ui.recyleview.ListItem
import com.bumptech.glide.load.data.i_2
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.internal.ads.rh
import com.google.android.gms.internal.ads.zf_2
import com.google.android.gms.internal.auth.n_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.hg.moneymanager.budgetapp.R
import core.GlobalConfigClass
import app.ads.TaskQueues
import app.bookkeeping.daily.CategoryAdapter
import dialog.AlertBuilder
import eventbus.Analytics
import flags.FlagKeys
import logging.OverlayLogger
import remoteconfig.FirebasePowerConfig
import tabs.TabPagerBinder
import app.util.AppHelpers
import views.ViewLookup

class CategorySettingActivityFragment : Fragment() {
    companion object {
        const val DEFAULT_TYPE = 0

        @JvmStatic
        fun hideNativeAdView(fragent: CategorySettingActivityFragment) {
            // Both views are hidden together, and only when the TemplateView exists.
            val adView = fragent.binding.d as TemplateView?
            if (adView != null) {
                adView.visibility = View.GONE
                (fragent.binding.b as View).visibility = View.GONE
            }
        }
    }

    lateinit var binding: o4_2
    lateinit var updateListener: CategoryTabSelectedListener
    lateinit var removeListener: CategoryTabSelectedListener

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_category_setting, container, false)

        // 记录当前查找的控件 id，缺失时用于报错
        var missingId = R.id.category_setting_add
        val addButton = ViewLookup.findChildViewById(view, R.id.category_setting_add) as MaterialButton?
        if (addButton != null) {
            missingId = R.id.category_setting_native_ad_view
            val adView = ViewLookup.findChildViewById(view, R.id.category_setting_native_ad_view) as TemplateView?
            if (adView != null) {
                val root = view as ConstraintLayout
                missingId = R.id.category_setting_tab
                val tabLayout = ViewLookup.findChildViewById(view, R.id.category_setting_tab) as TabLayout?
                if (tabLayout != null) {
                    missingId = R.id.category_setting_viewpager
                    val pager = ViewLookup.findChildViewById(view, R.id.category_setting_viewpager) as ViewPager2?
                    if (pager != null) {
                        missingId = R.id.line_sp
                        val line: View? = ViewLookup.findChildViewById(view, R.id.line_sp)
                        if (line != null) {
                            binding = o4_2(root, addButton, adView, root, tabLayout, pager, line)

                            return binding.a as ConstraintLayout
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; nested ifs guarantee the binding is built
        // only with every view present.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun K() {
        super.K()

        val bus = Analytics.instance
        bus.unregister(updateListener)
        bus.unregister(removeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = binding.g as ViewPager2
        val tabLayout = binding.f as TabLayout

        pager.adapter = CategoryPagerAdapter(this)
        TabPagerBinder(
            tabLayout, pager
        ) { tab: TabLayout.Tab?, position: Int ->
            when (position) {
                // Tab positions are matched against CategoryType values, so tab order must follow
                // those values; other positions keep their default text.
                CategoryType.EXPENSES.value -> tab!!.setText(R.string.title_type_expand)
                CategoryType.INCOME.value -> tab!!.setText(R.string.title_type_income)
            }
        }.attach()

        val addButton = (binding.c as MaterialButton)
        addButton.setOnClickListener {
            // The selected tab position is turned back into a type, and the null category opens
            // the editor for a new entry.
            showCategoryEditor(null, CategoryType.typeBy(tabLayout.getSelectedTabPosition()))
        }


        v().addFragmentOnAttachListener(FragmentAttachListener())
        loadAd()

        val bus = Analytics.instance
        var executor = TaskQueues.createMainQueue()
        var listener = CategoryTabSelectedListener(this, tabLayout, 0)
        // The event name must match the other subscribers' spelling exactly, including
        // "Nitifition", or this listener never fires.
        bus.register("ReloadCategoryListNitifition", executor, listener)
        // Kept so the same instances can be unregistered later.
        updateListener = listener

        executor = TaskQueues.createMainQueue()
        // Same class as above; only the third argument differs between the reload and removal
        // subscriptions.
        listener = CategoryTabSelectedListener(this, tabLayout, 1)
        bus.register("CategoryRemovedNotification", executor, listener)
        removeListener = listener
    }

    private fun loadAd() {
        // When ads are not allowed, nothing is requested and the ad view keeps its layout state.
        if (!AdTrackUtils.isAdAllowed(AppContext.get())) {
            return
        }

        val context = t() ?: return

        // The bundled default stays in use if reading the remote value throws.
        var adID = GlobalConfigClass.defaults["category_setting_native_ad_id"]
        try {
            adID = FirebasePowerConfig.getInstance().configValue("category_setting_native_ad_id")
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        val builder = NativeAdLoaderBuilder(context, adID as String)
        val loaderDelegate = builder.delegate
        try {
            // If this listener cannot be added, the error is only logged and loading continues.
            loaderDelegate.addNativeAdListener(rh(1, { hideNativeAdView(this) }))
        } catch (e: RemoteException) {
            OverlayLogger.error("Failed to add google native ad listener", e)
        }

        builder.withAdListener(CategoryAdCallback(context, this))
        try {
            loaderDelegate.setNativeAdOptions(zf_2(4, false, -1, false, 1, null, true, 0, 0, false))
        } catch (e: RemoteException) {
            OverlayLogger.error("Failed to specify native ad options", e)
        }

        val requestParams = AdRequestParams(16)
        // Restricts served ads to the "T" maximum content rating.
        requestParams.addExtras(Bundle().apply { putString("max_ad_content_rating", "T") })
        val adRequest = NativeAdRequest(requestParams)

        builder.build().loadAd(adRequest)
    }

    fun showCategoryEditor(category: Category?, type: CategoryType) {
        val fragment: Fragment = CategoryNewFragment()
        val args = Bundle()
        // The type is always passed; "category" is added only when an existing entry is edited, so
        // its absence means create.
        args.putInt("categoryType", type.value)
        if (category != null) {
            args.putParcelable("category", category)
        }
        fragment.d0(args)

        val manager = v()
        val transaction = a_2(manager)
        transaction.g(R.id.category_setting_content, fragment, null, 1)
        transaction.c("category")
        transaction.e(false)

        // 记录 进入新建分类页面
        AppHelpers.reportEvent(AppContext.get(), "UM_KEY_ENTER_NEW_CATEGORY", FlagKeys.EMPTY)
    }

    // 用来实时显示 category 的变动
    class CategoryListFragment : Fragment(), ItemActionListener {
        companion object {
            const val DEFAULT_TYPE = 0
        }

        var categoryType = CategoryType.EXPENSES

        val categories = ArrayList<Category>()

        lateinit var adapter: CategoryAdapter
        lateinit var updateListener: ListenerCallback

        lateinit var innerBinding: n_2

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            innerBinding = n_2.m(inflater, container)
            return innerBinding.b as RecyclerView
        }

        override fun K() {
            super.K()

            val bus = Analytics.instance
            bus.unregister(updateListener)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // 关联 recyclerview 以及 layoutmanager
            (innerBinding.c as RecyclerView).layoutManager = LinearLayoutManager(view.context)
            (innerBinding.c as RecyclerView).isVerticalScrollBarEnabled = false

            val filter = i_2(1)
            // The filter must be set before items are loaded into the adapter.
            filter.d(CategoryDetailViewHolder::class.java, 0)

            adapter = CategoryAdapter(this)
            adapter.filter = filter

            // Runs after the adapter exists, because it calls setItems, and before the adapter is
            // attached to the list.
            loadCategories()

            (innerBinding.c as RecyclerView).adapter = adapter

            // Drag handling is attached after the adapter, so it works on the loaded rows.
            val helper = ItemTouchHelper(CategoryDragHelperCallback(this))
            helper.attachToRecyclerView(innerBinding.c as RecyclerView)

            val bus = Analytics.instance
            val executor = TaskQueues.createMainQueue()
            val listener = ListenerCallback(4, this)
            // Shares the reload event with the outer fragment, so both react to one notification.
            bus.register("ReloadCategoryListNitifition", executor, listener)
            updateListener = listener
        }

        fun loadCategories() {
            val original = when (this.categoryType) {
                CategoryType.EXPENSES -> CategoryStore.expenseCategories()
                CategoryType.INCOME -> CategoryStore.incomeCategories()
            }

            // 可见的分类在前，隐藏的分类在后
            categories.addAll(original.filter { !it.invisible })
            categories.addAll(original.filter { it.invisible })

            // The adapter gets only visible categories; hidden ones stay at the end of categories.
            val list = categories.filter { !it.invisible }
            adapter.setItems(list)
        }

        override fun onItemClick(item: ListItem?) {
            // The clicked item must be a non-null Category, or the !! throws; the editor opens
            // with that category's own type.
            val category = item as Category?
            (v as CategorySettingActivityFragment).showCategoryEditor(category!!, category.type)
        }

        override fun onItemLongClick(listItem: ListItem?) {
            val category = listItem as Category?
            // 弹出确认删除的对话框.
            val builder = AlertBuilder(Y())
            builder.setMessage(R.string.category_delete_tips)
            // Dialog dismissal on cancel needs no handler; only the confirm button carries the
            // category.
            builder.setPositiveButton(R.string.app_confirm, DialogClickListener(category, 1, this))
            builder.setCancelable(true)
            builder.setNegativeButton(R.string.app_cancel, null)
            builder.create().show()
        }
    }
}
