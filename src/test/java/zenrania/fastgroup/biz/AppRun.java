package zenrania.fastgroup.biz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Drives the app as a person would: through its own screens, against the back-end stand-in. */
public class AppRun {

    public final Backend backend;

    public AppRun() throws Exception {
        backend = Backend.start();
    }

    /** Runs the main looper until every call to the back end has been answered and its reply handled. */
    public static void idle() {
        okhttp3.Dispatcher calls;
        try {
            java.lang.reflect.Field client = zenrania.fastgroup.biz.api.ApiClient.class.getDeclaredField("client");
            client.setAccessible(true);
            calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (int quiet = 0; quiet < 2; ) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean calm = calls.runningCallsCount() + calls.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = calm ? quiet + 1 : 0;
            if (!calm) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    public LoginActivity login(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editTextEmail)).setText(email);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        login.findViewById(R.id.buttonLogin).performClick();
        idle();
        return login;
    }

    /** Signs in, picks the site in the app's site dialog and opens the MainActivity that the app starts. */
    public MainActivity signIn(String email, String password, String site) {
        LoginActivity login = login(email, password);
        clickItem(dialog().findViewById(R.id.listViewSite), site);
        Intent next = shadowOf(login).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    public MainActivity signInUser() {
        return signIn("juan@itsek.test", "user123", "Manila Branch");
    }

    public MainActivity signInAdmin() {
        return signIn("maria@itsek.test", "admin123", "Manila Branch");
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the app's DialogCall message last shown (error or success), whatever was shown after it. */
    public static String message() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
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
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (texts(row).contains(text)) {
                list.performItemClick(row, i, adapter.getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no row with " + text + " in " + rows(list));
    }

    /** The text of every row of a list, each row's texts joined. */
    public static java.util.List<String> rows(AdapterView<?> list) {
        java.util.List<String> rows = new java.util.ArrayList<>();
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add(texts(adapter.getView(i, null, list)));
        }
        return rows;
    }

    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i))).append(' ');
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
                menu.performItemClick(null, menu.getFlatListPosition(
                        android.widget.ExpandableListView.getPackedPositionForGroup(g)), 0);
                idle();
                return;
            }
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (adapter.getChild(g, c).equals(item)) {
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
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain);
    }
}
