package main.corporateserve.yashvirsingh.alldata;

/**
 * Plain holder for one close category, known only by its name.
 */
public class CloseCategoryData {

    /**
     * Filled from the Name element of a GetCloseCategory row.
     */
    String Name;

    public CloseCategoryData(String name) {
        Name = name;
    }

    public String getName() {
        return Name;
    }
}
