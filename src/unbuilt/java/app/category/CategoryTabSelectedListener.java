package app.category;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.torrenix.ui.category.CategorySettingActivityFragment;
import com.bumptech.glide.LifecycleHelpers;
import com.google.android.material.tabs.TabLayout;

import actions.ActionEvent;
import actions.ActionListener;
import coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import runtime.Checks;

/**
 * Both kinds do the same work: recount the visible categories and relabel the tabs.
 */
public final class CategoryTabSelectedListener implements ActionListener {
    public final int kind;

    public final CategorySettingActivityFragment fragment;

    public final TabLayout tabLayout;
    
    public CategoryTabSelectedListener(final CategorySettingActivityFragment categorySettingActivityFragment, final TabLayout tabLayout, int kind) {
        this.kind = kind;
        this.fragment = categorySettingActivityFragment;
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onTabSelected(final ActionEvent tab) {
        final TabLayout tabLayout = this.tabLayout;
        final CategorySettingActivityFragment categorySettingActivityFragment = this.fragment;
        switch (kind) {
        case 0:
            final int incomeOrExpense = CategorySettingActivityFragment.STABILITY_FLAG;
            Checks.checkNotNullParameter(categorySettingActivityFragment, "this$0");
            Checks.checkNotNullParameter(tabLayout, "$tablayout");
            // The coroutine is tied to the fragment's lifecycle scope, so it is cancelled when the
            // fragment is destroyed.
            final LifecycleCoroutineScopeImpl getLifecycleScope = LifecycleHelpers.getLifecycleScope(categorySettingActivityFragment);
            // This value is never used; the launch below uses the main dispatcher, which the tab
            // text updates need.
            final DefaultScheduler dispatcher = Dispatchers.Default;
            final UpdateTabTitlesCoroutine coroutine = new UpdateTabTitlesCoroutine(tabLayout, categorySettingActivityFragment, null);
            // The trailing 2 is passed to launch as is.
            Checks.launch(getLifecycleScope, MainDispatcherLoader.dispatcher, null, coroutine, 2);
            break;
        default:
            final int defaultToIncome = CategorySettingActivityFragment.STABILITY_FLAG;
            Checks.checkNotNullParameter(categorySettingActivityFragment, "this$0");
            Checks.checkNotNullParameter(tabLayout, "$tablayout");
            final LifecycleCoroutineScopeImpl lifecycleScope = LifecycleHelpers.getLifecycleScope(categorySettingActivityFragment);
            final DefaultScheduler ioDispatcher = Dispatchers.Default;
            final UpdateTabTitlesCoroutine newCoroutine = new UpdateTabTitlesCoroutine(tabLayout, categorySettingActivityFragment, null);
            Checks.launch(lifecycleScope, MainDispatcherLoader.dispatcher, null, newCoroutine, 2);
        }
    }

}
