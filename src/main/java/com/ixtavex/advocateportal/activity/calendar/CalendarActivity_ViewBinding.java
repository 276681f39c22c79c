/*
 * Connects the btnHome view of a CalendarActivity to its field and to onHomeClick, and undoes both
 * in unbind. The constructor fails if the view is missing or is not an ImageView. unbind may run
 * once; a second call throws IllegalStateException because target is already null.
 */
package com.ixtavex.advocateportal.activity.calendar;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavex.advocateportal.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  private View btnHomeView;

  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'onHomeClick'");
    target.btnHome = Utils.castView(view, R.id.btnHome, "field 'btnHome'", ImageView.class);
    btnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHomeClick();
      }
    });
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHome = null;

    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
  }
}
