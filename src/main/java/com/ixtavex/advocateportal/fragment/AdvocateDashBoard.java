/*
 * Shows the advocate's dashboard: taps on its cards open the pending or approved case list in
 * place of this fragment, or start the fee history and calendar screens, and the search field
 * starts case selection. Every resume starts a case sync behind a modal progress dialog when the
 * network is up, then recounts cases by status from the local database, once right away and again
 * when the sync reports back. The host activity must implement DashboardAnalytics, since onAttach
 * casts it, and the bound views and the dialog live only between onCreateView and onDestroyView.
 */
package com.ixtavex.advocateportal.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.activity.calendar.CalendarActivity;
import com.ixtavex.advocateportal.activity.cases.CaseSelect;
import com.ixtavex.advocateportal.activity.dashboard.DashboardAnalytics;
import com.ixtavex.advocateportal.activity.fee_history.FeeHistoryActivity;
import com.ixtavex.advocateportal.api.RestInterface.request.CaseSyncer;
import com.ixtavex.advocateportal.database.SqlDatabase;
import com.ixtavex.advocateportal.util.AppHelper;

public class AdvocateDashBoard extends Fragment {

  private Unbinder unbinder;
  /**
   * Set from the host activity in onAttach and used by the click handlers to log screens.
   */
  DashboardAnalytics analytics;
  /** The sync's loading dialog, closed with the view so a sync still running leaves no window. */
  private Dialog loadingDialog;
  @BindView(R.id.edtSearchCase)
  AppCompatEditText edtSearchCase;

  /**
   * Status 1 is counted as pending and status 2 as closed; total is a double so the int counts
   * divide as floating point, e.g. 3 pending and 1 closed give 75 and 25.
   */
  private void updateStatistics() {
    int pendingCases = SqlDatabase.getInstance().countByStatus(1);
    int closedCases = SqlDatabase.getInstance().countByStatus(2);

    double total = (pendingCases + closedCases);

    double pendingPercent = (pendingCases / total) * 100;
    double completedPercent = (closedCases / total) * 100;


  }

  /**
   * Index 0 is pending and 1 is approved; the list takes this fragment's place in its container,
   * and back returns here. Any other value logs nothing but still commits a back-stack transaction.
   */
  private void openCaseList(int index) {
    Fragment fragment = null;
    switch (index) {


      case 0:
          fragment = new AdvocateCaseFragment();
          analytics.logScreen("Pending Cases");
        break;

      case 1:
          fragment = new AdvocateApprovedCaseFragment();
          analytics.logScreen("Approved Cases");
        break;


      default:
        break;
    }
    FragmentTransaction transaction = getFragmentManager().beginTransaction();

    if (fragment != null) {
      transaction.replace(getId(), fragment);
    }
    transaction.addToBackStack(null);
    transaction.commit();

  }

  @OnClick(R.id.cv_pending_cases)
  public void onClickPendingCases() {
    openCaseList(0);
  }

  @OnClick(R.id.cv_approved_case)
  public void onClickApprovedCases() {
    openCaseList(1);
  }


  @OnClick(R.id.cv_fee_history)
  public void onClickFeeHistory() {
    // The fee history screen opens only with a network connection, but the dashboard view is
    // logged either way.
    if (AppHelper.getInstance().isNetworkConnected()) {
      Intent intent = new Intent(getActivity(), FeeHistoryActivity.class);
      startActivity(intent);
    } else {
      showToast("No Internet Connection");
    }
    analytics.logDashboardView();

  }

  @OnClick(R.id.lytCalender)
  public void onClickCalender() {
    // The calendar opens without the network check used for fee history.
    Intent intent = new Intent(getActivity(), CalendarActivity.class);
    startActivity(intent);
    analytics.logDashboardView();
  }

  private void showToast(String message) {
    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
  }

  private void syncData() {


    final Dialog dialog = new ProgressDialog(getActivity());
    loadingDialog = dialog;
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.show();
    // The user can't dismiss the dialog. Only the sync callback closes it, whatever status it
    // reports, or the end of this fragment's view.
    dialog.setCancelable(false);
    // The dialog is shown before its content is replaced by the custom layout, and the title and
    // text views exist only in that layout, so they are looked up after setContentView.
    dialog.setContentView(R.layout.custom_progress_dialog);
    TextView textView = dialog.findViewById(R.id.textView_Title);
    textView.setText(getString(R.string.app_name));
    textView = dialog.findViewById(R.id.textView_Text);
    textView.setText("Loading");


    // The listener ignores the reported status and message; any result dismisses the dialog and
    // recounts from the database.
    CaseSyncer syncer = new CaseSyncer(new CaseSyncer.CaseSyncListener() {
      @Override
      public void onResult(boolean status, String message) {
        dialog.dismiss();
        updateStatistics();
      }
    });
    syncer.syncCases();

  }


  /**
   * The hosting dashboard receives the analytics calls.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A host that doesn't implement DashboardAnalytics makes this cast throw ClassCastException as
    // the fragment attaches.
    analytics = (DashboardAnalytics) activity;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_advocate_dash_board, container, false);
    unbinder = ButterKnife.bind(this, view);
    // Launched through the activity with request code 100, so the selected case comes back to the
    // host activity's onActivityResult rather than to this fragment.
    edtSearchCase.setOnClickListener(clickedView -> {
      Intent intent = new Intent(getActivity(), CaseSelect.class);
      getActivity().startActivityForResult(intent, 100);

    });
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    // Null if no sync has been started since the fragment was created.
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    if (AppHelper.getInstance().isNetworkConnected()) {
      // An exception while building the dialog or starting the sync is printed and swallowed, so
      // the statistics below are still recounted.
      try {


        syncData();
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
    }

    // Runs right after the sync starts, not after it finishes, so these counts reflect the
    // database as it stood before the sync; the sync callback recounts.
    updateStatistics();
  }
}
