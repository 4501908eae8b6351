/*
 * Downloads the spare-item table and maps each row's ten elements by name onto an
 * ItemDataCollection in constructor order. The hold flags and quantity stay as received text, and
 * any element a row lacks arrives as null.
 */
package main.corporateserve.yashvirsingh.webservice;

import java.util.ArrayList;
import java.util.HashMap;

import main.corporateserve.yashvirsingh.alldata.ItemDataCollection;

/**
 * The service's GetItem call; empty when the request fails.
 */
public class GetItem {

    public ArrayList<ItemDataCollection> remotereq() {
        ArrayList<ItemDataCollection> result = new ArrayList<>();
        for (HashMap<String, String> row : WebServiceClient.requestTable("GetItem")) {
            result.add(new ItemDataCollection(row.get("ItemCode"), row.get("ItemName"), row.get("Make"), row.get("Model"), row.get("Category"), row.get("SubCategory"), row.get("CompleteSet"), row.get("HoldforEducomp"), row.get("HoldForSpare"), row.get("Quantity")));
        }
        return result;
    }
}
