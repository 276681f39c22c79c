/*
 * Singleton data-access layer that builds raw SQL strings from fixed fragments, runs them through
 * static DatabaseHelper calls and turns the cursors into model objects for calendar events, case
 * uploads, cases, master lists and investigators. Case queries are scoped to the active user:
 * getActiveUserId reads the first investigator row whose active column is 1, so setActiveFlag and
 * saveOrUpdateUser change what findByStatus, countByStatus and findAllByUser return. Most methods
 * catch exceptions and report failure as -1, null, false, zero or an empty or partial list instead
 * of throwing. String values are quoted with eqQuote and closeQuote after escapeQuotes doubles
 * their single quotes.
 */
package com.ixtavex.advocateportal.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixtavex.advocateportal.activity.model.CalendarEvent;
import com.ixtavex.advocateportal.api.RestInterface.cursors.ActivityParser;
import com.ixtavex.advocateportal.api.RestInterface.cursors.CaseParser;
import com.ixtavex.advocateportal.api.RestInterface.cursors.InvestigatorParser;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseSearchRequest;
import com.ixtavex.advocateportal.api.RestInterface.model.MasterEntry;
import com.ixtavex.advocateportal.api.RestInterface.model.UserSession;
import com.ixtavex.advocateportal.database2.DatabaseHelper;
import com.ixtavex.advocateportal.model.ItemModel;
import com.ixtavex.advocateportal.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class SqlDatabase {

    /**
     * Created eagerly when the class loads; with the private constructor below, getInstance always
     * hands back this one object.
     */
    private static SqlDatabase _instance = new SqlDatabase();

    private SqlDatabase() {
    }

    public static SqlDatabase getInstance() {
        return _instance;
    }

    /**
     * Public so callers can wrap a string value the same way, e.g. column + " = '" + value + "' "
     * gives a quoted comparison with a trailing space for the next fragment.
     */
    public final String eqQuote = " = '";
    public final String closeQuote ="' ";

    /**
     * SQL keyword fragments padded with spaces on both sides so plain concatenation keeps tokens
     * separated.
     */
    private final String selectFrom = "SELECT * FROM ";
    private final String select = "SELECT ";
    private final String where = " WHERE ";
    private final String from = " FROM ";
    private final String and = " AND ";
    private final String or = " OR ";
    private final String isNotNull = " IS NOT NULL ";
    private final String orderBy = " ORDER BY ";
    private final String groupBy = " GROUP BY ";
    private final String asc = " ASC ";
    private final String desc = " DESC ";
    private final String distinct = " DISTINCT(";
    private final String closeParen = ") ";
    private final String leftJoin = " LEFT JOIN ";
    private final String eq = " = ";
    private final String notEqual = "<>";
    private final String notIn = " NOT IN (";
    private final String closeParen2 = ") ";
    private final String in = " IN (";
    private final String closeParen3 = ") ";
    private final String comma = ", ";
    private final String dot = ".";
    private final String spaceA = " a";
    private final String spaceB = " b";
    private final String one = "1";
    private final String zero = "0";

    // Doubles single quotes so a value cannot end the SQL string literal it is placed in
    private static String escapeQuotes(String value) {
        // String.valueOf turns a null value into the text null instead of throwing, and each quote
        // is doubled, e.g. O'Neil becomes O''Neil.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Matches on the calendar event id column and returns DatabaseHelper.update's result, or -1 if
     * building or running the update throws.
     */
    public int updateById(long id, ContentValues values) {
        try {
            String _whereClause = AdvocateDatabase.calendarEventIdColumn + " = " + id;
            return DatabaseHelper.update(AdvocateDatabase.calendarEventTable, _whereClause, values);
        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * A null entry throws inside the try, so it yields -1 like any other failure, with nothing
     * printed.
     */
    public int deleteEntry(CalendarEvent entry) {
        try {
            String _whereClause = AdvocateDatabase.calendarEventIdColumn + " = " + entry.getEventId();
            return DatabaseHelper.delete(AdvocateDatabase.calendarEventTable, _whereClause);

        } catch (Exception ex) {
            return -1;
        }
    }

    /**
     * Returns whatever insertQuietly returns for the calendar event table, or -1 on an exception.
     */
    public long insert(ContentValues cvCaseEvent) {

        try {
            return DatabaseHelper.insertQuietly(AdvocateDatabase.calendarEventTable, cvCaseEvent);

        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns the first event ActivityParser builds from the matching rows, null when no row
     * matches or on error; the cursor is closed in finally, so parsing must finish before the
     * return.
     */
    public CalendarEvent findById(long id) {
        Cursor _cursor = null;
        try {
            String qry = selectFrom + AdvocateDatabase.calendarEventTable
                    + where + AdvocateDatabase.calendarEventIdColumn + " = " + id;
            _cursor = DatabaseHelper.rawQuery(qry);

            CalendarEvent event =null;

            if (_cursor != null) {
                if (_cursor.getCount() > 0) {
                    event = ActivityParser.parseActivities(_cursor).get(0);
                }
            }
            return event;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        } finally {
            if (_cursor != null)
                _cursor.close();
        }
    }

    /**
     * Each matching row overwrites uploadedModel, so with several rows for one key the last row is
     * returned; null when none match.
     */
    public ItemModel findByKey(String key) {
        Cursor _cursor = null;
        ItemModel uploadedModel = null;
        try {
            final String caseQuery = selectFrom + AdvocateDatabase.caseUploadTable + where +
                    AdvocateDatabase.referenceIdColumn + eqQuote + escapeQuotes(key) + closeQuote;

            _cursor = DatabaseHelper.rawQuery(caseQuery);

            if (_cursor != null && _cursor.moveToFirst()) {

                for (int i = 0; i < _cursor.getCount(); i++) {

                    uploadedModel = new ItemModel();
                    uploadedModel.setId(_cursor.getInt(_cursor.getColumnIndex(AdvocateDatabase.caseUploadIdColumn)));
                    uploadedModel.setCaseId(_cursor.getInt(_cursor.getColumnIndex(AdvocateDatabase.caseUploadCaseIdColumn)));
                    uploadedModel.setStatus(_cursor.getInt(_cursor.getColumnIndex(AdvocateDatabase.caseUploadStatusColumn)));
                    uploadedModel.setLastUpdated(_cursor.getString(_cursor.getColumnIndex(AdvocateDatabase.lastUpdatedColumn)));
                    uploadedModel.setReferenceId(_cursor.getString(_cursor.getColumnIndex(AdvocateDatabase.referenceIdColumn)));

                    _cursor.moveToNext();
                }
            }
            return uploadedModel;
        } catch (Exception ex) {
            ex.printStackTrace();
            // On a failure partway through, the model built so far (possibly null) is still
            // returned.
            return uploadedModel;

        } finally {
            if (_cursor != null)
                _cursor.close();
        }
    }

    /**
     * Filters on status and on the active user's code; if no user is active, getActiveUserId gives
     * null and the concatenation compares against the text null. Returns null if the query or
     * parsing throws.
     */
    public List<CaseDetail> findByStatus(int status) {

        String qry = selectFrom + AdvocateDatabase.caseTable + where + AdvocateDatabase.caseStatusColumn +
                " = " + status + and + AdvocateDatabase.invCodeColumn + eqQuote +
                getActiveUserId() + closeQuote;

        List<CaseDetail> caseList = null;
        try {
            Cursor _cursor = DatabaseHelper.rawQuery(qry);

            caseList = CaseParser.parseCases(_cursor);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return caseList;
    }

    /**
     * Each filter that is set appends "column = value AND ", and the user-name condition is always
     * added last, so the trailing AND is always consumed. Example: caseNo 12, claimNo 0, empty
     * year, user u1 gives WHERE caseNo = 12 AND invCode = 'u1'. getCaseYear must not return null,
     * since isEmpty is called outside the try.
     */
    public List<CaseDetail> searchByFilter(CaseSearchRequest param) {

        String _caseQry = selectFrom + AdvocateDatabase.caseTable + where;

        if (param.getCaseNo() != 0) {
            _caseQry += AdvocateDatabase.caseNoColumn + eq
                    + param.getCaseNo() + and;
        }

        if (param.getClaimNo() != 0) {
            _caseQry += AdvocateDatabase.claimNoColumn + eq
                    + param.getClaimNo() + and ;
        }

        if (!param.getCaseYear().isEmpty()) {
            _caseQry += AdvocateDatabase.caseYearColumn + eqQuote+ escapeQuotes(param.getCaseYear())
                    + closeQuote + and;
        }

        String caseQuery = _caseQry+ AdvocateDatabase.invCodeColumn + eqQuote +
                escapeQuotes(param.getUserName()) + closeQuote;

        List<CaseDetail> _caseList = null;

        try {
            Cursor _cursor = DatabaseHelper.rawQuery(caseQuery);
            _caseList = CaseParser.parseCases(_cursor);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return _caseList;
    }

    /**
     * Wraps one upload row in a list so it goes through the batch insert path; lastUpdated is
     * stored as the millisecond time rendered as a string.
     */
    public boolean saveRecord(String caseId, String key, int status) {

        List<ContentValues> _valueList = new ArrayList<>();
        ContentValues _values = new ContentValues();
        _values.put(AdvocateDatabase.caseUploadCaseIdColumn, caseId);
        _values.put(AdvocateDatabase.referenceIdColumn, key);
        _values.put(AdvocateDatabase.caseUploadStatusColumn, status);
        _values.put(AdvocateDatabase.lastUpdatedColumn,
                String.valueOf(AppHelper.getInstance().getCurrentTimeMillis()));
        _valueList.add(_values);

        return insertBatch(AdvocateDatabase.caseUploadTable, _valueList);

    }

    /**
     * Result is exactly DatabaseHelper.insertAll's result for the given table and rows.
     */
    public boolean insertBatch(String table, List<ContentValues> valuesList) {
        return DatabaseHelper.insertAll(table, valuesList);
    }


    /**
     * For each row, selects by case id and updates the existing row or inserts a new one. A
     * failing row sets the flag to false but the loop carries on, so earlier and later rows may
     * still be written.
     */
    public boolean upsertAll(List<ContentValues> valuesList) {
        boolean _successFlag = true;

        int listRow = valuesList.size();

        String _rowClause;
        String qry;
        Cursor _cursor = null;

        for (int i = 0; i < listRow; i++) {
            // The id is read as a Double and printed, e.g. 42 becomes 42.0; a row with no case id
            // gives the text null, and "= null" matches no row, so that row goes to the insert
            // branch.
            _rowClause = String.valueOf(valuesList.get(i).getAsDouble(AdvocateDatabase.caseIdColumn));

            qry = selectFrom + AdvocateDatabase.caseTable + where +
                    AdvocateDatabase.caseIdColumn + eq + _rowClause;

            try {
                _cursor = DatabaseHelper.rawQuery(qry);

                if (_cursor.getCount() > 0) {
                    try {
                        DatabaseHelper.update(AdvocateDatabase.caseTable,
                                AdvocateDatabase.caseIdColumn + eq +
                                        valuesList.get(i).getAsDouble(AdvocateDatabase.caseIdColumn),
                                valuesList.get(i));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        _successFlag = false;
                    }

                } else {
                    try {
                        DatabaseHelper.insertInTransaction(AdvocateDatabase.caseTable,
                                valuesList.get(i));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        _successFlag = false;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                _successFlag = false;
            } finally {
                // Closed at the end of every iteration because _cursor is reused for the next
                // row's lookup.
                if (_cursor != null)
                    _cursor.close();
            }
        }
        return _successFlag;
    }

    /**
     * Runs the same filtered query as findByStatus and returns only the row count; 0 if the query
     * fails.
     */
    public int countByStatus(int status) {

        String qry = selectFrom + AdvocateDatabase.caseTable + where + AdvocateDatabase.caseStatusColumn +
                " = " + status + and + AdvocateDatabase.invCodeColumn + eqQuote +
                getActiveUserId() + closeQuote;

        Cursor _cursor = null;
        int count = 0;
        try {
            _cursor = DatabaseHelper.rawQuery(qry);
            count = _cursor.getCount();

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (_cursor != null)
                _cursor.close();
        }
        return count;
    }

    /**
     * All cases whose investigator code equals the active user's id; null if the query or parsing
     * throws.
     */
    public List<CaseDetail> findAllByUser() {

        String qry = selectFrom + AdvocateDatabase.caseTable + where +AdvocateDatabase.invCodeColumn + eqQuote +
                getActiveUserId() + closeQuote;

        List<CaseDetail> _caseList = null;
        try {
            Cursor cursor = DatabaseHelper.rawQuery(qry);

            _caseList = CaseParser.parseCases(cursor);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return _caseList;
    }

    /**
     * tableName is concatenated unescaped and unquoted, so it must be a known table name; the
     * table must also have the generic id, description, value and updated-on columns read below.
     * Returns an empty list when there are no rows or on error.
     */
    public List<MasterEntry> findAllFromTable(String tableName) {
        Cursor cursor = null;
        List<MasterEntry> _masterEntryList = new ArrayList<>();

        String qry = selectFrom + tableName;

        try {
            cursor = DatabaseHelper.rawQuery(qry);

            MasterEntry _masterEntry = null;
            if (cursor != null && cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    _masterEntry = new MasterEntry();

                    _masterEntry.setId(cursor.getInt(cursor.getColumnIndex(AdvocateDatabase.genericIdColumn)));
                    _masterEntry.setValue(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.genericDescriptionColumn)));
                    _masterEntry.setLastUpdatedDate(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.updatedOnColumn)));
                    _masterEntry.setDescription(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.valueColumn)));

                    _masterEntryList.add(_masterEntry);

                    cursor.moveToNext();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return _masterEntryList;
    }

    /**
     * Looks the investigator up by code, then updates the existing row or inserts a new one;
     * success means update affected more than zero rows or insert returned a row id above zero.
     */
    public boolean saveOrUpdateUser(ContentValues values) {
        boolean _success = false;

        String qry = selectFrom + AdvocateDatabase.investigatorTable + where +
                AdvocateDatabase.investigatorCodeColumn + eqQuote + escapeQuotes(values.getAsString(AdvocateDatabase.investigatorCodeColumn)) + closeQuote;

        List<UserSession> associateList = null;
        try {
            Cursor cursor = DatabaseHelper.rawQuery(qry);

            associateList = InvestigatorParser.parseInvestigators(cursor);
        } catch (Exception e) {
        }

        // If the lookup itself failed, the list stays null and nothing is written, so the method
        // returns false.
        if (associateList != null) {

            if (associateList.size() > 0) {
                int id = 0;
                try {
                    id = DatabaseHelper
                    .update(AdvocateDatabase.investigatorTable,
                            AdvocateDatabase.investigatorCodeColumn + eqQuote +
                                    escapeQuotes(values.getAsString(AdvocateDatabase.investigatorCodeColumn)) + closeQuote,
                            values);

                } catch (Exception ex) {
                }

                if (id > 0)
                    _success = true;
            } else {

                long id = 0;
                try {
                    id = DatabaseHelper
                                .insert(AdvocateDatabase.investigatorTable, values);
                } catch (Exception ex) {
                }

                if (id > 0)
                    _success = true;
            }

        }
        return _success;
    }

    /**
     * GROUP BY on the generic id collapses the stage table to one row per parent id; value and
     * description are both taken from the value column.
     */
    public List<MasterEntry> getCaseCategories() {
        Cursor cursor = null;
        List<MasterEntry> _masterEntryList = new ArrayList<>();

        String qry = selectFrom + AdvocateDatabase.caseStageTable + groupBy + AdvocateDatabase.genericIdColumn;

        try {
            cursor = DatabaseHelper.rawQuery(qry);

            MasterEntry _masterEntry = null;
            if (cursor != null && cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    _masterEntry = new MasterEntry();

                    _masterEntry.setId(cursor.getInt(cursor.getColumnIndex(AdvocateDatabase.genericIdColumn)));
                    _masterEntry.setValue(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.valueColumn)));
                    _masterEntry.setLastUpdatedDate(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.updatedOnColumn)));
                    _masterEntry.setDescription(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.valueColumn)));

                    _masterEntryList.add(_masterEntry);

                    cursor.moveToNext();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {

            if (cursor != null)
                cursor.close();
        }

        return _masterEntryList;
    }

    /**
     * Returns the stage rows whose generic id equals the given parent id, using the stage id and
     * stage value columns instead of the generic ones; empty list when none match or on error.
     */
    public List<MasterEntry> findByParentId(int id) {
        Cursor cursor = null;
        List<MasterEntry> _masterEntryList = new ArrayList<>();

        String qry = selectFrom + AdvocateDatabase.caseStageTable + where +
                AdvocateDatabase.genericIdColumn + eq + id;

        try {
            cursor = DatabaseHelper.rawQuery(qry);

            MasterEntry _masterEntry = null;
            if (cursor != null && cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    _masterEntry = new MasterEntry();

                    _masterEntry.setId(cursor.getInt(cursor.getColumnIndex(AdvocateDatabase.stageIdColumn)));
                    _masterEntry.setValue(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.stageValueColumn)));
                    _masterEntry.setLastUpdatedDate(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.updatedOnColumn)));
                    _masterEntry.setDescription(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.stageValueColumn)));

                    _masterEntryList.add(_masterEntry);

                    cursor.moveToNext();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return _masterEntryList;
    }

    /**
     * Reads every row of the payment mode type table and lets CaseParser.parseCaseNames extract
     * the strings; null if that throws.
     */
    public List<String> findAllNames() {

        String qry = selectFrom + AdvocateDatabase.paymentModeTypeTable;

        List<String> _stringList = null;
        try{
            Cursor _cursor = DatabaseHelper.rawQuery(qry);

            _stringList = CaseParser.parseCaseNames(_cursor);

        } catch (Exception ex){
            ex.printStackTrace();
        }
        return _stringList;
    }

    /**
     * Only rows that are currently active (value 1) are updated, so passing 0 deactivates every
     * active investigator, while passing 1 cannot activate an inactive row.
     */
    public void setActiveFlag(int active){
        ContentValues _values = new ContentValues();

        _values.put(AdvocateDatabase.investigatorIsActiveColumn, active);

        try{
            DatabaseHelper.update(AdvocateDatabase.investigatorTable,
                    AdvocateDatabase.investigatorIsActiveColumn + " = " + one,
                            _values);
        } catch (Exception ex){ex.printStackTrace();}
    }

    /**
     * Returns null rather than an empty list when the table has no rows, and null on error.
     */
    public List<CalendarEvent> findAll() {
        Cursor _cursor = null;
        try {
            String qry = selectFrom + AdvocateDatabase.calendarEventTable ;

            _cursor = DatabaseHelper.rawQuery(qry);

            List<CalendarEvent> _calList =null;
            if (_cursor != null) {
                if (_cursor.getCount() > 0) {
                    _calList = ActivityParser.parseActivities(_cursor);
                }
            }
            return _calList;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        } finally {
            if (_cursor != null)
                _cursor.close();
        }
    }

    /**
     * Every investigator row whose active column equals 1; null if the query or parsing throws.
     */
    public List<UserSession> findActive(){

        String qry = selectFrom + AdvocateDatabase.investigatorTable + where
                + AdvocateDatabase.investigatorIsActiveColumn + " = " + one ;

        List<UserSession> _userList = null;
        try{
            Cursor _cursor = DatabaseHelper.rawQuery(qry);

            _userList = InvestigatorParser.parseInvestigators(_cursor);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return _userList;
    }

    /**
     * Takes the user id of the first active investigator; null when none is active or reading it
     * throws, which callers then concatenate into their queries as the text null.
     */
    public String getActiveUserId(){
        List<UserSession> _userList = findActive();
        String code = null;

        if (_userList != null && _userList.size() > 0){
            try{
             code = _userList.get(0).getUserId();
            } catch (Exception ex){
                ex.printStackTrace();
            }
        }

        return code;
    }

}
