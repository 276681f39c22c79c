/*
 * Wires an UpdateCaseActivity to the views of its inflated layout and later detaches it. The
 * constructor looks up each view by resource id under a given root, checks it against the expected
 * widget class and stores it in a field of the activity. For eight section header layouts and
 * three buttons, it also installs click listeners that forward to handler methods on the activity.
 * The views that carry listeners are also kept in this object's own fields, because unbind needs
 * them after it has cleared the activity's fields. The constructor must run first and unbind at
 * most once, since a second unbind throws.
 */
package com.ixtavex.advocateportal.activity.updatecase;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavex.advocateportal.R;

/**
 * Implements ButterKnife's Unbinder so the activity can hold this object and release all of these
 * bindings through one unbind call.
 */
public class UpdateCaseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, which sets it to null
   * and then treats that null as the sign that the bindings are already cleared.
   */
  private UpdateCaseActivity target;

  /**
   * Views that received click listeners, kept here so unbind can call setOnClickListener(null) on
   * them. The first three are also stored in activity fields, but unbind nulls those fields before
   * it detaches listeners, so these copies are the handles it still has at that point.
   */
  private View btnViewCaseView;
  private View btnCaseHistoryView;
  private View btnHomeView;
  /**
   * The eight section header layouts from here on are bound only for their click handlers and have
   * no matching activity field, so this object holds the only reference to them used for
   * detaching.
   */
  private View caseDetailsLayout;
  private View courtProceedingsLayout;
  private View vakalatDetailsLayout;
  private View jointMemoDetailsLayout;
  private View awardDetailsLayout;
  private View depositDetailsLayout;
  private View appealDetailsLayout;
  private View remarkDetailsLayout;
  private View documentDetailsLayout;

  /**
   * Every lookup searches beneath source, so source must be the root of a layout that contains all
   * of these ids. An id that is absent, or a view that is not of the requested class, makes the
   * library throw IllegalStateException with the description string. The activity is then left
   * partly bound, with the fields before the failing one set and the rest untouched.
   */
  public UpdateCaseActivity_ViewBinding(UpdateCaseActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener. After each use
    // it is copied into one of the dedicated fields above before being overwritten by the next
    // lookup.
    View view;
    // The header rows come in LinearLayout and ImageView pairs, bound in the same section order
    // (case, court proceedings, vakalat, joint memo, award, deposit, appeal, remark, document) as
    // the click handlers wired at the end.
    target.llViewCaseDetails = Utils.findRequiredViewAsType(source, R.id.ll_view_case_details, "field 'llViewCaseDetails'", LinearLayout.class);
    target.ivCaseDetails = Utils.findRequiredViewAsType(source, R.id.iv_case_details, "field 'ivCaseDetails'", ImageView.class);
    target.llViewCourtProceedings = Utils.findRequiredViewAsType(source, R.id.ll_view_court_proceedings, "field 'llViewCourtProceedings'", LinearLayout.class);
    target.ivCourtProceedings = Utils.findRequiredViewAsType(source, R.id.iv_court_proceedings, "field 'ivCourtProceedings'", ImageView.class);
    target.llViewVakalatDetails = Utils.findRequiredViewAsType(source, R.id.ll_view_vakalat_details, "field 'llViewVakalatDetails'", LinearLayout.class);
    target.ivVakalatDetails = Utils.findRequiredViewAsType(source, R.id.iv_vakalat_details, "field 'ivVakalatDetails'", ImageView.class);
    target.llViewJointMemoDetails = Utils.findRequiredViewAsType(source, R.id.ll_view_joint_memo_details, "field 'llViewJointMemoDetails'", LinearLayout.class);
    target.ivJointMemoDetails = Utils.findRequiredViewAsType(source, R.id.iv_joint_memo, "field 'ivJointMemoDetails'", ImageView.class);
    target.llViewAwardDetails = Utils.findRequiredViewAsType(source, R.id.ll_view_award_details, "field 'llViewAwardDetails'", LinearLayout.class);
    target.ivAwardDetails = Utils.findRequiredViewAsType(source, R.id.iv_award_details, "field 'ivAwardDetails'", ImageView.class);
    target.llViewDepositReceiptsDetails = Utils.findRequiredViewAsType(source, R.id.ll_view_deposit_receipts_details, "field 'llViewDepositReceiptsDetails'", LinearLayout.class);
    target.ivDepositReceiptsDetails = Utils.findRequiredViewAsType(source, R.id.iv_deposit_details, "field 'ivDepositReceiptsDetails'", ImageView.class);
    target.llViewAppealDetails = Utils.findRequiredViewAsType(source, R.id.ll_view_appeal_details, "field 'llViewAppealDetails'", LinearLayout.class);
    target.ivAppealDetails = Utils.findRequiredViewAsType(source, R.id.iv_appeal_details, "field 'ivAppealDetails'", ImageView.class);
    target.llViewRemarkDetails = Utils.findRequiredViewAsType(source, R.id.ll_view_remark_details, "field 'llViewRemarkDetails'", LinearLayout.class);
    target.ivRemarkDetails = Utils.findRequiredViewAsType(source, R.id.iv_remark_details, "field 'ivRemarkDetails'", ImageView.class);
    target.llViewDocumentDetails = Utils.findRequiredViewAsType(source, R.id.ll_view_document_details, "field 'llViewDocumentDetails'", LinearLayout.class);
    target.ivDocumentDetails = Utils.findRequiredViewAsType(source, R.id.iv_document_details, "field 'ivDocumentDetails'", ImageView.class);
    // offline_msg is requested as a plain TextView rather than an AppCompat type, so any TextView
    // subclass placed at that id satisfies the check.
    target.offline_msg = Utils.findRequiredViewAsType(source, R.id.offline_msg, "field 'offline_msg'", TextView.class);
    // For views bound to both a field and a method, the untyped lookup comes first so one View can
    // serve both bindings. The description names both, so a missing btn_updateCase_ViewCase
    // reports "field 'btnViewCase' and method 'onClickViewCase'".
    view = Utils.findRequiredView(source, R.id.btn_updateCase_ViewCase, "field 'btnViewCase' and method 'onClickViewCase'");
    // castView checks the view already found against AppCompatButton and throws
    // IllegalStateException with this description if the layout holds another type. That check
    // happens before any listener is attached.
    target.btnViewCase = Utils.castView(view, R.id.btn_updateCase_ViewCase, "field 'btnViewCase'", AppCompatButton.class);
    // Saved before the listener is set so unbind can still clear the listener after
    // target.btnViewCase has been nulled.
    btnViewCaseView = view;
    // The debouncing listener ignores a click that arrives before it re-enables itself on the next
    // main-thread pass, so a rapid double tap calls onClickViewCase once. Its enabled flag is
    // shared by all such listeners, so a second tap on any other debounced view in the same pass
    // is ignored too. The clicked view p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the constructor parameter target, not this binder's
        // field. It therefore keeps a reference to the activity until unbind detaches it, and
        // nulling this.target alone would not release it.
        target.onClickViewCase();
      }
    });
    // Uses the same field-plus-method pattern as the view-case button, here for the case history
    // button and its onClickCaseHistory handler.
    view = Utils.findRequiredView(source, R.id.btn_updateCase_CaseHistotry, "field 'btnCasehistory' and method 'onClickCaseHistory'");
    target.btnCasehistory = Utils.castView(view, R.id.btn_updateCase_CaseHistotry, "field 'btnCasehistory'", AppCompatButton.class);
    btnCaseHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCaseHistory();
      }
    });
    // Only five CardViews are exposed to the activity. The deposit, remark and document views are
    // reached only through their individual inputs and buttons bound further down.
    target.cvCourtDetails = Utils.findRequiredViewAsType(source, R.id.cv_update_courtProceedings, "field 'cvCourtDetails'", CardView.class);
    target.cvVakalthDetails = Utils.findRequiredViewAsType(source, R.id.cv_update_Vakalthdetails, "field 'cvVakalthDetails'", CardView.class);
    target.cvJointMemo = Utils.findRequiredViewAsType(source, R.id.cv_update_JointMemo, "field 'cvJointMemo'", CardView.class);
    target.cvAward = Utils.findRequiredViewAsType(source, R.id.cv_update_AwardDetails, "field 'cvAward'", CardView.class);
    target.cvAppeal = Utils.findRequiredViewAsType(source, R.id.cv_update_AppealDetails, "field 'cvAppeal'", CardView.class);
    // Each court proceedings date or time input has an ImageView bound further on
    // (iv_hearing_date, iv_next_hearing_date, dt_picker_date, dt_picker_time). This binder
    // attaches no listeners to either the inputs or the images, so any picker behaviour has to be
    // set up by the activity.
    target.edtCourtProceedings_HearingDate = Utils.findRequiredViewAsType(source, R.id.edtupdate_courtProceedings_hearingDate, "field 'edtCourtProceedings_HearingDate'", AppCompatEditText.class);
    target.edtCourtProceedings_NextHearingDate = Utils.findRequiredViewAsType(source, R.id.edtupdate_courtProceedings_NexthearingDate, "field 'edtCourtProceedings_NextHearingDate'", AppCompatEditText.class);
    target.edtCourtProceedings_Date = Utils.findRequiredViewAsType(source, R.id.edtupdate_courtProceedings_Date, "field 'edtCourtProceedings_Date'", AppCompatEditText.class);
    target.edtCourtProceedings_Time = Utils.findRequiredViewAsType(source, R.id.edtupdate_courtProceedings_time, "field 'edtCourtProceedings_Time'", AppCompatEditText.class);
    target.edtCourtProceedings_Remarks = Utils.findRequiredViewAsType(source, R.id.edtupdate_courtProceedings_Remarks, "field 'edtCourtProceedings_Remarks'", AppCompatEditText.class);
    // Switch here is the framework widget, so the view at switch_courtProceedings_reminder must be
    // an instance of android.widget.Switch for the check to pass.
    target.switch_courtProceedings_reminder = Utils.findRequiredViewAsType(source, R.id.switch_courtProceedings_reminder, "field 'switch_courtProceedings_reminder'", Switch.class);
    // Ids and field names do not share one pattern, as here with spinner_case_stage. When renaming
    // a layout id, the R.id reference in the matching call must change. The field name affects
    // only the activity and the error text.
    target.spi_courtProceedings_caseStage = Utils.findRequiredViewAsType(source, R.id.spinner_case_stage, "field 'spi_courtProceedings_caseStage'", AppCompatSpinner.class);
    target.spi_courtProceedings_subCategory = Utils.findRequiredViewAsType(source, R.id.spinner_case_sub_category, "field 'spi_courtProceedings_subCategory'", AppCompatSpinner.class);
    target.iv_CourtProceedings_hearing_date = Utils.findRequiredViewAsType(source, R.id.iv_hearing_date, "field 'iv_CourtProceedings_hearing_date'", ImageView.class);
    target.iv_CourtProceedings_next_hearing_date = Utils.findRequiredViewAsType(source, R.id.iv_next_hearing_date, "field 'iv_CourtProceedings_next_hearing_date'", ImageView.class);
    target.iv_CourtProceedings_date = Utils.findRequiredViewAsType(source, R.id.dt_picker_date, "field 'iv_CourtProceedings_date'", ImageView.class);
    target.iv_CourtProceedings_time = Utils.findRequiredViewAsType(source, R.id.dt_picker_time, "field 'iv_CourtProceedings_time'", ImageView.class);
    // The vakalath group binds received-on and filed-on inputs plus two image views. Field names,
    // ids and types each follow their own spelling, so search by the resource id when tracing a
    // view from the layout to the activity.
    target.edtVakalathDetails_vakalathReceivedOn = Utils.findRequiredViewAsType(source, R.id.update_vakalatDetails_receivedOn, "field 'edtVakalathDetails_vakalathReceivedOn'", AppCompatEditText.class);
    target.edtVakalathDetails_VaklathFieldOn = Utils.findRequiredViewAsType(source, R.id.update_vakalatDetails_fieldOn, "field 'edtVakalathDetails_VaklathFieldOn'", AppCompatEditText.class);
    target.iv_Vakalath_VakalathReceivedOn = Utils.findRequiredViewAsType(source, R.id.iv_vakalat_received_on, "field 'iv_Vakalath_VakalathReceivedOn'", ImageView.class);
    target.iv_vakalath_FiledOn = Utils.findRequiredViewAsType(source, R.id.iv_vakalat_filed_on, "field 'iv_vakalath_FiledOn'", ImageView.class);
    // The joint memo group binds order date, compromise amount, payee name and
    // receipt-of-order-copy inputs, with image views for the two dates. This payee name is an
    // AppCompatEditText, while the award payee name below is a plain EditText.
    target.edtJointMemoLokAdalathOrderDate = Utils.findRequiredViewAsType(source, R.id.update_joinMemoDetails_adalthOrderDate, "field 'edtJointMemoLokAdalathOrderDate'", AppCompatEditText.class);
    target.edtJointMemoCompromiseAmt = Utils.findRequiredViewAsType(source, R.id.update_joinMemoDetails_compromiseAmt, "field 'edtJointMemoCompromiseAmt'", AppCompatEditText.class);
    target.iv_jointMemo_lokAdalathDate = Utils.findRequiredViewAsType(source, R.id.iv_lok_adalt_date, "field 'iv_jointMemo_lokAdalathDate'", ImageView.class);
    target.edt_joinMemoDetails_payeeName = Utils.findRequiredViewAsType(source, R.id.update_joinMemoDetails_payeeName, "field 'edt_joinMemoDetails_payeeName'", AppCompatEditText.class);
    target.edtdateOfReceiptOfLokadalathOrderCopy = Utils.findRequiredViewAsType(source, R.id.update_joinMemoDetails_dateOfReceiptOfLokadalathOrderCopy, "field 'edtdateOfReceiptOfLokadalathOrderCopy'", AppCompatEditText.class);
    target.iv_jointMemo_lok_adalt_date_of_receipt_of_lokadalath_order_copy = Utils.findRequiredViewAsType(source, R.id.iv_lok_adalt_date_of_receipt_of_lokadalath_order_copy, "field 'iv_jointMemo_lok_adalt_date_of_receipt_of_lokadalath_order_copy'", ImageView.class);
    // Nature of loss and the award payee name are requested as EditText rather than
    // AppCompatEditText. The broader type accepts either widget in the layout, whereas the
    // AppCompat-typed lookups reject a plain EditText.
    target.edt_update_awardDetails_nature_of_loss = Utils.findRequiredViewAsType(source, R.id.update_awardDetails_nature_of_loss, "field 'edt_update_awardDetails_nature_of_loss'", EditText.class);
    target.edtAwardDetails_AwardDate = Utils.findRequiredViewAsType(source, R.id.update_awardDetails_awardDate, "field 'edtAwardDetails_AwardDate'", AppCompatEditText.class);
    target.edtAwardDetails_AwardPronounceDate = Utils.findRequiredViewAsType(source, R.id.update_awardDetails_awardPronounceDate, "field 'edtAwardDetails_AwardPronounceDate'", AppCompatEditText.class);
    target.edtAwardDetails_OpinionBefore = Utils.findRequiredViewAsType(source, R.id.update_awardDetails_opinionBefore, "field 'edtAwardDetails_OpinionBefore'", AppCompatEditText.class);
    target.edtAwardDetails_OpinionAfter = Utils.findRequiredViewAsType(source, R.id.update_awardDetails_opinionAfter, "field 'edtAwardDetails_OpinionAfter'", AppCompatEditText.class);
    target.edtAwardDetails_OpinionSentDate = Utils.findRequiredViewAsType(source, R.id.update_awardDetails_opinionSentDate, "field 'edtAwardDetails_OpinionSentDate'", AppCompatEditText.class);
    target.edtAwardDetails_Opinion_delivered_date = Utils.findRequiredViewAsType(source, R.id.update_awardDetails_opiniondeliveredDate, "field 'edtAwardDetails_Opinion_delivered_date'", AppCompatEditText.class);
    target.edtAwardDetails_reason_for_appeal_id = Utils.findRequiredViewAsType(source, R.id.update_awardDetails_reasion_for_appeal, "field 'edtAwardDetails_reason_for_appeal_id'", AppCompatEditText.class);
    target.edtAwardDetails_appeal_last_date = Utils.findRequiredViewAsType(source, R.id.update_awardDetails_appeal_last_Date, "field 'edtAwardDetails_appeal_last_date'", AppCompatEditText.class);
    target.edtAwardDetails_AwardAmount = Utils.findRequiredViewAsType(source, R.id.update_awardDetails_awardAmt, "field 'edtAwardDetails_AwardAmount'", AppCompatEditText.class);
    target.edtAwardDetails_LastDateForSatisFactionOfAward = Utils.findRequiredViewAsType(source, R.id.update_awardDetails_lastDateforSatisfaction, "field 'edtAwardDetails_LastDateForSatisFactionOfAward'", AppCompatEditText.class);
    target.edtAwardDetails_PayeeName = Utils.findRequiredViewAsType(source, R.id.update_awardDetails_payeeName, "field 'edtAwardDetails_PayeeName'", EditText.class);
    // Three award spinners are bound here: type, exonerate and fit for appeal. The appeal group
    // binds its own fit-for-appeal spinner from spinner_fit_for_appeal, so the activity holds two
    // distinct spinners with similar roles.
    target.spi_award_awardType = Utils.findRequiredViewAsType(source, R.id.spinner_award_type, "field 'spi_award_awardType'", AppCompatSpinner.class);
    target.spi_award_awarrdExonorate = Utils.findRequiredViewAsType(source, R.id.spinner_award_exonerate, "field 'spi_award_awarrdExonorate'", AppCompatSpinner.class);
    target.spi_award_fitforAppeal = Utils.findRequiredViewAsType(source, R.id.spinner_award_fitforappeal, "field 'spi_award_fitforAppeal'", AppCompatSpinner.class);
    target.iv_Award_AwardDate = Utils.findRequiredViewAsType(source, R.id.iv_award_date, "field 'iv_Award_AwardDate'", ImageView.class);
    target.iv_Award_PronounceDate = Utils.findRequiredViewAsType(source, R.id.iv_award_pronounce_date, "field 'iv_Award_PronounceDate'", ImageView.class);
    target.iv_Award_LastDateForSatisfactionOfAward = Utils.findRequiredViewAsType(source, R.id.dt_last_date_of_award, "field 'iv_Award_LastDateForSatisfactionOfAward'", ImageView.class);
    target.iv_award_opinion_sent_date = Utils.findRequiredViewAsType(source, R.id.iv_award_opinion_sent_date, "field 'iv_award_opinion_sent_date'", ImageView.class);
    target.iv_award_opinion_delivered_date = Utils.findRequiredViewAsType(source, R.id.iv_award_opinion_delivered_date, "field 'iv_award_opinion_delivered_date'", ImageView.class);
    target.iv_award_appeal_last_date = Utils.findRequiredViewAsType(source, R.id.iv_award_appeal_last_date, "field 'iv_award_appeal_last_date'", ImageView.class);
    // The deposit receipt group binds three date inputs and three image views. A cheque type
    // spinner is bound separately further down.
    target.edt_updateDepositeRecipt_ChequeReceivedDate = Utils.findRequiredViewAsType(source, R.id.edt_update_depositeRecipt_ChequeReceivedDate, "field 'edt_updateDepositeRecipt_ChequeReceivedDate'", AppCompatEditText.class);
    target.edt_updateDeositeReceipt_DateOfDepositingOfCheque = Utils.findRequiredViewAsType(source, R.id.edt_update_depositeRecipt_ChequeDepositingDate, "field 'edt_updateDeositeReceipt_DateOfDepositingOfCheque'", AppCompatEditText.class);
    target.edt_updateDeositeReceipt_DateOfDepositeeReceiptSentToTheCompany = Utils.findRequiredViewAsType(source, R.id.edt_update_depositeRecipt_DateOfDepositeReceiptSentToCompany, "field 'edt_updateDeositeReceipt_DateOfDepositeeReceiptSentToTheCompany'", AppCompatEditText.class);
    target.iv_Deposite_ChequeReceivedDate = Utils.findRequiredViewAsType(source, R.id.iv_chk_received_date, "field 'iv_Deposite_ChequeReceivedDate'", ImageView.class);
    target.iv_Deposite_ChequeDepositingDate = Utils.findRequiredViewAsType(source, R.id.iv_date_of_deposit, "field 'iv_Deposite_ChequeDepositingDate'", ImageView.class);
    target.iv_Deposite_DateOfChequeSentTOCompany = Utils.findRequiredViewAsType(source, R.id.iv_date_of_chk_sent, "field 'iv_Deposite_DateOfChequeSentTOCompany'", ImageView.class);
    // The appeal group binds a fit-for-appeal spinner, a reason field, and two date inputs with
    // matching image views.
    target.spi_update_Appeal_FitForAppeal = Utils.findRequiredViewAsType(source, R.id.spinner_fit_for_appeal, "field 'spi_update_Appeal_FitForAppeal'", AppCompatSpinner.class);
    target.edtupdate_appealDetails_reasion_for_appeal = Utils.findRequiredViewAsType(source, R.id.update_appealDetails_reasion_for_appeal, "field 'edtupdate_appealDetails_reasion_for_appeal'", AppCompatEditText.class);
    target.edtupdate_appealDetails_limitations_ends_Date = Utils.findRequiredViewAsType(source, R.id.update_appealDetails_limitations_ends_Date, "field 'edtupdate_appealDetails_limitations_ends_Date'", AppCompatEditText.class);
    target.edtupdate_appealDetails_deposite_Date = Utils.findRequiredViewAsType(source, R.id.update_appealDetails_deposite_Date, "field 'edtupdate_appealDetails_deposite_Date'", AppCompatEditText.class);
    target.iv_appeal_limitations_ends_date = Utils.findRequiredViewAsType(source, R.id.iv_appeal_limitations_ends_date, "field 'iv_appeal_limitations_ends_date'", ImageView.class);
    target.iv_appeal_deposite_date = Utils.findRequiredViewAsType(source, R.id.iv_appeal_deposite_date, "field 'iv_appeal_deposite_date'", ImageView.class);
    // The cheque type spinner is bound on its own between the appeal and remark views. Its
    // position in this list has no effect, because each lookup is independent of the others.
    target.spinner_checque_type = Utils.findRequiredViewAsType(source, R.id.spinner_checque_type, "field 'spinner_checque_type'", AppCompatSpinner.class);
    // The remark group binds one editable field and two AppCompatTextViews for modified on and
    // modified by.
    target.edt_update_Remarks = Utils.findRequiredViewAsType(source, R.id.edt_update_remarks, "field 'edt_update_Remarks'", AppCompatEditText.class);
    target.txt_update_remarks_ModifiedOn = Utils.findRequiredViewAsType(source, R.id.txt_update_remarks_ModifiedOn, "field 'txt_update_remarks_ModifiedOn'", AppCompatTextView.class);
    target.txt_update_remarks_ModifiedBy = Utils.findRequiredViewAsType(source, R.id.txt_update_remarks_ModifiedBy, "field 'txt_update_remarks_ModifiedBy'", AppCompatTextView.class);
    // The section save buttons are bound as fields only and get no listener here, so any click
    // handling on them must be attached by the activity. For these, unbind merely drops the
    // references.
    target.btnCourtProceedingsSave = Utils.findRequiredViewAsType(source, R.id.btn_courtProceedingsSave, "field 'btnCourtProceedingsSave'", AppCompatButton.class);
    target.btnSaveVakalathDetails = Utils.findRequiredViewAsType(source, R.id.btnSaveVakalathDetails, "field 'btnSaveVakalathDetails'", AppCompatButton.class);
    target.btnSaveJointMemoDetails = Utils.findRequiredViewAsType(source, R.id.btnSaveJointMemoDetails, "field 'btnSaveJointMemoDetails'", AppCompatButton.class);
    target.btnSaveAwardDetails = Utils.findRequiredViewAsType(source, R.id.btnSaveAwardDetails, "field 'btnSaveAwardDetails'", AppCompatButton.class);
    target.btnSaveDepositeReceiptDetails = Utils.findRequiredViewAsType(source, R.id.btnSaveDepositeReceiptDetails, "field 'btnSaveDepositeReceiptDetails'", AppCompatButton.class);
    target.btnSaveAppealDetails = Utils.findRequiredViewAsType(source, R.id.btnSaveAppealDetails, "field 'btnSaveAppealDetails'", AppCompatButton.class);
    target.btnSaveRemarks = Utils.findRequiredViewAsType(source, R.id.btnSaveRemarkDetails, "field 'btnSaveRemarks'", AppCompatButton.class);
    // The case details are bound as AppCompatTextViews only. No input view is bound in this group.
    target.txt_update_case_details_caseNoAlpha = Utils.findRequiredViewAsType(source, R.id.update_case_details_caseNoAlpha, "field 'txt_update_case_details_caseNoAlpha'", AppCompatTextView.class);
    target.txt_update_case_details_caseNo = Utils.findRequiredViewAsType(source, R.id.update_case_details_caseNo, "field 'txt_update_case_details_caseNo'", AppCompatTextView.class);
    target.txt_update_case_details_caseYear = Utils.findRequiredViewAsType(source, R.id.update_case_details_caseYear, "field 'txt_update_case_details_caseYear'", AppCompatTextView.class);
    target.txt_update_case_details_claimNo = Utils.findRequiredViewAsType(source, R.id.update_case_details_claimNo, "field 'txt_update_case_details_claimNo'", AppCompatTextView.class);
    target.txt_update_case_details_courtName = Utils.findRequiredViewAsType(source, R.id.update_case_details_courtName, "field 'txt_update_case_details_courtName'", AppCompatTextView.class);
    target.txt_update_case_details_caseTitle = Utils.findRequiredViewAsType(source, R.id.update_case_details_caseTitle, "field 'txt_update_case_details_caseTitle'", AppCompatTextView.class);
    target.txt_update_case_details_PolicyNo = Utils.findRequiredViewAsType(source, R.id.update_case_details_PolicyNo, "field 'txt_update_case_details_PolicyNo'", AppCompatTextView.class);
    target.txt_update_case_details_vehicleRegNo = Utils.findRequiredViewAsType(source, R.id.update_case_details_vehicleRegNo, "field 'txt_update_case_details_vehicleRegNo'", AppCompatTextView.class);
    // The documents RecyclerView is stored without an adapter or layout manager; this binder sets
    // neither.
    target.listDocuments = Utils.findRequiredViewAsType(source, R.id.listDocuments, "field 'listDocuments'", RecyclerView.class);
    target.btnDocumentAddImage = Utils.findRequiredViewAsType(source, R.id.btnDocumentAddImage, "field 'btnDocumentAddImage'", AppCompatButton.class);
    target.btnSaveDocument = Utils.findRequiredViewAsType(source, R.id.btnSaveDocument, "field 'btnSaveDocument'", AppCompatButton.class);
    // The home control binds both a field and onHomeClick. Unlike the other two method-bound
    // controls, it is cast to ImageView, so the id btnHome must point to an ImageView in the
    // layout.
    view = Utils.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'onHomeClick'");
    target.btnHome = Utils.castView(view, R.id.btnHome, "field 'btnHome'", ImageView.class);
    btnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClick();
      }
    });
    // tv_header is filled from the view with id tv_claim_no. Because the field name and the id
    // differ, searching by either name alone will not find the other.
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_claim_no, "field 'tv_header'", AppCompatTextView.class);
    // From here the eight section header layouts are bound with method-only descriptions. The
    // lookup still throws if an id is missing, but no activity field is written, only this
    // binder's own field.
    view = Utils.findRequiredView(source, R.id.ll_case_details, "method 'onClickCaseDetails'");
    caseDetailsLayout = view;
    // Each header click is debounced the same way as the buttons and forwards to a no-argument
    // handler on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCaseDetails();
      }
    });
    // Each header is independent of the others; only the shared scratch variable is reused.
    // Reordering these blocks therefore does not change which handler a header calls.
    view = Utils.findRequiredView(source, R.id.ll_court_proceedings, "method 'onClickCourtProceedings'");
    courtProceedingsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCourtProceedings();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vakalat_details, "method 'onClickVakalatDetails'");
    vakalatDetailsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVakalatDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_joint_memo_details, "method 'onClickJointMemoDetails'");
    jointMemoDetailsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJointMemoDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_award_details, "method 'onClickAwardDetails'");
    awardDetailsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAwardDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deposit_details, "method 'onClickDepositDetails'");
    depositDetailsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDepositDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_appeal_details, "method 'onClickAppealDetails'");
    appealDetailsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAppealDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remark_details, "method 'onClickRemarkDetails'");
    remarkDetailsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemarkDetails();
      }
    });
    // The last header, for documents. After this block the constructor returns, and nothing
    // further runs until unbind.
    view = Utils.findRequiredView(source, R.id.ll_document_details, "method 'onClickDocumentDetails'");
    documentDetailsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDocumentDetails();
      }
    });
  }

  /**
   * Releases everything the constructor set up, in three steps: mark this binder cleared, null the
   * activity's bound fields, then detach the eleven click listeners.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled at once while the method still writes through
    // the local to the activity's fields.
    UpdateCaseActivity target = this.target;
    // Guards against a double unbind. The first call leaves this.target null, so a second call
    // throws here before it reaches the listener calls below, whose view fields would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so if a later step throws, the binder already counts as
    // unbound.
    this.target = null;

    // Nulling these fields means the activity no longer holds the views through them. Any activity
    // code that runs after unbind sees null here and must not use them without a check.
    target.llViewCaseDetails = null;
    target.ivCaseDetails = null;
    target.llViewCourtProceedings = null;
    target.ivCourtProceedings = null;
    target.llViewVakalatDetails = null;
    target.ivVakalatDetails = null;
    target.llViewJointMemoDetails = null;
    target.ivJointMemoDetails = null;
    target.llViewAwardDetails = null;
    target.ivAwardDetails = null;
    target.llViewDepositReceiptsDetails = null;
    target.ivDepositReceiptsDetails = null;
    target.llViewAppealDetails = null;
    target.ivAppealDetails = null;
    target.llViewRemarkDetails = null;
    target.ivRemarkDetails = null;
    target.llViewDocumentDetails = null;
    target.ivDocumentDetails = null;
    target.offline_msg = null;
    target.btnViewCase = null;
    target.btnCasehistory = null;
    target.cvCourtDetails = null;
    target.cvVakalthDetails = null;
    target.cvJointMemo = null;
    target.cvAward = null;
    target.cvAppeal = null;
    target.edtCourtProceedings_HearingDate = null;
    target.edtCourtProceedings_NextHearingDate = null;
    target.edtCourtProceedings_Date = null;
    target.edtCourtProceedings_Time = null;
    target.edtCourtProceedings_Remarks = null;
    target.switch_courtProceedings_reminder = null;
    target.spi_courtProceedings_caseStage = null;
    target.spi_courtProceedings_subCategory = null;
    target.iv_CourtProceedings_hearing_date = null;
    target.iv_CourtProceedings_next_hearing_date = null;
    target.iv_CourtProceedings_date = null;
    target.iv_CourtProceedings_time = null;
    target.edtVakalathDetails_vakalathReceivedOn = null;
    target.edtVakalathDetails_VaklathFieldOn = null;
    target.iv_Vakalath_VakalathReceivedOn = null;
    target.iv_vakalath_FiledOn = null;
    target.edtJointMemoLokAdalathOrderDate = null;
    target.edtJointMemoCompromiseAmt = null;
    target.iv_jointMemo_lokAdalathDate = null;
    target.edt_joinMemoDetails_payeeName = null;
    target.edtdateOfReceiptOfLokadalathOrderCopy = null;
    target.iv_jointMemo_lok_adalt_date_of_receipt_of_lokadalath_order_copy = null;
    target.edt_update_awardDetails_nature_of_loss = null;
    target.edtAwardDetails_AwardDate = null;
    target.edtAwardDetails_AwardPronounceDate = null;
    target.edtAwardDetails_OpinionBefore = null;
    target.edtAwardDetails_OpinionAfter = null;
    target.edtAwardDetails_OpinionSentDate = null;
    target.edtAwardDetails_Opinion_delivered_date = null;
    target.edtAwardDetails_reason_for_appeal_id = null;
    target.edtAwardDetails_appeal_last_date = null;
    target.edtAwardDetails_AwardAmount = null;
    target.edtAwardDetails_LastDateForSatisFactionOfAward = null;
    target.edtAwardDetails_PayeeName = null;
    target.spi_award_awardType = null;
    target.spi_award_awarrdExonorate = null;
    target.spi_award_fitforAppeal = null;
    target.iv_Award_AwardDate = null;
    target.iv_Award_PronounceDate = null;
    target.iv_Award_LastDateForSatisfactionOfAward = null;
    target.iv_award_opinion_sent_date = null;
    target.iv_award_opinion_delivered_date = null;
    target.iv_award_appeal_last_date = null;
    target.edt_updateDepositeRecipt_ChequeReceivedDate = null;
    target.edt_updateDeositeReceipt_DateOfDepositingOfCheque = null;
    target.edt_updateDeositeReceipt_DateOfDepositeeReceiptSentToTheCompany = null;
    target.iv_Deposite_ChequeReceivedDate = null;
    target.iv_Deposite_ChequeDepositingDate = null;
    target.iv_Deposite_DateOfChequeSentTOCompany = null;
    target.spi_update_Appeal_FitForAppeal = null;
    target.edtupdate_appealDetails_reasion_for_appeal = null;
    target.edtupdate_appealDetails_limitations_ends_Date = null;
    target.edtupdate_appealDetails_deposite_Date = null;
    target.iv_appeal_limitations_ends_date = null;
    target.iv_appeal_deposite_date = null;
    target.spinner_checque_type = null;
    target.edt_update_Remarks = null;
    target.txt_update_remarks_ModifiedOn = null;
    target.txt_update_remarks_ModifiedBy = null;
    target.btnCourtProceedingsSave = null;
    target.btnSaveVakalathDetails = null;
    target.btnSaveJointMemoDetails = null;
    target.btnSaveAwardDetails = null;
    target.btnSaveDepositeReceiptDetails = null;
    target.btnSaveAppealDetails = null;
    target.btnSaveRemarks = null;
    target.txt_update_case_details_caseNoAlpha = null;
    target.txt_update_case_details_caseNo = null;
    target.txt_update_case_details_caseYear = null;
    target.txt_update_case_details_claimNo = null;
    target.txt_update_case_details_courtName = null;
    target.txt_update_case_details_caseTitle = null;
    target.txt_update_case_details_PolicyNo = null;
    target.txt_update_case_details_vehicleRegNo = null;
    target.listDocuments = null;
    target.btnDocumentAddImage = null;
    target.btnSaveDocument = null;
    target.btnHome = null;
    target.tv_header = null;

    // Listeners are detached only after the activity fields are nulled, which works because the
    // binder kept its own references to these views. Removing the listeners drops the anonymous
    // objects that hold the activity through the captured constructor parameter.
    btnViewCaseView.setOnClickListener(null);
    btnViewCaseView = null;
    btnCaseHistoryView.setOnClickListener(null);
    btnCaseHistoryView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    // The section header layouts are cleared the same way; they had no activity fields to null
    // above.
    caseDetailsLayout.setOnClickListener(null);
    caseDetailsLayout = null;
    courtProceedingsLayout.setOnClickListener(null);
    courtProceedingsLayout = null;
    vakalatDetailsLayout.setOnClickListener(null);
    vakalatDetailsLayout = null;
    jointMemoDetailsLayout.setOnClickListener(null);
    jointMemoDetailsLayout = null;
    awardDetailsLayout.setOnClickListener(null);
    awardDetailsLayout = null;
    depositDetailsLayout.setOnClickListener(null);
    depositDetailsLayout = null;
    appealDetailsLayout.setOnClickListener(null);
    appealDetailsLayout = null;
    remarkDetailsLayout.setOnClickListener(null);
    remarkDetailsLayout = null;
    // After this last detach, the binder holds no views and no activity, and any further unbind
    // call fails at the null-target check.
    documentDetailsLayout.setOnClickListener(null);
    documentDetailsLayout = null;
  }
}
