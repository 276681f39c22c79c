/*
 * Dialog fragment that shows a size, a modification date and a time, all passed in as strings.
 * newInstance puts the three values into the argument bundle, and onCreate reads them back into
 * fields. onCreateView then fills the inflated layout from those fields, and onResume sizes the
 * window to the full screen width and the layout's own measured height. Because the values live in
 * arguments rather than constructor parameters, the framework can recreate the dialog with them.
 */
package com.ixtavex.advocateportal.customcamera;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.util.AppHelper;

/***
 * Dialog showing a file's size and its modification date and time
 */

public class ImageDetailsDialog extends DialogFragment {


    String size;
    String time;
    String date;
    TextView sizeView;
    TextView dateView;
    TextView timeView;
    TextView headerView;

    View rootView;
    int width,height;

    /**
     * Creates a new dialog with the given size, date and time as arguments.
     *
     * @param size
     */
    public static ImageDetailsDialog newInstance(String size, String mdate, String mtime) {

        ImageDetailsDialog f = new ImageDetailsDialog();
        Bundle args = new Bundle();
        args.putString("size", size);
        args.putString("date", mdate);
        args.putString("time", mtime);
        f.setArguments(args);
        return f;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The keys must match the ones newInstance writes. If the size key is missing, size is
        // null and the view shows "null bytes".
        size = getArguments().getString("size");
        time = getArguments().getString("time");
        date = getArguments().getString("date");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        try {
            // Get Layout
            rootView = inflater.inflate(R.layout.dialog_fragment_imagedetails, container, false);
            // Hide the title bar
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Initialize Header View
            headerView = rootView.findViewById(R.id.text_view_header);
            headerView.setBackgroundColor(ContextCompat.getColor(getActivity(), AppHelper.getThemeColor()));
            // Find and Initialize View
            // Update the Views
            sizeView = rootView.findViewById(R.id.sizeValue);
            dateView = rootView.findViewById(R.id.ModifiedValue);
            timeView = rootView.findViewById(R.id.ModifiedtimeValue);

            // The size is shown as raw bytes with no unit conversion, so "2048" is displayed as
            // "2048 bytes".
            sizeView.setText(size + " bytes");

            dateView.setText(date);

           timeView.setText(time);

        } catch (Exception e) {
        }


        // Return View
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // measure(0,0) passes UNSPECIFIED specs, so the measured height is the content's natural
        // height, while the width is the display width in pixels.
        rootView.getRootView().measure(0,0);
        height = rootView.getRootView().getMeasuredHeight();
        width = getResources().getDisplayMetrics().widthPixels;
        getDialog().getWindow().setLayout(width,height);
    }
}
