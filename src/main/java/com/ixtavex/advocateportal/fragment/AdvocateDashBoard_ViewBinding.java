/*
 * Connects AdvocateDashBoard to its inflated layout: the constructor looks up the search field and
 * four cards by id, stores the field into the fragment and routes each card's clicks to the
 * matching fragment handler, keeping the card views so unbind can detach them. unbind may run only
 * once; it clears the fragment's field and every listener.
 */
package com.ixtavex.advocateportal.fragment;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavex.advocateportal.R;

public class AdvocateDashBoard_ViewBinding implements Unbinder {
  private AdvocateDashBoard target;

  private View pendingCasesView;

  private View approvedCaseView;

  private View feeHistoryView;

  private View calenderView;

  public AdvocateDashBoard_ViewBinding(final AdvocateDashBoard target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail with the quoted description when the id is
    // absent from the given view, so each id must exist in the fragment's layout.
    target.edtSearchCase = Utils.findRequiredViewAsType(source, R.id.edtSearchCase, "field 'edtSearchCase'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.cv_pending_cases, "method 'onClickPendingCases'");
    pendingCasesView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPendingCases();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_approved_case, "method 'onClickApprovedCases'");
    approvedCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickApprovedCases();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_fee_history, "method 'onClickFeeHistory'");
    feeHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFeeHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytCalender, "method 'onClickCalender'");
    calenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCalender();
      }
    });
  }

  @Override
  public void unbind() {
    AdvocateDashBoard target = this.target;
    // target doubles as the bound flag: it is nulled first, so a second call throws instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearchCase = null;

    // Removing the listeners drops the views' references to the fragment held through the click
    // callbacks.
    pendingCasesView.setOnClickListener(null);
    pendingCasesView = null;
    approvedCaseView.setOnClickListener(null);
    approvedCaseView = null;
    feeHistoryView.setOnClickListener(null);
    feeHistoryView = null;
    calenderView.setOnClickListener(null);
    calenderView = null;
  }
}
