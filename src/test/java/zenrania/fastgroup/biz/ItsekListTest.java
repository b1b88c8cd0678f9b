/*
 * Covers the user's iTsek list: open entries of the site, the done filter, editing an entry
 * through to posting, removing one and taking one offline into the device's Room databases. Setup
 * copies attachment 1 onto transaction 3 so that the entry taken offline carries a photo. A second
 * test checks a site with no entries, an entry deleted elsewhere and the offline state, counting
 * backend requests. A third takes an entry with no items offline.
 */
package zenrania.fastgroup.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.room.Room;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import backend.Backend;
import zenrania.fastgroup.biz.iTsekEntry2.iTsekEntry2Fragment;
import zenrania.fastgroup.biz.iTsekList.iTsekListFragment;
import zenrania.fastgroup.biz.iTsekOfflineList.attachment_Otsek;

/** J10: the user's "iTsek List": own open entries, the done ones, edit, remove, take offline. */
@RunWith(RobolectricTestRunner.class)
public class ItsekListTest {

    @Rule
    public AppRun run = new AppRun();
    MainActivity main;

    /** Entry 1 (Juan's, open) has a photo uploaded for its extinguishers. */
    @Before
    public void start() throws Exception {
        // deepCopy leaves attachment 1 as it is. Inserted under attachId, the copy becomes
        // attachment 2, which the offline check reads back.
        JsonObject photo = run.backend.row("attachments", "attachId", 1).deepCopy();
        photo.addProperty("checklistransactionId", 3);
        run.backend.insert("attachments", "attachId", photo);
    }

    @Test
    public void ownEntriesAreListedEditedRemovedAndTakenOffline() {
        main = run.signInUser("Manila Branch");
        // With four entries already stored, these two become ids 5 and 6. Their date is read from
        // entry 5 because it is set when the entry is created.
        AppRun.startEntry(main, "Electrical Panel Check", "DOC-500", "REF-0", "first");
        AppRun.startEntry(main, "Electrical Panel Check", "DOC-600", "REF-0", "first");
        AppRun.open(main, "iTsek List");
        AppRun.idle();
        String today = Backend.str(run.backend.row("entries", "id", 5), "created_date");
        // Only the user's open entries show, each ending in Edit, Remove and Offline.
        assertEquals(Arrays.asList("Fire Exit Check DOC-001 REF-001 Morning round 2026-12-01 Edit Remove Offline",
                "Electrical Panel Check DOC-500 REF-0 first " + today + " Edit Remove Offline",
                "Electrical Panel Check DOC-600 REF-0 first " + today + " Edit Remove Offline"), AppRun.rows(AppRun.entryList(main)));

        // This checkbox is labelled as the done filter. When checked it lists the two done
        // entries, with their Edit buttons hidden.
        CheckBox done = AppRun.page(main).findViewById(R.id.checkBoxBySubordinate);
        assertEquals("Filter Done Checklists", done.getText().toString());
        done.performClick();
        AppRun.idle();
        assertEquals(2, AppRun.rows(AppRun.entryList(main)).size());
        assertTrue(AppRun.rows(AppRun.entryList(main)).get(0).startsWith("Electrical Panel Check DOC-002 REF-002 Weekly panel check"));
        assertTrue(AppRun.rows(AppRun.entryList(main)).get(1).startsWith("Restroom Cleanliness DOC-003"));
        assertEquals(View.GONE, AppRun.row(AppRun.entryList(main), "DOC-002").findViewById(R.id.buttonEdit).getVisibility());
        // The filter is unchecked again so that the open list is back before editing.
        done.performClick();
        AppRun.idle();

        // edit entry 5: new remarks, an answer, a signature; it is posted and leaves the list
        AppRun.press(AppRun.entryList(main), "DOC-500", R.id.buttonEdit);
        // Edit reopens page one under the title iTsek Modify with the saved fields filled in; Next
        // then stores the new remarks.
        assertEquals("iTsek Modify", AppRun.text(main, R.id.textViewTitleFor));
        assertEquals("Electrical Panel Check", AppRun.text(main, R.id.editTextCheckList));
        assertEquals("DOC-500", AppRun.text(main, R.id.editTextRef1));
        ((EditText) AppRun.page(main).findViewById(R.id.editTextRemarked)).setText("second");
        AppRun.next(main);
        JsonObject entry5 = run.backend.row("entries", "id", 5);
        assertEquals("second", Backend.str(entry5, "remarks"));
        assertTrue(AppRun.screen(main) instanceof iTsekEntry2Fragment);
        // tablayoutChecklistItem is static, so the entry's first item is read from it directly.
        View panels = iTsekEntry2Fragment.tablayoutChecklistItem.getChildAt(0);
        assertEquals("1. Panels are locked", ((TextView) panels.findViewById(R.id.textViewdescription)).getText().toString());
        panels.findViewById(R.id.radioButtonYes).performClick();
        AppRun.next(main);
        // The Yes answer is stored as TRUE once Next leaves the answers page.
        assertEquals("TRUE", Backend.str(run.backend.row("items", i -> i.get("id").getAsInt() == 5), "checklistvalue"));
        AppRun.sign(main);
        AppRun.post(main);
        assertEquals("Checklist has been save, checklist is for validation", AppRun.message());
        assertTrue(entry5.get("isposted").getAsBoolean());
        assertTrue(AppRun.screen(main) instanceof iTsekListFragment);
        // Posted entry 5 drops out of the list, leaving entries 1 and 6.
        assertEquals(2, AppRun.rows(AppRun.entryList(main)).size());

        // remove entry 6
        AppRun.press(AppRun.entryList(main), "DOC-600", R.id.buttonRemove);
        // Remove asks first; agreeing deletes the entry and all its items.
        assertEquals("Do you want to remove checklist 6", AppRun.message());
        AppRun.agree();
        assertEquals("Successfully to Remove checklist Id: 6", AppRun.message());
        assertNull(run.backend.row("entries", "id", 6));
        assertTrue(run.backend.rows("items", i -> i.get("id").getAsInt() == 6).isEmpty());
        assertEquals(1, AppRun.rows(AppRun.entryList(main)).size());

        // take entry 1 offline: its items and photo are on the device, and the offline list shows it
        AppRun.press(AppRun.entryList(main), "DOC-001", R.id.buttonofflinemode);
        assertEquals("Do you want to offline checklist 1", AppRun.message());
        AppRun.agree();
        assertEquals("Successfully to put Offline checklist Id: 1", AppRun.message());
        // Offline sets the entry's offline flag to 1 and leaves it unposted. It then copies the
        // entry, its four items and the one photo of transaction 3 into the Room databases read
        // back below.
        assertEquals(1, run.backend.row("entries", "id", 1).get("offline").getAsInt());
        assertEquals(Arrays.asList(1), otsek("ItsekMaster_Otsek").myItsekMaster_Otsek().getId());
        assertEquals(4, otsek("checklistItem_Otsek").mychecklistItem_Otsek().getID(1).size());
        List<attachment_Otsek> photos = otsek("attachment_Otsek").myattachment_Otsek().getall();
        assertEquals(1, photos.size());
        assertEquals(2, photos.get(0).getAttachmentId());
        assertEquals(3, photos.get(0).getTransactionId());
        AppRun.open(main, "iTsek Offline");
        AppRun.idle();
        // The offline list lives in its own frame and shows only an Edit button per entry.
        ListView offline = main.getSupportFragmentManager().findFragmentById(R.id.frameLayoutoffline)
                .getView().findViewById(R.id.listViewItsekList);
        assertEquals(Arrays.asList("Fire Exit Check DOC-001 REF-001 Morning round 2026-12-01 Edit"), AppRun.rows(offline));
        assertFalse(run.backend.row("entries", "id", 1).get("isposted").getAsBoolean());
    }

