/*
 * Holds one category as two strings, a code and a description, filled by the constructor and
 * readable or replaceable through getters and setters; neither value is checked, so either may be
 * null or empty.
 */
package main.corporateserve.yashvirsingh.alldata;

public class GetCategoryDataCollection {

    /**
     * Package-private, so other classes in this package can read or write these fields directly
     * and bypass the setters.
     */
    String Category_x0020_Code, Category_x0020_Description ;

    public GetCategoryDataCollection(String category_x0020_Code, String category_x0020_Description) {
        Category_x0020_Code = category_x0020_Code;
        Category_x0020_Description = category_x0020_Description;
    }

    public String getCategory_x0020_Code() {
        return Category_x0020_Code;
    }

    public void setCategory_x0020_Code(String category_x0020_Code) {
        Category_x0020_Code = category_x0020_Code;
    }

    public String getCategory_x0020_Description() {
        return Category_x0020_Description;
    }

    public void setCategory_x0020_Description(String category_x0020_Description) {
        Category_x0020_Description = category_x0020_Description;
    }
}
