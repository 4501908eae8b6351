/*
 * Fills one list row per complaint, reusing recycled row views through a cached holder so each
 * row's TextViews are looked up only once. For each position, getView takes the complaint and
 * copies its ticket, customer, category, status, priority and related strings into the row. It
 * reformats the two date fields with parseDateToddMMyyyy first, and also appends the time of day
 * to the main date.
 */
package main.corporateserve.yashvirsingh.corporateserve;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import main.corporateserve.yashvirsingh.alldata.UpdateComplaintDataCollection;

public class ListScreenAdapter extends ArrayAdapter<UpdateComplaintDataCollection> {
    Context context;
    int resource;
    /**
     * The constructor replaces this initial empty list with the caller's list, so rows are read
     * from that list.
     */
    ArrayList<UpdateComplaintDataCollection> arrayListAll = new ArrayList<>();
    public ListScreenAdapter (Context context, int resource, ArrayList<UpdateComplaintDataCollection> arrayListAll1) {
        // The same list goes to ArrayAdapter, which bases the row count on it; getView then
        // indexes arrayListAll, so both must refer to the same list.
        super(context, resource,arrayListAll1);
        this.context=context;
        this.resource=resource;
        this.arrayListAll=arrayListAll1;
        System.out.println("test1");
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View row= convertView;
        if(row==null) {
            // Casting the context to Activity means this adapter must be built with an Activity;
            // any other Context throws a ClassCastException here.
            LayoutInflater inflater= ((Activity) context).getLayoutInflater();
            // Passing false lets the parent supply the layout parameters without attaching the
            // row, which the list does on its own.
            row= inflater.inflate(resource, parent,false);
            holder = new ViewHolder();

            holder.TicketIDVAR = (TextView) row.findViewById(R.id.TicketID);
            holder.No_VAR = (TextView) row.findViewById(R.id.No_);
            holder.nameVAR = (TextView) row.findViewById(R.id.name);
            holder.CategoryVAR = (TextView) row.findViewById(R.id.Categoryinfo);
            holder.SubCategoryVAR = (TextView) row.findViewById(R.id.SubCategory);
            holder.DateVAR = (TextView) row.findViewById(R.id.Date);
            holder.StatusVar = (TextView) row.findViewById(R.id.Status);
            holder.CustomerPriorityVAr = (TextView) row.findViewById(R.id.CustomerPriority);
            holder.PlatinumVAr = (TextView) row.findViewById(R.id.Platinum);
            holder.CustomerCategoryVar = (TextView) row.findViewById(R.id.CustomerCategory);
            holder.GroupCustomerCategory = (TextView) row.findViewById(R.id.GroupCustomerCategory);
            holder.update = (TextView) row.findViewById(R.id.upd);


            // Storing the holder on the row lets a recycled row skip every findViewById call in
            // the else branch.
            row.setTag(holder);
        }else {
            holder = (ViewHolder) row.getTag();
        }


        UpdateComplaintDataCollection complaint = arrayListAll.get(position);

        holder.TicketIDVAR.setText(complaint.getTicketID());
        holder.No_VAR.setText(complaint.getCustomerNo());
        holder.nameVAR.setText(complaint.getName());
        holder.CategoryVAR.setText(complaint.getCategory());
        holder.SubCategoryVAR.setText(complaint.getSubCategory());
        // Show the formatted date followed by the time part of the timestamp, without its offset
        if(complaint.getDate()!=null){
            // For a value shaped like yyyy-MM-ddTHH:mm:ss+hh:mm, the date part becomes
            // dd-MMM-yyyy, and splitting at "T" and then at "+" keeps HH:mm:ss. An offset written
            // with "-" or "Z" is not removed.
            holder.DateVAR.setText(parseDateToddMMyyyy(complaint.getDate())+" "+complaint.getDate().split("T")[1].split("\\+")[0]);
        }
        else {
            holder.DateVAR.setText("");
        }
        System.out.println("DATE "+complaint.getDate());
        holder.StatusVar.setText(complaint.getStatus());
        holder.CustomerPriorityVAr.setText(complaint.getCustomerPriority());
        holder.PlatinumVAr.setText(complaint.getPlatinum());
        holder.CustomerCategoryVar.setText(complaint.getCustomerCategory());
        // The updated date shows only the reformatted day, without a time.
        if(complaint.getUpdated_x0020_Date()!=null){
            holder.update.setText(parseDateToddMMyyyy(complaint.getUpdated_x0020_Date()));
        }
        else {
            holder.update.setText("");
        }
        holder.GroupCustomerCategory.setText(complaint.getGroupCustomerCategory());

        return row;
    }

    /**
     * Parsing reads the leading yyyy-MM-dd and ignores any trailing text, so a full timestamp
     * still parses. A null or unparseable value gives an empty string. The month abbreviation
     * follows the device's default locale. Both formatters are built on every call, so no
     * formatter instance is shared.
     */
    public String parseDateToddMMyyyy(String time) {
        System.out.println("DAte Problem   @@@@@@@@@@ "+time);
        String str = "";
        if(time!=null) {
            String inputPattern = "yyyy-MM-dd";
            String outputPattern = "dd-MMM-yyyy";
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
            try {
                Date date = inputFormat.parse(time);
                str = outputFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return str;
    }
    /**
     * Caches a row's twelve TextViews so recycled rows can skip the lookups.
     */
    static class ViewHolder {
        TextView TicketIDVAR,No_VAR,nameVAR,CategoryVAR,SubCategoryVAR,DateVAR,StatusVar,
                CustomerPriorityVAr,PlatinumVAr,CustomerCategoryVar,GroupCustomerCategory,update;
    }
}
