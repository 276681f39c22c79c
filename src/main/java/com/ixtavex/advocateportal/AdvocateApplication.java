package com.ixtavex.advocateportal;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.ixtavex.advocateportal.database.AdvocateDatabase;
import com.ixtavex.advocateportal.database2.DatabaseHelper;
import com.ixtavex.advocateportal.storage.FileStorage;
import com.tordaza.TordaZa;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Process-wide singletons are assigned once in onCreate. Other code reads these statics, so they
 * are null until onCreate has run.
 */
public class AdvocateApplication extends Application {

    public static DatabaseHelper caseRepository;
    public static FileStorage storageManager;
    public static AppPreferences preferences;

    /**
     * Each executor has a single thread, so tasks given to one of them run one at a time, in the
     * order submitted.
     */
    public static ExecutorService primaryExecutor = Executors.newFixedThreadPool(1);
    public static ExecutorService secondaryExecutor = Executors.newFixedThreadPool(1);

    private static Context appContext;

    public static int pendingCount = 0;

    /**
     * Null until onCreate assigns it.
     */
    public static Context getAppContext()
    {
        return appContext;
    }

    /**
     * Re-keys the on-disk database in place. It exports into a temp file in the cache dir under
     * the new key, then swaps the files. It does nothing when the file does not exist, and any
     * exception is swallowed, so startup continues after a failed run.
     */
    private void migrateDatabase() {

        File originalFile = getDatabasePath("advocate.db");
        File tempFile;
        try {
            if (originalFile.exists()) {
                tempFile = File.createTempFile("sqlcipherutils", "tmp", getCacheDir());
                //Open your database using SQLcipher with no password (empty string) but do not migrate
                SQLiteDatabase pdb = SQLiteDatabase.openDatabase(originalFile.getAbsolutePath(), "", null, SQLiteDatabase.OPEN_READWRITE);

                //Attach a new database with your new password
                pdb.rawExecSQL(String.format("ATTACH DATABASE '%s' AS encrypted KEY '%s';", tempFile.getAbsolutePath(), "DB_PASSWORD_PLACEHOLDER"));

                //Export your database to the new attached database
                pdb.rawExecSQL("SELECT sqlcipher_export('encrypted')");

                //Detach the new database.
                pdb.rawExecSQL("DETACH DATABASE encrypted;");

                //Transfer the user version from the original database to the new database
                int userVersion = pdb.getVersion();

                Log.e("db_close","db_close");
                pdb.close();

                //Open the new database with SQLcipher and your new password
                SQLiteDatabase encryptedDb = SQLiteDatabase.openDatabase(tempFile.getAbsolutePath(), "DB_PASSWORD_PLACEHOLDER", null, SQLiteDatabase.OPEN_READWRITE);
                encryptedDb.setVersion(userVersion);

                Log.e("db_close","db_close");
                encryptedDb.close();

                //Delete the old unencrypted database file
                originalFile.delete();

                //Rename the new encrypted database to the name of your app's database name
                tempFile.renameTo(originalFile);
            }
        } catch (Exception e) {
            // Ignored
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TordaZa.init(getApplicationContext(), true);
        Fabric.with(this, new Crashlytics());
        // Must stay ahead of the singletons below, because they read the context through
        // getAppContext.
        appContext=getApplicationContext();

        // The native libraries must be loaded before any SQLiteDatabase call, including the
        // migration.
        SQLiteDatabase.loadLibs(this);

        // Runs before AdvocateDatabase and DatabaseHelper are created, so the file swap happens
        // before they open it.
        migrateDatabase();
        new AdvocateDatabase(getAppContext());

        caseRepository = DatabaseHelper.getInstance();

        storageManager = FileStorage.getInstance(getAppContext());
        // The first getInstance call fixes the preferences file name and mode for the whole
        // process.
        preferences = AppPreferences.getInstance(getAppContext().getString(R.string.sharedpreference),
                Context.MODE_PRIVATE);

        String apppath = getString(R.string.appfolder);

        try {
            // A failure here is only logged, and startup goes on.
            storageManager.resolveFile(apppath, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 24);

        if (getAppContext()!=null) {
            AlarmManager am = (AlarmManager) getAppContext().getSystemService(Context.ALARM_SERVICE);
        }
    }
}
