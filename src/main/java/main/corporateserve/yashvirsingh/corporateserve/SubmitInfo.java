/*
 * Shows one stored ticket and lets the engineer change its action, category, subcategory, make,
 * model and one spare item before saving it locally. The spinners form a cascade: choosing a
 * category refills the subcategories, a subcategory refills the makes, a make refills the models,
 * and a model or an action refills the items. Each refill goes through fill, which returns a list
 * of codes that lines up with the spinner's entries, and code() indexes that list by the selected
 * position. Entry 0 of each code list holds the ticket's current value, so a spinner left on
 * "Select" saves what was already stored. Only save writes, and only after an action is chosen.
 */
package main.corporateserve.yashvirsingh.corporateserve;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import main.corporateserve.yashvirsingh.alldata.UpdateComplaintDataCollection;
import main.corporateserve.yashvirsingh.database.DatabaseClass;

/**
 * Shows one ticket, opened from the ticket list with its ID under the extra "name", and updates it
 * on the phone: the action and the category, subcategory, make, model and spare item are chosen
 * from the stored lookup tables and saved with DatabaseClass.UpdateComplaintLocal.
 */
public class SubmitInfo extends Activity {
    DatabaseClass _sqlLite;
    String ticketId;
    /**
     * Loaded once in onCreate. Its category, subcategory, make and model become the "Select" codes
     * of every refill, even after the user picks a different category.
     */
    UpdateComplaintDataCollection complaint;
    /**
     * Kept so the category listener can pass the whole category string again to
     * getAllfilterdSubCategory, which is given the shown category name rather than its code.
     */
    String allCategory;
    Spinner actionSpinner, categorySpinner, subCategorySpinner, makeSpinner, modelSpinner, itemSpinner;
    EditText quantity;
    // The codes behind each list's entries. Entry 0 ("Select") keeps the ticket's stored value.
    ArrayList<String> categoryCodes, subCategoryCodes, makeCodes, modelCodes, itemCodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_info);
        _sqlLite = new DatabaseClass(this);
        // String.valueOf turns an absent extra into the text "null" rather than a null reference.
        ticketId = String.valueOf(getIntent().getCharSequenceExtra("name"));
        // Only the first row for the ticket ID is used, and the list must hold at least one, or
        // get(0) throws.
        complaint = _sqlLite.getsubmitData(ticketId).get(0);
        ((TextView) findViewById(R.id.ticketDetails)).setText("Ticket : " + complaint.getTicketID()
                + "\nCustomer : " + complaint.getCustomerNo() + " " + complaint.getName()
                + "\nAddress : " + complaint.getAddress()
                + "\nContact : " + complaint.getContatePerson() + " " + complaint.getContactNo()
                + "\nProblem : " + complaint.getProblem()
                + "\nStatus : " + complaint.getStatus()
                + "\nCategory : " + complaint.getCategory() + " / " + complaint.getSubCategory()
                + "\nMake : " + complaint.getMake() + " / Model : " + complaint.getModel()
                + "\nLast action : " + complaint.getLastActionTaken()
                + "\nSpare items : " + complaint.getSpareItems());

        actionSpinner = (Spinner) findViewById(R.id.spinnerAction);
        categorySpinner = (Spinner) findViewById(R.id.spinnerCategory);
        subCategorySpinner = (Spinner) findViewById(R.id.spinnerSubCategory);
        makeSpinner = (Spinner) findViewById(R.id.spinnerMake);
        modelSpinner = (Spinner) findViewById(R.id.spinnerModel);
        itemSpinner = (Spinner) findViewById(R.id.spinnerItem);
        quantity = (EditText) findViewById(R.id.quantity);

        // No "Select" entry is added here. save treats position 0 as no action chosen, so the
        // first entry getAllAction returns is the one that blocks saving.
        ArrayAdapter<String> actions = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, _sqlLite.getAllAction());
        actions.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        actionSpinner.setAdapter(actions);
        allCategory = _sqlLite.getAllCategory();
        // At the start only categories get data. The other spinners show just "Select", because ""
        // splits into one entry with no "$" and is skipped, but their code lists still carry the
        // ticket's stored codes.
        categoryCodes = fill(categorySpinner, allCategory, complaint.getCategory());
        subCategoryCodes = fill(subCategorySpinner, "", complaint.getSubCategory());
        makeCodes = fill(makeSpinner, "", complaint.getMake());
        modelCodes = fill(modelSpinner, "", complaint.getModel());
        itemCodes = fill(itemSpinner, "", "");

        // Items depend on the action as well as on the model, so changing either one reloads them.
        actionSpinner.setOnItemSelectedListener(new Selection() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadItems();
            }
        });
        categorySpinner.setOnItemSelectedListener(new Selection() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 passes "", which empties the list back to "Select". Any other
                // position filters by the category's displayed text.
                subCategoryCodes = fill(subCategorySpinner, position == 0 ? "" : _sqlLite.getAllfilterdSubCategory(
                        categorySpinner.getSelectedItem().toString(), allCategory), complaint.getSubCategory());
            }
        });
        subCategorySpinner.setOnItemSelectedListener(new Selection() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Makes are filtered by the subcategory and category codes. A spinner on "Select"
                // supplies the ticket's stored code at index 0.
                makeCodes = fill(makeSpinner, position == 0 ? "" : _sqlLite.getAllfilterdMake(
                        code(subCategorySpinner, subCategoryCodes), code(categorySpinner, categoryCodes)), complaint.getMake());
            }
        });
        makeSpinner.setOnItemSelectedListener(new Selection() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Models are filtered by the subcategory and make codes, in that order.
                modelCodes = fill(modelSpinner, position == 0 ? "" : _sqlLite.getAllfilterdModel(
                        code(subCategorySpinner, subCategoryCodes), code(makeSpinner, makeCodes)), complaint.getModel());
            }
        });
        modelSpinner.setOnItemSelectedListener(new Selection() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadItems();
            }
        });
    }

    /**
     * Lists the spare items for the chosen subcategory, make, model and action; the database gives
     * items only for the two hold actions.
     */
    private void loadItems() {
        // The item list's "Select" code is "", unlike the other spinners, so no stored item stands
        // behind position 0.
        itemCodes = fill(itemSpinner, _sqlLite.getAllfilterdItem(code(subCategorySpinner, subCategoryCodes),
                code(makeSpinner, makeCodes), code(modelSpinner, modelCodes),
                actionSpinner.getSelectedItem().toString(), code(categorySpinner, categoryCodes)), "");
    }

    /**
     * Shows "Select" and then the descriptions of a "code$description|" string, and returns the
     * codes behind the entries, the given one first for "Select".
     */
    private ArrayList<String> fill(Spinner spinner, String codesAndNames, String selectCode) {
        // Names and codes are appended together, so index i of the returned codes belongs to entry
        // i of the spinner. For example, "MK05$Lumen|" with selectCode "X" gives the names
        // [Select, Lumen] and the codes [X, MK05].
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> codes = new ArrayList<>();
        names.add("Select");
        codes.add(selectCode);
        // split drops the trailing empty piece after the last "|".
        for (String entry : codesAndNames.split("\\|")) {
            // The limit of -1 keeps an empty description, so "A$" still counts as a pair. An entry
            // with two "$" gives three parts and is skipped.
            String[] pair = entry.split("\\$", -1);
            if (pair.length == 2) {
                codes.add(pair[0]);
                names.add(pair[1]);
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        return codes;
    }

    private String code(Spinner spinner, ArrayList<String> codes) {
        // This is only valid with the code list returned by the fill that set this spinner's
        // adapter. A stale list would misalign the positions.
        return codes.get(spinner.getSelectedItemPosition());
    }

    /**
     * Click handler of the Save button. Nothing is saved while the action is still "Select".
     */
    public void save(View view) {
        if (actionSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getApplicationContext(), "Please select an action", Toast.LENGTH_SHORT).show();
        } else {
            // The spare is stored as "itemCode$quantity", for example "IT07$2". The quantity text
            // is passed as typed, and the spare is "" when no item is chosen.
            String spare = itemSpinner.getSelectedItemPosition() > 0
                    ? code(itemSpinner, itemCodes) + "$" + quantity.getText().toString() : "";
            // The order is ticket, category, subcategory, action, make, model, spare. The action
            // goes in as its displayed text, and every other value goes in as a code.
            _sqlLite.UpdateComplaintLocal(ticketId, code(categorySpinner, categoryCodes),
                    code(subCategorySpinner, subCategoryCodes), actionSpinner.getSelectedItem().toString(),
                    code(makeSpinner, makeCodes), code(modelSpinner, modelCodes), spare);
            Toast.makeText(getApplicationContext(), "Ticket updated", Toast.LENGTH_SHORT).show();
            // Closing the screen returns to the screen that opened it.
            finish();
        }
    }

    /**
     * A base class so that each listener only implements onItemSelected. A cleared selection is
     * ignored.
     */
    abstract static class Selection implements AdapterView.OnItemSelectedListener {
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
