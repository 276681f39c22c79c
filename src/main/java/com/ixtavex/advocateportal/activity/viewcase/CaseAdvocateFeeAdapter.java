/*
 * Shows advocate fee payments in a RecyclerView using the document item layout. Each row puts the
 * payee name, advocate name, payment amount and formatted payment date into its four text views.
 * Tapping a row opens a dialog filled with the full fee details of that payment. Holders get their
 * views through ButterKnife.
 */
package com.ixtavex.advocateportal.activity.viewcase;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.api.RestInterface.model.AdvocateFeePayment;
import com.ixtavex.advocateportal.util.AppHelper;

import java.util.ArrayList;

public class CaseAdvocateFeeAdapter extends RecyclerView.Adapter<CaseAdvocateFeeAdapter.ViewHolder>{

    /**
     * Used as passed. getItemCount reads its size on each call, so changes to the list only appear
     * after a notify call on the adapter.
     */
    private ArrayList<AdvocateFeePayment> fees;
    /**
     * Used only to build the detail dialog, so it must be a context that can show a dialog.
     */
    private Context context;



    public CaseAdvocateFeeAdapter(Context context, ArrayList<AdvocateFeePayment> fees) {

        this.context = context;
        this.fees = fees;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated from the parent's context with attachToRoot false, because the RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_item_layout, parent, false);

        return new ViewHolder(view);

    }

    /**
     * Builds a dialog for one fee. It can be closed with back or the close icon but not by
     * touching outside it. Each value becomes text by concatenation with an empty string, so a
     * null field shows as the word null instead of throwing.
     */
    private void showFeeDialog(AdvocateFeePayment fee) {
        final Dialog dialog = new ProgressDialog(context);
        // The window feature has to be requested before the dialog is shown and its content is
        // added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // Setting the content after show replaces the layout the dialog built when it was shown,
        // so the lookups below find views in the fee layout.
        dialog.setContentView(R.layout.advocate_fee_info_layout);
        TextView titleView = dialog.findViewById(R.id.textView_Title);
        titleView.setText("Advocate Fee Details");
        ImageView closeButton = dialog.findViewById(R.id.imageView_Close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        AppCompatTextView advocateName = dialog.findViewById(R.id.advocate_tv_advocate_name);
        AppCompatTextView jobAssigned = dialog.findViewById(R.id.advocate_tv_job_assigned);
        AppCompatTextView proFee = dialog.findViewById(R.id.advocate_tv_professional_fee);
        AppCompatTextView addtionalFee = dialog.findViewById(R.id.advocate_tv_additional_fee);
        AppCompatTextView incentiveAmt = dialog.findViewById(R.id.advocate_tv_incentive_amt);
        AppCompatTextView incentiveNumber = dialog.findViewById(R.id.advocate_tv_incentive_number);
        AppCompatTextView incentiveDate = dialog.findViewById(R.id.advocate_tv_incentive_date);
        AppCompatTextView gstNotApplic = dialog.findViewById(R.id.advocate_tv_gstNotApplicable);
        AppCompatTextView gstPercent = dialog.findViewById(R.id.advocate_tv_gstpercent);
        AppCompatTextView gstAmt = dialog.findViewById(R.id.advocate_tv_gst_amt);
        AppCompatTextView serviceTax = dialog.findViewById(R.id.advocate_tv_service_tax);
        AppCompatTextView tdsPercent = dialog.findViewById(R.id.advocate_tv_tds_percent);
        AppCompatTextView tdsAmt = dialog.findViewById(R.id.advocate_tv_tds_amt);
        AppCompatTextView amtAfrTdsDed = dialog.findViewById(R.id.advocate_tv_totla_after_tds_deduction);
        AppCompatTextView onAccountPaid = dialog.findViewById(R.id.advocate_tv_on_account_paid);
        AppCompatTextView payableAmt = dialog.findViewById(R.id.advocate_tv_payable_amt);
        AppCompatTextView total = dialog.findViewById(R.id.advocate_tv_total);
        AppCompatTextView payName = dialog.findViewById(R.id.advocate_tv_payee_name);
        AppCompatTextView payMode = dialog.findViewById(R.id.advocate_tv_payment_mode);
        AppCompatTextView instNo = dialog.findViewById(R.id.advocate_tv_inst_no);
        AppCompatTextView payDate = dialog.findViewById(R.id.advocate_tv_payment_date);
        AppCompatTextView payAmt = dialog.findViewById(R.id.advocate_tv_payment_amt);
        advocateName.setText(""+fee.getAdvocateName());
        addtionalFee.setText(""+fee.getAdditionalProFee());
        incentiveAmt.setText(""+fee.getIncentiveAmount());
        incentiveNumber.setText(""+fee.getInstNumber());
        // The invoice date is turned into a string first and then formatted by AppHelper, as is
        // the payment date below.
        incentiveDate.setText(AppHelper.getInstance().formatDate(""+fee.getInvoiceDate()));
        gstNotApplic.setText(""+fee.getGstna());
        gstPercent.setText(""+fee.getGstPercent());
        gstAmt.setText(""+fee.getGstAmt());
        instNo.setText(""+fee.getInstNumber());
        jobAssigned.setText(""+fee.getJobAssigned());
        onAccountPaid.setText(""+fee.getJobAssigned());
        payableAmt.setText(""+fee.getPayableAmt());
        payName.setText(""+fee.getPayeeName());
        payAmt.setText(""+fee.getPaymentAmt());
        payDate.setText(AppHelper.getInstance().formatDate(""+fee.getPaymentDate()));
        payMode.setText(""+fee.getPaymentMode());
        proFee.setText(""+fee.getProfessionalFee());
        serviceTax.setText(""+fee.getGstna());
        tdsPercent.setText(""+fee.getTdsPercent());
        tdsAmt.setText(""+fee.getTdsAmt());
        total.setText(""+fee.getTotal());
        amtAfrTdsDed.setText(""+fee.getAmtAfterTdsDeduction());
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // Reads the fee at this position from the list for each field. The amount goes through
        // string concatenation so that setText always receives text.
        viewHolder.txtFileName.setText(fees.get(position).getPayeeName());
        viewHolder.txtDocumentType.setText(fees.get(position).getAdvocateName());
        viewHolder.txtUploadedBy.setText(fees.get(position).getPaymentAmt() + "");
        viewHolder.txtUploadedOn.setText(AppHelper.getInstance().formatDate(fees.get(position).getPaymentDate()));
        // A listener is set on every bind, replacing the one left from the row's earlier use, and
        // it opens the dialog for the fee at the bound position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFeeDialog(fees.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return fees.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtFileName)
        AppCompatTextView txtFileName;

        @BindView(R.id.txtDocumentType)
        AppCompatTextView txtDocumentType;

        @BindView(R.id.txtUploadedBy)
        AppCompatTextView txtUploadedBy;

        @BindView(R.id.txtUploadedOn)
        AppCompatTextView txtUploadedOn;

        public ViewHolder(final View itemView) {
            super(itemView);
            // Fills the four annotated fields through the generated binding class, so they are
            // ready before onBindViewHolder runs.
            ButterKnife.bind(this, itemView);

        }
    }
}
