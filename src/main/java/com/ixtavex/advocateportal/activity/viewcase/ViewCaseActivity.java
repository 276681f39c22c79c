/*
 * Asks CasePresenterImpl for one case's details and lays them out, then serves the case's
 * documents either from local storage or by downloading them. onCreate binds the views and calls
 * initData, which reads caseRecord from the intent and, when online, hands it to the presenter.
 * The ViewCaseView methods then show or hide the loading dialog, report errors and fill the
 * sections in showCaseDetails. A tapped document comes back through onResponse, which opens a
 * stored copy or chains DocumentDownloader and FileDownloader, and onDownloadFinished closes the
 * dialog. caseRecord is shared by the download path and the navigation buttons, which pass it on
 * as "DATA".
 */
package com.ixtavex.advocateportal.activity.viewcase;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.activity.case_history.CaseHistoryActivity;
import com.ixtavex.advocateportal.activity.dashboard.DashboardActivity;
import com.ixtavex.advocateportal.activity.raise_fee_history.RaiseFeeHistoryActivity;
import com.ixtavex.advocateportal.activity.updatecase.UpdateCaseActivity;
import com.ixtavex.advocateportal.activity.upload.DownloadTarget;
import com.ixtavex.advocateportal.activity.upload.FileDownloader;
import com.ixtavex.advocateportal.activity.viewcase.contract.ViewCaseView;
import com.ixtavex.advocateportal.api.RestInterface.model.ApiResponse;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseBasicDetails;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetails;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetailsResponse;
import com.ixtavex.advocateportal.api.RestInterface.model.ClaimDetails;
import com.ixtavex.advocateportal.api.RestInterface.model.DownloadRequest;
import com.ixtavex.advocateportal.api.RestInterface.model.DownloadResponse;
import com.ixtavex.advocateportal.api.RestInterface.model.DriverDetails;
import com.ixtavex.advocateportal.api.RestInterface.model.FirDetails;
import com.ixtavex.advocateportal.api.RestInterface.model.InjuryDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.PersonInfo;
import com.ixtavex.advocateportal.api.RestInterface.model.PolicyDetails;
import com.ixtavex.advocateportal.api.RestInterface.model.Repudiation;
import com.ixtavex.advocateportal.api.RestInterface.request.DocumentDownloader;
import com.ixtavex.advocateportal.callback.ResponseCallback;
import com.ixtavex.advocateportal.util.AppHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the full details of the case passed in as the "DATA" extra, in collapsible sections, and
 * downloads and opens the case's documents. The views and click handlers are wired in
 * ViewCaseActivity_ViewBinding.
 */
public class ViewCaseActivity extends AppCompatActivity implements ViewCaseView, ResponseCallback, DownloadTarget {

    /**
     * Each collapsible section is a LinearLayout paired with the ImageView arrow beside it, and
     * toggleSection relies on these pairs.
     */
    @BindView(R.id.ll_view_case_details)
    LinearLayout llViewCaseDetails;
    @BindView(R.id.iv_case_details)
    ImageView ivCaseDetails;
    @BindView(R.id.ll_view_policy_details)
    LinearLayout llViewPolicyDetails;
    @BindView(R.id.iv_policy_details)
    ImageView ivPolicyDetails;
    @BindView(R.id.ll_view_claim_loss_details)
    LinearLayout llViewClaimLossDetails;
    @BindView(R.id.iv_claim_loss_details)
    ImageView ivClaimLossDetails;
    @BindView(R.id.ll_view_connected_claim_loss_details)
    LinearLayout llViewConnectedClaimLossDetails;
    @BindView(R.id.iv_connected_claim_loss_details)
    ImageView ivConnectedClaimLossDetails;
    @BindView(R.id.ll_view_deceased_details)
    LinearLayout llViewDeceasedDetails;
    @BindView(R.id.iv_deceased_details)
    ImageView ivDeceasedDetails;
    @BindView(R.id.ll_view_petitioner_details)
    LinearLayout llViewPetitionerDetails;
    @BindView(R.id.iv_petitioner_details)
    ImageView ivPetitionerDetails;
    @BindView(R.id.ll_view_fir_details)
    LinearLayout llViewFirDetails;
    @BindView(R.id.iv_fir_details)
    ImageView ivFirDetails;
    @BindView(R.id.ll_view_driver_details)
    LinearLayout llViewDriverDetails;
    @BindView(R.id.iv_driver_details)
    ImageView ivDriverDetails;
    @BindView(R.id.ll_view_documents)
    LinearLayout llViewDocuments;
    @BindView(R.id.iv_documents)
    ImageView ivDocuments;
    @BindView(R.id.ll_view_claim_payments)
    LinearLayout llViewClaimPayments;
    @BindView(R.id.iv_claim_payment)
    ImageView ivClaimPayment;
    @BindView(R.id.ll_view_advocate_fee)
    LinearLayout llViewAdvocateFee;
    @BindView(R.id.iv_advocate_fee)
    ImageView ivAdvocateFee;
    @BindView(R.id.ll_view_repudiation)
    LinearLayout llViewRepudiation;
    @BindView(R.id.iv_repudiation)
    ImageView ivRepudiation;

