/*
 * Walks a Manila user through creating iTsek entries. Page one picks a checklist and references,
 * page two answers each indicator and attaches pictures, and page three takes a signature and
 * posts. The main test checks the entry, item, attachment and signature rows written at each step
 * and the answer strings built from the widgets. The other tests cover refusals (no checklist, no
 * indicators, a missing attachment or signature), reloads after the backend changed underneath,
 * and what happens in the media store when camera photos are deleted or left unsent.
 */
package zenrania.fastgroup.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import backend.Backend;
import zenrania.fastgroup.biz.iTsekEntry2.iTsekEntry2Fragment;
import zenrania.fastgroup.biz.iTsekEntry3.iTsekEntry3Fragment;
import zenrania.fastgroup.biz.iTsekList.iTsekListFragment;

/** J9: a new iTsek entry, from the side menu's "iTsek Entry": checklist, answers, pictures, signature.
 *  Native graphics, as the app decodes and encodes the pictures it attaches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItsekEntryTest {

    @Rule
    public AppRun run = new AppRun();
    MainActivity main;

    @Before
    public void start() throws Exception {
        main = run.signInUser("Manila Branch");
        // Granted before any test reaches the attachment dialog's camera and gallery actions.
        AppRun.grantCamera(main);
    }

    @Test
    public void newEntryWithAnswersPicturesAndSignatureIsPostedForValidation() throws Exception {
        // Starting an entry writes its row at once: the second page is already open and the row
        // carries the user's site and id.
        AppRun.startEntry(main, "Fire Exit Check", "DOC-100", "REF-100", "Noon round");
        assertTrue(AppRun.screen(main) instanceof iTsekEntry2Fragment);
        JsonObject entry = run.backend.row("entries", e -> "DOC-100".equals(Backend.str(e, "doc")));
        int id = entry.get("id").getAsInt();
        assertEquals("MNL", Backend.str(entry, "department"));
        assertEquals("E-1001", Backend.str(entry, "createbyid"));
        // Items share the entry's id, one for each indicator of Fire Exit Check, so there are
        // four.
        assertEquals(4, run.backend.rows("items", i -> i.get("id").getAsInt() == id).size());
        assertEquals("iTsek ID: " + id, AppRun.text(main, R.id.textViewTitleFor));
        // Each row reads: the category heading (only on a category's first item), the numbered
        // description, Yes/No/N/A for yes/no indicators only, then the photo and EBA controls.
        assertEquals(Arrays.asList("Exits 1. Fire exits are free of obstruction Yes No N/A View Photo EBA",
                "2. Exit signs are lit Yes No N/A View Photo EBA",
                "Equipment 1. Working fire extinguishers View Photo EBA",
                "2. Other findings View Photo EBA"), AppRun.rows(AppRun.page(main).findViewById(R.id.tablayoutChecklistItem)));
        // The answer widget shown follows each indicator's value type: yes/no, number or
        // paragraph.
        assertTrue(AppRun.item(main, "Exit signs").findViewById(R.id.constraintYesOrNo).isShown());
        assertTrue(AppRun.item(main, "extinguishers").findViewById(R.id.constraintNumber).isShown());
        assertTrue(AppRun.item(main, "Other findings").findViewById(R.id.constraintParagraph).isShown());

        AppRun.item(main, "obstruction").findViewById(R.id.radioButtonYes).performClick();
        // A No answer takes a reason, which is later stored after the slash in the answer string.
        AppRun.item(main, "Exit signs").findViewById(R.id.radioButtonNo).performClick();
        ((EditText) AppRun.item(main, "Exit signs").findViewById(R.id.editTextReason)).setText("Bulb out");
        ((EditText) AppRun.item(main, "extinguishers").findViewById(R.id.editTextNumber)).setText("5");
        ((EditText) AppRun.item(main, "Other findings").findViewById(R.id.editTextParagraph)).setText("Door fixed");

        // a photo from the camera and an image from the gallery for the extinguishers, uploaded
        AppRun.item(main, "extinguishers").findViewById(R.id.buttonAttachment).performClick();
        AppRun.idle();
        Dialog attach = AppRun.dialog();
        // camera adds a red picture as if taken. The gallery result then adds a PNG, leaving two
        // pictures waiting to upload.
        AppRun.camera(main, attach, Color.RED);
        attach.findViewById(R.id.textViewGallery).performClick();
        File png = File.createTempFile("gallery", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            AppRun.picture(Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The intent the app started for the gallery is answered with RESULT_OK and the file's
        // Uri, the way a picker would reply.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        // gridViewBeingAttach is a static grid holding the pictures not yet uploaded.
        assertEquals(2, MainActivity.gridViewBeingAttach.getAdapter().getCount());
        attach.findViewById(R.id.buttonUpload).performClick();
        AppRun.idle();
        assertEquals("Upload Successful", AppRun.toast());
        // indicatorId 3 is the extinguisher item; its checklistransactionId is the key the
        // attachment rows carry.
        int tran = run.backend.row("items", i -> i.get("id").getAsInt() == id && i.get("indicatorId").getAsInt() == 3)
                .get("checklistransactionId").getAsInt();
        List<JsonObject> stored = run.backend.rows("attachments", a -> a.get("checklistransactionId").getAsInt() == tran);
        // Compared as sets because the two rows may be stored in either order: the camera picture
        // is kept as jpg and the gallery one as png.
        assertEquals(new HashSet<>(Arrays.asList("jpg", "png")), new HashSet<>(Arrays.asList(
                Backend.str(stored.get(0), "filetype"), Backend.str(stored.get(1), "filetype"))));
        for (JsonObject a : stored) {
            String magic = "png".equals(Backend.str(a, "filetype")) ? "iVBORw0KGgo" : "/9j/"; // base64 of a PNG or JPEG
            assertTrue(Backend.str(a, "data").startsWith(magic));
        }

        // the uploaded ones show; one is deleted
        Dialog uploaded = AppRun.dialog();
        // The uploaded tab lists what the backend holds for the item, here both pictures.
        uploaded.findViewById(R.id.textViewUploaded).performClick();
        GridView grid = uploaded.findViewById(R.id.gridViewAttach);
        assertTrue(grid.isShown());
        assertEquals(2, grid.getAdapter().getCount());
        // Deleting one picture shrinks the grid to one and leaves a single attachment row not
        // marked isdelete.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageViewDelete).performClick();
        AppRun.idle();
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(1, run.backend.rows("attachments", a -> a.get("checklistransactionId").getAsInt() == tran
                && !a.get("isdelete").getAsBoolean()).size());
        uploaded.findViewById(R.id.imageViewclose).performClick();

        // Leaving page two saves one answer per item in list order, as value, slash, reason. Yes
        // becomes TRUE, No becomes FALSE with its reason, and typed answers get an empty reason.
        AppRun.next(main);
        assertEquals(Arrays.asList("TRUE/", "FALSE/Bulb out", "5/", "Door fixed/"), run.answers(id));
        assertTrue(AppRun.screen(main) instanceof iTsekEntry3Fragment);
        assertTrue(AppRun.page(main).findViewById(R.id.cl_entry3).isShown());

        // entry was read before posting yet shows isposted, because it is the backend's own row
        // object.
        AppRun.sign(main);
        AppRun.post(main);
        assertEquals("Checklist has been save, checklist is for validation", AppRun.message());
        assertTrue(AppRun.screen(main) instanceof iTsekListFragment);
        assertTrue(entry.get("isposted").getAsBoolean());
        // The signature row shares the entry's id and is of kind maker.
        JsonObject signature = run.backend.row("signatures", s -> s.get("id").getAsInt() == id);
        assertEquals("maker", Backend.str(signature, "kind"));
        assertTrue(Backend.str(signature, "data").startsWith("iVBORw0KGgo"));
    }

    @Test
    public void noChecklistOrAChecklistWithoutIndicatorsMakesNoEntry() {
        AppRun.open(main, "iTsek Entry");
        AppRun.next(main);
        assertEquals("Select a checklist before proceeding", AppRun.toast());

        AppRun.startEntry(main, "Parking Area Check", "DOC-200", "", "");
        assertEquals("Kindly contact the IT regarding this checklist. State the Checklist and site where the problem occured.",
                AppRun.message());
        assertFalse(AppRun.screen(main) instanceof iTsekEntry2Fragment);
        assertEquals(4, run.backend.table("entries").size());
        assertNull(run.backend.row("entries", e -> "DOC-200".equals(Backend.str(e, "doc"))));
    }

    @Test
    public void missingAttachmentOrSignatureIsNotPosted() {
        AppRun.startEntry(main, "Fire Exit Check", "DOC-300", "", "");
        AppRun.next(main);
        assertEquals("Cannot Proceed to Signature due to incomplete attachment", AppRun.message());
        assertTrue(AppRun.screen(main) instanceof iTsekEntry2Fragment);

        AppRun.startEntry(main, "Electrical Panel Check", "DOC-301", "", "");
        AppRun.next(main);
        assertTrue(AppRun.page(main).findViewById(R.id.cl_entry3).isShown());
        AppRun.post(main);
        assertEquals("No Signature Found", AppRun.message());
        assertTrue(AppRun.screen(main) instanceof iTsekEntry3Fragment);
        assertEquals(0, run.backend.rows("entries", e -> Backend.str(e, "doc").startsWith("DOC-30")
                && e.get("isposted").getAsBoolean()).size());
    }

    @Test
    public void aReasonGivenWhereTheBackEndHeldNoneIsPosted() {
        // the back end holds no reason (null) for the entry's item; the entry is opened again from its first page
        AppRun.startEntry(main, "Electrical Panel Check", "DOC-600", "", "");
        // immaster holds the id of the entry just started.
        int id = MainActivity.immaster;
        // reason becomes JSON null; going back and pressing Next reloads the items from the
        // backend with that null.
        run.backend.row("items", i -> i.get("id").getAsInt() == id).add("reason", JsonNull.INSTANCE);
        AppRun.page(main).findViewById(R.id.buttoniTsekEntryBack).performClick();
        AppRun.idle();
        AppRun.next(main);
        ((EditText) AppRun.item(main, "Panels").findViewById(R.id.editTextReason)).setText("Key missing");
        AppRun.next(main);
        // No choice was made, so the value before the slash is empty and the typed reason follows
        // it.
        assertEquals(Arrays.asList("/Key missing"), run.answers(id));
    }

    @Test
    public void reopeningAnEntryRemovedElsewhereOrLeftWithoutItemsSaysSo() {
        // removed meanwhile from another device: its record can't be loaded
        AppRun.startEntry(main, "Restroom Cleanliness", "DOC-700", "", "");
        // The entry row is deleted while its page is open, so reopening it reports a 404 in the
        // message.
        int removed = MainActivity.immaster;
        run.backend.delete("entries", e -> e.get("id").getAsInt() == removed);
        AppRun.page(main).findViewById(R.id.buttoniTsekEntryBack).performClick();
        AppRun.idle();
        assertTrue(AppRun.message().contains("Message: 404"));

        // the checklist's only indicator removed meanwhile: the entry has no items left
        AppRun.startEntry(main, "Restroom Cleanliness", "DOC-701", "", "");
        // Deleting checklist 3's indicators leaves this entry with no items. Next then shows the
        // contact-IT message, closes the progress dialog and leaves Next clickable.
        run.backend.delete("indicators", i -> i.get("checklistId").getAsInt() == 3);
        AppRun.page(main).findViewById(R.id.buttoniTsekEntryBack).performClick();
        AppRun.idle();
        AppRun.next(main);
        assertEquals("Kindly contact the IT regarding this checklist. State the Checklist and site where the problem occured.",
                AppRun.message());
        assertFalse(LoginActivity.pd.isShowing());
        assertTrue(AppRun.page(main).findViewById(R.id.buttoniTsekEntryNext).isClickable());
    }

    @Test
    public void cameraPhotosDeletedOrLeftUnsentTakeNoOtherPhotoFromTheGallery() {
        // Registered as the media store provider, so the photos it holds can be read after each
        // step; it starts with one earlier photo that must remain.
        OfflineTest.Photos gallery = new OfflineTest.Photos("/storage/emulated/0/DCIM/Camera/holiday.jpg");
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, gallery);
        // asked for with no network: said so, and the screen is left free
        AppRun.startEntry(main, "Fire Exit Check", "DOC-800", "", "");
        // With the network off, the attachment button shows Currently Offline and the progress
        // dialog is closed.
        AppRun.network(main, false);
        AppRun.item(main, "extinguishers").findViewById(R.id.buttonAttachment).performClick();
        assertEquals("Currently Offline", AppRun.message());
        assertFalse(LoginActivity.pd.isShowing());
        AppRun.network(main, true);

        // two photos taken, one deleted before sending
        AppRun.item(main, "extinguishers").findViewById(R.id.buttonAttachment).performClick();
        AppRun.idle();
        // Both pictures are taken in the same open dialog, filling the unsent grid with two.
        for (int color : new int[]{Color.RED, Color.BLUE}) {
            AppRun.camera(main, AppRun.dialog(), color);
        }
        GridView taken = MainActivity.gridViewBeingAttach;
        // After deleting the first taken photo, one stays in the grid and the media store again
        // holds only the earlier photo.
        taken.getAdapter().getView(0, null, taken).findViewById(R.id.imageViewDelete).performClick();
        assertEquals(1, MainActivity.gridViewBeingAttach.getAdapter().getCount());
        assertEquals(Arrays.asList("/storage/emulated/0/DCIM/Camera/holiday.jpg"), new ArrayList<>(gallery.photos.values()));

        // the other left unsent: opening the attachments again clears it
        AppRun.dialog().findViewById(R.id.imageViewclose).performClick();
        AppRun.item(main, "extinguishers").findViewById(R.id.buttonAttachment).performClick();
        AppRun.idle();
        // Reopening the attachments clears the unsent photo, and the earlier photo is still the
        // only one in the media store.
        assertEquals(Arrays.asList("/storage/emulated/0/DCIM/Camera/holiday.jpg"), new ArrayList<>(gallery.photos.values()));
    }
}
