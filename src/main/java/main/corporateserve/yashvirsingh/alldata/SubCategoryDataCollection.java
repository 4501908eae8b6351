/*
 * Holds one sub-category as three strings: its own code, its description, and a category code.
 * Values are stored as given with no checks and can be replaced later through the setters.
 */
package main.corporateserve.yashvirsingh.alldata;

public class SubCategoryDataCollection {

    String Sub_Category_Code,Sub_Category_Description,Category_Code;

    /**
     * The third argument goes into Category_Code, not into either sub-category field; because
     * every parameter is a String, a swapped argument order compiles silently and misfiles the
     * value.
     */
    public SubCategoryDataCollection(String sub_Category_Code, String sub_Category_Description, String category_Code) {
        Sub_Category_Code = sub_Category_Code;
        Sub_Category_Description = sub_Category_Description;
        Category_Code = category_Code;
    }

    public String getSub_Category_Code() {
        return Sub_Category_Code;
    }

    public void setSub_Category_Code(String sub_Category_Code) {
        Sub_Category_Code = sub_Category_Code;
    }

    public String getSub_Category_Description() {
        return Sub_Category_Description;
    }

    public void setSub_Category_Description(String sub_Category_Description) {
        Sub_Category_Description = sub_Category_Description;
    }

    public String getCategory_Code() {
        return Category_Code;
    }

    public void setCategory_Code(String category_Code) {
        Category_Code = category_Code;
    }


}
