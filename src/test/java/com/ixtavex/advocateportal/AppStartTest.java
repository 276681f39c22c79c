package com.ixtavex.advocateportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixtavex.advocateportal.activity.splashscreen.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** J1's first step: the manifest's launcher is the Splash screen, and it shows its version text. */
    @Test
    public void launcherShowsSplash() throws Exception {
        AdvocateApplication app = (AdvocateApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        TextView version = splash.findViewById(R.id.txtVersion);
        assertEquals(View.VISIBLE, version.getVisibility());
        assertTrue(version.getText().toString().contains("1.0"));
    }
}
