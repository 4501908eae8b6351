/*
 * Drives the login screen: after the permission, network and input checks pass, it runs nine
 * AsyncTasks in a fixed chain that log in, store the session, and download reference lists and
 * assigned complaints into the local database. Each task starts the next one from its
 * onPostExecute, in the order login, category, item, make, model, status master, sub-category,
 * close category, complaints, so only one stage runs at a time. All stages share the logIn flag,
 * one progress dialog, the session manager and the database helper. A stage that receives too few
 * rows clears the flag, which stops the chain with a retry toast; when the last stage finishes
 * with the flag still set, the session is marked logged in and the ticket list screen opens.
 */
package main.corporateserve.yashvirsingh.corporateserve;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import main.corporateserve.yashvirsingh.alldata.CloseCategoryData;
import main.corporateserve.yashvirsingh.alldata.GetCategoryDataCollection;
import main.corporateserve.yashvirsingh.alldata.ItemDataCollection;
import main.corporateserve.yashvirsingh.alldata.MakeDataCollection;
import main.corporateserve.yashvirsingh.alldata.ModelDataCollection;
import main.corporateserve.yashvirsingh.alldata.StatusMasterDataCollection;
import main.corporateserve.yashvirsingh.alldata.SubCategoryDataCollection;
import main.corporateserve.yashvirsingh.alldata.UpdateComplaintDataCollection;
import main.corporateserve.yashvirsingh.database.DatabaseClass;
import main.corporateserve.yashvirsingh.sessions.SessionManager;
import main.corporateserve.yashvirsingh.webservice.GetCategory;
import main.corporateserve.yashvirsingh.webservice.GetCloseCategory;
import main.corporateserve.yashvirsingh.webservice.GetDataSetLogin;
import main.corporateserve.yashvirsingh.webservice.GetItem;
import main.corporateserve.yashvirsingh.webservice.GetMake;
import main.corporateserve.yashvirsingh.webservice.GetModel;
import main.corporateserve.yashvirsingh.webservice.GetStatusMaster;
import main.corporateserve.yashvirsingh.webservice.GetSubCategory;
import main.corporateserve.yashvirsingh.webservice.GetUpdateComplaint;

public class LoginActivity extends Activity {
    EditText _username, _password;
    /**
     * Created once in onCreate and reused by every stage. The login task shows it and makes it
     * non-cancelable, each stage rewrites its message with its step number, and it is dismissed
     * either by the first stage that fails or by the final stage.
     */
    ProgressDialog _progress = null;
    /**
     * The login task fills it from the login response, the complaint stage reads the Engineer
     * entry back from it, and the final stage calls makeLogin on it.
     */
    SessionManager _sessionManager;
    Context _context;
    /**
     * Local database helper: it is cleared before each attempt and then written by every download
     * stage except the login call.
     */
    DatabaseClass _sqlLite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        _context = this;
        _username = (EditText) findViewById(R.id.edt_username);
        _password = (EditText) findViewById(R.id.edt_password);
        _progress = new ProgressDialog(this);
        _progress.setTitle("Activating...");
        _progress.setMessage("Please wait...");
        _sessionManager = new SessionManager(_context);
        _sqlLite = new DatabaseClass(_context);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    /**
     * Shared success flag for the whole chain. It is reset to true at the start of each attempt,
     * set to false by any stage whose download falls short, and read by each stage's onPostExecute
     * to decide between starting the next task and stopping with a retry toast.
     */
    boolean logIn = true;

