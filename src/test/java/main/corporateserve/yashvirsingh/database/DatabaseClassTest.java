/*
 * Tests DatabaseClass on the app's SQLite database under Robolectric. It covers the lookups
 * answered from tables a sign-in fills, the parsing of "code$name|" lists, and how complaint rows
 * are inserted, replaced and extended. It also checks which statuses deleteMaster removes and the
 * upgrade from schema version 1. The insert and replace helpers fill only a few of the long
 * positional arguments, and tickets reads rows back as "id:status".
 */
package main.corporateserve.yashvirsingh.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import main.corporateserve.yashvirsingh.alldata.ItemDataCollection;
import main.corporateserve.yashvirsingh.alldata.UpdateComplaintDataCollection;
import main.corporateserve.yashvirsingh.corporateserve.AppFixture;
import main.corporateserve.yashvirsingh.sessions.SessionManager;
import servicestub.ServiceStub;

@RunWith(RobolectricTestRunner.class)
public class DatabaseClassTest {
    Context context = RuntimeEnvironment.getApplication();
    DatabaseClass db = new DatabaseClass(context);

    /**
     * The ticket ID is the first argument and the status the sixteenth; every other field stays
     * null except one empty string.
     */
    private void insert(String ticket, String status) {
        db.inserUpdateComplaint(ticket, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                status, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "", null, null);
    }

    /**
     * Uses the same layout through the delta insert, with the status fixed to Assigned and the
     * last argument as the last action taken.
     */
    private static void replace(DatabaseClass target, String ticket, String lastAction) {
        target.inserUpdateComplaintDelta(ticket, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                "Assigned", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "", null, lastAction);
    }

    private ArrayList<String> tickets() {
        ArrayList<String> ids = new ArrayList<>();
        for (UpdateComplaintDataCollection complaint : db.getAllUpdateComplein()) {
            ids.add(complaint.getTicketID() + ":" + complaint.getStatus());
        }
        return ids;
    }

    @Test
    public void lookUpsAnswerFromTheTablesTheSignInFilled() throws Exception {
        // The service serves only the sign-in and is stopped before any lookup, so every assertion
        // below reads local tables.
        ServiceStub service = AppFixture.startService(AppFixture.SERVICE_DATA);
        try {
            AppFixture.signIn("ravi", "ravi@123");
        } finally {
            service.stop();
        }
        String categories = db.getAllCategory();
        // Lookups return "code$name|" entries with a trailing bar. Names match ignoring case,
        // later queries narrow by the codes chosen above them, and item names keep their line
        // breaks.
        assertEquals("CAT01$Desktop|CAT02$Laptop|CAT03$Printer|CAT04$Projector|", categories);
        assertEquals("CAT02", db.getCategoryCode("laptop", categories));
        assertEquals("SUB01$Monitor|SUB02$Cabinet|", db.getAllfilterdSubCategory("Desktop", categories));
        assertEquals("MK01$Orion|", db.getAllfilterdMake("SUB01", "CAT01"));
        assertEquals("MD01$Orion 19 LED|", db.getAllfilterdModel("SUB01", "MK01"));
        assertEquals("IT02$VGA\nCable|IT04$USB\nMouse|IT05$Desktop\nSet|",
                db.getAllfilterdItem("SUB01", "MK01", "MD01", "Hold for Educomp", "CAT01"));
        assertEquals("IT01$LED\nPanel|IT04$USB\nMouse|", db.getItemByCategoryAndSubCategory("CAT01", "SUB01", "Hold for Spare"));
        assertEquals("CS00004", db.getStatusCode("Hold for Educomp"));
        assertEquals("25", db.getQuentityItem("IT04"));
        assertEquals("true", db.getCompleteSet("IT05"));
        assertEquals("", db.getImageCode("TKT1001"));
        assertEquals(Arrays.asList("Select", "Repaired", "Part Replaced", "No Fault Found", "Customer Not Available"),
                db.getAllCloseCategory());
        assertEquals("Select", db.getAllAction().get(0));
    }

