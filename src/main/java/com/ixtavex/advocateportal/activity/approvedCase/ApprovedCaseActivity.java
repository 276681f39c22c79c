/*
 * Lists the locally stored cases whose status is 2, under the dashboard_closed_case title, and
 * lets the user sort them or search by case number, year or claim number. setupViews loads the
 * list once from SqlDatabase and hands it to ApprovedCaseAdapter, and the sort items reorder that
 * list in place and notify the adapter. The search panel lytDrag is toggled from the menu. A
 * search queries the local database first and falls back to CaseSearchService, after which the
 * same local query runs again.
 */
package com.ixtavex.advocateportal.activity.approvedCase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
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

public class ApprovedCaseActivity extends AppCompatActivity {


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
    @BindView(R.id.txtTitle)
    AppCompatTextView txtTitle;
    /**
     * The lytNoData empty-state view is shown when the loaded list is empty and hidden once a
     * search finds rows.
     */
    @BindView(R.id.lytNoData)
    LinearLayout lytCaseData;

    /**
     * Holds the search action item while the panel is open so it can be shown again. The cancel
     * button does nothing until this is set.
     */
    MenuItem searchMenuItem;
    ApprovedCaseAdapter adapter;

    /**
     * adapter holds this same list, also when it is empty. The sort and search paths use
     * adapter.
     */
    private ArrayList<CaseDetail> cases;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_cases);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        txtTitle.setText(getString(R.string.dashboard_closed_case));
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_search:

                // Closing the panel shows the search item again, while opening it hides the
                // clicked item and remembers it in searchMenuItem.
                if (lytDrag.getVisibility() == View.VISIBLE) {
                    lytDrag.setVisibility(View.GONE);
                    if (searchMenuItem != null)
                        searchMenuItem.setVisible(true);
                } else {
                    lytDrag.setVisibility(View.VISIBLE);
                    item.setVisible(false);
                    searchMenuItem = item;

                    if (searchMenuItem != null)
                        searchMenuItem.setVisible(false);
                }
                break;

              case R.id.sort_by_claim_num:
                //sort by claim number
                Collections.sort(cases, new Comparator() {
                    public int compare(Object o1, Object o2) {
                        Double ref1 = ((CaseDetail) o1).getClaimNo();
                        Double ref2 = ((CaseDetail) o2).getClaimNo();

                        return ref2.compareTo(ref1);
                              }
                                });
                adapter.notifyDataSetChanged();
                break;

            case R.id.sort_by_cordys:
                //sort by cordys number
                Collections.sort(cases, new Comparator() {
                    public int compare(Object o1, Object o2) {
                        Double ref1 = ((CaseDetail) o1).getCordysRefNo();
                        Double ref2 = ((CaseDetail) o2).getCordysRefNo();
                        return ref2.compareTo(ref1);
                          }
                             });
                adapter.notifyDataSetChanged();
                break;

                case R.id.sort_by_year:
                    //sort by year

                Collections.sort(cases, new Comparator() {
                    public int compare(Object o1, Object o2) {
                        String ref1 = ((CaseDetail) o1).getCaseYear();
                        String ref2 = ((CaseDetail) o2).getCaseYear();
                         return ref2.compareToIgnoreCase(ref1);
                                                          }
                                 });
                adapter.notifyDataSetChanged();
                break;
            case R.id.action_home:
                Intent intent = new Intent(this, DashboardActivity.class);
                // CLEAR_TOP removes the activities above an existing dashboard instead of stacking
                // a new dashboard on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            default:
                // Unhandled items go to the superclass, and handled ones return true below to mark
                // the event as consumed.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void setupViews() {
        cases = new ArrayList<CaseDetail>();

        fetchCases();
        cases = fetchCases();

        // fetchCases may return null. This guard swaps in an empty list so the adapter and the
        // size check below get a list.
        if (cases == null) cases = new ArrayList<CaseDetail>();
        adapter = new ApprovedCaseAdapter(this, cases);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        if (cases.size() > 0) {
            lytCaseData.setVisibility(View.GONE);

        } else {
            lytCaseData.setVisibility(View.VISIBLE);
        }

        // Clears all three search fields, closes the panel and restores the search menu item. If
        // the panel was never opened from the menu, searchMenuItem is null and the click has no
        // effect.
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
    }

    private ArrayList<CaseDetail> fetchCases() {
        // Status 2 is the same status that onSearchClick sets on its requests. The cast needs
        // findByStatus to return an ArrayList.
        return (ArrayList<CaseDetail>) SqlDatabase.getInstance().findByStatus(2);
    }


    @OnClick(R.id.btnSearch)
    public void onSearchClick() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before any check, so it closes even when the search is rejected.
        imm.hideSoftInputFromWindow(btnSearch.getWindowToken(), 0);


        final AppHelper appHelper = AppHelper.getInstance();

        // Because && short-circuits, validateSearchInputs runs only when the device is online.
        // When offline, the else-if branch shows the no-connection toast. When online with all
        // fields blank, validation shows its own toast and neither branch runs.
        if (appHelper.isNetworkConnected() && validateSearchInputs()) {

            //Build the search request
            final CaseSearchRequest request = new CaseSearchRequest();

            //Collect user name
            request.setUserName(SqlDatabase.getInstance().getActiveUserId());

            // An empty or non-numeric case number makes parseDouble throw. The exception is
            // caught, so that filter stays unset on the request and the search goes on; claim
            // number below works the same way.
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

            request.setCaseYear(edt_caseYear.getText().toString().trim());
            // Restricts the search to status 2, the status this screen lists.
            request.setCaseStatus(Double.parseDouble("2"));

            List<CaseDetail> caseDetailDetails = SqlDatabase.getInstance().searchByFilter(request);

            // A local match replaces the adapter's list and hides the empty-state view, and no
            // server request is made.
            if (caseDetailDetails != null && caseDetailDetails.size() > 0) {
                adapter.updateCases(caseDetailDetails);
                lytCaseData.setVisibility(View.GONE);
            }else{
                //Attempt server search
                new CaseSearchService(new CaseSearchService.SearchListener() {
                    @Override
                    public void onResult(boolean hasResult, String message) {
                        if(hasResult){
                            // The callback's data is not used directly. The same local filter runs
                            // again, and the list changes only if it now returns rows. If it still
                            // finds nothing, no toast appears.
                            List<CaseDetail> updatedCases = SqlDatabase.getInstance().searchByFilter(request);
                            if (updatedCases != null && updatedCases.size() > 0) {
                                adapter.updateCases(updatedCases);
                                lytCaseData.setVisibility(View.GONE);
                            }
                        }else{
                            //Show no case found message
                            Toast.makeText(ApprovedCaseActivity.this, "No cases found", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).searchCases(request);
            }

        } else if (AppHelper.getInstance().isNetworkConnected() == false) {
            Toast.makeText(ApprovedCaseActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean validateSearchInputs() {
        boolean isValidInput = false;
        // Input is valid when at least one of the three trimmed fields has text, e.g. only the
        // year "2020". If all three are blank, a toast is shown and false is returned.
        if (edt_caseNo.getText().toString().trim().isEmpty() && edt_caseYear.getText().toString().trim().isEmpty() && edt_claimNo.getText().toString().trim().isEmpty()) {
            //input is invalid
            Toast.makeText(ApprovedCaseActivity.this, "Please enter atleast one parameter to search", Toast.LENGTH_SHORT).show();

        } else isValidInput = true;

        return isValidInput;
    }
}
