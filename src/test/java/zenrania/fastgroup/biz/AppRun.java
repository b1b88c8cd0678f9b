package zenrania.fastgroup.biz;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Drives the app as a person would: through its own screens, against the back-end stand-in started for each test. */
public class AppRun extends org.junit.rules.ExternalResource {

    /**
     * Started afresh for each test; answers() reads what the app stored there.
     */
    public Backend backend;

    @Override
    protected void before() throws Throwable {
        // A new back end per test keeps data from leaking between tests. ExternalResource calls
        // after() even when the test fails.
        backend = Backend.start();
    }

    @Override
    protected void after() {
        backend.stop();
    }

    /** Runs the main looper until every call to the back end has been answered and its reply handled. */
    public static void idle() {
        okhttp3.Dispatcher calls;
        try {
            // Reads ApiClient's private static "client" by reflection to watch its dispatcher.
            // Renaming that field makes every call to idle() fail here.
            java.lang.reflect.Field client = zenrania.fastgroup.biz.api.ApiClient.class.getDeclaredField("client");
            client.setAccessible(true);
            calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Two calm passes are needed in a row, because a handled reply may start another call. For
        // example, the login reply starts getSites.
        for (int quiet = 0; quiet < 2; ) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean calm = calls.runningCallsCount() + calls.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = calm ? quiet + 1 : 0;
            if (!calm) {
                try {
                    // A short pause lets the OkHttp threads progress without a busy loop.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    public LoginActivity login(String email, String password) {
        // setup() runs the activity through onCreate to onResume.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editTextEmail)).setText(email);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        login.findViewById(R.id.buttonLogin).performClick();
        // Waits for both the login and the site replies, so the site dialog is showing when this
        // returns.
        idle();
        return login;
    }

    /** Signs in, picks the site in the app's site dialog and opens the MainActivity that the app starts. */
    public MainActivity signIn(String email, String password, String site) {
        LoginActivity login = login(email, password);
        clickItem(dialog().findViewById(R.id.listViewSite), site);
        // Robolectric records the intent without launching it, so MainActivity is built from that
        // intent.
        Intent next = shadowOf(login).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    public MainActivity signInUser(String site) {
        return signIn("juan@itsek.test", "user123", site);
    }

    public MainActivity signInAdmin(String site) {
        return signIn("maria@itsek.test", "admin123", site);
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the app's DialogCall message last shown (error or success), whatever was shown after it. */
    public static String message() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back, so a later dialog without those views does not hide
        // the message.
        for (int i = shown.size() - 1; i >= 0; i--) {
            TextView error = shown.get(i).findViewById(R.id.textViewErrorMessage);
            TextView success = shown.get(i).findViewById(R.id.textViewSuccessMessage);
            if (error != null || success != null) {
                return (error != null ? error : success).getText().toString();
            }
        }
        return null;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the row of a list whose shown text contains the given text. */
    public static void clickItem(AdapterView<?> list, String text) {
        int i = position(list, text);
        // The clicked view is a fresh one from the adapter. The app's item listeners read the item
        // by position, not from that view.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
        idle();
    }

    /** The texts of every row of a list (its adapter's views) or of a table (its children). */
    public static java.util.List<String> rows(View list) {
        java.util.List<String> rows = new java.util.ArrayList<>();
        if (list instanceof AdapterView) {
            ListAdapter adapter = (ListAdapter) ((AdapterView<?>) list).getAdapter();
            // A list without an adapter yields no rows.
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                rows.add(texts(adapter.getView(i, null, (ViewGroup) list)));
            }
        } else {
            for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
                rows.add(texts(((ViewGroup) list).getChildAt(i)));
            }
        }
        return rows;
    }

    /** The texts of the visible views below a view, in order, joined by spaces; empty ones are left out. */
    public static String texts(View view) {
        // Hidden or gone views count as having no text, matching what a person sees.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        // Views that are neither text nor groups add nothing; a row with "A", a hidden "B" and "C"
        // gives "A C".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                all.append(text).append(' ');
            }
        }
        return all.toString().trim();
    }

    /** Opens a side-menu item the way a person does: a click on its row in the drawer. */
    public static void open(MainActivity main, String item) {
        android.widget.ExpandableListView menu = main.findViewById(R.id.expandableListViewMenu);
        android.widget.ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            if (adapter.getGroup(g).equals(item)) {
                // Clicks go by flat list position. A childless group reaches the app's group
                // listener, which opens the page.
                menu.performItemClick(null, menu.getFlatListPosition(
                        android.widget.ExpandableListView.getPackedPositionForGroup(g)), 0);
                idle();
                return;
            }
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (adapter.getChild(g, c).equals(item)) {
                    // The group is expanded first, since a child of a collapsed group has no row
                    // to click.
                    menu.expandGroup(g);
                    menu.performItemClick(null, menu.getFlatListPosition(
                            android.widget.ExpandableListView.getPackedPositionForChild(g, c)), 0);
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    public static Fragment screen(MainActivity main) {
        // The page is whichever fragment sits in frameLayoutMain.
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain);
    }

    /** The view of the screen shown in the main frame. */
    public static View page(MainActivity main) {
        return screen(main).getView();
    }

    /** The text of the TextView (or EditText) with this id below a view. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id on the page. */
    public static String text(MainActivity main, int id) {
        return text(page(main), id);
    }

    /** The text of the TextView with this id anywhere in the activity. */
    public static String field(MainActivity main, int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    /** Types a text into the EditText with this id anywhere in the activity. */
    public static void type(MainActivity main, int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    /** The list of the maintenance screens (group codes, checklists, categories, indicators). */
    public static ListView maintenanceList(MainActivity main) {
        return main.findViewById(R.id.listViewGroupCodeList);
    }

    /** The list of iTsek entries on the page (iTsek List, iTsek Validation). */
    public static ListView entryList(MainActivity main) {
        return page(main).findViewById(R.id.listViewItsekList);
    }

    /** The row of a list whose shown text contains the given text. */
    public static View row(AdapterView<?> list, String text) {
        return list.getAdapter().getView(position(list, text), null, list);
    }

    /** The position of the first row of a list whose shown text contains the given text. */
    static int position(AdapterView<?> list, String text) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (texts(adapter.getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        // The failure lists every row, to show what was there instead.
        throw new AssertionError("no row with " + text + " in " + rows(list));
    }

    /** Clicks a button (by id) of the list row that shows the given text. */
    public static void press(AdapterView<?> list, String text, int button) {
        row(list, text).findViewById(button).performClick();
        idle();
    }

    /** Agrees in the AlertDialog last shown: a click on its positive button. */
    public static void agree() {
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Clicks "Next" on a page of "iTsek Entry". */
    public static void next(MainActivity main) {
        page(main).findViewById(R.id.buttoniTsekEntryNext).performClick();
        idle();
    }

    /** Clicks the post button (post, save offline, validate) on the last page of "iTsek Entry". */
    public static void post(MainActivity main) {
        page(main).findViewById(R.id.buttoniTsekEntryPost).performClick();
        idle();
    }

    /** Opens "iTsek Entry" and picks a checklist in the app's dialog. */
    public static void pickChecklist(MainActivity main, String checklist) {
        open(main, "iTsek Entry");
        page(main).findViewById(R.id.editTextCheckList).performClick();
        idle();
        clickItem(dialog().findViewById(R.id.listViewSite), checklist);
    }

    /** Fills the references and remarks of the first page of "iTsek Entry" and clicks "Next". */
    public static void fillEntry(MainActivity main, String ref1, String ref2, String remarks) {
        ((EditText) page(main).findViewById(R.id.editTextRef1)).setText(ref1);
        ((EditText) page(main).findViewById(R.id.editTextRef2)).setText(ref2);
        ((EditText) page(main).findViewById(R.id.editTextRemarked)).setText(remarks);
        next(main);
    }

    /** Starts a new entry: picks the checklist and fills the first page of "iTsek Entry". */
    public static void startEntry(MainActivity main, String checklist, String ref1, String ref2, String remarks) {
        pickChecklist(main, checklist);
        fillEntry(main, ref1, ref2, remarks);
    }

    /** The checklist item on the page whose description contains the given text. */
    public static View item(MainActivity main, String description) {
        ViewGroup table = page(main).findViewById(R.id.tablayoutChecklistItem);
        for (int i = 0; i < table.getChildCount(); i++) {
            View row = table.getChildAt(i);
            if (((TextView) row.findViewById(R.id.textViewdescription)).getText().toString().contains(description)) {
                return row;
            }
        }
        throw new AssertionError("no item " + description);
    }

    /** Draws a signature on the page's signature pad (posting is left to the caller). */
    public static void sign(MainActivity main) {
        ((SignaturePad) page(main).findViewById(R.id.signature_pad)).setSignatureBitmap(picture(Color.BLACK));
    }

    /** Takes a photo with the camera from the attachment dialog: the camera hands back a bitmap of one color. */
    public static void camera(MainActivity main, Dialog attach, int color) {
        attach.findViewById(R.id.textViewCamera).performClick();
        // Answers the camera intent the app started with RESULT_OK and a bitmap. onActivityResult
        // then saves it as FILENAME + ".jpg".
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("data", picture(color)));
    }

    /** A small bitmap of one color. */
    public static Bitmap picture(int color) {
        // An 8×8 ARGB_8888 bitmap takes 8 × 8 × 4 = 256 bytes.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** The stored answers of an entry's items, each as "value/reason". */
    public java.util.List<String> answers(int entryId) {
        java.util.List<String> answers = new java.util.ArrayList<>();
        // One string per matching item row, in the order the back end returns them.
        for (JsonObject i : backend.rows("items", i -> i.get("id").getAsInt() == entryId)) {
            answers.add(Backend.str(i, "checklistvalue") + "/" + Backend.str(i, "reason"));
        }
        return answers;
    }

    /** Grants the app the camera and storage permissions. */
    public static void grantCamera(MainActivity main) {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Turns the device's network on (Wi-Fi) or off and tells the app, as the system does. */
    public static void network(MainActivity main, boolean on) {
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app's receiver show "Offline"; connected Wi-Fi makes it
        // show "Connected".
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        // The broadcast runs MainActivity's connection receiver, which reads the network set
        // above.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }
}
