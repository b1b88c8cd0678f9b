package zenrania.fastgroup.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import backend.Backend;
import zenrania.fastgroup.biz.Maintenance.Category.Category2ndPage;
import zenrania.fastgroup.biz.Maintenance.Category.Category_listFragment;

/** J6: categories — checklist cards, a checklist's categories, create, modify, delete. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    AppRun run;

    @Before
    public void start() throws Exception {
        run = new AppRun();
    }

    @After
    public void stop() {
        run.backend.stop();
    }

    @Test
    public void createModifyAndDeleteACategoryOfAChecklist() {
        MainActivity main = run.signInAdmin();
        AppRun.open(main, "Category");
        assertEquals(Arrays.asList("Fire Exit Check", "Electrical Panel Check", "Restroom Cleanliness", "Parking Area Check"),
                AppRun.rows(list(main)));

        // New from the cards page: pick the checklist in the app's dialog, then save.
        main.findViewById(R.id.buttonAddGroupCode).performClick();
        AppRun.idle();
        main.findViewById(R.id.editTextChecklist).performClick();
        AppRun.idle();
        AppRun.clickItem(AppRun.dialog().findViewById(R.id.listViewSite), "Parking Area Check");
        type(main, R.id.editTextCategoryCode, "LIGHT");
        type(main, R.id.editTextCategoryName, "Lighting");
        main.findViewById(R.id.cardViewCategory).performClick();
        AppRun.idle();
        JsonObject saved = run.backend.row("categories", c -> "LIGHT".equals(Backend.str(c, "categorycode")));
        assertEquals(4, saved.get("checklistid").getAsInt());
        assertEquals("MNL", Backend.str(saved, "brancode"));
        assertEquals("Maria Reyes", Backend.str(saved, "createdby"));

        AppRun.clickItem(list(main), "Parking Area Check");
        assertEquals(Arrays.asList("LIGHT Lighting Edit Remove"), AppRun.rows(list(main)));

        // Modify it from the list.
        rowView(main, "LIGHT", R.id.textViewEdit).performClick();
        AppRun.idle();
        assertEquals("Parking Area Check", ((EditText) main.findViewById(R.id.editTextChecklist)).getText().toString());
        type(main, R.id.editTextCategoryName, "Lamps and Lighting");
        main.findViewById(R.id.cardViewCategory).performClick();
        AppRun.idle();
        assertTrue(AppRun.screen(main) instanceof Category_listFragment);
        assertEquals(Arrays.asList("LIGHT Lamps and Lighting Edit Remove"), AppRun.rows(list(main)));
        assertEquals("Lamps and Lighting", Backend.str(run.backend.row("categories", "id", saved.get("id").getAsInt()), "categoryname"));

        // Delete it, agreeing in the app's dialog.
        rowView(main, "LIGHT", R.id.textViewRemove).performClick();
        ((AlertDialog) AppRun.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertTrue(AppRun.screen(main) instanceof Category_listFragment);
        assertEquals(0, AppRun.rows(list(main)).size());
        assertEquals(0, run.backend.rows("categories", c -> "LIGHT".equals(Backend.str(c, "categorycode"))).size());
    }

    @Test
    public void saveWithoutDataAndASiteWithoutChecklistsAreRefused() {
        MainActivity main = run.signInAdmin();
        AppRun.open(main, "Category");
        main.findViewById(R.id.buttonAddGroupCode).performClick();
        AppRun.idle();
        main.findViewById(R.id.cardViewCategory).performClick();
        AppRun.idle();
        assertEquals("Please Complete All the data", AppRun.toast());
        assertEquals(5, run.backend.table("categories").size());
        assertTrue(AppRun.screen(main) instanceof Category2ndPage);

        main = run.signIn("maria@itsek.test", "admin123", "Davao Branch");
        AppRun.open(main, "Category");
        assertEquals(0, AppRun.rows(list(main)).size());
        main.findViewById(R.id.buttonAddGroupCode).performClick();
        AppRun.idle();
        main.findViewById(R.id.editTextChecklist).performClick();
        AppRun.idle();
        assertEquals("No Data of CheckList", AppRun.message());
    }

    private static ListView list(MainActivity main) {
        return main.findViewById(R.id.listViewGroupCodeList);
    }

    private static void type(MainActivity main, int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    /** A view (by id) of the list row that shows the given text. */
    private static android.view.View rowView(MainActivity main, String text, int id) {
        ListView list = list(main);
        List<String> rows = AppRun.rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                return list.getAdapter().getView(i, null, list).findViewById(id);
            }
        }
        throw new AssertionError("no row with " + text + " in " + rows);
    }
}
