/*
 * Keeps a local SQLite copy of lookup tables (category, sub-category, make, model, item, status
 * master, close category) and of complaint rows, and answers the pick-list queries built from
 * them. Bulk lists arrive as ArrayLists and go through one compiled INSERT inside a transaction,
 * while single rows go through ContentValues. Lookups return either a List<String> that starts
 * with a "Select" entry, or one string of code$name pairs, each ended by "|". getCategoryCode
 * splits that string back apart so getAllfilterdSubCategory can filter by code. Some methods close
 * the database when they finish; the next getReadableDatabase or getWritableDatabase call on the
 * helper opens it again.
 */
package main.corporateserve.yashvirsingh.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import main.corporateserve.yashvirsingh.alldata.GetCategoryDataCollection;
import main.corporateserve.yashvirsingh.alldata.ItemDataCollection;
import main.corporateserve.yashvirsingh.alldata.MakeDataCollection;
import main.corporateserve.yashvirsingh.alldata.ModelDataCollection;
import main.corporateserve.yashvirsingh.alldata.UpdateComplaintDataCollection;
import main.corporateserve.yashvirsingh.sessions.SessionManager;

/**
 * SQLiteOpenHelper subclass that owns the schema. Every table is created in onCreate, and the one
 * version step is handled in onUpgrade.
 */
public class DatabaseClass extends SQLiteOpenHelper {

    /**
     * Set by the constructor and read only by onUpgrade, which builds a SessionManager from it
     * while the schema changes.
     */
    Context context;

    /**
     * Both values go to the SQLiteOpenHelper constructor. A stored version of 1 with this value at
     * 2 triggers onUpgrade. A stored version above this value reaches onDowngrade.
     */
    public static final String DATABASE_NAME = "UidetailsSecond.db";
    public static final int DATABASE_VERSION = 2;

    /**
     * Column names shared by the CREATE strings, the ContentValues writers and the cursor readers.
     * Changing a value here changes the column every method uses, but an existing database keeps
     * its old columns, because onUpgrade only adds Action_Taken.
     */
    private static final String KEY_Updated_x0020_Date = "Updated_x0020_Date";
    private static final String KEY_SpareAttachment = "SpareAttachment";

    /**
     * First column of every table. The positional INSERTs leave parameter 1 unbound, so SQLite
     * fills it with the next autoincrement key.
     */
    private static final String KEY_ID = "id";

    private static final String KEY_CATEGORYCODE = "CategoryCode";
    private static final String KEY_CATEGORYDESCRIPTION = "CategoryDescription";
    private static final String KEY_CLASS = "ClassVr";
    private static final String KEY_Section = "Section";
    private static final String KEY_ITEMCODE = "ItemCode";
    private static final String KEY_ITEMNAME = "ItemName";
    private static final String KEY_MAKE = "Make";
    private static final String KEY_MODEL = "Model";
    private static final String KEY_CATEGORY = "Category";
    private static final String KEY_SUBCATEGORY = "SubCategory";
    private static final String KEY_SUBCATEGOYRCODE = "SubCategoryCode";
    private static final String KEY_SUBCATEGOYRCODEDESCRIPTION = "SubCategoryDescription";
    private static final String KEY_COMLETESET = "CompleteSet";
    private static final String KEY_HOLDFOREDUCOMP = "HoldforEducomp";
    private static final String KEY_HOLDFORSPARE = "HoldForSpare";
    private static final String KEY_MODELNUMBER = "ModelNo";
    private static final String KEY_MODELNAME = "ModelName";
    private static final String KEY_MAKECODE = "Makecode";
    private static final String KEY_MAKENAME = "Makename";
    private static final String KEY_MASTERCODE = "masterCode";
    private static final String KEY_MASTERNAME = "masterName";
    private static final String KEY_TICKETID = "TicketID";
    private static final String KEY_CUSTOMERNO = "CustomerNo";
    private static final String KEY_DATE = "Date";
    private static final String KEY_NAME = "Name";
    private static final String KEY_ADDRESS = "Address";
    private static final String KEY_CITY = "City";
    private static final String KEY_KC = "Kc";
    private static final String KEY_ETECS = "ETECs";
    private static final String KEY_CONTATEPERSON = "ContatePerson";
    private static final String KEY_CONTACTTNO = "ContactNo";
    private static final String KEY_PROBLEM = "Problem";
    private static final String KEY_STATUS = "Status";
    private static final String KEY_PROJECT = "Project";
    private static final String KEY_CUSTOMERPRIORIORITY = "CustomerPriority";
    private static final String KEY_PLATINUM = "Platinum";
    private static final String KEY_CUSTOMERCATEGORY = "CustomerCategory";
    private static final String KEY_GROUPCUSTUMERCATEGORY = "GroupCustomerCategory";
    private static final String KEY_SERIALNO = "SerialNo";
    private static final String KEY_QUENTITY = "Quentity";
    private static final String KEY_FROMTIME = "FromTime";
    private static final String KEY_TOTIME = "ToTime";
    private static final String KEY_VENDORCOMPLAINTNO = "VendorComplaintNo";
    private static final String KEY_UPDATESTATUS = "UpdateStatus";
    private static final String KEY_SPECIALCOMMENT = "SpecialComment";
    private static final String KEY_VENDOR = "Vendor";
    private static final String KEY_SPAREITEMS = "SpareItems";
    private static final String KEY_ClOSE_CATEGORY_NAME = "closecategory";
    private static final String KEY_Action_Taken = "Action_Taken";

    /**
     * The positional INSERT strings and the raw DELETE statements spell these table names
     * literally instead of using the constants. Renaming a table means changing both places.
     */
    private static final String TABLE_CATEGORY = "Category";
    private static final String TABLE_ITEM = "Item";
    private static final String TABLE_MAKE = "Make";
    private static final String TABLE_MODEL = "Model";
    private static final String TABLE_SUBCATEGORY = "SubCategory";
    private static final String TABLE_STATUSMASTER = "StatusMaster";
    private static final String TABLE_UPDATECOMPLAIN = "UpdateComplaint";
    private static final String TABLE_ClOSE_CATEGORY = "CloseCategory";

    /**
     * Column order matters because insetCategory binds by position: the code is parameter 2 and
     * the description is parameter 3. VARCHAR(30) is only a type affinity in SQLite, so longer
     * text is stored whole.
     */
    private static final String CREATE_TABLE_CATEGORY = "create table " + TABLE_CATEGORY + "(" + KEY_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_CATEGORYCODE
            + " VARCHAR(30)," + KEY_CATEGORYDESCRIPTION + " VARCHAR(30))";

    /**
     * Eleven columns in this order, and insetItem binds parameters 2 to 11 in the same order. A
     * column added or moved here must be matched there. The two hold columns hold text that the
     * item queries compare against "true".
     */
    private static final String CREATE_TABLE_ITEM = "create table " + TABLE_ITEM + "(" + KEY_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_ITEMCODE
            + " VARCHAR(30)," + KEY_ITEMNAME + " VARCHAR(30),"
            + KEY_MAKE + " VARCHAR(30)," + KEY_MODEL + " VARCHAR(30),"
            + KEY_CATEGORYCODE + " VARCHAR(30)," + KEY_SUBCATEGOYRCODE + " VARCHAR(30),"
            + KEY_COMLETESET + " VARCHAR(30)," + KEY_HOLDFOREDUCOMP + " VARCHAR(30),"
            + KEY_HOLDFORSPARE + " VARCHAR(30),"
            + KEY_QUENTITY + " VARCHAR(30)" + ")";

