/*
 * Wires FeeHistoryActivity's view fields to the views in its layout and routes search button taps
 * to onSearchClick. ButterKnife.bind(this) in the activity builds this object with the activity's
 * window view as source; unbind later clears every field and detaches the button listener, after
 * which a second unbind throws.
 */
package com.ixtavex.advocateportal.activity.fee_history;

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

public class FeeHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private FeeHistoryActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View searchButtonView;

  public FeeHistoryActivity_ViewBinding(final FeeHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so layout
    // changes surface when the activity is created.
    target.listFeeHistory = Utils.findRequiredViewAsType(source, R.id.listFeeHistory, "field 'listFeeHistory'", RecyclerView.class);
    target.lytDrag = Utils.findRequiredViewAsType(source, R.id.lytDrag, "field 'lytDrag'", LinearLayout.class);
    // The button is found once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onSearchClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", AppCompatButton.class);
    searchButtonView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
    target.edt_caseNo = Utils.findRequiredViewAsType(source, R.id.edt_caseNo, "field 'edt_caseNo'", AppCompatEditText.class);
    target.edt_caseYear = Utils.findRequiredViewAsType(source, R.id.edt_caseYear, "field 'edt_caseYear'", AppCompatEditText.class);
    target.edt_claimNo = Utils.findRequiredViewAsType(source, R.id.edt_calimNo, "field 'edt_claimNo'", AppCompatEditText.class);
    target.btnCancelSearch = Utils.findRequiredViewAsType(source, R.id.btncancelSearch, "field 'btnCancelSearch'", AppCompatButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lytCaseData = Utils.findRequiredViewAsType(source, R.id.lytNoData, "field 'lytCaseData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FeeHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFeeHistory = null;
    target.lytDrag = null;
    target.btnSearch = null;
    target.edt_caseNo = null;
    target.edt_caseYear = null;
    target.edt_claimNo = null;
    target.btnCancelSearch = null;
    target.toolbar = null;
    target.lytCaseData = null;

    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
