package main.corporateserve.yashvirsingh.corporateserve;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Device checks needed before the sign-in reads the phone's identity.
 */
public class UtilityDevice {

    /**
     * Request code of the phone-state permission request; LoginActivity.onRequestPermissionsResult
     * goes on with the sign-in when it is granted.
     */
    public static final int REQUEST_READ_PHONE_STATE = 123;

    /**
     * Returns true when READ_PHONE_STATE, which TelephonyManager.getDeviceId needs, is granted.
     * Otherwise asks the user for it and returns false.
     */
    public static boolean checkPermission(Activity activity) {
        // Activity.checkSelfPermission and requestPermissions are API 23 methods, so this needs a
        // device at that level or later.
        if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // This only starts the system dialog. The answer arrives later with this request code, so
        // the caller must stop here and not read the device identity yet.
        activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
        return false;
    }
}
