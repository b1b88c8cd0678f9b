package zenrania.fastgroup.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.room.Room;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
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

    AppRun run;
    MainActivity main;

    /** Entry 1 (Juan's, open) has a photo uploaded for its extinguishers. */
    @Before
    public void start() throws Exception {
        run = new AppRun();
        JsonObject photo = run.backend.row("attachments", "attachId", 1).deepCopy();
        photo.addProperty("checklistransactionId", 3);
        run.backend.insert("attachments", "attachId", photo);
    }

    @After
    public void stop() {
        run.backend.stop();
    }

    @Test
    public void ownEntriesAreListedEditedRemovedAndTakenOffline() {
        signIn("Manila Branch");
        newEntry("DOC-500");
        newEntry("DOC-600");
        AppRun.open(main, "iTsek List");
        AppRun.idle();
        String today = Backend.str(run.backend.row("entries", "id", 5), "created_date");
        assertEquals(Arrays.asList("Fire Exit Check DOC-001 REF-001 Morning round 2026-12-01 Edit Remove Offline",
                "Electrical Panel Check DOC-500 REF-0 first " + today + " Edit Remove Offline",
                "Electrical Panel Check DOC-600 REF-0 first " + today + " Edit Remove Offline"), AppRun.rows(list()));

        CheckBox done = page().findViewById(R.id.checkBoxBySubordinate);
        assertEquals("Filter Done Checklists", done.getText().toString());
        done.performClick();
        AppRun.idle();
        assertEquals(2, AppRun.rows(list()).size());
        assertTrue(AppRun.rows(list()).get(0).startsWith("Electrical Panel Check DOC-002 REF-002 Weekly panel check"));
        assertTrue(AppRun.rows(list()).get(1).startsWith("Restroom Cleanliness DOC-003"));
        assertEquals(View.GONE, row("DOC-002").findViewById(R.id.buttonEdit).getVisibility());
        done.performClick();
        AppRun.idle();

        // edit entry 5: new remarks, an answer, a signature; it is posted and leaves the list
        press("DOC-500", R.id.buttonEdit);
        assertEquals("iTsek Modify", text(R.id.textViewTitleFor));
        assertEquals("Electrical Panel Check", text(R.id.editTextCheckList));
        assertEquals("DOC-500", text(R.id.editTextRef1));
        ((EditText) page().findViewById(R.id.editTextRemarked)).setText("second");
        next();
        JsonObject entry5 = run.backend.row("entries", "id", 5);
        assertEquals("second", Backend.str(entry5, "remarks"));
        assertTrue(AppRun.screen(main) instanceof iTsekEntry2Fragment);
        View panels = iTsekEntry2Fragment.tablayoutChecklistItem.getChildAt(0);
        assertEquals("1. Panels are locked", ((TextView) panels.findViewById(R.id.textViewdescription)).getText().toString());
        panels.findViewById(R.id.radioButtonYes).performClick();
        next();
        assertEquals("TRUE", Backend.str(run.backend.row("items", i -> i.get("id").getAsInt() == 5), "checklistvalue"));
        Bitmap ink = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ink.eraseColor(Color.BLACK);
        ((SignaturePad) page().findViewById(R.id.signature_pad)).setSignatureBitmap(ink);
        page().findViewById(R.id.buttoniTsekEntryPost).performClick();
        AppRun.idle();
        assertEquals("Checklist has been save, checklist is for validation", said());
        assertTrue(entry5.get("isposted").getAsBoolean());
        assertTrue(AppRun.screen(main) instanceof iTsekListFragment);
        assertEquals(2, AppRun.rows(list()).size());

        // remove entry 6
        press("DOC-600", R.id.buttonRemove);
        assertEquals("Do you want to remove checklist 6", said());
        agree();
        assertEquals("Successfully to Remove checklist Id: 6", said());
        assertNull(run.backend.row("entries", "id", 6));
        assertTrue(run.backend.rows("items", i -> i.get("id").getAsInt() == 6).isEmpty());
        assertEquals(1, AppRun.rows(list()).size());

        // take entry 1 offline: its items and photo are on the device, and the offline list shows it
        press("DOC-001", R.id.buttonofflinemode);
        assertEquals("Do you want to offline checklist 1", said());
        agree();
        assertEquals("Successfully to put Offline checklist Id: 1", said());
        assertEquals(4, otsek("checklistItem_Otsek").mychecklistItem_Otsek().getID(1).size());
        List<attachment_Otsek> photos = otsek("attachment_Otsek").myattachment_Otsek().getall();
        assertEquals(1, photos.size());
        assertEquals(2, photos.get(0).getAttachmentId());
        assertEquals(3, photos.get(0).getTransactionId());
        AppRun.open(main, "iTsek Offline");
        AppRun.idle();
        ListView offline = main.getSupportFragmentManager().findFragmentById(R.id.frameLayoutoffline)
                .getView().findViewById(R.id.listViewItsekList);
        assertEquals(Arrays.asList("Fire Exit Check DOC-001 REF-001 Morning round 2026-12-01 Edit"), visibleRows(offline));
        assertFalse(run.backend.row("entries", "id", 1).get("isposted").getAsBoolean());
    }

    @Test
    public void noEntriesOfflineOrAnEntryRemovedElsewhereChangesNothing() {
        signIn("Cebu Branch");
        AppRun.open(main, "iTsek List");
        AppRun.idle();
        assertEquals(View.GONE, list().getVisibility());
        ((CheckBox) page().findViewById(R.id.checkBoxBySubordinate)).performClick();
        AppRun.idle();
        assertEquals(View.GONE, list().getVisibility());

        // entry 1 is removed from another device: neither removing nor taking it offline succeeds here
        signIn("Manila Branch");
        AppRun.open(main, "iTsek List");
        AppRun.idle();
        run.backend.delete("entries", e -> e.get("id").getAsInt() == 1);
        press("DOC-001", R.id.buttonRemove);
        agree();
        assertEquals("Do you want to remove checklist 1", said());
        press("DOC-001", R.id.buttonofflinemode);
        agree();
        assertEquals("Do you want to offline checklist 1", said());
        assertTrue(otsek("ItsekMaster_Otsek").myItsekMaster_Otsek().getall().isEmpty());
        assertEquals(1, AppRun.rows(list()).size());

        // offline: no button reaches the stand-in, and the list can't load
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.idle();
        int served = Backend.served.get();
        for (int button : new int[]{R.id.buttonEdit, R.id.buttonRemove, R.id.buttonofflinemode}) {
            press("DOC-001", button);
            assertEquals("Currently Offline", said());
            assertTrue(AppRun.screen(main) instanceof iTsekListFragment);
        }
        AppRun.open(main, "iTsek List");
        AppRun.idle();
        assertEquals("Currently Offline", said());
        assertEquals(0, AppRun.rows(list()).size());
        assertEquals(served, Backend.served.get());
    }

    private void signIn(String site) {
        main = run.signIn("juan@itsek.test", "user123", site);
        AppRun.idle();
    }

    /** A new open entry of the "Electrical Panel Check", made on the first page of "iTsek Entry". */
    private void newEntry(String doc) {
        AppRun.open(main, "iTsek Entry");
        page().findViewById(R.id.editTextCheckList).performClick();
        AppRun.idle();
        AppRun.clickItem(AppRun.dialog().findViewById(R.id.listViewSite), "Electrical Panel Check");
        ((EditText) page().findViewById(R.id.editTextRef1)).setText(doc);
        ((EditText) page().findViewById(R.id.editTextRef2)).setText("REF-0");
        ((EditText) page().findViewById(R.id.editTextRemarked)).setText("first");
        next();
    }

    private View page() {
        return AppRun.screen(main).getView();
    }

    private ListView list() {
        return page().findViewById(R.id.listViewItsekList);
    }

    private String text(int id) {
        return ((TextView) page().findViewById(id)).getText().toString();
    }

    private void next() {
        page().findViewById(R.id.buttoniTsekEntryNext).performClick();
        AppRun.idle();
    }

    private View row(String text) {
        ListView list = list();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (AppRun.texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text + " in " + AppRun.rows(list));
    }

    private void press(String text, int button) {
        row(text).findViewById(button).performClick();
        AppRun.idle();
    }

    private void agree() {
        ((AlertDialog) AppRun.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
    }

    /** The text of the last message dialog shown (a progress dialog may have come after it). */
    private static String said() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            TextView error = shown.get(i).findViewById(R.id.textViewErrorMessage);
            TextView success = shown.get(i).findViewById(R.id.textViewSuccessMessage);
            if (error != null || success != null) {
                return (error != null ? error : success).getText().toString();
            }
        }
        return null;
    }

    private static List<String> visibleRows(ListView list) {
        List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(visible(list.getAdapter().getView(i, null, list)).trim());
        }
        return rows;
    }

    private static String visible(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            all.append(visible(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private roomdb otsek(String name) {
        return Room.databaseBuilder(main, roomdb.class, name).allowMainThreadQueries().build();
    }
}