    /**
     * When UtilityDevice.checkPermission returns false, nothing else happens here;
     * onRequestPermissionsResult repeats the same steps once the phone-state permission is
     * granted.
     */
    public void logIn(View view) {
        if (UtilityDevice.checkPermission(this)) {
            // Runs deleteAllData on the local store before the download chain, whose stages insert
            // into it.
            _sqlLite.deleteAllData();
            // Resetting the flag means a failure in an earlier attempt does not stop this one at
            // its first stage.
            logIn = true;
            if (isNetworkAvailable()) {
                // Only the case where both fields are empty is rejected here. A username of "abc"
                // with an empty password still reaches the login task, and the server reply
                // decides the outcome.
                if ((_username.getText().length() == 0) && (_password.getText().length() == 0)) {
                    Toast.makeText(getApplicationContext(), "Please Enter username && paswword", Toast.LENGTH_SHORT).show();


                } else {
                    new CallLoginApi().execute();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * The settings item is consumed by returning true with no other action; any other item goes to
     * the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reports whether a network the device can use is present and connected; it is checked before
     * a login attempt because every stage makes a remote request.
     */
    public boolean isNetworkAvailable() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // must come first; a network that exists but is still connecting counts as unavailable.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Shows a modal dialog with the given message under a fixed title. It cannot be dismissed by
     * back or an outside touch, only by its OK button, which cancels it.
     */
    private void showalertDialog(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Please Enter Information");
        alertDialogBuilder
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * For request code 123 this repeats the same steps as logIn: clear data, reset the flag, check
     * the network and input, then call the login task. It does so only when the permission was
     * granted, since the last task reads the device ID. Other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case UtilityDevice.REQUEST_READ_PHONE_STATE:
                // Android delivers an empty result array when the permission request is
                // interrupted, so the length test must come before reading the first entry. A
                // denial ends the callback silently.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    break;
                }

                _sqlLite.deleteAllData();
                logIn = true;
                if (isNetworkAvailable()) {
                    if ((_username.getText().length() == 0) && (_password.getText().length() == 0)) {
                        Toast.makeText(getApplicationContext(), "Please Enter username && paswword", Toast.LENGTH_SHORT).show();
                    } else {
                        new CallLoginApi().execute();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * Stage 9 of 9 and the last one: it downloads the complaints for this device and engineer,
     * stores them, and then finishes the login.
     */
    class CallUpdateComplainti extends AsyncTask<Void, Void, Void> {
        private ArrayList<UpdateComplaintDataCollection> updateComplaintiArrayList;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            _progress.setMessage("Please wait...9/9");
            updateComplaintiArrayList = new ArrayList<>();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // getDeviceId needs the READ_PHONE_STATE permission, which is why the login flow is
            // gated on that permission before any task runs.
            TelephonyManager mTelephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = mTelephony.getDeviceId();
            HashMap<String, String> user = _sessionManager.getUserDetails();
            // Read from the session details that CallLoginApi stored with createLoginSession
            // earlier in the chain.
            String engineer = user.get("Engineer");
            // The two string literals are passed through as given along with the device ID and
            // engineer.
            updateComplaintiArrayList = new GetUpdateComplaint().remotereq("AsgCodePar", "Complete", deviceId, engineer);
            // Unlike the other download stages, this one never clears the flag, so an empty
            // complaint list still completes the login.
            if (updateComplaintiArrayList.size() != 0) {
                int size = updateComplaintiArrayList.size();
                for (int i = 0; i < size; i++) {
                    // One row per complaint, with thirty-five values taken from the getters in a
                    // fixed order. A change on either side must keep this argument order matching
                    // the parameter order of inserUpdateComplaint.
                    _sqlLite.inserUpdateComplaint(updateComplaintiArrayList.get(i).getTicketID(),
                            updateComplaintiArrayList.get(i).getCustomerNo(),
                            updateComplaintiArrayList.get(i).getDate(),
                            updateComplaintiArrayList.get(i).getName(),
                            updateComplaintiArrayList.get(i).getAddress(),
                            updateComplaintiArrayList.get(i).getCity(),
                            updateComplaintiArrayList.get(i).getKC(),
                            updateComplaintiArrayList.get(i).getETECs(),
                            updateComplaintiArrayList.get(i).getContatePerson(),
                            updateComplaintiArrayList.get(i).getContactNo(),
                            updateComplaintiArrayList.get(i).getCategory(),
                            updateComplaintiArrayList.get(i).getSubCategory(),
                            updateComplaintiArrayList.get(i).getProblem(),
                            updateComplaintiArrayList.get(i).getMake(),
                            updateComplaintiArrayList.get(i).getModel(),
                            updateComplaintiArrayList.get(i).getStatus(),
                            updateComplaintiArrayList.get(i).getProject(),
                            updateComplaintiArrayList.get(i).getCustomerPriority(),
                            updateComplaintiArrayList.get(i).getPlatinum(),
                            updateComplaintiArrayList.get(i).getCustomerCategory(),
                            updateComplaintiArrayList.get(i).getGroupCustomerCategory(),
                            updateComplaintiArrayList.get(i).getSerialNo(),
                            updateComplaintiArrayList.get(i).getQuentity(),
                            updateComplaintiArrayList.get(i).getFromTime(),
                            updateComplaintiArrayList.get(i).getToTime(),
                            updateComplaintiArrayList.get(i).getVendorComplaintNo(),
                            updateComplaintiArrayList.get(i).getUpdateStatus(),
                            updateComplaintiArrayList.get(i).getSpecialComment(),
                            updateComplaintiArrayList.get(i).getVendor(),
                            updateComplaintiArrayList.get(i).getClassVr(),
                            updateComplaintiArrayList.get(i).getSection(),
                            updateComplaintiArrayList.get(i).getUpdated_x0020_Date(),
                            updateComplaintiArrayList.get(i).getSpareItems(),
                            updateComplaintiArrayList.get(i).getSpareAttachment(),
                            updateComplaintiArrayList.get(i).getLastActionTaken()
                    );
                    System.out.println();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The dialog is dismissed before the branch, so it closes whether or not the login
            // finishes.
            _progress.dismiss();
            if (logIn){
                // makeLogin is called only after every download stage has written its data, so the
                // saved session is marked logged in only once the local tables are filled.
                _sessionManager.makeLogin();
                Toast.makeText(_context, "DONE", Toast.LENGTH_SHORT).show();
                Intent _intentListActivity = new Intent(LoginActivity.this, TicketListViewFirst.class);
                startActivity(_intentListActivity);
            }
            else
                Toast.makeText(getApplicationContext(), "Please Re-try", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stage 8 of 9: it downloads the closing categories and stores each name one row at a time.
     */
    class callGetCloseCategory extends AsyncTask<Void, Void, Void> {
        private ArrayList<CloseCategoryData> updateGetCloseCategory;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            _progress.setMessage("Please wait...9/8");
            updateGetCloseCategory = new ArrayList<>();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            updateGetCloseCategory = new GetCloseCategory().remotereq();
            // A list of more than three entries is required. With 3 names the flag is cleared and
            // nothing is stored; with 4 names all four are inserted.
            if (updateGetCloseCategory.size() > 3)  {
                for (int i = 0; i < updateGetCloseCategory.size(); i++) {
                    System.out.println("*********** " + updateGetCloseCategory.get(i).getName());
                    _sqlLite.insetCloseCategory(updateGetCloseCategory.get(i).getName());
                }
            } else {
                logIn = false;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // On success the dialog stays open for the complaint stage; on failure it is dismissed
            // here because no later stage will run.
            if (logIn) {
                System.out.println("CallUpdateComplainti");
                new CallUpdateComplainti().execute();
            }else {
                Toast.makeText(getApplicationContext(), "Please Re-try", Toast.LENGTH_SHORT).show();
                _progress.dismiss();
            }
        }
    }

    /**
     * Stage 7 of 9: it downloads sub-categories and inserts each one as its code, its description
     * and the code of its parent category.
     */
    class CallSubCategoryApi extends AsyncTask<Void, Void, Void> {

        private ArrayList<SubCategoryDataCollection> subCategoryArrayList;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            _progress.setMessage("Please wait...9/7");
            subCategoryArrayList = new ArrayList<>();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            subCategoryArrayList = new GetSubCategory().remotereq();

            // The same minimum as the other list stages applies: more than three rows, otherwise
            // the chain stops.
            if (subCategoryArrayList.size() > 3) {


                for (int i = 0; i < subCategoryArrayList.size(); i++) {

                    _sqlLite.insetSubCategory(
                            subCategoryArrayList.get(i).getSub_Category_Code(),
                            subCategoryArrayList.get(i).getSub_Category_Description(),
                            subCategoryArrayList.get(i).getCategory_Code()
                    );

                }
            } else {
                logIn = false;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            super.onPostExecute(aVoid);
            if (logIn) {
                System.out.println("CallUpdateComplainti");

                new callGetCloseCategory().execute();
            } else {
                Toast.makeText(getApplicationContext(), "Please Re-try", Toast.LENGTH_SHORT).show();
                _progress.dismiss();
            }
        }
    }

    /**
     * Stage 6 of 9: it downloads the status master list and stores each entry as a code and name
     * pair.
     */
    class CallStatusMasterApi extends AsyncTask<Void, Void, Void> {

        private ArrayList<StatusMasterDataCollection> statusMasterArrayList;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            _progress.setMessage("Please wait...9/6");
            statusMasterArrayList = new ArrayList<>();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            statusMasterArrayList = new GetStatusMaster().remotereq();

            // At least four entries are needed; a shorter list clears the flag, and nothing from
            // this stage is stored.
            if (statusMasterArrayList.size() > 3) {

                for (int i = 0; i < statusMasterArrayList.size(); i++) {
                    _sqlLite.insetMaster(
                            statusMasterArrayList.get(i).getMasterCode(),
                            statusMasterArrayList.get(i).getMasterName()
                    );
                }
            } else {
                logIn = false;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (logIn) {
                System.out.println("CallSubCategoryApi");
                new CallSubCategoryApi().execute();
            } else {
                _progress.dismiss();
                Toast.makeText(getApplicationContext(), "Please Re-try", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Stage 3 of 9: it downloads items and hands the whole list to the database in one insetItem
     * call instead of row by row.
     */
    class CallItemApi extends AsyncTask<Void, Void, Void> {

        private ArrayList<ItemDataCollection> itemArrayList;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            _progress.setMessage("Please wait...9/3");
            itemArrayList = new ArrayList<>();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            itemArrayList = new GetItem().remotereq();
            // More than three items are needed, otherwise the chain stops after this stage.
            if (itemArrayList.size() > 3) {

                _sqlLite.insetItem(itemArrayList);
            } else {
                logIn = false;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (logIn) {
                new CallMakeApi().execute();
            } else {
                _progress.dismiss();
                Toast.makeText(getApplicationContext(), "Please Re-try", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Stage 5 of 9: it downloads models and stores the whole list with a single insetModel call.
     */
    class CallModelApi extends AsyncTask<Void, Void, Void> {
        private ArrayList<ModelDataCollection> modelArrayList;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            _progress.setMessage("Please wait...9/5");
            modelArrayList = new ArrayList<>();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            modelArrayList = new GetModel().remotereq();
            // A list of three or fewer models stops the chain with a retry toast in onPostExecute.
            if (modelArrayList.size() > 3) {

                _sqlLite.insetModel(modelArrayList);
            } else {
                logIn = false;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (logIn) {
                System.out.println("CallStatusMasterApi");
                new CallStatusMasterApi().execute();
            } else {
                _progress.dismiss();
                Toast.makeText(getApplicationContext(), "Please Re-try", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Stage 4 of 9: it downloads makes and stores them with a single insetMake call before
     * starting the model stage.
     */
    class CallMakeApi extends AsyncTask<Void, Void, Void> {

        private ArrayList<MakeDataCollection> makeyArrayList;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            _progress.setMessage("Please wait...9/4");
            makeyArrayList = new ArrayList<>();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            makeyArrayList = new GetMake().remotereq();
            // As in the other list stages, the list must have at least four entries for the chain
            // to continue.
            if (makeyArrayList.size() > 3) {

                _sqlLite.insetMake(makeyArrayList);
            } else {
                logIn = false;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (logIn) {
                System.out.println("CallModelApi");
                new CallModelApi().execute();
            } else {
                _progress.dismiss();
                Toast.makeText(getApplicationContext(), "Please Re-try", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Stage 2 of 9, started right after a successful login. It downloads categories and passes the
     * whole list to insetCategory.
     */
    class CallCategoryApi extends AsyncTask<Void, Void, Void> {
        private ArrayList<GetCategoryDataCollection> categoryArrayList;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            _progress.setMessage("Please wait...9/2");
            categoryArrayList = new ArrayList<>();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            categoryArrayList = new GetCategory().remotereq();

            System.out.println("GetCategory :- arrayList " + categoryArrayList.size());
            // This stage needs only a non-empty list, unlike the later stages that need more than
            // three rows; a single category is enough to continue.
            if (categoryArrayList.size() != 0) {
                System.out.println("GetCategory :- 1 ");
                _sqlLite.insetCategory(categoryArrayList);
                System.out.println("GetCategory :- 2 ");
            } else

            {
                System.out.println("GetCategory :- 3 ");
                logIn = false;
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (logIn) {
                System.out.println("CallItemApi");
                new CallItemApi().execute();
            } else {
                _progress.dismiss();
                Toast.makeText(getApplicationContext(), "Please Re-try", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Stage 1 of 9: it sends the typed credentials and, on a usable reply, stores the session and
     * starts the category stage.
     */
    class CallLoginApi extends AsyncTask<Void, Void, Void> {
        String userName;
        String Password;
        String lastResult = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The credentials are copied here, on the UI thread, because doInBackground runs on a
            // worker thread and does not read the views.
            userName = _username.getText().toString();
            Password = _password.getText().toString();
            // The dialog is shown first and then made non-cancelable, so the user cannot close it
            // while the chain runs.
            _progress.show();
            _progress.setMessage("Please wait...9/1");
            _progress.setCancelable(false);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The reply is kept in a field because doInBackground returns nothing; onPostExecute
            // parses it.
            lastResult = new GetDataSetLogin().remotereq(userName, Password);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            System.out.println("Result " + lastResult);
            // The login response carries the seven session fields separated by commas
            String[] result = lastResult.split(",");
            // More than six parts means at least the seven fields passed to createLoginSession;
            // parts after the seventh are ignored. Because String.split drops trailing empty
            // strings, "a,b,c,d,e,f," gives six parts and is rejected as a failed login.
            if (result.length > 6) {

                _sessionManager.createLoginSession(result[0],
                        result[1], result[2],
                        result[3], result[4],
                        result[5], result[6]

                );
                // The rest of the chain starts only after the session is created, which the
                // complaint stage relies on when it reads the engineer.
                new CallCategoryApi().execute();
                System.out.println("CallCategoryApi");

            }
            else {
                _progress.dismiss();
                Toast.makeText(getApplicationContext(), "Please Enter Correct user name && password", Toast.LENGTH_SHORT).show();
                // Clearing the flag here has no effect on later stages, since none are started
                // after this branch; the next attempt resets it to true.
                logIn = false;
            }
            super.onPostExecute(aVoid);
        }
    }
}
