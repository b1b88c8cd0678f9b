/*
 * Exercises the offline screen end to end against the in-process Backend. It downloads the user's
 * open entries, edits one with the network off, saves it on the device, and uploads it from the
 * second tab. Each test starts signed in, with camera access granted and a content provider
 * registered under the media store authority. Small helpers look up the tab's fragment, list and
 * rows by id each time, so a test reads what is currently hosted. Backend.served, read before and
 * after offline work, proves that no request was made.
 */
package zenrania.fastgroup.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.room.Room;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import zenrania.fastgroup.biz.iTsekEntry.iTsekEntryFragment;
import zenrania.fastgroup.biz.iTsekEntry2.iTsekEntry2Fragment;
import zenrania.fastgroup.biz.iTsekEntry3.iTsekEntry3Fragment;
import zenrania.fastgroup.biz.iTsekOfflineList.iTsekOfflineFragment;

/** J12: "iTsek Offline": download the user's open entries, edit one without the network, post it back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflineTest {

    /**
     * JUnit makes a new instance for each test, so the backend rows that a test changes do not
     * carry into the next test.
     */
    @Rule
    public AppRun run = new AppRun();
    /**
     * Set in start before each test; every helper reads the tab through it.
     */
    MainActivity main;

    @Before
    public void start() throws Exception {
        main = run.signInUser("Manila Branch");
        // Granted up front so that photos can be taken from the attachment dialog.
        AppRun.grantCamera(main);
        // Any query or delete that the app makes on the media store reaches this empty Gallery;
        // the last test registers a Photos provider over it.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Gallery());
    }

    @Test
    public void entryIsDownloadedEditedOfflineWithAPhotoAndSignatureAndPostedBack() throws Exception {
        // two photos uploaded earlier for entry 1's extinguisher item: one is removed offline, one kept
        int oldId = photo(3, "old-photo");
        // The returned attachIds are checked later to see which row was flagged deleted and which
        // was left alone.
        int keptId = photo(3, "kept-photo");

        AppRun.open(main, "iTsek Offline");
        assertTrue(AppRun.screen(main) instanceof iTsekOfflineFragment);
        // The list stays hidden until a download fills it.
        assertFalse(list().isShown());
        download();
        assertEquals("1 / 1 Completed", AppRun.message());
        assertEquals(1, list().getAdapter().getCount());
        assertTrue(AppRun.rows(list()).get(0).startsWith("Fire Exit Check DOC-001 REF-001 Morning round 2026-12-01"));
        // The backend flags the entry as held on a device; the same field is 0 again after the
        // upload.
        assertEquals(1, run.backend.row("entries", "id", 1).get("offline").getAsInt());

        // edited with no network: references, answers, the old photo removed and a new one taken
        network(false);
        // Snapshot of the request counter, compared once the entry is saved to show that editing
        // and saving sent nothing.
        int served = Backend.served.get();
        row(0).findViewById(R.id.buttonEdit).performClick();
        AppRun.idle();
        assertTrue(AppRun.screen(main) instanceof iTsekEntryFragment);
        assertEquals("Otsek", AppRun.text(main, R.id.textViewTitleFor));
        assertEquals(Arrays.asList("Fire Exit Check", "DOC-001", "REF-001", "Morning round"), Arrays.asList(
                AppRun.text(main, R.id.editTextCheckList), AppRun.text(main, R.id.editTextRef1), AppRun.text(main, R.id.editTextRef2), AppRun.text(main, R.id.editTextRemarked)));
        ((EditText) AppRun.page(main).findViewById(R.id.editTextRef2)).setText("REF-001-B");
        ((EditText) AppRun.page(main).findViewById(R.id.editTextRemarked)).setText("Offline round");
        // Moving to the second page puts the entry id into the title.
        AppRun.next(main);
        assertTrue(AppRun.screen(main) instanceof iTsekEntry2Fragment);
        assertEquals("(Otsek) ID: 1", AppRun.text(main, R.id.textViewTitleFor));
        // Answers are stored as value and reason pairs; this No with its reason comes back as
        // "FALSE/Bulb out" in the answers checked after the upload.
        AppRun.item(main, "Exit signs").findViewById(R.id.radioButtonNo).performClick();
        ((EditText) AppRun.item(main, "Exit signs").findViewById(R.id.editTextReason)).setText("Bulb out");
        ((EditText) AppRun.item(main, "extinguishers").findViewById(R.id.editTextNumber)).setText("5");
        ((EditText) AppRun.item(main, "Other findings").findViewById(R.id.editTextParagraph)).setText("Door fixed");

        AppRun.item(main, "extinguishers").findViewById(R.id.buttonAttachment).performClick();
        AppRun.idle();
        Dialog attach = AppRun.dialog();
        ListView saved = attach.findViewById(R.id.listViewAttachmentSaved);
        // Both earlier uploads are listed as saved, each named from its filename and png filetype.
        assertEquals(Arrays.asList("old-photo.png", "kept-photo.png"), AppRun.rows(saved));
        // Clicking a saved row's name drops it from the list; at upload this becomes an isdelete
        // flag on oldId, not a removed row.
        AppRun.row(saved, "old-photo").findViewById(R.id.textViewExtensionName).performClick();
        assertEquals(Arrays.asList("kept-photo.png"), AppRun.rows(saved));
        // The camera photo is pending in MainActivity's static grid, which is read directly
        // because it is not the dialog's saved list.
        AppRun.camera(main, attach, Color.RED);
        assertEquals(1, MainActivity.gridViewBeingAttach.getAdapter().getCount());
        attach.findViewById(R.id.imageViewclose).performClick();

        AppRun.next(main);
        assertTrue(AppRun.screen(main) instanceof iTsekEntry3Fragment);
        // For an entry that lives on the device, the last page's button saves instead of posting.
        assertEquals("Save offline", AppRun.text(main, R.id.buttoniTsekEntryPost));
        AppRun.sign(main);
        AppRun.post(main);
        assertEquals("Checklist has been Save Offline", AppRun.message());
        assertTrue(AppRun.screen(main) instanceof iTsekOfflineFragment);
        assertFalse(list().isShown());
        // An unchanged counter means that the offline save made no request.
        assertEquals(served, Backend.served.get());
        JsonObject entry = run.backend.row("entries", "id", 1);
        // The backend still has the old reference; the edit lives only on the device until the
        // upload.
        assertEquals("REF-001", Backend.str(entry, "refno"));
        assertFalse(entry.get("isposted").getAsBoolean());

        // back online, posted from the "To be Posted" tab
        network(true);
        postTab();
        assertEquals(1, list().getAdapter().getCount());
        // The row now shows the edited reference and remarks, read from the device copy.
        assertTrue(AppRun.rows(list()).get(0).startsWith("Fire Exit Check DOC-001 REF-001-B Offline round"));
        assertEquals("Upload", ((TextView) row(0).findViewById(R.id.buttonofflinemode)).getText().toString());
        // the back end refuses the new photo (its item is not found there): the error shows and nothing is posted
        JsonObject extinguishers = run.backend.row("items", "checklistransactionId", 3);
        extinguishers.addProperty("checklistransactionId", 0);
        row(0).findViewById(R.id.buttonofflinemode).performClick();
        AppRun.idle();
        assertTrue(AppRun.message().endsWith("Code: 404"));
        // A failed upload leaves the entry unposted and its row in the list for another try.
        assertFalse(entry.get("isposted").getAsBoolean());
        assertEquals(1, list().getAdapter().getCount());
        extinguishers.addProperty("checklistransactionId", 3);
        row(0).findViewById(R.id.buttonofflinemode).performClick();
        AppRun.idle();
        assertEquals("Successfully Uploaded And is now for Validation", AppRun.message());

        assertTrue(entry.get("isposted").getAsBoolean());
        assertEquals(0, entry.get("offline").getAsInt());
        assertEquals(Arrays.asList("DOC-001", "REF-001-B", "Offline round"), Arrays.asList(Backend.str(entry, "doc"),
                Backend.str(entry, "refno"), Backend.str(entry, "remarks")));
        // One answer per item in item order, each as value, a slash, then the reason, which is
        // empty when none was given.
        assertEquals(Arrays.asList("TRUE/", "FALSE/Bulb out", "5/", "Door fixed/"), run.answers(1));
        List<JsonObject> photos = run.backend.rows("attachments", a -> a.get("checklistransactionId").getAsInt() == 3);
        // Three rows on item 3: the removed photo flagged deleted, the kept one untouched, and the
        // camera photo added as jpg.
        assertEquals(3, photos.size());
        assertTrue(photos.get(0).get("isdelete").getAsBoolean());
        assertEquals(oldId, photos.get(0).get("attachId").getAsInt());
        assertEquals(keptId, photos.get(1).get("attachId").getAsInt());
        assertFalse(photos.get(1).get("isdelete").getAsBoolean());
        assertEquals("jpg", Backend.str(photos.get(2), "filetype"));
        assertFalse(photos.get(2).get("isdelete").getAsBoolean());
        assertTrue(Backend.str(photos.get(2), "data").startsWith("/9j/"));
        // Attachment 1 from the seed is not on item 3, and the upload must not flag it.
        assertFalse(run.backend.row("attachments", "attachId", 1).get("isdelete").getAsBoolean());
        // The maker's signature is stored under the entry id with the kind "maker".
        JsonObject signature = run.backend.row("signatures", s -> s.get("id").getAsInt() == 1);
        assertEquals("maker", Backend.str(signature, "kind"));
        assertTrue(Backend.str(signature, "data").startsWith("iVBORw0KGgo"));
        assertTrue(AppRun.screen(main) instanceof iTsekOfflineFragment);
        postTab();
        assertFalse(list().isShown());
    }

    @Test
    public void downloadingAgainSkipsWhatTheDeviceHoldsAndDropsWhatWasPostedElsewhere() {
        AppRun.open(main, "iTsek Offline");
        download();
        assertEquals("1 / 1 Completed", AppRun.message());

        // a new entry started online, with a photo, then downloaded next to the one already on the device
        AppRun.startEntry(main, "Electrical Panel Check", "DOC-500", "", "");
        // The photo goes on whatever item row has id 5; its checklistransactionId is read from the
        // backend.
        int panelPhoto = photo(run.backend.row("items", i -> i.get("id").getAsInt() == 5).get("checklistransactionId").getAsInt(), "panel");
        AppRun.open(main, "iTsek Offline");
        download();
        // The entry already on the device is counted again, and the new one joins it, so the list
        // holds two rows.
        assertEquals("2 / 2 Completed", AppRun.message());
        assertEquals(2, list().getAdapter().getCount());
        assertTrue(AppRun.rows(list()).get(1).startsWith("Electrical Panel Check DOC-500"));

        // entry 1 posted from another device: the next download drops the device copy, and only its own rows
        run.backend.row("entries", "id", 1).addProperty("isposted", true);
        // The download sees entry 1 posted and removes the device copy.
        download();
        // Reopening the screen reloads the list from the device.
        AppRun.open(main, "iTsek Offline");
        assertEquals(1, list().getAdapter().getCount());

        // entry 5 posted back with its only photo removed and none added: that photo is deleted
        row(0).findViewById(R.id.buttonEdit).performClick();
        AppRun.idle();
        AppRun.next(main);
        AppRun.item(main, "Panels").findViewById(R.id.buttonAttachment).performClick();
        AppRun.idle();
        ListView saved = AppRun.dialog().findViewById(R.id.listViewAttachmentSaved);
        // Removes the only saved photo, and adds none.
        AppRun.row(saved, "panel").findViewById(R.id.textViewExtensionName).performClick();
        AppRun.dialog().findViewById(R.id.imageViewclose).performClick();
        AppRun.next(main);
        AppRun.sign(main);
        AppRun.post(main);
        postTab();
        row(0).findViewById(R.id.buttonofflinemode).performClick();
        AppRun.idle();
        assertEquals("Successfully Uploaded And is now for Validation", AppRun.message());
        // The photo's row is flagged deleted rather than removed from the backend.
        assertTrue(run.backend.row("attachments", "attachId", panelPhoto).get("isdelete").getAsBoolean());
        AppRun.open(main, "iTsek Offline");
        assertFalse(list().isShown());
    }

    @Test
    public void incompleteEntryIsNotSavedAndOneOfflineOrPostedElsewhereIsNotUploaded() {
        AppRun.open(main, "iTsek Offline");
        download();
        row(0).findViewById(R.id.buttonEdit).performClick();
        AppRun.idle();
        ((EditText) AppRun.page(main).findViewById(R.id.editTextRef2)).setText("REF-001-C");
        AppRun.next(main);
        // The second next would reach the signature page, but it is refused: no photo is seeded in
        // this test, and the extinguisher item has no attachment.
        AppRun.next(main);
        assertEquals("Cannot Proceed to Signature due to incomplete attachment", AppRun.message());
        assertTrue(AppRun.screen(main) instanceof iTsekEntry2Fragment);

        AppRun.item(main, "extinguishers").findViewById(R.id.buttonAttachment).performClick();
        AppRun.idle();
        // Two camera photos, so two pending attachments wait on the device.
        for (int color : new int[]{Color.RED, Color.BLUE}) {
            AppRun.camera(main, AppRun.dialog(), color);
        }
        AppRun.dialog().findViewById(R.id.imageViewclose).performClick();
        AppRun.next(main);
        AppRun.sign(main);
        AppRun.post(main);
        assertEquals("Checklist has been Save Offline", AppRun.message());

        // no network: nothing is sent
        network(false);
        int served = Backend.served.get();
        postTab();
        row(0).findViewById(R.id.buttonofflinemode).performClick();
        AppRun.idle();
        // With the network off, the upload stops before any request; the counter check on the next
        // line proves it.
        assertEquals("Currently Offline", AppRun.message());
        assertEquals(served, Backend.served.get());

        // posted from another device meanwhile: the device copy and both its photos are dropped, the store keeps the other post
        network(true);
        // Marked posted on the backend after the device saved its copy, so the upload is answered
        // with "Is Already been Posted".
        run.backend.row("entries", "id", 1).addProperty("isposted", true);
        row(0).findViewById(R.id.buttonofflinemode).performClick();
        AppRun.idle();
        assertEquals("Is Already been Posted", AppRun.message());
        // The backend keeps its own reference and not the device's REF-001-C.
        assertEquals("REF-001", Backend.str(run.backend.row("entries", "id", 1), "refno"));
        // Neither pending photo reached item 3.
        assertEquals(0, run.backend.rows("attachments", a -> a.get("checklistransactionId").getAsInt() == 3).size());
        // Opens the app's pending-photo Room database by name, allowing main-thread queries
        // because the test runs on the main thread; it must be empty once the copy is dropped.
        assertTrue(Room.databaseBuilder(main, roomdb.class, "attachment_Otsek").allowMainThreadQueries().build()
                .myattachment_Otsek().getall().isEmpty());
        postTab();
        assertFalse(list().isShown());
    }

    @Test
    public void downloadGoesOnPastAnEntryPostedElsewhereOrWithoutItemsAndStopsWhenTheListIsLeft() {
        AppRun.open(main, "iTsek Offline");
        download();

        // entry 1 is posted elsewhere; entry 5's only indicator is removed, so it has no items; entry 6 is new
        AppRun.startEntry(main, "Electrical Panel Check", "DOC-500", "", "");
        // Removing indicator 5 leaves entry 5 with no items.
        run.backend.delete("indicators", i -> i.get("indicatorId").getAsInt() == 5);
        AppRun.startEntry(main, "Fire Exit Check", "DOC-600", "", "");
        run.backend.row("entries", "id", 1).addProperty("isposted", true);
        AppRun.open(main, "iTsek Offline");
        download();
        assertEquals("2 / 2 Completed", AppRun.message());
        // Entry 1, posted elsewhere, is gone, while the itemless entry 5 is still listed first;
        // neither stopped the download.
        assertEquals(2, AppRun.rows(list()).size());
        assertTrue(AppRun.rows(list()).get(0).startsWith("Electrical Panel Check DOC-500"));
        // No progress dialog may be left showing once the download has finished.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));

        // the list is left for the other tab before the answers arrive: they change nothing there
        tab().findViewById(R.id.imageViewDownloadOffline).performClick();
        ((TabLayout) AppRun.page(main).findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Runs the tab's fragment swap now, so that the queued responses arrive after the list has
        // been left.
        main.getSupportFragmentManager().executePendingTransactions();
        AppRun.idle();
        assertFalse(list().isShown());
    }

    @Test
    public void cameraPhotosDeletedOrPostedAndAnImageThatCannotBeDecodedTakeNoOtherPhotoFromTheGallery() throws Exception {
        // The gallery holds one of the user's own photos with id "1"; a delete that matched too
        // widely would remove it.
        Photos gallery = new Photos("/storage/emulated/0/DCIM/Camera/holiday.jpg");
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, gallery);
        AppRun.open(main, "iTsek Offline");
        download();
        row(0).findViewById(R.id.buttonEdit).performClick();
        AppRun.idle();
        AppRun.next(main);
        AppRun.item(main, "extinguishers").findViewById(R.id.buttonAttachment).performClick();
        AppRun.idle();
        Dialog attach = AppRun.dialog();
        AppRun.camera(main, attach, Color.BLUE);
        GridView taken = MainActivity.gridViewBeingAttach;
        // The row view is built here from the grid's adapter; its delete button removes the taken
        // photo, and the emptied grid is hidden.
        taken.getAdapter().getView(0, null, taken).findViewById(R.id.imageViewDelete).performClick();
        assertFalse(MainActivity.gridViewBeingAttach.isShown());
        // Deleting the camera photo removed no gallery row.
        assertEquals(Arrays.asList("/storage/emulated/0/DCIM/Camera/holiday.jpg"), new ArrayList<>(gallery.photos.values()));

        AppRun.camera(main, attach, Color.RED);
        File scan = File.createTempFile("scan", ".png");
        // Text bytes under a .png name, which cannot be decoded as an image.
        Files.write(scan.toPath(), "not a picture".getBytes());
        attach.findViewById(R.id.textViewGallery).performClick();
        // Answers the gallery pick the activity started with RESULT_OK and the temp file's Uri.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(scan)));
        attach.findViewById(R.id.imageViewclose).performClick();
        AppRun.next(main);
        AppRun.sign(main);
        AppRun.post(main);

        postTab();
        row(0).findViewById(R.id.buttonofflinemode).performClick();
        AppRun.idle();
        // the image that can't be read is named, and the entry waits on the device, not posted without it
        assertTrue(AppRun.message().startsWith("Cannot read the attachment " + scan.getName()));
        assertFalse(run.backend.row("entries", "id", 1).get("isposted").getAsBoolean());
        assertEquals(1, list().getAdapter().getCount());
        List<JsonObject> photos = run.backend.rows("attachments", a -> a.get("checklistransactionId").getAsInt() == 3);
        // Only the camera photo reached the backend, as jpg; the unreadable file stopped the
        // upload after it.
        assertEquals(1, photos.size());
        assertEquals("jpg", Backend.str(photos.get(0), "filetype"));
        // The upload attempt also left the user's gallery photo in place.
        assertEquals(Arrays.asList("/storage/emulated/0/DCIM/Camera/holiday.jpg"), new ArrayList<>(gallery.photos.values()));
    }

    /**
     * Tab index 1 is the "To be Posted" tab; idling lets its list load.
     */
    private void postTab() {
        ((TabLayout) AppRun.page(main).findViewById(R.id.tabLayout)).getTabAt(1).select();
        AppRun.idle();
    }

    private void download() {
        // Starts a download and waits for all of its queued work to finish.
        tab().findViewById(R.id.imageViewDownloadOffline).performClick();
        AppRun.idle();
    }

    private View tab() {
        // Looks up the fragment hosted in frameLayoutoffline on each call, because changing tabs
        // swaps it.
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayoutoffline).getView();
    }

    private ListView list() {
        return tab().findViewById(R.id.listViewItsekList);
    }

    private View row(int i) {
        // Builds a new row view from the adapter with no view to recycle, so its buttons act on
        // row i, although it is not the view on screen.
        return list().getAdapter().getView(i, null, list());
    }

    /** Turns the network on or off; the app's connection label follows. */
    private void network(boolean on) {
        AppRun.network(main, on);
        // The connection label must follow the switch, or the test fails here.
        assertEquals(on ? "Connected" : "Offline", AppRun.field(main, R.id.textViewConnection));
    }

    /** The device's picture gallery, empty as the test's camera leaves it: deleting nothing deletes 0 rows. */
    public static class Gallery extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Returns a cursor with the requested columns and no rows, so a query finds no photo.
            return new MatrixCursor(projection);
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The device's gallery holding the user's own photos (id to file path); a query or delete reaches the photos
     *  whose _id or _data equals its one value ("column=?" with its argument, or "column=value"), no selection all. */
    public static class Photos extends Gallery {
        /**
         * Keys are ids "1", "2", and so on in constructor order; values are file paths.
         */
        public final Map<String, String> photos = new LinkedHashMap<>();

        public Photos(String... paths) {
            for (String path : paths) {
                // The id is the size plus one, so ids start at "1", and a repeated path still gets
                // its own id.
                photos.put(String.valueOf(photos.size() + 1), path);
            }
        }

        boolean reached(Map.Entry<String, String> photo, String selection, String[] args) {
            if (selection == null) {
                return true;
            }
            // For example, "_id=?" with args {"1"} gives the value "1", compared with the key;
            // "_data=/x.jpg" compares "/x.jpg" with the path.
            String[] where = selection.split("=");
            String value = where[1].equals("?") ? args[0] : where[1];
            // Any column other than _ID is matched against the path.
            return value.equals(MediaStore.Images.Media._ID.equals(where[0]) ? photo.getKey() : photo.getValue());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor found = new MatrixCursor(projection);
            for (Map.Entry<String, String> photo : photos.entrySet()) {
                if (reached(photo, selection, args)) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < row.length; i++) {
                        // Each requested column gets the id for _ID and the path for every other
                        // column.
                        row[i] = MediaStore.Images.Media._ID.equals(projection[i]) ? photo.getKey() : photo.getValue();
                    }
                    found.addRow(row);
                }
            }
            return found;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int before = photos.size();
            photos.entrySet().removeIf(photo -> reached(photo, selection, args));
            // Returns how many photos were removed, for example 1 when the selection names the one
            // stored path.
            return before - photos.size();
        }
    }

    /** A png photo uploaded earlier for an entry's item; its attachment id. */
    private int photo(int checklistransactionId, String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The quality of 100 is ignored for PNG, which is lossless.
        AppRun.picture(Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, out);
        JsonObject photo = new JsonObject();
        photo.addProperty("checklistransactionId", checklistransactionId);
        photo.addProperty("filename", name);
        photo.addProperty("filetype", "png");
        photo.addProperty("isdelete", false);
        photo.addProperty("created_by", "Juan");
        photo.addProperty("created_date", "2026-12-01");
        photo.addProperty("data", Base64.getEncoder().encodeToString(out.toByteArray()));
        // The backend assigns the next attachId, which is returned to the caller.
        return run.backend.insert("attachments", "attachId", photo);
    }
}
