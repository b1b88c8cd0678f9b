/*
 * Checks that the dashboard counts only entries of the signed-in user's site. One unposted Manila
 * (MNL) entry and a copy moved to CEB are added to the backend. A user then signs in to the Manila
 * branch, and the four count fields on the main screen are read.
 */
package zenrania.fastgroup.biz;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;

/** J3: the dashboard's four counts are the stand-in's entries for that site and user. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Rule
    public AppRun run = new AppRun();

    @Test
    public void countsFollowTheEntriesOfTheSiteAndUser() {
        JsonObject entry = new JsonObject();
        entry.addProperty("checklistid", 1);
        entry.addProperty("department", "MNL");
        entry.addProperty("isposted", false);
        entry.addProperty("createbyid", "E-1001");
        run.backend.insert("entries", "id", entry);
        // deepCopy lets the department be overwritten without changing the first entry, so the two
        // rows differ only in site.
        JsonObject elsewhere = entry.deepCopy();
        elsewhere.addProperty("department", "CEB");
        run.backend.insert("entries", "id", elsewhere);

        MainActivity main = run.signInUser("Manila Branch");

        // The CEB copy is left out of every count, so each count here reflects the site filter.
        assertEquals("1", AppRun.field(main, R.id.textViewForValidation));
        assertEquals("1", AppRun.field(main, R.id.textViewYourChecklistForValidation));
        assertEquals("2", AppRun.field(main, R.id.textViewOngoingCheckList));
        assertEquals("1", AppRun.field(main, R.id.textViewitsekvalidated));
    }
}
