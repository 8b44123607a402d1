/*
 * Robolectric tests that drive category settings through real activities and fragments. A test
 * starts at the bill input's category picker or opens the settings activity directly, adds,
 * renames, hides or moves categories, and then checks three places: the settings list, the picker
 * that is still open in the input activity, and the static lists in CategoryStore. The static
 * store is shared by every test, so it is cleared before and after each one. The helpers find
 * pages by fragment tag and rows by adapter position. After each action they idle the main looper
 * for 200 ms so that fragment transactions and dialogs have been committed before anything is
 * read.
 */
package com.torrenix.ui.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.bill.Category;
import app.bill.CategoryStore;
import app.category.CategoryColorPickerSheet;
import app.category.CategoryNewFragment;
import app.bookkeeping.daily.CategoryDialog;
import com.hg.moneymanager.budgetapp.R;
import com.torrenix.ui.daily.DailyInputActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

/**
 * Category settings, opened from the bill editor's category picker: add, hide, move, and the
 * custom colour that is for VIP users.
 */
@RunWith(RobolectricTestRunner.class)
public class CategorySettingTest {

    /**
     * Runs both before and after each test, so categories or colours that one test leaves in the
     * static store never reach the next. Counts such as eight expenses on first open depend on
     * this.
     */
    @Before
    @After
    public void freshCategories() {
        CategoryStore.expenses = CollectionsKt.emptyList();
        CategoryStore.income = CollectionsKt.emptyList();
        CategoryStore.customColors = null;
    }

    @Test
    public void addedCategoryIsListedAndOfferedUntilHidden() {
        // No click is needed to show the picker: the input activity shows it by itself under the
        // tag looked up below, once the looper has run.
        DailyInputActivity input = Robolectric.buildActivity(DailyInputActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        CategoryDialog picker = (CategoryDialog) input.getSupportFragmentManager().findFragmentByTag("CategorySelectDialog");
        picker.binding.categorySelectorSetting.performClick();
        Intent intent = shadowOf(input).getNextStartedActivity();
        assertEquals(CategorySettingActivity.class.getName(), intent.getComponent().getClassName());
        // The default passed here is true, so the assertion only holds if the picker put
        // showAd=false into the intent explicitly.
        assertFalse(intent.getBooleanExtra("showAd", true));

        CategorySettingActivity settings = open(intent);
        // Page "f0" is the expense tab, which starts with eight rows.
        assertEquals(8, page(settings, 0).adapter.getItemCount());
        // A new category goes to the top of the list: "Books" is at row 0, and the tab title's
        // count goes from 8 to 9.
        CategoryNewFragment editor = add(settings, 6, "Books");
        assertFalse("saving closes the editor", editor.isAdded());
        assertEquals("Books", title(page(settings, 0).innerBinding.categoryList, 0));
        assertEquals("Expense(9)", tabs(settings).getTabAt(0).getText().toString());
        // The picker in the input activity is still open, and its first page already offers the
        // new category first, without being reopened.
        CategoryDialog.CategoryListFragment offered = (CategoryDialog.CategoryListFragment) picker.getChildFragmentManager().getFragments().get(0);
        assertEquals("Books", ((Category) offered.adapter.items.get(0)).getTitle());

        // Tapping a row opens the same editor, filled in, in the content container. Because the
        // count stays 9 after the rename, saving an edit replaces the category rather than adding
        // one.
        page(settings, 0).innerBinding.categoryList.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        CategoryNewFragment edit = (CategoryNewFragment) settings.getSupportFragmentManager().findFragmentById(R.id.category_setting_content);
        assertEquals("Books", edit.binding.categoryNewNameInput.getText().toString());
        edit.binding.categoryNewNameInput.setText("Novels");
        shadowOf(settings).clickMenuItem(R.id.new_category_done);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("Novels", title(page(settings, 0).innerBinding.categoryList, 0));
        assertEquals(9, CategoryStore.getExpenses().size());

        // The hide button asks for confirmation first. After confirming, the settings list, the
        // tab count and the picker all drop the category. The store still holds nine entries, and
        // the hidden one is at index 8, the last one, with its invisible flag set.
        page(settings, 0).innerBinding.categoryList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.category_hide).performClick();
        confirm();
        assertEquals("Food", title(page(settings, 0).innerBinding.categoryList, 0));
        assertEquals("Expense(8)", tabs(settings).getTabAt(0).getText().toString());
        assertEquals(8, offered.adapter.getItemCount());
        assertFalse(titles(offered.adapter.items).contains("Novels"));
        assertTrue(CategoryStore.getExpenses().get(8).getInvisible());
    }

    @Test
    public void namesAreCheckedBeforeSaving() {
        // A null intent starts the settings activity with no extras.
        CategorySettingActivity settings = open(null);
        // With "" the done item is still clicked, but the editor stays attached.
        CategoryNewFragment editor = add(settings, 0, "");
        assertTrue("an empty name saves nothing and the editor stays", editor.isAdded());
        editor.binding.categoryNewNameInput.setText("Newspapers");
        // "Newspapers" has ten characters, two more than the limit. message() dismisses each
        // dialog, so the next check reads a fresh one.
        shadowOf(settings).clickMenuItem(R.id.new_category_done);
        assertEquals("A category name can have at most 8 characters.", message());
        editor.binding.categoryNewNameInput.setText("Food");
        shadowOf(settings).clickMenuItem(R.id.new_category_done);
        // Names are compared with the existing categories; "Food" is one of the eight defaults.
        assertEquals("A category with this name already exists.", message());
        // Neither refused attempt reached the store.
        assertEquals(8, CategoryStore.getExpenses().size());
    }

