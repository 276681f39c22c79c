/*
 * Runs the dashboard screen: pending and approved case counts shown as two animated progress
 * circles, a sliding side menu, a case search box, and tiles that open other screens. onCreate
 * binds the views, opens the database, sets up the toolbar toggle and the menu, and shows the
 * active user's name. Each onResume starts a CaseSyncer sync when a network is available and draws
 * the counts from SqlDatabase straight away. When the sync reports back, its dialog closes and the
 * counts are drawn again. loadingDialog is shared between loadData and onDestroy.
 */
package com.ixtavex.advocateportal.activity.dashboard;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SlidingPaneLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.BaseActivity;
import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.activity.approvedCase.ApprovedCaseActivity;
import com.ixtavex.advocateportal.activity.calendar.CalendarActivity;
import com.ixtavex.advocateportal.activity.cases.CaseSelect;
import com.ixtavex.advocateportal.activity.contact_us.ContactUS;
import com.ixtavex.advocateportal.activity.dashboard.navigation.NavigationItem;
import com.ixtavex.advocateportal.activity.fee_history.FeeHistoryActivity;
import com.ixtavex.advocateportal.activity.login.LoginActivity;
import com.ixtavex.advocateportal.activity.pendingcase.PendingCaseActivity;
import com.ixtavex.advocateportal.activity.upload.PanelSlideHandler;
import com.ixtavex.advocateportal.api.RestInterface.model.UserSession;
import com.ixtavex.advocateportal.api.RestInterface.request.CaseSyncer;
import com.ixtavex.advocateportal.database.SqlDatabase;
import com.ixtavex.advocateportal.database2.DatabaseHelper;
import com.ixtavex.advocateportal.util.AppHelper;
import com.ixtavex.advocateportal.util.DatabaseBackup;

import java.util.ArrayList;
import java.util.List;

public class DashboardActivity extends BaseActivity implements DashboardAnalytics, NavigationAdapter.ItemClickListener {

    @BindView(R.id.slidingpane)
    public SlidingPaneLayout slidingPaneLayout;

