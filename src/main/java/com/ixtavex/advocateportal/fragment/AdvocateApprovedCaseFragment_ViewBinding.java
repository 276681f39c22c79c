/*
 * Connects AdvocateApprovedCaseFragment's view fields to the views of its inflated layout. The
 * constructor looks up each required id in the source view and assigns the cast result to the
 * matching field, and unbind sets those fields back to null. The fragment creates this binding
 * through ButterKnife.bind in onCreateView and calls unbind from onDestroyView.
 */
package com.ixtavex.advocateportal.fragment;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavex.advocateportal.R;

public class AdvocateApprovedCaseFragment_ViewBinding implements Unbinder {
    private AdvocateApprovedCaseFragment target;

    public AdvocateApprovedCaseFragment_ViewBinding(AdvocateApprovedCaseFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, if the id is missing
        // from the layout or the view has a different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pending_cases, "field 'recyclerView'", RecyclerView.class);
        target.lytDrag = Utils.findRequiredViewAsType(source, R.id.lytDrag, "field 'lytDrag'", LinearLayout.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", AppCompatButton.class);
        target.btnCancelSearch = Utils.findRequiredViewAsType(source, R.id.btncancelSearch, "field 'btnCancelSearch'", AppCompatButton.class);
        target.lytCaseData = Utils.findRequiredViewAsType(source, R.id.lytCase, "field 'lytCaseData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AdvocateApprovedCaseFragment target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.lytDrag = null;
        target.btnSearch = null;
        target.btnCancelSearch = null;
        target.lytCaseData = null;
    }
}
