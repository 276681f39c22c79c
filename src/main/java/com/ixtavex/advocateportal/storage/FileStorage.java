package com.ixtavex.advocateportal.storage;

import android.content.Context;
import android.os.Environment;

import com.ixtavex.advocateportal.R;

import org.apache.commons.io.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the app's internal files directory as the base path. Instance methods resolve most
 * relative directories against it.
 */
public class FileStorage {

    public static FileStorage instance = null;
    private static String basePath;
    private static Context context;

    private FileStorage () {

    }
    /**
     * Every call replaces the stored context and base path, even when the instance already exists.
     * The static getBasePath and directoryExists return or use null until this has run once.
     */
    public static FileStorage getInstance (Context c) {
        if (instance == null) {
            instance = new FileStorage();
        }
        context = c;
        basePath = context.getFilesDir().toString();
        return instance;
    }

    public static String getBasePath() {
        return basePath;
    }

    /**
     * Function to create a directory with directory path as an argument
     * @param path - Directory path
     * @return - returns true if success otherwise false
     */
    public static boolean createDirectory(String path) throws Exception {
        // Returns false both when the path is already a directory and when mkdirs fails.
        boolean result = false;
        File directory = new File(path);
        if (directory != null && !directory.isDirectory()) {
           if (directory.mkdirs()) {
               result = true;
           }
       }
       return result;
   }


    public static boolean directoryExists(String path) {
        // Any occurrence of basePath is removed before basePath is prepended, so absolute and
        // relative forms both resolve under it. For example, basePath+"/docs" and "/docs" both
        // become basePath+"/docs".
        File directory = new File(basePath + path.replace(basePath, ""));
        boolean result = false;
        if (directory != null && directory.exists() && directory.isDirectory()) {
            result = true;
        }
        return result;
    }

    /**
     * This function will resolve the given file name and path to a File object
     * from the context of our internal or external storage
     * @param fileName - File path
     * @param fileDirectory - Directory in which file is present
     * @return - File return the solved file object
     */
    public File resolveFile(String fileName, String fileDirectory) throws Exception {
        File file;
        // A name containing the backup path string, or a directory containing "external", resolves
        // against the external storage root. Everything else stays under basePath.
        if (fileName.contains(context.getString(R.string.dbbackuppath)) || fileDirectory.contains("external")) {
            file = new File(Environment.getExternalStorageDirectory() + File.separator + fileName);
        } else {
            file = new File(basePath + fileDirectory.replace(basePath, "") + File.separator + fileName);
        }
        if (file != null && !file.isDirectory()) {
            if (file.mkdirs()) {
            }
        }
        return file;
    }

    /**
     * Copies the contents of the folder fromPath into toPath, creating toPath when missing. Both
     * paths are used as given.
     */
    public void copyFolder(String fromPath, String toPath) throws IOException {
        FileUtils.copyDirectory(new File(fromPath), new File(toPath));
    }

    /**
     * Function to open an input stream for the file with the given file name and directory
     *
     * @param fileName  - File path
     * @param directory - File directory
     * @param fileExt   - not used
     * @return - return the input stream with the contents of the file
     */
    public InputStream openInputStream(String fileName, String directory, String fileExt) throws Exception {
        // The whole file is copied into memory and the file stream is closed before returning.
        // fileExt plays no part.
        File file = new File(basePath + directory.replace(basePath, "") + "/" + fileName);
        FileInputStream fis = new FileInputStream(file);
        byte[] bytes = new byte[(int) file.length()];
        fis.read(bytes);
        fis.close();
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Creates the file in the given directory below the base path
     * @param fileName
     * @return - "true" or "false" from the creation, or "alreadyExists"
     * @throws IOException
     */
    public String createFile(String fileName, String directory) throws IOException {
        String result = null;
        // Directory and name are joined without a separator, so the directory must end with one or
        // the name must start with one.
        File file = new File(basePath + directory + fileName);
        if (file != null) {
            if (!file.exists()) {
                // Yields the string "true" or "false" from createNewFile.
                result = String.valueOf(file.createNewFile());
            } else {
                result = "alreadyExists";
            }
        }
        return result;
    }

    /**
     * Deletes the file if it exists
     * @param filePath
     * @return - true if the file was deleted
     */
    public boolean deleteFile(String filePath) {
        boolean result = false;
        // The path is used as given and is not resolved against basePath. A missing file gives
        // false.
        File file = new File(filePath);
        if (file.exists()) {
            result = file.delete();
        }
        return result;
    }

    /**
     * @param From
     * @param To
     */
    public void renameFile(String From, String To) {
        // Both paths are used as given. The boolean from renameTo is not passed back to the
        // caller.
        File srcPath = new File(From);
        File destPath = new File(To);
        // Rename file
        srcPath.renameTo(destPath);
    }

}
