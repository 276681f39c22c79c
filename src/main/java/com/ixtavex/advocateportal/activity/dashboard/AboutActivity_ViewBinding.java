/*
 * Connects AboutActivity to its layout. The constructor fills the activity's two view fields from
 * the source view and routes clicks on the home image to onHomeClicked, and unbind reverses both
 * steps.
 */
package com.ixtavex.advocateportal.activity.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavex.advocateportal.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewHome;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnHome, "field 'ivHome' and method 'onHomeClicked'");
    target.ivHome = Utils.castView(view, R.id.btnHome, "field 'ivHome'", ImageView.class);
    viewHome = view;
    // The debouncing listener filters out rapid repeat clicks before they reach onHomeClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;
    target.ivHome = null;

    viewHome.setOnClickListener(null);
    viewHome = null;
  }
}
