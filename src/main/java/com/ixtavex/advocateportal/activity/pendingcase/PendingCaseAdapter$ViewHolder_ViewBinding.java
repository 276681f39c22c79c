/*
 * Fills a PendingCaseAdapter.ViewHolder's view fields from one inflated row, looking up each one
 * by id and expected type, and clears them again in unbind.
 */
package com.ixtavex.advocateportal.activity.pendingcase;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavex.advocateportal.R;

public class PendingCaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PendingCaseAdapter.ViewHolder target;

  public PendingCaseAdapter$ViewHolder_ViewBinding(PendingCaseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Some ids and field names differ: tv_advocateValue feeds advocateName and tv_ApntDate feeds
    // appointmenDate. A missing id, or a view of another type, makes the lookup fail with the
    // quoted field description.
    target.popUpMenu = Utils.findRequiredViewAsType(source, R.id.pop_up_menu, "field 'popUpMenu'", AppCompatImageView.class);
    target.txtCaseNO = Utils.findRequiredViewAsType(source, R.id.txtCaseNo, "field 'txtCaseNO'", AppCompatTextView.class);
    target.txtCaseYear = Utils.findRequiredViewAsType(source, R.id.txtCaseYear, "field 'txtCaseYear'", AppCompatTextView.class);
    target.txtClaimNo = Utils.findRequiredViewAsType(source, R.id.txtClaimNo, "field 'txtClaimNo'", AppCompatTextView.class);
    target.txtCardysRefNo = Utils.findRequiredViewAsType(source, R.id.txtCardysRefNo, "field 'txtCardysRefNo'", AppCompatTextView.class);
    target.txtCaseTitle = Utils.findRequiredViewAsType(source, R.id.txtCaseTitle, "field 'txtCaseTitle'", AppCompatTextView.class);
    target.txtMactName = Utils.findRequiredViewAsType(source, R.id.txtMactName, "field 'txtMactName'", AppCompatTextView.class);
    target.txtPolicyNo = Utils.findRequiredViewAsType(source, R.id.txtPolicyNo, "field 'txtPolicyNo'", AppCompatTextView.class);
    target.advocateName = Utils.findRequiredViewAsType(source, R.id.tv_advocateValue, "field 'advocateName'", AppCompatTextView.class);
    target.appointmenDate = Utils.findRequiredViewAsType(source, R.id.tv_ApntDate, "field 'appointmenDate'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets this.target be cleared first, so a second call throws; the
    // holder's fields are then nulled.
    PendingCaseAdapter.ViewHolder target = this.target;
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
