/*
 * Displays case rows for a RecyclerView. Each row has a popup menu that opens the case history,
 * case view, fee history or case update screen, with the row's case passed as the DATA extra. The
 * adapter keeps the list it was given rather than a copy, so the owner's in-place sorts show after
 * notifyDataSetChanged, and setCases refills that same list. Rows whose connected-claim status is
 * 1 get a grey background.
 */
package com.ixtavex.advocateportal.activity.pendingcase;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.activity.case_history.CaseHistoryActivity;
import com.ixtavex.advocateportal.activity.raise_fee_history.RaiseFeeHistoryActivity;
import com.ixtavex.advocateportal.activity.updatecase.UpdateCaseActivity;
import com.ixtavex.advocateportal.activity.viewcase.ViewCaseActivity;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class PendingCaseAdapter extends RecyclerView.Adapter<PendingCaseAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's own list; setCases clears and refills it, so the caller sees the new contents
     * too.
     */
    private ArrayList<CaseDetail> cases;


    public PendingCaseAdapter(Context context, ArrayList<CaseDetail> cases) {
        this.context = context;
        this.cases = cases;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the row itself; passing parent
     * still lets the row's layout params resolve against it.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View rowItem = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.pending_case_item_layout, parent, false);
        return new ViewHolder(rowItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public void bindItemViewHolder(ViewHolder holder, int position) {
        // A new listener is set on every bind, and position is captured at bind time, so the menu
        // acts on the case shown when the row was last bound.
        holder.popUpMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(context, holder.popUpMenu);
                popupMenu.inflate(R.menu.menu_case_options);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {
                            case R.id.menu_case_history:
                                Intent intent = new Intent(context, CaseHistoryActivity.class);
                                // CaseDetail must be Parcelable or Serializable for this putExtra
                                // overload; every menu branch passes the same case under "DATA".
                                intent.putExtra("DATA", cases.get(position));
                                context.startActivity(intent);
                                break;

                            case R.id.menu_view_case:
                                // Only the view-case option checks connectivity; the other three
                                // open their screens offline.
                                if (AppHelper.getInstance().isNetworkConnected()) {
                                    intent = new Intent(context, ViewCaseActivity.class);
                                    intent.putExtra("DATA", cases.get(position));
                                    context.startActivity(intent);
                                }
                                else {
                                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                                }
                                break;


                            case R.id.menu_raise_fee_history:
                                intent = new Intent(context, RaiseFeeHistoryActivity.class);
                                intent.putExtra("DATA", cases.get(position));
                                context.startActivity(intent);
                                break;


                            case R.id.menu_update_case:
                                intent = new Intent(context, UpdateCaseActivity.class);
                                intent.putExtra("DATA", cases.get(position));
                                context.startActivity(intent);
                                break;
                        }

                        // Returning false reports the click as unhandled to the popup, after the
                        // chosen screen has already been started.
                        return false;
                    }
                });
                popupMenu.show();
            }
        });

        //change background of already connected cases
        if (cases.get(position).getConnectedClaimStatus() == 1) {
            // Both branches are needed because rows are recycled: without the reset to null, a
            // reused row would keep the grey of an earlier case.
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.myPrimaryColorGrey));
        } else {
            holder.itemView.setBackground(null);
        }

        // Math.round yields a whole number, so 1234.0 shows as 1234. The "" + prefix makes a null
        // text field display as the word null.
        holder.txtCaseNO.setText("" + Math.round(cases.get(position).getCaseNo()));
        holder.txtCaseTitle.setText("" + cases.get(position).getCaseTitle());
        holder.txtCardysRefNo.setText("" + Math.round(cases.get(position).getCordysRefNo()));
        holder.txtPolicyNo.setText("" + cases.get(position).getPolicyNo());
        holder.txtCaseYear.setText("" + cases.get(position).getCaseYear());
        holder.txtMactName.setText("" + cases.get(position).getMactName());
        holder.txtClaimNo.setText("" + Math.round(cases.get(position).getClaimNo()));
        // These two are set without the "" + prefix, so a null value leaves the view empty instead
        // of showing null.
        holder.advocateName.setText(cases.get(position).getAdvocateName());
        holder.appointmenDate.setText(cases.get(position).getAppointmentDate());
    }

    /**
     * Clear followed by addAll reuses the shared list. newCases must be a different list, because
     * clearing first would otherwise empty it before the copy.
     */
    public void setCases(List<CaseDetail> newCases) {
        cases.clear();
        cases.addAll(newCases);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cases.size();
    }

    /**
     * Binds its fields in the constructor, so each inflated row has its views looked up once and
     * reused on every later bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pop_up_menu)
        AppCompatImageView popUpMenu;

        @BindView(R.id.txtCaseNo)
        AppCompatTextView txtCaseNO;

        @BindView(R.id.txtCaseYear)
        AppCompatTextView txtCaseYear;

        @BindView(R.id.txtClaimNo)
        AppCompatTextView txtClaimNo;

        @BindView(R.id.txtCardysRefNo)
        AppCompatTextView txtCardysRefNo;

        @BindView(R.id.txtCaseTitle)
        AppCompatTextView txtCaseTitle;

        @BindView(R.id.txtMactName)
        AppCompatTextView txtMactName;

        @BindView(R.id.txtPolicyNo)
        AppCompatTextView txtPolicyNo;


        @BindView(R.id.tv_advocateValue)
        AppCompatTextView advocateName;

        @BindView(R.id.tv_ApntDate)
        AppCompatTextView appointmenDate;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
