/*
 * Runs the launcher flow under Robolectric with native graphics. SplashActivity is built and its
 * posted work run, then the test checks that it started MainActivity and is finishing. That same
 * intent builds MainActivity, whose key views and drawer menu are checked. shot() renders the
 * window to a PNG twice, with the drawer closed and then open. collectTexts() gathers the visible
 * texts, which are printed together with the menu titles.
 */
package com.torrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.base.activity.SplashActivity;
import com.google.android.material.navigation.NavigationView;
import com.hg.moneymanager.budgetapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: the launcher activity loads and shows the app-open ad, then opens the main screen.
 * Run alone (see README) it prints the main screen's texts and writes target/start/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void splashOpensMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the looper, so work the splash posted during setup has happened before its started
        // intent is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows the splash closed itself rather than staying under the main screen.
        assertTrue(splash.isFinishing());

        // Built from the intent the splash started, so any extras it passed reach MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(main.findViewById(R.id.fab));
        assertNotNull(main.findViewById(R.id.bottom_app_bar));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertNotNull(nav.getMenu().findItem(R.id.nav_category));

        View root = main.getWindow().getDecorView();
        shot(root, "main.png");
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        // Opened without animation, so one looper idle is enough for isDrawerOpen to be true.
        drawer.openDrawer(Gravity.START, false);
        ShadowLooper.idleMainLooper();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        shot(root, "main-drawer.png");
        // Menu titles are added on their own, since the texts were collected from the window
        // before the drawer opened.
        for (int i = 0; i < nav.getMenu().size(); i++) {
            texts.add("menu: " + nav.getMenu().getItem(i).getTitle());
        }
        System.out.println("Main screen texts:");
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    /**
     * Walks the tree depth first and skips a hidden view along with its whole subtree. A TextView
     * with text adds that text. Any other view, or a TextView with empty text, adds its content
     * description in brackets if it has one.
     */
    static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view.getContentDescription() != null) {
            out.add("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Forces an exact 1080 × 1920 measure and layout, so the image does not depend on the test
     * window's size. It draws into an ARGB_8888 bitmap and writes it under target/start. The
     * quality value 100 has no effect on PNG output.
     */
    static void shot(View root, String name) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
