/*
 * Shows a case's documents as rows of file name, type, uploader and upload date, and reports a
 * tapped document to the context that created the adapter. The constructor casts that context to
 * ResponseCallback, so the context passed in must implement it or construction throws
 * ClassCastException. Rows are made and filled through inflateViewHolder and bindViewHolder,
 * called from the RecyclerView overrides.
 */
package com.ixtavex.advocateportal.activity.viewcase;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.api.RestInterface.model.ApiResponse;
import com.ixtavex.advocateportal.callback.ResponseCallback;
import com.ixtavex.advocateportal.util.AppHelper;

import java.util.ArrayList;

public class CaseDocumentAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<ApiResponse> documents;
    /**
     * This is the same object as context, seen through the callback interface; tap results go
     * here.
     */
    ResponseCallback listener;


    public CaseDocumentAdapter(Context context, ArrayList<ApiResponse> documents){
        this.context = context;
        this.documents = documents;
        this.listener = (ResponseCallback) context;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.document_item_layout, parent, false);
        return new ViewHolder(rowView);
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {

        holder.txtFileName.setText(documents.get(position).getFileName());
        holder.txtDocumentType.setText(documents.get(position).getDocumentType());
        holder.txtUploadedBy.setText(documents.get(position).getUploadedBy());
        // If formatDate throws on the upload date, the raw upload string is shown instead, so one
        // unparseable date still leaves a filled row.
        try {
            holder.txtUploadedOn.setText(AppHelper.getInstance().formatDate(documents.get(position).getUploadedOn()));
        } catch (Exception e) {
            e.printStackTrace();
            holder.txtUploadedOn.setText(documents.get(position).getUploadedOn());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole ApiResponse of the tapped row is handed to the listener, read from the
                // list at the position bound earlier.
                listener.onResponse(documents.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds since onCreateViewHolder only ever returns this adapter's ViewHolder.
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
            // Fills the four annotated text fields from the row view.
            ButterKnife.bind(this, itemView);
        }
    }
}