    @BindView(R.id.rv_left_navigation)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.about)
    TextView tvAbout;

    @BindView(R.id.offline_msg)
    TextView offline_msg;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_user_id)
    TextView tv_user_id;

    @BindView(R.id.tv_headline)
    AppCompatTextView tv_headline;

    @BindView(R.id.pendingProgress)
    CircleProgressView progressPending;

    @BindView(R.id.approvedProgress)
    CircleProgressView progressApproved;

    @BindView(R.id.edtSearchCase)
    AppCompatEditText edtSearchCase;

    @BindView(R.id.imgSearchBtn)
    ImageView imgSearchBtn;


    /**
     * Side menu entries. Their order must match the position cases in onItemClick, since the click
     * handler switches on position alone.
     */
    private ArrayList<NavigationItem> menuItems = new ArrayList<>();

    /** The sync's loading dialog, closed at destroy so a sync still running leaves no window. */
    private Dialog loadingDialog;


    /**
     * Status 1 feeds the pending circle and status 2 the approved one. For example, 3 pending and
     * 1 approved give a total of 4, so the pending arc is set to 75 and the approved arc to 25.
     */
    private void updateProgress(){
        int pending = SqlDatabase.getInstance().countByStatus(1);
        int approved = SqlDatabase.getInstance().countByStatus(2);

        // The division is done in doubles, so a share such as 1 of 3 gives 33.3 rather than the 0
        // that integer division would give.
        double total = Double.valueOf(pending)+Double.valueOf(approved);

        double pendingPercent = (Double.valueOf(pending)/total) * 100.0;
        double approvedPercent = (Double.valueOf(approved)/total) * 100.0;

        // Labels show the raw counts and the arcs each one's percentage of the total (0 with no
        // cases), and each animation lasts 1000 ms.
        progressApproved.setText(approved + " ");
        progressPending.setText(pending + "");

        progressApproved.setValueAnimated(total > 0 ? (float) approvedPercent : 0,1000);
        progressPending.setClickable(false);
        progressPending.setValueAnimated(total > 0 ? (float) pendingPercent : 0,1000);
    }

    /**
     * Entries are appended, so each call adds four more; onCreate calls this once per activity
     * instance.
     */
    private void populateMenu() {
        menuItems.add(new NavigationItem(R.drawable.ic_dashboard, "Dashboard"));
        menuItems.add(new NavigationItem(R.drawable.icon_calendar, "Calendar"));
        menuItems.add(new NavigationItem(R.drawable.contact_us, "Contact Us"));
        menuItems.add(new NavigationItem(R.drawable.ic_logout, "Logout"));
    }

    /**
     * Shows a non-cancelable dialog while cases sync. The dialog closes in the sync callback and
     * the counts are then refreshed, or at destroy when the sync is still running.
     */
    private void loadData() {

        // requestWindowFeature has to come before show, which creates the dialog's content.
        // setContentView and the findViewById calls come after show, so the custom layout replaces
        // the default one.
        final Dialog dialog = new ProgressDialog(this);
        // Only the latest dialog is kept here, and each resume with a network makes a new one.
        loadingDialog = dialog;
        dialog.requestWindowFeature(
                Window.FEATURE_NO_TITLE);
        dialog.show();
        // Because the dialog is not cancelable, back presses and outside taps cannot close it;
        // only the sync callback or onDestroy does.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_progress_dialog);
        TextView tv_Title = dialog.findViewById(R.id.textView_Title);
        tv_Title.setText(getString(R.string.app_name));
        TextView tv_Text = dialog.findViewById(R.id.textView_Text);
        tv_Text.setText(getString(R.string.alert_loading));

        // status and message are not checked, so success and failure both end in dismiss plus a
        // count refresh; a result after destroy finds the dialog closed and touches no view.
        CaseSyncer syncer = new CaseSyncer(new CaseSyncer.CaseSyncListener() {
            @Override
            public void onResult(boolean status, String message) {
                if (isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                updateProgress();
            }
        });

        syncer.syncCases();
    }

    @Override
    public void closePane() {
        // The null check covers calls made before the views are bound or after unbind has cleared
        // the field.
        if (slidingPaneLayout != null) {
            slidingPaneLayout.closePane();
        }
    }


    @Override
    public void onItemClick(int position) {
        // Positions follow populateMenu: 0 is Dashboard and only closes the pane since this is
        // that screen, 1 is Calendar, 2 is Contact Us and 3 is Logout. Any other position does
        // nothing.
        switch (position) {
            case 0:
                closePane();
                break;

            case 1:
                startActivity(new Intent(DashboardActivity.this, CalendarActivity.class));
                closePane();
                break;

            case 2:
                startActivity(new Intent(DashboardActivity.this, ContactUS.class));
                break;

            case 3:
                // Logout marks the session inactive and clears the saved login flag. A failure
                // while saving the flag is only printed, and the steps that follow still run.
                SqlDatabase.getInstance().setActiveFlag(0);
                try {
                    AdvocateApplication.preferences.setValue("Login", false, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent i = new Intent(DashboardActivity.this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back on
                // the login screen cannot return to the dashboard or to any screen under it.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
                break;
        }
    }


    @Override
    public void setHeadline(String headline) {
        tv_headline.setText(headline);
    }


    @OnClick(R.id.about)
    public void aboutClicked() {
        startActivity(new Intent(this, AboutActivity.class));
    }


    @Override
    public void onBackPressed() {
        // Back does not call super, so the screen closes only when OK is chosen; CANCEL just
        // closes the dialog.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Advocate").setMessage("Do you really want exit?").setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialoginterface, int i) {
                finish();
            }
        }).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialoginterface, int i) {
                dialoginterface.dismiss();
            }
        });
        alert.create().show();
    }

    @OnClick(R.id.cv_approved_case)
    public void onClickApprovedCases() {
        startActivity(new Intent(DashboardActivity.this, ApprovedCaseActivity.class));
    }

    @OnClick(R.id.lytCalender)
    public void onClickCalender() {
        // The backup call comes before the calendar opens and the pane closes. The side menu's
        // route to the calendar makes no backup call.
        DatabaseBackup.backupDatabase();
        startActivity(new Intent(DashboardActivity.this, CalendarActivity.class));
        closePane();
    }

    @OnClick(R.id.cv_fee_history)
    public void onClickFeeHistory() {
        startActivity(new Intent(DashboardActivity.this, FeeHistoryActivity.class));
        closePane();
    }

    @OnClick(R.id.cv_pending_cases)
    public void onClickPendingCases() {
        startActivity(new Intent(DashboardActivity.this, PendingCaseActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Binding needs the content view to be set first, and every @BindView field is null until
        // this line runs.
        ButterKnife.bind(this);
        DatabaseHelper.openDatabase();

        setSupportActionBar(toolbar);
        // The home button shows the menu icon and, through the listener below, opens or closes the
        // side pane instead of navigating up.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu);
        }


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (slidingPaneLayout != null) {
                    if (!slidingPaneLayout.isOpen()) {
                        slidingPaneLayout.openPane();
                    } else {
                        slidingPaneLayout.closePane();
                    }
                }
            }
        });

        // Hands the offline message view to the inherited offlineMessageView field.
        offlineMessageView = offline_msg;

        slidingPaneLayout.setPanelSlideListener(new PanelSlideHandler());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        populateMenu();
        NavigationAdapter navigationAdapter = new NavigationAdapter(LayoutInflater.from(this), menuItems, this);
        recyclerView.setAdapter(navigationAdapter);


        // Only the first active session's user name is shown. With a null or empty result, the
        // label keeps its layout text.
        List<UserSession> session = SqlDatabase.getInstance().findActive();

        if (session != null) {
            if (session.size() > 0) {
                tv_user_name.setText(session.get(0).getUserName());
            }
        }


        // The search button and the keyboard's search action both open CaseSelect with request
        // code 100. The typed text is added as DATA only when it is not empty, so an empty box
        // opens the selector with no extra.
        imgSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DashboardActivity.this,CaseSelect.class);
                if(!edtSearchCase.getText().toString().isEmpty()){
                    i.putExtra("DATA",edtSearchCase.getText().toString());
                }
                startActivityForResult(i,100);
            }
        });

        edtSearchCase.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Returning true marks the search action as handled; any other editor action
                // returns false and gets the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent i = new Intent(DashboardActivity.this,CaseSelect.class);
                    if(!edtSearchCase.getText().toString().isEmpty()){
                        i.putExtra("DATA",edtSearchCase.getText().toString());
                    }
                    startActivityForResult(i,100);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The sync runs only when a network is connected. Any exception thrown while setting it up
        // is caught and printed, so the screen still shows.
        if (AppHelper.getInstance().isNetworkConnected()) {
            try {
                loadData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

        // The counts are drawn right away from stored data whether or not a sync started, and a
        // sync result draws them again.
        updateProgress();
    }

    @Override
    protected void onDestroy() {
        // loadingDialog is null when no sync has been started since the activity was created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
