/*
 * Holds one make as four strings: its code, its name, and the category and sub-category it is
 * filed under. Values are kept exactly as given, with no checks, and each has its own getter and
 * setter.
 */
package main.corporateserve.yashvirsingh.alldata;

public class MakeDataCollection {

    /**
     * Package-private fields, so same-package code can reach them without the accessors.
     */
    String make_code,make_name,Category,SubCategory;

    /**
     * All four arguments are strings taken by position, so passing them in the wrong order
     * compiles but stores each value in the wrong field.
     */
    public MakeDataCollection(String make_code, String make_name, String category, String subCategory) {
        this.make_code = make_code;
        this.make_name = make_name;
        Category = category;
        SubCategory = subCategory;
    }

    public String getMake_code() {
        return make_code;
    }

    public void setMake_code(String make_code) {
        this.make_code = make_code;
    }

    public String getMake_name() {
        return make_name;
    }

    public void setMake_name(String make_name) {
        this.make_name = make_name;
    }

    public String getCategory() {
        return Category;
    }

    public String getSubCategory() {
        return SubCategory;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public void setSubCategory(String subCategory) {
        SubCategory = subCategory;
    }
}
