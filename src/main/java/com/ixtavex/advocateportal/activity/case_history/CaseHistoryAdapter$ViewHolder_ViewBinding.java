/*
 * Fills the seven text-view fields of one history-row ViewHolder from its inflated row view and
 * clears them again on unbind. Each lookup checks that the id exists and casts the view to
 * AppCompatTextView.
 */
package com.ixtavex.advocateportal.activity.case_history;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavex.advocateportal.R;

public class CaseHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CaseHistoryAdapter.ViewHolder target;

  /**
   * Every lookup throws if its id is absent from the row layout or the view is not an
   * AppCompatTextView. This includes the hearing-date field, which is bound from iv_hearing_date.
   */
  public CaseHistoryAdapter$ViewHolder_ViewBinding(CaseHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtCaseNO = Utils.findRequiredViewAsType(source, R.id.case_history_tv_case_no, "field 'txtCaseNO'", AppCompatTextView.class);
    target.txtCaseYear = Utils.findRequiredViewAsType(source, R.id.case_history_tv_case_year, "field 'txtCaseYear'", AppCompatTextView.class);
    target.txtClaimNo = Utils.findRequiredViewAsType(source, R.id.case_history_tv_claim_no, "field 'txtClaimNo'", AppCompatTextView.class);
    target.txtCardysRefNo = Utils.findRequiredViewAsType(source, R.id.case_history_tv_cordys_no, "field 'txtCardysRefNo'", AppCompatTextView.class);
    target.txtHearingDate = Utils.findRequiredViewAsType(source, R.id.iv_hearing_date, "field 'txtHearingDate'", AppCompatTextView.class);
    target.txtClaimSpNo = Utils.findRequiredViewAsType(source, R.id.case_history_tv_claimspno, "field 'txtClaimSpNo'", AppCompatTextView.class);
    target.txtRemarks = Utils.findRequiredViewAsType(source, R.id.case_history_tv_remarks, "field 'txtRemarks'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CaseHistoryAdapter.ViewHolder target = this.target;
    // A second call to unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCaseNO = null;
    target.txtCaseYear = null;
    target.txtClaimNo = null;
    target.txtCardysRefNo = null;
    target.txtHearingDate = null;
    target.txtClaimSpNo = null;
    target.txtRemarks = null;
  }
}