    /**
     * Five columns, matching the five placeholders in insetMake. getAllfilterdMake filters on the
     * CategoryCode and SubCategoryCode columns.
     */
    private static final String CREATE_TABLE_MAKE = "create table " + TABLE_MAKE + "(" + KEY_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_MAKECODE
            + " VARCHAR(30)," + KEY_MAKENAME + " VARCHAR(30)," + KEY_CATEGORYCODE + " VARCHAR(30)," + KEY_SUBCATEGOYRCODE + " VARCHAR(30))";

    /**
     * The last column is named SubCategory, not SubCategoryCode as in Item and Make.
     * getAllfilterdModel matches it against a sub-category code together with Makecode.
     */
    private static final String CREATE_TABLE_MODEL = "create table " + TABLE_MODEL + "(" + KEY_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_MODELNUMBER
            + " VARCHAR(30)," + KEY_MODELNAME + " VARCHAR(30),"
            + KEY_MAKECODE + " VARCHAR(30)," + KEY_CATEGORYCODE + " VARCHAR(30)," + KEY_SUBCATEGORY + " VARCHAR(30))";

    /**
     * Filled one row per call by insetSubCategory. getAllfilterdSubCategory filters it by
     * CategoryCode.
     */
    private static final String CREATE_TABLE_SUBCATEGORY = "create table " + TABLE_SUBCATEGORY + "(" + KEY_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_SUBCATEGOYRCODE
            + " VARCHAR(30)," + KEY_SUBCATEGOYRCODEDESCRIPTION + " VARCHAR(30)," + KEY_CATEGORYCODE + " VARCHAR(30))";

    /**
     * Pairs a status code with its name. getAllAction lists the names, and getStatusCode maps a
     * name back to its code.
     */
    private static final String CREATE_TABLE_STATUSMASTER = "create table " + TABLE_STATUSMASTER + "(" + KEY_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_MASTERCODE
            + " VARCHAR(30)," + KEY_MASTERNAME + " VARCHAR(30))";

    /**
     * One row per stored complaint, 35 data columns after id. For databases moving from version 1,
     * onUpgrade adds Action_Taken with ALTER TABLE, which places it last, as here. Both paths
     * therefore end with the same column order.
     */
    private static final String CREATE_TABLE_UPDATECOMPLAIN = "create table " + TABLE_UPDATECOMPLAIN + "(" + KEY_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_TICKETID + " VARCHAR(30)," + KEY_CUSTOMERNO + " VARCHAR(30)," + KEY_DATE + " VARCHAR(30)," + KEY_NAME + " VARCHAR(30)," + KEY_ADDRESS + " VARCHAR(30)," + KEY_CITY + " VARCHAR(30)," + KEY_KC + " VARCHAR(30)," + KEY_ETECS + " VARCHAR(30)," + KEY_CONTATEPERSON + " VARCHAR(30)," + KEY_CONTACTTNO + " VARCHAR(30)," + KEY_CATEGORY + " VARCHAR(30)," + KEY_SUBCATEGORY + " VARCHAR(30)," + KEY_PROBLEM + " VARCHAR(30)," + KEY_MAKE + " VARCHAR(30)," + KEY_MODEL + " VARCHAR(30)," + KEY_STATUS + " VARCHAR(30)," + KEY_PROJECT + " VARCHAR(30)," + KEY_CUSTOMERPRIORIORITY + " VARCHAR(30)," + KEY_PLATINUM + " VARCHAR(30)," + KEY_CUSTOMERCATEGORY + " VARCHAR(30)," + KEY_GROUPCUSTUMERCATEGORY + " VARCHAR(30)," + KEY_SERIALNO + " VARCHAR(30)," + KEY_QUENTITY + " VARCHAR(30)," + KEY_FROMTIME + " VARCHAR(30)," + KEY_TOTIME + " VARCHAR(30)," + KEY_VENDORCOMPLAINTNO + " VARCHAR(30)," + KEY_UPDATESTATUS + " VARCHAR(30)," + KEY_SPECIALCOMMENT + " VARCHAR(30)," + KEY_VENDOR + " VARCHAR(30)," + KEY_CLASS + " VARCHAR(30)," + KEY_Section + " VARCHAR(30)," + KEY_Updated_x0020_Date + " VARCHAR(30)," + KEY_SPAREITEMS + " VARCHAR(30)," + KEY_SpareAttachment + " VARCHAR(30)," + KEY_Action_Taken + " VARCHAR(30)" + ")";

    /**
     * Created here for fresh installs, and by onUpgrade for databases moving from version 1.
     */
    private static final String CREATE_TABLE_CLOSE_CATEGORY = "create table " + TABLE_ClOSE_CATEGORY + "(" + KEY_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_ClOSE_CATEGORY_NAME
            + " VARCHAR(30)" +  ")";


    /**
     * Writes every given category inside one transaction using a single compiled statement. Rows
     * are appended to whatever the table already holds; deleteAllData is what empties it. An empty
     * list commits an empty transaction. A null getter value makes bindString throw before the
     * transaction is marked successful, so no row of the batch is kept.
     */
    public void insetCategory(ArrayList<GetCategoryDataCollection> getCategoryDataCollectionsArrayList) {
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement stmt;
        String SQL = "INSERT INTO Category VALUES (?,?,?);";
        stmt = db.compileStatement(SQL);
        db.beginTransaction();

        int size = getCategoryDataCollectionsArrayList.size();
        for (int i = 0; i < size; i++) {
            // Clears the previous row's values before binding the next one. Slot 1 stays NULL, so
            // the id is assigned by SQLite.
            stmt.clearBindings();
            stmt.bindString(2, getCategoryDataCollectionsArrayList.get(i).getCategory_x0020_Code());
            stmt.bindString(3, getCategoryDataCollectionsArrayList.get(i).getCategory_x0020_Description());
            stmt.execute();
        }
        // Marking the transaction successful before endTransaction is what commits it. Without
        // this call, endTransaction rolls back every row of the batch.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();

    }

