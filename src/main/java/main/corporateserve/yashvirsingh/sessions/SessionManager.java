package main.corporateserve.yashvirsingh.sessions;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Keeps the signed-in engineer's session in the app's SharedPreferences: the seven values of the
 * login answer, in their order, and whether the whole sign-in has completed.
 */
public class SessionManager {

    /**
     * Renaming this file or any key below makes a stored session unreadable after an update.
     */
    private static final String PREF_NAME = "FieldServiceSession";
    private static final String KEY_IS_LOGIN = "IsLoggedIn";

    /**
     * The keys of the seven login values, in the order the login answer gives them. "Engineer" is
     * the engineer's code that the complaint downloads send to the service.
     */
    private static final String[] KEYS = {"Engineer", "EngineerName", "Branch", "Region", "Mobile", "Email", "UserType"};

    SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createLoginSession(String engineer, String engineerName, String branch, String region, String mobile, String email, String userType) {
        // Values must keep the KEYS order, because position i is stored under KEYS[i].
        String[] values = {engineer, engineerName, branch, region, mobile, email, userType};
        SharedPreferences.Editor editor = pref.edit();
        for (int i = 0; i < KEYS.length; i++) {
            editor.putString(KEYS[i], values[i]);
        }
        // commit writes synchronously, so the values can be read as soon as this returns.
        editor.commit();
    }

    /**
     * Marks the engineer signed in, once the whole download has succeeded.
     */
    public void makeLogin() {
        // Only this flag marks the sign-in complete. createLoginSession alone leaves it unset.
        pref.edit().putBoolean(KEY_IS_LOGIN, true).commit();
    }

    /**
     * The stored login values by key; empty when no one is signed in.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        for (String key : KEYS) {
            // Only stored keys are copied, so a cleared session gives an empty map rather than
            // nulls.
            if (pref.contains(key)) {
                user.put(key, pref.getString(key, null));
            }
        }
        return user;
    }

    /**
     * Clears the session. It starts no screen: the caller decides where to go next.
     */
    public void logoutUser() {
        // clear also removes the login flag along with the seven values.
        pref.edit().clear().commit();
    }
}
