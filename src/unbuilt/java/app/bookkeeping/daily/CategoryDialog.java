package app.bookkeeping.daily;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.bill.Bill;
import app.bill.Category;
import app.bill.CategoryStore;
import app.bill.CategoryType;
import app.ads.LifecycleDispatcher;
import app.ads.TaskQueues;
import app.category.SelectionTracker;
import app.broadcast.CategoryCallbacks;
import binding.MergedBinding;
import com.torrenix.ui.daily.CategoryViewHolder;
import com.torrenix.ui.daily.DailyInputActivity;
import com.google.android.gms.internal.auth.n_2;
import com.google.android.material.tabs.TabLayout;
import com.hg.moneymanager.budgetapp.R;
import com.base.ui.recyleview.FileNameFlag1;
import com.base.ui.recyleview.ItemActionListener;
import app.measurement.z3_2;
import notification.Analytics;
import selection.SelectionListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Bottom dialog with an expenses tab and an income tab, each a CategoryListFragment inside a
 * ViewPager2.
 */
public final class CategoryDialog extends xa.f_2 {
  public MergedBinding binding;

  public static final int DEFAULT_INDEX = 0;

  @Override
  public View I(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    z3_2.D(layoutInflater, "inflater");
    // Each required view is looked up in turn, and i keeps the id of the last lookup, so a missing
    // view is named in the thrown message.
    View viewInflate = layoutInflater.inflate(R.layout.dialog_category_select, viewGroup, false);
    int i = R.id.category_selector_setting;
    AppCompatImageButton appCompatImageButton = (AppCompatImageButton) cc.m_2.u(viewInflate, i);
    if (appCompatImageButton != null) {
      i = R.id.category_selector_tab;
      TabLayout tabLayout = (TabLayout) cc.m_2.u(viewInflate, i);
      if (tabLayout != null) {
        i = R.id.category_selector_viewpager;
        ViewPager2 viewPager2 = (ViewPager2) cc.m_2.u(viewInflate, i);
        if (viewPager2 != null) {
          this.binding = new MergedBinding((ConstraintLayout) viewInflate, appCompatImageButton, tabLayout, viewPager2, 10);
          ConstraintLayout constraintLayout = (ConstraintLayout) this.binding.root;
          return constraintLayout;
        }
      }
    }
    String strS = viewInflate.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(strS));
  }

  @Override
  public void U(View view, Bundle bundle) {
    z3_2.D(view, "view");
    MergedBinding dialogCategorySelectBinding = this.binding;
    if (dialogCategorySelectBinding == null) {
      z3_2.x0("binding");
      throw null;
    }
    ViewPager2 viewPager2H2 = (ViewPager2) dialogCategorySelectBinding.third;
    z3_2.C(viewPager2H2, "binding.categorySelectorViewpager");
    MergedBinding dialogCategorySelectBinding2 = this.binding;
    if (dialogCategorySelectBinding2 == null) {
      z3_2.x0("binding");
      throw null;
    }
    TabLayout tabLayout = (TabLayout) dialogCategorySelectBinding2.second;
    z3_2.C(tabLayout, "binding.categorySelectorTab");
    CategoryPagerAdapter categoryPagerAdapter = new CategoryPagerAdapter(this);
    viewPager2H2.setAdapter(categoryPagerAdapter);
    // Ties the tabs to the pager; this must happen after setAdapter so the tabs can read the page
    // count.
    new sb.l_2(tabLayout, viewPager2H2, new CategoryCallbacks(7, this)).a();
    MergedBinding dialogCategorySelectBinding3 = this.binding;
    if (dialogCategorySelectBinding3 == null) {
      z3_2.x0("binding");
      throw null;
    }
    ((AppCompatImageButton) dialogCategorySelectBinding3.first).setOnClickListener(new DefaultRenderHandler());
    // Y() must be a DailyInputActivity, otherwise the cast fails. Tab 1 is income, so a bill that
    // already has an income category opens on that tab.
    Bill bill = ((DailyInputActivity) Y()).currentItem;
    if (bill.category != null && bill.category.getType() == CategoryType.INCOME) {
      tabLayout.h(tabLayout.e(1), true);
    }
  }

  /**
   * One page of categories for a single CategoryType, read from the "categoryType" ordinal in the
   * arguments.
   */
  public static final class CategoryListFragment extends androidx.fragment.app.v_2 implements ItemActionListener {
    public SelectionTracker tracker;
    public n_2 innerBinding;
    public CategoryAdapter adapter;
    public CategoryCallbacks categoryUpdateListener;

    public CategoryType categoryType = CategoryType.EXPENSES;

    public boolean popOnBack = true;

    public static final int DEFAULT_POSITION = 0;

    @Override
    public View I(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
      z3_2.D(layoutInflater, "inflater");
      n_2 sharedPreferencesCacheM = n_2.m(layoutInflater, viewGroup);
      this.innerBinding = sharedPreferencesCacheM;
      return (RecyclerView) sharedPreferencesCacheM.b;
    }

    @Override
    public void K() {
      // The observer added in U is removed here, when the view is destroyed. If U never ran,
      // categoryUpdateListener is unset and this throws.
      this.E = true;
      Analytics analyticsC = Analytics.instance;
      CategoryCallbacks listener = this.categoryUpdateListener;
      if (listener == null) {
        z3_2.x0("categoryUpdateListener");
        throw null;
      }
      analyticsC.removeObserver(listener);
    }

    @Override
    public void U(View view, Bundle bundle) {
      z3_2.D(view, "view");
      BaseBundle bundle2 = this.f_3;
      // Arguments are required. CategoryPagerAdapter always sets them, so creating this fragment
      // another way fails here.
      z3_2.A(bundle2);
      int iOrdinal = bundle2.getInt("categoryType");
      this.categoryType = CategoryType.values()[iOrdinal];
      t();
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
      n_2 sharedPreferencesCache = this.innerBinding;
      if (sharedPreferencesCache == null) {
        z3_2.x0("innerBinding");
        throw null;
      }
      ((RecyclerView) sharedPreferencesCache.c).setLayoutManager(linearLayoutManager);
      populateCategories();
      Analytics analyticsC = Analytics.instance;
      LifecycleDispatcher looperQueue = TaskQueues.createMainQueue();
      CategoryCallbacks listener = new CategoryCallbacks(8, this);
      // Category changes broadcast under this name rebuild the list on the main queue.
      analyticsC.addObserver("UpdateCategoryListNitifition", looperQueue, listener);
      this.categoryUpdateListener = listener;
    }

    @Override
    public void onItemClick(FileNameFlag1 item) {
      Category category = (Category) item;
    }

    @Override
    public void onItemLongClick(FileNameFlag1 item) {
      Category category = (Category) item;
      SelectionTracker selectionTracker = this.tracker;
      if (selectionTracker == null) {
        z3_2.x0("tracker");
        throw null;
      }
      z3_2.A(category);
      selectionTracker.select(category);
    }

    /**
     * Rebuilds the adapter and the tracker from scratch, so each call drops the earlier selection
     * and its listeners.
     */
    public void populateCategories() {
      com.bumptech.glide.load.data.i_2 holderFactory = new com.bumptech.glide.load.data.i_2(1);
      holderFactory.d(CategoryViewHolder.class, 0);
      this.adapter = new CategoryAdapter(this);
      CategoryAdapter categoryAdapter = this.adapter;
      categoryAdapter.viewHolderFactory = holderFactory;
      CategoryType categoryType = this.categoryType;
      ArrayList visibleCategories;
      // Categories marked invisible are left out of both lists. For example, five income
      // categories with one hidden give four rows.
      switch (categoryType) {
        case INCOME:
          Iterable incomeCache = (Iterable) CategoryStore.getIncome();
          visibleCategories = new ArrayList<>();
          for (Object element : incomeCache) {
            Category category = (Category) element;
            if (!category.getInvisible()) {
              visibleCategories.add(element);
            }
          }
          break;
        case EXPENSES:
          Iterable expensesCache = (Iterable) CategoryStore.getExpenses();
          visibleCategories = new ArrayList<>();
          for (Object element : expensesCache) {
            Category category2 = (Category) element;
            if (!category2.getInvisible()) {
              visibleCategories.add(element);
            }
          }
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
      CategoryAdapter categoryAdapter2 = this.adapter;
      if (categoryAdapter2 == null) {
        z3_2.x0("adapter");
        throw null;
      }
      categoryAdapter2.setItems(visibleCategories);
      n_2 sharedPreferencesCache = this.innerBinding;
      if (sharedPreferencesCache == null) {
        z3_2.x0("innerBinding");
        throw null;
      }
      RecyclerView recyclerView = (RecyclerView) sharedPreferencesCache.c;
      CategoryAdapter categoryAdapter3 = this.adapter;
      if (categoryAdapter3 == null) {
        z3_2.x0("adapter");
        throw null;
      }
      recyclerView.setAdapter(categoryAdapter3);
      CategoryAdapter categoryAdapter4 = this.adapter;
      if (categoryAdapter4 == null) {
        z3_2.x0("adapter");
        throw null;
      }
      // Placeholder entry for an unspecified category.
      Category categoryA = new Category();
      categoryA.setType(CategoryType.EXPENSES);
      categoryA.setId(-5);
      categoryA.setName("unspecified");
      // The tracker also knows the placeholder with id -5, so that placeholder can be selected
      // even though it is not a visible row.
      ArrayList trackedCategories = kf.o_2.C1(categoryA, visibleCategories);
      SelectionTracker selectionTracker = new SelectionTracker(categoryAdapter4, trackedCategories);
      CategoryAdapter categoryAdapter5 = this.adapter;
      if (categoryAdapter5 == null) {
        z3_2.x0("adapter");
        throw null;
      }
      categoryAdapter5.filter = selectionTracker;
      this.tracker = selectionTracker;
      CategoryScrollAction categoryScrollAction = new CategoryScrollAction(this);
      List<SelectionListener> list = selectionTracker.listeners;
      list.add(categoryScrollAction);
      SelectionTracker selectionTracker2 = this.tracker;
      if (selectionTracker2 == null) {
        z3_2.x0("tracker");
        throw null;
      }
      CategoryIconUpdater categoryIconUpdater = new CategoryIconUpdater(this);
      List<SelectionListener> list2 = selectionTracker2.listeners;
      list2.add(categoryIconUpdater);
      Bill bill = ((DailyInputActivity) Y()).currentItem;
      // If the bill has no category or a hidden one, the first visible category is selected; with
      // an empty list, a new -5 placeholder is selected instead.
      if (bill.category == null || bill.category.getInvisible()) {
        if (!visibleCategories.isEmpty()) {
          SelectionTracker selectionTracker3 = this.tracker;
          if (selectionTracker3 != null) {
            selectionTracker3.select((Category) kf.o_2.s1(visibleCategories));
          } else {
            z3_2.x0("tracker");
            throw null;
          }
        } else {
          SelectionTracker selectionTracker4 = this.tracker;
          if (selectionTracker4 == null) {
            z3_2.x0("tracker");
            throw null;
          }
          Category categoryA2 = new Category();
          categoryA2.setType(CategoryType.EXPENSES);
          categoryA2.setId(-5);
          categoryA2.setName("unspecified");
          selectionTracker4.select(categoryA2);
        }
      } else {
        SelectionTracker selectionTracker5 = this.tracker;
        if (selectionTracker5 == null) {
          z3_2.x0("tracker");
          throw null;
        }
        Category category3 = bill.category;
        z3_2.A(category3);
        selectionTracker5.select(category3);
      }
      // Added last, so the selections made while building do not reach it; after that, every
      // selection closes the dialog.
      BackPressCallback closeCallback = new BackPressCallback(this);
      SelectionTracker selectionTracker6 = this.tracker;
      if (selectionTracker6 != null) {
        selectionTracker6.listeners.add(closeCallback);
      } else {
        z3_2.x0("tracker");
        throw null;
      }
    }
  }
}
