package zenrania.fastgroup.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import backend.Backend;
import zenrania.fastgroup.biz.iTsekEntry.iTsekEntryFragment;
import zenrania.fastgroup.biz.iTsekEntry2.iTsekEntry2Fragment;
import zenrania.fastgroup.biz.iTsekEntry3.iTsekEntry3Fragment;
import zenrania.fastgroup.biz.iTsekOfflineList.iTsekOfflineFragment;

/** J12: "iTsek Offline": download the user's open entries, edit one without the network, post it back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflineTest {

    AppRun run;
    MainActivity main;

    @Before
    public void start() throws Exception {
        run = new AppRun();
        main = run.signInUser();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Gallery());
    }

    @After
    public void stop() {
        run.backend.stop();
    }

    @Test
    public void entryIsDownloadedEditedOfflineWithAPhotoAndSignatureAndPostedBack() throws Exception {
        // a photo uploaded earlier for entry 1's extinguisher item
        JsonObject old = new JsonObject();
        old.addProperty("checklistransactionId", 3);
        old.addProperty("filename", "old-photo");
        old.addProperty("filetype", "png");
        old.addProperty("isdelete", false);
        old.addProperty("created_by", "Juan");
        old.addProperty("created_date", "2026-12-01");
        old.addProperty("data", png(Color.GREEN));
        int oldId = run.backend.insert("attachments", "attachId", old);

        AppRun.open(main, "iTsek Offline");
        assertTrue(AppRun.screen(main) instanceof iTsekOfflineFragment);
        assertFalse(list().isShown());
        download();
        assertEquals("1 / 1 Completed", AppRun.message());
        assertEquals(1, list().getAdapter().getCount());
        assertTrue(AppRun.rows(list()).get(0).startsWith("Fire Exit Check DOC-001 REF-001 Morning round 2026-12-01"));

        // edited with no network: references, answers, the old photo removed and a new one taken
        network(false);
        int served = Backend.served.get();
        row(0).findViewById(R.id.buttonEdit).performClick();
        AppRun.idle();
        assertTrue(AppRun.screen(main) instanceof iTsekEntryFragment);
        assertEquals("Otsek", text(R.id.textViewTitleFor));
        assertEquals(Arrays.asList("Fire Exit Check", "DOC-001", "REF-001", "Morning round"), Arrays.asList(
                text(R.id.editTextCheckList), text(R.id.editTextRef1), text(R.id.editTextRef2), text(R.id.editTextRemarked)));
        ((EditText) page().findViewById(R.id.editTextRef2)).setText("REF-001-B");
        ((EditText) page().findViewById(R.id.editTextRemarked)).setText("Offline round");
        next();
        assertTrue(AppRun.screen(main) instanceof iTsekEntry2Fragment);
        assertEquals("(Otsek) ID: 1", text(R.id.textViewTitleFor));
        item("Exit signs").findViewById(R.id.radioButtonNo).performClick();
        ((EditText) item("Exit signs").findViewById(R.id.editTextReason)).setText("Bulb out");
        ((EditText) item("extinguishers").findViewById(R.id.editTextNumber)).setText("5");
        ((EditText) item("Other findings").findViewById(R.id.editTextParagraph)).setText("Door fixed");

        item("extinguishers").findViewById(R.id.buttonAttachment).performClick();
        AppRun.idle();
        Dialog attach = AppRun.dialog();
        ListView saved = attach.findViewById(R.id.listViewAttachmentSaved);
        assertEquals(Arrays.asList("old-photo.png"), AppRun.rows(saved));
        saved.getAdapter().getView(0, null, saved).findViewById(R.id.textViewExtensionName).performClick();
        assertFalse(saved.isShown());
        attach.findViewById(R.id.textViewCamera).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", picture(Color.RED)));
        assertEquals(1, MainActivity.gridViewBeingAttach.getAdapter().getCount());
        attach.findViewById(R.id.imageViewclose).performClick();

        next();
        assertTrue(AppRun.screen(main) instanceof iTsekEntry3Fragment);
        assertEquals("Save offline", text(R.id.buttoniTsekEntryPost));
        sign();
        assertEquals("Checklist has been Save Offline", AppRun.message());
        assertTrue(AppRun.screen(main) instanceof iTsekOfflineFragment);
        assertFalse(list().isShown());
        assertEquals(served, Backend.served.get());
        JsonObject entry = run.backend.row("entries", "id", 1);
        assertEquals("REF-001", Backend.str(entry, "refno"));
        assertFalse(entry.get("isposted").getAsBoolean());

        // back online, posted from the "To be Posted" tab
        network(true);
        postTab();
        assertEquals(1, list().getAdapter().getCount());
        assertTrue(AppRun.rows(list()).get(0).startsWith("Fire Exit Check DOC-001 REF-001-B Offline round"));
        assertEquals("Upload", ((TextView) row(0).findViewById(R.id.buttonofflinemode)).getText().toString());
        row(0).findViewById(R.id.buttonofflinemode).performClick();
        AppRun.idle();
        assertEquals("Successfully Uploaded And is now for Validation", AppRun.message());

        assertTrue(entry.get("isposted").getAsBoolean());
        assertEquals(Arrays.asList("DOC-001", "REF-001-B", "Offline round"), Arrays.asList(Backend.str(entry, "doc"),
                Backend.str(entry, "refno"), Backend.str(entry, "remarks")));
        assertEquals(Arrays.asList("TRUE/", "FALSE/Bulb out", "5/", "Door fixed/"), answers(1));
        List<JsonObject> photos = run.backend.rows("attachments", a -> a.get("checklistransactionId").getAsInt() == 3);
        assertEquals(2, photos.size());
        assertTrue(photos.get(0).get("isdelete").getAsBoolean());
        assertEquals(oldId, photos.get(0).get("attachId").getAsInt());
        assertEquals("jpg", Backend.str(photos.get(1), "filetype"));
        assertFalse(photos.get(1).get("isdelete").getAsBoolean());
        assertTrue(Backend.str(photos.get(1), "data").startsWith("/9j/"));
        assertFalse(run.backend.row("attachments", "attachId", 1).get("isdelete").getAsBoolean());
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

        // a new entry started online, then downloaded next to the one already on the device
        AppRun.open(main, "iTsek Entry");
        page().findViewById(R.id.editTextCheckList).performClick();
        AppRun.idle();
        AppRun.clickItem(AppRun.dialog().findViewById(R.id.listViewSite), "Electrical Panel Check");
        ((EditText) page().findViewById(R.id.editTextRef1)).setText("DOC-500");
        next();
        AppRun.open(main, "iTsek Offline");
        download();
        assertEquals("2 / 2 Completed", AppRun.message());
        assertEquals(2, list().getAdapter().getCount());
        assertTrue(AppRun.rows(list()).get(1).startsWith("Electrical Panel Check DOC-500"));

        // entry 1 posted from another device: the next download drops the device copy
        run.backend.row("entries", "id", 1).addProperty("isposted", true);
        download();
        AppRun.open(main, "iTsek Offline");
        assertEquals(1, list().getAdapter().getCount());
        assertTrue(AppRun.rows(list()).get(0).startsWith("Electrical Panel Check DOC-500"));
    }

    @Test
    public void incompleteEntryIsNotSavedAndOneOfflineOrPostedElsewhereIsNotUploaded() {
        AppRun.open(main, "iTsek Offline");
        download();
        row(0).findViewById(R.id.buttonEdit).performClick();
        AppRun.idle();
        ((EditText) page().findViewById(R.id.editTextRef2)).setText("REF-001-C");
        next();
        next();
        assertEquals("Cannot Proceed to Signature due to incomplete attachment", AppRun.message());
        assertTrue(AppRun.screen(main) instanceof iTsekEntry2Fragment);

        item("extinguishers").findViewById(R.id.buttonAttachment).performClick();
        AppRun.idle();
        AppRun.dialog().findViewById(R.id.textViewCamera).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", picture(Color.RED)));
        AppRun.dialog().findViewById(R.id.imageViewclose).performClick();
        next();
        page().findViewById(R.id.buttoniTsekEntryPost).performClick();
        AppRun.idle();
        assertEquals("No Signature Found", AppRun.message());
        assertTrue(AppRun.screen(main) instanceof iTsekEntry3Fragment);
        sign();
        assertEquals("Checklist has been Save Offline", AppRun.message());

        // no network: nothing is sent
        network(false);
        int served = Backend.served.get();
        postTab();
        row(0).findViewById(R.id.buttonofflinemode).performClick();
        AppRun.idle();
        assertEquals("Currently Offline", AppRun.message());
        assertEquals(served, Backend.served.get());

        // posted from another device meanwhile: the device copy is dropped, the store keeps the other post
        network(true);
        run.backend.row("entries", "id", 1).addProperty("isposted", true);
        row(0).findViewById(R.id.buttonofflinemode).performClick();
        AppRun.idle();
        assertEquals("Is Already been Posted", AppRun.message());
        assertEquals("REF-001", Backend.str(run.backend.row("entries", "id", 1), "refno"));
        assertEquals(0, run.backend.rows("attachments", a -> a.get("checklistransactionId").getAsInt() == 3).size());
        postTab();
        assertFalse(list().isShown());
    }

    private void postTab() {
        ((TabLayout) AppRun.screen(main).getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        AppRun.idle();
    }

    private void download() {
        tab().findViewById(R.id.imageViewDownloadOffline).performClick();
        AppRun.idle();
    }

    private View tab() {
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayoutoffline).getView();
    }

    private ListView list() {
        return tab().findViewById(R.id.listViewItsekList);
    }

    private View row(int i) {
        return list().getAdapter().getView(i, null, list());
    }

    private void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.idle();
        assertEquals(on ? "Connected" : "Offline", ((TextView) main.findViewById(R.id.textViewConnection)).getText().toString());
    }

    private void next() {
        page().findViewById(R.id.buttoniTsekEntryNext).performClick();
        AppRun.idle();
    }

    private void sign() {
        ((SignaturePad) page().findViewById(R.id.signature_pad)).setSignatureBitmap(picture(Color.BLACK));
        page().findViewById(R.id.buttoniTsekEntryPost).performClick();
        AppRun.idle();
    }

    private View page() {
        return AppRun.screen(main).getView();
    }

    private String text(int id) {
        return ((TextView) page().findViewById(id)).getText().toString();
    }

    private View item(String description) {
        ViewGroup table = page().findViewById(R.id.tablayoutChecklistItem);
        for (int i = 0; i < table.getChildCount(); i++) {
            View row = table.getChildAt(i);
            if (((TextView) row.findViewById(R.id.textViewdescription)).getText().toString().contains(description)) {
                return row;
            }
        }
        throw new AssertionError("no item " + description);
    }

    private List<String> answers(int entryId) {
        List<String> answers = new ArrayList<>();
        for (JsonObject i : run.backend.rows("items", i -> i.get("id").getAsInt() == entryId)) {
            answers.add(Backend.str(i, "checklistvalue") + "/" + Backend.str(i, "reason"));
        }
        return answers;
    }

    /** The device's picture gallery, empty as the test's camera leaves it: deleting nothing deletes 0 rows. */
    public static class Gallery extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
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

    private static Bitmap picture(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static String png(int color) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture(color).compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
