/*
 * Shows the fee screen for one case passed in the launching intent under "DATA". It loads that
 * case's fee data through a RaiseFeePresenter and sends a fee request built from the two fee
 * fields. onCreate binds the views, then the presenter fetches fees and calls back showProgress,
 * showFeeDetails and hideProgress. The loaded FeePreData is kept in feeDetails, which gates
 * submission. On submit the fields are validated and parsed into a RaiseFeeRequest for the
 * presenter, whose result comes back through showError, while three buttons open other case
 * screens with the same case and one returns to the dashboard.
 */
package com.ixtavex.advocateportal.activity.raise_fee_history;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.activity.case_history.CaseHistoryActivity;
import com.ixtavex.advocateportal.activity.dashboard.DashboardActivity;
import com.ixtavex.advocateportal.activity.raise_fee_history.contract.RaiseFeeController;
import com.ixtavex.advocateportal.activity.raise_fee_history.contract.RaiseFeeView;
import com.ixtavex.advocateportal.activity.updatecase.UpdateCaseActivity;
import com.ixtavex.advocateportal.activity.viewcase.ViewCaseActivity;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.FeePreData;
import com.ixtavex.advocateportal.api.RestInterface.model.RaiseFeeRequest;
import com.ixtavex.advocateportal.database.SqlDatabase;
import com.ixtavex.advocateportal.util.AppHelper;

import java.util.List;

public class RaiseFeeHistoryActivity extends AppCompatActivity implements RaiseFeeView{
    @BindView(R.id.edt_feeRequest_StdPrenlFee)
    EditText edt_StdProfessionalFee;
    @BindView(R.id.edt_feeRequest_addtionalPrenlFee)
    EditText edt_AdditionalProfessionalFee;
    @BindView(R.id.tv_claim_no)
    AppCompatTextView tv_header;

    /**
     * Case received from the intent; it is set only when the extra is present and the network is
     * up, and it is handed unchanged to the other case screens.
     */
    CaseDetail caseItem;
    ProgressDialog progressDialog;
    RaiseFeeController controller;
    /**
     * Fee data from the last successful fetch; it stays null until showFeeDetails runs, and both
     * onSubmitClick and buildFeeRequest refuse to submit while it is null.
     */
    FeePreData feeDetails;

