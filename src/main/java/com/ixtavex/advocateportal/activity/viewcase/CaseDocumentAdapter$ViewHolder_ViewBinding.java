/*
 * Binds the four text views of a document row holder by finding each id in the row view and
 * casting it. The constructor fills the holder's fields. Unbind nulls them and the stored target,
 * so a second unbind throws IllegalStateException.
 */
package com.ixtavex.advocateportal.activity.viewcase;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavex.advocateportal.R;

public class CaseDocumentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CaseDocumentAdapter.ViewHolder target;

  public CaseDocumentAdapter$ViewHolder_ViewBinding(CaseDocumentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or is not an AppCompatTextView, naming the
    // field in its message.
    target.txtFileName = Utils.findRequiredViewAsType(source, R.id.txtFileName, "field 'txtFileName'", AppCompatTextView.class);
    target.txtDocumentType = Utils.findRequiredViewAsType(source, R.id.txtDocumentType, "field 'txtDocumentType'", AppCompatTextView.class);
    target.txtUploadedBy = Utils.findRequiredViewAsType(source, R.id.txtUploadedBy, "field 'txtUploadedBy'", AppCompatTextView.class);
    target.txtUploadedOn = Utils.findRequiredViewAsType(source, R.id.txtUploadedOn, "field 'txtUploadedOn'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CaseDocumentAdapter.ViewHolder target = this.target;
    // The null target is what blocks a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFileName = null;
    target.txtDocumentType = null;
    target.txtUploadedBy = null;
    target.txtUploadedOn = null;
  }
}
