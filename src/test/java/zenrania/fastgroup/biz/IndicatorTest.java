/*
 * Exercises indicator maintenance as a Manila administrator. Picking a checklist card lists its
 * indicators. An indicator is then added through the form and its category dialog, edited, pushed
 * to the other sites' copies of the checklist and removed. Each step is checked on screen and in
 * the indicators and categories tables. Two shorter tests cover a checklist with no categories to
 * pick, and the form refusing to save without a category or a sort number.
 */
package zenrania.fastgroup.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;
import zenrania.fastgroup.biz.Maintenance.Indicator.Indicator_listFragment;

/** J7: indicators — checklist cards, a checklist's indicators, add, edit, remove, push to all sites. */
@RunWith(RobolectricTestRunner.class)
public class IndicatorTest {

    @Rule
    public AppRun run = new AppRun();
    MainActivity main;

    @Before
    public void start() throws Exception {
        main = run.signInAdmin("Manila Branch");
        AppRun.open(main, "Indicator");
    }

    @Test
    public void addEditPushAndRemoveAnIndicator() {
        // Fire Exit Check shows four indicators, with the numeric extinguisher count at index 2,
        // so a fifth, new row is expected at index 4.
        AppRun.clickItem(AppRun.maintenanceList(main), "Fire Exit Check");
        assertEquals(4, AppRun.rows(AppRun.maintenanceList(main)).size());
        assertTrue(AppRun.rows(AppRun.maintenanceList(main)).get(2).startsWith("EXT-COUNT Working fire extinguishers true NUMERIC"));

        // Add: pick the category in the app's dialog, fill the fields, save, go back to the list.
        main.findViewById(R.id.buttonAddGroupCode).performClick();
        AppRun.idle();
        main.findViewById(R.id.editTextCategory).performClick();
        AppRun.idle();
        AppRun.clickItem(AppRun.dialog().findViewById(R.id.listViewSite), "Equipment");
        AppRun.type(main, R.id.editShortname, "EXT-TAG");
        AppRun.type(main, R.id.editTextDescription, "Extinguisher tags are current");
        AppRun.type(main, R.id.editTextSort, "5");
        ((Spinner) main.findViewById(R.id.spinnerValDataType)).setSelection(2);
        ((CheckBox) main.findViewById(R.id.checkBoxReqAttachment)).setChecked(true);
        ((CheckBox) main.findViewById(R.id.checkBoxIsActive)).setChecked(true);
        // The card view acts as the save button; spinner position 2 is stored as BOOLEAN and, in
        // the edit below, position 3 as NUMERIC.
        main.findViewById(R.id.cardViewChecklist).performClick();
        AppRun.idle();
        // saved is the backend's own row object, so the edit assertions further down read the
        // updated values from it without querying again.
        JsonObject saved = run.backend.row("indicators", i -> "EXT-TAG".equals(Backend.str(i, "shortname")));
        // checklistId 1 comes from the picked card and categoryid 2 from choosing Equipment in the
        // dialog.
        assertEquals(1, saved.get("checklistId").getAsInt());
        assertEquals(2, saved.get("categoryid").getAsInt());
        assertEquals("BOOLEAN", Backend.str(saved, "valuedatatype"));
        assertEquals(5, saved.get("sortnumber").getAsInt());
        assertTrue(saved.get("attachrequired").getAsBoolean());
        main.findViewById(R.id.textViewBack).performClick();
        AppRun.idle();
        // Back returns to the list, which now holds five rows with the new indicator last.
        assertTrue(AppRun.rows(AppRun.maintenanceList(main)).get(4).startsWith("EXT-TAG Extinguisher tags are current true BOOLEAN"));

        // Edit: the page loads the indicator and its category; change the description and the type.
        AppRun.press(AppRun.maintenanceList(main), "EXT-TAG", R.id.textViewEdit);
        // The edit page shows the category by name and the value type as text, both resolved from
        // the ids saved above.
        assertEquals("Equipment", AppRun.field(main, R.id.editTextCategory));
        assertEquals("EXT-TAG", AppRun.field(main, R.id.editShortname));
        assertEquals("BOOLEAN", AppRun.field(main, R.id.editTextValDataType));
        assertTrue(((CheckBox) main.findViewById(R.id.checkBoxReqAttachment)).isChecked());
        AppRun.type(main, R.id.editTextDescription, "Tags dated this year");
        ((Spinner) main.findViewById(R.id.spinnerValDataType)).setSelection(3);
        main.findViewById(R.id.cardViewChecklist).performClick();
        AppRun.idle();
        assertEquals("Tags dated this year", Backend.str(saved, "description"));
        assertEquals("NUMERIC", Backend.str(saved, "valuedatatype"));
        main.findViewById(R.id.textViewBack).performClick();
        AppRun.idle();

        // Push to all sites: Cebu's copy of the checklist (5) gets what it lacks, with the Equipment category.
        main.findViewById(R.id.buttonUpdateIndicators).performClick();
        AppRun.idle();
        // The one other site is Cebu, whose copy of the checklist is id 5. It gains four
        // indicators and then holds five, so it held one before the push.
        assertEquals("4 indicator(s) added to 1 site(s)", AppRun.message());
        List<JsonObject> cebu = run.backend.rows("indicators", i -> i.get("checklistId").getAsInt() == 5);
        assertEquals(5, cebu.size());
        JsonObject tag = run.backend.row("indicators", i -> i.get("checklistId").getAsInt() == 5 && "EXT-TAG".equals(Backend.str(i, "shortname")));
        // The copied indicator points to Cebu's own EQUIP category for checklist 5, not to
        // Manila's category 2.
        JsonObject equipment = run.backend.row("categories", "id", tag.get("categoryid").getAsInt());
        assertEquals("EQUIP CEB 5", Backend.str(equipment, "categorycode") + " " + Backend.str(equipment, "brancode") + " " + equipment.get("checklistid"));
        assertEquals("CEB", Backend.str(tag, "department"));

        // Remove, agreeing in the app's dialog.
        AppRun.row(AppRun.maintenanceList(main), "EXT-TAG").findViewById(R.id.textViewRemove).performClick();
        AppRun.agree();
        // After removal the list fragment stays on screen and the list is back to four rows; the
        // Cebu copy is not checked here.
        assertTrue(AppRun.screen(main) instanceof Indicator_listFragment);
        assertEquals(4, AppRun.rows(AppRun.maintenanceList(main)).size());
        // saved can still be read after the delete, and no row with its indicatorId is left.
        assertEquals(null, run.backend.row("indicators", "indicatorId", saved.get("indicatorId").getAsInt()));
    }

