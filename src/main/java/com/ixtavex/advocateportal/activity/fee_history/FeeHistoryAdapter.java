/*
 * Turns a list of FeeRecord objects into rows of the fee history list, one row per record.
 * FeeHistoryActivity creates a new adapter for each result, and the list is held as passed in, so
 * getItemCount follows its current size. Each holder inflates its own row, and its fields are
 * filled by ButterKnife through FeeHistoryAdapter$ViewHolder_ViewBinding.
 */
package com.ixtavex.advocateportal.activity.fee_history;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.api.RestInterface.model.FeeRecord;
import com.ixtavex.advocateportal.util.AppHelper;

import java.util.ArrayList;

public class FeeHistoryAdapter extends RecyclerView.Adapter<FeeHistoryAdapter.ViewHolder> {
    private ArrayList<FeeRecord> feeHistoryItems;
    private Context context;

    public FeeHistoryAdapter(Context context, ArrayList<FeeRecord> mFeeHistoryItems) {
        this.context = context;
        this.feeHistoryItems = mFeeHistoryItems;
    }

    @Override
    public FeeHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false keeps the row's layout parameters while
        // leaving attachment to the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fee_history_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Keeps the text before the first dot, so a year of "2019.0" shows as "2019".
        String year = feeHistoryItems.get(position).getCaseYear().split("\\.")[0].trim();
        // Math.round drops the fraction, so 1234.0 gives 1234 and 12.6 gives 13; appending ""
        // turns the number into text for setText.
        holder.txtCaseNO.setText(Math.round(feeHistoryItems.get(position).getCaseNo()) + "");
        holder.txtCardysRefNo.setText(Math.round(feeHistoryItems.get(position).getCordysRefNo()) + "");
        holder.txtCaseYear.setText(year);
        holder.txtClaimNo.setText(Math.round(feeHistoryItems.get(position).getClaimNo()) + "");
        holder.txtPaymentMode.setText(feeHistoryItems.get(position).getPaymentMode() + "");
        holder.txtAmount.setText(feeHistoryItems.get(position).getAmount() + "");
        // The raised-on value is turned into text before AppHelper formats it.
        holder.txtPaymentRaisedOn.setText(AppHelper.getInstance().formatDate(feeHistoryItems.get(position).getPaymentRaisedOn() + ""));
        holder.txtFeeStatus.setText(feeHistoryItems.get(position).getPaymentMode() + "");
        holder.claimTitle.setText("Claim Ref No : " + Math.round(feeHistoryItems.get(position).getCordysRefNo()));
    }

    @Override
    public int getItemCount() {
        return feeHistoryItems.size();
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_claim_title)
        AppCompatTextView claimTitle;

        @BindView(R.id.fee_history_tv_case_no)
        AppCompatTextView txtCaseNO;

        @BindView(R.id.fee_history_tv_case_year)
        AppCompatTextView txtCaseYear;

        @BindView(R.id.fee_history_tv_claim_no)
        AppCompatTextView txtClaimNo;

        @BindView(R.id.fee_history_tv_cordys_ref_no)
        AppCompatTextView txtCardysRefNo;

        @BindView(R.id.fee_history_tv_payment_mode)
        AppCompatTextView txtPaymentMode;

        @BindView(R.id.fee_history_tv_payment_raised_on)
        AppCompatTextView txtPaymentRaisedOn;

        @BindView(R.id.fee_history_tv_amount)
        AppCompatTextView txtAmount;

        @BindView(R.id.fee_history_tv_fee_status)
        AppCompatTextView txtFeeStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
