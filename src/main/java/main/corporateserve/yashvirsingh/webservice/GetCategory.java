/*
 * Downloads the category table and turns each row into a GetCategoryDataCollection of code and
 * description, read from Category_x0020_Code and Category_x0020_Description. A row that lacks
 * either element passes null for it.
 */
package main.corporateserve.yashvirsingh.webservice;

import java.util.ArrayList;
import java.util.HashMap;

import main.corporateserve.yashvirsingh.alldata.GetCategoryDataCollection;

/**
 * The service's GetCategory call; empty when the request fails.
 */
public class GetCategory {

    public ArrayList<GetCategoryDataCollection> remotereq() {
        ArrayList<GetCategoryDataCollection> result = new ArrayList<>();
        for (HashMap<String, String> row : WebServiceClient.requestTable("GetCategory")) {
            result.add(new GetCategoryDataCollection(row.get("Category_x0020_Code"), row.get("Category_x0020_Description")));
        }
        return result;
    }
}
