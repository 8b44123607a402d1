/*
 * Checks the search screen delivered by the search4vip module and the install flow that delivers
 * modules. The first test writes five bills and installs the module through main.dyManager. It
 * follows the started intent to SearchActivity and searches by remark, amount and category. find()
 * clears the screen's groups, types the text and polls until results arrive, and shown() flattens
 * them. The second test covers a failed install. It then feeds SplitInstallSessionState values to
 * a SplitInstallStateListener to check when the progress dialog stays or closes and when the
 * module opens.
 */
package com.torrenix.dy.search4vip;

import static app.dbwork.Bills.at;
import static app.dbwork.Bills.await;
import static app.dbwork.Bills.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;


import app.actions.MainActionTask;
import app.bill.Bill;
import app.dbwork.Bills;
import app.lambdas.MultiLambda;
import app.listeners.CustomDialogFragment;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.hg.moneymanager.budgetapp.R;
import com.torrenix.MainActivity;
import com.torrenix.ui.common.SplitInstallStateListener;
import events.Analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Ref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Optional modules: the search entry installs (here: finds) the search module and opens the search
 * screen, which is for VIP users; a module that Play must deliver follows Play's answers.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void freshDatabase() {
        Bills.freshDatabase();
    }

    @Test
    public void searchByRemarkAmountAndCategory() throws Exception {
        // The bills are chosen so each search below matches its own subset. Results come newest
        // day first, so for "lunch" the box, written two days after the lunch, is listed before
        // it.
        Bill lunch = write("food", "8", at(2026, 3, 1, 12, 0), "lunch with Ann");
        Bill taxi = write("transport", "20", at(2026, 3, 1, 18, 0), "taxi");
        Bill dinner = write("food", "12.5", at(2026, 3, 2, 19, 0), "dinner");
        Bill bus = write("transport", "3", at(2026, 3, 2, 8, 0), "bus");
        Bill box = write("shopping", "12.5", at(2026, 3, 3, 9, 0), "lunch box");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Here the module is already present, so installModule starts its intent at once with no
        // dialog.
        main.dyManager.installModule("search4vip", new MainActionTask(main, 1));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("com.torrenix.intent.action.search", intent.getAction());
        // Resolving the implicit action shows that the module's SearchActivity is the one
        // registered for it.
        assertEquals(SearchActivity.class.getName(),
                main.getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        // An unpaid user is sent to the subscription screen.
        SearchActivity unpaid = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Without isVip the activity finishes during setup and sends the user to subscription with
        // source search.
        assertTrue(unpaid.isFinishing());
        Intent subscribe = shadowOf(unpaid).getNextStartedActivity();
        assertEquals("android.intent.action.subscribe.introduce", subscribe.getAction());
        assertEquals("search", subscribe.getStringExtra("source"));

        // With isVip committed, a new SearchActivity built from the same intent stays open.
        main.getSharedPreferences("common_setting", 0).edit().putBoolean("isVip", true).commit();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().visible().get();
        assertEquals(List.of(box, lunch), find(search, "lunch"));
        // An edited bill searches again.
        box.setRemark("breakfast box");
        Bills.save(box);
        // Cleared first, so the wait below ends on the refresh the notification causes, not on the
        // old results.
        search.getGroups().clear();
        // Posts the event the app sends after an edit, which makes the screen search again. With
        // the box's remark changed, only the lunch still matches.
        Analytics.shared.post("UpdateDailyItemNotification", Map.of("item", box));
        await(() -> !search.getGroups().isEmpty());
        assertEquals(List.of(lunch), shown(search));
        assertEquals(List.of(box, dinner), find(search, "12.5"));
        // The category text matches both transport bills and nothing else.
        assertEquals(List.of(bus, taxi), find(search, "Transport"));

        // Rows: the day of the bus, the bus, the day of the taxi, the taxi.
        RecyclerView list = search.findViewById(R.id.search_list);
        // measure and layout give the RecyclerView bounds so it binds its holders. Position 1 is
        // the bus row, after its day header.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals("com.torrenix.ui.daily.ItemDetailActivity", detail.getComponent().getClassName());
        assertEquals(bus.getId(), ((Bill) detail.getParcelableExtra("item")).getId());
    }

    /** Types the text and waits for its results; the bills in the order shown. */
    static List<Bill> find(SearchActivity search, String text) throws Exception {
        // Cleared, so the poll waits for this text's results. A text that matches nothing would
        // leave the groups empty, and the wait would never succeed.
        search.getGroups().clear();
        ((EditText) search.findViewById(R.id.search_input)).setText(text);
        await(() -> !search.getGroups().isEmpty());
        return shown(search);
    }

    static List<Bill> shown(SearchActivity search) {
        List<Bill> bills = new ArrayList<>();
        // Flattens the day groups into bills in display order, leaving out the day headers.
        search.getGroups().forEach(day -> day.items.forEach(b -> bills.add((Bill) b)));
        return bills;
    }

    @Test
    public void moduleInstallFollowsPlay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No Play Store here: the install fails and its error is shown; nothing opens.
        main.dyManager.installModule("theme", new MainActionTask(main, 2));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The toast carries error code -14, which SplitInstallErrorCode defines as
        // PLAY_STORE_NOT_FOUND.
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("-14"));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog"));

        // Play's states for a started session: the dialog stays while it downloads, closes when
        // the module is installed (then the module opens) and when the install failed.
        Ref.IntRef session = new Ref.IntRef();
        CustomDialogFragment dialog = new CustomDialogFragment();
        SplitInstallStateListener listener = new SplitInstallStateListener(session, dialog, new MainActionTask(main, 1), main.dyManager);
        // invoke(7) shows the dialog under the tag "dialog". The looper idle lets that fragment
        // transaction commit.
        new MultiLambda(session, main.dyManager, dialog, 14).invoke(7);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(dialog, main.getSupportFragmentManager().findFragmentByTag("dialog"));
        // Statuses 2, 5 and 6 are DOWNLOADING, INSTALLED and FAILED in SplitInstallSessionStatus.
        // The INSTALLED update for session 8 changes nothing, so the listener acts only on session
        // 7.
        listener.onStateUpdate(state(7, 2));
        listener.onStateUpdate(state(8, 5));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(dialog.isAdded());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Session 7's INSTALLED update dismisses the dialog and runs the MainActionTask, which
        // opens search.
        listener.onStateUpdate(state(7, 5));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertEquals("com.torrenix.intent.action.search", shadowOf(main).getNextStartedActivity().getAction());

        CustomDialogFragment failed = new CustomDialogFragment();
        // A new session 9 with its own dialog. Its FAILED update dismisses the dialog and opens
        // nothing.
        new MultiLambda(session, main.dyManager, failed, 14).invoke(9);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        new SplitInstallStateListener(session, failed, new MainActionTask(main, 1), main.dyManager).onStateUpdate(state(9, 6));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(failed.isAdded());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Builds a state for search4vip with the given session id and status. The error code and byte
     * counts are zero, and no languages are listed.
     */
    static SplitInstallSessionState state(int session, int status) {
        return SplitInstallSessionState.create(session, status, 0, 0, 0, List.of("search4vip"), List.of());
    }
}
