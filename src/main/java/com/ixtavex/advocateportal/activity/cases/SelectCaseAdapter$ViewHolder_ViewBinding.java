/*
 * Fills the six view fields of a SelectCaseAdapter.ViewHolder from a row view by id, and can later
 * null them. Each lookup throws if a view is missing or has the wrong type, so the row layout must
 * contain all six. unbind clears the holder reference first, so calling it twice throws
 * IllegalStateException.
 */
package com.ixtavex.advocateportal.activity.cases;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavex.advocateportal.R;

public class SelectCaseAdapter$ViewHolder_ViewBinding implements Unbinder {

    private SelectCaseAdapter.ViewHolder holder;

    /**
     * Writes straight into the holder's package-private fields, so this class must stay in the
     * adapter's package.
     */
    public SelectCaseAdapter$ViewHolder_ViewBinding(SelectCaseAdapter.ViewHolder target, View source) {
        this.holder = target;

        target.popUpMenu = Utils.findRequiredViewAsType(source, R.id.pop_up_menu,
                "field 'popUpMenu'", AppCompatImageView.class);
        target.txtCaseNO = Utils.findRequiredViewAsType(source, R.id.txtCaseNo,
                "field 'txtCaseNO'", AppCompatTextView.class);
        target.txtCaseYear = Utils.findRequiredViewAsType(source, R.id.txtCaseYear,
                "field 'txtCaseYear'", AppCompatTextView.class);
        target.txtClaimNo = Utils.findRequiredViewAsType(source, R.id.txtClaimNo,
                "field 'txtClaimNo'", AppCompatTextView.class);
        target.txtCaseTitle = Utils.findRequiredViewAsType(source, R.id.txtCaseTitle,
                "field 'txtCaseTitle'", AppCompatTextView.class);
        target.txtPolicyNo = Utils.findRequiredViewAsType(source, R.id.txtPolicyNo,
                "field 'txtPolicyNo'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        SelectCaseAdapter.ViewHolder target = this.holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.holder = null;

        target.popUpMenu = null;
        target.txtCaseNO = null;
        target.txtCaseYear = null;
        target.txtClaimNo = null;
        target.txtCaseTitle = null;
        target.txtPolicyNo = null;
    }
}
