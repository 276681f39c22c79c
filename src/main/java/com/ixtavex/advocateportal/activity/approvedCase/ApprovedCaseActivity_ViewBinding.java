/*
 * Connects ApprovedCaseActivity's fields to its views. The constructor looks up each required id
 * in source, casts the view and assigns it to the matching field, then wires btnSearch to
 * onSearchClick. unbind reverses this once by nulling the fields and detaching the click listener.
 */
package com.ixtavex.advocateportal.activity.approvedCase;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavex.advocateportal.R;

public class ApprovedCaseActivity_ViewBinding implements Unbinder {
  private ApprovedCaseActivity target;

  private View btnSearchView;

  public ApprovedCaseActivity_ViewBinding(final ApprovedCaseActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pending_cases, "field 'recyclerView'", RecyclerView.class);
    target.lytDrag = Utils.findRequiredViewAsType(source, R.id.lytDrag, "field 'lytDrag'", LinearLayout.class);
    // btnSearch is both a field and a click target, so the view is found once, cast for the field,
    // and kept in btnSearchView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onSearchClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", AppCompatButton.class);
    btnSearchView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
    target.btnCancelSearch = Utils.findRequiredViewAsType(source, R.id.btncancelSearch, "field 'btnCancelSearch'", AppCompatButton.class);
    target.edt_caseNo = Utils.findRequiredViewAsType(source, R.id.edt_caseNo, "field 'edt_caseNo'", AppCompatEditText.class);
    target.edt_caseYear = Utils.findRequiredViewAsType(source, R.id.edt_caseYear, "field 'edt_caseYear'", AppCompatEditText.class);
    // The field edt_claimNo is bound to the id edt_calimNo, so renaming either side means updating
    // the other.
    target.edt_claimNo = Utils.findRequiredViewAsType(source, R.id.edt_calimNo, "field 'edt_claimNo'", AppCompatEditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", AppCompatTextView.class);
    target.lytCaseData = Utils.findRequiredViewAsType(source, R.id.lytNoData, "field 'lytCaseData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApprovedCaseActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lytDrag = null;
    target.btnSearch = null;
    target.btnCancelSearch = null;
    target.edt_caseNo = null;
    target.edt_caseYear = null;
    target.edt_claimNo = null;
    target.toolbar = null;
    target.txtTitle = null;
    target.lytCaseData = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
