package com.ixtavex.advocateportal.util;

import android.content.Context;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.database2.DatabaseHelper;

import org.apache.commons.io.FileUtils;

import java.io.File;

/**
 * Copies the app's database file to the backup folder on external storage.
 */
public class DatabaseBackup {

    /**
     * The backup folder is the dbbackuppath folder that FileStorage resolves on external storage;
     * an earlier copy there is replaced. A failure is only logged.
     */
    public static void backupDatabase() {
        try {
            Context context = AdvocateApplication.getAppContext();
            File database = new File(DatabaseHelper.openDatabase().getPath());
            File backupFolder = AdvocateApplication.storageManager.resolveFile(
                    context.getString(R.string.dbbackuppath), "");
            FileUtils.copyFile(database, new File(backupFolder, database.getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
