/*
 * Answers read-only queries by returning every row of the database table named in the URI's "name"
 * parameter, and creates a DatabaseHelper on the first query. When that name is the temporary
 * table, the table is first refilled with two rows that hold the expense and income category lists
 * as JSON. Delete, insert, update and getType do no work and return 0 or null.
 */
package com.torrenix.contentProvider;

import app.bill.CategoryStore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import database.DatabaseHelper;

import com.google.gson.Gson;

import java.util.Objects;

public final class BookDataProvider extends ContentProvider {

    public final String authority = "com.hg.moneymanager.budgetapp";

    public final String tempTableName = "TEMPORARY_KV";

    public UriMatcher uriMatcher;


    public DatabaseHelper dbHelper;


    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        // -1 is UriMatcher.NO_MATCH, the code returned for a URI that matches no added pattern.
        uriMatcher = new UriMatcher(-1);
        uriMatcher.addURI(authority, "query", 1);
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;

        // The helper and the temporary table are created together on the first query. The null
        // check keeps the create statement from running again for the same helper.
        if (dbHelper == null) {
            Context context = getContext();
            dbHelper = new DatabaseHelper(context);
            String tempTableSql = "create temporary table " + tempTableName + "(uid integer primary key autoincrement, name text unique,js text)";
            dbHelper.getReadableDatabase().execSQL(tempTableSql);
        }


        uriMatcher.match(uri);
        String table = uri.getQueryParameter("name");
        if (Objects.equals(table, tempTableName)) {
            // Refill the temporary table with the current category lists before it is read
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // Clearing first leaves exactly two rows. Without it, inserting the same names again
            // would break the unique constraint on name.
            db.execSQL("delete from " + tempTableName);
            Gson jsonSerializer = new Gson();
            String exp = jsonSerializer.toJson(CategoryStore.getExpenses());
            String inc = jsonSerializer.toJson(CategoryStore.getIncome());

            ContentValues cv1 = new ContentValues();
            cv1.put("name", "expense_category");
            cv1.put("js", exp);
            ContentValues cv2 = new ContentValues();
            cv2.put("name", "income_category");
            cv2.put("js", inc);
            // The two inserts are committed together when endTransaction runs after
            // setTransactionSuccessful.
            db.beginTransaction();
            db.insert(tempTableName, null, cv1);
            db.insert(tempTableName, null, cv2);
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        // With no name parameter the method returns a null cursor. For example, ?name=TEMPORARY_KV
        // runs select * from "TEMPORARY_KV" and returns the uid, name and js columns.
        if (table != null) {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            // Quote the table name so the parameter cannot inject further SQL
            cursor = database.rawQuery("select * from \"" + table.replace("\"", "\"\"") + "\"", null);
        }

        return cursor;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