    /**
     * Text views of the case section. showCaseDetails fills them from CaseBasicDetails and sends
     * only the summon, petition and hearing dates through setDate.
     */
    @BindView(R.id.case_details_tv_case_no)
    AppCompatTextView txtcase_details_tv_case_no;
    @BindView(R.id.case_details_tv_case_year)
    AppCompatTextView txtcase_details_tv_case_year;
    @BindView(R.id.case_details_tv_court_name)
    AppCompatTextView txtcase_details_tv_court_name;
    @BindView(R.id.case_details_tv_case_title)
    AppCompatTextView txtcase_details_tv_case_title;
    @BindView(R.id.case_details_tv_summon_date)
    AppCompatTextView txtcase_details_tv_summon_date;
    @BindView(R.id.case_details_tv_petition_date)
    AppCompatTextView txtcase_details_tv_petition_date;
    @BindView(R.id.case_details_tv_court_type)
    AppCompatTextView txtcase_details_tv_court_type;
    @BindView(R.id.case_details_tv_court_area)
    AppCompatTextView txtcase_details_tv_court_area;
    @BindView(R.id.case_details_tv_court_state)
    AppCompatTextView txtcase_details_tv_court_state;
    @BindView(R.id.case_details_tv_hearing_date)
    AppCompatTextView txtcase_details_tv_hearing_date;
    @BindView(R.id.case_details_tv_hearing_reason)
    AppCompatTextView txtcase_details_tv_hearing_reason;
    @BindView(R.id.case_details_tv_respondent_name)
    AppCompatTextView txtcase_details_tv_respondent_name;

    /**
     * Policy section views, filled from PolicyDetails; only the risk start and end dates are
     * formatted as dates.
     */
    @BindView(R.id.policy_details_tv_insured_name)
    AppCompatTextView txtpolicy_details_tv_insured_name;
    @BindView(R.id.policy_details_tv_manual_policy_no)
    AppCompatTextView txtpolicy_details_tv_manual_policy_no;
    @BindView(R.id.policy_details_tv_risk_start_date)
    AppCompatTextView txtpolicy_details_tv_risk_start_date;
    @BindView(R.id.policy_details_tv_risk_end_date)
    AppCompatTextView txtpolicy_details_tv_risk_end_date;
    @BindView(R.id.policy_details_tv_vb_confirmation)
    AppCompatTextView txtpolicy_details_tv_vb_confirmation;
    @BindView(R.id.policy_details_tv_vehicle_type)
    AppCompatTextView txtpolicy_details_tv_vehicle_type;
    @BindView(R.id.policy_details_tv_vehicle_make)
    AppCompatTextView txtpolicy_details_tv_vehicle_make;
    @BindView(R.id.policy_details_tv_vehicle_model)
    AppCompatTextView txtpolicy_details_tv_vehicle_model;
    @BindView(R.id.policy_details_tv_gross_weight)
    AppCompatTextView txtpolicy_details_tv_gross_weight;
    @BindView(R.id.policy_details_tv_seating_capacity)
    AppCompatTextView txtpolicy_details_tv_seating_capacity;
    @BindView(R.id.policy_details_tv_registration_no)
    AppCompatTextView txtpolicy_details_tv_registration_no;

