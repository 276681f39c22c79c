/*
 * Shows fee records in a list and lets the user search them by case number, case year or claim
 * number. On create it binds views, installs the toolbar and, if online, asks a
 * FeeHistoryPresenter to load the initial history; the presenter reports back through the
 * FeeHistoryView methods. A search panel is opened from the toolbar search item and closed by its
 * cancel button, and searchMenuItem is shared between the two so the item can be shown again. A
 * search builds a CaseSearchRequest from the fields and runs it through FeeSearch, whose result
 * drives the same showFeeHistory, showErrorState and progress methods.
 */
package com.ixtavex.advocateportal.activity.fee_history;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.activity.dashboard.DashboardActivity;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseSearchRequest;
import com.ixtavex.advocateportal.api.RestInterface.model.FeeRecord;
import com.ixtavex.advocateportal.api.RestInterface.request.FeeSearch;
import com.ixtavex.advocateportal.database.SqlDatabase;
import com.ixtavex.advocateportal.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class FeeHistoryActivity extends AppCompatActivity implements FeeHistoryView {

    @BindView(R.id.listFeeHistory)
    RecyclerView listFeeHistory;

    @BindView(R.id.lytDrag)
    LinearLayout lytDrag;

    @BindView(R.id.btnSearch)
    AppCompatButton btnSearch;

    @BindView(R.id.edt_caseNo)
    AppCompatEditText edt_caseNo;

    @BindView(R.id.edt_caseYear)
    AppCompatEditText edt_caseYear;

    @BindView(R.id.edt_calimNo)
    AppCompatEditText edt_claimNo;

    @BindView(R.id.btncancelSearch)
    AppCompatButton btnCancelSearch;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Holds the lytNoData panel, shown by showErrorState and hidden by showFeeHistory.
     */
    @BindView(R.id.lytNoData)
    LinearLayout lytCaseData;

    /**
     * Replaced with a new adapter on every showFeeHistory call.
     */
    FeeHistoryAdapter adapter;

    ProgressDialog progressDialog;
    /**
     * Null until the toolbar search item is first tapped; the cancel button does nothing while it
     * is null.
     */
    MenuItem searchMenuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_history);
        // Binding must follow setContentView, since it looks views up in the inflated layout, and
        // must precede setSupportActionBar, which needs the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Runs last so the initial load starts only after all views are bound.
        setupListeners();
    }

    private void setupListeners() {

        // Clearing the three fields here means the next search starts from empty inputs.
        btnCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchMenuItem != null) {
                    edt_caseNo.setText("");
                    edt_caseYear.setText("");
                    edt_claimNo.setText("");
                    searchMenuItem.setVisible(true);
                    lytDrag.setVisibility(View.GONE);
                }
            }
        });

        //loading initial history...
        if (AppHelper.getInstance().isNetworkConnected()) {
            // The presenter gets this activity as its view and reports progress, results or errors
            // through the FeeHistoryView methods.
            FeeHistoryPresenter presenter = new FeeHistoryPresenter(this);
            presenter.loadFeeHistory();
        } else {
            // When offline at start, no load is attempted and the list stays empty.
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true when at least one field has non-blank text; whitespace counts as empty, so case
     * number "  " with the other two empty gives false and the toast.
     */
    private boolean hasSearchParameter() {
        boolean isFilled = false;
        if (edt_caseNo.getText().toString().trim().isEmpty() &&
                edt_caseYear.getText().toString().trim().isEmpty() &&
                edt_claimNo.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please enter atleast one parameter to search", Toast.LENGTH_SHORT).show();
        } else {
            isFilled = true;
        }

        return isFilled;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {


            case R.id.action_home:
                Intent intent = new Intent(this, DashboardActivity.class);
                // CLEAR_TOP brings an existing dashboard to the front and finishes the activities
                // above it, this one included; NEW_TASK lets it start in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                handled = true;
                break;

            case R.id.action_search:
                // Toggles the search panel; opening it hides the tapped item.
                if (lytDrag.getVisibility() == View.VISIBLE) {
                    lytDrag.setVisibility(View.GONE);
                    if (searchMenuItem != null) {
                        searchMenuItem.setVisible(true);
                    }
                } else {
                    lytDrag.setVisibility(View.VISIBLE);
                    item.setVisible(false);
                    // The tapped item is kept so a later toggle and the cancel button can make it
                    // visible again.
                    searchMenuItem = item;
                    if (searchMenuItem != null) {
                        searchMenuItem.setVisible(false);
                    }
                }
                handled = true;
                break;

            default:
                // Any other item goes to the superclass, whose result is returned.
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void showProgress() {

        // Each call creates a new dialog and replaces the field, so hideProgress dismisses only
        // the one from the latest call.
        progressDialog = new ProgressDialog(this);
        // The window feature must be requested before the dialog is shown.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // show() comes before setContentView because showing a ProgressDialog the first time
        // installs its own layout, which would replace one set earlier.
        progressDialog.show();
        progressDialog.setCancelable(false);
        // The two text views below exist only in this custom layout, so their lookups must follow
        // it.
        progressDialog.setContentView(R.layout.custom_progress_dialog);
        TextView textView_Title = progressDialog.findViewById(R.id.textView_Title);
        textView_Title.setText(getString(R.string.app_name));
        TextView textView_Text = progressDialog.findViewById(R.id.textView_Text);
        textView_Text.setText("Loading");
    }

    @Override
    public void hideProgress() {
        // Does nothing when no dialog was made or it is already dismissed, so it may be called
        // repeatedly.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // A load still running leaves its dialog open; it is closed with the screen.
        hideProgress();
        super.onDestroy();
    }

    @Override
    public void showFeeHistory(List<FeeRecord> feeHistoryList) {
        lytCaseData.setVisibility(View.GONE);
        // The raw cast needs the list to be an ArrayList at run time; any other List type throws
        // ClassCastException here.
        adapter = new FeeHistoryAdapter(this, (ArrayList) feeHistoryList);
        // The layout manager is set anew on each result, together with the new adapter.
        listFeeHistory.setLayoutManager(new LinearLayoutManager(this));
        listFeeHistory.setAdapter(adapter);
    }


    @Override
    public void showErrorState() {

        // The no-data panel is shown and the list from the last result is cleared.
        lytCaseData.setVisibility(View.VISIBLE);
        listFeeHistory.setAdapter(null);
    }

    @OnClick(R.id.btnSearch)
    public void onSearchClick() {
        InputMethodManager inputManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // The keyboard is hidden first, whatever the outcome of the checks below.
        inputManager.hideSoftInputFromWindow(btnSearch.getWindowToken(), 0);

        // The network check runs before field validation, so offline taps give only the connection
        // toast.
        if (AppHelper.getInstance().isNetworkConnected()) {
            if (hasSearchParameter()) {

                //search api call...
                CaseSearchRequest caseSearchRequest = new CaseSearchRequest();
                // The user name sent is the active user id from the local database.
                caseSearchRequest.setUserName(SqlDatabase.getInstance().getActiveUserId());
                // Each field is parsed on its own. A blank entry throws, is logged, and skips that
                // setter; a non-numeric one, such as case number "12a", stops the search with a toast.
                try {
                    // After trimming, " 12 " parses to 12.0 for the request.
                    caseSearchRequest.setCaseNo(Double.parseDouble(edt_caseNo.getText().toString().trim()));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!edt_caseNo.getText().toString().trim().isEmpty()) {
                        Toast.makeText(this, "Please enter a valid case number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                try {
                    caseSearchRequest.setClaimNo(Double.parseDouble(edt_claimNo.getText().toString().trim()));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!edt_claimNo.getText().toString().trim().isEmpty()) {
                        Toast.makeText(this, "Please enter a valid claim number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                try {
                    // The year is passed as trimmed text with no numeric check, so a blank field
                    // sends an empty string.
                    caseSearchRequest.setCaseYear(edt_caseYear.getText().toString().trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The dialog is shown before the request starts and hidden in the callback after
                // the list or error state is drawn.
                showProgress();//show loading
                FeeSearch feeSearch = new FeeSearch(new FeeSearch.ResultListener() {
                    @Override
                    public void onResult(boolean isSuccess, List<FeeRecord> list) {
                        // A failure, or a search that matches nothing, shows the error state.
                        if (isSuccess) {
                            showFeeHistory(list);
                        } else {
                            showErrorState();
                        }
                        hideProgress();//hide loading
                    }
                });
                // The request is handed to FeeSearch, which answers through the onResult listener
                // above.
                feeSearch.search(caseSearchRequest);

            }
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

}
