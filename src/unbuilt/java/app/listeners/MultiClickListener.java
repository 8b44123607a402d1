/*
 * Dispatches clicks by an int kind to code holding two captured objects, v and extra, cast per
 * kind. The kinds cover rating submission, VIP navigation, opening the start-edge drawer, managing
 * a subscription, adding a category, forwarding to a daily detail holder and, for any other kind,
 * a notice bar action. Kinds 0, 1, 2 and 4 also report an event through AppHelpers.reportEvent,
 * passing FlagKeys.INSTANCE when there are no attributes. Because the default casts to NoticeBar
 * and View.OnClickListener, every kind outside 0 to 5 is treated as a notice bar click.
 */
package app.listeners;

import app.bill.Bill;
import app.bill.CategoryType;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import androidx.drawerlayout.widget.DrawerLayout;

import c4.ScreenNavigator;

import com.torrenix.MainActivity;
import com.torrenix.ui.category.CategorySettingActivityFragment;
import com.torrenix.ui.daily.DailyDetailViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.hg.moneymanager.budgetapp.R;

import hg.AppContext;

import java.util.HashMap;
import java.util.Objects;

import kf.FlagKeys;

import app.util.AppHelpers;

import app.ads.BaseApplication;

import app.measurement.NullChecks;

import qb.NoticeBar;

import sa.StoreLauncher;

import uf.ActionBarHelper;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Second captured object: the grade dialog, ScreenNavigator, MainActivity,
     * CategorySettingActivityFragment, Bill or wrapped listener, depending on kind.
     */
    public final Object extra;
    public final int type;
    /**
     * First captured object: the RatingBar, MainActivity, DrawerLayout, sku String, TabLayout,
     * DailyDetailViewHolder or NoticeBar, depending on kind.
     */
    public final Object v;

    /**
     * Parameters come as (v, type, extra), which differs from the field order.
     */
    public MultiClickListener(Object v, int type, Object extra) {
        this.type = type;
        this.v = v;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FlagKeys flagKeys = FlagKeys.INSTANCE;
        int i = this.type;
        Object argument = this.extra;
        Object target = this.v;
        switch (i) {
            case 0:
                RatingBar ratingBar = (RatingBar) target;
                GradeDialogFragment gradeDialogFragment = (GradeDialogFragment) argument;
                int requestCode = GradeDialogFragment.REQUEST_CODE;
                NullChecks.checkNotNullParameter(gradeDialogFragment, "this$0");
                // The rating goes out as text through rating + "", so three and a half stars
                // report "3.5".
                float rating = ratingBar.getRating();
                gradeDialogFragment.g0();
                // The store is opened and HasGrade stored whatever the star count, even for one
                // star.
                StoreLauncher.openStore("market://details?id=".concat(StoreLauncher.getPackageName()), "http://play.google.com/store/apps/details?id=".concat(StoreLauncher.getPackageName()));
                BaseApplication baseApplication = BaseApplication.instance;
                SharedPreferences sharedPreferences = AppContext.get().getSharedPreferences("common_setting", 0);
                NullChecks.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026g\", Context.MODE_PRIVATE)");
                sharedPreferences.edit().putBoolean("HasGrade", true).commit();
                HashMap hashMap = new HashMap();
                hashMap.put("rate", rating + "");
                AppHelpers.reportEvent(AppContext.get(), "UM_KEY_RATE", hashMap);
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                ScreenNavigator navigator = (ScreenNavigator) argument;
                int vipDefault = MainActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter(mainActivity, "this$0");
                NullChecks.checkNotNullParameter(navigator, "$navController");
                AppHelpers.reportEvent(mainActivity, "UM_KEY_CLIECKED_VIP", flagKeys);
                Bundle bundle = new Bundle();
                // Three fixed product ids go into the bundle with productType subs and source
                // vip_flag for the nav_vip destination.
                bundle.putStringArrayList("productId", ActionBarHelper.toArrayList(new String[]{"2008", "2009", "2010"}));
                bundle.putSerializable("productType", "subs");
                bundle.putSerializable("source", "vip_flag");
                navigator.navigate(R.id.nav_vip, bundle);
                return;
            case 2:
                DrawerLayout drawerLayout = (DrawerLayout) target;
                MainActivity mainActivity2 = (MainActivity) argument;
                int searchDefault = MainActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter(mainActivity2, "this$0");
                // Gravity 8388611 is Gravity.START; when no view comes back for it, the branch
                // throws IllegalArgumentException before any event is reported.
                View drawerView = drawerLayout.e(8388611);
                if (drawerView != null) {
                    drawerLayout.o(drawerView);
                    Context applicationContext = mainActivity2.getApplicationContext();
                    NullChecks.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
                    AppHelpers.reportEvent(applicationContext, "UM_KEY_CLICKED_BOTTOM_SEARCH", flagKeys);
                    return;
                }
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.j(8388611));
            case 3:
                String sku = (String) target;
                MainActivity mainActivity3 = (MainActivity) argument;
                int skuDefault = MainActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter(sku, "$sku");
                NullChecks.checkNotNullParameter(mainActivity3, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW");
                // The sku and this app's package name go into the Play subscriptions address as
                // given; with no app able to handle VIEW, startActivity throws
                // ActivityNotFoundException.
                intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + sku + "&package=" + mainActivity3.getPackageName()));
                mainActivity3.startActivity(intent);
                return;
            case 4:
                TabLayout tabLayout = (TabLayout) target;
                CategorySettingActivityFragment categorySettingActivityFragment = (CategorySettingActivityFragment) argument;
                int categoryDefault = CategorySettingActivityFragment.DEFAULT_INT;
                NullChecks.checkNotNullParameter(tabLayout, "$tablayout");
                NullChecks.checkNotNullParameter(categorySettingActivityFragment, "this$0");
                Context context = view.getContext();
                NullChecks.checkNotNullExpressionValue(context, "it.context");
                AppHelpers.reportEvent(context, "UM_KEY_CLICKED_ADD_CATEGORY", flagKeys);
                // The first tab holds expenses
                boolean isExpenses = true;
                if (tabLayout.getSelectedTabPosition() != 0) {
                    isExpenses = false;
                }
                // Any tab other than position 0, including -1 when none is selected, opens the
                // editor for INCOME.
                categorySettingActivityFragment.openCategoryEditor(null, isExpenses ? CategoryType.EXPENSES : CategoryType.INCOME);
                return;
            case 5:
                // Hands the holder, the Bill captured in extra and the clicked view to the
                // holder's static handler.
                DailyDetailViewHolder.handleClick((DailyDetailViewHolder) target, (Bill) argument, view);
                return;
            default:
                NoticeBar noticeBar = (NoticeBar) target;
                View.OnClickListener onClickListener = (View.OnClickListener) argument;
                int[] styleAttrs = NoticeBar.STYLE_ATTRS;
                // A null bar throws NullPointerException here before the wrapped listener runs;
                // otherwise the wrapped click runs first and dismissWithEvent(1) follows.
                Objects.requireNonNull(noticeBar);
                onClickListener.onClick(view);
                noticeBar.dismissWithEvent(1);
                return;
        }
    }
}
