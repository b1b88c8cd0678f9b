/*
 * Covers checklist maintenance as a regular user: the group-code cards, a group's checklist list,
 * and the form that creates and edits a checklist. The setup step signs in and opens the screen,
 * so each test starts on the cards. fill sets the form's fields and store finds a backend row by
 * description, which checks what each save wrote. The other tests check a site with no group
 * codes, and that the checklist list, rebuilt from saved state without its static group code,
 * gives way to the dashboard.
 */
package zenrania.fastgroup.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import androidx.test.platform.app.InstrumentationRegistry;

import backend.Backend;
import zenrania.fastgroup.biz.Dashboard.DashboardFragment;
import zenrania.fastgroup.biz.Maintenance.Checklist.ChecklistFragment;
import zenrania.fastgroup.biz.Maintenance.Checklist.Checklist_listFragment;

/** J5: checklists, from the side menu's "Checklist": group-code cards, then a group's checklists. */
@RunWith(RobolectricTestRunner.class)
public class ChecklistTest {

    @Rule
    public AppRun run = new AppRun();
    /**
     * Tests that sign in again reassign this field, and fill reads it, so the form helper acts on
     * the current activity.
     */
    MainActivity main;

    /**
     * Runs before each test and leaves main on the Checklist cards as a plain user.
     */
    @Before
    public void start() throws Exception {
        main = run.signInUser("Manila Branch");
        AppRun.open(main, "Checklist");
    }

    @Test
    public void cardsThenCreateEditAndRemoveAChecklist() {
        assertEquals(Arrays.asList("Safety Inspection", "Sanitation"), AppRun.rows(AppRun.maintenanceList(main)));
        AppRun.clickItem(AppRun.maintenanceList(main), "Sanitation");
        assertEquals(Arrays.asList("SANI Restroom Cleanliness Edit Remove", "SANI Parking Area Check Edit Remove"), AppRun.rows(AppRun.maintenanceList(main)));

        main.findViewById(R.id.buttonAddGroupCode).performClick();
        AppRun.idle();
        // Adding from inside a group prefills the group field with that group's name.
        assertEquals("Sanitation", AppRun.field(main, R.id.editTextGroupCode));
        // Spinner index 2 is stored as Weekly, with frequency 3 and the active box checked.
        fill("Pantry Check", 2, "3", true);
        main.findViewById(R.id.cardViewChecklist).performClick();
        AppRun.idle();
        assertTrue(AppRun.screen(main) instanceof Checklist_listFragment);
        // The new checklist is appended as the third row, after the two existing Sanitation
        // checklists.
        assertEquals("SANI Pantry Check Edit Remove", AppRun.rows(AppRun.maintenanceList(main)).get(2));
        // The stored row gets group id 2, the branch's department code, the spinner's text,
        // frequency 3, status A for the checked box and the signed-in user as creator.
        JsonObject made = store("Pantry Check");
        assertEquals("2 MNL Weekly 3 A Juan Dela Cruz", made.get("groupId") + " " + Backend.str(made, "department") + " "
                + Backend.str(made, "frequencyscope") + " " + made.get("frequency") + " " + Backend.str(made, "status") + " "
                + Backend.str(made, "created_by"));

        AppRun.press(AppRun.maintenanceList(main), "Pantry Check", R.id.textViewEdit);
        // Edit reloads description, scope text, frequency and the active flag from the stored row.
        assertEquals("Pantry Check Weekly 3", AppRun.field(main, R.id.editTextDesc) + " " + AppRun.field(main, R.id.editTextFscope) + " " + AppRun.field(main, R.id.editTextFUntilization));
        assertTrue(((CheckBox) main.findViewById(R.id.checkBoxIsActive)).isChecked());
        // Index 3 is stored as Monthly, and unchecking active stores status I, with the editor
        // written to mody_by.
        fill("Pantry Cleanliness", 3, "1", false);
        main.findViewById(R.id.cardViewChecklist).performClick();
        AppRun.idle();
        // The renamed checklist keeps its third place in the list.
        assertEquals("SANI Pantry Cleanliness Edit Remove", AppRun.rows(AppRun.maintenanceList(main)).get(2));
        JsonObject edited = store("Pantry Cleanliness");
        assertEquals("Monthly 1 I Juan Dela Cruz", Backend.str(edited, "frequencyscope") + " " + edited.get("frequency") + " "
                + Backend.str(edited, "status") + " " + Backend.str(edited, "mody_by"));

        AppRun.row(AppRun.maintenanceList(main), "Pantry Cleanliness").findViewById(R.id.textViewRemove).performClick();
        AppRun.agree();
        assertEquals(2, AppRun.rows(AppRun.maintenanceList(main)).size());
        // The row is expected to be gone from the table, not just from the list.
        assertEquals(null, store("Pantry Cleanliness"));
    }

    @Test
    public void aSiteWithoutGroupCodesShowsNoCards() {
        // Signs in again as admin of a branch with no group codes, replacing the activity from
        // start.
        main = run.signInAdmin("Davao Branch");
        AppRun.open(main, "Checklist");
        assertEquals(0, AppRun.rows(AppRun.maintenanceList(main)).size());
    }

    @Test
    public void aChecklistListRestoredInANewProcessGivesWayToTheDashboard() {
        AppRun.clickItem(AppRun.maintenanceList(main), "Sanitation");
        Bundle state = new Bundle();
        // Saving the activity's state and building a new MainActivity from it with the same intent
        // imitates a restore after the process died.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        ChecklistFragment.groupCode = null; // a new process starts with the group code unpicked
        main = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(state).get();
        AppRun.idle();
        // Without the static group code the checklist list has no group to show, so the restored
        // activity is expected on the dashboard instead.
        assertTrue(AppRun.screen(main) instanceof DashboardFragment);
    }

    /**
     * Scope is a spinner index rather than text, and idle runs at the end so typed and selected
     * values settle before the caller saves.
     */
    private void fill(String desc, int scope, String utilization, boolean active) {
        AppRun.type(main, R.id.editTextDesc, desc);
        ((Spinner) main.findViewById(R.id.spinnerFscope)).setSelection(scope);
        AppRun.type(main, R.id.editTextFUntilization, utilization);
        ((CheckBox) main.findViewById(R.id.checkBoxIsActive)).setChecked(active);
        AppRun.idle();
    }

    /**
     * Finds the stored checklist by description alone, so the descriptions used here must not
     * match any other row in the table.
     */
    private JsonObject store(String desc) {
        return run.backend.row("checklists", c -> desc.equals(Backend.str(c, "checklistdescription")));
    }
}
