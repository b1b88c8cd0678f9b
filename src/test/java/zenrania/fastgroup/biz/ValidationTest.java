/*
 * Covers the admin's validation screen, which lists posted entries waiting at the signed-in site,
 * opens one read-only, and either validates it with a signature or sends it back. Before any
 * sign-in, start changes the backend rows: entry 1 becomes posted, it gets one photo on item 3,
 * and a posted copy is added for another department. The tests then read the backend rows to check
 * who validated and what was stored. They also cover an entry validated by someone else in the
 * meantime, a site with nothing waiting, and the network being off.
 */
package zenrania.fastgroup.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;

import backend.Backend;
import zenrania.fastgroup.biz.Dashboard.DashboardFragment;
import zenrania.fastgroup.biz.iTsekEntry3.iTsekEntry3Fragment;
import zenrania.fastgroup.biz.iTsekValidation.iTsekValidationFragment;

/** J11: the admin's "iTsek Validation": entries waiting, validated with a signature, or sent back for re-assessment. */
@RunWith(RobolectricTestRunner.class)
public class ValidationTest {

    @Rule
    public AppRun run = new AppRun();
    /**
     * Set by each test's admin or user sign-in, and replaced when a test signs in again.
     */
    MainActivity main;

    /** Besides the seed's entry 2, Juan has posted entry 1 (with a photo for its extinguishers) and one at Cebu. */
    @Before
    public void start() throws Exception {
        // The stored row itself, so setting isposted changes what the backend serves.
        JsonObject entry1 = run.backend.row("entries", "id", 1);
        entry1.addProperty("isposted", true);
        // deepCopy makes a separate row, so attachment 1 stays on its own item while the copy
        // moves to item 3.
        JsonObject photo = run.backend.row("attachments", "attachId", 1).deepCopy();
        photo.addProperty("checklistransactionId", 3);
        run.backend.insert("attachments", "attachId", photo);
        // Copied after isposted is set, so the added entry is posted too, under checklist 5 and
        // department CEB.
        JsonObject cebu = entry1.deepCopy();
        cebu.addProperty("checklistid", 5);
        cebu.addProperty("department", "CEB");
        cebu.addProperty("doc", "DOC-CEB");
        // insert assigns the next id, which places the copy third in the list once the filter
        // shows it.
        run.backend.insert("entries", "id", cebu);
    }

    @Test
    public void oneIsValidatedWithASignatureAndAnotherGoesBackToItsMaker() {
        main = run.signInAdmin("Manila Branch");
        AppRun.grantCamera(main);
        AppRun.open(main, "iTsek Validation");
        AppRun.idle();
        // Only the two entries at the chosen site are listed at first; the CEB copy is not shown.
        assertEquals(Arrays.asList("1 Fire Exit Check DOC-001 REF-001 Juan Dela Cruz 2026-12-01 Validate",
                "2 Electrical Panel Check DOC-002 REF-002 Juan Dela Cruz 2026-12-02 Validate"), AppRun.rows(AppRun.entryList(main)));
        CheckBox filter = AppRun.page(main).findViewById(R.id.checkBoxBySubordinate);
        filter.performClick();
        AppRun.idle();
        filter.performClick();
        AppRun.idle();
        // After two clicks on the subordinate filter, the list holds three rows, with the CEB copy
        // last.
        assertEquals(3, AppRun.rows(AppRun.entryList(main)).size());
        assertTrue(AppRun.rows(AppRun.entryList(main)).get(2).contains("DOC-CEB"));

        // entry 1: the first page and the answers are read-only, the uploaded photo shows
        AppRun.press(AppRun.entryList(main), "DOC-001", R.id.buttonValidation);
        assertEquals("iTsek Validation", AppRun.text(main, R.id.textViewTitleFor));
        assertEquals("Fire Exit Check", AppRun.text(main, R.id.editTextCheckList));
        assertEquals("DOC-001", AppRun.text(main, R.id.editTextRef1));
        // Not focusable means that the first page cannot be edited.
        assertFalse(AppRun.page(main).findViewById(R.id.editTextRef1).isFocusable());
        AppRun.next(main);
        assertEquals("(iTsek Validation) ID: 1", AppRun.text(main, R.id.textViewTitleFor));
        RadioButton yes = AppRun.item(main, "obstruction").findViewById(R.id.radioButtonYes);
        assertTrue(yes.isChecked());
        // The stored Yes is shown, but the radio button cannot be clicked.
        assertFalse(yes.isClickable());
        assertFalse(AppRun.item(main, "extinguishers").findViewById(R.id.editTextNumber).isFocusable());
        AppRun.item(main, "extinguishers").findViewById(R.id.buttonAttachment).performClick();
        AppRun.idle();
        GridView uploaded = AppRun.dialog().findViewById(R.id.gridViewAttach);
        assertTrue(uploaded.isShown());
        assertEquals(1, uploaded.getAdapter().getCount());
        // The browse area is hidden, so no new attachment can be added while validating.
        assertFalse(AppRun.dialog().findViewById(R.id.constraintBrowse).isShown());
        AppRun.dialog().dismiss();
        AppRun.next(main);
        assertEquals("Validate", AppRun.text(main, R.id.buttoniTsekEntryPost));
        AppRun.sign(main);
        AppRun.post(main);
        assertEquals("Checklist has been Validated", AppRun.message());
        assertTrue(AppRun.screen(main) instanceof iTsekValidationFragment);
        // The validated entry leaves the waiting list, and only entry 2 remains.
        assertEquals(1, AppRun.rows(AppRun.entryList(main)).size());
        assertTrue(AppRun.rows(AppRun.entryList(main)).get(0).startsWith("2 Electrical Panel Check"));
        JsonObject entry1 = run.backend.row("entries", "id", 1);
        assertEquals("Maria Reyes", Backend.str(entry1, "validated_by"));
        assertEquals("E-2001", Backend.str(entry1, "validatedbyid"));
        // The validation date is compared with today's date on the test machine.
        assertEquals(LocalDate.now().toString(), Backend.str(entry1, "validated_date"));
        // Validation leaves the maker's name unchanged.
        assertEquals("Juan Dela Cruz", Backend.str(entry1, "created_by"));
        // The validator's signature is stored under the same entry id with the kind "validator".
        assertTrue(Backend.str(run.backend.row("signatures", s -> s.get("id").getAsInt() == 1
                && "validator".equals(Backend.str(s, "kind"))), "data").startsWith("iVBORw0KGgo"));

        // entry 2 is sent back to Juan
        AppRun.press(AppRun.entryList(main), "DOC-002", R.id.buttonValidation);
        AppRun.next(main);
        // Two steps forward reach the signature page, where the re-assess button is.
        AppRun.next(main);
        AppRun.page(main).findViewById(R.id.buttonForReAssess).performClick();
        AppRun.idle();
        // Re-assessing needs a confirmation, which agree gives.
        AppRun.agree();
        assertEquals("Checklist has been re-assess", AppRun.message());
        assertTrue(AppRun.screen(main) instanceof DashboardFragment);
        // isposted set back to false is what returns the entry to its maker.
        assertFalse(run.backend.row("entries", "id", 2).get("isposted").getAsBoolean());
        assertEquals("0", AppRun.field(main, R.id.textViewForValidation));
        AppRun.open(main, "iTsek Validation");
        AppRun.idle();
        // With nothing waiting, the list is hidden rather than shown empty.
        assertEquals(View.GONE, AppRun.entryList(main).getVisibility());

        // Juan's dashboard counts entry 1 as validated and entry 2 as ongoing again; his list has it back
        main = run.signInUser("Manila Branch");
        AppRun.idle();
        assertEquals("2", AppRun.field(main, R.id.textViewitsekvalidated));
        assertEquals("1", AppRun.field(main, R.id.textViewOngoingCheckList));
        assertEquals("0", AppRun.field(main, R.id.textViewYourChecklistForValidation));
        AppRun.open(main, "iTsek List");
        AppRun.idle();
        assertEquals(1, AppRun.rows(AppRun.entryList(main)).size());
        assertTrue(AppRun.rows(AppRun.entryList(main)).get(0).startsWith("Electrical Panel Check DOC-002"));
    }