    /**
     * Claim/loss section views; only the date of loss goes through setDate.
     */
    @BindView(R.id.claim_loss_tv_date_of_loss)
    AppCompatTextView txtclaim_loss_tv_date_of_loss;
    @BindView(R.id.claim_loss_tv_nature_of_loss)
    AppCompatTextView txtclaim_loss_tv_nature_of_loss;
    @BindView(R.id.claim_loss_tv_loss_location)
    AppCompatTextView txtclaim_loss_tv_loss_location;
    @BindView(R.id.claim_loss_tv_pin)
    AppCompatTextView txtclaim_loss_tv_pin;
    @BindView(R.id.claim_loss_tv_area_village)
    AppCompatTextView txtclaim_loss_tv_area_village;
    @BindView(R.id.claim_loss_tv_city_district)
    AppCompatTextView txtclaim_loss_tv_city_district;
    @BindView(R.id.claim_loss_tv_state)
    AppCompatTextView txtclaim_loss_tv_state;
    @BindView(R.id.claim_loss_tv_code_hub)
    AppCompatTextView txtclaim_loss_tv_code_hub;
    @BindView(R.id.claim_loss_tv_code_region)
    AppCompatTextView txtclaim_loss_tv_code_region;
    @BindView(R.id.claim_loss_tv_location)
    AppCompatTextView txtclaim_loss_tv_location;
    @BindView(R.id.claim_loss_tv_od_claim_no)
    AppCompatTextView txtclaim_loss_tv_od_claim_no;
    @BindView(R.id.claim_loss_tv_od_claim_status)
    AppCompatTextView txtclaim_loss_tv_od_claim_status;

    /**
     * Deceased section views; the age is passed through formatNumber, and only when it is present.
     */
    @BindView(R.id.deceased_tv_name_of_deceased)
    AppCompatTextView txtdeceased_tv_name_of_deceased;
    @BindView(R.id.deceased_tv_age_of_deceased)
    AppCompatTextView txtdeceased_tv_age_of_deceased;
    @BindView(R.id.deceased_tv_sex)
    AppCompatTextView txtdeceased_tv_sex;
    @BindView(R.id.deceased_tv_occupation)
    AppCompatTextView txtdeceased_tv_occupation;
    @BindView(R.id.deceased_tv_address)
    AppCompatTextView txtdeceased_tv_address;

    @BindView(R.id.petitioner_tv_injured_name)
    AppCompatTextView txtpetitioner_tv_injured_name;
    @BindView(R.id.petitioner_tv_injured_age)
    AppCompatTextView txtpetitioner_tv_injured_age;
    @BindView(R.id.petitioner_tv_sex)
    AppCompatTextView txtpetitioner_tv_sex;
    @BindView(R.id.petitioner_tv_occupation)
    AppCompatTextView txtpetitioner_tv_occupation;
    @BindView(R.id.petitioner_tv_injury_details)
    AppCompatTextView txtpetitioner_tv_injury_details;
    @BindView(R.id.petitioner_tv_injury_nature)
    AppCompatTextView txtpetitioner_tv_injury_nature;
    @BindView(R.id.petitioner_tv_number_of_dependents)
    AppCompatTextView txtpetitioner_tv_number_of_dependents;

    @BindView(R.id.fir_tv_fir_no)
    AppCompatTextView txtfir_tv_fir_no;
    @BindView(R.id.fir_tv_fir_date)
    AppCompatTextView txtfir_tv_fir_date;
    @BindView(R.id.fir_tv_accused_driver_name)
    AppCompatTextView txtfir_tv_accused_driver_name;
    @BindView(R.id.fir_tv_police_station_name)
    AppCompatTextView txtfir_tv_police_station_name;
    @BindView(R.id.fir_tv_police_station_state)
    AppCompatTextView txtfir_tv_police_station_state;

