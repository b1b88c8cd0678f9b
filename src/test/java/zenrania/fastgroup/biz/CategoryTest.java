/*
 * Drives the category maintenance screens under Robolectric, signing in through the AppRun rule
 * and checking both the visible list rows and the rows held in the rule's backend tables. One test
 * takes a single category through create, edit and delete. It keeps the saved row's id from
 * creation so the later edit can be checked against the same record. The other test checks that an
 * empty form is refused without writing anything, and that a site with no checklists cannot fill
 * the checklist picker.
 */
package zenrania.fastgroup.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.Backend;
import zenrania.fastgroup.biz.Maintenance.Category.Category2ndPage;
import zenrania.fastgroup.biz.Maintenance.Category.Category_listFragment;

/** J6: categories — checklist cards, a checklist's categories, create, modify, delete. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    /**
     * JUnit builds a new rule for each test, so each test starts from the same seeded tables;
     * counts such as five categories rely on that.
     */
    @Rule
    public AppRun run = new AppRun();

    @Test
    public void createModifyAndDeleteACategoryOfAChecklist() {
        MainActivity main = run.signInAdmin("Manila Branch");
        AppRun.open(main, "Category");
        // Before a checklist is picked, the cards page lists the branch's checklists rather than
        // categories; the later steps pick from these four names.
        assertEquals(Arrays.asList("Fire Exit Check", "Electrical Panel Check", "Restroom Cleanliness", "Parking Area Check"),
                AppRun.rows(AppRun.maintenanceList(main)));

        // New from the cards page: pick the checklist in the app's dialog, then save.
        main.findViewById(R.id.buttonAddGroupCode).performClick();
        AppRun.idle();
        main.findViewById(R.id.editTextChecklist).performClick();
        AppRun.idle();
        // The checklist is chosen from a dialog list, not typed; picking Parking Area Check is why
        // the saved row must carry checklistid 4.
        AppRun.clickItem(AppRun.dialog().findViewById(R.id.listViewSite), "Parking Area Check");
        AppRun.type(main, R.id.editTextCategoryCode, "LIGHT");
        AppRun.type(main, R.id.editTextCategoryName, "Lighting");
        main.findViewById(R.id.cardViewCategory).performClick();
        AppRun.idle();
        // The new row is found by its code rather than by id, because the id is assigned on
        // insert; its id is kept for the edit check further down.
        JsonObject saved = run.backend.row("categories", c -> "LIGHT".equals(Backend.str(c, "categorycode")));
        assertEquals(4, saved.get("checklistid").getAsInt());
        // Branch code and creator are not typed into the form, so these checks tie the row to the
        // signed-in admin and the Manila branch.
        assertEquals("MNL", Backend.str(saved, "brancode"));
        assertEquals("Maria Reyes", Backend.str(saved, "createdby"));

        // Opening the checklist's card switches the list to that checklist's categories; each row
        // reads code, name, then the Edit and Remove labels.
        AppRun.clickItem(AppRun.maintenanceList(main), "Parking Area Check");
        assertEquals(Arrays.asList("LIGHT Lighting Edit Remove"), AppRun.rows(AppRun.maintenanceList(main)));

        // Modify it from the list.
        AppRun.press(AppRun.maintenanceList(main), "LIGHT", R.id.textViewEdit);
        // The edit form must come back with the parent checklist already filled from the stored
        // row.
        assertEquals("Parking Area Check", AppRun.field(main, R.id.editTextChecklist));
        AppRun.type(main, R.id.editTextCategoryName, "Lamps and Lighting");
        main.findViewById(R.id.cardViewCategory).performClick();
        AppRun.idle();
        // After an edit is saved the app goes back to the category list instead of staying on the
        // form.
        assertTrue(AppRun.screen(main) instanceof Category_listFragment);
        assertEquals(Arrays.asList("LIGHT Lamps and Lighting Edit Remove"), AppRun.rows(AppRun.maintenanceList(main)));
        // The row is looked up by the id kept at creation, which proves the same row was updated
        // rather than a second one inserted.
        assertEquals("Lamps and Lighting", Backend.str(run.backend.row("categories", "id", saved.get("id").getAsInt()), "categoryname"));

        // Delete it, agreeing in the app's dialog.
        AppRun.row(AppRun.maintenanceList(main), "LIGHT").findViewById(R.id.textViewRemove).performClick();
        // Removal only follows agreement in the confirmation dialog; both the list and the table
        // must then be empty for that code.
        AppRun.agree();
        assertTrue(AppRun.screen(main) instanceof Category_listFragment);
        assertEquals(0, AppRun.rows(AppRun.maintenanceList(main)).size());
        assertEquals(0, run.backend.rows("categories", c -> "LIGHT".equals(Backend.str(c, "categorycode"))).size());
    }

    @Test
    public void saveWithoutDataAndASiteWithoutChecklistsAreRefused() {
        MainActivity main = run.signInAdmin("Manila Branch");
        AppRun.open(main, "Category");
        main.findViewById(R.id.buttonAddGroupCode).performClick();
        AppRun.idle();
        main.findViewById(R.id.cardViewCategory).performClick();
        AppRun.idle();
        // Saving with no checklist, code or name only shows this toast: the table keeps its five
        // starting rows and the form stays open.
        assertEquals("Please Complete All the data", AppRun.toast());
        assertEquals(5, run.backend.table("categories").size());
        assertTrue(AppRun.screen(main) instanceof Category2ndPage);

        // The test signs in again as another branch; Davao has no checklists, so the cards page is
        // empty and the picker has nothing to offer.
        main = run.signInAdmin("Davao Branch");
        AppRun.open(main, "Category");
        assertEquals(0, AppRun.rows(AppRun.maintenanceList(main)).size());
        main.findViewById(R.id.buttonAddGroupCode).performClick();
        AppRun.idle();
        main.findViewById(R.id.editTextChecklist).performClick();
        AppRun.idle();
        // With no checklists, the checklist field reports this message instead of opening a list.
        assertEquals("No Data of CheckList", AppRun.message());
    }
}
