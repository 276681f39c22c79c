/*
 * Shows an about screen whose version label reads "Version " followed by the value from
 * AppHelper.getAppVersion. The screen closes when the home image is tapped.
 */
package com.ixtavex.advocateportal.activity.dashboard;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.util.AppHelper;

public class AboutActivity extends AppCompatActivity {
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.btnHome)
    ImageView ivHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding runs after setContentView so that the bound views exist. If the version lookup
        // throws NameNotFoundException, the stack trace is printed and the label keeps its layout
        // text.
        ButterKnife.bind(this);
        try {
            mTvVersion.setText("Version " + AppHelper.getAppVersion());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btnHome)
    public void onHomeClicked() {
        finish();
    }
}