    @Test
    public void movedCategoryKeepsItsPlaceInThePicker() {
        CategorySettingActivity settings = open(null);
        RecyclerView list = page(settings, 0).innerBinding.categoryList;
        // The drag callback is called directly on the expense page instead of through a touch
        // drag. onMove takes row 0 to row 2, and clearView ends the drag as a drop would. The
        // store is checked after the looper has run, and Food now comes after Transport and
        // Shopping.
        CategoryDragHelperCallback drag = new CategoryDragHelperCallback(page(settings, 0));
        drag.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        drag.clearView(list, list.findViewHolderForAdapterPosition(2));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Transport", "Shopping", "Food"), titles(CategoryStore.getExpenses()).subList(0, 3));
        // A new input activity builds its picker from the store, so the moved order has to show up
        // there too.
        DailyInputActivity input = Robolectric.buildActivity(DailyInputActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        CategoryDialog picker = (CategoryDialog) input.getSupportFragmentManager().findFragmentByTag("CategorySelectDialog");
        CategoryDialog.CategoryListFragment offered = (CategoryDialog.CategoryListFragment) picker.getChildFragmentManager().getFragments().get(0);
        assertEquals("Transport", ((Category) offered.adapter.items.get(0)).getTitle());
    }

    @Test
    public void customColourAsksUnpaidUsersToSubscribe() {
        CategorySettingActivity settings = open(null);
        // A null name leaves the editor open, with icon 1 picked and nothing saved.
        CategoryNewFragment editor = add(settings, 1, null);
        editor.binding.categoryNewColorDisplayView.performClick();
        ShadowLooper.idleMainLooper();
        CategoryColorPickerSheet sheet = (CategoryColorPickerSheet) settings.getSupportFragmentManager().findFragmentByTag("CategoryCustomColorBottomSheet");
        // The colour is handed to the sheet as if the picker view had reported it, so no wheel
        // touch is needed.
        sheet.onColorSelected(new com.skydoves.colorpickerview.ColorEnvelope(0xFF123456), true);
        sheet.binding.customColorOk.performClick();
        Intent subscribe = shadowOf(settings).getNextStartedActivity();
        // For a user without the VIP flag, OK starts the subscription intent below and leaves the
        // editor's customColor null.
        assertEquals("android.intent.action.subscribe.introduce", subscribe.getAction());
        assertEquals(settings.getPackageName(), subscribe.getPackage());
        assertEquals(List.of("2008", "2009", "2010"), subscribe.getStringArrayListExtra("productId"));
        assertEquals("subs", subscribe.getStringExtra("productType"));
        assertEquals("custom_category_color", subscribe.getStringExtra("source"));
        assertNull(editor.customColor);

        // commit() writes synchronously, so the next click on the same sheet already sees isVip.
        // That click applies the colour and starts no activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("common_setting", 0).edit().putBoolean("isVip", true).commit();
        sheet.binding.customColorOk.performClick();
        assertEquals(0xFF123456, editor.customColor.getColor());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    static CategorySettingActivity open(Intent intent) {
        CategorySettingActivity settings = Robolectric.buildActivity(CategorySettingActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return settings;
    }

    /**
     * The activity's first fragment is taken as the settings fragment. Its pages are found by the
     * tag "f" plus position, which ViewPager2's FragmentStateAdapter gives a page whose item id is
     * its position. The result is null for a page that has not been created yet.
     */
    static CategorySettingActivityFragment.CategoryListFragment page(CategorySettingActivity settings, int position) {
        CategorySettingActivityFragment fragment = (CategorySettingActivityFragment) settings.getSupportFragmentManager().getFragments().get(0);
        return (CategorySettingActivityFragment.CategoryListFragment) fragment.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    static com.google.android.material.tabs.TabLayout tabs(CategorySettingActivity settings) {
        return ((CategorySettingActivityFragment) settings.getSupportFragmentManager().getFragments().get(0)).binding.categorySettingTab;
    }

    /** Opens the editor with the add button, picks the icon at iconPosition and saves the name, if one is given. */
    static CategoryNewFragment add(CategorySettingActivity settings, int iconPosition, String name) {
        // The editor replaces whatever is in the category_setting_content container. The icon row
        // must already be laid out, or findViewHolderForAdapterPosition returns null and the click
        // throws.
        settings.findViewById(R.id.category_setting_add).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        CategoryNewFragment editor = (CategoryNewFragment) settings.getSupportFragmentManager().findFragmentById(R.id.category_setting_content);
        editor.binding.categoryNewGroupRecycleview.findViewHolderForAdapterPosition(iconPosition).itemView.performClick();
        // A null name stops after the icon pick, so a test can work on the open editor itself.
        if (name != null) {
            editor.binding.categoryNewNameInput.setText(name);
            shadowOf(settings).clickMenuItem(R.id.new_category_done);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        return editor;
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    static String message() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the standard message view of the most recent dialog, then dismisses that dialog so
        // a later call cannot read the same text again.
        String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.dismiss();
        return text;
    }

    static String title(RecyclerView list, int position) {
        // The row must be laid out at that position, or the holder lookup returns null.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.category_name)).getText().toString();
    }

    /**
     * Each element is cast to Category, so adapter item lists of any element type can be passed
     * in.
     */
    static List<String> titles(List<?> categories) {
        List<String> out = new ArrayList<>();
        for (Object category : categories) {
            out.add(((Category) category).getTitle());
        }
        return out;
    }
}