    @Test
    public void noEntriesOfflineOrAnEntryRemovedElsewhereChangesNothing() {
        // The Cebu user has no entries, so the list stays hidden whether or not the done filter is
        // on.
        main = run.signInUser("Cebu Branch");
        AppRun.open(main, "iTsek List");
        AppRun.idle();
        assertEquals(View.GONE, AppRun.entryList(main).getVisibility());
        ((CheckBox) AppRun.page(main).findViewById(R.id.checkBoxBySubordinate)).performClick();
        AppRun.idle();
        assertEquals(View.GONE, AppRun.entryList(main).getVisibility());

        // entry 1 is removed from another device: neither removing nor taking it offline succeeds here
        main = run.signInUser("Manila Branch");
        AppRun.open(main, "iTsek List");
        AppRun.idle();
        // Deleted after the list loaded, so the row still shows. Remove and Offline get past the
        // question, but no success message follows and nothing is stored offline.
        run.backend.delete("entries", e -> e.get("id").getAsInt() == 1);
        AppRun.press(AppRun.entryList(main), "DOC-001", R.id.buttonRemove);
        AppRun.agree();
        assertEquals("Do you want to remove checklist 1", AppRun.message());
        AppRun.press(AppRun.entryList(main), "DOC-001", R.id.buttonofflinemode);
        AppRun.agree();
        assertEquals("Do you want to offline checklist 1", AppRun.message());
        assertTrue(otsek("ItsekMaster_Otsek").myItsekMaster_Otsek().getall().isEmpty());
        assertEquals(1, AppRun.rows(AppRun.entryList(main)).size());

        // offline: no button reaches the stand-in, and the list can't load
        AppRun.network(main, false);
        // served counts requests the backend answered; the same value at the end shows that no
        // offline press or reload reached it.
        int served = Backend.served.get();
        for (int button : new int[]{R.id.buttonEdit, R.id.buttonRemove, R.id.buttonofflinemode}) {
            AppRun.press(AppRun.entryList(main), "DOC-001", button);
            assertEquals("Currently Offline", AppRun.message());
            assertTrue(AppRun.screen(main) instanceof iTsekListFragment);
        }
        AppRun.open(main, "iTsek List");
        AppRun.idle();
        assertEquals("Currently Offline", AppRun.message());
        // Loading the list while offline leaves it empty.
        assertEquals(0, AppRun.rows(AppRun.entryList(main)).size());
        assertEquals(served, Backend.served.get());
    }

    @Test
    public void anEntryWithoutItemsIsTakenOfflineAndTheListComesBack() {
        main = run.signInUser("Manila Branch");
        AppRun.startEntry(main, "Electrical Panel Check", "DOC-500", "REF-0", "first");
        // its only indicator is removed meanwhile: the entry is left with no items
        run.backend.delete("indicators", i -> i.get("indicatorId").getAsInt() == 5);
        AppRun.open(main, "iTsek List");
        AppRun.press(AppRun.entryList(main), "DOC-500", R.id.buttonofflinemode);
        AppRun.agree();
        assertEquals("Successfully to put Offline checklist Id: 5", AppRun.message());
        assertEquals(Arrays.asList(5), otsek("ItsekMaster_Otsek").myItsekMaster_Otsek().getId());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /**
     * Builds a new Room instance on each call for the named database; allowMainThreadQueries lets
     * the test read it on the main thread.
     */
    private roomdb otsek(String name) {
        return Room.databaseBuilder(main, roomdb.class, name).allowMainThreadQueries().build();
    }
}
