/*
 * Adapts a list of MasterEntry items to a list-type view, showing each entry's description in the
 * single TextView of case_stage_item_layout. Rows are reused through a view holder stored in each
 * row's tag, so a recycled row only has its text replaced.
 */
package com.ixtavex.advocateportal.activity.updatecase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.api.RestInterface.model.MasterEntry;

import java.util.List;

public class CaseOptionAdapter extends BaseAdapter {
    /**
     * Held as passed, not copied; its size and order decide which rows are shown.
     */
    private List<MasterEntry> stages;
    private Context context;
    private LayoutInflater inflater;

    public CaseOptionAdapter(Context context, List<MasterEntry> stages) {
        this.context = context;
        this.stages = stages;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Typed form of getItem, reading the same list position, so an index outside 0..size-1 throws
     * just as the list does.
     */
    public MasterEntry getStageItem(int position) {
        return stages.get(position);
    }

    @Override
    public int getCount() {
        return stages.size();
    }

    @Override
    public Object getItem(int position) {
        return stages.get(position);

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StageViewHolder viewHolder;
        // A null convertView means there is no row to reuse, so one is inflated and its holder is
        // saved as the tag. Otherwise the saved holder is read back, which avoids calling
        // findViewById again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.case_stage_item_layout, parent, false);
            viewHolder = new StageViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (StageViewHolder) convertView.getTag();
        }

        viewHolder.label.setText(stages.get(position).getDescription());
        return convertView;
    }

    private class StageViewHolder {
        TextView label;

        StageViewHolder(View itemView) {
            label = itemView.findViewById(R.id.case_stage_item);
        }
    }
}
