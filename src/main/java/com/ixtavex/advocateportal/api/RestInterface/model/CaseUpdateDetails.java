/*
 * Holds one object per section of a case update, nested under the CaseDetails key of an
 * UpdateCaseRequest. Callers build each section, attach it through a setter, and can read it back
 * through the matching getter. The setters store the given reference, so later changes to a
 * section object still show up when the request is serialized. A section never set stays null, and
 * Gson's default settings leave its key out of the JSON.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CaseUpdateDetails {

    @Expose
    @SerializedName("CourtProceedings")
    private CourtProceedings courtProceedings;
    @Expose
    @SerializedName("VakalatDetails")
    private VakalatDetails vakalatDetails;
    @Expose
    @SerializedName("JointMemoDetails")
    private JointMemoDetails jointMemoDetails;
    /**
     * Award details are a separate object from AppealDetails, though both carry appeal fields.
     */
    @Expose
    @SerializedName("AwardDetails")
    private AwardDetails awardDetails;
    @Expose
    @SerializedName("DepositReceipts")
    private DepositReceipts depositReceipts;
    @Expose
    @SerializedName("AppealDetails")
    private AppealDetails appealDetails;
    @Expose
    @SerializedName("RemarksDetails")
    private RemarksDetails remarksDetails;

    /**
     * The document list is stored as passed, not copied, so adding to the caller's list after
     * setDocumentsDetails also changes what is sent; a null list omits the key.
     */
    @Expose
    @SerializedName("DocumentsDetails")
    private List<CaseDocument> documentsDetails;

    public CourtProceedings getCourtProceedings() {
        return courtProceedings;
    }

    public void setAppealDetails(AppealDetails appealDetails) {
        this.appealDetails = appealDetails;
    }

    public void setAwardDetails(AwardDetails awardDetails) {
        this.awardDetails = awardDetails;
    }

    public void setCourtProceedings(CourtProceedings courtProceedings) {
        this.courtProceedings = courtProceedings;
    }

    public void setDepositReceipts(DepositReceipts depositReceipts) {
        this.depositReceipts = depositReceipts;
    }

    public void setJointMemoDetails(JointMemoDetails jointMemoDetails) {
        this.jointMemoDetails = jointMemoDetails;
    }

    public void setRemarksDetails(RemarksDetails remarksDetails) {
        this.remarksDetails = remarksDetails;
    }

    public void setVakalatDetails(VakalatDetails vakalatDetails) {
        this.vakalatDetails = vakalatDetails;
    }

    public void setDocumentsDetails(List<CaseDocument> documentsDetails) {
        this.documentsDetails = documentsDetails;
    }

    public VakalatDetails getVakalatDetails() {
        return vakalatDetails;
    }

    public JointMemoDetails getJointMemoDetails() {
        return jointMemoDetails;
    }

    public AwardDetails getAwardDetails() {
        return awardDetails;
    }

    public DepositReceipts getDepositReceipts() {
        return depositReceipts;
    }

    public AppealDetails getAppealDetails() {
        return appealDetails;
    }

    public RemarksDetails getRemarksDetails() {
        return remarksDetails;
    }

    public List<CaseDocument> getDocumentsDetails() {
        return documentsDetails;
    }
}
