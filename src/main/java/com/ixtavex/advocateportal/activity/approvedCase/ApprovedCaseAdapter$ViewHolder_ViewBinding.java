/*
 * Connects the ten views of one approved-case row to the fields of ApprovedCaseAdapter.ViewHolder
 * and later releases them. The constructor looks up each view in the row by id and stores it on
 * the holder. unbind nulls the same fields and drops the holder, so a binding can be cleared only
 * once.
 */
package com.ixtavex.advocateportal.activity.approvedCase;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavex.advocateportal.R;

public class ApprovedCaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, and that null is what marks the binding as
   * cleared.
   */
  private ApprovedCaseAdapter.ViewHolder target;

  /**
   * Each field is assigned from Utils.findRequiredViewAsType with the row view, the view id and the field's type. Each
   * description string must name the field it is assigned to.
   */
  public ApprovedCaseAdapter$ViewHolder_ViewBinding(ApprovedCaseAdapter.ViewHolder target, View source) {
    this.target = target;

    // If the row has no view with this id, or the view is not of the given class, the lookup
    // throws and the row is never bound; the quoted field name appears in that error.
    target.popUpMenu = Utils.findRequiredViewAsType(source, R.id.pop_up_menu, "field 'popUpMenu'", AppCompatImageView.class);
    target.txtCaseNO = Utils.findRequiredViewAsType(source, R.id.txtCaseNo, "field 'txtCaseNO'", AppCompatTextView.class);
    target.txtCaseYear = Utils.findRequiredViewAsType(source, R.id.txtCaseYear, "field 'txtCaseYear'", AppCompatTextView.class);
    target.txtClaimNo = Utils.findRequiredViewAsType(source, R.id.txtClaimNo, "field 'txtClaimNo'", AppCompatTextView.class);
    target.txtCardysRefNo = Utils.findRequiredViewAsType(source, R.id.txtCardysRefNo, "field 'txtCardysRefNo'", AppCompatTextView.class);
    target.txtCaseTitle = Utils.findRequiredViewAsType(source, R.id.txtCaseTitle, "field 'txtCaseTitle'", AppCompatTextView.class);
    target.txtMactName = Utils.findRequiredViewAsType(source, R.id.txtMactName, "field 'txtMactName'", AppCompatTextView.class);
    target.txtPolicyNo = Utils.findRequiredViewAsType(source, R.id.txtPolicyNo, "field 'txtPolicyNo'", AppCompatTextView.class);
    // Ids and field names do not match here, so tv_advocateValue feeds advocateName and
    // tv_ApntDate feeds appointmenDate.
    target.advocateName = Utils.findRequiredViewAsType(source, R.id.tv_advocateValue, "field 'advocateName'", AppCompatTextView.class);
    target.appointmenDate = Utils.findRequiredViewAsType(source, R.id.tv_ApntDate, "field 'appointmenDate'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields can still be cleared after this.target is nulled.
    ApprovedCaseAdapter.ViewHolder target = this.target;
    // A second unbind finds null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popUpMenu = null;
    target.txtCaseNO = null;
    target.txtCaseYear = null;
    target.txtClaimNo = null;
    target.txtCardysRefNo = null;
    target.txtCaseTitle = null;
    target.txtMactName = null;
    target.txtPolicyNo = null;
    target.advocateName = null;
    target.appointmenDate = null;
  }
}
