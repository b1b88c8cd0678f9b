/*
 * Checks the main screen's expandable side menu: a signed-in user sees only the groups and items
 * his menu rows allow, each item opens its own fragment, and the admin PIN dialog widens the menu.
 * The menu helper reads the list adapter by position into a map of group to items, so a whole menu
 * is compared in one assertion. The enterPin helper drives the PIN dialog from the label click to
 * the positive button, then waits so the menu can be read again.
 */
package zenrania.fastgroup.biz;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import zenrania.fastgroup.biz.Dashboard.DashboardFragment;
import zenrania.fastgroup.biz.Maintenance.Checklist.ChecklistFragment;
import zenrania.fastgroup.biz.Maintenance.GroupCode.GroupCodeFragment;
import zenrania.fastgroup.biz.iTsekEntry.iTsekEntryFragment;
import zenrania.fastgroup.biz.iTsekList.iTsekListFragment;
import zenrania.fastgroup.biz.iTsekOfflineList.iTsekOfflineFragment;

/** J2: the side menu follows the role and the user's menu rows; items open their screens; admin PIN. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * JUnit builds a new test object for each test method, so each test gets its own AppRun and
     * its own backend rows.
     */
    @Rule
    public AppRun run = new AppRun();

    /**
     * Reads what the list adapter holds, group by group, rather than the stored menu rows.
     * Insertion order is kept, but map equality ignores key order; only the child lists compare by
     * position.
     */
    static Map<String, List<String>> menu(MainActivity main) {
        ExpandableListAdapter adapter = ((ExpandableListView) main.findViewById(R.id.expandableListViewMenu)).getExpandableListAdapter();
        Map<String, List<String>> menu = new LinkedHashMap<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            List<String> items = new ArrayList<>();
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                items.add((String) adapter.getChild(g, c));
            }
            // A group with no children maps to an empty list, which is how Dashboard shows up in
            // the expected map.
            menu.put((String) adapter.getGroup(g), items);
        }
        return menu;
    }

    static void enterPin(MainActivity main, String pin) {
        // The click on the PIN label is what opens the dialog that the next line picks up.
        main.findViewById(R.id.textViewAdminPin).performClick();
        AlertDialog dialog = (AlertDialog) AppRun.dialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(pin);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the PIN check and any menu rebuild finish before the caller reads the message or
        // the menu.
        AppRun.idle();
    }

    @Test
    public void userMenuFollowsHisRowsAndEachItemOpensItsScreen() {
        MainActivity main = run.signInUser("Manila Branch");

        assertEquals("Connected", ((TextView) main.findViewById(R.id.textViewConnection)).getText().toString());
        Map<String, List<String>> expected = new LinkedHashMap<>();
        expected.put("Dashboard", new ArrayList<String>());
        expected.put("Maintenance", java.util.Arrays.asList("Group Code", "Checklist"));
        expected.put("Transaction", java.util.Arrays.asList("iTsek Entry", "iTsek List", "iTsek Offline"));
        assertEquals(expected, menu(main));

        // Each pair links an item label to the exact fragment class it must open; getClass
        // equality rejects subclasses.
        Object[][] screens = {{"Group Code", GroupCodeFragment.class}, {"Checklist", ChecklistFragment.class},
                {"iTsek Entry", iTsekEntryFragment.class}, {"iTsek List", iTsekListFragment.class},
                {"iTsek Offline", iTsekOfflineFragment.class}, {"Dashboard", DashboardFragment.class}};
        for (Object[] screen : screens) {
            AppRun.open(main, (String) screen[0]);
            assertEquals(screen[1], AppRun.screen(main).getClass());
        }

        // without his "iTsek Entry" row the offline item, which has its own row, stays
        run.backend.row("users", "userId", 1).getAsJsonArray("menu").remove(new com.google.gson.JsonPrimitive("iTsek Entry"));
        assertEquals(java.util.Arrays.asList("iTsek List", "iTsek Offline"), menu(run.signInUser("Manila Branch")).get("Transaction"));
    }

    @Test
    public void rightAdminPinGivesTheFullMenuAndAWrongOneDoesNot() {
        MainActivity main = run.signInUser("Manila Branch");

        // A wrong PIN keeps the three user groups and adds none.
        enterPin(main, "1111");
        assertEquals("Invalid PIN", AppRun.message());
        assertEquals(3, menu(main).size());

        enterPin(main, "4321");
        assertEquals("Admin access granted", AppRun.message());
        Map<String, List<String>> menu = menu(main);
        // Group order is checked only here, through the key list, because map equality does not
        // check order.
        assertEquals(java.util.Arrays.asList("Dashboard", "Maintenance", "Transaction", "Reports"), new ArrayList<>(menu.keySet()));
        // Maintenance grows from the user's two items to nine.
        assertEquals(9, menu.get("Maintenance").size());
        assertEquals(java.util.Arrays.asList("Utilization", "7 Utos", "Checklist Report", "Graphs"), menu.get("Reports"));
    }
}
