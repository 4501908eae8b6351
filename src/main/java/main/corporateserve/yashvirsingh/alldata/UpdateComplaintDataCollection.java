/*
 * Carries one complaint ticket as a flat set of strings, from customer, address and contact
 * details through category, make, model, status, vendor and spare-part data. The constructor fills
 * every field at once by position, and the accessors read or replace single fields afterwards.
 * Dates, times and quantity stay as raw text here; ListScreenAdapter later turns the date and
 * updated-date strings into display text.
 */
package main.corporateserve.yashvirsingh.alldata;

public class UpdateComplaintDataCollection {

    /**
     * Every field is a String, including the ones for dates, times and quantity, so no parsing or
     * range check happens when a value is stored.
     */
    String TicketID,CustomerNo,Date,Name,Address,City,KC,ETECs,ContatePerson,ContactNo,Category,SubCategory,Problem;
            /**
             * The field list continues here and still belongs to the same package-private String
             * declaration.
             */
            String Make,Model,Status,Project,CustomerPriority,Platinum,CustomerCategory,GroupCustomerCategory,
            SerialNo,Quentity,FromTime,ToTime,VendorComplaintNo,UpdateStatus,SpecialComment,Vendor,
            ClassVr,Section,Updated_x0020_Date,SpareItems,SpareAttachment,lastActionTaken;


    /**
     * Takes thirty-five String arguments by position. Callers must pass them in exactly this
     * order, because a shifted argument compiles and silently lands in the neighbouring field.
     */
    public UpdateComplaintDataCollection(String ticketID, String customerNo, String date, String name, String address, String city, String KC, String ETECs, String contatePerson, String contactNo, String category, String subCategory, String problem, String make, String model, String status, String project, String customerPriority, String platinum, String customerCategory, String groupCustomerCategory, String serialNo, String quentity, String fromTime, String toTime, String vendorComplaintNo, String updateStatus, String specialComment, String vendor, String aClass, String section, String updated_x0020_Date, String SpareItems, String SpareAttachment, String lastActionTaken) {
        TicketID = ticketID;
        CustomerNo = customerNo;
        Date = date;
        Name = name;
        Address = address;
        City = city;
        // The explicit this is required because the parameter has the same name as the field;
        // without it the parameter would be assigned to itself.
        this.KC = KC;
        this.ETECs = ETECs;
        ContatePerson = contatePerson;
        ContactNo = contactNo;
        Category = category;
        SubCategory = subCategory;
        Problem = problem;
        Make = make;
        Model = model;
        Status = status;
        Project = project;
        CustomerPriority = customerPriority;
        Platinum = platinum;
        CustomerCategory = customerCategory;
        GroupCustomerCategory = groupCustomerCategory;
        SerialNo = serialNo;
        Quentity = quentity;
        FromTime = fromTime;
        ToTime = toTime;
        VendorComplaintNo = vendorComplaintNo;
        UpdateStatus = updateStatus;
        SpecialComment = specialComment;
        Vendor = vendor;
        // The parameter named aClass is the only one stored under a different field name, ClassVr.
        ClassVr = aClass;
        Section = section;
        Updated_x0020_Date = updated_x0020_Date;
        // Here the parameter names match the field names, so this is again needed for the values
        // to reach the fields.
        this.SpareItems = SpareItems;
        this.SpareAttachment = SpareAttachment;
        this.lastActionTaken = lastActionTaken;
    }

    /**
     * The constructor is the only place lastActionTaken is set, because the class has a getter for
     * it but no setter.
     */
    public String getLastActionTaken() {
        return lastActionTaken;
    }

    /**
     * Both setClassVr and setClass write the same ClassVr field, so the last of the two calls
     * wins.
     */
    public void setClassVr(String classVr) {
        ClassVr = classVr;
    }

    public String getClassVr() {
        return ClassVr;
    }

    /**
     * This is a second way to write ClassVr, under a different name.
     */
    public void setClass(String aClass) {
        ClassVr = aClass;
    }

    public String getVendor() {
        return Vendor;
    }

