/*
 * Drives the group code maintenance screen through one full cycle as a Manila administrator: list,
 * add, edit and remove a code. After each step it checks both the rows shown and the groupcodes
 * table. save fills in and submits whichever form is open, and store reads the stored row back by
 * department and code.
 */
package zenrania.fastgroup.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.Backend;
import zenrania.fastgroup.biz.Maintenance.GroupCode.GroupCodeFragment;

/** J4: group codes, from the side menu's "Group Code". */
@RunWith(RobolectricTestRunner.class)
public class GroupCodeTest {

    @Rule
    public AppRun run = new AppRun();
    MainActivity main;

    @Before
    public void start() throws Exception {
        main = run.signInAdmin("Manila Branch");
        AppRun.open(main, "Group Code");
    }

    @Test
    public void listCreateUpdateAndRemoveAGroupCode() {
        // The list starts with exactly these two MNL codes, so a newly added code is expected at
        // index 2.
        assertEquals(Arrays.asList("SAFE MNL Safety Inspection Edit Remove", "SANI MNL Sanitation Edit Remove"), AppRun.rows(AppRun.maintenanceList(main)));

        main.findViewById(R.id.buttonAddGroupCode).performClick();
        save("FOOD", "Food Handling", true);
        assertTrue(AppRun.screen(main) instanceof GroupCodeFragment);
        assertEquals("FOOD MNL Food Handling Edit Remove", AppRun.rows(AppRun.maintenanceList(main)).get(2));
        // A checked Active box is stored as isactive 1; the edit below unchecks it and expects 0.
        assertEquals("Maria Reyes 1", Backend.str(store("FOOD"), "created_by") + " " + store("FOOD").get("isactive"));

        AppRun.press(AppRun.maintenanceList(main), "FOOD", R.id.textViewEdit);
        assertEquals("FOOD", AppRun.field(main, R.id.editTextGroupCode));
        assertTrue(((CheckBox) main.findViewById(R.id.checkBoxIsActive)).isChecked());
        // Saving under the same code changes the description, the modify_by field and isactive on
        // the row that store finds.
        save("FOOD", "Food Safety", false);
        assertEquals("Food Safety Maria Reyes 0", Backend.str(store("FOOD"), "description") + " "
                + Backend.str(store("FOOD"), "modify_by") + " " + store("FOOD").get("isactive"));
        // The menu entry is opened again so that the list is rebuilt before the edited row is
        // checked.
        AppRun.open(main, "Group Code");
        assertEquals("FOOD MNL Food Safety Edit Remove", AppRun.rows(AppRun.maintenanceList(main)).get(2));

        AppRun.row(AppRun.maintenanceList(main), "FOOD").findViewById(R.id.textViewRemove).performClick();
        AppRun.agree();
        assertEquals(Arrays.asList("SAFE MNL Safety Inspection Edit Remove", "SANI MNL Sanitation Edit Remove"), AppRun.rows(AppRun.maintenanceList(main)));
        // Agreeing to the dialog removes the row from the table as well as from the list, so store
        // returns null.
        assertEquals(null, store("FOOD"));
    }

    /**
     * Sets the Active box and both text fields, then presses save. The same helper serves add and
     * edit, so the right form must already be open.
     */
    private void save(String code, String desc, boolean active) {
        AppRun.idle();
        ((CheckBox) main.findViewById(R.id.checkBoxIsActive)).setChecked(active);
        AppRun.type(main, R.id.editTextGroupCode, code);
        AppRun.type(main, R.id.editTextDesc, desc);
        main.findViewById(R.id.buttonGroupCode).performClick();
        AppRun.idle();
    }

    private com.google.gson.JsonObject store(String code) {
        // Matches on department MNL as well as on code, so an equal code from another site is
        // never returned; returns null when nothing matches.
        return run.backend.row("groupcodes", g -> "MNL".equals(Backend.str(g, "department")) && code.equals(Backend.str(g, "groupcode")));
    }
}
