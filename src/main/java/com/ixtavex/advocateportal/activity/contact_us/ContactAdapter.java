/*
 * Shows a list of contact records in a RecyclerView, one row per record with name, email, mobile
 * and state text. onCreateViewHolder hands off to inflateRow, which builds a ContactViewHolder
 * that looks up the four text views once per row. onBindViewHolder casts the holder back, and
 * bindRow copies the record at that position into those views. getItemCount reports the list size,
 * so the rows follow the list the adapter was given.
 */
package com.ixtavex.advocateportal.activity.contact_us;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtavex.advocateportal.R;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter {
    List<ContactInfo> contacts;
    ContactUS activity;

    public ContactAdapter(List<ContactInfo> contacts, ContactUS activity) {
        this.contacts = contacts;
        this.activity = activity;
    }

    /**
     * viewType is ignored, so every row uses one layout. attachToRoot is
     * false because RecyclerView attaches rows itself.
     */
    public ContactViewHolder inflateRow(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_us_row, parent, false);
        return new ContactViewHolder(v);
    }

    /**
     * pos comes from RecyclerView and lies in 0 to getItemCount() - 1. The record is read from the
     * shared list at each bind rather than cached in the holder.
     */
    public void bindRow(ContactViewHolder row, int pos) {
        row.nameView.setText(contacts.get(pos).getName());
        row.emailView.setText(contacts.get(pos).getEmail());
        row.mobileView.setText(contacts.get(pos).getMobile());
        row.stateView.setText(contacts.get(pos).getState());
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because inflateRow is the only place this adapter makes holders.
        bindRow((ContactViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateRow(viewGroup, viewType);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, emailView, mobileView, stateView;


        public ContactViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            emailView = itemView.findViewById(R.id.email_id);
            mobileView=itemView.findViewById(R.id.mobile);
            stateView = itemView.findViewById(R.id.state);

        }
    }
}
