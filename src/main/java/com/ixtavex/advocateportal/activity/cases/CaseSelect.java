/*
 * Lists the active user's locally stored cases and lets the user narrow them with a search panel.
 * onCreate binds the views and loads every case for the user from the local database into a
 * SelectCaseAdapter. When the screen is started with a "DATA" extra, that text goes into the
 * case-number box and a search runs at once. The search button builds a request from case number,
 * claim number and year and queries the local database first. Only when that finds nothing does it
 * ask CaseSearchService, and on success it queries the local database again.
 */
package com.ixtavex.advocateportal.activity.cases;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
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
import java.util.List;

public class CaseSelect extends AppCompatActivity implements SearchView.OnQueryTextListener {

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

    private RecyclerView recyclerView;

    private SelectCaseAdapter adapter;

    /**
     * The remembered search icon; it stays null until the icon is first tapped.
     */
    MenuItem searchMenuItem;

    /**
     * This list is never null after onCreate, and the adapter keeps this same list object, so the
     * adapter's setCases refills it too.
     */
    private List<CaseDetail> cases;

    /**
     * Returns, in their order, the cases whose case-number text or year contains the lower-cased
     * query; for example, the query "21" keeps a case of year 2021. An empty query keeps every
     * case, because every string contains the empty string.
     */
    private List<CaseDetail> filterCases(List<CaseDetail> originalCases, String query){

        query = query.toLowerCase();

        List<CaseDetail> filteredModeList = new ArrayList<>();
        for (CaseDetail model : originalCases) {
            String caseNo = model.getCaseNo().toString();
            String caseYear = model.getCaseYear();
            if ((caseNo.contains(query)) || (caseYear.contains(query))) {
                filteredModeList.add(model);
            }
        }
        return filteredModeList;
    }

    /**
     * True when any of case number, year or claim number has non-blank text, so whitespace alone
     * counts as empty; when all three are blank it shows a toast and returns false.
     */
    private boolean hasSearchInput() {

        boolean hasInput = false;
        if(!edt_caseNo.getText().toString().trim().isEmpty() || !edt_caseYear.getText().toString().trim()
                .isEmpty() || !edt_claimNo.getText().toString().trim().isEmpty())
            hasInput = true;
        else
            Toast.makeText(this,"Please enter atleast one parameter to search",Toast.LENGTH_SHORT).show();
        return hasInput;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_select);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        recyclerView = findViewById(R.id.select_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        // A null result becomes an empty list, so the adapter always has a list to hold.
        cases = SqlDatabase.getInstance().findAllByUser();
        if(cases==null)
            cases = new ArrayList<>();
        adapter = new SelectCaseAdapter(this, (ArrayList) cases);
        recyclerView.setAdapter(adapter);

        // Cancel acts only after the search icon has been tapped once, since searchMenuItem is set
        // there; it then restores the icon, hides the panel and reloads every case for the user.
        btnCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(searchMenuItem!=null) {
                    searchMenuItem.setVisible(true);
                    lytDrag.setVisibility(View.GONE);
                    adapter.setCases(SqlDatabase.getInstance().findAllByUser());
                }
            }
        });
        // The views must already be bound here, which ButterKnife.bind above ensures. Any
        // exception from this search is printed and swallowed, so the screen still opens.
        if (getIntent().hasExtra("DATA")) {
            edt_caseNo.setText(getIntent().getStringExtra("DATA"));
            try {
                CaseSelect.this.onSearchClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean handled;
        // Home clears the activities above the dashboard and opens it; unknown items go to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.action_home:
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                handled = true;
                break;
            case R.id.action_search:
                // The icon toggles the search panel and is hidden while the panel shows, and it
                // is remembered so cancel can show it again.
                if (this.lytDrag.getVisibility() == View.VISIBLE){
                    this.lytDrag.setVisibility(View.GONE);
                    if(searchMenuItem!=null)
                        searchMenuItem.setVisible(true);
                }else {
                    this.lytDrag.setVisibility(View.VISIBLE);
                    item.setVisible(false);
                    searchMenuItem = item;
                    if(searchMenuItem!=null)
                        searchMenuItem.setVisible(false);
                }
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Returning false leaves the submit to the SearchView's default handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Called on each change of the query text; it shows the entries of cases that match newText
     * and reports the event as handled.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        List<CaseDetail> filteredModelList = filterCases(cases, newText);
        adapter.setCases(filteredModelList);
        return true;
    }

    /**
     * Because of the &&, hasSearchInput and its toast run only when the network is connected. With
     * no network, only the connection toast appears; with a network but empty fields, only the
     * input toast appears.
     */
    @OnClick(R.id.btnSearch)
    public void onSearchClick() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(btnSearch.getWindowToken(),0);
        if(AppHelper.getInstance().isNetworkConnected() && hasSearchInput()) {
            CaseSearchRequest searchRequest = new CaseSearchRequest();
            searchRequest.setUserName(SqlDatabase.getInstance().getActiveUserId());
            // Case and claim numbers are parsed as doubles. Text such as "12a" throws
            // NumberFormatException, which is printed, and that setter is then skipped, so the
            // field is left as the new request had it.
            try {
                searchRequest.setCaseNo(Double.parseDouble(edt_caseNo.getText().toString().trim()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                searchRequest.setClaimNo(Double.parseDouble(edt_claimNo.getText().toString().trim()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            searchRequest.setCaseYear(edt_caseYear.getText().toString().trim());
            // Status is always requested as 1.
            searchRequest.setCaseStatus(1d);
            // Local results win: the remote service is called only when the local database returns
            // null or an empty list.
            List<CaseDetail> caseDetails = SqlDatabase.getInstance().searchByFilter(searchRequest);
            if(caseDetails!=null && caseDetails.size()>0)
                adapter.setCases(caseDetails);
            else
                new CaseSearchService(new CaseSearchService.SearchListener() {
                    @Override
                    public void onResult(boolean success, String message) {
                        if(success) {
                            List<CaseDetail> caseDetails = SqlDatabase.getInstance().searchByFilter(searchRequest);
                            if(caseDetails!=null && caseDetails.size()>0)
                                adapter.setCases(caseDetails);
                        }else
                            Toast.makeText(CaseSelect.this,"No cases found",Toast.LENGTH_SHORT).show();
                    }
                }).searchCases(searchRequest);
        }else if(!AppHelper.getInstance().isNetworkConnected())
            Toast.makeText(this,"No Internet Connection",Toast.LENGTH_SHORT).show();
    }
}
