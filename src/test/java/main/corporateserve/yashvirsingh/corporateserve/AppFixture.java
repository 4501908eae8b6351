package main.corporateserve.yashvirsingh.corporateserve;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import main.corporateserve.yashvirsingh.webservice.WebServiceClient;
import servicestub.ServiceStub;

/**
 * What the tests and the start share: the web-service stand-in, the sign-in as a user does it,
 * and a bounded wait for the app's background tasks.
 */
public class AppFixture {
    /**
     * The path is relative to the directory the tests run in.
     */
    public static final File SERVICE_DATA = new File("stubs/service/data");

    /**
     * Starts the stand-in on a free port and points the app's service address at it.
     */
    public static ServiceStub startService(File dataFolder) throws Exception {
        // Port 0 asks for a free port. The address to use is read back from the stub.
        ServiceStub stub = ServiceStub.start(0, dataFolder);
        // serviceAddress is static, so this redirects every later call in the process until it is
        // set again.
        WebServiceClient.serviceAddress = stub.getAddress();
        return stub;
    }

    /**
     * A copy of the stand-in's data in the folder, for a test that changes it.
     */
    public static File copyServiceData(File folder) throws Exception {
        // listFiles gives null for a missing folder. Files.copy fails on a file that already
        // exists, so the target folder must start without these names.
        for (File file : SERVICE_DATA.listFiles()) {
            Files.copy(file.toPath(), new File(folder, file.getName()).toPath());
        }
        return folder;
    }

    public static void grantPhoneState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Runs the main looper until a toast has been shown, at most 30 seconds, and returns its text.
     */
    public static String waitForToast() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        // The latest toast stays until ShadowToast.reset. Reset before the action whose toast is
        // awaited, or an old toast returns at once.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            // idle runs the work posted to the main thread, including the results of background
            // tasks. The sleep gives the worker threads time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Gives null when no toast appeared within the 30 seconds.
        return ShadowToast.getTextOfLatestToast();
    }

    public static LoginActivity openLogin(String userName, String password) {
        // setup takes the screen through create, start and resume, so its views exist.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_username)).setText(userName);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        return login;
    }

    /**
     * Taps the view that shows the given text, as a user taps a button.
     */
    public static void tap(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any text containing the given one, ignoring case. The loop
        // therefore taps only an exact match, and every match must be a TextView.
        activity.findViewById(android.R.id.content).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                view.performClick();
                break;
            }
        }
        // Idling lets the work posted by the click run before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in with the phone-state permission granted, which fills the database.
     */
    public static LoginActivity signIn(String userName, String password) throws Exception {
        grantPhoneState();
        LoginActivity login = openLogin(userName, password);
        tap(login, "Log in");
        // The result toast is not checked here. The reset keeps it from satisfying the caller's
        // next waitForToast.
        waitForToast();
        ShadowToast.reset();
        return login;
    }

    /**
     * Signs in and opens the ticket list that follows.
     */
    public static TicketListViewFirst signInAndOpenList(String userName, String password) throws Exception {
        return openStarted(signIn(userName, password), TicketListViewFirst.class);
    }

    /**
     * Opens the screen that the activity started last.
     */
    public static <T extends Activity> T openStarted(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so a second call gives the next one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The row at the position as the list displays it, its fields joined by " | ".
     */
    public static String rowText(ListView list, int position) {
        // A fresh row view is built each time. Every child of the row must be a TextView.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            text.append(i == 0 ? "" : " | ").append(((TextView) row.getChildAt(i)).getText());
        }
        return text.toString();
    }
}
