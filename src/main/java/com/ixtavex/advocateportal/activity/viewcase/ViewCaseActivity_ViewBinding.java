/*
 * Binds a ViewCaseActivity to its layout. The constructor looks up every required view under the
 * given source view by resource id and stores the results in the activity's fields. It then
 * attaches click listeners that forward taps on the section headers and buttons to the activity's
 * handler methods. Each clickable view is also kept in a private field here so that unbind can
 * later detach its listener. The lifetime is: construct once, then call unbind once. Unbind nulls
 * the activity's view fields and the kept views, and a second call throws IllegalStateException.
 */
package com.ixtavex.advocateportal.activity.viewcase;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavex.advocateportal.R;

/**
 * Implements Unbinder so the owner can release the bindings. It holds only the activity and the
 * views that received click listeners, never the display-only views.
 */
public class ViewCaseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, and that null is how unbind detects a
   * repeated call.
   */
  private ViewCaseActivity target;

  /**
   * Kept apart from the activity's own button field because unbind nulls that field before it
   * clears listeners. This reference is what it then uses to detach the raise-fee-request
   * listener.
   */
  private View viewRaiseFeeRequest;

  /**
   * The header view with id ll_case_details, which is a different id from the ll_view_case_details
   * field. No activity field is bound to it here, so this is the only reference unbind has for
   * removing its listener.
   */
  private View viewCaseDetails;

  private View viewPolicyDetails;

  /**
   * Like the other header fields, this is set once in the constructor and read again only in
   * unbind.
   */
  private View viewConnectedClaimLossDetails;

  private View viewClaimLossDetails;

  private View viewDeceasedDetails;

  private View viewPetitionerDetails;

  private View viewFirDetails;

  private View viewDriverDetails;

  /**
   * Holds the ll_documents header, which is separate from the llViewDocuments container assigned
   * on the activity.
   */
  private View viewDocuments;

  private View viewClaimPayment;

  private View viewAdvocateFee;

  private View viewRepudiation;

  /**
   * Holds the update-case button. Unlike the raise-fee button, it is not stored on the activity;
   * it is only given a listener.
   */
  private View viewUpdateCase;

  private View viewCaseHistory;

  /**
   * Holds the view with id btnHome, the last view bound and the last one released.
   */
  private View viewHome;

  /**
   * Binds in two phases: first every field-only view, then each clickable view with its listener.
   * Any lookup that fails throws IllegalStateException, and the message names the field or method
   * from its description string. Because the throw happens partway through, fields already
   * assigned stay set and later listeners are never attached. The source view must contain every
   * id used below.
   */
  public ViewCaseActivity_ViewBinding(final ViewCaseActivity target, View source) {
    // Stored before any lookup so that unbind can reach the activity. The listeners below capture
    // the final parameter instead of reading this field.
    this.target = target;

    // Reused for each clickable view: the view is looked up, saved into its own field, then given
    // its listener.
    View view;
    // findRequiredViewAsType looks up the id under source and casts the result to the given class,
    // throwing if the view is absent or of another type. The quoted text only feeds that error
    // message. These ll_view_* containers and iv_* images use different ids from the ll_* headers
    // that get click handlers further down.
    target.llViewCaseDetails = Utils.findRequiredViewAsType(source, R.id.ll_view_case_details, "field 'llViewCaseDetails'", LinearLayout.class);
    target.ivCaseDetails = Utils.findRequiredViewAsType(source, R.id.iv_case_details, "field 'ivCaseDetails'", ImageView.class);
    target.llViewPolicyDetails = Utils.findRequiredViewAsType(source, R.id.ll_view_policy_details, "field 'llViewPolicyDetails'", LinearLayout.class);
    target.ivPolicyDetails = Utils.findRequiredViewAsType(source, R.id.iv_policy_details, "field 'ivPolicyDetails'", ImageView.class);
    target.llViewClaimLossDetails = Utils.findRequiredViewAsType(source, R.id.ll_view_claim_loss_details, "field 'llViewClaimLossDetails'", LinearLayout.class);
    target.ivClaimLossDetails = Utils.findRequiredViewAsType(source, R.id.iv_claim_loss_details, "field 'ivClaimLossDetails'", ImageView.class);
    target.llViewConnectedClaimLossDetails = Utils.findRequiredViewAsType(source, R.id.ll_view_connected_claim_loss_details, "field 'llViewConnectedClaimLossDetails'", LinearLayout.class);
    target.ivConnectedClaimLossDetails = Utils.findRequiredViewAsType(source, R.id.iv_connected_claim_loss_details, "field 'ivConnectedClaimLossDetails'", ImageView.class);
    target.llViewDeceasedDetails = Utils.findRequiredViewAsType(source, R.id.ll_view_deceased_details, "field 'llViewDeceasedDetails'", LinearLayout.class);
    target.ivDeceasedDetails = Utils.findRequiredViewAsType(source, R.id.iv_deceased_details, "field 'ivDeceasedDetails'", ImageView.class);
    target.llViewPetitionerDetails = Utils.findRequiredViewAsType(source, R.id.ll_view_petitioner_details, "field 'llViewPetitionerDetails'", LinearLayout.class);
    target.ivPetitionerDetails = Utils.findRequiredViewAsType(source, R.id.iv_petitioner_details, "field 'ivPetitionerDetails'", ImageView.class);
    target.llViewFirDetails = Utils.findRequiredViewAsType(source, R.id.ll_view_fir_details, "field 'llViewFirDetails'", LinearLayout.class);
    target.ivFirDetails = Utils.findRequiredViewAsType(source, R.id.iv_fir_details, "field 'ivFirDetails'", ImageView.class);
    target.llViewDriverDetails = Utils.findRequiredViewAsType(source, R.id.ll_view_driver_details, "field 'llViewDriverDetails'", LinearLayout.class);
    target.ivDriverDetails = Utils.findRequiredViewAsType(source, R.id.iv_driver_details, "field 'ivDriverDetails'", ImageView.class);
    target.llViewDocuments = Utils.findRequiredViewAsType(source, R.id.ll_view_documents, "field 'llViewDocuments'", LinearLayout.class);
    target.ivDocuments = Utils.findRequiredViewAsType(source, R.id.iv_documents, "field 'ivDocuments'", ImageView.class);
    // The id and field are plural here (ll_view_claim_payments), while the image and click header
    // are singular. Each name must match the layout resource exactly.
    target.llViewClaimPayments = Utils.findRequiredViewAsType(source, R.id.ll_view_claim_payments, "field 'llViewClaimPayments'", LinearLayout.class);
    target.ivClaimPayment = Utils.findRequiredViewAsType(source, R.id.iv_claim_payment, "field 'ivClaimPayment'", ImageView.class);
    target.llViewAdvocateFee = Utils.findRequiredViewAsType(source, R.id.ll_view_advocate_fee, "field 'llViewAdvocateFee'", LinearLayout.class);
    target.ivAdvocateFee = Utils.findRequiredViewAsType(source, R.id.iv_advocate_fee, "field 'ivAdvocateFee'", ImageView.class);
    target.llViewRepudiation = Utils.findRequiredViewAsType(source, R.id.ll_view_repudiation, "field 'llViewRepudiation'", LinearLayout.class);
    target.ivRepudiation = Utils.findRequiredViewAsType(source, R.id.iv_repudiation, "field 'ivRepudiation'", ImageView.class);
    // The txt* fields are text views grouped by the section prefix in their ids (case_details_,
    // policy_details_, claim_loss_, deceased_, petitioner_, fir_, driver_). Every one must exist
    // in the layout even if its section is never shown, because a missing id throws.
    target.txtcase_details_tv_case_no = Utils.findRequiredViewAsType(source, R.id.case_details_tv_case_no, "field 'txtcase_details_tv_case_no'", AppCompatTextView.class);
    target.txtcase_details_tv_case_year = Utils.findRequiredViewAsType(source, R.id.case_details_tv_case_year, "field 'txtcase_details_tv_case_year'", AppCompatTextView.class);
    target.txtcase_details_tv_court_name = Utils.findRequiredViewAsType(source, R.id.case_details_tv_court_name, "field 'txtcase_details_tv_court_name'", AppCompatTextView.class);
    target.txtcase_details_tv_case_title = Utils.findRequiredViewAsType(source, R.id.case_details_tv_case_title, "field 'txtcase_details_tv_case_title'", AppCompatTextView.class);
    target.txtcase_details_tv_summon_date = Utils.findRequiredViewAsType(source, R.id.case_details_tv_summon_date, "field 'txtcase_details_tv_summon_date'", AppCompatTextView.class);
    target.txtcase_details_tv_petition_date = Utils.findRequiredViewAsType(source, R.id.case_details_tv_petition_date, "field 'txtcase_details_tv_petition_date'", AppCompatTextView.class);
    target.txtcase_details_tv_court_type = Utils.findRequiredViewAsType(source, R.id.case_details_tv_court_type, "field 'txtcase_details_tv_court_type'", AppCompatTextView.class);
    target.txtcase_details_tv_court_area = Utils.findRequiredViewAsType(source, R.id.case_details_tv_court_area, "field 'txtcase_details_tv_court_area'", AppCompatTextView.class);
    target.txtcase_details_tv_court_state = Utils.findRequiredViewAsType(source, R.id.case_details_tv_court_state, "field 'txtcase_details_tv_court_state'", AppCompatTextView.class);
    target.txtcase_details_tv_hearing_date = Utils.findRequiredViewAsType(source, R.id.case_details_tv_hearing_date, "field 'txtcase_details_tv_hearing_date'", AppCompatTextView.class);
    target.txtcase_details_tv_hearing_reason = Utils.findRequiredViewAsType(source, R.id.case_details_tv_hearing_reason, "field 'txtcase_details_tv_hearing_reason'", AppCompatTextView.class);
    target.txtcase_details_tv_respondent_name = Utils.findRequiredViewAsType(source, R.id.case_details_tv_respondent_name, "field 'txtcase_details_tv_respondent_name'", AppCompatTextView.class);
    target.txtpolicy_details_tv_insured_name = Utils.findRequiredViewAsType(source, R.id.policy_details_tv_insured_name, "field 'txtpolicy_details_tv_insured_name'", AppCompatTextView.class);
    target.txtpolicy_details_tv_manual_policy_no = Utils.findRequiredViewAsType(source, R.id.policy_details_tv_manual_policy_no, "field 'txtpolicy_details_tv_manual_policy_no'", AppCompatTextView.class);
    target.txtpolicy_details_tv_risk_start_date = Utils.findRequiredViewAsType(source, R.id.policy_details_tv_risk_start_date, "field 'txtpolicy_details_tv_risk_start_date'", AppCompatTextView.class);
    target.txtpolicy_details_tv_risk_end_date = Utils.findRequiredViewAsType(source, R.id.policy_details_tv_risk_end_date, "field 'txtpolicy_details_tv_risk_end_date'", AppCompatTextView.class);
    target.txtpolicy_details_tv_vb_confirmation = Utils.findRequiredViewAsType(source, R.id.policy_details_tv_vb_confirmation, "field 'txtpolicy_details_tv_vb_confirmation'", AppCompatTextView.class);
    target.txtpolicy_details_tv_vehicle_type = Utils.findRequiredViewAsType(source, R.id.policy_details_tv_vehicle_type, "field 'txtpolicy_details_tv_vehicle_type'", AppCompatTextView.class);
    target.txtpolicy_details_tv_vehicle_make = Utils.findRequiredViewAsType(source, R.id.policy_details_tv_vehicle_make, "field 'txtpolicy_details_tv_vehicle_make'", AppCompatTextView.class);
    target.txtpolicy_details_tv_vehicle_model = Utils.findRequiredViewAsType(source, R.id.policy_details_tv_vehicle_model, "field 'txtpolicy_details_tv_vehicle_model'", AppCompatTextView.class);
    target.txtpolicy_details_tv_gross_weight = Utils.findRequiredViewAsType(source, R.id.policy_details_tv_gross_weight, "field 'txtpolicy_details_tv_gross_weight'", AppCompatTextView.class);
    target.txtpolicy_details_tv_seating_capacity = Utils.findRequiredViewAsType(source, R.id.policy_details_tv_seating_capacity, "field 'txtpolicy_details_tv_seating_capacity'", AppCompatTextView.class);
    target.txtpolicy_details_tv_registration_no = Utils.findRequiredViewAsType(source, R.id.policy_details_tv_registration_no, "field 'txtpolicy_details_tv_registration_no'", AppCompatTextView.class);
    target.txtclaim_loss_tv_date_of_loss = Utils.findRequiredViewAsType(source, R.id.claim_loss_tv_date_of_loss, "field 'txtclaim_loss_tv_date_of_loss'", AppCompatTextView.class);
    target.txtclaim_loss_tv_nature_of_loss = Utils.findRequiredViewAsType(source, R.id.claim_loss_tv_nature_of_loss, "field 'txtclaim_loss_tv_nature_of_loss'", AppCompatTextView.class);
    target.txtclaim_loss_tv_loss_location = Utils.findRequiredViewAsType(source, R.id.claim_loss_tv_loss_location, "field 'txtclaim_loss_tv_loss_location'", AppCompatTextView.class);
    target.txtclaim_loss_tv_pin = Utils.findRequiredViewAsType(source, R.id.claim_loss_tv_pin, "field 'txtclaim_loss_tv_pin'", AppCompatTextView.class);
    target.txtclaim_loss_tv_area_village = Utils.findRequiredViewAsType(source, R.id.claim_loss_tv_area_village, "field 'txtclaim_loss_tv_area_village'", AppCompatTextView.class);
    target.txtclaim_loss_tv_city_district = Utils.findRequiredViewAsType(source, R.id.claim_loss_tv_city_district, "field 'txtclaim_loss_tv_city_district'", AppCompatTextView.class);
    target.txtclaim_loss_tv_state = Utils.findRequiredViewAsType(source, R.id.claim_loss_tv_state, "field 'txtclaim_loss_tv_state'", AppCompatTextView.class);
    target.txtclaim_loss_tv_code_hub = Utils.findRequiredViewAsType(source, R.id.claim_loss_tv_code_hub, "field 'txtclaim_loss_tv_code_hub'", AppCompatTextView.class);
    target.txtclaim_loss_tv_code_region = Utils.findRequiredViewAsType(source, R.id.claim_loss_tv_code_region, "field 'txtclaim_loss_tv_code_region'", AppCompatTextView.class);
    target.txtclaim_loss_tv_location = Utils.findRequiredViewAsType(source, R.id.claim_loss_tv_location, "field 'txtclaim_loss_tv_location'", AppCompatTextView.class);
    target.txtclaim_loss_tv_od_claim_no = Utils.findRequiredViewAsType(source, R.id.claim_loss_tv_od_claim_no, "field 'txtclaim_loss_tv_od_claim_no'", AppCompatTextView.class);
    target.txtclaim_loss_tv_od_claim_status = Utils.findRequiredViewAsType(source, R.id.claim_loss_tv_od_claim_status, "field 'txtclaim_loss_tv_od_claim_status'", AppCompatTextView.class);
    target.txtdeceased_tv_name_of_deceased = Utils.findRequiredViewAsType(source, R.id.deceased_tv_name_of_deceased, "field 'txtdeceased_tv_name_of_deceased'", AppCompatTextView.class);
    target.txtdeceased_tv_age_of_deceased = Utils.findRequiredViewAsType(source, R.id.deceased_tv_age_of_deceased, "field 'txtdeceased_tv_age_of_deceased'", AppCompatTextView.class);
    target.txtdeceased_tv_sex = Utils.findRequiredViewAsType(source, R.id.deceased_tv_sex, "field 'txtdeceased_tv_sex'", AppCompatTextView.class);
    target.txtdeceased_tv_occupation = Utils.findRequiredViewAsType(source, R.id.deceased_tv_occupation, "field 'txtdeceased_tv_occupation'", AppCompatTextView.class);
    target.txtdeceased_tv_address = Utils.findRequiredViewAsType(source, R.id.deceased_tv_address, "field 'txtdeceased_tv_address'", AppCompatTextView.class);
    target.txtpetitioner_tv_injured_name = Utils.findRequiredViewAsType(source, R.id.petitioner_tv_injured_name, "field 'txtpetitioner_tv_injured_name'", AppCompatTextView.class);
    target.txtpetitioner_tv_injured_age = Utils.findRequiredViewAsType(source, R.id.petitioner_tv_injured_age, "field 'txtpetitioner_tv_injured_age'", AppCompatTextView.class);
    target.txtpetitioner_tv_sex = Utils.findRequiredViewAsType(source, R.id.petitioner_tv_sex, "field 'txtpetitioner_tv_sex'", AppCompatTextView.class);
    target.txtpetitioner_tv_occupation = Utils.findRequiredViewAsType(source, R.id.petitioner_tv_occupation, "field 'txtpetitioner_tv_occupation'", AppCompatTextView.class);
    target.txtpetitioner_tv_injury_details = Utils.findRequiredViewAsType(source, R.id.petitioner_tv_injury_details, "field 'txtpetitioner_tv_injury_details'", AppCompatTextView.class);
    target.txtpetitioner_tv_injury_nature = Utils.findRequiredViewAsType(source, R.id.petitioner_tv_injury_nature, "field 'txtpetitioner_tv_injury_nature'", AppCompatTextView.class);
    target.txtpetitioner_tv_number_of_dependents = Utils.findRequiredViewAsType(source, R.id.petitioner_tv_number_of_dependents, "field 'txtpetitioner_tv_number_of_dependents'", AppCompatTextView.class);
    target.txtfir_tv_fir_no = Utils.findRequiredViewAsType(source, R.id.fir_tv_fir_no, "field 'txtfir_tv_fir_no'", AppCompatTextView.class);
    target.txtfir_tv_fir_date = Utils.findRequiredViewAsType(source, R.id.fir_tv_fir_date, "field 'txtfir_tv_fir_date'", AppCompatTextView.class);
    target.txtfir_tv_accused_driver_name = Utils.findRequiredViewAsType(source, R.id.fir_tv_accused_driver_name, "field 'txtfir_tv_accused_driver_name'", AppCompatTextView.class);
    target.txtfir_tv_police_station_name = Utils.findRequiredViewAsType(source, R.id.fir_tv_police_station_name, "field 'txtfir_tv_police_station_name'", AppCompatTextView.class);
    target.txtfir_tv_police_station_state = Utils.findRequiredViewAsType(source, R.id.fir_tv_police_station_state, "field 'txtfir_tv_police_station_state'", AppCompatTextView.class);
    target.txtdriver_tv_driver_name = Utils.findRequiredViewAsType(source, R.id.driver_tv_driver_name, "field 'txtdriver_tv_driver_name'", AppCompatTextView.class);
    target.txtdriver_tv_driver_age = Utils.findRequiredViewAsType(source, R.id.driver_tv_driver_age, "field 'txtdriver_tv_driver_age'", AppCompatTextView.class);
    target.txtdriver_tv_driver_address = Utils.findRequiredViewAsType(source, R.id.driver_tv_driver_address, "field 'txtdriver_tv_driver_address'", AppCompatTextView.class);
    target.txtdriver_tv_license_issue_place = Utils.findRequiredViewAsType(source, R.id.driver_tv_license_issue_place, "field 'txtdriver_tv_license_issue_place'", AppCompatTextView.class);
    target.txtdriver_tv_license_valid_from = Utils.findRequiredViewAsType(source, R.id.driver_tv_license_valid_from, "field 'txtdriver_tv_license_valid_from'", AppCompatTextView.class);
    target.txtdriver_tv_license_valid_to = Utils.findRequiredViewAsType(source, R.id.driver_tv_license_valid_to, "field 'txtdriver_tv_license_valid_to'", AppCompatTextView.class);
    target.txtdriver_tv_license_no = Utils.findRequiredViewAsType(source, R.id.driver_tv_license_no, "field 'txtdriver_tv_license_no'", AppCompatTextView.class);
    // The id and the field both use the spelling lecense, and the id must match the layout
    // resource as written.
    target.txtdriver_tv_lecense_type = Utils.findRequiredViewAsType(source, R.id.driver_tv_lecense_type, "field 'txtdriver_tv_lecense_type'", AppCompatTextView.class);
    // These two fields take the prefix txttv_ because their ids begin with tv_ rather than a
    // section name.
    target.txttv_repudiation_reason = Utils.findRequiredViewAsType(source, R.id.tv_repudiation_reason, "field 'txttv_repudiation_reason'", AppCompatTextView.class);
    target.txttv_repudiation_remarks = Utils.findRequiredViewAsType(source, R.id.tv_repudiation_remarks, "field 'txttv_repudiation_remarks'", AppCompatTextView.class);
    // Four lists are bound as RecyclerView, so these ids must refer to RecyclerView instances or
    // subclasses. Only the references are stored here; nothing else about the lists is configured.
    target.documentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.listDocuments, "field 'documentsRecyclerView'", RecyclerView.class);
    target.paymentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.listPayments, "field 'paymentsRecyclerView'", RecyclerView.class);
    target.advocateFeeRecyclerView = Utils.findRequiredViewAsType(source, R.id.listFeeRequest, "field 'advocateFeeRecyclerView'", RecyclerView.class);
    target.connectedClaimsRecyclerView = Utils.findRequiredViewAsType(source, R.id.listConnectedClaims, "field 'connectedClaimsRecyclerView'", RecyclerView.class);
    // The field tv_header is filled from the view with id tv_claim_no. Because the two names
    // differ, renaming either one alone breaks the binding.
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_claim_no, "field 'tv_header'", AppCompatTextView.class);
    // This button is both an activity field and a click target. It is found untyped first, with a
    // description naming both uses for the error message, and then cast separately.
    view = Utils.findRequiredView(source, R.id.btn_updateCase_RaiseFeeRequest, "field 'btn_updateCase_RaiseFeeRequest' and method 'onClickraiseFeeRequest'");
    // castView throws if the found view is not an AppCompatButton, even though the lookup above
    // succeeded.
    target.btn_updateCase_RaiseFeeRequest = Utils.castView(view, R.id.btn_updateCase_RaiseFeeRequest, "field 'btn_updateCase_RaiseFeeRequest'", AppCompatButton.class);
    viewRaiseFeeRequest = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier tap from any such
    // listener is still pending. It re-enables after a step it posts to the main thread, so a
    // quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured constructor parameter, not this.target, so clearing
        // this.target alone would not stop it. That is why unbind also removes the listener.
        target.onClickraiseFeeRequest();
      }
    });
    // Header views have no activity field. Their description names only the handler, and that text
    // appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_case_details, "method 'onClickCaseDetails'");
    viewCaseDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments, so the clicked view v is ignored; one handler exists per
        // header.
        target.onClickCaseDetails();
      }
    });
    // Same pattern as the case-details header, with the view kept in viewPolicyDetails for unbind.
    view = Utils.findRequiredView(source, R.id.ll_policy_details, "method 'onClickPolicyDetails'");
    viewPolicyDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPolicyDetails();
      }
    });
    // Bound before ll_claim_loss_details, the reverse of the field order above. The order of
    // lookups only affects which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.ll_connected_claim_loss_details, "method 'onClickConnectedClaimLossDetails'");
    viewConnectedClaimLossDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConnectedClaimLossDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_claim_loss_details, "method 'onClickClaimLossDetails'");
    viewClaimLossDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClaimLossDetails();
      }
    });
    // The deceased and petitioner headers are bound one after the other and are released in the
    // same order in unbind.
    view = Utils.findRequiredView(source, R.id.ll_deceased_details, "method 'onClickDeceasedDetails'");
    viewDeceasedDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDeceasedDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_petitioner_details, "method 'onClickPetitionerDetails'");
    viewPetitionerDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPetitionerDetails();
      }
    });
    // The ll_fir_details header forwards to onClickFirDetails and is kept in viewFirDetails.
    view = Utils.findRequiredView(source, R.id.ll_fir_details, "method 'onClickFirDetails'");
    viewFirDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFirDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_driver_details, "method 'onClickDriverDetails'");
    viewDriverDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDriverDetails();
      }
    });
    // The documents header is bound here, while the list it relates to was bound earlier as
    // documentsRecyclerView.
    view = Utils.findRequiredView(source, R.id.ll_documents, "method 'onClickDocuments'");
    viewDocuments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDocuments();
      }
    });
    // The click id is ll_claim_payment (singular); the container field above used
    // ll_view_claim_payments.
    view = Utils.findRequiredView(source, R.id.ll_claim_payment, "method 'onClickClaimPayment'");
    viewClaimPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClaimPayment();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_advocate_fee, "method 'onClickAdvocateFee'");
    viewAdvocateFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAdvocateFee();
      }
    });
    // The last header binding; the three bindings after it are buttons.
    view = Utils.findRequiredView(source, R.id.ll_repudiation, "method 'onClickRepudiation'");
    viewRepudiation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRepudiation();
      }
    });
    // The update-case button calls onClickUpdateCase, and the description string carries that same
    // name.
    view = Utils.findRequiredView(source, R.id.btn_updateCase_UpdateCase, "method 'onClickUpdateCase'");
    viewUpdateCase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUpdateCase();
      }
    });
    // The id is spelled btn_updateCase_CaseHistotry in the layout, while the handler is
    // onClickCaseHistory. Only the id has to match the resource.
    view = Utils.findRequiredView(source, R.id.btn_updateCase_CaseHistotry, "method 'onClickCaseHistory'");
    viewCaseHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCaseHistory();
      }
    });
    // The last binding. If any earlier lookup threw, this view has no listener.
    view = Utils.findRequiredView(source, R.id.btnHome, "method 'onHomeClick'");
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeClick();
      }
    });
  }

  /**
   * Releases the activity in three steps: guard against a second call, null every field set on the
   * activity, then detach and drop each kept click view. It must run at most once. Afterwards the
   * activity's bound fields are null, so the activity must not use them after this call.
   */
  @Override
  public void unbind() {
    // Copied to a local because this.target is nulled next, and the field clearing below still
    // needs the activity.
    ViewCaseActivity target = this.target;
    // A second call finds null here and throws, so callers must call unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so this binding no longer references the activity and any
    // later call stops at the guard.
    this.target = null;

    // Only fields the constructor assigned are nulled. The header views that got only listeners
    // have no activity field to clear.
    target.llViewCaseDetails = null;
    target.ivCaseDetails = null;
    target.llViewPolicyDetails = null;
    target.ivPolicyDetails = null;
    target.llViewClaimLossDetails = null;
    target.ivClaimLossDetails = null;
    target.llViewConnectedClaimLossDetails = null;
    target.ivConnectedClaimLossDetails = null;
    target.llViewDeceasedDetails = null;
    target.ivDeceasedDetails = null;
    target.llViewPetitionerDetails = null;
    target.ivPetitionerDetails = null;
    target.llViewFirDetails = null;
    target.ivFirDetails = null;
    target.llViewDriverDetails = null;
    target.ivDriverDetails = null;
    target.llViewDocuments = null;
    target.ivDocuments = null;
    target.llViewClaimPayments = null;
    target.ivClaimPayment = null;
    target.llViewAdvocateFee = null;
    target.ivAdvocateFee = null;
    target.llViewRepudiation = null;
    target.ivRepudiation = null;
    target.txtcase_details_tv_case_no = null;
    target.txtcase_details_tv_case_year = null;
    target.txtcase_details_tv_court_name = null;
    target.txtcase_details_tv_case_title = null;
    target.txtcase_details_tv_summon_date = null;
    target.txtcase_details_tv_petition_date = null;
    target.txtcase_details_tv_court_type = null;
    target.txtcase_details_tv_court_area = null;
    target.txtcase_details_tv_court_state = null;
    target.txtcase_details_tv_hearing_date = null;
    target.txtcase_details_tv_hearing_reason = null;
    target.txtcase_details_tv_respondent_name = null;
    target.txtpolicy_details_tv_insured_name = null;
    target.txtpolicy_details_tv_manual_policy_no = null;
    target.txtpolicy_details_tv_risk_start_date = null;
    target.txtpolicy_details_tv_risk_end_date = null;
    target.txtpolicy_details_tv_vb_confirmation = null;
    target.txtpolicy_details_tv_vehicle_type = null;
    target.txtpolicy_details_tv_vehicle_make = null;
    target.txtpolicy_details_tv_vehicle_model = null;
    target.txtpolicy_details_tv_gross_weight = null;
    target.txtpolicy_details_tv_seating_capacity = null;
    target.txtpolicy_details_tv_registration_no = null;
    target.txtclaim_loss_tv_date_of_loss = null;
    target.txtclaim_loss_tv_nature_of_loss = null;
    target.txtclaim_loss_tv_loss_location = null;
    target.txtclaim_loss_tv_pin = null;
    target.txtclaim_loss_tv_area_village = null;
    target.txtclaim_loss_tv_city_district = null;
    target.txtclaim_loss_tv_state = null;
    target.txtclaim_loss_tv_code_hub = null;
    target.txtclaim_loss_tv_code_region = null;
    target.txtclaim_loss_tv_location = null;
    target.txtclaim_loss_tv_od_claim_no = null;
    target.txtclaim_loss_tv_od_claim_status = null;
    target.txtdeceased_tv_name_of_deceased = null;
    target.txtdeceased_tv_age_of_deceased = null;
    target.txtdeceased_tv_sex = null;
    target.txtdeceased_tv_occupation = null;
    target.txtdeceased_tv_address = null;
    target.txtpetitioner_tv_injured_name = null;
    target.txtpetitioner_tv_injured_age = null;
    target.txtpetitioner_tv_sex = null;
    target.txtpetitioner_tv_occupation = null;
    target.txtpetitioner_tv_injury_details = null;
    target.txtpetitioner_tv_injury_nature = null;
    target.txtpetitioner_tv_number_of_dependents = null;
    target.txtfir_tv_fir_no = null;
    target.txtfir_tv_fir_date = null;
    target.txtfir_tv_accused_driver_name = null;
    target.txtfir_tv_police_station_name = null;
    target.txtfir_tv_police_station_state = null;
    target.txtdriver_tv_driver_name = null;
    target.txtdriver_tv_driver_age = null;
    target.txtdriver_tv_driver_address = null;
    target.txtdriver_tv_license_issue_place = null;
    target.txtdriver_tv_license_valid_from = null;
    target.txtdriver_tv_license_valid_to = null;
    target.txtdriver_tv_license_no = null;
    target.txtdriver_tv_lecense_type = null;
    target.txttv_repudiation_reason = null;
    target.txttv_repudiation_remarks = null;
    target.documentsRecyclerView = null;
    target.paymentsRecyclerView = null;
    target.advocateFeeRecyclerView = null;
    target.connectedClaimsRecyclerView = null;
    target.tv_header = null;
    // Nulled here, before its listener is removed below. The removal uses viewRaiseFeeRequest,
    // which still points to the same button.
    target.btn_updateCase_RaiseFeeRequest = null;

    // Removing each listener drops the listener object, and with it the captured activity, from
    // the view; the kept reference is then nulled. These calls require that the constructor
    // completed, since every kept view is dereferenced without a null check.
    viewRaiseFeeRequest.setOnClickListener(null);
    viewRaiseFeeRequest = null;
    viewCaseDetails.setOnClickListener(null);
    viewCaseDetails = null;
    viewPolicyDetails.setOnClickListener(null);
    viewPolicyDetails = null;
    viewConnectedClaimLossDetails.setOnClickListener(null);
    viewConnectedClaimLossDetails = null;
    viewClaimLossDetails.setOnClickListener(null);
    viewClaimLossDetails = null;
    viewDeceasedDetails.setOnClickListener(null);
    viewDeceasedDetails = null;
    viewPetitionerDetails.setOnClickListener(null);
    viewPetitionerDetails = null;
    viewFirDetails.setOnClickListener(null);
    viewFirDetails = null;
    viewDriverDetails.setOnClickListener(null);
    viewDriverDetails = null;
    viewDocuments.setOnClickListener(null);
    viewDocuments = null;
    viewClaimPayment.setOnClickListener(null);
    viewClaimPayment = null;
    viewAdvocateFee.setOnClickListener(null);
    viewAdvocateFee = null;
    viewRepudiation.setOnClickListener(null);
    viewRepudiation = null;
    // The update-case button is released here. Its only reference in this class is viewUpdateCase.
    viewUpdateCase.setOnClickListener(null);
    viewUpdateCase = null;
    viewCaseHistory.setOnClickListener(null);
    viewCaseHistory = null;
    // The final release. After this line the binding holds no views and no activity.
    viewHome.setOnClickListener(null);
    viewHome = null;
  }
}
