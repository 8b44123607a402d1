/*
 * Handles a tap on the app-bar budget control. Each tap logs an analytics event and closes the
 * drawer. Navigation to the settings destination depends on what the date-range view model holds
 * at that moment. The activity, drawer, view model and navigation controller are captured once at
 * construction and reused on every click.
 */
package app.actions;

import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;

import app.bill.MonthlySummary;
import app.bill.Target;
import app.bookkeeping.daily.DateRangeViewModel;
import app.util.AppHelpers;

import com.torrenix.MainActivity;
import com.hg.moneymanager.budgetapp.R;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BudgetClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final DrawerLayout drawer;
    public final DateRangeViewModel appBarViewModel;
    public final NavController navController;

    public BudgetClickListener(MainActivity activity, DrawerLayout drawer, DateRangeViewModel appBarViewModel, NavController navController) {
        this.activity = activity;
        this.drawer = drawer;
        this.appBarViewModel = appBarViewModel;
        this.navController = navController;
    }

    /**
     * Every click reports the event and closes the drawer. Navigation happens only when the
     * expanded monthly summary and its target are both non-null; otherwise nothing further
     * happens.
     */
    @Override
    public final void onClick(View v) {
        MainActivity this$0 = activity;
        
        DrawerLayout drawerLayout = drawer;
        DateRangeViewModel dateRangeViewModel = appBarViewModel;
        NavController navController = this.navController;

        // These checks throw before any event is reported if the activity, view model or
        // controller is null.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dateRangeViewModel, "$appBarViewModel");
        Intrinsics.checkNotNullParameter(navController, "$navController");

        AppHelpers.reportEvent(this$0, "UM_KEY_CLICKED_APPBAR_BUDGET", MapsKt.emptyMap());
        drawerLayout.closeDrawers();

        // expandData is read at click time, not at construction, so the destination always gets
        // the summary the view model holds when the tap happens.
        MonthlySummary monthlySummary = dateRangeViewModel.expandData.getValue();
        if (monthlySummary != null) {
            Target budget = monthlySummary.target;
            if (budget != null) {
                Bundle bundle = new Bundle();
                // The target is passed as a Serializable under the key "budget", so the settings
                // destination finds it only under that exact key.
                bundle.putSerializable("budget", budget);
                navController.navigate(R.id.nav_setting, bundle);
            }
        }
    }
}
