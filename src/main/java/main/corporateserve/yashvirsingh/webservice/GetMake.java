/*
 * Downloads the make table into MakeDataCollection objects built from make_code, make_name,
 * Category and SubCategory, in that order. These element names must match the answer's exactly,
 * including case, or the field silently becomes null.
 */
package main.corporateserve.yashvirsingh.webservice;

import java.util.ArrayList;
import java.util.HashMap;

import main.corporateserve.yashvirsingh.alldata.MakeDataCollection;

/**
 * The service's GetMake call; empty when the request fails.
 */
public class GetMake {

    public ArrayList<MakeDataCollection> remotereq() {
        ArrayList<MakeDataCollection> result = new ArrayList<>();
        for (HashMap<String, String> row : WebServiceClient.requestTable("GetMake")) {
            result.add(new MakeDataCollection(row.get("make_code"), row.get("make_name"), row.get("Category"), row.get("SubCategory")));
        }
        return result;
    }
}
