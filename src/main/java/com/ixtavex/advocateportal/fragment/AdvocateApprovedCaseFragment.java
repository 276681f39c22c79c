/*
 * Lists the cases stored locally with status 2 and offers a search panel toggled from the options
 * menu. onCreateView binds the views with ButterKnife and then calls setupViews. setupViews
 * queries SqlDatabase and installs an ApprovedCaseAdapter when rows exist; otherwise it shows
 * lytCaseData instead. The search menu item and the lytDrag panel swap visibility: opening the
 * panel hides the item and remembers it in searchMenuItem, and closing the panel, from the menu or
 * the cancel button, shows the item again. onDestroyView releases the bindings.
 */
package com.ixtavex.advocateportal.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.activity.approvedCase.ApprovedCaseAdapter;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.database.SqlDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Approved cases fragment
 */

public class AdvocateApprovedCaseFragment extends Fragment {

    /**
     * Set only when the search panel is opened from the menu, and null until then.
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
    @BindView(R.id.lytCase)
    LinearLayout lytCaseData;

    private ArrayList<CaseDetail> cases;
    private Unbinder unbinder;

    private void setupViews() {
        cases = new ArrayList<>();
        List<CaseDetail> loadedCases = loadCases();
        if (loadedCases != null && loadedCases.size() > 0) {
            // loadCases runs once for the emptiness check and again here, so the adapter receives
            // the result of a second query.
            ApprovedCaseAdapter adapter = new ApprovedCaseAdapter(getActivity(), loadCases());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
            lytCaseData.setVisibility(View.GONE);
        } else {
            lytCaseData.setVisibility(View.VISIBLE);
        }
        btnCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchMenuItem.setVisible(true);
                lytDrag.setVisibility(View.GONE);
            }
        });
    }

    private ArrayList<CaseDetail> loadCases() {
        // Status 2 is the filter for this list. The cast throws ClassCastException if findByStatus
        // returns some other List type.
        return (ArrayList<CaseDetail>) SqlDatabase.getInstance().findByStatus(2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case (R.id.action_search):
                // If the panel is visible, a tap closes it and restores the item. Otherwise the
                // tap opens the panel, hides the item and keeps it in searchMenuItem for the
                // cancel button.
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
                // Other items go to the default handling; a handled search tap returns true to
                // consume the click.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_advocate_case, container, false);
        // Binding must precede setupViews, because setupViews dereferences the bound fields. The
        // returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        setupViews();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view hierarchy is torn down; a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
