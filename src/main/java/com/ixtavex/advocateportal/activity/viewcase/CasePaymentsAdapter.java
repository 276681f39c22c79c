/*
 * Lists the payments on a case with payee name, payee type, total payable and payment date, and
 * opens a dialog with eleven payment fields when a row is tapped. Rows are created and bound
 * through inflateViewHolder and bindViewHolder on the shared document row layout. That is why the
 * holder's text views keep document names while holding payment values here. A tap hands the
 * payment at the bound position to showPaymentInfo, which builds its dialog from the constructor's
 * context.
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
import com.ixtavex.advocateportal.api.RestInterface.model.PaymentDetail;
import com.ixtavex.advocateportal.util.AppHelper;

import java.util.ArrayList;

public class CasePaymentsAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Kept, not copied; getItemCount, binds and taps all read this same list.
     */
    private ArrayList<PaymentDetail> payments;

    public CasePaymentsAdapter(Context context, ArrayList<PaymentDetail> payments){
        this.context = context;
        this.payments = payments;

    }

    private void showPaymentInfo(PaymentDetail paymentDetail) {

        // requestWindowFeature must come before content is set; the payment layout set after
        // show() supplies every view found below.
        final Dialog dialog = new ProgressDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setCancelable(true);
        // Back closes the dialog, a touch outside does not; the close icon below also dismisses
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.payment_info_layout);

        ((TextView) dialog.findViewById(R.id.textView_Title)).setText("Payments");
        ((ImageView) dialog.findViewById(R.id.imageView_Close)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        AppCompatTextView tvPayeeName = dialog.findViewById(R.id.claim_payments_tv_payee_name);
        AppCompatTextView tvPayableAmt = dialog.findViewById(R.id.claim_payments_tv_payable_amt);
        AppCompatTextView tvInterestAmt = dialog.findViewById(R.id.claim_payments_tv_interest_amt);
        AppCompatTextView tvCourtCost = dialog.findViewById(R.id.claim_payments_tv_court_cost);
        AppCompatTextView tvTdsPercent = dialog.findViewById(R.id.claim_payments_tv_tds_percent);
        AppCompatTextView tvTdsAmt = dialog.findViewById(R.id.claim_payments_tv_tds_amt);
        AppCompatTextView tvTotalPayable = dialog.findViewById(R.id.claim_payments_tv_totla_payable);
        AppCompatTextView tvPaymentMode = dialog.findViewById(R.id.claim_payments_tv_payment_mode);
        AppCompatTextView tvInstNumber = dialog.findViewById(R.id.claim_payments_tv_inst_no);
        AppCompatTextView tvPaymentDate = dialog.findViewById(R.id.claim_payments_tv_payment_date);
        AppCompatTextView tvPaymentAmt = dialog.findViewById(R.id.claim_payments_tv_payment_amt);


        // Payee name and instrument number are passed as returned. The other fields go through ""
        // +, so any null reference among them shows as the text null.
        tvPayeeName.setText(paymentDetail.getPayeeName());
        tvCourtCost.setText("" + paymentDetail.getCourtCost());
        // A payment without an instrument number (cash, say) leaves the field empty.
        tvInstNumber.setText(paymentDetail.getInstNumber());
        tvInterestAmt.setText("" + paymentDetail.getInterestAmt());
        tvPayableAmt.setText("" + paymentDetail.getPayableAmt());
        tvPaymentAmt.setText("" + paymentDetail.getPaymentAmt());
        // The payment date is turned into text before formatDate, so a missing date reaches it as
        // the string null.
        tvPaymentDate.setText(AppHelper.getInstance().formatDate("" + paymentDetail.getPaymentDate()));
        tvPaymentMode.setText("" + paymentDetail.getPaymentMode());
        tvTdsPercent.setText("" + paymentDetail.getTdsPercent());
        tvTdsAmt.setText("" + paymentDetail.getTdsAmt());
        tvTotalPayable.setText("" + paymentDetail.getTotalPayable());



    }

    /**
     * viewType is ignored; every payment row uses the document item layout.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.document_item_layout, parent, false);
        return new ViewHolder(rowView);
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {

        // The row's four slots carry payee name, payee type, total payable and payment date, in
        // that order.
        holder.txtFileName.setText(payments.get(position).getPayeeName());
        holder.txtDocumentType.setText(payments.get(position).getPayeeType());
        holder.txtUploadedBy.setText("" + payments.get(position).getTotalPayable());
        // Here the date goes to formatDate as returned, without the "" + used in the dialog.
        holder.txtUploadedOn.setText(AppHelper.getInstance().formatDate(payments.get(position).getPaymentDate()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // position is fixed at bind time; the payment is read from the list when the row is
               // tapped.
               showPaymentInfo(payments.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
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

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from the row view; they are null before this.
            ButterKnife.bind(this, itemView);
        }
    }
}
