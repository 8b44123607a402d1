/*
 * Callback for the category settings fragment that refreshes the expense and income tab titles.
 * Invoking it ignores its argument and launches an UpdateTabTitlesCoroutine in the fragment's
 * lifecycle scope, so the work is cancelled once that lifecycle is destroyed. It returns Unit at
 * once, without waiting for the coroutine to finish.
 */
package app.category;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.torrenix.ui.category.CategorySettingActivityFragment;
import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CategoryTabSelectedListener implements Function1<Object, Unit> {
    public final int kind;

    public final CategorySettingActivityFragment fragment;

    public final TabLayout tabLayout;
    
    /**
     * kind is read only by the switch in invoke, and both branches there launch the same
     * coroutine.
     */
    public CategoryTabSelectedListener(final CategorySettingActivityFragment categorySettingActivityFragment, final TabLayout tabLayout, int kind) {
        this.kind = kind;
        this.fragment = categorySettingActivityFragment;
        this.tabLayout = tabLayout;
    }

    @Override
    public final Unit invoke(final Object notification) {
        final TabLayout tabLayout = this.tabLayout;
        final CategorySettingActivityFragment categorySettingActivityFragment = this.fragment;
        switch (kind) {
        case 0:
            // These checks throw a NullPointerException when the fragment or the tab layout given
            // to the constructor was null.
            Intrinsics.checkNotNullParameter(categorySettingActivityFragment, "this$0");
            Intrinsics.checkNotNullParameter(tabLayout, "$tablayout");
            final LifecycleCoroutineScope getLifecycleScope = LifecycleOwnerKt.getLifecycleScope(categorySettingActivityFragment);
            final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // The coroutine is built with a null continuation; launch supplies the real one
            // through its create method.
            final UpdateTabTitlesCoroutine coroutine = new UpdateTabTitlesCoroutine(tabLayout, categorySettingActivityFragment, null);
            // Started at once, on the main dispatcher.
            BuildersKt.launch(getLifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, coroutine);
            break;
        default:
            Intrinsics.checkNotNullParameter(categorySettingActivityFragment, "this$0");
            Intrinsics.checkNotNullParameter(tabLayout, "$tablayout");
            final LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(categorySettingActivityFragment);
            final UpdateTabTitlesCoroutine newCoroutine = new UpdateTabTitlesCoroutine(tabLayout, categorySettingActivityFragment, null);
            BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, newCoroutine);
        }
        return Unit.INSTANCE;
    }

}
