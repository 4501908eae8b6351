package main.corporateserve.yashvirsingh.alldata;

/**
 * One status of the status master, pairing its code with its name.
 */
public class StatusMasterDataCollection {

    /**
     * Both values come from GetStatusMaster's MasterCode and MasterName elements. An absent one is
     * null.
     */
    String MasterCode, MasterName;

    public StatusMasterDataCollection(String masterCode, String masterName) {
        MasterCode = masterCode;
        MasterName = masterName;
    }

    public String getMasterCode() {
        return MasterCode;
    }

    public String getMasterName() {
        return MasterName;
    }
}
