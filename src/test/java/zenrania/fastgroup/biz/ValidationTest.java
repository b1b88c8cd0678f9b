package zenrania.fastgroup.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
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

    AppRun run;
    MainActivity main;

    /** Besides the seed's entry 2, Juan has posted entry 1 (with a photo for its extinguishers) and one at Cebu. */
    @Before
    public void start() throws Exception {
        run = new AppRun();
        JsonObject entry1 = run.backend.row("entries", "id", 1);
        entry1.addProperty("isposted", true);
        JsonObject photo = run.backend.row("attachments", "attachId", 1).deepCopy();
        photo.addProperty("checklistransactionId", 3);
        run.backend.insert("attachments", "attachId", photo);
        JsonObject cebu = entry1.deepCopy();
        cebu.addProperty("checklistid", 5);
        cebu.addProperty("department", "CEB");
        cebu.addProperty("doc", "DOC-CEB");
        run.backend.insert("entries", "id", cebu);
    }

    @After
    public void stop() {
        run.backend.stop();
    }

    @Test
    public void oneIsValidatedWithASignatureAndAnotherGoesBackToItsMaker() {
        signIn("Manila Branch");
        AppRun.open(main, "iTsek Validation");
        AppRun.idle();
        assertEquals(Arrays.asList("1 Fire Exit Check DOC-001 REF-001 Juan Dela Cruz 2026-12-01 Validate",
                "2 Electrical Panel Check DOC-002 REF-002 Juan Dela Cruz 2026-12-02 Validate"), AppRun.rows(list()));
        CheckBox filter = page().findViewById(R.id.checkBoxBySubordinate);
        filter.performClick();
        AppRun.idle();
        filter.performClick();
        AppRun.idle();
        assertEquals(3, AppRun.rows(list()).size());
        assertTrue(AppRun.rows(list()).get(2).contains("DOC-CEB"));

        // entry 1: the first page and the answers are read-only, the uploaded photo shows
        press("DOC-001");
        assertEquals("iTsek Validation", text(R.id.textViewTitleFor));
        assertEquals("Fire Exit Check", text(R.id.editTextCheckList));
        assertEquals("DOC-001", text(R.id.editTextRef1));
        assertFalse(page().findViewById(R.id.editTextRef1).isFocusable());
        next();
        assertEquals("(iTsek Validation) ID: 1", text(R.id.textViewTitleFor));
        RadioButton yes = item("obstruction").findViewById(R.id.radioButtonYes);
        assertTrue(yes.isChecked());
        assertFalse(yes.isClickable());
        assertFalse(item("extinguishers").findViewById(R.id.editTextNumber).isFocusable());
        item("extinguishers").findViewById(R.id.buttonAttachment).performClick();
        AppRun.idle();
        GridView uploaded = AppRun.dialog().findViewById(R.id.gridViewAttach);
        assertTrue(uploaded.isShown());
        assertEquals(1, uploaded.getAdapter().getCount());
        assertFalse(AppRun.dialog().findViewById(R.id.constraintBrowse).isShown());
        AppRun.dialog().dismiss();
        next();
        assertEquals("Validate", text(R.id.buttoniTsekEntryPost));
        sign();
        page().findViewById(R.id.buttoniTsekEntryPost).performClick();
        AppRun.idle();
        assertEquals("Checklist has been Validated", AppRun.message());
        assertTrue(AppRun.screen(main) instanceof iTsekValidationFragment);
        assertEquals(1, AppRun.rows(list()).size());
        assertTrue(AppRun.rows(list()).get(0).startsWith("2 Electrical Panel Check"));
        JsonObject entry1 = run.backend.row("entries", "id", 1);
        assertEquals("Maria Reyes", Backend.str(entry1, "validated_by"));
        assertEquals("E-2001", Backend.str(entry1, "validatedbyid"));
        assertEquals(LocalDate.now().toString(), Backend.str(entry1, "validated_date"));
        assertEquals("Juan Dela Cruz", Backend.str(entry1, "created_by"));
        assertTrue(Backend.str(run.backend.row("signatures", s -> s.get("id").getAsInt() == 1
                && "validator".equals(Backend.str(s, "kind"))), "data").startsWith("iVBORw0KGgo"));

        // entry 2 is sent back to Juan
        press("DOC-002");
        next();
        next();
        page().findViewById(R.id.buttonForReAssess).performClick();
        AppRun.idle();
        ((AlertDialog) AppRun.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertEquals("Checklist has been re-assess", AppRun.message());
        assertTrue(AppRun.screen(main) instanceof DashboardFragment);
        assertFalse(run.backend.row("entries", "id", 2).get("isposted").getAsBoolean());
        assertEquals("0", count(R.id.textViewForValidation));
        AppRun.open(main, "iTsek Validation");
        AppRun.idle();
        assertEquals(View.GONE, list().getVisibility());

        // Juan's dashboard counts entry 1 as validated and entry 2 as ongoing again; his list has it back
        main = run.signInUser();
        AppRun.idle();
        assertEquals("2", count(R.id.textViewitsekvalidated));
        assertEquals("1", count(R.id.textViewOngoingCheckList));
        assertEquals("0", count(R.id.textViewYourChecklistForValidation));
        AppRun.open(main, "iTsek List");
        AppRun.idle();
        assertEquals(1, AppRun.rows(list()).size());
        assertTrue(AppRun.rows(list()).get(0).startsWith("Electrical Panel Check DOC-002"));
    }

    @Test
    public void noSignatureOrAnEntryNoLongerWaitingIsNotValidated() {
        signIn("Manila Branch");
        AppRun.open(main, "iTsek Validation");
        AppRun.idle();
        press("DOC-001");
        next();
        item("Exit signs").findViewById(R.id.buttonAttachment).performClick();
        AppRun.idle();
        assertEquals("No Uploaded Data", AppRun.message());
        next();
        page().findViewById(R.id.buttoniTsekEntryPost).performClick();
        AppRun.idle();
        assertEquals("No Signature Found", AppRun.message());

        // meanwhile another validator has validated it
        run.backend.row("entries", "id", 1).addProperty("validatedbyid", "E-3001");
        sign();
        page().findViewById(R.id.buttoniTsekEntryPost).performClick();
        AppRun.idle();
        assertEquals("ERROR CODE: 409", AppRun.message());
        page().findViewById(R.id.buttonForReAssess).performClick();
        ((AlertDialog) AppRun.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertEquals("ERROR CODE: 409", AppRun.message());
        assertTrue(AppRun.screen(main) instanceof iTsekEntry3Fragment);
        JsonObject entry1 = run.backend.row("entries", "id", 1);
        assertTrue(entry1.get("isposted").getAsBoolean());
        assertNull(Backend.str(entry1, "validated_by"));
        assertNull(run.backend.row("signatures", s -> s.get("id").getAsInt() == 1));
    }

    @Test
    public void nothingWaitingOrOfflineShowsNoEntry() {
        signIn("Davao Branch");
        AppRun.open(main, "iTsek Validation");
        AppRun.idle();
        assertEquals(View.GONE, list().getVisibility());

        signIn("Manila Branch");
        AppRun.open(main, "iTsek Validation");
        AppRun.idle();
        ListView shown = list();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.idle();
        press("DOC-001");
        assertEquals("Currently Offline", AppRun.message());
        assertTrue(AppRun.screen(main) instanceof iTsekValidationFragment);
        AppRun.open(main, "iTsek Validation");
        AppRun.idle();
        assertEquals("Currently Offline", AppRun.message());
        assertEquals(0, AppRun.rows(list()).size());
        assertEquals(2, AppRun.rows(shown).size());
    }

    private void signIn(String site) {
        main = run.signIn("maria@itsek.test", "admin123", site);
        AppRun.idle();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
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

    private String count(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Clicks "Validate" on the list row showing the given text. */
    private void press(String text) {
        ListView list = list();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (AppRun.texts(row).contains(text)) {
                row.findViewById(R.id.buttonValidation).performClick();
                AppRun.idle();
                return;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    private void next() {
        page().findViewById(R.id.buttoniTsekEntryNext).performClick();
        AppRun.idle();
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

    private void sign() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        ((SignaturePad) page().findViewById(R.id.signature_pad)).setSignatureBitmap(bitmap);
    }
}
