package zenrania.fastgroup.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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

    AppRun run;
    MainActivity main;

    @Before
    public void start() throws Exception {
        run = new AppRun();
        main = run.signInUser();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() {
        run.backend.stop();
    }

    @Test
    public void newEntryWithAnswersPicturesAndSignatureIsPostedForValidation() throws Exception {
        startEntry("Fire Exit Check", "DOC-100", "REF-100", "Noon round");
        assertTrue(AppRun.screen(main) instanceof iTsekEntry2Fragment);
        JsonObject entry = run.backend.row("entries", e -> "DOC-100".equals(Backend.str(e, "doc")));
        int id = entry.get("id").getAsInt();
        assertEquals("MNL", Backend.str(entry, "department"));
        assertEquals("E-1001", Backend.str(entry, "createbyid"));
        assertEquals(4, run.backend.rows("items", i -> i.get("id").getAsInt() == id).size());
        assertEquals("iTsek ID: " + id, text(R.id.textViewTitleFor));
        assertEquals(Arrays.asList("Exits 1. Fire exits are free of obstruction Yes No N/A View Photo EBA",
                "2. Exit signs are lit Yes No N/A View Photo EBA",
                "Equipment 1. Working fire extinguishers View Photo EBA",
                "2. Other findings View Photo EBA"), shownItems());
        assertTrue(item("Exit signs").findViewById(R.id.constraintYesOrNo).isShown());
        assertTrue(item("extinguishers").findViewById(R.id.constraintNumber).isShown());
        assertTrue(item("Other findings").findViewById(R.id.constraintParagraph).isShown());

        item("obstruction").findViewById(R.id.radioButtonYes).performClick();
        item("Exit signs").findViewById(R.id.radioButtonNo).performClick();
        ((EditText) item("Exit signs").findViewById(R.id.editTextReason)).setText("Bulb out");
        ((EditText) item("extinguishers").findViewById(R.id.editTextNumber)).setText("5");
        ((EditText) item("Other findings").findViewById(R.id.editTextParagraph)).setText("Door fixed");

        // a photo from the camera and an image from the gallery for the extinguishers, uploaded
        item("extinguishers").findViewById(R.id.buttonAttachment).performClick();
        AppRun.idle();
        Dialog attach = AppRun.dialog();
        attach.findViewById(R.id.textViewCamera).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", picture(Color.RED)));
        attach.findViewById(R.id.textViewGallery).performClick();
        File png = File.createTempFile("gallery", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture(Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        assertEquals(2, MainActivity.gridViewBeingAttach.getAdapter().getCount());
        attach.findViewById(R.id.buttonUpload).performClick();
        AppRun.idle();
        assertEquals("Upload Successful", AppRun.toast());
        int tran = run.backend.row("items", i -> i.get("id").getAsInt() == id && i.get("indicatorId").getAsInt() == 3)
                .get("checklistransactionId").getAsInt();
        List<JsonObject> stored = run.backend.rows("attachments", a -> a.get("checklistransactionId").getAsInt() == tran);
        assertEquals(new HashSet<>(Arrays.asList("jpg", "png")), new HashSet<>(Arrays.asList(
                Backend.str(stored.get(0), "filetype"), Backend.str(stored.get(1), "filetype"))));
        for (JsonObject a : stored) {
            String magic = "png".equals(Backend.str(a, "filetype")) ? "iVBORw0KGgo" : "/9j/"; // base64 of a PNG or JPEG
            assertTrue(Backend.str(a, "data").startsWith(magic));
        }

        // the uploaded ones show; one is deleted
        Dialog uploaded = AppRun.dialog();
        uploaded.findViewById(R.id.textViewUploaded).performClick();
        GridView grid = uploaded.findViewById(R.id.gridViewAttach);
        assertTrue(grid.isShown());
        assertEquals(2, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageViewDelete).performClick();
        AppRun.idle();
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(1, run.backend.rows("attachments", a -> a.get("checklistransactionId").getAsInt() == tran
                && !a.get("isdelete").getAsBoolean()).size());
        uploaded.findViewById(R.id.imageViewclose).performClick();

        next();
        assertEquals(Arrays.asList("TRUE/", "FALSE/Bulb out", "5/", "Door fixed/"), answers(id));
        assertTrue(AppRun.screen(main) instanceof iTsekEntry3Fragment);
        assertTrue(page().findViewById(R.id.cl_entry3).isShown());

        sign();
        assertEquals("Checklist has been save, checklist is for validation", AppRun.message());
        assertTrue(AppRun.screen(main) instanceof iTsekListFragment);
        assertTrue(entry.get("isposted").getAsBoolean());
        JsonObject signature = run.backend.row("signatures", s -> s.get("id").getAsInt() == id);
        assertEquals("maker", Backend.str(signature, "kind"));
        assertTrue(Backend.str(signature, "data").startsWith("iVBORw0KGgo"));
    }

    @Test
    public void noChecklistOrAChecklistWithoutIndicatorsMakesNoEntry() {
        AppRun.open(main, "iTsek Entry");
        page().findViewById(R.id.buttoniTsekEntryNext).performClick();
        AppRun.idle();
        assertEquals("Select a checklist before proceeding", AppRun.toast());

        startEntry("Parking Area Check", "DOC-200", "", "");
        assertEquals("Kindly contact the IT regarding this checklist. State the Checklist and site where the problem occured.",
                AppRun.message());
        assertFalse(AppRun.screen(main) instanceof iTsekEntry2Fragment);
        assertEquals(4, run.backend.table("entries").size());
        assertNull(run.backend.row("entries", e -> "DOC-200".equals(Backend.str(e, "doc"))));
    }

    @Test
    public void missingAttachmentOrSignatureIsNotPosted() {
        startEntry("Fire Exit Check", "DOC-300", "", "");
        next();
        assertEquals("Cannot Proceed to Signature due to incomplete attachment", AppRun.message());
        assertTrue(AppRun.screen(main) instanceof iTsekEntry2Fragment);

        startEntry("Electrical Panel Check", "DOC-301", "", "");
        next();
        assertTrue(page().findViewById(R.id.cl_entry3).isShown());
        page().findViewById(R.id.buttoniTsekEntryPost).performClick();
        AppRun.idle();
        assertEquals("No Signature Found", AppRun.message());
        assertTrue(AppRun.screen(main) instanceof iTsekEntry3Fragment);
        assertEquals(0, run.backend.rows("entries", e -> Backend.str(e, "doc").startsWith("DOC-30")
                && e.get("isposted").getAsBoolean()).size());
    }

    private void startEntry(String checklist, String ref1, String ref2, String remarks) {
        AppRun.open(main, "iTsek Entry");
        page().findViewById(R.id.editTextCheckList).performClick();
        AppRun.idle();
        AppRun.clickItem(AppRun.dialog().findViewById(R.id.listViewSite), checklist);
        assertEquals(checklist, text(R.id.editTextCheckList));
        ((EditText) page().findViewById(R.id.editTextRef1)).setText(ref1);
        ((EditText) page().findViewById(R.id.editTextRef2)).setText(ref2);
        ((EditText) page().findViewById(R.id.editTextRemarked)).setText(remarks);
        page().findViewById(R.id.buttoniTsekEntryNext).performClick();
        AppRun.idle();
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

    private List<String> shownItems() {
        ViewGroup table = page().findViewById(R.id.tablayoutChecklistItem);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            shown.add(visibleTexts(table.getChildAt(i)).trim());
        }
        return shown;
    }

    private static String visibleTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            String t = ((TextView) view).getText().toString();
            return t.isEmpty() ? "" : t + " ";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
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

    private static Bitmap picture(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
