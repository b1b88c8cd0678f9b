/*
 * Maps a page name to a newly created fragment and swaps it into a container of the given
 * activity. Most pages go into the main frame, while one offline list page goes into its own
 * frame. Opening the first iTsek entry page also clears two static fields on MainActivity before
 * its fragment is made. The activity passed in must be a FragmentActivity, because both methods
 * cast it to reach the support fragment manager.
 */
package zenrania.fastgroup.biz.global;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import zenrania.fastgroup.biz.Dashboard.DashboardFragment;
import zenrania.fastgroup.biz.MainActivity;
import zenrania.fastgroup.biz.Maintenance.Category.Category2ndPage;
import zenrania.fastgroup.biz.Maintenance.Category.CategoryFragment;
import zenrania.fastgroup.biz.Maintenance.Category.Category_listFragment;
import zenrania.fastgroup.biz.Maintenance.Checklist.Checklist2ndPage;
import zenrania.fastgroup.biz.Maintenance.Checklist.ChecklistFragment;
import zenrania.fastgroup.biz.Maintenance.Checklist.Checklist_listFragment;
import zenrania.fastgroup.biz.Maintenance.Checklist_Creation.Branch_Fragment;
import zenrania.fastgroup.biz.Maintenance.Checklist_Creation.ChecklistWithErrors_Fragment;
import zenrania.fastgroup.biz.Maintenance.Checklist_Creation.Checklist_CreationFragment;
import zenrania.fastgroup.biz.Maintenance.GroupCode.GroupCode2ndPage;
import zenrania.fastgroup.biz.Maintenance.GroupCode.GroupCodeFragment;
import zenrania.fastgroup.biz.Maintenance.Indicator.Indicator2ndPage;
import zenrania.fastgroup.biz.Maintenance.Indicator.IndicatorFragment;
import zenrania.fastgroup.biz.Maintenance.Indicator.Indicator_listFragment;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.Report.ChecklistReport.ChecklistReportFragment;
import zenrania.fastgroup.biz.Report.ChecklistReport.ChecklistReportIDFragment;
import zenrania.fastgroup.biz.iTsekEntry.iTsekEntryFragment;
import zenrania.fastgroup.biz.iTsekEntry2.iTsekEntry2Fragment;
import zenrania.fastgroup.biz.iTsekEntry3.iTsekEntry3Fragment;
import zenrania.fastgroup.biz.iTsekList.iTsekListFragment;
import zenrania.fastgroup.biz.iTsekOfflineList.iTsekOfflineFragment;
import zenrania.fastgroup.biz.iTsekOfflineList.iTsekOfflineListFragment;
import zenrania.fastgroup.biz.iTsekValidation.iTsekValidationFragment;

public class ChangeFragment {

    /**
     * Builds a fresh fragment on every call, so no state carries over from an earlier instance of
     * the same page. The replace removes whatever fragment held the container, and no back stack
     * entry is added, so Back does not return to the previous page.
     */
    public static void changeFrag(Activity activity, String page) {
        Fragment fragment = null;
        // Default target; only the offline list case changes it.
        int container = R.id.frameLayoutMain;
        // A switch on a String compares with equals, so names must match exactly, including case
        // and spacing. A null page throws NullPointerException here.
        switch (page) {
            case "Dashboard":
                fragment = new DashboardFragment();
                break;
            case "Checklist Creation":
                fragment = new Checklist_CreationFragment();
                break;
            case "Checklist Creation Branch":
                fragment = new Branch_Fragment();
                break;
            case "Checklist with Errors":
                fragment = new ChecklistWithErrors_Fragment();
                break;
            case "Group Code":
            // Names with and without "(A)" open the same fragment: "Group Code (A)" gives
            // GroupCodeFragment just as "Group Code" does. The same holds for Checklist, Category
            // and Indicator.
            case "Group Code (A)":
                fragment = new GroupCodeFragment();
                break;
            case "Group Code 2nd":
                fragment = new GroupCode2ndPage();
                break;
            case "Checklist":
            case "Checklist (A)":
                fragment = new ChecklistFragment();
                break;
            case "Checklist list":
                fragment = new Checklist_listFragment();
                break;
            case "Checklist 2nd":
                fragment = new Checklist2ndPage();
                break;
            case "Category":
            case "Category (A)":
                fragment = new CategoryFragment();
                break;
            case "Category list":
                fragment = new Category_listFragment();
                break;
            case "Category 2nd":
                fragment = new Category2ndPage();
                break;
            case "Indicator":
            case "Indicator (A)":
                fragment = new IndicatorFragment();
                break;
            case "Indicator list":
                fragment = new Indicator_listFragment();
                break;
            case "Indicator 2nd":
                fragment = new Indicator2ndPage();
                break;
            case "iTsek Entry":
                // Clears the shared static fields first, so the new entry fragment does not see
                // values left by an earlier entry. The Entry2 and Entry3 cases leave these fields
                // as they are.
                MainActivity.immaster = 0;
                MainActivity.forItsekEntry = "";
                fragment = new iTsekEntryFragment();
                break;
            case "iTsek Entry2":
                fragment = new iTsekEntry2Fragment();
                break;
            case "iTsek Entry3":
                fragment = new iTsekEntry3Fragment();
                break;
            case "iTsek List":
                fragment = new iTsekListFragment();
                break;
            case "iTsek Validation":
                fragment = new iTsekValidationFragment();
                break;
            case "iTsek Offline":
                fragment = new iTsekOfflineFragment();
                break;
            case "iTsek Offline List 1":
                fragment = new iTsekOfflineListFragment();
                // This page goes into the offline frame, so that frame must exist in the current
                // activity's layout, or the transaction fails once it runs.
                container = R.id.frameLayoutoffline;
                break;
            case "Checklist Report":
                fragment = new ChecklistReportFragment();
                break;
            case "Checklist Report ID":
                fragment = new ChecklistReportIDFragment();
                break;
        }
        // An unmatched name leaves fragment null, so nothing happens and no error is raised. For
        // example, "Dashboard " with a trailing space changes nothing. The commit is scheduled
        // rather than run at once, and it throws IllegalStateException if the activity has already
        // saved its state.
        if (fragment != null) {
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(container, fragment)
                    .commit();
        }
    }

    /**
     * Opens a new iTsek entry fragment in the main frame but keeps MainActivity.immaster and
     * forItsekEntry. The "iTsek Entry" case of changeFrag clears both, so earlier values stay in
     * effect only on this path.
     */
    public static void checkingItsekEntry(Activity activity) {
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayoutMain, new iTsekEntryFragment())
                .commit();
    }
}
