package main.corporateserve.yashvirsingh.alldata;

/**
 * One spare item with the make, model, category and subcategory it belongs to. The hold flags
 * and the quantity are kept as the strings received ("true" or "false" for the flags).
 */
public class ItemDataCollection {

    /**
     * Each field holds the raw text of the GetItem element with the same name. A missing element
     * leaves the field null, and nothing is parsed or trimmed.
     */
    String ItemCode, ItemName, Make, Model, Category, SubCategory, CompleteSet, HoldforEducomp,
            HoldForSpare, Quantity;

    /**
     * Arguments follow the GetItem element order: code and name, then make, model, category,
     * subcategory, the three flags and the quantity.
     */
    public ItemDataCollection(String itemCode, String itemName, String make, String model, String category, String subCategory, String completeSet, String holdforEducomp, String holdForSpare, String quantity) {
        ItemCode = itemCode;
        ItemName = itemName;
        Make = make;
        Model = model;
        Category = category;
        SubCategory = subCategory;
        CompleteSet = completeSet;
        HoldforEducomp = holdforEducomp;
        HoldForSpare = holdForSpare;
        Quantity = quantity;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getMake() {
        return Make;
    }

    public String getModel() {
        return Model;
    }

    public String getCategory() {
        return Category;
    }

    public String getSubCategory() {
        return SubCategory;
    }

    public String getCompleteSet() {
        return CompleteSet;
    }

    public String getHoldforEducomp() {
        return HoldforEducomp;
    }

    public String getHoldForSpare() {
        return HoldForSpare;
    }

    public String getQuantity() {
        return Quantity;
    }
}
