/*
 * Shows cases as rows in a RecyclerView, each with case number, title, year, claim number, policy
 * number and a menu icon. The adapter keeps the list given to its constructor, and setCases
 * empties and refills that same list before asking for a full redraw. Tapping a row's menu icon
 * opens one of two menus, chosen by status id. The chosen item starts the view, update or history
 * screen with the case as the "DATA" extra.
 */
package com.ixtavex.advocateportal.activity.cases;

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
import com.ixtavex.advocateportal.activity.updatecase.UpdateCaseActivity;
import com.ixtavex.advocateportal.activity.viewcase.ViewCaseActivity;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a raw RecyclerView.Adapter, so onBindViewHolder casts each holder to the inner
 * ViewHolder.
 */
public class SelectCaseAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * The same list object the caller passed in, not a copy, so changes made through setCases show
     * in the caller's list too.
     */
    private ArrayList<CaseDetail> items;

    public SelectCaseAdapter(Context context, ArrayList<CaseDetail> caseDetails) {
        this.context = context;
        this.items = caseDetails;
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to its parent itself; inflating from
     * the parent's context keeps the parent's theme.
     */
    public ViewHolder createItemHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_contact,
                viewGroup,
                false));
    }

    /**
     * Each bind sets the row's text and a fresh menu listener; the listener reads items at the
     * position given at bind time.
     */
    public void bindItem(ViewHolder holder, final int position) {
        holder.popUpMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(context, holder.popUpMenu);
                // Status id 1 gets menu_case_options; any other id gets
                // menu_approved_case_options.
                if(items.get(position).getStatusId()==1)
                    popupMenu.inflate(R.menu.menu_case_options);
                else
                    popupMenu.inflate(R.menu.menu_approved_case_options);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Only viewing needs a network connection, while update and history open
                        // regardless. Returning false reports the click as not consumed.
                        switch (item.getItemId()){
                            case R.id.menu_view_case:
                                if(AppHelper.getInstance().isNetworkConnected()) {
                                    Intent viewIntent = new Intent(context, ViewCaseActivity.class);
                                    // The case is Serializable, so it travels as the "DATA" extra.
                                    viewIntent.putExtra("DATA", items.get(position));
                                    context.startActivity(viewIntent);
                                }else
                                    Toast.makeText(context,"No Internet Connection",Toast.LENGTH_SHORT).show();
                                break;
                            case R.id.menu_update_case:
                                Intent intent = new Intent(context, UpdateCaseActivity.class);
                                intent.putExtra("DATA", items.get(position));
                                context.startActivity(intent);
                                break;
                            case R.id.menu_case_history:
                                Intent historyIntent = new Intent(context,CaseHistoryActivity.class);
                                historyIntent.putExtra("DATA", items.get(position));
                                context.startActivity(historyIntent);
                                break;
                        }
                        return false;
                    }
                });
                popupMenu.show();
            }
        });
        // Case and claim numbers pass through AppHelper.formatNumber; title, year and policy
        // number are set as stored.
        holder.txtCaseNO.setText(AppHelper.getInstance().formatNumber(items.get(position).getCaseNo()));
        holder.txtCaseTitle.setText(items.get(position).getCaseTitle());
        holder.txtCaseYear.setText(items.get(position).getCaseYear());
        holder.txtClaimNo.setText(AppHelper.getInstance().formatNumber(items.get(position).getClaimNo()));
        holder.txtPolicyNo.setText(items.get(position).getPolicyNo());
    }

    /**
     * caseDetails must not be null, because addAll throws on null; notifyDataSetChanged then
     * redraws every row.
     */
    public void setCases(List<CaseDetail> caseDetails){
        items.clear();
        items.addAll(caseDetails);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pop_up_menu)
        AppCompatImageView popUpMenu;

        @BindView(R.id.txtCaseNo)
        AppCompatTextView txtCaseNO;

        @BindView(R.id.txtCaseYear)
        AppCompatTextView txtCaseYear;

        @BindView(R.id.txtClaimNo)
        AppCompatTextView txtClaimNo;

        @BindView(R.id.txtCaseTitle)
        AppCompatTextView txtCaseTitle;

        @BindView(R.id.txtPolicyNo)
        AppCompatTextView txtPolicyNo;

        /**
         * Binding here fills the annotated fields through
         * SelectCaseAdapter$ViewHolder_ViewBinding, so they are set before bindItem runs.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