    @Test
    public void categoryCodeIgnoresCaseTakesTheFirstMatchAndSkipsShortEntries() {
        // Matching ignores case and the first hit wins, so C1 beats C2. The one-letter X entry is
        // passed over even though it names ab. No match gives an empty string.
        assertEquals("C1", db.getCategoryCode("ab", "X$ab|C1$AB|C2$ab|"));
        assertEquals("", db.getCategoryCode("cd", "X$ab|C1$AB|"));
    }

    @Test
    public void filteredItemsListOnlyForTheTwoHoldStatusesWithCategoryWideItems() {
        ArrayList<ItemDataCollection> items = new ArrayList<>();
        // Hold for Educomp keeps items whose eighth argument is "true", and Hold for Spare keeps
        // those whose ninth is. I3 has empty subcategory, make and model yet is kept for its
        // category, while I4 belongs to another category.
        items.add(new ItemDataCollection("I1", "Lamp", "M", "D", "C", "S", "false", "true", "false", "1"));
        items.add(new ItemDataCollection("I2", "Fan", "M", "D", "C", "S", "false", "false", "true", "1"));
        items.add(new ItemDataCollection("I3", "Cable", "", "", "C", "", "false", "true", "true", "1"));
        items.add(new ItemDataCollection("I4", "Plug", "", "", "X", "", "false", "true", "true", "1"));
        db.insetItem(items);
        // The status is compared ignoring case, and any other status gives an empty string.
        assertEquals("I1$Lamp|I3$Cable|", db.getAllfilterdItem("S", "M", "D", "hold for educomp", "C"));
        assertEquals("I2$Fan|I3$Cable|", db.getAllfilterdItem("S", "M", "D", "Hold for Spare", "C"));
        assertEquals("", db.getAllfilterdItem("S", "M", "D", "Assigned", "C"));
    }

    @Test
    public void complaintWritesAppendSparesAndReplaceByTicket() {
        // Plain inserts append, giving two T1 rows; the delta insert replaces every row of that
        // ticket with one.
        insert("T1", "Open");
        insert("T1", "Open");
        replace(db, "T1", null);
        assertEquals(Arrays.asList("T1:Assigned"), tickets());

        // Each local update appends "|code$quantity" to the stored spare items instead of
        // overwriting them.
        db.UpdateComplaintLocal("T1", "C", "S", "Hold for Spare", "M", "D", "I1$2");
        db.UpdateComplaintLocal("T1", "C", "S", "Hold for Spare", "M", "D", "I2$1");
        assertEquals("|I1$2|I2$1", db.getsubmitData("T1").get(0).getSpareItems());
    }

    @Test
    public void deleteMasterRemovesExactlyTheFiveTerminalStatuses() {
        // Each status is inserted as its own ticket ID. Only the exact, case-sensitive Close,
        // Resolved, Duplicate, Rejected and Cancel rows go, so Closed and close remain.
        for (String status : new String[]{"Close", "Resolved", "Duplicate", "Rejected", "Cancel", "Closed", "close", "Assigned"}) {
            insert(status, status);
        }
        db.deleteMaster();
        assertEquals(Arrays.asList("Closed:Closed", "close:close", "Assigned:Assigned"), tickets());
    }

    @Test
    public void upgradeFromVersionOneAddsTheNewTableAndColumnAndLogsOut() {
        SessionManager session = new SessionManager(context);
        session.createLoginSession("ENG001", "Ravi Kumar", "Delhi", "North", "9810000001", "ravi@example.com", "Engineer");
        // Rebuilds a version 1 file by dropping the later table and column and lowering the stored
        // version. Closing makes the next helper reopen the file and run its upgrade.
        SQLiteDatabase old = db.getWritableDatabase();
        old.execSQL("DROP TABLE CloseCategory");
        old.execSQL("ALTER TABLE UpdateComplaint DROP COLUMN Action_Taken");
        old.setVersion(1);
        db.close();

        DatabaseClass upgraded = new DatabaseClass(context);
        upgraded.insetCloseCategory("Repaired");
        assertEquals(Arrays.asList("Select", "Repaired"), upgraded.getAllCloseCategory());
        replace(upgraded, "T1", "Visited");
        assertEquals("Visited", upgraded.getsubmitData("T1").get(0).getLastActionTaken());
        // The upgrade also logs the user out, clearing the session created above.
        assertTrue(session.getUserDetails().isEmpty());
    }
}
