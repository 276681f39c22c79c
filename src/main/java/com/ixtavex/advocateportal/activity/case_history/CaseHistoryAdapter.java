/*
 * Supplies history rows to a RecyclerView from a list of CaseHistoryEntry held by reference.
 * onCreateViewHolder inflates the row layout, and the ViewHolder constructor binds its seven text
 * fields. onBindViewHolder passes each position to bindItemView, which writes that entry's values
 * into those fields. Changes to the list appear only after the RecyclerView is notified.
 */
package com.ixtavex.advocateportal.activity.case_history;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseHistoryEntry;
import com.ixtavex.advocateportal.util.AppHelper;

import java.util.ArrayList;

public class CaseHistoryAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<CaseHistoryEntry> items;

    public CaseHistoryAdapter(Context context, ArrayList<CaseHistoryEntry> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Inflates the row with attachToRoot set to false, so the RecyclerView itself adds the row to
     * the parent.
     */
    public CaseHistoryAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_case_history_item, parent, false);

        return new CaseHistoryAdapter.ViewHolder(v);

    }

    public void bindItemView(final CaseHistoryAdapter.ViewHolder holder, final int position) {

        try {
            // The case number is parsed as a double and then formatted. A null number shows "". A
            // non-numeric one throws, is caught and printed, and leaves the text view with
            // whatever text it held before.
            holder.txtCaseNO.setText(items.get(position).getCaseNo() != null ? "" + AppHelper.getInstance().formatNumber(Double.parseDouble(items.get(position).getCaseNo())) : "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Unlike the other fields, these two are formatted without a null check.
        holder.txtCardysRefNo.setText("" + AppHelper.getInstance().formatNumber(items.get(position).getCordysRefNo()));
        holder.txtCaseYear.setText("" + AppHelper.getInstance().formatNumber(items.get(position).getCaseYear()));
        // A null value shows as an empty string. Otherwise, string concatenation turns the value
        // into text.
        holder.txtClaimNo.setText(items.get(position).getClaimNo() != null ? "" + items.get(position).getClaimNo() : "");
        holder.txtClaimSpNo.setText(items.get(position).getClaimSpNo() != null ? "" + items.get(position).getClaimSpNo() : "");
        // The hearing date is turned into a string before formatDate, whatever type the getter
        // returns.
        holder.txtHearingDate.setText(items.get(position).getHearingDate() != null ? AppHelper.getInstance().formatDate("" + items.get(position).getHearingDate()) : "");
        holder.txtRemarks.setText(items.get(position).getRemarks() != null ? "" + items.get(position).getRemarks() : "");

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this ViewHolder type.
        bindItemView((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.case_history_tv_case_no)
        AppCompatTextView txtCaseNO;

        @BindView(R.id.case_history_tv_case_year)
        AppCompatTextView txtCaseYear;

        @BindView(R.id.case_history_tv_claim_no)
        AppCompatTextView txtClaimNo;

        @BindView(R.id.case_history_tv_cordys_no)
        AppCompatTextView txtCardysRefNo;

        @BindView(R.id.iv_hearing_date)
        AppCompatTextView txtHearingDate;

        @BindView(R.id.case_history_tv_claimspno)
        AppCompatTextView txtClaimSpNo;

        @BindView(R.id.case_history_tv_remarks)
        AppCompatTextView txtRemarks;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from this row view; each field must exist in
            // layout_case_history_item.
            ButterKnife.bind(this, itemView);

        }
    }
}
