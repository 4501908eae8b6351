/*
 * Tests the ticket edit screen reached from the first row of the signed-in ticket list, against
 * the service serving the shared data folder. Each test starts a fresh service, signs in as ravi
 * and selects spinner entries by their shown text. It then saves and reads the stored complaint
 * back through DatabaseClass, so the checks cover both the screen and what reaches the database.
 */
package main.corporateserve.yashvirsingh.corporateserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import main.corporateserve.yashvirsingh.alldata.UpdateComplaintDataCollection;
import main.corporateserve.yashvirsingh.database.DatabaseClass;
import servicestub.ServiceStub;

@RunWith(RobolectricTestRunner.class)
public class SubmitInfoTest {
    ServiceStub service;
    TicketListViewFirst list;
    SubmitInfo submit;

    @Before
    public void openFirstTicket() throws Exception {
        service = AppFixture.startService(AppFixture.SERVICE_DATA);
        list = AppFixture.signInAndOpenList("ravi", "ravi@123");
        // Clicking row 0 opens TKT1001; the fixture then takes the SubmitInfo screen that the
        // click started.
        shadowOf((ListView) list.findViewById(R.id.listView1)).performItemClick(0);
        submit = AppFixture.openStarted(list, SubmitInfo.class);
    }

    @After
    public void stopService() {
        service.stop();
    }

    /**
     * Selects the entry whose text equals entry. Idling the main looper lets the posted selection
     * callbacks run before the next spinner is read. The closing assert fails at once if the entry
     * was never offered.
     */
    private void choose(int spinnerId, String entry) {
        Spinner spinner = (Spinner) submit.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(entry)) {
                spinner.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(entry, spinner.getSelectedItem());
    }

    @Test
    public void saveStoresTheChosenValuesAndTheListShowsThem() {
        assertTrue(((TextView) submit.findViewById(R.id.ticketDetails)).getText().toString()
                .startsWith("Ticket : TKT1001\nCustomer : CUST101 Green Valley School"));
        choose(R.id.spinnerAction, "Hold for Spare");
        choose(R.id.spinnerCategory, "Desktop");
        choose(R.id.spinnerSubCategory, "Cabinet");
        choose(R.id.spinnerMake, "Vega");
        choose(R.id.spinnerModel, "Vega Tower T2");
        // With this chain chosen, the item spinner offers three entries, one of them
        // "Power\nSupply".
        assertEquals(3, ((Spinner) submit.findViewById(R.id.spinnerItem)).getCount());
        choose(R.id.spinnerItem, "Power\nSupply");
        submit.quantity.setText("2");
        AppFixture.tap(submit, "Save");

        assertTrue(submit.isFinishing());
        UpdateComplaintDataCollection saved = new DatabaseClass(submit).getsubmitData("TKT1001").get(0);
        // Names chosen on screen are stored as codes, for example Desktop as CAT01 and Cabinet as
        // SUB02. The spare item is stored as |code$quantity, with the quantity 2 typed above.
        assertEquals("Hold for Spare CAT01 SUB02 MK02 MD02 |IT03$2", saved.getStatus() + " " + saved.getCategory() + " "
                + saved.getSubCategory() + " " + saved.getMake() + " " + saved.getModel() + " " + saved.getSpareItems());
        // Calling onResume directly makes the list read the database again, so row 0 now shows
        // SUB02 and the new status.
        list.onResume();
        assertTrue(AppFixture.rowText((ListView) list.findViewById(R.id.listView1), 0)
                .startsWith("TKT1001 | CUST101 | Green Valley School | CAT01 | SUB02 | 02-Nov-2026 10:30:00 | Hold for Spare"));
    }

    @Test
    public void saveWithNoActionStoresNothing() {
        choose(R.id.spinnerCategory, "Laptop");
        AppFixture.tap(submit, "Save");
        assertEquals("Please select an action", ShadowToast.getTextOfLatestToast());
        assertFalse(submit.isFinishing());
        UpdateComplaintDataCollection stored = new DatabaseClass(submit).getsubmitData("TKT1001").get(0);
        // Without an action the save is refused, and the row keeps the values the sign-in stored,
        // Assigned and CAT01, not the Laptop choice.
        assertEquals("Assigned CAT01", stored.getStatus() + " " + stored.getCategory());
    }
}
