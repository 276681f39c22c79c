/*
 * Converts investigator rows from a cursor into UserSession objects and then closes the cursor.
 * Each of six fields takes one of three values: the column text, an empty string when the column
 * holds NULL, or "(N.A.)" when the cursor has no such column. Lookups share the
 * Defaults.columnIndex slot with the other parsers.
 */
package com.ixtavex.advocateportal.api.RestInterface.cursors;

import android.database.Cursor;

import com.ixtavex.advocateportal.api.RestInterface.model.UserSession;

import java.util.ArrayList;
import java.util.List;

import static com.ixtavex.advocateportal.api.RestInterface.cursors.Defaults.columnIndex;
import static com.ixtavex.advocateportal.api.RestInterface.cursors.Defaults.invalidIndex;
import static com.ixtavex.advocateportal.api.RestInterface.cursors.Defaults.notAvailable;

public class InvestigatorParser
{
    public static List<UserSession> parseInvestigators(Cursor cursor){
        List<UserSession> invesitgatorList=new ArrayList<>();
        // Reads exactly getCount rows and assumes the cursor starts before the first row.
        for (int i=0;i<cursor.getCount();i++){
            UserSession userSession=new UserSession();
            cursor.moveToNext();
            // invCode fills the user id, and further down the invIsActive column is stored as the
            // note.
            userSession.setUserId(((columnIndex=cursor.getColumnIndex(ColumnNames.invCode))!=invalidIndex ?
                    ((cursor.getString(columnIndex))!=null ? (cursor.getString(columnIndex)):"") : notAvailable));
            userSession.setFromDate(((columnIndex=cursor.getColumnIndex(ColumnNames.invFromDate))!=invalidIndex ?
                    ((cursor.getString(columnIndex))!=null ? (cursor.getString(columnIndex)):"") : notAvailable));
            userSession.setToDate(((columnIndex=cursor.getColumnIndex(ColumnNames.invToDate))!=invalidIndex ?
                    ((cursor.getString(columnIndex))!=null ? (cursor.getString(columnIndex)):"") : notAvailable));
            userSession.setUserName(((columnIndex=cursor.getColumnIndex(ColumnNames.invUserName))!=invalidIndex ?
                    ((cursor.getString(columnIndex))!=null ? (cursor.getString(columnIndex)):"") : notAvailable));
            userSession.setName(((columnIndex=cursor.getColumnIndex(ColumnNames.invName))!=invalidIndex ?
                    ((cursor.getString(columnIndex))!=null ? (cursor.getString(columnIndex)):"") : notAvailable));
            userSession.setNote(((columnIndex=cursor.getColumnIndex(ColumnNames.invIsActive))!=invalidIndex ?
                    ((cursor.getString(columnIndex))!=null ? (cursor.getString(columnIndex)):"") : notAvailable));
            invesitgatorList.add(userSession);
        }
        // The cursor is closed only when the loop completes, and the caller cannot read it again
        // afterwards.
        cursor.close();
        return invesitgatorList;
    }

}
