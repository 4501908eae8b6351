/*
 * Downloads the model table, and each row becomes a ModelDataCollection of No_, Name, MakeCode,
 * Category and SubCategory. Every model therefore carries the make, category and subcategory codes
 * it sits under, and absent elements give null.
 */
package main.corporateserve.yashvirsingh.webservice;

import java.util.ArrayList;
import java.util.HashMap;

import main.corporateserve.yashvirsingh.alldata.ModelDataCollection;

/**
 * The service's GetModel call; empty when the request fails.
 */
public class GetModel {

    public ArrayList<ModelDataCollection> remotereq() {
        ArrayList<ModelDataCollection> result = new ArrayList<>();
        for (HashMap<String, String> row : WebServiceClient.requestTable("GetModel")) {
            result.add(new ModelDataCollection(row.get("No_"), row.get("Name"), row.get("MakeCode"), row.get("Category"), row.get("SubCategory")));
        }
        return result;
    }
}
