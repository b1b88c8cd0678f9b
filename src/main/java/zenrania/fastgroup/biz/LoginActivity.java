/*
 * Signs a user in and prepares the local data the main screen needs. A login request is sent with
 * the typed email and password. On success the returned user and menu rows replace those in local
 * Room stores, and then the sites for that email are fetched and stored. A dialog lets the user
 * pick one site, marks it as selected and starts MainActivity. The static progress dialog stays up
 * from the login call until the site call answers.
 */
package zenrania.fastgroup.biz;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.DialogCall;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    /**
     * Static progress dialog shared with other screens. MainActivity and the maintenance fragments
     * show and dismiss it through this field, and MainActivity replaces it with its own instance
     * in onCreate, so it always belongs to whichever activity created it last.
     */
    public static ProgressDialog pd;

    /**
     * Each field opens a separate Room database file of the same roomdb class: UserDetails, Menu
     * and SiteList. Each is closed in onDestroy.
     */
    roomdb user, menu, site;
    EditText editTextEmail, editTextPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Loading Please Wait");

        // allowMainThreadQueries is needed because every DAO call in this class runs on the UI
        // thread, directly inside click and Retrofit callbacks.
        user = Room.databaseBuilder(this, roomdb.class, "UserDetails").allowMainThreadQueries().build();
        menu = Room.databaseBuilder(this, roomdb.class, "Menu").allowMainThreadQueries().build();
        site = Room.databaseBuilder(this, roomdb.class, "SiteList").allowMainThreadQueries().build();

        editTextEmail = findViewById(R.id.editTextEmail);
        editTextPassword = findViewById(R.id.editTextPassword);
        Button buttonLogin = findViewById(R.id.buttonLogin);
        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email is trimmed but the password is sent exactly as typed, so leading or
                // trailing spaces count as part of it.
                login(editTextEmail.getText().toString().trim(), editTextPassword.getText().toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        user.close();
        menu.close();
        site.close();
    }

    /**
     * Sends the credentials with the token string resource. It succeeds only on HTTP 200 with a
     * body that carries a user; every other reply shows the invalid-credentials error. On success
     * it stores the data and hands control to getSites.
     */
    public void login(final String email, String password) {
        pd.show();
        LoginListData data = new LoginListData();
        data.setEmail(email);
        data.setPassword(password);
        ApiClient.getItsekApi().create(Services.class).LoginUser(data, getResources().getString(R.string.token))
                .enqueue(new Callback<LoginListResponse>() {
            @Override
            public void onResponse(Call<LoginListResponse> call, Response<LoginListResponse> response) {
                LoginListResponse body = response.body();
                if (response.code() == 200 && body != null && body.getUser() != null) {
                    // Deleting before inserting leaves exactly one user row. MainActivity reads
                    // that row with get(0) for the admin PIN and for attachments.
                    user.myUserDetails().deleteAll();
                    user.myUserDetails().addUserDetails(body.getUser());
                    menu.myMenuData().deleteAll();
                    // The whole menu table is replaced by the menu list from this reply.
                    for (MenuData menuData : body.getMenu()) {
                        menu.myMenuData().addMenuData(menuData);
                    }
                    // The progress dialog is not dismissed here. getSites dismisses it when the
                    // site call answers, so it covers both requests.
                    getSites(email);
                } else {
                    pd.dismiss();
                    DialogCall.Error(LoginActivity.this, "Invalid email or password");
                }
            }

            @Override
            public void onFailure(Call<LoginListResponse> call, Throwable t) {
                pd.dismiss();
                DialogCall.Error(LoginActivity.this, "Internet Connection Problem");
            }
        });
    }

    /**
     * Fetches the sites for the signed-in email. A non-empty list replaces the stored sites and
     * opens the chooser. An empty list, a null list or a non-200 code shows the no-site error. The
     * user and menu rows saved by login stay in place either way.
     */
    public void getSites(String email) {
        ApiClient.getItsekApi().create(Services.class).GetLoginSites(email, getResources().getString(R.string.token))
                .enqueue(new Callback<SiteListResponse>() {
            @Override
            public void onResponse(Call<SiteListResponse> call, Response<SiteListResponse> response) {
                // The dialog is dismissed before either branch runs, so the error and the chooser
                // both appear without it.
                pd.dismiss();
                if (response.code() == 200 && response.body().getSitesList() != null
                        && response.body().getSitesList().size() != 0) {
                    // Each row is inserted with selected 0, so chooseSite's unselected query lists
                    // every site that was just fetched.
                    site.mySiteListData().deleteAll();
                    for (SiteListDataResponse s : response.body().getSitesList()) {
                        SiteListData sld = new SiteListData();
                        sld.setSiteCode(s.getSiteCode());
                        sld.setSiteDescription(s.getSiteDescription());
                        sld.setSiteAddress(s.getSiteAddress());
                        sld.setIsdefault(s.getIsdefault());
                        sld.setSelected(0);
                        site.mySiteListData().Addsites(sld);
                    }
                    chooseSite();
                } else {
                    DialogCall.Error(LoginActivity.this, "No site assigned to this account");
                }
            }

            @Override
            public void onFailure(Call<SiteListResponse> call, Throwable t) {
                pd.dismiss();
                DialogCall.Error(LoginActivity.this, "Internet Connection Problem");
            }
        });
    }

    /**
     * Builds a searchable dialog listing the unselected sites. Typing in the search box filters
     * the list, and tapping a row records that row as the chosen site and moves on to
     * MainActivity.
     */
    public void chooseSite() {
        View v = getLayoutInflater().inflate(R.layout.sitelistdata_adapter_list, null);
        final ListView listViewSite = v.findViewById(R.id.listViewSite);
        listViewSite.setTextFilterEnabled(true);
        SearchView searchViewSite = v.findViewById(R.id.searchViewSite);
        listViewSite.setAdapter(new SiteListData_adapter(this, site.mySiteListData().getallunselected()));
        searchViewSite.setIconifiedByDefault(false);
        searchViewSite.setQueryHint("Search...");
        searchViewSite.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit action to the SearchView's default handling.
                // Filtering already happens as the user types.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query clears the text filter so that all rows show again. Any other
                // text is handed to the list's text filter.
                if (TextUtils.isEmpty(newText)) {
                    listViewSite.clearTextFilter();
                } else {
                    listViewSite.setFilterText(newText);
                }
                return true;
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The listener is empty because a button click on an AlertDialog dismisses it anyway. The
        // user then stays on the login screen with the sites already stored.
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setView(v);
        builder.setTitle("Select Site");
        final AlertDialog dialog = builder.create();
        dialog.show();

        listViewSite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row object is taken from the adapter rather than from a position into a
                // stored list, so the pick matches what is shown even when the list is filtered.
                SiteListData selected = (SiteListData) parent.getItemAtPosition(position);
                // The unselect call runs before the select call, so the picked site code is the
                // last update applied.
                site.mySiteListData().UpdateUnSelect();
                site.mySiteListData().UpdateSelect(selected.getSiteCode());
                dialog.dismiss();
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // finish removes the login screen, so Back from MainActivity does not return to
                // it.
                finish();
            }
        });
    }
}
