/*
 * Fills the nine text view fields of a FeeHistoryAdapter.ViewHolder from a row view and clears
 * them again on unbind. ButterKnife.bind(this, itemView) in the holder's constructor creates it,
 * and the $ in the name matches the nested holder class. No listeners are set, so unbind only
 * nulls fields.
 */
package com.ixtavex.advocateportal.activity.fee_history;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavex.advocateportal.R;

public class FeeHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws IllegalStateException.
   */
  private FeeHistoryAdapter.ViewHolder target;

  public FeeHistoryAdapter$ViewHolder_ViewBinding(FeeHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds another view type there, so a
    // changed layout fails when a holder is created.
    target.txtCaseNO = Utils.findRequiredViewAsType(source, R.id.fee_history_tv_case_no, "field 'txtCaseNO'", AppCompatTextView.class);
    target.txtCaseYear = Utils.findRequiredViewAsType(source, R.id.fee_history_tv_case_year, "field 'txtCaseYear'", AppCompatTextView.class);
    target.txtClaimNo = Utils.findRequiredViewAsType(source, R.id.fee_history_tv_claim_no, "field 'txtClaimNo'", AppCompatTextView.class);
    target.txtCardysRefNo = Utils.findRequiredViewAsType(source, R.id.fee_history_tv_cordys_ref_no, "field 'txtCardysRefNo'", AppCompatTextView.class);
    target.txtPaymentMode = Utils.findRequiredViewAsType(source, R.id.fee_history_tv_payment_mode, "field 'txtPaymentMode'", AppCompatTextView.class);
    target.txtPaymentRaisedOn = Utils.findRequiredViewAsType(source, R.id.fee_history_tv_payment_raised_on, "field 'txtPaymentRaisedOn'", AppCompatTextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.fee_history_tv_amount, "field 'txtAmount'", AppCompatTextView.class);
    target.txtFeeStatus = Utils.findRequiredViewAsType(source, R.id.fee_history_tv_fee_status, "field 'txtFeeStatus'", AppCompatTextView.class);
    target.claimTitle = Utils.findRequiredViewAsType(source, R.id.tv_claim_title, "field 'claimTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FeeHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCaseNO = null;
    target.txtCaseYear = null;
    target.txtClaimNo = null;
    target.txtCardysRefNo = null;
    target.txtPaymentMode = null;
    target.txtPaymentRaisedOn = null;
    target.txtAmount = null;
    target.txtFeeStatus = null;
    target.claimTitle = null;
  }
}
