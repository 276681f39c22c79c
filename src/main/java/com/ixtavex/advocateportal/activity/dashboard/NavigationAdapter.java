package com.ixtavex.advocateportal.activity.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.activity.dashboard.navigation.NavigationItem;

import java.util.ArrayList;

/**
 * Adapter of the recycler view for the navigation
 */
public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.NavigationViewHolder> {

    private final LayoutInflater inflater;
    private ArrayList<NavigationItem> items;
    private NavigationAdapter.ItemClickListener listener = null;

    /**
     * Constructor
     *
     * @param inflater The layout inflater to inflate the views.
     * @param items    List of items to be shown in the navigation.
     * @param listener Click listener for each item of the navigation list
     */
    public NavigationAdapter(LayoutInflater inflater, ArrayList<NavigationItem> items, NavigationAdapter.ItemClickListener listener) {
        this.inflater = inflater;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false, so the RecyclerView adds the row itself while layout params still
        // come from the parent.
        View view = inflater.inflate(R.layout.navigation_layout, parent, false);

        final NavigationViewHolder holder = new NavigationViewHolder(view);

        // Item click behavior
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time because the holder is reused for other rows.
                // It is NO_POSITION (-1) while a change is pending, and a null listener makes the
                // click throw.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(NavigationViewHolder holder, int position) {
        // The icon is applied as a background, so iconRes must be a drawable id. A value of 0
        // clears the background.
        holder.icon.setBackgroundResource(this.items.get(position).getIconRes());
        holder.title.setText(this.items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // The caller's list is kept by reference, so its changes appear only after a notify call.
        return items.size();
    }

    public interface ItemClickListener {
        /**
         * Listener for the navigation item click behaviour.
         *
         * @param position Position of the clicked item
         */
        void onItemClick(int position);
    }

    public class NavigationViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView title;

        public NavigationViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.iv_nav);
            title = itemView.findViewById(R.id.tv_nav);
        }
    }
}
