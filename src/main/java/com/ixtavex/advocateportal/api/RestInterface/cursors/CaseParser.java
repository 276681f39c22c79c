/*
 * Maps case rows from a cursor into CaseDetail objects, and reads a single value column into a
 * list of strings. Both methods step through exactly getCount rows with moveToNext and close the
 * cursor afterwards. Each field lookup writes the shared Defaults.columnIndex and then reads it
 * back. A column absent from the cursor yields the matching Defaults fallback instead of a read,
 * so a caller can pass a projection that holds only some of the columns.
 */
package com.ixtavex.advocateportal.api.RestInterface.cursors;

import android.database.Cursor;

import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.MasterEntry;

import java.util.ArrayList;
import java.util.List;

import static com.ixtavex.advocateportal.api.RestInterface.cursors.Defaults.columnIndex;
import static com.ixtavex.advocateportal.api.RestInterface.cursors.Defaults.invalidDouble;
import static com.ixtavex.advocateportal.api.RestInterface.cursors.Defaults.invalidIndex;
import static com.ixtavex.advocateportal.api.RestInterface.cursors.Defaults.invalidInt;
import static com.ixtavex.advocateportal.api.RestInterface.cursors.Defaults.notAvailable;

public class CaseParser {
    public static List<CaseDetail> parseCases(Cursor cursor){
        List<CaseDetail> caseDetailList=new ArrayList<>();
        try {
            // The loop runs getCount times and assumes the cursor starts before the first row, so
            // that each moveToNext lands on the next row.
            for (int i=0;i<cursor.getCount();i++){
                CaseDetail caseDetail=new CaseDetail();
                cursor.moveToNext();
                // Numeric fields come back as text and go through Double.parseDouble, so a NULL or
                // non-numeric value throws out of the method and no partial list is returned.
                caseDetail.setId((columnIndex=cursor.getColumnIndex(ColumnNames
                        .caseId))!=invalidIndex ?
                        Double.parseDouble(cursor.getString(columnIndex)): invalidDouble);

                caseDetail.setCaseNo((columnIndex=cursor.getColumnIndex(ColumnNames.caseNo))!=invalidIndex ? Double.parseDouble(cursor.getString(columnIndex)): invalidDouble);
                caseDetail.setClaimNo((columnIndex=cursor.getColumnIndex(ColumnNames.claimNo))!=invalidIndex ? Double.parseDouble(cursor.getString(columnIndex)): invalidDouble);
                // The status is parsed as a double and then truncated, so "3.0" becomes 3; a
                // missing column gives (int) -9999.9999, which is -9999.
                caseDetail.setStatusId((int)((columnIndex=cursor.getColumnIndex(ColumnNames.caseStatus))!=invalidIndex ? Double.parseDouble(cursor.getString(columnIndex)): invalidDouble));
                // For text fields a missing column gives "(N.A.)", while a present column that
                // holds NULL passes null through.
                caseDetail.setCaseTitle(((columnIndex=cursor.getColumnIndex(ColumnNames.caseTitle))!=invalidIndex ? (cursor.getString(columnIndex)) : notAvailable));
                caseDetail.setCaseYear(((columnIndex=cursor.getColumnIndex(ColumnNames.caseYear))!=invalidIndex ? (cursor.getString(columnIndex)) : notAvailable));
                caseDetail.setCordysRefNo((columnIndex=cursor.getColumnIndex(ColumnNames.cordysRefNum))!=invalidIndex ? Double.parseDouble(cursor.getString(columnIndex)): invalidDouble);
                caseDetail.setPolicyNo(((columnIndex=cursor.getColumnIndex(ColumnNames.policyNum))!=invalidIndex ? (cursor.getString(columnIndex)) : notAvailable));
                caseDetail.setMactName(((columnIndex=cursor.getColumnIndex(ColumnNames.mactName))!=invalidIndex ? (cursor.getString(columnIndex)) : notAvailable));
                // Unlike the other numeric fields, connectedClaimStatus is read with getInt, and a
                // missing column falls back to -9999.
                caseDetail.setConnectedClaimStatus(((columnIndex=cursor.getColumnIndex(ColumnNames.connectedClaimStatus))!=invalidIndex ? (cursor.getInt(columnIndex)) : invalidInt));
                caseDetail.setAdvocateName(((columnIndex=cursor.getColumnIndex(ColumnNames.advocateName))!=invalidIndex ? (cursor.getString(columnIndex)) : notAvailable));
                caseDetail.setAppointmentDate(((columnIndex=cursor.getColumnIndex(ColumnNames.appointmentDate))!=invalidIndex ? (cursor.getString(columnIndex)) : notAvailable));
                caseDetailList.add(caseDetail);
            }
        } finally {
            // The cursor is closed here, also when a row fails to parse, and cannot be reused by the
            // caller.
            cursor.close();
        }
        return caseDetailList;
    }
    /**
     * Returns the value column of each row, or "(N.A.)" for every row when the cursor has no such
     * column. There is no finally here, so the cursor is closed only after the loop completes, not
     * when a read throws.
     */
    public static List<String> parseCaseNames(Cursor cursor) {
        List<String> caseNames=new ArrayList<>();
        for (int i=0;i<cursor.getCount();i++){
            MasterEntry masterEntry=new MasterEntry();
            cursor.moveToNext();
            caseNames.add(((columnIndex=cursor.getColumnIndex(ColumnNames.valueColumn))!=invalidIndex ? (cursor.getString(columnIndex)) : notAvailable));
        }
        cursor.close();
        return caseNames;
    }
}
