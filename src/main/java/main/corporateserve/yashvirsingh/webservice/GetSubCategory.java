/*
 * Downloads the subcategory table. Each row becomes a SubCategoryDataCollection of its code, its
 * description and its parent category's code, read from Sub_Category_Code,
 * Sub_Category_Description and Category_Code. Missing elements arrive as null.
 */
package main.corporateserve.yashvirsingh.webservice;

import java.util.ArrayList;
import java.util.HashMap;

import main.corporateserve.yashvirsingh.alldata.SubCategoryDataCollection;

/**
 * The service's GetSubCategory call; empty when the request fails.
 */
public class GetSubCategory {

    public ArrayList<SubCategoryDataCollection> remotereq() {
        ArrayList<SubCategoryDataCollection> result = new ArrayList<>();
        for (HashMap<String, String> row : WebServiceClient.requestTable("GetSubCategory")) {
            result.add(new SubCategoryDataCollection(row.get("Sub_Category_Code"), row.get("Sub_Category_Description"), row.get("Category_Code")));
        }
        return result;
    }
}
