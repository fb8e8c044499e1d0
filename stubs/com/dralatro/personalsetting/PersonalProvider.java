package com.dralatro.personalsetting;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stand-in for the personal-setting app's provider (authority
 * com.dralatro.personal.personalProvider): the signed-in user (mhc_user_info_data), the user's
 * school and grade (mhc_user_books_data) and the access token (PersonalProvider), in SQLite.
 * The path of a URI names its table.
 */
public class PersonalProvider extends ContentProvider {
    public static final String AUTHORITY = "com.dralatro.personal.personalProvider";
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "personal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE mhc_user_info_data (uid INTEGER PRIMARY KEY, username TEXT, realname TEXT,"
                        + " password TEXT, accessToken TEXT, classToken TEXT, photoUri TEXT, gender INTEGER,"
                        + " genderStr TEXT, birth_y INTEGER, birth_m INTEGER, birth_d INTEGER, money INTEGER,"
                        + " bean INTEGER, mobile TEXT)");
                db.execSQL("CREATE TABLE mhc_user_books_data (stage INTEGER, grade INTEGER, gradeStr TEXT,"
                        + " schoolId INTEGER, schoolName TEXT, provinceId INTEGER, cityId INTEGER, districtId INTEGER,"
                        + " provStr TEXT, cityStr TEXT, districtStr TEXT)");
                db.execSQL("CREATE TABLE PersonalProvider (_id INTEGER PRIMARY KEY, _accessToken TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    public static Uri uri(String table) {
        return Uri.parse("content://" + AUTHORITY + "/" + table);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(uri.getLastPathSegment(), projection, selection, selectionArgs,
                null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        helper.getWritableDatabase().insertWithOnConflict(uri.getLastPathSegment(), null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(uri.getLastPathSegment(), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(uri.getLastPathSegment(), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** Replaces the signed-in user, the school row and the token. */
    public static void saveUser(Context context, ContentValues user, ContentValues school) {
        context.getContentResolver().delete(uri("mhc_user_info_data"), null, null);
        context.getContentResolver().insert(uri("mhc_user_info_data"), user);
        if (school != null) {
            context.getContentResolver().delete(uri("mhc_user_books_data"), null, null);
            context.getContentResolver().insert(uri("mhc_user_books_data"), school);
        }
        ContentValues token = new ContentValues();
        token.put("_id", 1);
        token.put("_accessToken", user.getAsString("accessToken"));
        context.getContentResolver().insert(uri("PersonalProvider"), token);
    }
}
