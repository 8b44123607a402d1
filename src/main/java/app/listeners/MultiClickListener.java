/*
 * Turns each supported click into a store, navigation, drawer, subscription or editor action.
 * Kinds 0, 1, 2 and 4 also report an analytics event through AppHelpers.reportEvent, and kind 3
 * reports nothing. The casts run on every click, so a listener built with the wrong object pair
 * fails only when tapped. Kinds outside 0 to 4 reach an empty default.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;

import app.bill.CategoryType;

import com.torrenix.MainActivity;
import com.torrenix.ui.category.CategorySettingActivityFragment;
import com.google.android.material.tabs.TabLayout;
import com.hg.moneymanager.budgetapp.R;

import java.util.HashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.util.AppHelpers;

import app.ads.BaseApplication;

import app.store.StoreLauncher;

/**
 * One click listener shared by several screens; type selects the branch, and v and extra hold that
 * branch's objects, whose classes must match the casts below. This copy has kinds 0-4: the rate
 * dialog's like button, the VIP flag, the bottom app bar's drawer button, the pending
 * purchase tip and an add button for the category screen's selected tab.
 */
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Second captured object: the NavController for kind 1, and for kinds 0 and 2 to 4 the dialog
     * fragment, activity or fragment that owns the click.
     */
    public final Object extra;
    public final int type;
    /**
     * First captured object: the RatingBar, MainActivity, DrawerLayout, sku String or TabLayout,
     * for kinds 0 to 4 in that order.
     */
    public final Object v;

    /**
     * Parameters come as (v, type, extra), not in field order, matching GradeDialogFragment's call
     * with (ratingBar, 0, this).
     */
    public MultiClickListener(Object v, int type, Object extra) {
        this.type = type;
        this.v = v;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Map flagKeys = MapsKt.emptyMap();
        int i = this.type;
        Object argument = this.extra;
        Object target = this.v;
        switch (i) {
            case 0:
                RatingBar ratingBar = (RatingBar) target;
                GradeDialogFragment gradeDialogFragment = (GradeDialogFragment) argument;
                Intrinsics.checkNotNullParameter(gradeDialogFragment, "this$0");
                // The rating is sent as text through rating + "", so four stars report "4.0" and
                // four and a half report "4.5".
                float rating = ratingBar.getRating();
                gradeDialogFragment.dismiss();
                // The store is opened and HasGrade set whatever the star count, so even a one-star
                // rating sends the user to the store.
                StoreLauncher.openStore("market://details?id=".concat(StoreLauncher.getPackageName()), "http://play.google.com/store/apps/details?id=".concat(StoreLauncher.getPackageName()));
                SharedPreferences sharedPreferences = BaseApplication.instance.getSharedPreferences("common_setting", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026g\", Context.MODE_PRIVATE)");
                sharedPreferences.edit().putBoolean("HasGrade", true).commit();
                HashMap hashMap = new HashMap();
                hashMap.put("rate", rating + "");
                AppHelpers.reportEvent(BaseApplication.instance, "UM_KEY_RATE", hashMap);
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                NavController navigator = (NavController) argument;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(navigator, "$navController");
                AppHelpers.reportEvent(mainActivity, "UM_KEY_CLIECKED_VIP", flagKeys);
                Bundle bundle = new Bundle();
                // Three fixed product ids are bundled with productType subs and source vip_flag
                // for the nav_vip destination.
                bundle.putStringArrayList("productId", CollectionsKt.arrayListOf(new String[]{"2008", "2009", "2010"}));
                bundle.putSerializable("productType", "subs");
                bundle.putSerializable("source", "vip_flag");
                navigator.navigate(R.id.nav_vip, bundle);
                return;
            case 2:
                DrawerLayout drawerLayout = (DrawerLayout) target;
                MainActivity mainActivity2 = (MainActivity) argument;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                // Gravity 8388611 is the start edge; a layout without a drawer there throws.
                drawerLayout.openDrawer(8388611);
                Context applicationContext = mainActivity2.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
                AppHelpers.reportEvent(applicationContext, "UM_KEY_CLICKED_BOTTOM_SEARCH", flagKeys);
                return;
            case 3:
                String sku = (String) target;
                MainActivity mainActivity3 = (MainActivity) argument;
                Intrinsics.checkNotNullParameter(sku, "$sku");
                Intrinsics.checkNotNullParameter(mainActivity3, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW");
                // The Play subscriptions page address carries the sku as given and this app's
                // package name as query values; if no app handles the VIEW intent, startActivity
                // throws ActivityNotFoundException.
                intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + sku + "&package=" + mainActivity3.getPackageName()));
                mainActivity3.startActivity(intent);
                return;
            case 4:
                TabLayout tabLayout = (TabLayout) target;
                CategorySettingActivityFragment categorySettingActivityFragment = (CategorySettingActivityFragment) argument;
                Intrinsics.checkNotNullParameter(tabLayout, "$tablayout");
                Intrinsics.checkNotNullParameter(categorySettingActivityFragment, "this$0");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                AppHelpers.reportEvent(context, "UM_KEY_CLICKED_ADD_CATEGORY", flagKeys);
                // The first tab holds expenses
                boolean isExpenses = true;
                if (tabLayout.getSelectedTabPosition() != 0) {
                    isExpenses = false;
                }
                // Any selected tab other than position 0 maps to INCOME; with no selection
                // getSelectedTabPosition returns -1, which also yields INCOME.
                categorySettingActivityFragment.showCategoryEditor(null, isExpenses ? CategoryType.EXPENSES : CategoryType.INCOME);
                return;
            default:
                return;
        }
    }
}
