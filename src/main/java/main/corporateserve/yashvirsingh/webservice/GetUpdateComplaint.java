/*
 * Fetches the engineer's complaints from the service using four query parameters. Each returned
 * row becomes an UpdateComplaintDataCollection whose thirty-five fields are read from the row's
 * elements by name, and the rows keep the order the service sends.
 */
package main.corporateserve.yashvirsingh.webservice;

import java.util.ArrayList;
import java.util.HashMap;

import main.corporateserve.yashvirsingh.alldata.UpdateComplaintDataCollection;

/**
 * The service's GetUpdateComplaint call: the complaints assigned to the engineer; empty when the
 * request fails.
 */
public class GetUpdateComplaint {

    /**
     * All four arguments go into the query unchanged. A null one is sent as an empty value, as
     * WebServiceClient.open does for every parameter.
     */
    public ArrayList<UpdateComplaintDataCollection> remotereq(String action, String deltaQuery, String deviceId, String engineer) {
        ArrayList<UpdateComplaintDataCollection> result = new ArrayList<>();
        // Parameters are passed as name-then-value pairs, so each name must directly precede its
        // value. The order of the pairs only sets their order in the URL.
        for (HashMap<String, String> row : WebServiceClient.requestTable("GetUpdateComplaint",
                "Action", action, "DeltaQuery", deltaQuery, "DeviceId", deviceId, "Engineer", engineer)) {
            // The arguments are positional, so this list must stay in the constructor's order:
            // adding or moving a field means changing both together. Each element name, including
            // its case, must match the answer exactly, or that field silently becomes null.
            result.add(new UpdateComplaintDataCollection(
                    row.get("TicketID"),
                    row.get("CustomerNo"),
                    row.get("Date"),
                    row.get("Name"),
                    row.get("Address"),
                    row.get("City"),
                    row.get("KC"),
                    row.get("ETECs"),
                    row.get("ContatePerson"),
                    row.get("ContactNo"),
                    row.get("Category"),
                    row.get("SubCategory"),
                    row.get("Problem"),
                    row.get("Make"),
                    row.get("Model"),
                    row.get("Status"),
                    row.get("Project"),
                    row.get("CustomerPriority"),
                    row.get("Platinum"),
                    row.get("CustomerCategory"),
                    row.get("GroupCustomerCategory"),
                    row.get("SerialNo"),
                    row.get("Quentity"),
                    row.get("FromTime"),
                    row.get("ToTime"),
                    row.get("VendorComplaintNo"),
                    row.get("UpdateStatus"),
                    row.get("SpecialComment"),
                    row.get("Vendor"),
                    row.get("Class"),
                    row.get("Section"),
                    row.get("Updated_x0020_Date"),
                    row.get("SpareItems"),
                    row.get("SpareAttachment"),
                    row.get("lastActionTaken")));
        }
        return result;
    }
}
