/*
 * Downloads the close-category table and keeps only each row's Name element as a
 * CloseCategoryData. Other elements in a row are ignored, and a missing Name gives null.
 */
package main.corporateserve.yashvirsingh.webservice;

import java.util.ArrayList;
import java.util.HashMap;

import main.corporateserve.yashvirsingh.alldata.CloseCategoryData;

/**
 * The service's GetCloseCategory call; empty when the request fails.
 */
public class GetCloseCategory {

    public ArrayList<CloseCategoryData> remotereq() {
        ArrayList<CloseCategoryData> result = new ArrayList<>();
        for (HashMap<String, String> row : WebServiceClient.requestTable("GetCloseCategory")) {
            result.add(new CloseCategoryData(row.get("Name")));
        }
        return result;
    }
}