    /**
     * Driver section views. The driver's age is shown as the raw string, unlike the deceased and
     * petitioner ages, which are formatted.
     */
    @BindView(R.id.driver_tv_driver_name)
    AppCompatTextView txtdriver_tv_driver_name;
    @BindView(R.id.driver_tv_driver_age)
    AppCompatTextView txtdriver_tv_driver_age;
    @BindView(R.id.driver_tv_driver_address)
    AppCompatTextView txtdriver_tv_driver_address;
    @BindView(R.id.driver_tv_license_issue_place)
    AppCompatTextView txtdriver_tv_license_issue_place;
    @BindView(R.id.driver_tv_license_valid_from)
    AppCompatTextView txtdriver_tv_license_valid_from;
    @BindView(R.id.driver_tv_license_valid_to)
    AppCompatTextView txtdriver_tv_license_valid_to;
    @BindView(R.id.driver_tv_license_no)
    AppCompatTextView txtdriver_tv_license_no;
    @BindView(R.id.driver_tv_lecense_type)
    AppCompatTextView txtdriver_tv_lecense_type;

    @BindView(R.id.tv_repudiation_reason)
    AppCompatTextView txttv_repudiation_reason;
    @BindView(R.id.tv_repudiation_remarks)
    AppCompatTextView txttv_repudiation_remarks;

    /**
     * Lists for documents, payments, advocate fee requests and connected claims. Each gets its
     * layout manager and adapter only when showCaseDetails receives that list.
     */
    @BindView(R.id.listDocuments)
    RecyclerView documentsRecyclerView;
    @BindView(R.id.listPayments)
    RecyclerView paymentsRecyclerView;
    @BindView(R.id.listFeeRequest)
    RecyclerView advocateFeeRecyclerView;
    @BindView(R.id.listConnectedClaims)
    RecyclerView connectedClaimsRecyclerView;

    @BindView(R.id.tv_claim_no)
    AppCompatTextView tv_header;

    @BindView(R.id.btn_updateCase_RaiseFeeRequest)
    AppCompatButton btn_updateCase_RaiseFeeRequest;

