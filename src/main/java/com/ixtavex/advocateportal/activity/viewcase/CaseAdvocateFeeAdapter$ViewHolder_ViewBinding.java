/*
 * ButterKnife binding for the fee adapter's row holder. The constructor looks up four required
 * text views in the row and assigns them to the holder's fields, and unbind sets them back to
 * null. Each lookup fails with the named field in its message if the view is missing or has
 * another type.
 */
package com.ixtavex.advocateportal.activity.viewcase;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavex.advocateportal.R;

public class CaseAdvocateFeeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CaseAdvocateFeeAdapter.ViewHolder target;

    public CaseAdvocateFeeAdapter$ViewHolder_ViewBinding(CaseAdvocateFeeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txtFileName = Utils.findRequiredViewAsType(source, R.id.txtFileName, "field 'txtFileName'", AppCompatTextView.class);
        target.txtDocumentType = Utils.findRequiredViewAsType(source, R.id.txtDocumentType, "field 'txtDocumentType'", AppCompatTextView.class);
        target.txtUploadedBy = Utils.findRequiredViewAsType(source, R.id.txtUploadedBy, "field 'txtUploadedBy'", AppCompatTextView.class);
        target.txtUploadedOn = Utils.findRequiredViewAsType(source, R.id.txtUploadedOn, "field 'txtUploadedOn'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        CaseAdvocateFeeAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtFileName = null;
        target.txtDocumentType = null;
        target.txtUploadedBy = null;
        target.txtUploadedOn = null;
    }
}
