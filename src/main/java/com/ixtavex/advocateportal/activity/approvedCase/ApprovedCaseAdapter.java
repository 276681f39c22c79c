/*
 * Shows a list of CaseDetail records as rows in a RecyclerView and gives each row a popup menu
 * that opens the view, update or history screen for that case. onCreateViewHolder inflates the row
 * layout, and ButterKnife binds its views into ViewHolder. onBindViewHolder fills the text fields
 * and sets the menu listener for that position. The constructor keeps the caller's list itself,
 * and updateCases clears and refills that same list before redrawing every row.
 */
package com.ixtavex.advocateportal.activity.approvedCase;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.activity.case_history.CaseHistoryActivity;
import com.ixtavex.advocateportal.activity.updatecase.UpdateCaseActivity;
import com.ixtavex.advocateportal.activity.viewcase.ViewCaseActivity;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the approved case list
 **/
public class ApprovedCaseAdapter  extends RecyclerView.Adapter<ApprovedCaseAdapter.ViewHolder> {
	/**
	 * Used both to anchor each popup menu and to start the case screens.
	 */
	private Context context;
	/**
	 * This is the caller's own list, so changes made by updateCases are seen by the caller as
	 * well.
	 */
	private ArrayList<CaseDetail> cases;
	
	public ApprovedCaseAdapter(Context context, ArrayList<CaseDetail> cases){
		this.context = context;
		this.cases = cases;
	}


    /**
     * ButterKnife fills these fields through the binding class in this package, so they are
     * package-visible rather than private.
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
            ButterKnife.bind(this,itemView);
        }
    }
	@Override
	public void onBindViewHolder(ViewHolder holder, int i) {
		bindCaseItem(holder, i);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return inflateViewHolder(viewGroup, i);
	}
	/**
	 * viewType is ignored, so every row uses pending_case_item_layout, which must hold every id
	 * the holder binds. attachToRoot is false because the RecyclerView adds the row itself.
	 */
	public ViewHolder inflateViewHolder(ViewGroup parent, int viewType){

		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_case_item_layout, parent, false);
		return new ViewHolder(view);
	}

	/**
	 * Holders are reused, so the listener and all texts are set again on every bind. The menu
	 * looks up cases.get(position) when an item is tapped, using the index captured at bind time.
	 */
	public void bindCaseItem(final ViewHolder holder, final int position) {
		holder.popUpMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PopupMenu pm = new PopupMenu(context, holder.popUpMenu);
				pm.inflate(R.menu.menu_approved_case_options);
				pm.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						switch (item.getItemId()){
							case R.id.menu_view_case :{
								Intent mIntent = new Intent(context, ViewCaseActivity.class);
								// Each option passes the same CaseDetail under the key DATA; only
								// the update option also adds FROM with the value APPROVED.
								mIntent.putExtra("DATA", cases.get(position));
								context.startActivity(mIntent);
							}break;
							case R.id.menu_update_case : {
								Intent mIntent = new Intent(context, UpdateCaseActivity.class);
								mIntent.putExtra("FROM","APPROVED");
								mIntent.putExtra("DATA", cases.get(position));
								context.startActivity(mIntent);
							}break;
							case R.id.menu_case_history : {
								Intent mIntent = new Intent(context, CaseHistoryActivity.class);
								mIntent.putExtra("DATA", cases.get(position));
								context.startActivity(mIntent);
							}break;
						}
						return false;
					}
				});

				pm.show();

			}
		});
	  	    // Math.round drops the fraction of the numeric fields, so a case number of 1234.0
	  	    // shows as 1234 rather than 1234.0. The "" + prefix turns any null object value below
	  	    // into the text null.
	  	    holder.txtCaseNO.setText(""+ Math.round(cases.get(position).getCaseNo()));
	  	    holder.txtCaseTitle.setText(""+ cases.get(position).getCaseTitle());
	  	    holder.txtCardysRefNo.setText(""+ Math.round(cases.get(position).getCordysRefNo()));
	  	    holder.txtPolicyNo.setText(""+ cases.get(position).getPolicyNo());
	  	    holder.txtCaseYear.setText(""+cases.get(position).getCaseYear());
	  	    holder.txtMactName.setText(""+ cases.get(position).getMactName());
	  	    holder.txtClaimNo.setText(""+ Math.round(cases.get(position).getClaimNo()));
	    holder.advocateName.setText(""+ cases.get(position).getAdvocateName());
	    holder.appointmenDate.setText(""+ cases.get(position).getAppointmentDate());
	}


	public void updateCases(List<CaseDetail> cases){
		this.cases.clear();
		this.cases.addAll(cases);
		// Redraws all rows at once, with no per-item change events.
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return cases.size();
	}
}
