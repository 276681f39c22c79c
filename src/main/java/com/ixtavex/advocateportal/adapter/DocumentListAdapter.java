package com.ixtavex.advocateportal.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.callback.IntCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the files queued for the next document save, one row per "ImagePath" bundle. Removing a
 * row drops it here, deletes its file and reports its position through the callback, so the
 * caller can drop its own entry at the same position.
 */
public class DocumentListAdapter extends RecyclerView.Adapter<DocumentListAdapter.ViewHolder> {

    private Context context;
    private IntCallback callback;
    public List<Bundle> items = new ArrayList<>();

    public DocumentListAdapter(Context context, String title, IntCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void addItem(Bundle extras) {
        items.add(extras);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.document_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String path = items.get(position).getString("ImagePath");
        holder.txtName.setText(path == null ? "" : new File(path).getName());
        holder.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                // The copy in the case's Images folder goes too, or the upload would zip it.
                String removed = items.remove(pos).getString("ImagePath");
                if (removed != null) new File(removed).delete();
                notifyDataSetChanged();
                callback.onItemRemoved(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        ImageView btnRemove;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtDocumentName);
            btnRemove = itemView.findViewById(R.id.btnRemoveDocument);
        }
    }
}
