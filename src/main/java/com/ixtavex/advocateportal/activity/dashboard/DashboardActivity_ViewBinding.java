/*
 * Connects DashboardActivity to its layout. The constructor looks up each bound view in the source
 * view, assigns it to the matching field of the activity, and puts a debouncing click listener on
 * five views that calls the matching activity method. unbind clears the twelve fields and the five
 * listeners and forgets the activity, so it can run only once.
 */
package com.ixtavex.advocateportal.activity.dashboard;

import android.support.v4.widget.SlidingPaneLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavex.advocateportal.R;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  /**
   * Each view with a click listener is kept in its own field so that unbind can remove that
   * listener. The four tiles have no field of their own on the activity.
   */
  private View viewAbout;

  private View viewPendingCases;

  private View viewApprovedCase;

  private View viewFeeHistory;

  private View viewCalender;

  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing view, or one of the wrong type, fails at once with the
    // quoted description that names the field or method.
    View view;
    target.slidingPaneLayout = Utils.findRequiredViewAsType(source, R.id.slidingpane, "field 'slidingPaneLayout'", SlidingPaneLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_left_navigation, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The about view is both a field and a click target, so it is found once and then cast, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.about, "field 'tvAbout' and method 'aboutClicked'");
    target.tvAbout = Utils.castView(view, R.id.about, "field 'tvAbout'", TextView.class);
    viewAbout = view;
    // Debouncing drops a click that comes before clicking is enabled again after the last one, so
    // a quick double tap starts the about screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutClicked();
      }
    });
    target.offline_msg = Utils.findRequiredViewAsType(source, R.id.offline_msg, "field 'offline_msg'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    target.tv_headline = Utils.findRequiredViewAsType(source, R.id.tv_headline, "field 'tv_headline'", AppCompatTextView.class);
    target.progressPending = Utils.findRequiredViewAsType(source, R.id.pendingProgress, "field 'progressPending'", CircleProgressView.class);
    target.progressApproved = Utils.findRequiredViewAsType(source, R.id.approvedProgress, "field 'progressApproved'", CircleProgressView.class);
    target.edtSearchCase = Utils.findRequiredViewAsType(source, R.id.edtSearchCase, "field 'edtSearchCase'", AppCompatEditText.class);
    target.imgSearchBtn = Utils.findRequiredViewAsType(source, R.id.imgSearchBtn, "field 'imgSearchBtn'", ImageView.class);
    // The four tiles are bound only for their click methods and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.cv_pending_cases, "method 'onClickPendingCases'");
    viewPendingCases = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPendingCases();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_approved_case, "method 'onClickApprovedCases'");
    viewApprovedCase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApprovedCases();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_fee_history, "method 'onClickFeeHistory'");
    viewFeeHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeeHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytCalender, "method 'onClickCalender'");
    viewCalender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCalender();
      }
    });
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references. Activity code that runs
    // later finds null, which the null checks in closePane and in the toolbar listener allow for.
    target.slidingPaneLayout = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.tvAbout = null;
    target.offline_msg = null;
    target.tv_user_name = null;
    target.tv_user_id = null;
    target.tv_headline = null;
    target.progressPending = null;
    target.progressApproved = null;
    target.edtSearchCase = null;
    target.imgSearchBtn = null;

    // The listeners are removed as well, since each one holds the activity through target.
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewPendingCases.setOnClickListener(null);
    viewPendingCases = null;
    viewApprovedCase.setOnClickListener(null);
    viewApprovedCase = null;
    viewFeeHistory.setOnClickListener(null);
    viewFeeHistory = null;
    viewCalender.setOnClickListener(null);
    viewCalender = null;
  }
}
