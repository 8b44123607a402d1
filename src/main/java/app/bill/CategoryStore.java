/*
 * Loads, caches and saves the expense and income category lists and the custom category colors as
 * Gson JSON in the "category" SharedPreferences file, and reads a few settings from the "main_app"
 * file. The static fields are process-wide caches. getExpenses, getIncome and
 * getCustomCategoryColors fill them on first use, and the save methods write JSON and clear the
 * list caches so the next get re-reads the stored data. Every method reads
 * BaseApplication.instance, so it must be set first.
 */
package app.bill;

import android.content.Context;
import android.content.SharedPreferences;

import com.hg.moneymanager.budgetapp.R;

import app.ads.BaseApplication;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.collections.CollectionsKt;

public abstract class CategoryStore {
	/**
	 * Cache for getExpenses. An empty list means "not loaded", so a stored empty list is read
	 * again on every call.
	 */
	public static List expenses = CollectionsKt.emptyList();
	public static List income = CollectionsKt.emptyList();
	/**
	 * Cache of key-to-color strings; stays null until getCustomCategoryColors first loads it.
	 */
	public static Map customColors = null;

	public static SharedPreferences getMainPrefs() {
		SharedPreferences prefs = BaseApplication.instance.getSharedPreferences("main_app", Context.MODE_PRIVATE);
		return prefs;
	}

	public static List<Category> getExpenses() {
		if (!expenses.isEmpty()) return expenses;
		SharedPreferences sharedPreferences = BaseApplication.instance.getSharedPreferences("category", Context.MODE_PRIVATE);
		TypeToken<List<? extends Category>> type = new ExpenseListType();
		if (sharedPreferences.contains("expenses")) {
			String categoryStr = sharedPreferences.getString("expenses", null);
			List<Category> categories = (List<Category>) new Gson().fromJson(categoryStr, type.getType());
			for (Category category : categories) {
				// The type is not taken from the JSON. It is set from the list being loaded, so
				// every entry comes back as EXPENSES.
				category.setType(CategoryType.EXPENSES);
			}
			expenses = categories;
			return expenses;
		}
		// No saved categories yet: fall back to the bundled defaults
		int id = R.raw.expenses_default;
		InputStream inputStream = BaseApplication.instance.getResources().openRawResource(id);
		// The defaults are only cached in memory, not written to preferences, so after a restart
		// they are read from the resource again until saveExpenses runs.
		var categories = (List<Category>) new Gson().fromJson(new InputStreamReader(inputStream), type.getType());
		for (Category category : categories) {
			category.setType(CategoryType.EXPENSES);
		}
		expenses = categories;
		return expenses;
	}

	public static List<Category> getIncome() {
		if (!income.isEmpty()) return income;
		SharedPreferences sharedPreferences = BaseApplication.instance.getSharedPreferences("category", Context.MODE_PRIVATE);
		TypeToken<List<? extends Category>> type = new IncomeListType();
		if (sharedPreferences.contains("income")) {
			String categoryStr = sharedPreferences.getString("income", null);
			List<Category> categories = (List<Category>) new Gson().fromJson(categoryStr, type.getType());
			for (Category category : categories) {
				category.setType(CategoryType.INCOME);
			}
			income = categories;
			return income;
		}
		// No saved categories yet: fall back to the bundled defaults
		int id = R.raw.income_default;
		InputStream inputStream = BaseApplication.instance.getResources().openRawResource(id);
		var categories = (List<Category>) new Gson().fromJson(new InputStreamReader(inputStream), type.getType());
		for (Category category : categories) {
			category.setType(CategoryType.INCOME);
		}
		income = categories;
		return income;
	}

	public static LinkedHashMap<String, Category> getCategoriesById() {
		List<Category> expenseList = getExpenses();
		List<Category> incomeList = getIncome();
		// Income comes first, then expenses. If an id is in both lists, the expense replaces the
		// value, but the key keeps its income position.
		ArrayList<Category> all = new ArrayList<>(incomeList);
		all.addAll(expenseList);
		// Sizes the map so it does not rehash at the default 0.75 load factor, with 16 as the
		// minimum: 30 categories give 30*4/3+1 = 41.
		int capacity = all.size() * 4 / 3 + 1;
		// Index all categories by id, keeping their order
		LinkedHashMap<String, Category> byId = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
		for (Category category : all) {
			byId.put(category.getStringUUID(), category);
		}
		return byId;
	}

	public static Map<String, String> getCustomCategoryColors() {
		if (customColors == null) {
			SharedPreferences sharedPreferences = BaseApplication.instance.getSharedPreferences("category", Context.MODE_PRIVATE);
			var json = new Gson();
			// A missing key yields "{}", an empty map. The loaded map stays cached for the
			// process, and requireNonNull throws if the parse gives null.
			String categoryStr = sharedPreferences.getString("custom_category_color", "{}");
			TypeToken<HashMap<String, String>> type = new CategoryColorMapType();
			customColors = (Map) json.fromJson(categoryStr, type.getType());
		}
		return Objects.requireNonNull(customColors);
	}

	public static void saveExpenses(ArrayList<Category> categories) {
		SharedPreferences sharedPreferences = BaseApplication.instance.getSharedPreferences("category", Context.MODE_PRIVATE);
		String json = new Gson().toJson(categories);
		sharedPreferences.edit().putString("expenses", json).apply();
		// apply updates the in-memory preferences at once, so clearing the cache makes the next
		// getExpenses read the new JSON.
		expenses = CollectionsKt.emptyList();
	}

	public static void saveIncome(ArrayList<Category> categories) {
		SharedPreferences sharedPreferences = BaseApplication.instance.getSharedPreferences("category", Context.MODE_PRIVATE);
		String json = new Gson().toJson(categories);
		sharedPreferences.edit().putString("income", json).apply();
		income = CollectionsKt.emptyList();
	}

	public static int getFirstDayOfMonth() {
		final SharedPreferences preferences = getMainPrefs();
		// The setting is stored as a string with default "1"; a non-numeric value makes parseInt
		// throw NumberFormatException.
		String firstDayStr = preferences.getString("first_day_of_month", "1");
		return Integer.parseInt(Objects.requireNonNull(firstDayStr));
	}

	public static void removeCustomColor(String key) {
		Map<String, String> colors = customColors;
		// Only a map already loaded by getCustomCategoryColors is changed; if none is cached,
		// nothing is removed or saved. The whole remaining map is written back.
		if (colors != null) {
			colors.remove(key);
			var sharedPreferences = BaseApplication.instance.getSharedPreferences("category", Context.MODE_PRIVATE);
			var json = new Gson();
			String customColorStr = json.toJson(colors);
			sharedPreferences.edit().putString("custom_category_color", customColorStr).apply();
		}
	}

	public static void incrementNewTimes() {
		final SharedPreferences preferences = getMainPrefs();
		String newTimesKey = "NewTimes";
		int newTimes = preferences.getInt(newTimesKey, 0);
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(newTimesKey, newTimes + 1);
		editor.apply();
	}

	public static void updateLastCheckTime() {
		// Stored in whole seconds: 12,345 ms becomes 12 by integer division.
		getMainPrefs().edit().putLong("lastCheckSubTimeInSeconds", System.currentTimeMillis() / 1000).apply();
	}
}
