/*
 * Lists the locally stored cases with status 1 and lets the user search them by case number, case
 * year or claim number. setupViews creates one PendingCaseAdapter over the cases list, and every
 * later change goes through adapter.setCases. The cancel button reloads the local list.
 * onSearchClick first filters the local database; when that finds nothing, it calls
 * CaseSearchService and, on success, runs the same local filter again. The options menu toggles
 * the search panel lytDrag, hiding the search item while the panel is open.
 */
package com.ixtavex.advocateportal.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.activity.pendingcase.PendingCaseAdapter;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseSearchRequest;
import com.ixtavex.advocateportal.api.RestInterface.request.CaseSearchService;
import com.ixtavex.advocateportal.database.SqlDatabase;
import com.ixtavex.advocateportal.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Pending cases fragment
 */

public class AdvocateCaseFragment extends Fragment {

    /**
     * Holds the menu's search item so that the cancel button can make it visible again.
     */
    MenuItem searchMenuItem;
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

    @BindView(R.id.lytCase)
    LinearLayout lytCase;

    @BindView(R.id.lytNoData)
    LinearLayout lytCaseData;
    private ArrayList<CaseDetail> cases;
    /**
     * Created at setup over cases, also when no local pending case exists, so that onSearchClick
     * and cancel can call setCases on it.
     */
    PendingCaseAdapter adapter;
    private Unbinder unbinder;

    private void setupViews() {
        cases = new ArrayList<>();
        List<CaseDetail> loadedCases = loadCases();
        adapter = new PendingCaseAdapter(getActivity(), cases);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // When rows exist, the no-data layout is hidden. When the result is null or empty, the
        // layout is shown and the list stays empty.
        if (loadedCases != null && loadedCases.size() > 0) {
            cases.addAll(loadedCases);
            lytCaseData.setVisibility(View.GONE);
        } else {
            lytCaseData.setVisibility(View.VISIBLE);
        }
        btnCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the panel restores the search item, reloads the full status 1 list to
                // replace any search result, and hides the keyboard.
                searchMenuItem.setVisible(true);
                lytDrag.setVisibility(View.GONE);
                // Load cases
                adapter.setCases(loadCases());
                hideKeyboard(view);
            }
        });
        // Tapping lytCase outside the input fields dismisses the keyboard.
        lytCase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
            }
        });
    }

    private void hideKeyboard(View view) {
        // hideSoftInputFromWindow only needs the window token, so any view attached to the window
        // works; flag 0 asks for no special hide behaviour.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private ArrayList<CaseDetail> loadCases() {
        // Status 1 is the filter for this list. The cast throws ClassCastException if findByStatus
        // returns some other List type.
        return (ArrayList<CaseDetail>) SqlDatabase.getInstance().findByStatus(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        try {
            searchMenuItem = menu.findItem(R.id.action_search);
        } catch (Exception e) {
            e.printStackTrace();
        }
        inflater.inflate(R.menu.menu_search, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case (R.id.action_search):
                // Same toggle as the cancel path: the first tap opens the panel and hides the
                // item, and a second tap closes the panel and shows the item.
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
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_advocate_case, container, false);
        unbinder = ButterKnife.bind(this, v);
        setupViews();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btnSearch)
    public void onSearchClick() {

        // Hide keyboard
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before any check, so even a rejected search closes it.
        imm.hideSoftInputFromWindow(btnSearch.getWindowToken(), 0);

        // The search runs only while the network check passes, even when the local database alone
        // could answer it.
        if (AppHelper.getInstance().isNetworkConnected()) {
            if (validateSearchInput()) {

                CaseSearchRequest request = new CaseSearchRequest();
                request.setUserName(SqlDatabase.getInstance().getActiveUserId());
                try {
                    // Each number field is parsed separately. An empty or non-numeric entry such
                    // as "12a" throws, is printed and leaves that field of the request unset, so
                    // the search still runs on the other fields.
                    request.setCaseNo(Double.parseDouble(edt_caseNo.getText().toString().trim()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    request.setClaimNo(Double.parseDouble(edt_claimNo.getText().toString().trim()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The year stays a string, and status 1.0 limits the search to the same status as
                // this list.
                request.setCaseYear(edt_caseYear.getText().toString().trim());
                request.setCaseStatus(1.0);
                // Query in local database
                List<CaseDetail> cases = SqlDatabase.getInstance().searchByFilter(request);
                // Local matches replace the shown list directly; only an empty local result
                // triggers the remote search.
                if (cases != null && cases.size() > 0) {
                    adapter.setCases(cases);
                    lytCaseData.setVisibility(View.GONE);
                } else {
                    // Query through REST API
                    new CaseSearchService(new CaseSearchService.SearchListener() {
                        @Override
                        public void onResult(boolean isSuccess, String details) {
                            // On success the same request is run against the local database again,
                            // and the list is replaced only if that finds rows. On failure a toast
                            // reports that no cases were found.
                            if (isSuccess) {
                                // The callback can capture request because the variable is never
                                // reassigned.
                                List<CaseDetail> updatedCases = SqlDatabase.getInstance().searchByFilter(request);
                                if (updatedCases != null && updatedCases.size() > 0) {
                                    adapter.setCases(updatedCases);
                                    lytCaseData.setVisibility(View.GONE);
                                }
                            } else {
                                Toast.makeText(getActivity(), "No cases found", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).searchCases(request);

                }
            }
        } else {
            if (!AppHelper.getInstance().isNetworkConnected()) {
                Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private boolean validateSearchInput() {
        boolean isValid = false;
        // The input is valid when at least one of the three trimmed fields is non-empty. For
        // example, only a claim number filled passes, while three blank fields show a toast and
        // return false.
        if (edt_caseNo.getText().toString().trim().isEmpty() && edt_caseYear.getText().toString().trim().isEmpty() && edt_claimNo.getText().toString().trim().isEmpty()) {
            Toast.makeText(getActivity(), "Please enter atleast one parameter to search", Toast.LENGTH_SHORT).show();
        } else {
            isValid = true;
        }
        return isValid;
    }
}
