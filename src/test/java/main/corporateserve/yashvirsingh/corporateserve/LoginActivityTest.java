/*
 * Drives the sign-in screen under Robolectric against a ServiceStub that serves a per-test copy of
 * the service data, so a test can edit its copy without affecting the others. Each test taps "Log
 * in" as a user would and waits for the toast the sign-in shows. The outcome is then read from the
 * session, the database, the progress dialog and the next started activity. The tests cover a full
 * download, three refusals, a lookup list cut short and the permission prompt.
 */
package main.corporateserve.yashvirsingh.corporateserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

import main.corporateserve.yashvirsingh.alldata.UpdateComplaintDataCollection;
import main.corporateserve.yashvirsingh.database.DatabaseClass;
import main.corporateserve.yashvirsingh.sessions.SessionManager;
import servicestub.ServiceStub;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Gives each test a fresh folder, which is deleted after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    ServiceStub service;

    @Before
    public void startService() throws Exception {
        // The data is copied before the start so the stub reads the copy. startService also points
        // the static WebServiceClient.serviceAddress at the stub's port.
        service = AppFixture.startService(AppFixture.copyServiceData(folder.getRoot()));
    }

    @After
    public void stopService() {
        // Frees the port. The static address keeps this value until the next startService
        // overwrites it.
        service.stop();
    }

    @Test
    public void signInStoresTheSessionAndEveryTableThenOpensTheTicketList() throws Exception {
        AppFixture.grantPhoneState();
        LoginActivity login = AppFixture.openLogin("ravi", "ravi@123");
        AppFixture.tap(login, "Log in");

        // "DONE" is the toast of a finished sign-in. waitForToast pumps the main looper, so
        // results posted by background tasks are delivered while it waits.
        assertEquals("DONE", AppFixture.waitForToast());
        // The last progress message must read "9/9", so every counted step ran before "DONE"
        // appeared.
        assertEquals("Please wait...9/9", shadowOf(login._progress).getMessage().toString());
        HashMap<String, String> user = new SessionManager(login).getUserDetails();
        // All seven session keys must be present, because getUserDetails adds only the keys
        // actually stored.
        assertEquals(7, user.size());
        assertEquals("ENG001", user.get("Engineer"));
        DatabaseClass db = new DatabaseClass(login);
        // These values are read back through the same DatabaseClass queries that SubmitInfo uses,
        // so the stored "code$name|" shapes are checked as that screen consumes them.
        assertEquals(4, db.getAllCategory().split("\\|").length);
        assertEquals("8", db.getQuentityItem("IT07"));
        assertEquals("MK05$Lumen|", db.getAllfilterdMake("SUB05", "CAT04"));
        assertEquals("MD05$Lumen P3|", db.getAllfilterdModel("SUB05", "MK05"));
        assertEquals(7, db.getAllAction().size());
        // The subcategory filter is given the category's name, "Printer", together with the full
        // category string, not a code.
        assertEquals("SUB04$Laser Printer|", db.getAllfilterdSubCategory("Printer", db.getAllCategory()));
        assertEquals(5, db.getAllCloseCategory().size());
        ArrayList<UpdateComplaintDataCollection> tickets = db.getAllUpdateComplein();
        assertEquals(4, tickets.size());
        // Every downloaded ticket in this data set has an ID beginning with "TKT1".
        for (UpdateComplaintDataCollection ticket : tickets) {
            assertTrue(ticket.getTicketID().startsWith("TKT1"));
        }
        // A successful sign-in ends by starting the ticket list.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(TicketListViewFirst.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The toast is reset first, so waitForToast cannot return the previous attempt's text. A
     * refusal must start no activity.
     */
    private void assertRefused(String userName, String password, String toast) throws Exception {
        ShadowToast.reset();
        LoginActivity login = AppFixture.openLogin(userName, password);
        AppFixture.tap(login, "Log in");
        assertEquals(toast, AppFixture.waitForToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void refusalsShowTheirToastAndOpenNoTicketList() throws Exception {
        AppFixture.grantPhoneState();
        // The three refusals are run in turn: empty fields, a wrong password, and no active
        // network.
        assertRefused("", "", "Please Enter username && paswword");
        assertRefused("ravi", "wrong", "Please Enter Correct user name && password");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With null network info, the app sees no connection even though the stub is still
        // running.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertRefused("ravi", "ravi@123", "Please check your internet connection");
    }

    /**
     * A GetMake.tsv cut to its first four lines, or a GetCategory.tsv cut to one line, must each
     * end the sign-in with "Please Re-try".
     */
    @Test
    public void aLookupListTooShortStopsTheSignIn() throws Exception {
        AppFixture.grantPhoneState();
        File makes = new File(folder.getRoot(), "GetMake.tsv");
        ArrayList<String> lines = new ArrayList<>(Files.readAllLines(makes.toPath()));
        Files.write(makes.toPath(), lines.subList(0, 4));
        assertRefused("ravi", "ravi@123", "Please Re-try");

        // The makes are restored so that in the second attempt only the category file is short.
        Files.write(makes.toPath(), lines);
        File categories = new File(folder.getRoot(), "GetCategory.tsv");
        Files.write(categories.toPath(), Files.readAllLines(categories.toPath()).subList(0, 1));
        assertRefused("ravi", "ravi@123", "Please Re-try");
    }

    @Test
    public void logInWithoutThePermissionAsksForItAndOnlyAGrantGoesOn() throws Exception {
        LoginActivity login = AppFixture.openLogin("anita", "anita@123");
        AppFixture.tap(login, "Log in");
        // Without the permission, the tap only requests READ_PHONE_STATE with code 123 and shows
        // no toast.
        ShadowActivity.PermissionsRequest request = shadowOf(login).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        assertNull(ShadowToast.getTextOfLatestToast());
        // A denied result must leave the progress dialog hidden, so no download starts.
        login.onRequestPermissionsResult(123, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(login._progress.isShowing());

        // The shadow must really grant the permission, because passing PERMISSION_GRANTED to the
        // callback does not change what checkSelfPermission reports.
        AppFixture.grantPhoneState();
        login.onRequestPermissionsResult(123, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("DONE", AppFixture.waitForToast());
        assertEquals("ENG002", new SessionManager(login).getUserDetails().get("Engineer"));
    }
}