    @Test
    public void noUploadsOrAnEntryNoLongerWaitingIsNotValidated() {
        main = run.signInAdmin("Manila Branch");
        AppRun.grantCamera(main);
        AppRun.open(main, "iTsek Validation");
        AppRun.idle();
        AppRun.press(AppRun.entryList(main), "DOC-001", R.id.buttonValidation);
        AppRun.next(main);
        AppRun.item(main, "Exit signs").findViewById(R.id.buttonAttachment).performClick();
        AppRun.idle();
        // The item has no uploads, so only a message is shown.
        assertEquals("No Uploaded Data", AppRun.message());
        AppRun.next(main);

        // meanwhile another validator has validated it
        run.backend.row("entries", "id", 1).addProperty("validatedbyid", "E-3001");
        AppRun.sign(main);
        AppRun.post(main);
        assertEquals("ERROR CODE: 409", AppRun.message());
        AppRun.page(main).findViewById(R.id.buttonForReAssess).performClick();
        AppRun.agree();
        // Re-assessing is refused with the same 409, and the screen stays on the signature page.
        assertEquals("ERROR CODE: 409", AppRun.message());
        assertTrue(AppRun.screen(main) instanceof iTsekEntry3Fragment);
        JsonObject entry1 = run.backend.row("entries", "id", 1);
        assertTrue(entry1.get("isposted").getAsBoolean());
        assertNull(Backend.str(entry1, "validated_by"));
        // Neither refused call stored a validator, a signature or a change to isposted.
        assertNull(run.backend.row("signatures", s -> s.get("id").getAsInt() == 1));
    }

    @Test
    public void nothingWaitingOrOfflineShowsNoEntry() {
        main = run.signInAdmin("Davao Branch");
        AppRun.open(main, "iTsek Validation");
        AppRun.idle();
        // No entry waits at this site, so the list is hidden.
        assertEquals(View.GONE, AppRun.entryList(main).getVisibility());

        main = run.signInAdmin("Manila Branch");
        AppRun.open(main, "iTsek Validation");
        AppRun.idle();
        // The current list view is kept, to show later that reopening the screen leaves it alone.
        ListView shown = AppRun.entryList(main);
        AppRun.network(main, false);
        AppRun.press(AppRun.entryList(main), "DOC-001", R.id.buttonValidation);
        // With the network off, the press is refused with a message, and the screen does not move
        // on.
        assertEquals("Currently Offline", AppRun.message());
        assertTrue(AppRun.screen(main) instanceof iTsekValidationFragment);
        AppRun.open(main, "iTsek Validation");
        AppRun.idle();
        assertEquals("Currently Offline", AppRun.message());
        assertEquals(0, AppRun.rows(AppRun.entryList(main)).size());
        // The reopened screen's list is empty, while the earlier list view still holds its two
        // rows.
        assertEquals(2, AppRun.rows(shown).size());
    }
}
