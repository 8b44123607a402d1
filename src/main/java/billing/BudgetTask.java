package billing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.torrenix.ui.daily.DailyInputActivity;

import app.ads.BaseApplication;

import app.bill.Bill;
import app.bill.CategoryStore;
import debug.DebugFlags;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Shared callback whose behaviour is selected by kind.
public final class BudgetTask extends Lambda implements Function1 {
    public final int kind;
    public final Object data;
    public final Object callback;

    /**
     * kind picks the branch of invoke and onResult, and so fixes how data and callback are cast.
     * This copy has kind 3: data is the unpacked backup folder and callback is given 0 once it
     * is restored; and kind 9: data is the DailyInputActivity and callback the saved Bill.
     */
    public BudgetTask(Object data, int i, Object callback) {
        super(1);
        this.kind = i;
        this.data = data;
        this.callback = callback;
    }

    /**
     * bl is the Boolean handed to invoke: whether the interstitial was shown.
     */
    public final void onResult(boolean bl) {
        DailyInputActivity dailyInputActivity = (DailyInputActivity) data;
        // The new-entry counter rises only when editing is off, and either no interstitial was
        // pending or one was pending and got shown.
        if ((!dailyInputActivity.interstitialPending || (bl && dailyInputActivity.interstitialPending)) && !dailyInputActivity.hasIntentItem) {
            CategoryStore.incrementNewTimes();
        }
        Intent intent = new Intent();
        intent.putExtra("item", (Bill) callback);
        intent.putExtra("showedAd", bl);
        // The saved Bill and whether an ad was shown go back to the caller before the activity
        // closes.
        dailyInputActivity.setResult(0, intent);
        dailyInputActivity.finish();
    }

    @Override
    public final Object invoke(Object object) {
        // Any throwable from a branch is rethrown unchanged through sneakyThrow.
        try {
            Unit v = Unit.INSTANCE;
            switch (kind) {
                case 3: {
                    Intrinsics.checkNotNullParameter((String) object, "it");
                    // Kind 3 restores a backup. data is the backup directory and the resumed value
                    // is the live database path.
                    String fileToRestore = ((File) this.data).getPath() + File.separator + "bookkeeping.db";
                    File iFle = new File(fileToRestore);
                    File currentDb = new File((String) object);
                    // The live database and its journal, shm and wal side files are deleted first.
                    // Without this, stale WAL or journal content could be applied on top of the
                    // restored file.
                    currentDb.delete();
                    ArrayList<String> iterable = (ArrayList<String>) CollectionsKt.arrayListOf(new String[]{currentDb.getPath() + "-journal", currentDb.getPath() + "-shm", currentDb.getPath() + "-wal"});
                    Iterator<String> iterator2 = iterable.iterator();
                    while (iterator2.hasNext()) {
                        String string = iterator2.next();
                        File file = new File(string);
                        if (!file.exists() || !file.isFile()) continue;
                        file.delete();
                    }
                    // The restored file is moved into place by rename. Its boolean result is
                    // ignored.
                    iFle.renameTo(currentDb);
                    String currentCategoryFile = ((File) this.data).getPath() + File.separator + "category.json";
                    File iFileCategory = new File(currentCategoryFile);
                    List categoryList = CategoryStore.income;
                    Charset charset = Charsets.UTF_8;
                    Intrinsics.checkNotNullParameter(charset, "charset");
                    // category.json must exist in the backup, or FileInputStream throws and the
                    // restore stops after the database has already been replaced.
                    Reader inputStreamReader = new InputStreamReader(new FileInputStream(iFileCategory), charset);
                    String categoryText;
                    try {
                        StringWriter strWriter = new StringWriter();
                        // The file is read whole in 8192-char chunks. read returns -1 at end of
                        // file, which ends the loop.
                        char[] chats = new char[8192];
                        int n2 = inputStreamReader.read(chats);
                        while (n2 >= 0) {
                            strWriter.write(chats, 0, n2);
                            n2 = inputStreamReader.read(chats);
                        }
                        String tempString = strWriter.toString();
                        Intrinsics.checkNotNullExpressionValue(tempString, "buffer.toString()");
                        categoryText = tempString;
                    }
                    catch (Throwable throwable2) {
                        try {
                            throw throwable2;
                        }
                        finally {
                            // The reader is closed on both paths. On failure the original
                            // throwable is passed along so it is not masked.
                            CloseableKt.closeFinally(inputStreamReader, throwable2);
                        }
                    }
                    CloseableKt.closeFinally(inputStreamReader, null);
                    String categoryInBackup = "\u5206\u7c7b\u5907\u4efd\u91cc\u9762\u7684\u5185\u5bb9:" + categoryText;
                    Intrinsics.checkNotNullParameter(categoryInBackup, "message");
                    if (DebugFlags.enabled) {
                        Log.d("app", categoryInBackup);
                    }
                    Gson iSceneCategory = new Gson();
                    // The JSON is parsed as a flat map. Keys missing from the backup become null
                    // values in the preferences.
                    HashMap categoryOBJ = (HashMap) iSceneCategory.fromJson(categoryText, HashMap.class);
                    String incomeCategory = (String) categoryOBJ.get("income");
                    String expensesCategory = (String) categoryOBJ.get("expenses");
                    String customColors = (String) categoryOBJ.get("custom_category_color");
                    BaseApplication baseApplication = BaseApplication.instance;
                    SharedPreferences pref = BaseApplication.instance.getSharedPreferences("category", 0);
                    pref.edit().putString("expenses", expensesCategory).putString("income", incomeCategory).putString("custom_category_color", customColors).apply();
                    // The cached category lists and colors are cleared so the next access reloads
                    // them from the preferences just written.
                    CategoryStore.expenses = CategoryStore.income = CollectionsKt.emptyList();
                    CategoryStore.customColors = null;
                    ((Function1) this.callback).invoke(0);
                    return v;
                }
                case 9: {
                    this.onResult((Boolean) object);
                    return v;
                }
                default: {
                    return v;
                }
            }
        }
        catch (Throwable v3) {
            throw sneakyThrow(v3);
        }
    }

    // Rethrows any throwable, including checked I/O exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
