/*
 * Signs in through AppRun and checks what sign-in stores on the device: the chosen site, the
 * user's details and the menu rows, each in its own Room database opened by name. A second test
 * shows that a wrong password shows its error and leaves the login screen without starting another
 * activity.
 */
package zenrania.fastgroup.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.room.Room;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: sign in and pick a site. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public AppRun run = new AppRun();

    @Test
    public void goodCredentialsOpenMainWithTheChosenSite() {
        MainActivity main = run.signInUser("Cebu Branch");

        // Each database is opened by its file name; main-thread queries are allowed because the
        // test runs on the main thread.
        roomdb db = Room.databaseBuilder(main, roomdb.class, "SiteList").allowMainThreadQueries().build();
        assertEquals("CEB", db.mySiteListData().getall().get(0).getSiteCode());
        roomdb user = Room.databaseBuilder(main, roomdb.class, "UserDetails").allowMainThreadQueries().build();
        assertEquals("E-1001", user.myUserDetails().getall().get(0).getEmplId());
        roomdb menu = Room.databaseBuilder(main, roomdb.class, "Menu").allowMainThreadQueries().build();
        // CountName returns 1 for a menu label that was stored once at sign-in.
        assertEquals(1, menu.myMenuData().CountName("iTsek List"));
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStays() {
        LoginActivity login = run.login("juan@itsek.test", "wrong");
        assertEquals("Invalid email or password", AppRun.message());
        // No started activity means the login screen did not move on.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
