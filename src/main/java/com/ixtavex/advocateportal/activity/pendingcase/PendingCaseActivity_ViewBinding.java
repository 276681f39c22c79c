/*
 * Connects PendingCaseActivity's fields to views in its layout and sends clicks on the search
 * button to onSearchClick. The constructor looks up every view by id and type, and unbind reverses
 * that by clearing the fields and detaching the click listener. It can run only once per binding.
 */
package com.ixtavex.advocateportal.activity.pendingcase;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavex.advocateportal.R;

public class PendingCaseActivity_ViewBinding implements Unbinder {
  private PendingCaseActivity target;

  private View searchClickView;

  /**
   * Each lookup fails with the quoted description if the id is missing or the view is of another
   * type, so layout ids and field types must stay in step with the activity's annotations.
   */
  public PendingCaseActivity_ViewBinding(final PendingCaseActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pending_cases, "field 'recyclerView'", RecyclerView.class);
    target.lytDrag = Utils.findRequiredViewAsType(source, R.id.lytDrag, "field 'lytDrag'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onSearchClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", AppCompatButton.class);
    // Kept so unbind can detach the listener after the activity's fields are cleared.
    searchClickView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has cleared the
    // previous one, so a quick double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
    target.btnCancelSearch = Utils.findRequiredViewAsType(source, R.id.btncancelSearch, "field 'btnCancelSearch'", AppCompatButton.class);
    target.edt_caseNo = Utils.findRequiredViewAsType(source, R.id.edt_caseNo, "field 'edt_caseNo'", AppCompatEditText.class);
    target.edt_caseYear = Utils.findRequiredViewAsType(source, R.id.edt_caseYear, "field 'edt_caseYear'", AppCompatEditText.class);
    target.edt_claimNo = Utils.findRequiredViewAsType(source, R.id.edt_calimNo, "field 'edt_claimNo'", AppCompatEditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lytCaseData = Utils.findRequiredViewAsType(source, R.id.lytNoData, "field 'lytCaseData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PendingCaseActivity target = this.target;
    // A second unbind throws instead of clearing twice.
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
    target.lytCaseData = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
