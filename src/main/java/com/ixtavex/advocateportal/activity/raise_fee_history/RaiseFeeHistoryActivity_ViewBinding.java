/*
 * Binds the fee screen's views to RaiseFeeHistoryActivity and wires five buttons to its click
 * handlers, in the form of ButterKnife's generated bindings. The constructor looks up three fields
 * and five buttons in the source view. It keeps each button so that unbind can later detach its
 * listener. unbind clears the activity's field references and the listeners and may run only once.
 */
package com.ixtavex.advocateportal.activity.raise_fee_history;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavex.advocateportal.R;

public class RaiseFeeHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the binding as already released.
     */
    private RaiseFeeHistoryActivity target;

    private View viewCaseButton;
    private View caseHistoryButton;
    private View updateCaseButton;
    private View raiseFeeButton;
    private View homeButton;

    public RaiseFeeHistoryActivity_ViewBinding(final RaiseFeeHistoryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has another type, so a layout mismatch fails at bind time.
        target.edt_StdProfessionalFee = Utils.findRequiredViewAsType(source, R.id.edt_feeRequest_StdPrenlFee, "field 'edt_StdProfessionalFee'", EditText.class);
        target.edt_AdditionalProfessionalFee = Utils.findRequiredViewAsType(source, R.id.edt_feeRequest_addtionalPrenlFee, "field 'edt_AdditionalProfessionalFee'", EditText.class);
        target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_claim_no, "field 'tv_header'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_updateCase_ViewCase, "method 'onClickViewCase'");
        viewCaseButton = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs its next
        // message, so a quick double tap, for example on the submit button, fires the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewCase();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_updateCase_CaseHistotry, "method 'onClickCaseHistory'");
        caseHistoryButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCaseHistory();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_updateCase_UpdateCase, "method 'onClickUpdateCase'");
        updateCaseButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUpdateCase();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_RaiseFeeRequest, "method 'onSubmitClick'");
        raiseFeeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnHome, "method 'onHomeClick'");
        homeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHomeClick();
            }
        });
    }

    @Override
    public void unbind() {
        RaiseFeeHistoryActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edt_StdProfessionalFee = null;
        target.edt_AdditionalProfessionalFee = null;
        target.tv_header = null;

        // Removing the listeners drops the anonymous classes that hold the activity through
        // target.
        viewCaseButton.setOnClickListener(null);
        viewCaseButton = null;
        caseHistoryButton.setOnClickListener(null);
        caseHistoryButton = null;
        updateCaseButton.setOnClickListener(null);
        updateCaseButton = null;
        raiseFeeButton.setOnClickListener(null);
        raiseFeeButton = null;
        homeButton.setOnClickListener(null);
        homeButton = null;
    }
}
