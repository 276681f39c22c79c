/*
 * Shows the hearing history of one case, passed in as a CaseDetail under the intent extra "DATA".
 * On creation it sets the header to the formatted case number and year. If the network is up, it
 * starts a CaseHistoryController, which calls back into this screen in order: showProgress, then
 * hideProgress, then either showCases or clearCases followed by showError. The update and view
 * buttons pass the same CaseDetail on to the next screen and close this one. The home button
 * returns to the dashboard.
 */
package com.ixtavex.advocateportal.activity.case_history;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.activity.case_history.callbacks.CaseHistoryView;
import com.ixtavex.advocateportal.activity.dashboard.DashboardActivity;
import com.ixtavex.advocateportal.activity.updatecase.UpdateCaseActivity;
import com.ixtavex.advocateportal.activity.viewcase.ViewCaseActivity;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseHistoryEntry;
import com.ixtavex.advocateportal.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class CaseHistoryActivity extends AppCompatActivity implements CaseHistoryView {

    @BindView(R.id.listCaseHistory)
    RecyclerView listCaseHistory;

    @BindView(R.id.lytNoData)
    LinearLayout lytNoData;


    @BindView(R.id.tv_claim_no)
    AppCompatTextView tv_header;


    /**
     * A new dialog is created on each showProgress, and hideProgress dismisses only the latest
     * one.
     */
    Dialog progressDialog;
    /**
     * Stays null when the intent has no "DATA" extra. In that case the controller and both
     * forwarding intents receive null.
     */
    CaseDetail caseRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_history);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {


        // Without the extra, the header keeps its text from the layout.
        if (getIntent().hasExtra("DATA")) {

            caseRecord = (CaseDetail) getIntent().getSerializableExtra("DATA");
            tv_header.setText(AppHelper.getInstance().formatNumber(caseRecord.getCaseNo()) + "-" + caseRecord.getCaseYear());
        }

        // When offline, only a toast appears: no request is made, and the list and the empty-state
        // layout stay as the layout defines them.
        if (AppHelper.getInstance().isNetworkConnected())
            new CaseHistoryController(caseRecord, this).onRetry();
        else
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();

    }


    @Override
    public void showProgress() {

        progressDialog = new ProgressDialog(this);
        // The window feature must be requested before show(). show() must come before
        // setContentView so that the custom layout replaces the dialog's own content and the two
        // text views can be found in it.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.show();
        progressDialog.setCancelable(false);

        progressDialog.setContentView(R.layout.custom_progress_dialog);
        TextView title = progressDialog.findViewById(R.id.textView_Title);
        title.setText(getString(R.string.app_name));
        TextView text = progressDialog.findViewById(R.id.textView_Text);
        text.setText("Loading");

    }

    /**
     * Left empty, so a failure is shown only through the empty-state layout from clearCases.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void showCases(List<CaseHistoryEntry> cases) {

        // The cast requires the list that the controller passes to be an ArrayList; any other List
        // type throws ClassCastException.
        CaseHistoryAdapter mAdapter = new CaseHistoryAdapter(this, (ArrayList<CaseHistoryEntry>) cases);
        listCaseHistory.setLayoutManager(new LinearLayoutManager(this));
        listCaseHistory.setAdapter(mAdapter);
        // Hides the empty-state layout once rows are available.
        lytNoData.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        // Guards against hideProgress being called before any dialog exists.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void clearCases() {
        // Only shows the empty-state layout; any adapter already set stays attached.
        lytNoData.setVisibility(View.VISIBLE);
    }

    /**
     * The button ids for these handlers are wired in CaseHistoryActivity_ViewBinding. This
     * handler opens UpdateCaseActivity.
     */
    @OnClick
    public void onClickUpdateCase() {
        Intent intent = new Intent(this, UpdateCaseActivity.class);
        intent.putExtra("DATA", caseRecord);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so going back from the update screen
        // does not return here.
        finish();
    }

    @OnClick
    public void onClickViewCase() {

        Intent intent = new Intent(this, ViewCaseActivity.class);
        intent.putExtra("DATA", caseRecord);
        startActivity(intent);
        finish();
    }

    @OnClick
    public void onHomeClick(){
        Intent intent = new Intent(CaseHistoryActivity.this, DashboardActivity.class);
        // CLEAR_TOP brings an existing dashboard to the front and closes every activity above it
        // in the task, including this one, without calling finish.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
