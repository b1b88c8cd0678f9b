/*
 * Checks the report screens for posted checklist entries. It covers the list of a branch's posted
 * entries, then one report with its answered items, attachment grid and the checker's and
 * validator's signature images. Expected counts are read back from the backend tables rather than
 * fixed. A second test inserts an extra indicator and an answer to it, removes the indicator
 * through the Indicator screen, and checks that the answer still appears with the indicator's text
 * blank. The last test covers a branch with nothing posted and the offline case, while a helper
 * polls until an image view has a drawable.
 */
package zenrania.fastgroup.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import zenrania.fastgroup.biz.Report.ChecklistReport.ChecklistReportIDFragment;

/** J13: the checklist report. */
@RunWith(RobolectricTestRunner.class)
public class ChecklistReportTest {

    @Rule
    public AppRun run = new AppRun();

    @Test
    public void postedEntriesAndOneReportWithItemsAttachmentsAndSignatures() throws Exception {
        MainActivity main = run.signInAdmin("Manila Branch");
        AppRun.open(main, "Checklist Report");

        ListView list = main.findViewById(R.id.listViewItsekList);
        List<String> rows = AppRun.rows(list);
        // Only entries that are posted and belong to MNL may appear, so the row count must match
        // this filter exactly.
        List<JsonObject> posted = run.backend.rows("entries", e -> e.get("isposted").getAsBoolean()
                && e.get("department").getAsString().equals("MNL"));
        assertEquals(posted.size(), rows.size());
        // Each row joins id, group code, document and reference numbers, description, checker,
        // date and the report button's label; the second row is entry 3.
        assertEquals("3 SANI DOC-003 REF-003 Restroom round Juan Dela Cruz 2026-12-03 View Report", rows.get(1));

        // Pressing that row's report button opens the single report page for entry 3.
        AppRun.press(list, "REF-003", R.id.buttonChecklistReport);
        View screen = AppRun.page(main);
        assertTrue(AppRun.screen(main) instanceof ChecklistReportIDFragment);
        assertEquals("Restroom Cleanliness", AppRun.text(screen, R.id.textViewChecklistTitle));
        assertEquals("3", AppRun.text(screen, R.id.textViewID));
        // An item row reads number, description, category, value, reason and the EBA button label.
        assertEquals("[1 Floors are clean and dry Cleanliness FALSE Wet floor near sink Show EBA]",
                AppRun.rows(screen.findViewById(R.id.TableLayoutCheckList)).toString());
        assertEquals("Juan Dela Cruz", AppRun.text(screen, R.id.textViewNameCheckBy));
        assertEquals("Maria Reyes", AppRun.text(screen, R.id.textViewNameValidatedBy));
        // Signature images load in the background, so they are waited for through shown instead of
        // being checked right away.
        shown(screen.findViewById(R.id.imageViewCheckBy));
        shown(screen.findViewById(R.id.imageViewValidatedBy));

        screen.findViewById(R.id.textViewBack).performClick();
        AppRun.idle();
        AppRun.press(main.findViewById(R.id.listViewItsekList), "REF-004", R.id.buttonChecklistReport);
        screen = AppRun.page(main);
        List<String> rows4 = AppRun.rows(screen.findViewById(R.id.TableLayoutCheckList));
        // Entry 4's table must hold one row per stored item, and its third row is the fire
        // extinguisher item with value 6.
        assertEquals(run.backend.rows("items", i -> i.get("id").getAsInt() == 4).size(), rows4.size());
        assertTrue(rows4.get(2).startsWith("3 Working fire extinguishers Equipment 6"));

        // Pressing Show EBA inside the third item row makes that row's grid visible, with one cell
        // per attachment of transaction 9.
        ViewGroup item = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.TableLayoutCheckList)).getChildAt(2);
        item.findViewById(R.id.buttonShowEba).performClick();
        GridView eba = item.findViewById(R.id.gridViewEba);
        assertEquals(View.VISIBLE, eba.getVisibility());
        assertEquals(run.backend.rows("attachments", a -> a.get("checklistransactionId").getAsInt() == 9).size(),
                eba.getAdapter().getCount());
        // Tapping a thumbnail opens a dialog with the full image, which is waited for again
        // because it also loads in the background.
        eba.getAdapter().getView(0, null, eba).findViewById(R.id.imageViewAttachment).performClick();
        AppRun.idle();
        shown(AppRun.dialog().findViewById(R.id.imageViewAttachmentEba));
    }

    @Test
    public void anAnswerWhoseIndicatorWasRemovedStaysWithTheIndicatorBlank() {
        // Fire Exit Check's newest indicator, answered on entry 4
        JsonObject hose = run.backend.row("indicators", "indicatorId", 4).deepCopy();
        // The copy keeps indicator 4's other fields, including its checklist, but gets a new
        // shortname, new text and sort number 5, so it follows the existing rows.
        hose.addProperty("shortname", "HOSE");
        hose.addProperty("description", "Hose reel checked");
        hose.addProperty("sortnumber", 5);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", 4);
        // insert returns the new indicator's key, which becomes the answer's indicatorId; the
        // answer is attached to entry 4.
        answer.addProperty("indicatorId", run.backend.insert("indicators", "indicatorId", hose));
        answer.addProperty("checklistvalue", "Reel dry");
        answer.addProperty("reason", "");
        run.backend.insert("items", "checklistransactionId", answer);

        // removed on the Indicator screen; then the checklist's indicators are pushed to Cebu's copy as new rows
        MainActivity main = run.signInAdmin("Manila Branch");
        AppRun.open(main, "Indicator");
        AppRun.clickItem(AppRun.maintenanceList(main), "Fire Exit Check");
        // Removing HOSE deletes the indicator, while the answer stored against it is left in the
        // items table.
        AppRun.press(AppRun.maintenanceList(main), "HOSE", R.id.textViewRemove);
        AppRun.agree();
        main.findViewById(R.id.buttonUpdateIndicators).performClick();
        AppRun.idle();
        assertEquals("3 indicator(s) added to 1 site(s)", AppRun.message());

        AppRun.open(main, "Checklist Report");
        AppRun.press(main.findViewById(R.id.listViewItsekList), "REF-004", R.id.buttonChecklistReport);
        List<String> rows = AppRun.rows(AppRun.page(main).findViewById(R.id.TableLayoutCheckList));
        // Row four is the last remaining indicator; the fifth row keeps only its number, the
        // stored value and the EBA label, with no description or category.
        assertTrue(rows.get(3).startsWith("4 Other findings Equipment All clear"));
        assertEquals("5 Reel dry Show EBA", rows.get(4));
    }

    @Test
    public void offlineOrNothingPostedShowsNoReport() {
        MainActivity main = run.signInAdmin("Cebu Branch");
        AppRun.open(main, "Checklist Report");
        // Cebu has nothing posted, so the list is hidden rather than shown empty.
        assertEquals(View.GONE, main.findViewById(R.id.listViewItsekList).getVisibility());

        // With the network off, reopening the screen gives the offline message and an empty list.
        AppRun.network(main, false);
        AppRun.open(main, "Checklist Report");
        assertEquals("Currently Offline", AppRun.message());
        assertEquals(0, AppRun.rows((ListView) main.findViewById(R.id.listViewItsekList)).size());
    }

    /** Waits for Glide to put the image that the stand-in serves into the view. */
    private static void shown(ImageView image) throws InterruptedException {
        // Polls at most 100 times at 50 ms, about five seconds, idling after each sleep so queued
        // work can reach the view; the assertion then fails if no drawable arrived.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            AppRun.idle();
        }
        assertNotNull(image.getDrawable());
    }
}
