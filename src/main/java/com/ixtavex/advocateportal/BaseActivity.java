package com.ixtavex.advocateportal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.ixtavex.advocateportal.util.AppHelper;

/**
 * Base of the screens that show an offline banner. A subclass hands its banner view to
 * offlineMessageView in onCreate; while the screen is in front, the banner shows whenever there
 * is no network and hides when the connection returns.
 */
public class BaseActivity extends AppCompatActivity {

    protected TextView offlineMessageView;

    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showConnectivity();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        showConnectivity();
    }

    @Override
    protected void onPause() {
        unregisterReceiver(connectivityReceiver);
        super.onPause();
    }

    private void showConnectivity() {
        if (offlineMessageView != null) {
            offlineMessageView.setVisibility(AppHelper.getInstance().isNetworkConnected() ? View.GONE : View.VISIBLE);
        }
    }
}