    @Test
    public void aChecklistWithoutCategoriesHasNoneToPick() {
        AppRun.clickItem(AppRun.maintenanceList(main), "Parking Area Check");
        assertEquals(0, AppRun.rows(AppRun.maintenanceList(main)).size());
        main.findViewById(R.id.buttonAddGroupCode).performClick();
        AppRun.idle();
        main.findViewById(R.id.editTextCategory).performClick();
        AppRun.idle();
        assertEquals("No Data of CheckList", AppRun.message());
    }

    @Test
    public void savingWithoutACategoryOrASortNumberIsRefused() {
        AppRun.clickItem(AppRun.maintenanceList(main), "Fire Exit Check");
        main.findViewById(R.id.buttonAddGroupCode).performClick();
        AppRun.idle();
        AppRun.type(main, R.id.editTextSort, "5");
        main.findViewById(R.id.cardViewChecklist).performClick();
        AppRun.idle();
        main.findViewById(R.id.editTextCategory).performClick();
        AppRun.idle();
        AppRun.clickItem(AppRun.dialog().findViewById(R.id.listViewSite), "Equipment");
        AppRun.type(main, R.id.editTextSort, "");
        main.findViewById(R.id.cardViewChecklist).performClick();
        AppRun.idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Please Complete All the data", AppRun.toast());
        assertEquals(7, run.backend.table("indicators").size());
    }
}
