/*
 * Lists the claims connected to a case and opens a detail dialog when a row is tapped.
 * onCreateViewHolder and onBindViewHolder hand off to inflateViewHolder and bindViewHolder. These
 * reuse the document row layout and put the reference number, case title, status and court name
 * into its four text views. A tap passes the claim at the bound position to showClaimInfo. That
 * method builds a dialog from the constructor's context and fills twelve fields from the claim.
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
import com.ixtavex.advocateportal.api.RestInterface.model.ConnectedClaim;
import com.ixtavex.advocateportal.util.AppHelper;

import java.util.ArrayList;

public class CaseConnectedClaimsAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The caller's list is kept, not copied; getItemCount, each bind and each tap read this same
     * list by position.
     */
    private ArrayList<ConnectedClaim> claims;

    public CaseConnectedClaimsAdapter(Context context, ArrayList<ConnectedClaim> claims){
        this.context = context;
        this.claims = claims;

    }

    private void showClaimInfo(ConnectedClaim connectedClaim) {

        // requestWindowFeature has to run before any content is set. The layout set after show()
        // is the one that supplies every view looked up below.
        final Dialog dialog = new ProgressDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setCancelable(true);
        // The back button closes the dialog but a touch outside does not; the close icon below
        // dismisses it too.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.connected_claims_info_layout);

        ((TextView) dialog.findViewById(R.id.textView_Title)).setText("Payments");
        ((ImageView) dialog.findViewById(R.id.imageView_Close)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        AppCompatTextView tvCordysRefno = dialog.findViewById(R.id.connected_claims_tv_cordysrefno);
        AppCompatTextView tvCaseYear = dialog.findViewById(R.id.connected_claims_tv_caseyear);
        AppCompatTextView tvServiceProviderType = dialog.findViewById(R.id.connected_claims_tv_serviceprovidertype);
        AppCompatTextView tvServiceProviderName = dialog.findViewById(R.id.connected_claims_tv_serviceprovidername);
        AppCompatTextView tvStatus = dialog.findViewById(R.id.connected_claims_tv_status);
        AppCompatTextView tvJobAssigned = dialog.findViewById(R.id.connected_claims_tv_jobassigned);
        AppCompatTextView tvFeeStatus = dialog.findViewById(R.id.connected_claims_tv_feestatus);
        AppCompatTextView tvClaimStatus = dialog.findViewById(R.id.connected_claims_tv_claimprocessstatus);
        AppCompatTextView tvCaseTitle = dialog.findViewById(R.id.connected_claims_tv_casetitle);
        AppCompatTextView tvOrPDRNo = dialog.findViewById(R.id.connected_claims_tv_genconclaimno);
        AppCompatTextView tvCourtName = dialog.findViewById(R.id.connected_claims_tv_courtname);
        AppCompatTextView tvLossDate = dialog.findViewById(R.id.connected_claims_tv_lossdate);



        // The "" + prefix turns each getter's value into text, so a null reference shows as the
        // word null rather than failing.
        tvCordysRefno.setText("" + connectedClaim.getCordysRefNo());
        tvCaseYear.setText("" + connectedClaim.getCaseYear());
        tvServiceProviderType.setText("" + connectedClaim.getServiceProviderType());
        tvServiceProviderName.setText("" + connectedClaim.getServiceProviderName());
        tvStatus.setText("" + connectedClaim.getStatus());
        tvJobAssigned.setText("" + connectedClaim.getJobAssigned());
        tvFeeStatus.setText("" + connectedClaim.getFeeStatus());
        tvClaimStatus.setText("" + connectedClaim.getClaimProcessStatus());
        tvCaseTitle.setText("" + connectedClaim.getCaseTitle());
        tvOrPDRNo.setText("" + connectedClaim.getGenConClaimNo());
        tvCourtName.setText("" + connectedClaim.getCourtName());
        // The loss date is turned into text the same way before formatDate, so a missing date
        // reaches formatDate as the string null.
        tvLossDate.setText(AppHelper.getInstance().formatDate("" + connectedClaim.getLossDate()));





    }

    /**
     * Every row uses the document item layout; viewType is not read, so all claims look alike.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.document_item_layout, parent, false);
        return new ViewHolder(rowView);
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {

        // Reference number and status go through "" +, while case title and court name are passed
        // to setText as returned.
        holder.txtFileName.setText("" + claims.get(position).getCordysRefNo());
        holder.txtDocumentType.setText(claims.get(position).getCaseTitle());
        holder.txtUploadedBy.setText("" + claims.get(position).getStatus());
        holder.txtUploadedOn.setText(claims.get(position).getCourtName());
        // position is the one given at bind time; the claim itself is read from the list only when
        // the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClaimInfo(claims.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return claims.size();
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
            // ButterKnife.bind fills the four annotated fields from itemView; until this runs they
            // are null.
            ButterKnife.bind(this, itemView);
        }
    }
}
