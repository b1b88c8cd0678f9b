package zenrania.fastgroup.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.Backend;
import zenrania.fastgroup.biz.Maintenance.Checklist.Checklist2ndPage;
import zenrania.fastgroup.biz.Maintenance.Checklist.Checklist_listFragment;

/** J5: checklists, from the side menu's "Checklist": group-code cards, then a group's checklists. */
@RunWith(RobolectricTestRunner.class)
public class ChecklistTest {

    AppRun run;
    MainActivity main;

    @Before
    public void start() throws Exception {
        run = new AppRun();
        main = run.signInUser();
        AppRun.open(main, "Checklist");
    }

    @After
    public void stop() {
        run.backend.stop();
    }

    @Test
    public void cardsThenCreateEditAndRemoveAChecklist() {
        assertEquals(Arrays.asList("Safety Inspection", "Sanitation"), AppRun.rows(list()));
        AppRun.clickItem(list(), "Sanitation");
        assertEquals(Arrays.asList("SANI Restroom Cleanliness  Edit Remove", "SANI Parking Area Check  Edit Remove"), AppRun.rows(list()));

        main.findViewById(R.id.buttonAddGroupCode).performClick();
        AppRun.idle();
        assertEquals("Sanitation", text(R.id.editTextGroupCode));
        fill("Pantry Check", 2, "3", true);
        main.findViewById(R.id.cardViewChecklist).performClick();
        AppRun.idle();
        assertTrue(AppRun.screen(main) instanceof Checklist_listFragment);
        assertEquals("SANI Pantry Check  Edit Remove", AppRun.rows(list()).get(2));
        JsonObject made = store("Pantry Check");
        assertEquals("2 MNL Weekly 3 A Juan Dela Cruz", made.get("groupId") + " " + Backend.str(made, "department") + " "
                + Backend.str(made, "frequencyscope") + " " + made.get("frequency") + " " + Backend.str(made, "status") + " "
                + Backend.str(made, "created_by"));

        row("Pantry Check").findViewById(R.id.textViewEdit).performClick();
        AppRun.idle();
        assertEquals("Pantry Check Weekly 3", text(R.id.editTextDesc) + " " + text(R.id.editTextFscope) + " " + text(R.id.editTextFUntilization));
        assertTrue(((CheckBox) main.findViewById(R.id.checkBoxIsActive)).isChecked());
        fill("Pantry Cleanliness", 3, "1", false);
        main.findViewById(R.id.cardViewChecklist).performClick();
        AppRun.idle();
        assertEquals("SANI Pantry Cleanliness  Edit Remove", AppRun.rows(list()).get(2));
        JsonObject edited = store("Pantry Cleanliness");
        assertEquals("Monthly 1 I Juan Dela Cruz", Backend.str(edited, "frequencyscope") + " " + edited.get("frequency") + " "
                + Backend.str(edited, "status") + " " + Backend.str(edited, "mody_by"));

        row("Pantry Cleanliness").findViewById(R.id.textViewRemove).performClick();
        ((AlertDialog) AppRun.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertEquals(2, AppRun.rows(list()).size());
        assertEquals(null, store("Pantry Cleanliness"));
    }

    @Test
    public void aChecklistWithoutADescriptionIsNotSaved() {
        AppRun.clickItem(list(), "Sanitation");
        main.findViewById(R.id.buttonAddGroupCode).performClick();
        AppRun.idle();
        fill("", 1, "1", true);
        main.findViewById(R.id.cardViewChecklist).performClick();
        AppRun.idle();
        assertTrue(AppRun.screen(main) instanceof Checklist2ndPage);
        assertEquals(5, run.backend.table("checklists").size());
    }

    private void fill(String desc, int scope, String utilization, boolean active) {
        ((EditText) main.findViewById(R.id.editTextDesc)).setText(desc);
        ((Spinner) main.findViewById(R.id.spinnerFscope)).setSelection(scope);
        ((EditText) main.findViewById(R.id.editTextFUntilization)).setText(utilization);
        ((CheckBox) main.findViewById(R.id.checkBoxIsActive)).setChecked(active);
        AppRun.idle();
    }

    private String text(int id) {
        return ((EditText) main.findViewById(id)).getText().toString();
    }

    private ListView list() {
        return main.findViewById(R.id.listViewGroupCodeList);
    }

    private View row(String text) {
        ListView list = list();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (AppRun.texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    private JsonObject store(String desc) {
        return run.backend.row("checklists", c -> desc.equals(Backend.str(c, "checklistdescription")));
    }
}
