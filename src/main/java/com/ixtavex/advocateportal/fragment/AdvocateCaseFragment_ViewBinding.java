/*
 * Connects AdvocateCaseFragment's fields to its layout's views and routes taps on the search
 * button to onSearchClick. The constructor looks up each required id in the source view and casts
 * the result to the field's type. unbind nulls every field and removes the click listener, so the
 * binding no longer references the fragment or its views. unbind may be called only once per
 * binding.
 */
package com.ixtavex.advocateportal.fragment;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavex.advocateportal.R;

public class AdvocateCaseFragment_ViewBinding implements Unbinder {
    private AdvocateCaseFragment target;

    /**
     * Kept so that unbind can detach the click listener from the search button.
     */
    private View viewSearch;

    public AdvocateCaseFragment_ViewBinding(final AdvocateCaseFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pending_cases, "field 'recyclerView'", RecyclerView.class);
        target.lytDrag = Utils.findRequiredViewAsType(source, R.id.lytDrag, "field 'lytDrag'", LinearLayout.class);
        View view;
        // The search button is looked up once and serves both as the btnSearch field and as the
        // click target.
        view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onSearchClick'");
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", AppCompatButton.class);
        viewSearch = view;
        // DebouncingOnClickListener collapses rapid repeated taps into a single onSearchClick
        // call, so a quick double tap starts one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });
        target.btnCancelSearch = Utils.findRequiredViewAsType(source, R.id.btncancelSearch, "field 'btnCancelSearch'", AppCompatButton.class);
        target.edt_caseNo = Utils.findRequiredViewAsType(source, R.id.edt_caseNo, "field 'edt_caseNo'", AppCompatEditText.class);
        target.edt_caseYear = Utils.findRequiredViewAsType(source, R.id.edt_caseYear, "field 'edt_caseYear'", AppCompatEditText.class);
        target.edt_claimNo = Utils.findRequiredViewAsType(source, R.id.edt_calimNo, "field 'edt_claimNo'", AppCompatEditText.class);
        target.lytCase = Utils.findRequiredViewAsType(source, R.id.lytCase, "field 'lytCase'", LinearLayout.class);
        target.lytCaseData = Utils.findRequiredViewAsType(source, R.id.lytNoData, "field 'lytCaseData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AdvocateCaseFragment target = this.target;
        // Nulling target first makes a repeated unbind fail fast with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.lytDrag = null;
        target.btnSearch = null;
        target.btnCancelSearch = null;
        target.edt_caseNo = null;
        target.edt_caseYear = null;
        target.edt_claimNo = null;
        target.lytCase = null;
        target.lytCaseData = null;

        // Removing the listener drops the reference to the fragment that the anonymous listener
        // held through the button.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
