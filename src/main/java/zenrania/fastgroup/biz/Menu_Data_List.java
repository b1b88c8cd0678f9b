/*
 * Builds the side-menu contents as an ordered map from each header title to its submenu titles.
 * Any role other than USER gets a fixed full menu. A USER gets Dashboard plus only the headers and
 * entries whose names appear exactly once in the Menu table, found through the three Header*
 * helpers. Both Room databases are opened, queried synchronously and closed before the map is
 * returned, and the map's insertion order is the display order.
 */
package zenrania.fastgroup.biz;

import android.content.Context;

import androidx.room.Room;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class Menu_Data_List {

    /**
     * Returns a LinkedHashMap so keys come back in the order they were put, Dashboard first. The
     * local header list only tracks names while building; callers see headers solely through the
     * map's keys.
     */
    public static LinkedHashMap<String,List<String>> getData(Context context){

        LinkedHashMap<String, List<String>> ExpandAbleListDetail = new LinkedHashMap<String, List<String>>();

        List<String> header = new ArrayList<String>();

        // Same roomdb class opened on two different database files; allowMainThreadQueries lets
        // every query below run on the caller's thread, including the UI thread.
        roomdb db = Room.databaseBuilder(context, roomdb.class, "UserDetails").allowMainThreadQueries().build();
        roomdb dbMenu = Room.databaseBuilder(context, roomdb.class, "Menu").allowMainThreadQueries().build();

        // The role comes from the first row getall returns, so at least one stored user-details
        // row is expected here.
        String checkrole = db.myUserDetails().getall().get(0).getUserrole();

        // Exact, case-sensitive comparison: any other role string, including "user", takes the
        // full-menu branch below.
        if(checkrole.equals("USER")){

            header.add("Dashboard");

            List<String> hc = new ArrayList<String>();

            // Dashboard is always first and carries an empty child list, so it shows as a header
            // with nothing to expand.
            ExpandAbleListDetail.put(header.get(0), hc);

            // With an empty Menu table the USER ends up with Dashboard only.
            if (dbMenu.myMenuData().getall().size() != 0) {
                // Branches go from most to fewest headers and the first match wins. A header
                // counts only when exactly one row has that name, so a duplicated name (count 2)
                // is treated like a missing one. Example: one "Transaction" row and one "Reports"
                // row but no "Maintenance" fails the first two tests and lands in the
                // Reports-and-Transaction branch, giving Dashboard, Transaction, Reports.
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
            List<String> dashboard = new ArrayList<String>();

            List<String> maintenance = new ArrayList<String>();
            maintenance.add("Checklist Creation");
            maintenance.add("Group Code (A)");
            maintenance.add("Group Code");
            maintenance.add("Checklist (A)");
            maintenance.add("Checklist");
            maintenance.add("Category (A)");
            maintenance.add("Category");
            maintenance.add("Indicator (A)");
            maintenance.add("Indicator");

            List<String> transaction = new ArrayList<String>();
            transaction.add("iTsek Entry");
            transaction.add("iTsek List");
            transaction.add("iTsek Validation");
            transaction.add("iTsek Offline");

            List<String> reports = new ArrayList<String>();
            reports.add("Utilization");
            reports.add("7 Utos");
            reports.add("Checklist Report");
            reports.add("Graphs");

            // Put in header order so the LinkedHashMap yields Dashboard, Maintenance, Transaction,
            // Reports.
            ExpandAbleListDetail.put(header.get(0), dashboard);
            ExpandAbleListDetail.put(header.get(1), maintenance);
            ExpandAbleListDetail.put(header.get(2), transaction);
            ExpandAbleListDetail.put(header.get(3), reports);

        }

        // Closed after the last query; the returned map holds plain ArrayLists that no longer need
        // either database.
        db.close();
        dbMenu.close();

        return ExpandAbleListDetail;
    }

    /**
     * Collects Maintenance entries in a fixed order, keeping each name whose row count in Menu is
     * exactly 1. It runs one CountName query per candidate, nine in all, and returns an empty list
     * if none match.
     */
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

    /**
     * Same exactly-one rule for the four transaction entries, in the fixed order Entry, List,
     * Validation, Offline.
     */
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

    /**
     * Checks a single name, so a USER's Reports group holds at most "Checklist Report".
     */
    public static List<String> HeaderReports (roomdb db) {
        List<String> headerR = new ArrayList<String>();

        if (db.myMenuData().CountName("Checklist Report") == 1) {
            headerR.add("Checklist Report");
        }

        return headerR;
    }
}
