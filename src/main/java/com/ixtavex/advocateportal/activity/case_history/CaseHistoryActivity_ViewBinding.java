/*
 * Connects CaseHistoryActivity to its layout. It looks up the list, the header and the empty-state
 * views by id and stores them in the activity's fields. It also attaches debouncing click
 * listeners that call the activity's view-case, update-case and home handlers. The three button
 * views are kept so that unbind can detach their listeners and release the activity.
 */
package com.ixtavex.advocateportal.activity.case_history;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavex.advocateportal.R;

public class CaseHistoryActivity_ViewBinding implements Unbinder {
  private CaseHistoryActivity target;

  private View viewCaseButton;

  private View updateCaseButton;

  private View homeButton;

  /**
   * Each required lookup throws if the id is missing from the layout or the view has a different
   * type, so a layout change fails here at bind time instead of at first use.
   */
  public CaseHistoryActivity_ViewBinding(final CaseHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.listCaseHistory = Utils.findRequiredViewAsType(source, R.id.listCaseHistory, "field 'listCaseHistory'", RecyclerView.class);
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_claim_no, "field 'tv_header'", AppCompatTextView.class);
    target.lytNoData = Utils.findRequiredViewAsType(source, R.id.lytNoData, "field 'lytNoData'", LinearLayout.class);
    // The view-case button, whose id is btn_updateCase_ViewCase, is routed to onClickViewCase.
    view = Utils.findRequiredView(source, R.id.btn_updateCase_ViewCase, "method 'onClickViewCase'");
    viewCaseButton = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewCase();
      }
    });
    // The update-case button is routed to onClickUpdateCase.
    view = Utils.findRequiredView(source, R.id.btn_updateCase_UpdateCase, "method 'onClickUpdateCase'");
    updateCaseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUpdateCase();
      }
    });
      // The home button is routed to onHomeClick.
      view = Utils.findRequiredView(source, R.id.btnHome, "method 'onHomeClick'");
      homeButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onHomeClick();
          }
      });
  }

  @Override
  public void unbind() {
    CaseHistoryActivity target = this.target;
    // Only the first call clears bindings; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listCaseHistory = null;
    target.tv_header = null;
    target.lytNoData = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    viewCaseButton.setOnClickListener(null);
    viewCaseButton = null;
    updateCaseButton.setOnClickListener(null);
    updateCaseButton = null;
      homeButton.setOnClickListener(null);
      homeButton = null;
  }
}
