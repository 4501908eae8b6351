package main.corporateserve.yashvirsingh.alldata;

/**
 * One model with its number and name, and the make, category and subcategory codes it sits under.
 */
public class ModelDataCollection {

    /**
     * Each value comes unchanged from the GetModel element with the same name, so an absent
     * element gives null.
     */
    String No_, Name, MakeCode, Category, SubCategory;

    public ModelDataCollection(String no_, String name, String makeCode, String category, String subCategory) {
        No_ = no_;
        Name = name;
        MakeCode = makeCode;
        Category = category;
        SubCategory = subCategory;
    }

    public String getNo_() {
        return No_;
    }

    public String getName() {
        return Name;
    }

    public String getMakeCode() {
        return MakeCode;
    }

    public String getCategory() {
        return Category;
    }

    public String getSubCategory() {
        return SubCategory;
    }
}