    /**
     * The current loading dialog. showLoading replaces this reference on each call, and
     * hideLoading dismisses whatever it points to at that moment.
     */
    Dialog progressDialog;
    /**
     * The case taken from the "DATA" extra. It stays null when the extra is absent, and the
     * download path and the navigation buttons read it later.
     */
    CaseDetail caseRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_case);
        // Binding has to come after setContentView so the annotated fields can find their views,
        // and before initData, which uses tv_header and the raise-fee button.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {

        // caseRecord is set only when the extra is present; otherwise the header and the button
        // keep their layout defaults.
        if (getIntent().hasExtra("DATA")) {
            caseRecord = (CaseDetail) getIntent().getSerializableExtra("DATA");
            // The header is the case number run through formatNumber, then a hyphen, then the year
            // as the case returns it.
            tv_header.setText(AppHelper.getInstance().formatNumber(caseRecord.getCaseNo()) + "-" + caseRecord.getCaseYear());
            // A fee can be raised only on a pending case (status 1), as in the case list menus.
            if (caseRecord.getStatusId() != 1) {
                btn_updateCase_RaiseFeeRequest.setVisibility(View.GONE);
            }
        }

        // When offline, only a toast is shown and no request is made. Nothing here retries, so the
        // sections stay empty for this screen instance.
        if (AppHelper.getInstance().isNetworkConnected())
            new CasePresenterImpl(this).onItemClicked(caseRecord);
        else
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // Each call builds a fresh dialog. requestWindowFeature must run before show, because
        // window features cannot be requested once content has been added.
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.show();
        progressDialog.setCancelable(false);

        // Setting the content after show swaps the default progress layout for
        // custom_progress_dialog, and only then can its title and text views be found and filled.
        progressDialog.setContentView(R.layout.custom_progress_dialog);
        TextView title = progressDialog.findViewById(R.id.textView_Title);
        title.setText(getString(R.string.app_name));
        TextView text = progressDialog.findViewById(R.id.textView_Text);
        text.setText("Loading");
    }

    @Override
    public void hideLoading() {
        // The null check covers a call made before any showLoading, and isShowing avoids
        // dismissing a dialog that is already closed.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills every section from the response. Each section and list may be absent, and an absent
     * one leaves its views empty.
     */
    @Override
    public void showCaseDetails(CaseDetailsResponse caseDetailsResponse) {
        // When the details object is absent, the method ends here with a toast, and the sections
        // keep whatever text they had.
        CaseDetails details = caseDetailsResponse.getCaseDetails();
        if (details == null) {
            showError("No data found");
            return;
        }

        // Each section block below runs only if its part of the response is present, so a missing
        // part does not stop the others from filling.
        CaseBasicDetails basic = details.getCaseBasicDetails();
        if (basic != null) {
            setValue(txtcase_details_tv_case_no, basic.getCaseNo());
            setValue(txtcase_details_tv_case_year, basic.getCaseYear());
            setValue(txtcase_details_tv_court_name, basic.getCourtName());
            setValue(txtcase_details_tv_case_title, basic.getCaseTitle());
            setDate(txtcase_details_tv_summon_date, basic.getSummonDate());
            setDate(txtcase_details_tv_petition_date, basic.getPetitionDate());
            setValue(txtcase_details_tv_court_type, basic.getCourtType());
            setValue(txtcase_details_tv_court_area, basic.getCourtArea());
            setValue(txtcase_details_tv_court_state, basic.getCourtState());
            setDate(txtcase_details_tv_hearing_date, basic.getHearingDate());
            setValue(txtcase_details_tv_hearing_reason, basic.getHearingReason());
            setValue(txtcase_details_tv_respondent_name, basic.getRespondentName());
        }

        PolicyDetails policy = details.getPolicyDetails();
        if (policy != null) {
            setValue(txtpolicy_details_tv_insured_name, policy.getInsuredName());
            setValue(txtpolicy_details_tv_manual_policy_no, policy.getManualPolicyNo());
            setDate(txtpolicy_details_tv_risk_start_date, policy.getRiskStartDate());
            setDate(txtpolicy_details_tv_risk_end_date, policy.getRiskEndDate());
            setValue(txtpolicy_details_tv_vb_confirmation, policy.getVbConfirmation());
            setValue(txtpolicy_details_tv_vehicle_type, policy.getVehicleType());
            setValue(txtpolicy_details_tv_vehicle_make, policy.getVehicleMake());
            setValue(txtpolicy_details_tv_vehicle_model, policy.getVehicleModel());
            setValue(txtpolicy_details_tv_gross_weight, policy.getGrossWeight());
            setValue(txtpolicy_details_tv_seating_capacity, policy.getSeatingCapacity());
            setValue(txtpolicy_details_tv_registration_no, policy.getRegistrationNo());
        }

        ClaimDetails claim = details.getClaimDetails();
        if (claim != null) {
            setDate(txtclaim_loss_tv_date_of_loss, claim.getDateOfLoss());
            setValue(txtclaim_loss_tv_nature_of_loss, claim.getNatureOfLoss());
            setValue(txtclaim_loss_tv_loss_location, claim.getLossLocation());
            setValue(txtclaim_loss_tv_pin, claim.getPin());
            setValue(txtclaim_loss_tv_area_village, claim.getArea());
            setValue(txtclaim_loss_tv_city_district, claim.getDistrict());
            setValue(txtclaim_loss_tv_state, claim.getState());
            setValue(txtclaim_loss_tv_code_hub, claim.getServicingHub());
            setValue(txtclaim_loss_tv_code_region, claim.getServicingRegion());
            setValue(txtclaim_loss_tv_location, claim.getLocation());
            setValue(txtclaim_loss_tv_od_claim_no, claim.getOdClaimNo());
            setValue(txtclaim_loss_tv_od_claim_status, claim.getOdClaimStatus());
        }

        PersonInfo deceased = details.getDeceasedDetails();
        if (deceased != null) {
            setValue(txtdeceased_tv_name_of_deceased, deceased.getName());
            // formatNumber is called only for a non-null age. With no age, setValue is skipped, so
            // the view keeps its previous text rather than being cleared.
            if (deceased.getAge() != null)
                setValue(txtdeceased_tv_age_of_deceased, AppHelper.getInstance().formatNumber(deceased.getAge()));
            setValue(txtdeceased_tv_sex, deceased.getSex());
            setValue(txtdeceased_tv_occupation, deceased.getOccupation());
            setValue(txtdeceased_tv_address, deceased.getAddress());
        }

        InjuryDetail petitioner = details.getPetitionerInjuryDetails();
        if (petitioner != null) {
            setValue(txtpetitioner_tv_injured_name, petitioner.getName());
            if (petitioner.getAge() != null)
                setValue(txtpetitioner_tv_injured_age, AppHelper.getInstance().formatNumber(petitioner.getAge()));
            setValue(txtpetitioner_tv_sex, petitioner.getSex());
            setValue(txtpetitioner_tv_occupation, petitioner.getOccupation());
            setValue(txtpetitioner_tv_injury_details, petitioner.getDetailsOfInjury());
            setValue(txtpetitioner_tv_injury_nature, petitioner.getNatureOfInjury());
        }

        FirDetails fir = details.getFirDetails();
        if (fir != null) {
            setValue(txtfir_tv_fir_no, fir.getFirNumber());
            setDate(txtfir_tv_fir_date, fir.getFirDate());
            setValue(txtfir_tv_accused_driver_name, fir.getAccusedName());
            setValue(txtfir_tv_police_station_name, fir.getPoliceStationName());
            setValue(txtfir_tv_police_station_state, fir.getPoliceStationState());
        }

        DriverDetails driver = details.getDriverDetails();
        if (driver != null) {
            setValue(txtdriver_tv_driver_name, driver.getName());
            setValue(txtdriver_tv_driver_age, driver.getAge());
            setValue(txtdriver_tv_driver_address, driver.getAddress());
            setValue(txtdriver_tv_license_issue_place, driver.getLicenceIssuePlace());
            setDate(txtdriver_tv_license_valid_from, driver.getLicenceValidFrom());
            setDate(txtdriver_tv_license_valid_to, driver.getLicenceValidTo());
            setValue(txtdriver_tv_license_no, driver.getLicenceNo());
            setValue(txtdriver_tv_lecense_type, driver.getLicenceType());
        }

        Repudiation repudiation = details.getRepudiationDetails();
        if (repudiation != null) {
            setValue(txttv_repudiation_reason, repudiation.getReasonOfRepudiation());
            setValue(txttv_repudiation_remarks, repudiation.getRemarksForRepudiation());
        }

        // Each list is copied into a new ArrayList before it reaches its adapter, so the adapter
        // holds its own list rather than the response's list.
        if (details.getDocuments() != null)
            setList(documentsRecyclerView, new CaseDocumentAdapter(this, new ArrayList<>(details.getDocuments())));
        if (details.getCasePayments() != null)
            setList(paymentsRecyclerView, new CasePaymentsAdapter(this, new ArrayList<>(details.getCasePayments())));
        if (details.getAdvocateFeeDetails() != null)
            setList(advocateFeeRecyclerView, new CaseAdvocateFeeAdapter(this, new ArrayList<>(details.getAdvocateFeeDetails())));
        if (details.getConnectedClaims() != null)
            setList(connectedClaimsRecyclerView, new CaseConnectedClaimsAdapter(this, new ArrayList<>(details.getConnectedClaims())));
    }

    /**
     * A null value becomes an empty string, so a missing field shows as blank.
     */
    private void setValue(AppCompatTextView view, String value) {
        view.setText(value == null ? "" : value);
    }

    private void setDate(AppCompatTextView view, String value) {
        // formatDate is reached only for non-null values; a null date passes straight through to
        // setValue and shows as blank.
        setValue(view, value == null ? null : AppHelper.getInstance().formatDate(value));
    }

    private void setList(RecyclerView list, RecyclerView.Adapter adapter) {
        // A RecyclerView draws no rows without a layout manager, so a vertical LinearLayoutManager
        // is set alongside each adapter.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /**
     * The local copy of a case document: files dir + appfolder + documentfolder / case id /
     * document / file name, where FileDownloader stores it.
     */
    private File documentFile(String fileName) {
        // The parts are joined by plain string concatenation. No separator is added between
        // getFilesDir, appfolder and documentfolder, so any separator there must come from those
        // string resources. For case folder 42 and brief.pdf, the path ends with 42, the document
        // string and brief.pdf, each joined by File.separator.
        return new File(getFilesDir().toString() + getString(R.string.appfolder) + getString(R.string.documentfolder)
                + File.separator + caseFolder() + File.separator + getString(R.string.document) + File.separator + fileName);
    }

    private String caseFolder() {
        // The id is rounded to a whole number, so an id of 42.0 gives the folder "42". onResponse
        // rounds the same way for the request's case id, which keeps the folder name and the
        // request in step.
        return String.valueOf(Math.round(caseRecord.getId()));
    }

    /**
     * A tapped document row. A document already on disk is opened; otherwise its server path is
     * asked for and the file is fetched over FTP, and the next tap opens it.
     */
    @Override
    public void onResponse(final ApiResponse document) {
        File file = documentFile(document.getFileName());
        // A zero-length file counts as not yet downloaded, so an empty or interrupted copy is
        // fetched again instead of being opened.
        if (file.exists() && file.length() > 0) {
            openDocument(file);
            return;
        }
        // Only the fetch needs the network. Because the stored-copy check runs first, a saved
        // document still opens when offline.
        if (!AppHelper.getInstance().isNetworkConnected()) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog stays up through both the path lookup and the file transfer. It is closed
        // either in the failure branch below or by onDownloadFinished.
        showLoading();
        DownloadRequest request = new DownloadRequest();
        // This uses the same rounding as caseFolder, narrowed to int for the request.
        request.setCaseId((int) Math.round(caseRecord.getId()));
        request.setFileName(document.getFileName());
        new DocumentDownloader(new DocumentDownloader.DownloadListener() {
            @Override
            public void onResult(boolean result, DownloadResponse entries, String message) {
                // Short-circuit evaluation means entries is read only when result is true. A
                // success that carries no download path is handled as a failure.
                if (result && entries.getDownload() != null) {
                    // FileDownloader receives the same case folder and file name that documentFile
                    // builds, so the stored copy lands where the next tap looks for it. This
                    // activity is passed as the DownloadTarget to call back when the transfer
                    // ends.
                    new FileDownloader().download(ViewCaseActivity.this, caseFolder(), document.getFileName(),
                            entries.getDownload(), new Handler(), ViewCaseActivity.this);
                } else {
                    hideLoading();
                    Toast.makeText(ViewCaseActivity.this, "Download failled. Please try again", Toast.LENGTH_SHORT).show();
                }
            }
        }).downloadDocument(request);
    }

    /**
     * DownloadTarget callback: it only closes the loading dialog and does not open the file.
     */
    public void onDownloadFinished() {
        hideLoading();
    }

    private void openDocument(File file) {
        Uri uri = Uri.fromFile(file);
        // For a file ending in Brief.PDF, the extension comes out as PDF and is lowercased to pdf,
        // because the MIME lookup is keyed on lower-case extensions. It then maps to
        // application/pdf.
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application found to open this document", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the tapped section and closes the others, so at most one section is open at a time.
     */
    private void toggleSection(LinearLayout section, ImageView arrow) {
        // open is read before the loop, because the loop hides every section, including the tapped
        // one. Tapping an open section therefore leaves all of them closed, and tapping a closed
        // one leaves only that one open.
        boolean open = section.getVisibility() == View.GONE;
        // sections and arrows are parallel arrays: index i of one belongs with index i of the
        // other. A new section must be added to both at the same position.
        LinearLayout[] sections = {llViewCaseDetails, llViewPolicyDetails, llViewClaimLossDetails, llViewConnectedClaimLossDetails,
                llViewDeceasedDetails, llViewPetitionerDetails, llViewFirDetails, llViewDriverDetails, llViewDocuments,
                llViewClaimPayments, llViewAdvocateFee, llViewRepudiation};
        ImageView[] arrows = {ivCaseDetails, ivPolicyDetails, ivClaimLossDetails, ivConnectedClaimLossDetails,
                ivDeceasedDetails, ivPetitionerDetails, ivFirDetails, ivDriverDetails, ivDocuments,
                ivClaimPayment, ivAdvocateFee, ivRepudiation};
        for (int i = 0; i < sections.length; i++) {
            sections[i].setVisibility(View.GONE);
            arrows[i].setImageResource(R.drawable.ic_collapse_arrow);
        }
        if (open) {
            section.setVisibility(View.VISIBLE);
            arrow.setImageResource(R.drawable.ic_expand_arrow);
        }
    }

    /**
     * Each section handler only passes its layout and arrow pair to toggleSection.
     */
    @OnClick
    public void onClickCaseDetails() {
        toggleSection(llViewCaseDetails, ivCaseDetails);
    }

    @OnClick
    public void onClickPolicyDetails() {
        toggleSection(llViewPolicyDetails, ivPolicyDetails);
    }

    @OnClick
    public void onClickClaimLossDetails() {
        toggleSection(llViewClaimLossDetails, ivClaimLossDetails);
    }

    @OnClick
    public void onClickConnectedClaimLossDetails() {
        toggleSection(llViewConnectedClaimLossDetails, ivConnectedClaimLossDetails);
    }

    @OnClick
    public void onClickDeceasedDetails() {
        toggleSection(llViewDeceasedDetails, ivDeceasedDetails);
    }

    @OnClick
    public void onClickPetitionerDetails() {
        toggleSection(llViewPetitionerDetails, ivPetitionerDetails);
    }

    @OnClick
    public void onClickFirDetails() {
        toggleSection(llViewFirDetails, ivFirDetails);
    }

    @OnClick
    public void onClickDriverDetails() {
        toggleSection(llViewDriverDetails, ivDriverDetails);
    }

    @OnClick
    public void onClickDocuments() {
        toggleSection(llViewDocuments, ivDocuments);
    }

    @OnClick
    public void onClickClaimPayment() {
        toggleSection(llViewClaimPayments, ivClaimPayment);
    }

    @OnClick
    public void onClickAdvocateFee() {
        toggleSection(llViewAdvocateFee, ivAdvocateFee);
    }

    @OnClick
    public void onClickRepudiation() {
        toggleSection(llViewRepudiation, ivRepudiation);
    }

    @OnClick
    public void onClickraiseFeeRequest() {
        // The case travels on as "DATA", and finish removes this screen, so pressing back does not
        // return to it.
        Intent intent = new Intent(this, RaiseFeeHistoryActivity.class);
        intent.putExtra("DATA", caseRecord);
        startActivity(intent);
        finish();
    }

    /**
     * Bound to the update-case button: opens UpdateCaseActivity.
     */
    @OnClick
    public void onClickUpdateCase() {
        // As with the other navigation handlers, this screen finishes right after starting the
        // next one.
        Intent intent = new Intent(this, UpdateCaseActivity.class);
        intent.putExtra("DATA", caseRecord);
        startActivity(intent);
        finish();
    }

    @OnClick
    public void onClickCaseHistory() {
        Intent intent = new Intent(this, CaseHistoryActivity.class);
        intent.putExtra("DATA", caseRecord);
        startActivity(intent);
        finish();
    }

    @OnClick
    public void onHomeClick() {
        Intent intent = new Intent(this, DashboardActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings a dashboard already in the task to the front and removes
        // the screens above it, this one included. This handler itself does not call finish.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
