package com.ixtavex.advocateportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v7.app.AlertDialog;

import com.ixtavex.advocateportal.activity.dashboard.DashboardActivity;
import com.ixtavex.advocateportal.activity.login.LoginActivity;
import com.ixtavex.advocateportal.activity.splashscreen.SplashScreenActivity;
import com.ixtavex.advocateportal.database.SqlDatabase;
import com.ixtavex.advocateportal.database2.DatabaseHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the launcher as the system does and grants the permission request the way a user does. */
    static Activity startApp() {
        return grant(launch());
    }

    static Activity launch() {
        AdvocateApplication app = (AdvocateApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
    }

    static Activity grant(Activity splash) {
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        if (asked == null) return splash;
        assertEquals(100, asked.requestCode);
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        shadowOf(splash.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        return splash;
    }

    static Class<?> nextScreen(Activity from) throws Exception {
        StandIns.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Class.forName(shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    static AlertDialog updateDialog() throws Exception {
        StandIns.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The app's own version as the package manager reports it (an older install asks the server for a newer one). */
    static void installedVersion(String version) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = version;
    }

    /** Start (database with its 12 tables, app folder) → Splash → permission → GetVersion (current) → Login; logged in, a new start opens the Dashboard. */
    @Test
    public void startGoesToLoginThenToDashboardOnceLoggedIn() throws Exception {
        StandIns.start();
        Cursor tables = DatabaseHelper.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name <> 'android_metadata' AND name <> 'sqlite_sequence'");
        assertEquals(12, tables.getCount());
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "AdvocatePortal").isDirectory());
        AdvocateApplication.preferences.setValue("Login", false, 2);
        Activity splash = startApp();
        assertEquals(LoginActivity.class, nextScreen(splash));
        assertTrue(splash.isFinishing());

        StandIns.login("advocate1", "pass@123");
        assertEquals(DashboardActivity.class, nextScreen(startApp()));
    }

    /** Storage refused with phone state granted: the splash explains, asks again for both and goes on once both are granted. */
    @Test
    public void refusedStorageIsAskedForAgain() throws Exception {
        StandIns.start();
        AdvocateApplication.preferences.setValue("Login", false, 2);
        Activity splash = launch();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        splash.onRequestPermissionsResult(100, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // the rationale
        StandIns.await(() -> true);
        assertNotSame(asked, shadowOf(splash).getLastRequestedPermission());
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        assertEquals(LoginActivity.class, nextScreen(grant(splash)));
    }

    /** A newer version on the server asks "Update Available"; Skip goes on to the next screen. */
    @Test
    public void newerVersionOffersUpdateAndSkipGoesOn() throws Exception {
        StandIns.start();
        AdvocateApplication.preferences.setValue("Login", false, 2);
        installedVersion("0.9");
        Activity splash = startApp();
        AlertDialog dialog = updateDialog();
        assertTrue(StandIns.texts(dialog.getWindow().getDecorView()).contains("Update Available"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(LoginActivity.class, nextScreen(splash));
    }

    /** Update Now downloads the apk the server names; it is installed only when it is this app signed by the same signer, else deleted and the app goes on. */
    @Test
    public void updateNowInstallsOnlyAnApkSignedLikeThisApp() throws Exception {
        StandIns.start();
        AdvocateApplication.preferences.setValue("Login", false, 2);
        File served = new File(StandIns.ftpHome, "downloads/advocate.apk");
        served.getParentFile().mkdirs();
        Files.write(served.toPath(), "apk bytes".getBytes(StandardCharsets.UTF_8));
        installedVersion("0.9");
        Signature[] signer = {new Signature("0a0b0c")};
        ShadowPackageManager system = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        system.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signatures = signer;

        Activity splash = startApp(); // the download parses as no apk: deleted, and on to Login
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class, nextScreen(splash));
        File apk = new File(Environment.getExternalStorageDirectory() + splash.getString(R.string.appfolder) + "Download/apkFolder/advocate.apk");
        assertFalse(apk.exists());

        PackageInfo archive = new PackageInfo(); // what the system's parser reads from a signed apk of this app
        archive.packageName = splash.getPackageName();
        archive.signatures = signer;
        system.setPackageArchiveInfo(apk.getPath(), archive);
        Activity again = startApp();
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIns.await(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent install = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getPath(), install.getData().getPath());
        assertTrue(apk.exists());
    }

    /** When the download finds no network, the splash goes on to the next screen. */
    @Test
    public void updateNowOfflineGoesOn() throws Exception {
        StandIns.start();
        AdvocateApplication.preferences.setValue("Login", false, 2);
        installedVersion("0.9");
        Activity splash = startApp();
        AlertDialog dialog = updateDialog();
        ConnectivityManager network = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class, nextScreen(splash));
    }

    /** An inactive device ends the session: the Login flag and the active user are cleared and Login opens. */
    @Test
    public void inactiveDeviceEndsTheSession() throws Exception {
        StandIns.login("advocate2", "pass@456");
        Activity splash = startApp();
        assertEquals(LoginActivity.class, nextScreen(splash));
        assertEquals("Your session has been terminated, kindly login to proceed.", ShadowToast.getTextOfLatestToast());
        assertFalse((Boolean) AdvocateApplication.preferences.getValueOrDefault("Login", 2));
        assertNull(SqlDatabase.getInstance().getActiveUserId());
    }

    /** When the app's version cannot be read the check is not made and "Failled to get version" shows. */
    @Test
    public void unreadableVersionShowsItsError() throws Exception {
        Activity splash = launch();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .removePackage(RuntimeEnvironment.getApplication().getPackageName());
        grant(splash);
        StandIns.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Failled to get version", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
