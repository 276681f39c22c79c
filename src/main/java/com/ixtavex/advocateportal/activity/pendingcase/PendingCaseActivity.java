/*
 * Shows the locally stored cases with status 1 in a list, and lets the user sort the list or
 * narrow it with a search panel. The activity and its PendingCaseAdapter hold the same ArrayList,
 * so sorting it in place or refilling it through setCases changes what the list shows. A search
 * first filters the local database, and only when that finds nothing does it ask the remote search
 * service. On success it reruns the same local filter to fill the list. The no-data layout is
 * hidden whenever matches are put on screen.
 */
package com.ixtavex.advocateportal.activity.pendingcase;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.activity.dashboard.DashboardActivity;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseSearchRequest;
import com.ixtavex.advocateportal.api.RestInterface.request.CaseSearchService;
import com.ixtavex.advocateportal.database.SqlDatabase;
import com.ixtavex.advocateportal.util.AppHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PendingCaseActivity extends AppCompatActivity {

    @BindView(R.id.rv_pending_cases)
    RecyclerView recyclerView;
    @BindView(R.id.lytDrag)
    LinearLayout lytDrag;
    @BindView(R.id.btnSearch)
    AppCompatButton btnSearch;
    @BindView(R.id.btncancelSearch)
    AppCompatButton btnCancelSearch;

    @BindView(R.id.edt_caseNo)
    AppCompatEditText edt_caseNo;

    @BindView(R.id.edt_caseYear)
    AppCompatEditText edt_caseYear;

    @BindView(R.id.edt_calimNo)
    AppCompatEditText edt_claimNo;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.lytNoData)
    LinearLayout lytCaseData;
    /**
     * Shared with the adapter by reference, so sort results and search results are applied to this
     * very list.
     */
    private ArrayList<CaseDetail> cases;
    PendingCaseAdapter adapter;

    /**
     * The search toolbar item, stored the first time the panel is opened; until then the cancel
     * button does nothing.
     */
    MenuItem searchMenuItem;

    /**
     * Must run after ButterKnife.bind because it uses the bound views; status 1 here matches the
     * caseStatus 1.0 that searches send.
     */
    private void setupCaseList() {
        cases = new ArrayList<>();
        fetchCases();
        cases = fetchCases();
        // A null or empty result shows the no-data layout over an empty list that a search can fill.
        if (cases == null) cases = new ArrayList<>();
        adapter = new PendingCaseAdapter(this, cases);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        if (cases.size() > 0) {
            lytCaseData.setVisibility(View.GONE);

        }
        else {
            lytCaseData.setVisibility(View.VISIBLE);
        }

        // Cancel clears all three fields, hides the panel and restores the search item, but the
        // list keeps showing the last search results.
        btnCancelSearch.setOnClickListener(view -> {
            if (searchMenuItem != null) {
                edt_caseNo.setText("");
                edt_caseYear.setText("");
                edt_claimNo.setText("");
                searchMenuItem.setVisible(true);
                lytDrag.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The result is cast to ArrayList, so findByStatus must return an ArrayList or null; any other
     * List type fails here with ClassCastException.
     */
    private ArrayList<CaseDetail> fetchCases() {
        return (ArrayList<CaseDetail>) SqlDatabase.getInstance().findByStatus(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_cases);
        // Binding has to come before setupCaseList, which uses the bound views;
        // setSupportActionBar makes the toolbar host the menu inflated below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setupCaseList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_search, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_home: {
                Intent intent;
                intent = new Intent(PendingCaseActivity.this, DashboardActivity.class);
                // CLEAR_TOP with NEW_TASK returns to an existing dashboard in the task and
                // finishes the activities stacked above it, instead of adding a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            }
            case R.id.action_search: {
                if (lytDrag.getVisibility() == View.VISIBLE) {
                    lytDrag.setVisibility(View.GONE);
                    if (searchMenuItem != null)
                        searchMenuItem.setVisible(true);
                }
                else {
                    // Opening the panel hides this item and stores it so the cancel button can
                    // bring it back.
                    lytDrag.setVisibility(View.VISIBLE);
                    item.setVisible(false);
                    searchMenuItem = item;
                    if (searchMenuItem != null)
                        searchMenuItem.setVisible(false);
                }
                break;
            }
            case R.id.sort_by_claim_num: {
                // Comparing o2 against o1 gives descending order, with the highest claim number
                // first. Every claim number must be non-null.
                Collections.sort(cases, new Comparator() {
                    public int compare(Object o1, Object o2) {
                        Double x1 = ((CaseDetail) o2).getClaimNo();
                        Double x2 = ((CaseDetail) o1).getClaimNo();
                        // With o1 holding 7.0 and o2 holding 12.0, x1 is 12.0 and x2 is 7.0,
                        // giving a positive result, so the 12.0 case sorts first.
                        return x1.compareTo(x2);
                    }
                });
                // Sorting changes the list the adapter holds, so a full refresh is enough to
                // redraw it.
                adapter.notifyDataSetChanged();
                break;
            }
            // Descending by reference number with the same o2-first pattern; the values must be
            // non-null for compareTo.
            case R.id.sort_by_cordys: {
                Collections.sort(cases, new Comparator() {
                    public int compare(Object o1, Object o2) {
                        Double x1 = ((CaseDetail) o2).getCordysRefNo();
                        Double x2 = ((CaseDetail) o1).getCordysRefNo();
                        return x1.compareTo(x2);
                    }
                });
                adapter.notifyDataSetChanged();
                break;
            }
            case R.id.sort_by_year: {
                // Descending, case-insensitive text order, not numeric: four-digit years sort as
                // numbers would, but "999" would come ahead of "2019" because '9' follows '2'.
                Collections.sort(cases, new Comparator() {
                    public int compare(Object o1, Object o2) {
                        String x1 = ((CaseDetail) o2).getCaseYear();
                        String x2 = ((CaseDetail) o1).getCaseYear();
                        return x1.compareToIgnoreCase(x2);
                    }
                });
                adapter.notifyDataSetChanged();
                break;
            }
            default: {
                // Unhandled ids go to the framework, and its result is returned.
                handled = super.onOptionsItemSelected(item);
            }
        }
        return handled;
    }

    @OnClick(R.id.btnSearch)
    public void onSearchClick() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(btnSearch.getWindowToken(), 0);

        // The && short-circuits. When offline, validation is skipped and the connectivity toast
        // below shows. When online with all fields blank, only the validation toast shows.
        if (AppHelper.getInstance().isNetworkConnected() && validateSearchInput()) {
            CaseSearchRequest request = new CaseSearchRequest();
            request.setUserName(SqlDatabase.getInstance().getActiveUserId());

            // A blank or non-numeric entry makes parseDouble throw, so the setter is skipped and
            // the request keeps its initial case number; the search still runs on the other
            // fields.
            try {
                request.setCaseNo(Double.parseDouble(edt_caseNo.getText().toString().trim()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                request.setClaimNo(Double.parseDouble(edt_claimNo.getText().toString().trim()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The year goes in as trimmed text, so a blank year is sent as an empty string.
            request.setCaseYear(edt_caseYear.getText().toString().trim());
            request.setCaseStatus(1.0);

            List<CaseDetail> matchedCases = SqlDatabase.getInstance().searchByFilter(request);
            // Local matches replace the list contents, and no remote call is made.
            if (matchedCases != null && matchedCases.size() > 0) {
                adapter.setCases(matchedCases);
                lytCaseData.setVisibility(View.GONE);
            }
            else {
                // Reached only when the local filter finds nothing. On a true status the callback
                // ignores the message and gets matches by rerunning the local filter.
                CaseSearchService searchService = new CaseSearchService(new CaseSearchService.SearchListener() {

                    @Override
                    public void onResult(boolean status, String message) {
                        if (status) {
                            List<CaseDetail> matchedCases = SqlDatabase.getInstance().searchByFilter(request);
                            // If the rerun still finds nothing, the list and the no-data layout
                            // stay as they were and no message appears.
                            if (matchedCases != null && matchedCases.size() > 0) {
                                adapter.setCases(matchedCases);
                                lytCaseData.setVisibility(View.GONE);
                            }
                        }
                        else {
                            // The service's message is not shown; any false status gives this same
                            // fixed text.
                            Toast.makeText(PendingCaseActivity.this, "No cases found", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                searchService.searchCases(request);
            }
        }
        else if (!AppHelper.getInstance().isNetworkConnected()) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * At least one of the three fields must be non-blank after trimming, so whitespace in every
     * field fails.
     */
    private boolean validateSearchInput() {
        boolean isValid = true;

        if (edt_caseNo.getText().toString().trim().isEmpty() &&
                edt_caseYear.getText().toString().trim().isEmpty() &&
                edt_claimNo.getText().toString().trim().isEmpty()) {
            isValid = false;
            Toast.makeText(this, "Please enter atleast one parameter to search", Toast.LENGTH_SHORT).show();
        }

        return isValid;
    }
}
