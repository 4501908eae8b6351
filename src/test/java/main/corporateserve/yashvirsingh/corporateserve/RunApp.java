/*
 * Single test that plays the launcher's part from start to finish and reports by printing rather
 * than asserting, so it passes whatever the sign-in outcome. Control runs through AppFixture: it
 * starts the local service, then fills in and submits LoginActivity. It answers a permission
 * request only if one was recorded, and follows the next started intent only when that intent
 * targets TicketListViewFirst. The finally block stops the service on every path, including the
 * early return.
 */
package main.corporateserve.yashvirsingh.corporateserve;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import servicestub.ServiceStub;

/**
 * The start: does the Android launcher's part under Robolectric. It starts the web-service
 * stand-in, launches LoginActivity, types -Dusername and -Dpassword, taps Log in, allows the
 * phone-state permission when asked, and prints what the screen then shows.
 * Run it with: mvn -q test -Dtest=RunApp -Dusername=... -Dpassword=...
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void start() throws Exception {
        ServiceStub service = AppFixture.startService(AppFixture.SERVICE_DATA);
        try {
            // Absent system properties become empty strings, so the form is still submitted.
            LoginActivity login = AppFixture.openLogin(System.getProperty("username", ""), System.getProperty("password", ""));
            AppFixture.tap(login, login.getString(R.string.log_in));
            ShadowActivity.PermissionsRequest request = shadowOf(login).getLastRequestedPermission();
            if (request != null) {
                // Robolectric records the permission request as a started activity. Taking it off
                // the queue here lets the later getNextStartedActivity call see the screen the app
                // opens after sign-in.
                shadowOf(login).getNextStartedActivity(); // the permission request itself
                AppFixture.grantPhoneState();
                // Robolectric does not answer permission requests, so the grant is delivered by
                // hand with the same request code.
                login.onRequestPermissionsResult(request.requestCode,
                        new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
            }
            System.out.println("\n=== Toast: " + AppFixture.waitForToast());
            Intent next = shadowOf(login).getNextStartedActivity();
            if (next == null || !next.getComponent().getClassName().equals(TicketListViewFirst.class.getName())) {
                System.out.println("=== On top: " + login.getClass().getSimpleName());
                return;
            }
            TicketListViewFirst list = Robolectric.buildActivity(TicketListViewFirst.class, next).setup().get();
            System.out.println("=== On top: " + list.getClass().getSimpleName());
            System.out.println("=== " + ((TextView) list.findViewById(R.id.textView1)).getText());
            System.out.println("=== " + ((TextView) list.findViewById(R.id.row)).getText());
            ListView rows = (ListView) list.findViewById(R.id.listView1);
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                System.out.println("=== " + AppFixture.rowText(rows, i));
            }
        } finally {
            service.stop();
        }
    }
}
