/*
 * Sets CaseSelect's annotated fields to views found in a source view and routes search-button
 * clicks to onSearchClick; unbind reverses this. The constructor must run before the activity
 * touches those fields, and unbind may run only once.
 */
package com.ixtavex.advocateportal.activity.cases;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavex.advocateportal.R;

public class CaseSelect_ViewBinding implements Unbinder {

    private CaseSelect target;

    private View searchButtonView;

    /**
     * Each lookup throws if its id is missing or the view has a different type, so the layout must
     * hold all seven views.
     */
    public CaseSelect_ViewBinding(CaseSelect target, View source) {
        this.target = target;

        target.lytDrag = Utils.findRequiredViewAsType(source, R.id.lytDrag, "field 'lytDrag'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onSearchClick'");
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", AppCompatButton.class);
        // The button is kept so that unbind can remove its click listener.
        searchButtonView = view;
        // The debouncing listener drops further clicks until the previous one has been handled on
        // the main thread, so a quick double tap starts one search.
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
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    }

    /**
     * A second call throws IllegalStateException, because target is cleared before the fields are
     * nulled.
     */
    @Override
    public void unbind() {
        CaseSelect target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.lytDrag = null;
        target.btnSearch = null;
        target.btnCancelSearch = null;
        target.edt_caseNo = null;
        target.edt_caseYear = null;
        target.edt_claimNo = null;
        target.toolbar = null;

        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
    }
}
