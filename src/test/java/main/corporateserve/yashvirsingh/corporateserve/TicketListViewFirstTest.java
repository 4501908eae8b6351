/*
 * Tests the ticket list screen after signing in as ravi, against a service serving a per-test copy
 * of the data folder, so the sync test can append a row without touching the shared files. Most
 * tests set the search panel's radio buttons and text box, then check the count label, the
 * adapter, or the database behind the screen. Menu items are clicked through Robolectric's shadow,
 * so sync, search and logout run as a user's taps would.
 */
package main.corporateserve.yashvirsingh.corporateserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import main.corporateserve.yashvirsingh.alldata.UpdateComplaintDataCollection;
import main.corporateserve.yashvirsingh.database.DatabaseClass;
import main.corporateserve.yashvirsingh.sessions.SessionManager;
import servicestub.ServiceStub;

@RunWith(RobolectricTestRunner.class)
public class TicketListViewFirstTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    ServiceStub service;
    TicketListViewFirst list;

    @Before
    public void signIn() throws Exception {
        service = AppFixture.startService(AppFixture.copyServiceData(folder.getRoot()));
        list = AppFixture.signInAndOpenList("ravi", "ravi@123");
    }

    @After
    public void stopService() {
        service.stop();
    }

    private String count() {
        return ((TextView) list.findViewById(R.id.row)).getText().toString();
    }

    private ListView rows() {
        return (ListView) list.findViewById(R.id.listView1);
    }

    @Test
    public void openingDropsTerminalTicketsAndListsTheRest() {
        // The service sends four tickets for this engineer, one of them terminal. Opening the
        // screen removes that one from the database as well as from the list, hence three in both.
        assertEquals("Total Complaint Count : 3", count());
        assertTrue(((TextView) list.findViewById(R.id.textView1)).getText().toString().startsWith("Last Sync : "));
        assertEquals(3, new DatabaseClass(list).getAllUpdateComplein().size());
        // Row text joins fields with " | ": ticket, customer code and name, category and
        // subcategory codes, the formatted date and status, then five more fields ending with the
        // updated date.
        assertEquals("TKT1001 | CUST101 | Green Valley School | CAT01 | SUB01 | 02-Nov-2026 10:30:00 | Assigned"
                        + " | High | Yes | School | Government | 02-Nov-2026",
                AppFixture.rowText(rows(), 0));
    }

    @Test
    public void searchMenuOpensAndClosesThePanelAndTheShowButtonOpensIt() {
        View panel = list.findViewById(R.id.relativeLayout1);
        assertEquals(View.GONE, panel.getVisibility());
        shadowOf(list).clickMenuItem(R.id.search);
        assertEquals(View.VISIBLE, panel.getVisibility());
        shadowOf(list).clickMenuItem(R.id.search);
        // Closing the panel takes effect only once the main looper runs delayed work, so the clock
        // is advanced before checking for GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, panel.getVisibility());
        AppFixture.tap(list, "Show search");
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void searchModesStayOneAtATime() {
        // The five search modes, Assign included, act as one group: checking one unchecks the one
        // checked before.
        list.RadioTicketID.performClick();
        list.RadioCustomername.performClick();
        assertTrue(list.RadioCustomername.isChecked());
        assertFalse(list.RadioTicketID.isChecked());
        list.Assign.performClick();
        assertTrue(list.Assign.isChecked());
        assertFalse(list.RadioCustomername.isChecked());
    }

    @Test
    public void typingFiltersByTheCheckedModeAndCounts() {
        // Typing filters at once by the checked mode and ignores case. "cust10" matches all three
        // customer codes, and "hold" matches only TKT1003's status.
        list.RadioCustomername.performClick();
        list._searchEditBox.setText("SUNRISE");
        assertEquals("Total Complaint Count : 1", count());
        assertEquals(1, rows().getAdapter().getCount());
        list.RadioCustomercode.performClick();
        list._searchEditBox.setText("cust10");
        assertEquals("Total Complaint Count : 3", count());
        list.RadioCallStatus.performClick();
        list._searchEditBox.setText("hold");
        assertEquals("TKT1003", ((UpdateComplaintDataCollection) rows().getAdapter().getItem(0)).getTicketID());
        assertEquals("Total Complaint Count : 1", count());
    }

    @Test
    public void searchAssignAllAndClearButtons() {
        AppFixture.tap(list, "Show search");
        // The Search button applies the typed text: "1002" in ticket mode keeps only TKT1002.
        list._searchEditBox.setText("1002");
        list.RadioTicketID.performClick();
        AppFixture.tap(list, "Search");
        assertEquals("Total Complaint Count : 1", count());
        // With Assign checked, Search leaves one Assigned ticket. Typing "10", which every ticket
        // ID contains, does not widen the list. All restores the three rows, and Clear unchecks
        // every mode.
        list.Assign.performClick();
        AppFixture.tap(list, "Search");
        assertEquals("Total Complaint Count : 1", count());
        assertEquals("Assigned", ((UpdateComplaintDataCollection) rows().getAdapter().getItem(0)).getStatus());
        list._searchEditBox.setText("10");
        assertEquals(1, rows().getAdapter().getCount());
        AppFixture.tap(list, "All");
        assertEquals("Total Complaint Count : 3", count());
        AppFixture.tap(list, "Clear");
        assertFalse(list.Assign.isChecked() || list.RadioTicketID.isChecked() || list.RadioCustomercode.isChecked()
                || list.RadioCustomername.isChecked() || list.RadioCallStatus.isChecked());
    }

    @Test
    public void syncReplacesStoredTicketsAndTheSearchFindsTheNewOne() throws Exception {
        File complaints = new File(folder.getRoot(), "GetUpdateComplaint.tsv");
        List<String> lines = Files.readAllLines(complaints.toPath());
        // Appends a copy of the first data row after the header, under a new ticket ID. The copy
        // keeps the engineer, so the service returns it on the next sync.
        Files.write(complaints.toPath(), (lines.get(1).replace("TKT1001", "TKT1009") + "\n").getBytes(),
                StandardOpenOption.APPEND);
        shadowOf(list).clickMenuItem(R.id.sync);
        assertEquals("Sync Complete ! Thanks ..", AppFixture.waitForToast());
        // The closed ticket comes back with the sync; the screen drops it only when it opens.
        assertEquals("Total Complaint Count : 5", count());
        assertEquals(5, new DatabaseClass(list).getAllUpdateComplein().size());
        // The search then narrows the five synced tickets to the new one.
        list.RadioTicketID.performClick();
        list._searchEditBox.setText("TKT1009");
        assertEquals("Total Complaint  Count : 1", count());
    }

    @Test
    public void logOutAsksThenClearsEverythingAndOpensSignIn() {
        // Logout first shows a confirmation dialog whose text sits in the view with id okButton,
        // and msgbutton confirms. Confirming empties the session and the category table, finishes
        // the screen and starts LoginActivity.
        shadowOf(list).clickMenuItem(R.id.logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to logout?", ((TextView) dialog.findViewById(R.id.okButton)).getText().toString());
        dialog.findViewById(R.id.msgbutton).performClick();
        assertTrue(new SessionManager(list).getUserDetails().isEmpty());
        assertEquals("", new DatabaseClass(list).getAllCategory());
        assertTrue(list.isFinishing());
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tappingARowOpensThatTicket() {
        // A row click passes the ticket ID to SubmitInfo in the "name" extra.
        shadowOf(rows()).performItemClick(0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SubmitInfo.class.getName(), next.getComponent().getClassName());
        assertEquals("TKT1001", next.getCharSequenceExtra("name").toString());
    }

    /**
     * Feeds the adapter edited tickets to show its date handling. A null date and an unparseable
     * updated date both print as empty fields, and an ISO timestamp with an offset is printed in
     * day-month-year time form.
     */
    @Test
    public void rowsShowDatesAsTheAdapterFormatsThem() {
        ArrayList<UpdateComplaintDataCollection> tickets = new DatabaseClass(list).getAllUpdateComplein();
        tickets.get(0).setDate(null);
        tickets.get(0).setUpdated_x0020_Date("not a date");
        tickets.get(1).setDate("2020-01-05T07:05:09+05:30");
        ListView view = rows();
        view.setAdapter(new ListScreenAdapter(list, R.layout.listrow, tickets));
        // The -1 limit keeps trailing empty fields, so index 11, the last, still exists when the
        // updated date prints as empty.
        String[] first = AppFixture.rowText(view, 0).split(" \\| ", -1);
        assertEquals("", first[5]);
        assertEquals("", first[11]);
        assertEquals("05-Jan-2020 07:05:09", AppFixture.rowText(view, 1).split(" \\| ")[5]);
    }
}