    /**
     * Same batch pattern as insetCategory for eleven-column Item rows. The getter order follows
     * CREATE_TABLE_ITEM: getCategory fills CategoryCode, getSubCategory fills SubCategoryCode, and
     * getQuantity fills Quentity.
     */
    public void insetItem(ArrayList<ItemDataCollection> itemDataCollectionArrayList) {
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement stmt;
        String SQL = "INSERT INTO Item VALUES (?,?,?,?,?,?,?,?,?,?,?);";
        stmt = db.compileStatement(SQL);
        db.beginTransaction();
        for (int i = 0; i < itemDataCollectionArrayList.size(); i++) {
            stmt.clearBindings();
            stmt.bindString(2, itemDataCollectionArrayList.get(i).getItemCode());
            stmt.bindString(3, itemDataCollectionArrayList.get(i).getItemName());
            stmt.bindString(4, itemDataCollectionArrayList.get(i).getMake());
            stmt.bindString(5, itemDataCollectionArrayList.get(i).getModel());
            stmt.bindString(6, itemDataCollectionArrayList.get(i).getCategory());
            stmt.bindString(7, itemDataCollectionArrayList.get(i).getSubCategory());
            stmt.bindString(8, itemDataCollectionArrayList.get(i).getCompleteSet());
            stmt.bindString(9, itemDataCollectionArrayList.get(i).getHoldforEducomp());
            stmt.bindString(10, itemDataCollectionArrayList.get(i).getHoldForSpare());
            stmt.bindString(11, itemDataCollectionArrayList.get(i).getQuantity());
            stmt.execute();
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * Batch-inserts makes with their category and sub-category codes, using the same
     * compiled-statement transaction as the other list writers. getAllfilterdMake later matches
     * both codes.
     */
    public void insetMake(ArrayList<MakeDataCollection> makeyArrayList) {

        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement stmt;
        String SQL = "INSERT INTO Make VALUES (?,?,?,?,?);";
        stmt = db.compileStatement(SQL);
        db.beginTransaction();

        int size = makeyArrayList.size();
        for (int i = 0; i < size; i++) {
            stmt.clearBindings();
            stmt.bindString(2, makeyArrayList.get(i).getMake_code());
            stmt.bindString(3, makeyArrayList.get(i).getMake_name());
            stmt.bindString(4, makeyArrayList.get(i).getCategory());
            stmt.bindString(5, makeyArrayList.get(i).getSubCategory());
            stmt.execute();
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Batch-inserts models. getMakeCode fills Makecode and getSubCategory fills the SubCategory
     * column, which is the pair getAllfilterdModel filters on.
     */
    public void insetModel(ArrayList<ModelDataCollection> modelArrayList) {

        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement stmt;
        String SQL = "INSERT INTO Model VALUES (?,?,?,?,?,?);";
        stmt = db.compileStatement(SQL);
        db.beginTransaction();

        int size = modelArrayList.size();
        for (int i = 0; i < size; i++) {
            stmt.clearBindings();
            stmt.bindString(2, modelArrayList.get(i).getNo_());
            stmt.bindString(3, modelArrayList.get(i).getName());
            stmt.bindString(4, modelArrayList.get(i).getMakeCode());
            stmt.bindString(5, modelArrayList.get(i).getCategory());
            stmt.bindString(6, modelArrayList.get(i).getSubCategory());
            stmt.execute();
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * Inserts one status code/name pair per call and closes the database, so loading many statuses
     * opens and closes it once per status. Duplicates are not checked, so a repeated name shows up
     * twice in getAllAction.
     */
    public void insetMaster(String statusCode, String statusName) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_MASTERCODE, statusCode);
        values.put(KEY_MASTERNAME, statusName);
        db.insert(TABLE_STATUSMASTER, null, values);
        db.close();
    }

    /**
     * Inserts one sub-category per call. categoryCode is the value getAllfilterdSubCategory
     * matches after it turns a category description into a code.
     */
    public void insetSubCategory(String subCategoryCode, String subCategoryDescription, String categoryCode) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_SUBCATEGOYRCODE, subCategoryCode);
        values.put(KEY_SUBCATEGOYRCODEDESCRIPTION, subCategoryDescription);
        values.put(KEY_CATEGORYCODE, categoryCode);
        db.insert(TABLE_SUBCATEGORY, null, values);
        db.close();
    }


    /**
     * Inserts one close-category name per call. getAllCloseCategory returns these names after its
     * leading "Select" entry.
     */
    public void insetCloseCategory(String categoryClose) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ClOSE_CATEGORY_NAME, categoryClose);
        db.insert(TABLE_ClOSE_CATEGORY, null, values);
        db.close();
    }
    /**
     * Appends one complaint row with all 35 fields. It does not look for an existing row with the
     * same TicketID, so calling it twice for one ticket leaves two rows, and getsubmitData then
     * returns both. inserUpdateComplaintDelta is the variant that replaces a ticket's row.
     */
    public void inserUpdateComplaint(String tickitID, String customerNo, String date, String name, String address, String city,
                                     String ketCustomerCategory, String etecs, String ContatePerson, String ContactNo, String category, String subcategory,
                                     String problem, String make, String model, String status, String project, String priority,
                                     String platinum, String customerCategory, String groupCategory, String serialNo, String quantity,
                                     String fromTime, String toTime, String vendorComplainNo, String complintUpdated,
                                     String spacialCommand1, String Vendor, String calss, String section, String update, String spareItems, String spareString, String lasteAction) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // ContentValues.put with a null String stores SQL NULL, so any argument may be null here.
        // This differs from the bindString batch writers.
        values.put(KEY_TICKETID, tickitID);
        values.put(KEY_CUSTOMERNO, customerNo);
        values.put(KEY_DATE, date);
        values.put(KEY_NAME, name);
        values.put(KEY_ADDRESS, address);
        values.put(KEY_CITY, city);
        // Parameter names do not always match their columns. The argument after city fills Kc, and
        // etecs fills ETECs.
        values.put(KEY_KC, ketCustomerCategory);
        values.put(KEY_ETECS, etecs);
        values.put(KEY_CONTATEPERSON, ContatePerson);
        values.put(KEY_CONTACTTNO, ContactNo);
        values.put(KEY_CATEGORY, category);
        values.put(KEY_SUBCATEGORY, subcategory);
        values.put(KEY_PROBLEM, problem);
        values.put(KEY_MAKE, make);
        values.put(KEY_MODEL, model);
        values.put(KEY_STATUS, status);
        values.put(KEY_PROJECT, project);
        values.put(KEY_CUSTOMERPRIORIORITY, priority);
        values.put(KEY_PLATINUM, platinum);
        values.put(KEY_CUSTOMERCATEGORY, customerCategory);
        values.put(KEY_GROUPCUSTUMERCATEGORY, groupCategory);
        values.put(KEY_SERIALNO, serialNo);
        values.put(KEY_QUENTITY, quantity);
        values.put(KEY_FROMTIME, fromTime);
        values.put(KEY_TOTIME, toTime);
        values.put(KEY_VENDORCOMPLAINTNO, vendorComplainNo);
        // complintUpdated fills UpdateStatus, and spacialCommand1 fills SpecialComment.
        values.put(KEY_UPDATESTATUS, complintUpdated);
        values.put(KEY_SPECIALCOMMENT, spacialCommand1);
        values.put(KEY_VENDOR, Vendor);

        // calss fills the ClassVr column, and update fills Updated_x0020_Date.
        values.put(KEY_CLASS, calss);
        values.put(KEY_Section, section);
        values.put(KEY_Updated_x0020_Date, update);
        values.put(KEY_SPAREITEMS, spareItems);
        // spareString fills SpareAttachment, which getImageCode returns. spareItems fills
        // SpareItems, the list that UpdateComplaintLocal appends to.
        values.put(KEY_SpareAttachment, spareString);
        values.put(KEY_Action_Taken, lasteAction);

