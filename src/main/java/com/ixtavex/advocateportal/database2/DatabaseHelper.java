package com.ixtavex.advocateportal.database2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import net.sqlcipher.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the app's one SQLCipher database. AdvocateDatabase gives it a file name, a version and the
 * create statements of its tables; SqlDatabase runs every query through the static calls here.
 */
public class DatabaseHelper {

    /**
     * Called once the helper exists and before the database is first opened, so the statements it
     * registers are there when a new database is created.
     */
    public interface DatabaseCallback {
        void onReady();
    }

    /**
     * The key AdvocateApplication.migrateDatabase re-keys the database file with.
     */
    private static final String DATABASE_KEY = "DB_PASSWORD_PLACEHOLDER";

    private static String identifier;
    private static int version = 1;
    private static final List<String> createStatements = new ArrayList<>();
    private static DatabaseHelper instance;
    private static SQLiteDatabase database;

    private final Context context;

    private DatabaseHelper(Context context) {
        this.context = context;
    }

    public static void setIdentifier(String name) {
        identifier = name;
    }

    public static void setVersion(int databaseVersion) {
        version = databaseVersion;
    }

    /**
     * A statement registered twice is kept once.
     */
    public static synchronized void addCreateStatement(String sql) {
        if (!createStatements.contains(sql)) {
            createStatements.add(sql);
        }
    }

    public static synchronized SQLiteDatabase getInstanceWithCallback(Context context, DatabaseCallback callback) {
        instance = new DatabaseHelper(context.getApplicationContext());
        // A new start opens the database afresh with the context it is given.
        database = null;
        if (callback != null) {
            callback.onReady();
        }
        return openDatabase();
    }

    public static DatabaseHelper getInstance() {
        return instance;
    }

    /**
     * Opens the database when it is not open. A new file (version 0) gets every registered table;
     * the stored version is then set to the helper's.
     */
    public static synchronized SQLiteDatabase openDatabase() {
        if (database == null || !database.isOpen()) {
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
                    instance.context.getDatabasePath(identifier), DATABASE_KEY, null);
            if (db.getVersion() != version) {
                db.beginTransaction();
                try {
                    if (db.getVersion() == 0) {
                        for (String sql : createStatements) {
                            db.execSQL(sql);
                        }
                    }
                    db.setVersion(version);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
            database = db;
        }
        return database;
    }

    public static synchronized Cursor rawQuery(String sql) {
        return openDatabase().rawQuery(sql, null);
    }

    /**
     * Returns the number of rows changed.
     */
    public static synchronized int update(String table, String whereClause, ContentValues values) {
        return openDatabase().update(table, values, whereClause, null);
    }

    /**
     * Returns the number of rows deleted.
     */
    public static synchronized int delete(String table, String whereClause) {
        return openDatabase().delete(table, whereClause, null);
    }

    /**
     * Returns the new row id; a failed insert throws.
     */
    public static synchronized long insert(String table, ContentValues values) {
        return openDatabase().insertOrThrow(table, null, values);
    }

    /**
     * Returns the new row id, or -1 when the insert fails.
     */
    public static synchronized long insertQuietly(String table, ContentValues values) {
        try {
            return openDatabase().insertOrThrow(table, null, values);
        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * Inserts one row in its own transaction and returns its id; a failed insert throws.
     */
    public static synchronized long insertInTransaction(String table, ContentValues values) {
        SQLiteDatabase db = openDatabase();
        db.beginTransaction();
        try {
            long id = db.insertOrThrow(table, null, values);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Writes all rows in one transaction; true only when every row is written, otherwise nothing
     * is kept. A row replaces the stored row with its primary key, and any stored row equal to it
     * in every column it gives, so lists the server sends again are not stored twice.
     */
    public static synchronized boolean insertAll(String table, List<ContentValues> rows) {
        SQLiteDatabase db = openDatabase();
        db.beginTransaction();
        try {
            for (ContentValues row : rows) {
                StringBuilder where = new StringBuilder();
                List<Object> args = new ArrayList<>();
                for (String column : row.keySet()) {
                    where.append(where.length() == 0 ? "" : " AND ").append(column).append(" IS ?");
                    args.add(row.get(column));
                }
                if (where.length() > 0) {
                    db.execSQL("DELETE FROM " + table + " WHERE " + where, args.toArray());
                }
                if (db.insertWithOnConflict(table, null, row, SQLiteDatabase.CONFLICT_REPLACE) == -1) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            db.endTransaction();
        }
    }
}
