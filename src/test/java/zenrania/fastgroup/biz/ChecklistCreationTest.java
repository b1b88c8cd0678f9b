/*
 * Exercises the screen that copies a group code's checklists from the signed-in branch to other
 * branches, then checks the copies in the backend tables. The first test picks a group, filters
 * and selects branches, and uploads. It then verifies that each target site got its own group-code
 * row with copied checklists, indicators and categories. After that it alters one copied indicator
 * and checks that the error list finds that copy and repairs it. The second test covers refusal
 * when every other branch already has the group and when the backend is stopped.
 */
package zenrania.fastgroup.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SearchView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import zenrania.fastgroup.biz.Maintenance.Checklist_Creation.Branch_Fragment;
import zenrania.fastgroup.biz.Maintenance.Checklist_Creation.ChecklistWithErrors_Fragment;
import zenrania.fastgroup.biz.Maintenance.Checklist_Creation.Checklist_CreationFragment;

/** J8: checklist creation. */
@RunWith(RobolectricTestRunner.class)
public class ChecklistCreationTest {

    /**
     * Each test gets its own rule, so the row edits made in one test never reach the other.
     */
    @Rule
    public AppRun run = new AppRun();

    @Test
    public void createsAGroupsChecklistsOnChosenBranchesAndFixesACopyWithErrors() {
        MainActivity main = run.signInAdmin("Manila Branch");
        AppRun.open(main, "Checklist Creation");
        ListView groups = main.findViewById(R.id.listViewGroupCodeList);
        assertEquals(Arrays.asList("Safety Inspection", "Sanitation"), AppRun.rows(groups));

        AppRun.clickItem(groups, "Sanitation");
        // The picked group's id is kept in a static field of the creation fragment rather than
        // passed along, so it is checked there directly: Sanitation is 2.
        assertEquals(2, Checklist_CreationFragment.groupcodeChecklist);
        assertTrue(AppRun.screen(main) instanceof Branch_Fragment);
        ListView branches = main.findViewById(R.id.listViewBranch);
        // Manila, the signed-in branch, is not among the offered targets.
        assertEquals(Arrays.asList("Cebu Branch", "Davao Branch"), AppRun.rows(branches));
        SearchView search = main.findViewById(R.id.searchViewBranch);
        // A lowercase query matches the capitalized name; clearing the query brings both rows back
        // before anything is selected.
        search.setQuery("dav", false);
        AppRun.idle();
        assertEquals(Arrays.asList("Davao Branch"), AppRun.rows(branches));
        search.setQuery("", false);
        AppRun.idle();
        main.findViewById(R.id.buttonUploadBranches).performClick();
        AppRun.idle();
        // Uploading with no branch checked is refused with a toast, and the progress dialog must
        // not be left showing.
        assertEquals("Select a branch before proceeding", AppRun.toast());
        assertFalse(LoginActivity.pd.isShowing());
        main.findViewById(R.id.checkBoxSelectAll).performClick();
        // The list is fetched again after select-all, and a row's own checkbox is read through the
        // adapter to confirm that select-all reached the rows and not just the header box.
        branches = main.findViewById(R.id.listViewBranch);
        assertTrue(((CheckBox) branches.getAdapter().getView(1, null, branches).findViewById(R.id.checkBoxBranch)).isChecked());
        main.findViewById(R.id.buttonUploadBranches).performClick();
        AppRun.idle();

        // Sanitation's group code is SANI with two checklists, so the message reports 2, and the
        // screen returns to the group list.
        assertTrue(AppRun.message(), AppRun.message().startsWith("SANI: 2 checklists created on "));
        assertTrue(AppRun.screen(main) instanceof Checklist_CreationFragment);
        // Each target site needs its own SANI group-code row whose ID links the copied checklists;
        // the first copy points back to source checklist 3 and carries its indicator and one
        // category.
        for (String site : new String[]{"CEB", "DVO"}) {
            JsonObject group = run.backend.row("groupcodes", g -> site.equals(g.get("department").getAsString())
                    && "SANI".equals(g.get("groupcode").getAsString()));
            List<JsonObject> copies = run.backend.rows("checklists", c -> c.get("groupId").equals(group.get("ID")));
            assertEquals(2, copies.size());
            assertEquals(3, copies.get(0).get("copiedFrom").getAsInt());
            int copy = copies.get(0).get("checklistId").getAsInt();
            assertEquals("CLEAN-FLOOR", run.backend.row("indicators", i -> i.get("checklistId").getAsInt() == copy)
                    .get("shortname").getAsString());
            assertEquals(1, run.backend.rows("categories", c -> c.get("checklistid").getAsInt() == copy).size());
        }

        // Cebu's copy of Fire Exit Check holds EXIT-CLEAR in lower case: it lacks the other three
        run.backend.row("indicators", "indicatorId", 7).addProperty("shortname", "exit-clear");
        // Signing in as Cebu and pressing add on this screen opens the list of copies whose
        // indicators no longer match their source, shown as group code and checklist.
        main = run.signInAdmin("Cebu Branch");
        AppRun.open(main, "Checklist Creation");
        main.findViewById(R.id.buttonAddGroupCode).performClick();
        AppRun.idle();
        assertTrue(AppRun.screen(main) instanceof ChecklistWithErrors_Fragment);
        ListView errors = main.findViewById(R.id.listViewGroupCodeList);
        assertEquals(Arrays.asList("SAFE - Fire Exit Check"), AppRun.rows(errors));

        // Picking the faulty copy adds what is missing: the lowercase row stays and three are
        // added, 1 + 3 = 4 rows for checklist 5, and the fixed entry leaves the error list.
        AppRun.clickItem(errors, "Fire Exit Check");
        assertEquals(4, run.backend.rows("indicators", i -> i.get("checklistId").getAsInt() == 5).size());
        assertEquals(0, AppRun.rows(errors).size());
        assertEquals("3 indicator(s) added to 1 site(s)", AppRun.message());
    }

    @Test
    public void aGroupCodeEveryOtherBranchHasOrNoConnectionShowsTheErrorAndStays() {
        // Each insert gets its own deep copy, so setting department never alters the stored
        // Sanitation row or the previous insert; afterwards Cebu and Davao both already hold SANI.
        JsonObject sani = run.backend.row("groupcodes", "ID", 2).deepCopy();
        for (String site : new String[]{"CEB", "DVO"}) {
            JsonObject copy = sani.deepCopy();
            copy.addProperty("department", site);
            run.backend.insert("groupcodes", "ID", copy);
        }
        MainActivity main = run.signInAdmin("Manila Branch");
        AppRun.open(main, "Checklist Creation");
        ListView groups = main.findViewById(R.id.listViewGroupCodeList);

        AppRun.clickItem(groups, "Sanitation");
        assertEquals("No branches available", AppRun.message());
        assertTrue(AppRun.screen(main) instanceof Checklist_CreationFragment);

        // With the backend stopped, picking a group shows the connection message and the screen
        // stays on the group list instead of moving to branches.
        run.backend.stop();
        AppRun.clickItem(groups, "Safety Inspection");
        assertEquals("Internet Connection Problem", AppRun.message());
        assertTrue(AppRun.screen(main) instanceof Checklist_CreationFragment);
    }
}
