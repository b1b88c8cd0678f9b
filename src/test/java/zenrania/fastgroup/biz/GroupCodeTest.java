package zenrania.fastgroup.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.Backend;
import zenrania.fastgroup.biz.Maintenance.GroupCode.GroupCode2ndPage;
import zenrania.fastgroup.biz.Maintenance.GroupCode.GroupCodeFragment;

/** J4: group codes, from the side menu's "Group Code". */
@RunWith(RobolectricTestRunner.class)
public class GroupCodeTest {

    AppRun run;
    MainActivity main;

    @Before
    public void start() throws Exception {
        run = new AppRun();
        main = run.signInAdmin();
        AppRun.open(main, "Group Code");
    }

    @After
    public void stop() {
        run.backend.stop();
    }

    @Test
    public void listCreateUpdateAndRemoveAGroupCode() {
        assertEquals(Arrays.asList("SAFE MNL Safety Inspection Edit Remove", "SANI MNL Sanitation Edit Remove"), AppRun.rows(list()));

        main.findViewById(R.id.buttonAddGroupCode).performClick();
        save("FOOD", "Food Handling", true);
        assertTrue(AppRun.screen(main) instanceof GroupCodeFragment);
        assertEquals("FOOD MNL Food Handling Edit Remove", AppRun.rows(list()).get(2));
        assertEquals("Maria Reyes 1", Backend.str(store("FOOD"), "created_by") + " " + store("FOOD").get("isactive"));

        row("FOOD").findViewById(R.id.textViewEdit).performClick();
        AppRun.idle();
        assertEquals("FOOD", text(R.id.editTextGroupCode));
        assertTrue(((CheckBox) main.findViewById(R.id.checkBoxIsActive)).isChecked());
        save("FOOD", "Food Safety", false);
        assertEquals("Food Safety Maria Reyes 0", Backend.str(store("FOOD"), "description") + " "
                + Backend.str(store("FOOD"), "modify_by") + " " + store("FOOD").get("isactive"));
        AppRun.open(main, "Group Code");
        assertEquals("FOOD MNL Food Safety Edit Remove", AppRun.rows(list()).get(2));

        row("FOOD").findViewById(R.id.textViewRemove).performClick();
        ((AlertDialog) AppRun.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertEquals(Arrays.asList("SAFE MNL Safety Inspection Edit Remove", "SANI MNL Sanitation Edit Remove"), AppRun.rows(list()));
        assertEquals(null, store("FOOD"));
    }

    @Test
    public void anEmptyFieldOrACodeTakenAtTheSiteIsNotSaved() {
        String[][] tries = {{"", "Food Handling"}, {"FOOD", ""}, {"SANI", "Sanitation Two"}};
        for (String[] t : tries) {
            AppRun.open(main, "Group Code");
            main.findViewById(R.id.buttonAddGroupCode).performClick();
            save(t[0], t[1], true);
            assertTrue(AppRun.screen(main) instanceof GroupCode2ndPage);
        }
        assertEquals(3, run.backend.table("groupcodes").size());
    }

    private void save(String code, String desc, boolean active) {
        AppRun.idle();
        ((CheckBox) main.findViewById(R.id.checkBoxIsActive)).setChecked(active);
        ((EditText) main.findViewById(R.id.editTextGroupCode)).setText(code);
        ((EditText) main.findViewById(R.id.editTextDesc)).setText(desc);
        main.findViewById(R.id.buttonGroupCode).performClick();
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

    private com.google.gson.JsonObject store(String code) {
        return run.backend.row("groupcodes", g -> "MNL".equals(Backend.str(g, "department")) && code.equals(Backend.str(g, "groupcode")));
    }
}