    /**
     * Stores the fetched fees and shows the standard fee; the empty-string concatenation turns the
     * numeric value into text through String.valueOf. It also dismisses the progress dialog, so
     * the presenter's later hideProgress finds it already closed.
     */
    private void populateFees(FeePreData fees) {
        feeDetails = fees;
        List<String> departments = SqlDatabase.getInstance().findAllNames();
        ArrayAdapter dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, departments);
        edt_StdProfessionalFee.setText(""+fees.getProfessionalFee());
        hideProgress();
    }

    /**
     * The presenter is created before any check, so controller is set even when the intent has no
     * case or the device is offline; in those cases no fetch starts and feeDetails stays null.
     */
    private void loadCaseFromIntent() {
        controller = new RaiseFeePresenter(this);

        if (getIntent().hasExtra("DATA")) {
            if(AppHelper.getInstance().isNetworkConnected()) {
                caseItem = (CaseDetail) getIntent().getSerializableExtra("DATA");
                // The header is the formatted case number, a hyphen, then the case year.
                String headerText = AppHelper.getInstance().formatNumber(caseItem.getCaseNo()) + "-" + caseItem.getCaseYear();
                tv_header.setText(headerText);

                // Starts the asynchronous fetch; the presenter shows the progress dialog, then
                // later calls showFeeDetails or only hideProgress.
                controller.fetchFeeDetails(caseItem);
            }
            else
            {
                Toast.makeText(this, "!!No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns null when offline, when no fee data was loaded or when a fee is not a number, and
     * callers must check for that. A blank fee field is written back as "0", so the user sees the
     * zero and it parses to 0.0.
     */
    private RaiseFeeRequest buildFeeRequest() {
        RaiseFeeRequest request = null;

        boolean isProceedable = false;

        if (AppHelper.getInstance().isNetworkConnected())
        {
            if (edt_StdProfessionalFee.getText().toString().trim().isEmpty())
            {
                edt_StdProfessionalFee.setText("0");

            }
            if (edt_AdditionalProfessionalFee.getText().toString().trim().isEmpty())
            {
                edt_AdditionalProfessionalFee.setText("0");
            }

            if (feeDetails == null)
            {
                Toast.makeText(this, "No data found", Toast.LENGTH_SHORT).show();
            }
            else {
                isProceedable = true;
            }
                if (isProceedable) {
                    request = new RaiseFeeRequest();
                    // Each fee is parsed on its own. If Double.valueOf rejects the text, the user
                    // is told and no request is built.
                    try {
                        // Double.valueOf trims surrounding whitespace and accepts forms such as
                        // "1e3" (1000.0), but text like "1,500" throws NumberFormatException.
                        request.setStandardProfessionalFee(Double.valueOf(edt_StdProfessionalFee.getText().toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Please enter a valid fee", Toast.LENGTH_SHORT).show();
                        return null;
                    }
                    try {
                        request.setAddProfessionalFeeApplicable(Double.valueOf(edt_AdditionalProfessionalFee.getText().toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Please enter a valid fee", Toast.LENGTH_SHORT).show();
                        return null;
                    }
                    // caseItem is non-null here, because feeDetails is only set after a fetch that
                    // required caseItem.
                    request.setCaseId(caseItem.getId());
                    request.setUserName(SqlDatabase.getInstance().getActiveUserId());
                }

        }
        else
        {
            Toast.makeText(this, "No Internet connection", Toast.LENGTH_SHORT).show();
        }

        return request;
    }

    @Override
    public void showProgress() {
        // A new dialog is made on each call and only the latest is kept, so hideProgress dismisses
        // just that one.
        progressDialog = new ProgressDialog(this);
        // The no-title feature must be requested before content is set on the dialog, or Android
        // throws when setContentView runs.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.show();
        // Back presses can't close the dialog; only hideProgress does.
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.custom_progress_dialog);

        TextView textView_Title = progressDialog.findViewById(R.id.textView_Title);
        textView_Title.setText(getString(R.string.app_name));

        TextView textView_Text = progressDialog.findViewById(R.id.textView_Text);
        textView_Text.setText("Loading");
    }

    @Override
    public void showFeeDetails(FeePreData fees) {
        populateFees(fees);
    }

    @Override
    public void showError(String message) {
        // Serves both failures and the presenter's success confirmation; OK only dismisses the
        // dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("Raise Fee Request").setMessage(message).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            }
        }).create();

        alertDialog.show();
    }

    @Override
    public void hideProgress() {
        // The null check covers calls made before any showProgress. isShowing skips a dialog
        // already dismissed, as when populateFees closed it before the presenter's own
        // hideProgress.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    /**
     * Each navigation button passes the same case under "DATA" and finishes this screen, so Back
     * does not return here.
     */
    @OnClick(R.id.btn_updateCase_CaseHistotry)
    public void onClickCaseHistory() {
        // Start Activity
        Intent intent = new Intent(this, CaseHistoryActivity.class);
        intent.putExtra("DATA", caseItem);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btn_updateCase_ViewCase)
    public void onClickViewCase() {
        Intent intent = new Intent(this, ViewCaseActivity.class);
        intent.putExtra("DATA", caseItem);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btn_updateCase_UpdateCase)
    public void onClickUpdateCase() {
        Intent intent = new Intent(this, UpdateCaseActivity.class);
        intent.putExtra("DATA", caseItem);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raise_fee_history);
        ButterKnife.bind(this);

        loadCaseFromIntent();
    }

    @OnClick(R.id.btnHome)
    public void onHomeClick() {
        Intent intent = new Intent(this, DashboardActivity.class);
        // If the dashboard is already in the task, CLEAR_TOP finishes every activity above it,
        // this one included, and brings it forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.btn_RaiseFeeRequest)
    public void onSubmitClick() {
        // Checked before buildFeeRequest so that blank fields are not rewritten to "0" when there
        // is nothing to submit.
        if (feeDetails == null)
        {
            Toast.makeText(this, "No data to request", Toast.LENGTH_SHORT).show();
            return;
        }
        if(AppHelper.getInstance().isNetworkConnected()) {
            RaiseFeeRequest request = buildFeeRequest();
            // A null request means buildFeeRequest already showed a toast, so nothing more is
            // done.
            if (request != null) {
                controller.submitFeeRequest(request);
            }
        }
        else
        {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
