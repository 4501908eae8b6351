/*
 * Stand-in for the Android support library's android.support.v7.app.ActionBarActivity, which no
 * registry reachable here serves. It is a plain Activity: the platform theme gives the action bar.
 */
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike the support library class, this offers no getSupportActionBar() method.
 */
public class ActionBarActivity extends Activity {
}
