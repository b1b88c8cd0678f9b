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
        MainActivity main = run.signIn("juan@itsek.test", "user123", "Cebu Branch");

        roomdb db = Room.databaseBuilder(main, roomdb.class, "SiteList").allowMainThreadQueries().build();
        assertEquals("CEB", db.mySiteListData().getall().get(0).getSiteCode());
        roomdb user = Room.databaseBuilder(main, roomdb.class, "UserDetails").allowMainThreadQueries().build();
        assertEquals("E-1001", user.myUserDetails().getall().get(0).getEmplId());
        roomdb menu = Room.databaseBuilder(main, roomdb.class, "Menu").allowMainThreadQueries().build();
        assertEquals(1, menu.myMenuData().CountName("iTsek List"));
    }

    @Test
    public void wrongPasswordUnknownUserOrEmptyFieldShowTheErrorAndStay() {
        String[][] tries = {{"juan@itsek.test", "wrong"}, {"nobody@itsek.test", "user123"}, {"juan@itsek.test", ""}};
        String[] errors = {"Invalid email or password", "Invalid email or password", "Enter your email and password"};
        for (int i = 0; i < tries.length; i++) {
            LoginActivity login = run.login(tries[i][0], tries[i][1]);
            assertEquals(errors[i], AppRun.message());
            assertNull(shadowOf(login).getNextStartedActivity());
        }
    }
}
