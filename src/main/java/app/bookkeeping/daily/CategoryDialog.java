/*
 * Bottom-sheet category picker for the bill being entered in DailyInputActivity. onViewCreated
 * puts a two-page ViewPager2 from CategoryPagerAdapter, expense then income, under a TabLayout and
 * opens the income tab when the bill already has an income category. Each page is a
 * CategoryListFragment that reads its CategoryType from its arguments, builds its adapter and
 * SelectionTracker in populateCategories, and rebuilds both whenever a reload or removal notice
 * arrives on the shared Analytics.shared hub. The tracker's listeners scroll the list, update the
 * icon and, while popOnBack is set, dismiss the dialog after a selection.
 */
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
import com.torrenix.ui.daily.CategoryViewHolder;
import com.torrenix.ui.daily.DailyInputActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hg.moneymanager.budgetapp.R;
import com.hg.moneymanager.budgetapp.databinding.DialogCategorySelectBinding;
import com.hg.moneymanager.budgetapp.databinding.FragmentCategoryListBinding;
import com.base.ui.recyleview.ItemActionListener;
import com.base.ui.recyleview.ListItem;
import com.base.ui.recyleview.ViewHolderFactory;
import events.Analytics;
import selection.SelectionObserver;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryDialog extends BottomSheetDialogFragment {
  /**
   * Set in onCreateView; every read in onViewCreated throws if the view was not inflated first.
   */
  public DialogCategorySelectBinding binding;

  public static final int DEFAULT_INDEX = 0;

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    this.binding = DialogCategorySelectBinding.inflate(layoutInflater, viewGroup, false);
    return this.binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    DialogCategorySelectBinding dialogCategorySelectBinding = this.binding;
    if (dialogCategorySelectBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ViewPager2 viewPager2H2 = dialogCategorySelectBinding.categorySelectorViewpager;
    Intrinsics.checkNotNullExpressionValue(viewPager2H2, "binding.categorySelectorViewpager");
    DialogCategorySelectBinding dialogCategorySelectBinding2 = this.binding;
    if (dialogCategorySelectBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    TabLayout tabLayout = dialogCategorySelectBinding2.categorySelectorTab;
    Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.categorySelectorTab");
    // The adapter is built on this dialog, so its pages are child fragments of it; that is what
    // lets BackPressCallback reach the dialog through requireParentFragment.
    CategoryPagerAdapter categoryPagerAdapter = new CategoryPagerAdapter(this);
    viewPager2H2.setAdapter(categoryPagerAdapter);
    // Titles follow the same position order as CategoryPagerAdapter: position 0 is the expense
    // page and any other position the income page.
    new TabLayoutMediator(tabLayout, viewPager2H2, (tab, position) -> tab.setText(
        position == 0 ? R.string.title_type_expand : R.string.title_type_income)).attach();
    DialogCategorySelectBinding dialogCategorySelectBinding3 = this.binding;
    if (dialogCategorySelectBinding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    dialogCategorySelectBinding3.categorySelectorSetting.setOnClickListener(new CategorySettingClickListener());
    // The host must be a DailyInputActivity, otherwise the cast fails. Tab 1 is income, so a bill that
    // already has an income category opens on that tab.
    Bill bill = ((DailyInputActivity) requireActivity()).currentItem;
    // A bill with no category or with an expense category keeps tab 0, the expense page.
    if (bill.getCategory() != null && bill.getCategory().getType() == CategoryType.INCOME) {
      // Selecting the tab makes the attached mediator move the pager to the income page as well.
      tabLayout.selectTab(tabLayout.getTabAt(1), true);
    }
  }

  /**
   * One page of the picker, bound to one CategoryType. A long press selects the pressed category
   * through the page's tracker, which then notifies all of the tracker's listeners.
   */
  public static final class CategoryListFragment extends Fragment implements ItemActionListener {
    /**
     * Replaced on every populateCategories call, so listeners added during an earlier build stay
     * on the old tracker and are not carried over.
     */
    public SelectionTracker tracker;
    public FragmentCategoryListBinding innerBinding;
    public CategoryAdapter adapter;
    /**
     * Kept so that onDestroyView removes the very lambda that was registered for both notices.
     */
    public Function1<Object, Unit> categoryUpdateListener;

    /**
     * Only a default; onViewCreated overwrites it from the "categoryType" argument before the
     * first build.
     */
    public CategoryType categoryType = CategoryType.EXPENSES;

    /**
     * Read by BackPressCallback on each selection change; nothing shown here sets it to false, so
     * any selection closes the dialog.
     */
    public boolean popOnBack = true;

    public static final int DEFAULT_POSITION = 0;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
      Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
      FragmentCategoryListBinding sharedPreferencesCacheM = FragmentCategoryListBinding.inflate(layoutInflater, viewGroup, false);
      this.innerBinding = sharedPreferencesCacheM;
      return sharedPreferencesCacheM.getRoot();
    }

    @Override
    public void onDestroyView() {
      // The observer added in onViewCreated is removed here, when the view is destroyed. If
      // onViewCreated never ran, categoryUpdateListener is unset and this throws.
      super.onDestroyView();
      Analytics analyticsC = Analytics.shared;
      Function1<Object, Unit> listener = this.categoryUpdateListener;
      if (listener == null) {
        Intrinsics.throwUninitializedPropertyAccessException("categoryUpdateListener");
        throw null;
      }
      analyticsC.removeObserver(listener);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      BaseBundle bundle2 = requireArguments();
      Intrinsics.checkNotNull(bundle2);
      // The int is the enum ordinal written by CategoryPagerAdapter. A missing key gives 0, the
      // first CategoryType constant, and an ordinal past the last constant throws
      // ArrayIndexOutOfBoundsException.
      int iOrdinal = bundle2.getInt("categoryType");
      this.categoryType = CategoryType.values()[iOrdinal];
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
      FragmentCategoryListBinding sharedPreferencesCache = this.innerBinding;
      if (sharedPreferencesCache == null) {
        Intrinsics.throwUninitializedPropertyAccessException("innerBinding");
        throw null;
      }
      sharedPreferencesCache.categoryList.setLayoutManager(linearLayoutManager);
      // The first build runs before the observers are registered, so the list never waits for a
      // notice to appear.
      populateCategories();
      Analytics analyticsC = Analytics.shared;
      LifecycleDispatcher looperQueue = TaskQueues.createMainQueue();
      Function1<Object, Unit> listener = notification -> {
        populateCategories();
        return Unit.INSTANCE;
      };
      // Category changes from the category settings (added, edited, moved or hidden) rebuild the
      // list on the main queue.
      analyticsC.addObserver("ReloadCategoryListNitifition", looperQueue, listener);
      analyticsC.addObserver("CategoryRemovedNotification", looperQueue, listener);
      this.categoryUpdateListener = listener;
    }

    @Override
    public void onItemClick(ListItem item) {
      Category category = (Category) item;
    }

    @Override
    public void onItemLongClick(ListItem item) {
      // The cast assumes every row is a Category. Because BackPressCallback listens on the same
      // tracker, a long press that changes the selection also dismisses the dialog.
      Category category = (Category) item;
      SelectionTracker selectionTracker = this.tracker;
      if (selectionTracker == null) {
        Intrinsics.throwUninitializedPropertyAccessException("tracker");
        throw null;
      }
      Intrinsics.checkNotNull(category);
      selectionTracker.select(category);
    }

    /**
     * Rebuilds the page from scratch: a new adapter with one view type, the visible categories of
     * this page's type, a new SelectionTracker over them plus an "unspecified" entry, its three
     * listeners, and an initial selection taken from the current bill. Called from onViewCreated
     * and again for each reload or removal notice.
     */
    public void populateCategories() {
      ViewHolderFactory holderFactory = new ViewHolderFactory(1);
      // CategoryViewHolder is registered under view type 0, the only type this adapter uses.
      holderFactory.register(CategoryViewHolder.class, 0);
      this.adapter = new CategoryAdapter(this);
      CategoryAdapter categoryAdapter = this.adapter;
      categoryAdapter.viewHolderFactory = holderFactory;
      CategoryType categoryType = this.categoryType;
      ArrayList visibleCategories;
      // Only hidden categories are dropped and the store's order is kept; for example income
      // [Salary, Bonus (hidden), Gift] becomes [Salary, Gift].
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
          // Any CategoryType other than INCOME and EXPENSES throws here, before the adapter gets
          // any items.
          throw new NoWhenBranchMatchedException();
      }
      CategoryAdapter categoryAdapter2 = this.adapter;
      if (categoryAdapter2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
      }
      categoryAdapter2.setItems(visibleCategories);
      FragmentCategoryListBinding sharedPreferencesCache = this.innerBinding;
      if (sharedPreferencesCache == null) {
        Intrinsics.throwUninitializedPropertyAccessException("innerBinding");
        throw null;
      }
      RecyclerView recyclerView = sharedPreferencesCache.categoryList;
      CategoryAdapter categoryAdapter3 = this.adapter;
      if (categoryAdapter3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
      }
      recyclerView.setAdapter(categoryAdapter3);
      CategoryAdapter categoryAdapter4 = this.adapter;
      if (categoryAdapter4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
      }
      // Placeholder entry for an unspecified category.
      Category categoryA = new Category();
      categoryA.setType(CategoryType.EXPENSES);
      categoryA.setId(-5);
      categoryA.setName("unspecified");
      // The tracker gets the visible list plus the placeholder, while the adapter's items are only
      // the visible list, so the tracker knows an entry that has no row of its own.
      ArrayList trackedCategories = new ArrayList(CollectionsKt.plus(visibleCategories, categoryA));
      SelectionTracker selectionTracker = new SelectionTracker(categoryAdapter4, trackedCategories);
      CategoryAdapter categoryAdapter5 = this.adapter;
      if (categoryAdapter5 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
      }
      categoryAdapter5.setFilter(selectionTracker);
      this.tracker = selectionTracker;
      // Listener order on the tracker: scroll, then icon update, then BackPressCallback after the
      // initial selection below.
      CategoryScrollAction categoryScrollAction = new CategoryScrollAction(this);
      selectionTracker.listeners.add(categoryScrollAction);
      SelectionTracker selectionTracker2 = this.tracker;
      if (selectionTracker2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("tracker");
        throw null;
      }
      CategoryIconUpdater categoryIconUpdater = new CategoryIconUpdater(this);
      selectionTracker2.listeners.add(categoryIconUpdater);
      Bill bill = ((DailyInputActivity) requireActivity()).currentItem;
      // Initial selection: the bill's own category when it has one that is not hidden, else the
      // first visible category of this page, else a fresh placeholder. The bill's category is
      // selected on both pages, so for a bill with an income category the expense page also calls
      // select with it.
      if (bill.getCategory() == null || bill.getCategory().getInvisible()) {
        if (!visibleCategories.isEmpty()) {
          SelectionTracker selectionTracker3 = this.tracker;
          if (selectionTracker3 != null) {
            selectionTracker3.select((Category) CollectionsKt.first(visibleCategories));
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("tracker");
            throw null;
          }
        } else {
          SelectionTracker selectionTracker4 = this.tracker;
          if (selectionTracker4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tracker");
            throw null;
          }
          // This is a new object with the same type, id and name as the placeholder added to the
          // tracker's list, not that same instance.
          Category categoryA2 = new Category();
          categoryA2.setType(CategoryType.EXPENSES);
          categoryA2.setId(-5);
          categoryA2.setName("unspecified");
          selectionTracker4.select(categoryA2);
        }
      } else {
        SelectionTracker selectionTracker5 = this.tracker;
        if (selectionTracker5 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("tracker");
          throw null;
        }
        Category category3 = bill.getCategory();
        Intrinsics.checkNotNull(category3);
        selectionTracker5.select(category3);
      }
      // Every rebuild after a notice adds a new BackPressCallback to the new tracker, since the
      // tracker itself is new.
      BackPressCallback closeCallback = new BackPressCallback(this);
      SelectionTracker selectionTracker6 = this.tracker;
      if (selectionTracker6 != null) {
        selectionTracker6.listeners.add(closeCallback);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("tracker");
        throw null;
      }
    }
  }
}
