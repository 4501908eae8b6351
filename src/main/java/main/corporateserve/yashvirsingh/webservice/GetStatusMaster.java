/*
 * Downloads the status master without parameters and pairs each row's MasterCode with its
 * MasterName in a StatusMasterDataCollection. The rows keep the order in which the service sends
 * them.
 */
package main.corporateserve.yashvirsingh.webservice;

import java.util.ArrayList;
import java.util.HashMap;

import main.corporateserve.yashvirsingh.alldata.StatusMasterDataCollection;

/**
 * The service's GetStatusMaster call; empty when the request fails.
 */
public class GetStatusMaster {

    public ArrayList<StatusMasterDataCollection> remotereq() {
        ArrayList<StatusMasterDataCollection> result = new ArrayList<>();
        for (HashMap<String, String> row : WebServiceClient.requestTable("GetStatusMaster")) {
            result.add(new StatusMasterDataCollection(row.get("MasterCode"), row.get("MasterName")));
        }
        return result;
    }
}