    public void setVendor(String vendor) {
        Vendor = vendor;
    }

    public String getSpecialComment() {
        return SpecialComment;
    }

    public void setSpecialComment(String specialComment) {
        SpecialComment = specialComment;
    }

    public String getUpdateStatus() {
        return UpdateStatus;
    }

    public void setUpdateStatus(String updateStatus) {
        UpdateStatus = updateStatus;
    }

    public String getVendorComplaintNo() {
        return VendorComplaintNo;
    }

    public void setVendorComplaintNo(String vendorComplaintNo) {
        VendorComplaintNo = vendorComplaintNo;
    }

    public String getToTime() {
        return ToTime;
    }

    public void setToTime(String toTime) {
        ToTime = toTime;
    }

    public String getFromTime() {
        return FromTime;
    }

    public void setFromTime(String fromTime) {
        FromTime = fromTime;
    }

    /**
     * Returns the quantity as text; callers that need a number must parse it themselves and handle
     * text that is not numeric.
     */
    public String getQuentity() {
        return Quentity;
    }

    public void setQuentity(String quentity) {
        Quentity = quentity;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public String getGroupCustomerCategory() {
        return GroupCustomerCategory;
    }

    public void setGroupCustomerCategory(String groupCustomerCategory) {
        GroupCustomerCategory = groupCustomerCategory;
    }

    public String getCustomerCategory() {
        return CustomerCategory;
    }

    public void setCustomerCategory(String customerCategory) {
        CustomerCategory = customerCategory;
    }

    public String getPlatinum() {
        return Platinum;
    }

    public void setPlatinum(String platinum) {
        Platinum = platinum;
    }

    public String getCustomerPriority() {
        return CustomerPriority;
    }

    public void setCustomerPriority(String customerPriority) {
        CustomerPriority = customerPriority;
    }

    public String getProject() {
        return Project;
    }

    public void setProject(String project) {
        Project = project;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getMake() {
        return Make;
    }

    public void setMake(String make) {
        Make = make;
    }

    public String getProblem() {
        return Problem;
    }

    public void setProblem(String problem) {
        Problem = problem;
    }

    public String getSubCategory() {
        return SubCategory;
    }

    public void setSubCategory(String subCategory) {
        SubCategory = subCategory;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getContactNo() {
        return ContactNo;
    }

    public void setContactNo(String contactNo) {
        ContactNo = contactNo;
    }

    public String getContatePerson() {
        return ContatePerson;
    }

    public void setContatePerson(String contatePerson) {
        ContatePerson = contatePerson;
    }

    public String getETECs() {
        return ETECs;
    }

    public void setETECs(String ETECs) {
        this.ETECs = ETECs;
    }

    public String getKC() {
        return KC;
    }

    public void setKC(String KC) {
        this.KC = KC;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * ListScreenAdapter splits this value at "T", so a non-null date without a "T" separator makes
     * its row rendering throw an ArrayIndexOutOfBoundsException.
     */
    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getCustomerNo() {
        return CustomerNo;
    }

    public void setCustomerNo(String customerNo) {
        CustomerNo = customerNo;
    }

    public String getTicketID() {
        return TicketID;
    }

    public void setTicketID(String ticketID) {
        TicketID = ticketID;
    }


    public String getSection() {
        return Section;
    }

    public void setSection(String section) {
        Section = section;
    }

    /**
     * ListScreenAdapter reads only the leading yyyy-MM-dd part of this value and shows an empty
     * string when that part does not parse.
     */
    public String getUpdated_x0020_Date() {
        return Updated_x0020_Date;
    }

    public void setUpdated_x0020_Date(String updated_x0020_Date) {
        Updated_x0020_Date = updated_x0020_Date;
    }

    public String getSpareItems() {
        return SpareItems;
    }

    public void setSpareItems(String spareItems) {
        SpareItems = spareItems;
    }

    public String getSpareAttachment() {
        return SpareAttachment;
    }

    public void setSpareAttachment(String spareAttachment) {
        SpareAttachment = spareAttachment;
    }
}
