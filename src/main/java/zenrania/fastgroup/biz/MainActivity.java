/*
 * Hosts the app's main screens: a drawer menu on the left and a fragment frame that ChangeFragment
 * switches by page name. A broadcast receiver shows whether the device is online. An admin PIN
 * check can unlock extra menu entries. Camera and gallery results come back here and become
 * attachment rows. The public static fields are shared state that other screens set before an
 * attachment is captured; onActivityResult reads them to decide where the file goes and which grid
 * to refresh.
 */
package zenrania.fastgroup.biz;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.room.Room;

import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.ChangeFragment;
import zenrania.fastgroup.biz.global.DialogCall;
import zenrania.fastgroup.biz.iTsekEntry2.attachment.checklist_attachment_browseData;
import zenrania.fastgroup.biz.iTsekEntry2.attachment.checklist_attachment_browseData_adapter;
import zenrania.fastgroup.biz.iTsekEntry2.attachment.attachment_Otsek_adapter;
import zenrania.fastgroup.biz.iTsekOfflineList.attachment_Otsek;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    /**
     * These request codes tell camera results apart from gallery results in onActivityResult.
     * Results with any other code are ignored.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    private static final int MY_GALLERY_REQUEST_CODE = 1;

    /**
     * onActivityResult reads forItsekEntry, immaster, tranID and FILENAME, so they must be set
     * before a camera or gallery result arrives. The value "Offline" sends the attachment to the
     * offline tables.
     */
    public static String forItsekEntry = "";
    public static int immaster = 0;
    public static int tranID = 0;
    public static String FILENAME = "";
    /**
     * gridViewBeingAttach must refer to a live grid when a result arrives, because
     * onActivityResult sets its adapter and makes it visible.
     */
    public static GridView gridViewAttach, gridViewBeingAttach;
    public static ListView listViewAttachmentSaved;

    /**
     * Four separate Room database files that all use the roomdb class: UserDetails,
     * checklist_attachment_browse, attachment_Otsek and checklistItem_Otsek.
     */
    roomdb user, browse, a_Otsek, cli_Otsek;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle toggle;
    ExpandableListView expandableListViewMenu;
    TextView textViewConnection;

    /**
     * Sets the status label from the active network. The intent is never read, so the receiver can
     * also be called directly with null.
     */
    BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                textViewConnection.setText("Connected");
            } else {
                textViewConnection.setText("Offline");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        LoginActivity.pd = new ProgressDialog(this);
        LoginActivity.pd.setCancelable(false);
        LoginActivity.pd.setMessage("Loading Please Wait");

        user = Room.databaseBuilder(this, roomdb.class, "UserDetails").allowMainThreadQueries().build();
        browse = Room.databaseBuilder(this, roomdb.class, "checklist_attachment_browse").allowMainThreadQueries().build();
        a_Otsek = Room.databaseBuilder(this, roomdb.class, "attachment_Otsek").allowMainThreadQueries().build();
        cli_Otsek = Room.databaseBuilder(this, roomdb.class, "checklistItem_Otsek").allowMainThreadQueries().build();

        textViewConnection = findViewById(R.id.textViewConnection);
        // Called once by hand so the label is correct at start-up. The registration below keeps it
        // up to date on later connectivity broadcasts.
        connectionReceiver.onReceive(this, null);
        registerReceiver(connectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        drawerLayout = findViewById(R.id.drawerLayout);
        toggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        // Turns on the home button, which onOptionsItemSelected hands to the drawer toggle to open
        // and close the drawer.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toggle.syncState();

        expandableListViewMenu = findViewById(R.id.expandableListViewMenu);
        setMenu();
        expandableListViewMenu.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // A group with no children acts as a page link and returns true to consume the
                // click. A group that has children returns false so the list expands or collapses
                // it.
                if (parent.getExpandableListAdapter().getChildrenCount(groupPosition) == 0) {
                    open((String) parent.getExpandableListAdapter().getGroup(groupPosition));
                    return true;
                }
                return false;
            }
        });
        expandableListViewMenu.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                open((String) parent.getExpandableListAdapter().getChild(groupPosition, childPosition));
                return true;
            }
        });

        findViewById(R.id.textViewAdminPin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askAdminPin();
            }
        });

        // Dashboard is the first page shown after sign-in.
        ChangeFragment.changeFrag(this, "Dashboard");
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before the databases are closed. After this point no
        // broadcast can reach textViewConnection.
        unregisterReceiver(connectionReceiver);
        super.onDestroy();
        user.close();
        browse.close();
        a_Otsek.close();
        cli_Otsek.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    public void setMenu() {
        // The LinkedHashMap keeps its insertion order, so the drawer groups appear in the order
        // Menu_Data_List returns them. Each key's list becomes that group's children.
        LinkedHashMap<String, List<String>> data = Menu_Data_List.getData(this);
        expandableListViewMenu.setAdapter(new Menu_adapter(this, new ArrayList<String>(data.keySet()), data));
    }

    /**
     * Closes the drawer first, then swaps the fragment for the given page name.
     */
    public void open(String page) {
        drawerLayout.closeDrawer(GravityCompat.START);
        ChangeFragment.changeFrag(this, page);
    }

    public void askAdminPin() {
        final EditText editTextPin = new EditText(this);
        // The numeric password input type shows a number pad and masks the digits.
        editTextPin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(this)
                .setTitle("Admin PIN")
                .setView(editTextPin)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        adminAccess(editTextPin.getText().toString());
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Sends the PIN together with the employee id from the single stored user row. Only a 200
     * reply whose body is true grants access; a false or null body, or any other code, shows the
     * invalid PIN error.
     */
    public void adminAccess(String pin) {
        LoginActivity.pd.show();
        PIN pinobj = new PIN();
        pinobj.setPin(pin);
        pinobj.setEmplId(user.myUserDetails().getall().get(0).getEmplId());
        ApiClient.getItsekApi().create(Services.class).AdminPinAccess(pinobj).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                LoginActivity.pd.dismiss();
                // Boolean.TRUE.equals treats a null body as a refusal instead of unboxing it.
                if (response.code() == 200 && Boolean.TRUE.equals(response.body())) {
                    // The stored user row is updated first, so setMenu rebuilds the drawer from
                    // the changed data.
                    user.myUserDetails().UPDATE();
                    setMenu();
                    DialogCall.Success(MainActivity.this, "Admin access granted");
                } else {
                    DialogCall.Error(MainActivity.this, "Invalid PIN");
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                LoginActivity.pd.dismiss();
                DialogCall.Error(MainActivity.this, "Internet Connection Problem");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that were cancelled, that carry no data, or that have an unknown request code
        // are ignored.
        if (resultCode != RESULT_OK || data == null
                || (requestCode != MY_CAMERA_REQUEST_CODE && requestCode != MY_GALLERY_REQUEST_CODE)) {
            return;
        }
        boolean camera = requestCode == MY_CAMERA_REQUEST_CODE;
        String img, path, ext, name, from;
        if (camera) {
            // The bitmap comes from the result's "data" extra. It is written as a quality-100 JPEG
            // named FILENAME.jpg in the app's external files directory, so a later capture with
            // the same FILENAME overwrites the earlier file.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            File file = new File(getExternalFilesDir(null), FILENAME + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                DialogCall.Error(this, "Unable to save the picture");
                return;
            }
            img = Uri.fromFile(file).toString();
            path = file.getPath();
            ext = "jpg";
            name = FILENAME;
            from = "camera";
        } else {
            Uri uri = data.getData();
            img = uri.toString();
            path = uri.getPath();
            // The extension comes from the content resolver's MIME type when one exists, and from
            // the URI string otherwise. A null, empty or "jpeg" result becomes "jpg". For example,
            // image/png gives "png", while an unknown type with no extension in the URI gives ""
            // and then "jpg".
            String mime = getContentResolver().getType(uri);
            if (mime != null) {
                ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
            } else {
                ext = MimeTypeMap.getFileExtensionFromUrl(img);
            }
            if (ext == null || ext.isEmpty() || ext.equals("jpeg")) {
                ext = "jpg";
            }
            // For a gallery pick, the file name is the last path segment of the returned URI.
            name = uri.getLastPathSegment();
            from = "gallery";
        }

        // Offline entries are stored in attachment_Otsek under immaster and tranID. Any other
        // value of forItsekEntry stores the file in the browse table instead.
        if (forItsekEntry.equals("Offline")) {
            attachment_Otsek attachment = new attachment_Otsek();
            attachment.setId(immaster);
            attachment.setTransactionId(tranID);
            attachment.setAttachmenttype(name);
            attachment.setFilename(name + "." + ext);
            attachment.setFiletype(ext);
            attachment.setIsdelete(false);
            attachment.setNewfilename(img);
            // The offline row keeps the URI string in newfilename and the file path in uploadtype.
            attachment.setUploadtype(path);
            attachment.setCreated_by(user.myUserDetails().getall().get(0).getFirstname());
            attachment.setFrom(from);
            a_Otsek.myattachment_Otsek().addattachment_Otsek(attachment);
            // Reads the item's uploaded count for tranID and writes it back plus one. For example,
            // a count of 2 becomes 3 after this photo.
            cli_Otsek.mychecklistItem_Otsek().UpdateUploaded(cli_Otsek.mychecklistItem_Otsek().GetUploaded(tranID) + 1, tranID);
            // The grid is rebuilt from the database after the insert, so the new attachment
            // appears straight away.
            gridViewBeingAttach.setAdapter(new attachment_Otsek_adapter(
                    a_Otsek.myattachment_Otsek().getAttachmentViatransactionIdNot(tranID, false), this, this));
        } else {
            checklist_attachment_browseData browseData = new checklist_attachment_browseData();
            browseData.setImg(img);
            browseData.setPath(path);
            browseData.setExtensionname(ext);
            browseData.setName(name);
            browseData.setChecklistransactionId(tranID);
            browseData.setCamera(camera);
            browse.mychecklist_attachment_browseData().addchecklist_attachment_browseData(browseData);
            // The online grid shows every row of the browse table, not only the rows for tranID.
            gridViewBeingAttach.setAdapter(new checklist_attachment_browseData_adapter(
                    browse.mychecklist_attachment_browseData().getall(), this, this));
        }
        gridViewBeingAttach.setVisibility(View.VISIBLE);
    }
}
