/*
 * Splash screen that makes sure the phone-state and storage permissions are granted, creates the
 * APK download folder, asks the presenter to check for updates, and then routes to the dashboard,
 * the login screen or an update install. onCreate binds the views and creates the presenter before
 * prepareAndCheckUpdate runs, because that method may call the presenter at once. The presenter
 * answers through the SplashView methods: an offered update shows a dialog, a finished download
 * ends in installApk, an inactive device ends the session, and a current version or a failure
 * moves on to the next screen. apkFolderPath is set in prepareAndCheckUpdate and reused by the
 * download and install steps.
 */
package com.ixtavex.advocateportal.activity.splashscreen;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.activity.dashboard.DashboardActivity;
import com.ixtavex.advocateportal.activity.login.LoginActivity;
import com.ixtavex.advocateportal.activity.splashscreen.contract.SplashView;
import com.ixtavex.advocateportal.activity.splashscreen.contract.UpdatePresenter;
import com.ixtavex.advocateportal.database.SqlDatabase;
import com.ixtavex.advocateportal.util.AppHelper;
import com.ixtavex.advocateportal.util.PermissionUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class SplashScreenActivity extends AppCompatActivity implements SplashView {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtVersion)
    TextView txtVersion;
    /**
     * Assigned in onCreate and null before that.
     */
    UpdatePresenter presenter;
    /**
     * The download writes into this folder and installApk reads the file back from it, so both
     * steps depend on this one value.
     */
    private String apkFolderPath;
    public File apkFolder;

    private void showConfirmDialog(String message, DialogInterface.OnClickListener positiveClickListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", positiveClickListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    private void prepareAndCheckUpdate() {
        // The path ends with a slash because the download task appends the file name to it
        // directly.
        apkFolderPath = Environment.getExternalStorageDirectory() + getString(R.string.appfolder) + "Download/apkFolder/";
        apkFolder = new File(apkFolderPath);

        // Below API 23 permissions are granted at install time, so the runtime check is skipped
        // and the update check runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If either permission is missing, the update check waits: onRequestPermissionsResult
            // runs it after the user grants both.
            if (PermissionUtils.hasPermissions(this, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (!apkFolder.isDirectory()) {
                    try {
                        // A failure to create the folder is only logged, and the update check
                        // still runs.
                        AdvocateApplication.storageManager.createDirectory(apkFolderPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                presenter.checkForUpdates();
            } else {
                requestStoragePermissions();
            }
        } else {
            if (!apkFolder.isDirectory()) {
                try {
                    AdvocateApplication.storageManager.createDirectory(apkFolderPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            presenter.checkForUpdates();
        }

        Log.d("---Imei", "" + AppHelper.getInstance().getDeviceId());
    }

    // Checking Runtime Permissions
    private void requestStoragePermissions() {
        // Request code 100 is the one onRequestPermissionsResult handles; nothing is requested
        // when both permissions are already granted.
        if (!PermissionUtils.hasPermissions(this, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
    }

    //navigate to Login page if not logged in yet else to dashboard
    private void navigateToNextScreen() {
        try {
            // The stored Login value is cast to boolean; if the lookup or the cast throws, the
            // exception is only logged and no screen is started.
            if ((boolean) AdvocateApplication.preferences.getValueOrDefault("Login", 2)) {
                startActivity(new Intent(this, DashboardActivity.class));
                // finish removes the splash screen so Back does not return to it.
                finish();
            } else {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showVersionError() {
        Toast.makeText(this, "Failled to get version", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdateStatus(String status) {

    }

    @Override
    public void openNextScreen() {
        navigateToNextScreen();
    }

    @Override
    public void showUpdateAvailableDialog(final String path) {
        progressBar.setVisibility(View.GONE);
        final AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreenActivity.this);
        builder.setTitle("Update Available");
        builder.setMessage("New app update is available");
        // Not cancelable, so the user has to pick Skip or Update Now; the flow cannot stall on a
        // dialog dismissed by tapping outside it.
        builder.setCancelable(false);
        builder.setNegativeButton("Skip", (dialog, which) -> {
            dialog.dismiss();
            navigateToNextScreen();
        });
        builder.setPositiveButton("Update Now", (dialog, which) -> {
            dialog.dismiss();
            // The progress bar, hidden when the dialog opened, is shown again while the download
            // runs.
            progressBar.setVisibility(View.VISIBLE);
            presenter.downloadUpdate(path, apkFolderPath);
        });
        builder.show();
    }

    @Override
    public void onSessionExpired() {
        // Clears the active flag in the local database before routing to login.
        SqlDatabase.getInstance().setActiveFlag(0);
        try {
            // The flag reset and the toast happen only for a user who was logged in; the login
            // screen opens either way.
            if ((boolean) AdvocateApplication.preferences.getValueOrDefault("Login", 2)) {
                AdvocateApplication.preferences.setValue("Login", false, 2);
                Toast.makeText(this, "Your session has been terminated, kindly login to proceed.", Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateFailed(String message) {
        // The message is not shown; a failed check or download still lets the user continue into
        // the app.
        navigateToNextScreen();
    }

    /**
     * Returns true only when the archive can be parsed, carries this app's package name and has at
     * least one signature, and its signature set equals the installed app's set; comparing sets
     * ignores signature order. Any exception gives false.
     */
    private boolean hasSameSignerAsThisApp(File apkFile) {
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || installedInfo.signatures == null || !getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archiveInfo.signatures)).equals(new HashSet<>(Arrays.asList(installedInfo.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void installApk(String fileName) {
        // Joins this activity's folder path with the bare file name that the download task
        // reported after writing into the same folder.
        File apkFile = new File(apkFolderPath + File.separator + fileName);
        // An APK that fails the signer check is deleted, and the app continues as if no update had
        // been offered.
        if (!hasSameSignerAsThisApp(apkFile)) {
            apkFile.delete();
            navigateToNextScreen();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // NEW_TASK starts the package installer in a task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Views must be bound before any SplashView callback touches progressBar.
        ButterKnife.bind(this);
        // The presenter must exist before prepareAndCheckUpdate, which can call checkForUpdates
        // straight away.
        presenter = new SplashPresenter(this);
        prepareAndCheckUpdate();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                Log.d("---Imei", "" + AppHelper.getInstance().getDeviceId());
                // grantResults can be empty when the request is interrupted, so its length is
                // checked before the permission state is read again.
                if (grantResults.length > 0 && PermissionUtils.hasPermissions(this, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (!apkFolder.isDirectory()) {
                        try {
                            AdvocateApplication.storageManager.createDirectory(apkFolderPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    presenter.checkForUpdates();
                } else {
                    // The explanation dialog is shown only when the system would still show the
                    // prompt; after a permanent denial nothing is shown and the splash screen
                    // stays open.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)
                            || shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showConfirmDialog("You need to allow access to Read phone state and Storage Permissions", (dialogInterface, i) -> {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            100);
                                }
                        });
                    }
                }
                break;
        }
    }
}
