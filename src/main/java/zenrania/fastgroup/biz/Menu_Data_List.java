package zenrania.fastgroup.biz;

import android.content.Context;

import androidx.room.Room;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class Menu_Data_List {

    public static LinkedHashMap<String,List<String>> getData(Context context){

        LinkedHashMap<String, List<String>> ExpandAbleListDetail = new LinkedHashMap<String, List<String>>();

        List<String> header = new ArrayList<String>();

        roomdb db = Room.databaseBuilder(context, roomdb.class, "UserDetails").allowMainThreadQueries().build();
        roomdb dbMenu = Room.databaseBuilder(context, roomdb.class, "Menu").allowMainThreadQueries().build();

        String checkrole = db.myUserDetails().getall().get(0).getUserrole();

        if(checkrole.equals("USER")){

            header.add("Dashboard");

            List<String> hc = new ArrayList<String>();

            ExpandAbleListDetail.put(header.get(0), hc);

            if (dbMenu.myMenuData().getall().size() != 0) {
                if (dbMenu.myMenuData().CountName("Maintenance") == 1 && dbMenu.myMenuData().CountName("Transaction") == 1 && dbMenu.myMenuData().CountName("Reports") == 1 ) {

                    header.add("Maintenance");
                    header.add("Transaction");
                    header.add("Reports");

                    ExpandAbleListDetail.put(header.get(1), HeaderMaintenance(dbMenu));
                    ExpandAbleListDetail.put(header.get(2), HeaderTransaction(dbMenu));
                    ExpandAbleListDetail.put(header.get(3), HeaderReports(dbMenu));

                }else  if (dbMenu.myMenuData().CountName("Maintenance") == 1 && dbMenu.myMenuData().CountName("Transaction") == 1){

                    header.add("Maintenance");
                    header.add("Transaction");

                    ExpandAbleListDetail.put(header.get(1), HeaderMaintenance(dbMenu));
                    ExpandAbleListDetail.put(header.get(2), HeaderTransaction(dbMenu));

                }else if (dbMenu.myMenuData().CountName("Reports") == 1 && dbMenu.myMenuData().CountName("Transaction") == 1){

                    header.add("Transaction");
                    header.add("Reports");

                    ExpandAbleListDetail.put(header.get(1), HeaderTransaction(dbMenu));
                    ExpandAbleListDetail.put(header.get(2), HeaderReports(dbMenu));
                }else if (dbMenu.myMenuData().CountName("Maintenance") == 1 && dbMenu.myMenuData().CountName("Reports") == 1){

                    header.add("Maintenance");
                    header.add("Reports");

                    ExpandAbleListDetail.put(header.get(1), HeaderMaintenance(dbMenu));
                    ExpandAbleListDetail.put(header.get(2), HeaderReports(dbMenu));
                }else if (dbMenu.myMenuData().CountName("Maintenance") == 1){

                    header.add("Maintenance");

                    ExpandAbleListDetail.put(header.get(1), HeaderMaintenance(dbMenu));

                }else if (dbMenu.myMenuData().CountName("Transaction") == 1){

                    header.add("Transaction");

                    ExpandAbleListDetail.put(header.get(1), HeaderTransaction(dbMenu));

                }else if (dbMenu.myMenuData().CountName("Reports") == 1){

                    header.add("Reports");

                    ExpandAbleListDetail.put(header.get(1), HeaderReports(dbMenu));

                }

            }

        }else {

            header.add("Dashboard");

            header.add("Maintenance");

            header.add("Transaction");

            header.add("Reports");

            // Adding child data
            List<String> category = new ArrayList<String>();

            List<String> itemlist = new ArrayList<String>();
            itemlist.add("Checklist Creation");
            itemlist.add("Group Code (A)");
            itemlist.add("Group Code");
            itemlist.add("Checklist (A)");
            itemlist.add("Checklist");
            itemlist.add("Category (A)");
            itemlist.add("Category");
            itemlist.add("Indicator (A)");
            itemlist.add("Indicator");

            List<String> analyticReport = new ArrayList<String>();
            analyticReport.add("iTsek Entry");
            analyticReport.add("iTsek List");
            analyticReport.add("iTsek Validation");
            analyticReport.add("iTsek Offline");

            List<String> payrollReport = new ArrayList<String>();
            payrollReport.add("Utilization");
            payrollReport.add("7 Utos");
            payrollReport.add("Checklist Report");
            payrollReport.add("Graphs");

            ExpandAbleListDetail.put(header.get(0), category);
            ExpandAbleListDetail.put(header.get(1), itemlist);
            ExpandAbleListDetail.put(header.get(2), analyticReport);
            ExpandAbleListDetail.put(header.get(3), payrollReport);

        }

        db.close();
        dbMenu.close();

        return ExpandAbleListDetail;
    }

    public static List<String> HeaderMaintenance (roomdb dbMenu) {
        List<String> headerM = new ArrayList<String>();

        if (dbMenu.myMenuData().CountName("Checklist Creation") == 1) {
            headerM.add("Checklist Creation");
        }
        if (dbMenu.myMenuData().CountName("Group Code (A)") == 1) {
            headerM.add("Group Code (A)");
        }
        if (dbMenu.myMenuData().CountName("Group Code") == 1) {
            headerM.add("Group Code");
        }
        if (dbMenu.myMenuData().CountName("Checklist (A)") == 1) {
            headerM.add("Checklist (A)");
        }
        if (dbMenu.myMenuData().CountName("Checklist") == 1) {
            headerM.add("Checklist");
        }
        if (dbMenu.myMenuData().CountName("Category (A)") == 1) {
            headerM.add("Category (A)");
        }
        if (dbMenu.myMenuData().CountName("Category") == 1) {
            headerM.add("Category");
        }
        if (dbMenu.myMenuData().CountName("Indicator (A)") == 1) {
            headerM.add("Indicator (A)");
        }

        if (dbMenu.myMenuData().CountName("Indicator") == 1) {
            headerM.add("Indicator");
        }

        return headerM;
    }

    public static List<String>HeaderTransaction (roomdb db) {
        List<String> headerT = new ArrayList<String>();

        if (db.myMenuData().CountName("iTsek Entry") == 1) {
            headerT.add("iTsek Entry");
        }
        if (db.myMenuData().CountName("iTsek List") == 1) {
            headerT.add("iTsek List");
        }
        if (db.myMenuData().CountName("iTsek Validation") == 1) {
            headerT.add("iTsek Validation");
        }
        if (db.myMenuData().CountName("iTsek Offline") == 1) {
            headerT.add("iTsek Offline");
        }

        return headerT;
    }

    public static List<String> HeaderReports (roomdb db) {
        List<String> headerR = new ArrayList<String>();

        if (db.myMenuData().CountName("Checklist Report") == 1) {
            headerR.add("Checklist Report");
        }

        return headerR;
    }
}