        // SQLiteDatabase.insert reports a failure as a -1 return value rather than an exception,
        // and this method does not pass that value on.
        db.insert(TABLE_UPDATECOMPLAIN, null, values);
        db.close();
    }

    /**
     * Replaces a complaint. It first deletes every row with this TicketID and then inserts the new
     * values, so after a successful insert the ticket has one row. Takes the same 35 arguments in
     * the same order as inserUpdateComplaint.
     */
    public void inserUpdateComplaintDelta(String tickitID, String customerNo, String date, String name, String address, String city,
                                          String ketCustomerCategory, String etecs, String ContatePerson, String ContactNo, String category, String subcategory,
                                          String problem, String make, String model, String status, String project, String priority,
                                          String platinum, String customerCategory, String groupCategory, String serialNo, String quantity,
                                          String fromTime, String toTime, String vendorComplainNo, String complintUpdated,
                                          String spacialCommand1, String Vendor, String calss, String section, String update, String spareItems, String spareString, String lastAction) {

        SQLiteDatabase db = this.getWritableDatabase();
        // The ticket id is passed as a bound argument, so quotes inside it cannot change the WHERE
        // clause.
        db.delete(TABLE_UPDATECOMPLAIN, KEY_TICKETID + "=?", new String[]{tickitID});

        ContentValues values = new ContentValues();
        values.put(KEY_TICKETID, tickitID);
        values.put(KEY_CUSTOMERNO, customerNo);
        values.put(KEY_DATE, date);
        values.put(KEY_NAME, name);
        values.put(KEY_ADDRESS, address);
        values.put(KEY_CITY, city);
        values.put(KEY_KC, ketCustomerCategory);
        values.put(KEY_ETECS, etecs);
        values.put(KEY_CONTATEPERSON, ContatePerson);
        values.put(KEY_CONTACTTNO, ContactNo);
        values.put(KEY_CATEGORY, category);
        values.put(KEY_SUBCATEGORY, subcategory);
        values.put(KEY_PROBLEM, problem);
        values.put(KEY_MAKE, make);
        values.put(KEY_MODEL, model);
        values.put(KEY_STATUS, status);
        values.put(KEY_PROJECT, project);
        values.put(KEY_CUSTOMERPRIORIORITY, priority);
        values.put(KEY_PLATINUM, platinum);
        values.put(KEY_CUSTOMERCATEGORY, customerCategory);
        values.put(KEY_GROUPCUSTUMERCATEGORY, groupCategory);
        values.put(KEY_SERIALNO, serialNo);
        values.put(KEY_QUENTITY, quantity);
        values.put(KEY_FROMTIME, fromTime);
        values.put(KEY_TOTIME, toTime);
        values.put(KEY_VENDORCOMPLAINTNO, vendorComplainNo);
        values.put(KEY_UPDATESTATUS, complintUpdated);
        values.put(KEY_SPECIALCOMMENT, spacialCommand1);
        values.put(KEY_VENDOR, Vendor);
        values.put(KEY_CLASS, calss);
        values.put(KEY_Section, section);
        values.put(KEY_Updated_x0020_Date, update);
        values.put(KEY_SPAREITEMS, spareItems);
        values.put(KEY_SpareAttachment, spareString);
        values.put(KEY_Action_Taken, lastAction);

        db.insert(TABLE_UPDATECOMPLAIN, null, values);
        db.close();
    }


    // Reads every stored complaint
    public ArrayList<UpdateComplaintDataCollection> getAllUpdateComplein() {
        ArrayList<UpdateComplaintDataCollection> arrayAllUpdateComplain = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The order of the projection does not matter to the reader below, because it looks up
        // each column by name. What does matter is the constructor argument order of
        // UpdateComplaintDataCollection, which follows the insert parameter order.
        Cursor cursor = db.query(TABLE_UPDATECOMPLAIN, new String[]{KEY_TICKETID, KEY_CUSTOMERNO, KEY_DATE, KEY_NAME, KEY_ADDRESS, KEY_CITY, KEY_KC, KEY_ETECS, KEY_CONTATEPERSON, KEY_CONTACTTNO, KEY_CATEGORY, KEY_SUBCATEGORY, KEY_PROBLEM, KEY_MAKE, KEY_MODEL, KEY_STATUS, KEY_PROJECT, KEY_CUSTOMERPRIORIORITY, KEY_PLATINUM, KEY_CUSTOMERCATEGORY, KEY_GROUPCUSTUMERCATEGORY, KEY_SERIALNO, KEY_QUENTITY, KEY_FROMTIME, KEY_TOTIME, KEY_VENDORCOMPLAINTNO, KEY_UPDATESTATUS, KEY_SPECIALCOMMENT, KEY_VENDOR, KEY_CLASS, KEY_Section, KEY_Updated_x0020_Date, KEY_SPAREITEMS, KEY_SpareAttachment, KEY_Action_Taken}, null, null, null, null, null);
        // moveToFirst returns false on an empty cursor. The getCount check keeps the do-while from
        // reading a row that is not there, and an empty table yields an empty list.
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            do {
                // getColumnIndex returns -1 for a column that is not in the projection. Any column
                // read here must therefore also appear in the query's column list.
                arrayAllUpdateComplain.add(new UpdateComplaintDataCollection(cursor.getString(cursor.getColumnIndex(KEY_TICKETID)), cursor.getString(cursor.getColumnIndex(KEY_CUSTOMERNO)), cursor.getString(cursor.getColumnIndex(KEY_DATE)), cursor.getString(cursor.getColumnIndex(KEY_NAME)), cursor.getString(cursor.getColumnIndex(KEY_ADDRESS)), cursor.getString(cursor.getColumnIndex(KEY_CITY)), cursor.getString(cursor.getColumnIndex(KEY_KC)), cursor.getString(cursor.getColumnIndex(KEY_ETECS)), cursor.getString(cursor.getColumnIndex(KEY_CONTATEPERSON)), cursor.getString(cursor.getColumnIndex(KEY_CONTACTTNO)), cursor.getString(cursor.getColumnIndex(KEY_CATEGORY)), cursor.getString(cursor.getColumnIndex(KEY_SUBCATEGORY)), cursor.getString(cursor.getColumnIndex(KEY_PROBLEM)), cursor.getString(cursor.getColumnIndex(KEY_MAKE)), cursor.getString(cursor.getColumnIndex(KEY_MODEL)), cursor.getString(cursor.getColumnIndex(KEY_STATUS)), cursor.getString(cursor.getColumnIndex(KEY_PROJECT)), cursor.getString(cursor.getColumnIndex(KEY_CUSTOMERPRIORIORITY)), cursor.getString(cursor.getColumnIndex(KEY_PLATINUM)), cursor.getString(cursor.getColumnIndex(KEY_CUSTOMERCATEGORY)), cursor.getString(cursor.getColumnIndex(KEY_GROUPCUSTUMERCATEGORY)), cursor.getString(cursor.getColumnIndex(KEY_SERIALNO)), cursor.getString(cursor.getColumnIndex(KEY_QUENTITY)), cursor.getString(cursor.getColumnIndex(KEY_FROMTIME)), cursor.getString(cursor.getColumnIndex(KEY_TOTIME)), cursor.getString(cursor.getColumnIndex(KEY_VENDORCOMPLAINTNO)), cursor.getString(cursor.getColumnIndex(KEY_UPDATESTATUS)), cursor.getString(cursor.getColumnIndex(KEY_SPECIALCOMMENT)), cursor.getString(cursor.getColumnIndex(KEY_VENDOR)), cursor.getString(cursor.getColumnIndex(KEY_CLASS)), cursor.getString(cursor.getColumnIndex(KEY_Section)), cursor.getString(cursor.getColumnIndex(KEY_Updated_x0020_Date)), cursor.getString(cursor.getColumnIndex(KEY_SPAREITEMS)), cursor.getString(cursor.getColumnIndex(KEY_SpareAttachment)), cursor.getString(cursor.getColumnIndex(KEY_Action_Taken))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayAllUpdateComplain;
    }

    /**
     * No database is opened here, because SQLiteOpenHelper defers that. onCreate or onUpgrade runs
     * on the first getReadableDatabase or getWritableDatabase call.
     */
    public DatabaseClass(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        Log.d("DataBase", "@@@@@Database DatabaseDatabase");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {

        super.onOpen(db);
    }

    /**
     * Only delegates. The inherited onDowngrade throws, so opening a file whose stored version is
     * above DATABASE_VERSION fails.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onDowngrade(db, oldVersion, newVersion);
    }

    /**
     * Runs before onCreate, onUpgrade and onOpen, and only delegates, so no connection settings
     * are changed.
     */
    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
    }

    /**
     * Runs once, when the file has no schema. It creates all eight tables at the current version,
     * so a fresh install never passes through onUpgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(CREATE_TABLE_CATEGORY);
        db.execSQL(CREATE_TABLE_ITEM);
        db.execSQL(CREATE_TABLE_MAKE);
        db.execSQL(CREATE_TABLE_MODEL);
        db.execSQL(CREATE_TABLE_SUBCATEGORY);
        db.execSQL(CREATE_TABLE_STATUSMASTER);
        db.execSQL(CREATE_TABLE_UPDATECOMPLAIN);
        db.execSQL(CREATE_TABLE_CLOSE_CATEGORY);
    }

    /**
     * Opens the database for reading and drops the handle. The only effect is that creation or
     * upgrade runs if it is due.
     */
    public void test() {
        SQLiteDatabase db1 = this.getReadableDatabase();
    }

    /**
     * Handles only the step from version 1 to 2: it creates CloseCategory and appends Action_Taken
     * to UpdateComplaint. Any other pair of versions leaves the schema as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == 1 && newVersion ==2) {
            db.execSQL(CREATE_TABLE_CLOSE_CATEGORY);
            // ADD COLUMN fills the new column with NULL for existing rows. Readers therefore get
            // null from getString for complaints stored before the upgrade.
            String alter = "ALTER TABLE " + TABLE_UPDATECOMPLAIN  + " ADD COLUMN " + KEY_Action_Taken + " VARCHAR(30)";
            db.execSQL(alter);

            // Calls logoutUser on a SessionManager built from the stored context. This happens
            // during the upgrade, so the context must still be usable the first time the database
            // is opened after the version change.
            SessionManager sessionManager = new SessionManager(context);
            sessionManager.logoutUser();
            System.out.println("update update update update update ");
            System.out.println("update update update update update ");
            System.out.println("update update update update update ");
            System.out.println("update update update update update ");
            System.out.println("update update update update update ");
            System.out.println("update update update update update ");
        }
    }


    /**
     * Removes complaints whose status is one of five fixed values, with one DELETE per value. Text
     * '=' in SQLite compares case-sensitively by default, so a status of "close" is kept. Rows
     * with any other status, including NULL, stay.
     */
    public void deleteMaster() {
        SQLiteDatabase db1 = this.getReadableDatabase();
        String Close = "Close";
        String Resolved = "Resolved";
        String Duplicate = "Duplicate";
        String Rejected = "Rejected";
        String Cancel = "Cancel";
        // The status strings are fixed literals, so building this SQL by concatenation takes no
        // input from callers.
        db1.execSQL("delete from UpdateComplaint where status= '" + Close + "'");
        db1.execSQL("delete from UpdateComplaint where status= '" + Resolved + "'");
        db1.execSQL("delete from UpdateComplaint where status= '" + Duplicate + "'");
        db1.execSQL("delete from UpdateComplaint where status= '" + Rejected + "'");
        db1.execSQL("delete from UpdateComplaint where status= '" + Cancel + "'");
    }

    /**
     * Same row mapping as getAllUpdateComplein, restricted to one TicketID. It returns a list
     * because inserUpdateComplaint can leave several rows for one ticket. An unknown id gives an
     * empty list.
     */
    public ArrayList<UpdateComplaintDataCollection> getsubmitData(String objectId) {

        ArrayList<UpdateComplaintDataCollection> arrayAllUpdateComplain = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_UPDATECOMPLAIN, new String[]{KEY_TICKETID, KEY_CUSTOMERNO, KEY_DATE, KEY_NAME, KEY_ADDRESS, KEY_CITY, KEY_KC, KEY_ETECS, KEY_CONTATEPERSON, KEY_CONTACTTNO, KEY_CATEGORY, KEY_SUBCATEGORY, KEY_PROBLEM, KEY_MAKE, KEY_MODEL, KEY_STATUS, KEY_PROJECT, KEY_CUSTOMERPRIORIORITY, KEY_PLATINUM, KEY_CUSTOMERCATEGORY, KEY_GROUPCUSTUMERCATEGORY, KEY_SERIALNO, KEY_QUENTITY, KEY_FROMTIME, KEY_TOTIME, KEY_VENDORCOMPLAINTNO, KEY_UPDATESTATUS, KEY_SPECIALCOMMENT, KEY_VENDOR, KEY_CLASS, KEY_Section, KEY_Updated_x0020_Date, KEY_SPAREITEMS, KEY_SpareAttachment, KEY_Action_Taken}, KEY_TICKETID + "=?", new String[]{objectId}, null, null, null, null);
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            do {
                arrayAllUpdateComplain.add(new UpdateComplaintDataCollection(cursor.getString(cursor.getColumnIndex(KEY_TICKETID)), cursor.getString(cursor.getColumnIndex(KEY_CUSTOMERNO)), cursor.getString(cursor.getColumnIndex(KEY_DATE)), cursor.getString(cursor.getColumnIndex(KEY_NAME)), cursor.getString(cursor.getColumnIndex(KEY_ADDRESS)), cursor.getString(cursor.getColumnIndex(KEY_CITY)), cursor.getString(cursor.getColumnIndex(KEY_KC)), cursor.getString(cursor.getColumnIndex(KEY_ETECS)), cursor.getString(cursor.getColumnIndex(KEY_CONTATEPERSON)), cursor.getString(cursor.getColumnIndex(KEY_CONTACTTNO)), cursor.getString(cursor.getColumnIndex(KEY_CATEGORY)), cursor.getString(cursor.getColumnIndex(KEY_SUBCATEGORY)), cursor.getString(cursor.getColumnIndex(KEY_PROBLEM)), cursor.getString(cursor.getColumnIndex(KEY_MAKE)), cursor.getString(cursor.getColumnIndex(KEY_MODEL)), cursor.getString(cursor.getColumnIndex(KEY_STATUS)), cursor.getString(cursor.getColumnIndex(KEY_PROJECT)), cursor.getString(cursor.getColumnIndex(KEY_CUSTOMERPRIORIORITY)), cursor.getString(cursor.getColumnIndex(KEY_PLATINUM)), cursor.getString(cursor.getColumnIndex(KEY_CUSTOMERCATEGORY)), cursor.getString(cursor.getColumnIndex(KEY_GROUPCUSTUMERCATEGORY)), cursor.getString(cursor.getColumnIndex(KEY_SERIALNO)), cursor.getString(cursor.getColumnIndex(KEY_QUENTITY)), cursor.getString(cursor.getColumnIndex(KEY_FROMTIME)), cursor.getString(cursor.getColumnIndex(KEY_TOTIME)), cursor.getString(cursor.getColumnIndex(KEY_VENDORCOMPLAINTNO)), cursor.getString(cursor.getColumnIndex(KEY_UPDATESTATUS)), cursor.getString(cursor.getColumnIndex(KEY_SPECIALCOMMENT)), cursor.getString(cursor.getColumnIndex(KEY_VENDOR)), cursor.getString(cursor.getColumnIndex(KEY_CLASS)), cursor.getString(cursor.getColumnIndex(KEY_Section)), cursor.getString(cursor.getColumnIndex(KEY_Updated_x0020_Date)), cursor.getString(cursor.getColumnIndex(KEY_SPAREITEMS)), cursor.getString(cursor.getColumnIndex(KEY_SpareAttachment)), cursor.getString(cursor.getColumnIndex(KEY_Action_Taken))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayAllUpdateComplain;
    }

    /**
     * Returns a list whose first entry is always "Select", followed by each stored close-category
     * name. With an empty table the list holds only "Select", so position 1 is the first stored
     * name.
     */
    public List<String> getAllCloseCategory() {
        ArrayList<String> names = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        names.add("Select");

        Cursor cursor = db.query(TABLE_ClOSE_CATEGORY, new String[]{KEY_ClOSE_CATEGORY_NAME}, null, null, null, null, null);
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            do {
                // new String copies the text. A NULL column value makes this constructor throw a
                // NullPointerException.
                names.add(new String(cursor.getString(cursor.getColumnIndex(KEY_ClOSE_CATEGORY_NAME))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return names;
    }

    /**
     * Same shape as getAllCloseCategory, but over StatusMaster names: "Select" first, then each
     * masterName.
     */
    public List<String> getAllAction() {
        ArrayList<String> names = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        names.add("Select");

        Cursor cursor = db.query(TABLE_STATUSMASTER, new String[]{KEY_MASTERNAME}, null, null, null, null, null);
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            do {
                names.add(new String(cursor.getString(cursor.getColumnIndex(KEY_MASTERNAME))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return names;
    }

    /**
     * Builds one string of code$description pairs, each followed by "|". For example, rows (C1,
     * Desk) and (C2, Chair) give "C1$Desk|C2$Chair|", and an empty table gives "". The format
     * relies on codes and descriptions holding no "$" or "|", because getCategoryCode splits on
     * both.
     */
    public String getAllCategory() {
        String result = "";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_CATEGORY, new String[]{KEY_CATEGORYDESCRIPTION, KEY_CATEGORYCODE}, null, null, null, null, null);
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            do {

                result = result + cursor.getString(cursor.getColumnIndex(KEY_CATEGORYCODE)) + "$" + cursor.getString(cursor.getColumnIndex(KEY_CATEGORYDESCRIPTION)) + "|";

            } while (cursor.moveToNext());

        }

        cursor.close();
        return result;
    }

    /**
     * Scans the string from getAllCategory in order and returns the code of the first piece whose
     * description equals category, ignoring case. Returns "" when nothing matches. Example: with
     * "C1$Desk|C2$Chair|" and "chair", the pieces are "C1$Desk" and "C2$Chair"; the second
     * matches, so "C2" is returned.
     */
    public String getCategoryCode(String category, String strCategory) {
        System.out.println("first " + category);
        String ans = "";
        // The pipe and dollar signs are regex metacharacters, so they are escaped for split.
        // Trailing empty pieces are dropped by the split on "|". The split on "$" keeps an empty
        // description as an empty piece.
        String[] arrayCategory = strCategory.split("\\|");
        for (int i = 0; i < arrayCategory.length; i++) {
            // Pieces of four characters or fewer are skipped before any split. For example, "A$B"
            // (three characters) is never compared. A longer piece without "$" has no element 1,
            // and that lookup throws.
            if (arrayCategory[i].length() > 4) {
                if (arrayCategory[i].split("\\$", -1)[1].equalsIgnoreCase(category)) {
                    // Only the text before the first "$" is kept as the code.
                    ans = arrayCategory[i].split("\\$")[0];
                    break;
                }
            }
        }

        System.out.println("Code " + ans);
        return ans;
    }

    /**
     * Turns the chosen category description into its code through getCategoryCode, then lists that
     * category's sub-categories as code$description| pairs, in the same format as getAllCategory.
     * If the description is not found the code is "", and only sub-categories stored with an empty
     * CategoryCode would match.
     */
    public String getAllfilterdSubCategory(String category, String strCategory) {

        SQLiteDatabase db = this.getReadableDatabase();
        String result = "";
        Cursor cursor2 = db.query(TABLE_SUBCATEGORY, new String[]{KEY_SUBCATEGOYRCODEDESCRIPTION, KEY_SUBCATEGOYRCODE}, KEY_CATEGORYCODE + "=?", new String[]{getCategoryCode(category, strCategory)}, null, null, null, null);

        cursor2.moveToFirst();
        if (cursor2.getCount() != 0) {
            do {
                result = result + cursor2.getString(cursor2.getColumnIndex(KEY_SUBCATEGOYRCODE)) + "$" + cursor2.getString(cursor2.getColumnIndex(KEY_SUBCATEGOYRCODEDESCRIPTION)) + "|";
            } while (cursor2.moveToNext());
        }
        cursor2.close();
        return result;
    }

    /**
     * Lists models for one make and one sub-category as ModelNo$ModelName| pairs. The method takes
     * the sub-category first, but the arguments are bound make first, to follow the WHERE clause
     * order.
     */
    public String getAllfilterdModel(String subCategoryCode, String valueOfMakeCode) {
        System.out.println("&&&&&&&&&& " + subCategoryCode);
        System.out.println("&&&&&&&&&& " + valueOfMakeCode);
        String result = "";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor2 = db.query(TABLE_MODEL, new String[]{KEY_MODELNUMBER, KEY_MODELNAME}, KEY_MAKECODE + " =? " + " AND " + KEY_SUBCATEGORY + " =? ", new String[]{valueOfMakeCode, subCategoryCode}, null, null, null, null);

        cursor2.moveToFirst();
        System.out.println("&&&&&&&&&& " + cursor2.getCount());

        if (cursor2.getCount() != 0) {
            do {
                result = result + cursor2.getString(cursor2.getColumnIndex(KEY_MODELNUMBER)) + "$" + cursor2.getString(cursor2.getColumnIndex(KEY_MODELNAME)) + "|";
            } while (cursor2.moveToNext());
        }
        cursor2.close();

        return result;
    }

    /**
     * Lists makes stored with both the given category code and sub-category code, as
     * Makecode$Makename| pairs. The arguments are bound category first to match the WHERE clause,
     * although the method takes the sub-category first.
     */
    public String getAllfilterdMake(String subCategoryCode, String CategoyCode) {
        SQLiteDatabase db = this.getReadableDatabase();
        System.out.println("subCategoryCode " + subCategoryCode);
        System.out.println("CategoyCode " + CategoyCode);
        String result = "";
        Cursor cursor2 = db.query(TABLE_MAKE, new String[]{KEY_MAKECODE, KEY_MAKENAME}, KEY_CATEGORYCODE + " =? " + " AND " + KEY_SUBCATEGOYRCODE + " =? ", new String[]{CategoyCode, subCategoryCode}, null, null, null, null);
        cursor2.moveToFirst();
        if (cursor2.getCount() != 0) {
            if (cursor2.getCount() != 0) {
                do {
                    result = result + cursor2.getString(cursor2.getColumnIndex(KEY_MAKECODE)) + "$" + cursor2.getString(cursor2.getColumnIndex(KEY_MAKENAME)) + "|";
                } while (cursor2.moveToNext());
            }
        }
        cursor2.close();
        return result;
    }

    /**
     * Returns items for a hold status as ItemCode$ItemName| pairs. The first query finds items
     * tied to the exact make, model and sub-category whose hold column for that status is "true".
     * The second finds items of the whole category stored with an empty sub-category code and the
     * same flag, and its results are appended after the first. Any other status leaves both
     * cursors null and returns "".
     */
    public String getAllfilterdItem(String subCategoryCode, String makeCode, String modelCode, String satus, String category) {
        System.out.println("**********GERNAL TASK *************");
        System.out.println("subCategoryCode" + subCategoryCode);
        System.out.println("makeCode" + makeCode);
        System.out.println("modelCode" + modelCode);
        System.out.println("satus" + satus);
        System.out.println("**********GERNAL TASK *************");
        String result = "";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        Cursor cursor1 = null;
        // Compared ignoring case, so "hold for spare" takes the same branch as "Hold for Spare".
        if (satus.equalsIgnoreCase("Hold for Educomp")) {
            System.out.println("Enter for hold for educom");
            cursor = db.query(TABLE_ITEM, new String[]{KEY_ITEMCODE, KEY_ITEMNAME}, KEY_MAKE + "=?" + " AND " + KEY_MODEL + " =? " + " AND " + KEY_SUBCATEGOYRCODE + " =? " + " AND " + KEY_HOLDFOREDUCOMP + " =? ", new String[]{makeCode, modelCode, subCategoryCode, "true"}, null, null, null, null);

            // Items stored with an empty SubCategoryCode are matched by category and flag alone.
            // They appear whatever sub-category or make was chosen.
            cursor1 = db.query(TABLE_ITEM, new String[]{KEY_ITEMCODE, KEY_ITEMNAME}, KEY_CATEGORYCODE + "=?" + " AND " + KEY_HOLDFOREDUCOMP + " =? " + " AND " + KEY_SUBCATEGOYRCODE + " =? ", new String[]{category, "true", ""}, null, null, null, null);

        } else if (satus.equalsIgnoreCase("Hold for Spare")) {
            cursor = db.query(TABLE_ITEM, new String[]{KEY_ITEMCODE, KEY_ITEMNAME}, KEY_MAKE + "=?" + " AND " + KEY_MODEL + " =? " + " AND " + KEY_SUBCATEGOYRCODE + " =? " + " AND " + KEY_HOLDFORSPARE + " =? ", new String[]{makeCode, modelCode, subCategoryCode, "true"}, null, null, null, null);
            cursor1 = db.query(TABLE_ITEM, new String[]{KEY_ITEMCODE, KEY_ITEMNAME}, KEY_CATEGORYCODE + "=?" + " AND " + KEY_HOLDFORSPARE + " =? " + " AND " + KEY_SUBCATEGOYRCODE + " =? ", new String[]{category, "true", ""}, null, null, null, null);

        }
        // The cursor is null when neither status branch ran, and this check keeps the method from
        // reading it then.
        if (cursor != null) {
            cursor.moveToFirst();
            if (cursor.getCount() != 0) {
                do {
                    // Spaces in item names become newlines, so "Power Cable" is returned as
                    // "Power\nCable". Codes are left unchanged.
                    result = result + cursor.getString(cursor.getColumnIndex(KEY_ITEMCODE)) + "$" + cursor.getString(cursor.getColumnIndex(KEY_ITEMNAME)).replace(" ", "\n") + "|";
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        if (cursor1 != null) {
            cursor1.moveToFirst();
            if (cursor1.getCount() != 0) {
                do {
                    result = result + cursor1.getString(cursor1.getColumnIndex(KEY_ITEMCODE)) + "$" + cursor1.getString(cursor1.getColumnIndex(KEY_ITEMNAME)).replace(" ", "\n") + "|";
                } while (cursor1.moveToNext());
            }
            cursor1.close();
        }

        return result;
    }

    /**
     * Returns the SpareAttachment value of the first row found for the ticket, or "" when the
     * ticket has no row. With several rows for one ticket, no order is given, so which one comes
     * first is left to SQLite. A NULL attachment makes the new String call throw.
     */
    public String getImageCode(String ticketCode) {
        SQLiteDatabase db = this.getReadableDatabase();
        String result = "";
        Cursor cursor = db.query(TABLE_UPDATECOMPLAIN, new String[]{KEY_SpareAttachment}, KEY_TICKETID + "=?", new String[]{ticketCode}, null, null, null, null);
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {

            result = new String(cursor.getString(cursor.getColumnIndex(KEY_SpareAttachment)));

        }
        cursor.close();
        db.close();
        return result;
    }

    /**
     * Returns the Quentity text of the first Item row with this code, or "" when there is none.
     * The quantity is stored and returned as text, not as a number.
     */
    public String getQuentityItem(String itemCode) {
        System.out.println("getQuentityItem " + itemCode);
        SQLiteDatabase db = this.getReadableDatabase();
        String result = "";
        Cursor cursor = db.query(TABLE_ITEM, new String[]{KEY_QUENTITY}, KEY_ITEMCODE + "=?", new String[]{itemCode}, null, null, null, null);
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {

            result = new String(cursor.getString(cursor.getColumnIndex(KEY_QUENTITY)));

        }
        cursor.close();
        db.close();
        System.out.println("getQuentityItem " + result);
        return result;
    }

    /**
     * The reverse of getAllAction: maps a status name back to its masterCode with an exact,
     * case-sensitive match. Returns "" when the name is absent, which includes the "Select" entry
     * unless a stored status has that name.
     */
    public String getStatusCode(String statusName) {
        SQLiteDatabase db = this.getReadableDatabase();
        String result = "";
        Cursor cursor = db.query(TABLE_STATUSMASTER, new String[]{KEY_MASTERCODE}, KEY_MASTERNAME + "=?", new String[]{statusName}, null, null, null, null);
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {

            result = new String(cursor.getString(cursor.getColumnIndex(KEY_MASTERCODE)));

        }

        cursor.close();
        db.close();
        return result;

    }

    /**
     * Reads the ticket's current SpareItems, then rewrites category, sub-category, status, make
     * and model, and sets SpareItems to the old value followed by "|" and quantity. Example: a
     * stored "A" and quantity "B" give "A|B". With no row for the ticket the read gives "", the
     * new value would be "|B", and the update changes no rows.
     */
    public void UpdateComplaintLocal(String tickidID, String category, String subcategory, String status, String make, String model, String quantity) {
        // getReadableDatabase normally returns the same writable connection, which is why the
        // update below can run on it.
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues cv = new ContentValues();
        String result = "";
        // The read has to come before the update so the old list is kept. If a ticket has several
        // rows, every one of them is updated with the value built from the first row read.
        Cursor cursor = db.query(TABLE_UPDATECOMPLAIN, new String[]{KEY_SPAREITEMS}, KEY_TICKETID + "=?", new String[]{tickidID}, null, null, null, null);
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            result = new String(cursor.getString(cursor.getColumnIndex(KEY_SPAREITEMS)));

        }
        cursor.close();

        cv.put(KEY_CATEGORY, category);
        cv.put(KEY_SUBCATEGORY, subcategory);
        cv.put(KEY_STATUS, status);
        cv.put(KEY_MAKE, make);
        cv.put(KEY_MODEL, model);
        // append the new spare entry to the stored list
        cv.put(KEY_SPAREITEMS, result + "|" + quantity);


        String[] args = {tickidID};

        db.update(TABLE_UPDATECOMPLAIN, cv, KEY_TICKETID + "=? ", args);
        db.close();
    }

    /**
     * Returns the CompleteSet text of the first Item row with this code. It expects the code to
     * exist: with no row, reading from the cursor throws instead of returning "".
     */
    public String getCompleteSet(String itemCode) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_ITEM, new String[]{KEY_COMLETESET}, KEY_ITEMCODE + "=?", new String[]{itemCode}, null, null, null, null);
        cursor.moveToFirst();
        String result = cursor.getString(cursor.getColumnIndex(KEY_COMLETESET));
        cursor.close();
        return result;
    }

    /**
     * Empties all eight tables, lookup data and stored complaints alike, without dropping them, so
     * the schema and version stay. The next load refills them through the insert methods.
     * AUTOINCREMENT keys are not reset, so new ids continue after the highest id used before.
     */
    public void deleteAllData() {

        SQLiteDatabase db = this.getReadableDatabase();
        String forCategory = "delete from Category";
        String forItem = "delete from Item";
        String forMake = "delete from Make";
        String forModel = "delete from Model";
        String forStatusMaster = "delete from StatusMaster";
        String forSubCategory = "delete from SubCategory";
        String forUpdateComplaint = "delete from UpdateComplaint";
        String forCloseCategory = "delete from CloseCategory";

        db.execSQL(forCategory);
        db.execSQL(forItem);
        db.execSQL(forMake);
        db.execSQL(forModel);
        db.execSQL(forStatusMaster);
        db.execSQL(forSubCategory);
        db.execSQL(forUpdateComplaint);
        db.execSQL(forCloseCategory);

        db.close();
    }

    /**
     * Like getAllfilterdItem but without make and model. It first lists items with the exact
     * category and sub-category codes whose hold column for the status is "true", then that
     * category's items stored with an empty sub-category code. Any other status returns "".
     */
    public String getItemByCategoryAndSubCategory(String categoryCode, String subCategoryCode, String staus) {
        String result = "";
        SQLiteDatabase db = this.getReadableDatabase();
        if (staus.equalsIgnoreCase("Hold for Educomp")) {
            Cursor cursor = db.query(TABLE_ITEM, new String[]{KEY_ITEMCODE, KEY_ITEMNAME}, KEY_CATEGORYCODE + " =? " + " AND " + KEY_SUBCATEGOYRCODE + " =? " + " AND " + KEY_HOLDFOREDUCOMP + " =? ", new String[]{categoryCode, subCategoryCode, "true"}, null, null, null, null);
            cursor.moveToFirst();
            if (cursor.getCount() != 0) {
                do {
                    result = result + cursor.getString(cursor.getColumnIndex(KEY_ITEMCODE)) + "$" + cursor.getString(cursor.getColumnIndex(KEY_ITEMNAME)) + "|";
                } while (cursor.moveToNext());
            }
            cursor.close();

            // Passing "" for SubCategoryCode picks items stored without a sub-category. If
            // subCategoryCode is itself "", both queries are identical and each matching item is
            // listed twice.
            Cursor cursor1 = db.query(TABLE_ITEM, new String[]{KEY_ITEMCODE, KEY_ITEMNAME}, KEY_CATEGORYCODE + " =? " + " AND " + KEY_SUBCATEGOYRCODE + " =? " + " AND " + KEY_HOLDFOREDUCOMP + " =? ", new String[]{categoryCode, "", "true"}, null, null, null, null);
            cursor1.moveToFirst();
            if (cursor1.getCount() != 0) {
                do {
                    result = result + cursor1.getString(cursor1.getColumnIndex(KEY_ITEMCODE)) + "$" + cursor1.getString(cursor1.getColumnIndex(KEY_ITEMNAME)).replace(" ", "\n") + "|";
                } while (cursor1.moveToNext());
            }
            cursor1.close();
        } else if (staus.equalsIgnoreCase("Hold for Spare")) {
            Cursor cursor = db.query(TABLE_ITEM, new String[]{KEY_ITEMCODE, KEY_ITEMNAME}, KEY_CATEGORYCODE + " =? " + " AND " + KEY_SUBCATEGOYRCODE + " =? " + " AND " + KEY_HOLDFORSPARE + " =?", new String[]{categoryCode, subCategoryCode, "true"}, null, null, null, null);
            cursor.moveToFirst();
            if (cursor.getCount() != 0) {
                do {
                    result = result + cursor.getString(cursor.getColumnIndex(KEY_ITEMCODE)) + "$" + cursor.getString(cursor.getColumnIndex(KEY_ITEMNAME)).replace(" ", "\n") + "|";
                } while (cursor.moveToNext());
            }
            cursor.close();
            // Same pairing as the first status branch, but on the spare hold column. Names from
            // both queries have their spaces turned into newlines.
            Cursor cursor1 = db.query(TABLE_ITEM, new String[]{KEY_ITEMCODE, KEY_ITEMNAME}, KEY_CATEGORYCODE + " =? " + " AND " + KEY_SUBCATEGOYRCODE + " =? " + " AND " + KEY_HOLDFORSPARE + " =?", new String[]{categoryCode, "", "true"}, null, null, null, null);
            cursor1.moveToFirst();
            if (cursor1.getCount() != 0) {
                do {
                    result = result + cursor1.getString(cursor1.getColumnIndex(KEY_ITEMCODE)) + "$" + cursor1.getString(cursor1.getColumnIndex(KEY_ITEMNAME)).replace(" ", "\n") + "|";
                } while (cursor1.moveToNext());
            }
            cursor1.close();
        }
        return result;
    }


}
