/*
 * Drives the first step of an iTsek checklist entry: it either creates a new master record on the
 * server, or loads and edits an existing one online or from the local offline store, then hands
 * off to the "iTsek Entry2" screen. Shared static state in MainActivity chooses the mode: immaster
 * of 0 means a new entry, and otherwise forItsekEntry selects Validation, Offline or modify.
 * Online work goes through the Retrofit Services API, with the shared progress dialog shown before
 * each call and dismissed in every callback branch. Checklist items returned by the server are
 * written into a local Room table for the next screen. The six Room databases opened in
 * onCreateView are closed in onDestroyView.
 */
package zenrania.fastgroup.biz.iTsekEntry;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.MainActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.ChangeFragment;
import zenrania.fastgroup.biz.global.DialogCall;
import zenrania.fastgroup.biz.iTsekEntry2.categoryGroup;
import zenrania.fastgroup.biz.iTsekEntry2.iTsekEntry2_Item;
import zenrania.fastgroup.biz.iTsekOfflineList.ItsekMaster_Otsek;
import zenrania.fastgroup.biz.roomdb;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class iTsekEntryFragment extends Fragment {
    TextView textViewDescStep1, textViewTitleFor;
    View viewStep3, viewtoStep1, viewtoStep2;

    /**
     * Room handles, each built on its own database file name. All are opened per view creation
     * with main-thread queries allowed, so every DAO call in this class runs synchronously on the
     * UI thread.
     */
    roomdb cListItem, site, user, cli_Otsek, a_Otsek, im_Otsek;
    /**
     * Id of the chosen checklist; 0 means none is chosen yet. The Next button refuses to create an
     * entry while it is 0, and it is filled either by the picker dialog or from a loaded master
     * record.
     */
    int forchecklist;
    /**
     * Last list fetched by getChecklist, kept so getCheckList can build its adapter from it.
     */
    List<CheckListData> savedCheckListData;
    EditText editTextCheckList, editTextRef1, editTextRef2, editTextRemarked;
    Button buttoniTsekEntryNext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_itsek_entry_part1, container, false);

        // A fresh non-cancelable progress dialog is stored in the static LoginActivity.pd on each
        // view creation, and every method below shows and dismisses that same instance.
        LoginActivity.pd =new ProgressDialog(getActivity());
        LoginActivity.pd.setCancelable(false);
        LoginActivity.pd.setMessage("Loading Please Wait");

        cListItem =  Room.databaseBuilder(getContext(),
                roomdb.class, "checklistItem").allowMainThreadQueries().build();
        site =  Room.databaseBuilder(getContext(),
                roomdb.class, "SiteList").allowMainThreadQueries().build();
        user =  Room.databaseBuilder(getContext(),
                roomdb.class, "UserDetails").allowMainThreadQueries().build();
        cli_Otsek =  Room.databaseBuilder(getContext(),
                roomdb.class, "checklistItem_Otsek").allowMainThreadQueries().build();
        a_Otsek =  Room.databaseBuilder(getContext(),
                roomdb.class, "attachment_Otsek").allowMainThreadQueries().build();
        im_Otsek =  Room.databaseBuilder(getContext(),
                roomdb.class, "ItsekMaster_Otsek").allowMainThreadQueries().build();

        // Runs on every view creation, before addItsek or modifyItsek insert new items into the
        // same table, so the next screen does not see checklist items left from an earlier online
        // session.
        cListItem.mychecklistItemData().deleteAllnotoffline();

        editTextCheckList = view.findViewById(R.id.editTextCheckList);
        editTextRef1 = view.findViewById(R.id.editTextRef1);
        editTextRef2 = view.findViewById(R.id.editTextRef2);
        editTextRemarked = view.findViewById(R.id.editTextRemarked);
        buttoniTsekEntryNext = view.findViewById(R.id.buttoniTsekEntryNext);

        viewtoStep1 = view.findViewById(R.id.viewtoStep1);
        // The step views start invisible; only the first is animated in below, and the others stay
        // hidden on this screen.
        viewtoStep1.setVisibility(View.INVISIBLE);
        viewtoStep2 = view.findViewById(R.id.viewtoStep2);
        viewtoStep2.setVisibility(View.INVISIBLE);
        viewStep3 = view.findViewById(R.id.viewStep3);
        viewStep3.setVisibility(View.INVISIBLE);

        textViewTitleFor = view.findViewById(R.id.textViewTitleFor);

        // fade in the first step indicator
        viewtoStep1.animate().translationX(viewtoStep1.getHorizontalFadingEdgeLength()).alpha(1).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view is flipped to VISIBLE only when the animation finishes, because it
                // began INVISIBLE.
                viewtoStep1.setVisibility(View.VISIBLE);
            }
        });

        // The checklist field never accepts typed input: it is clickable but not focusable and has
        // no input type, so a tap only runs the click listener below.
        editTextCheckList.setClickable(true);
        editTextCheckList.setFocusable(false);
        editTextCheckList.setInputType(InputType.TYPE_NULL);

        textViewDescStep1 = view.findViewById(R.id.textViewDescStep1);
        // Connectivity is read from the hosting activity's status label; every online path below
        // proceeds only when its text is exactly "Connected".
        TextView textViewConnection = getActivity().findViewById(R.id.textViewConnection);
        Log.i("test","immaster:" +MainActivity.immaster);
        Log.i("test","forItsekEntry:" +MainActivity.forItsekEntry);
        // A nonzero immaster means an existing master record is being reopened; 0 means a blank
        // new entry.
        if (MainActivity.immaster != 0){
            if(MainActivity.forItsekEntry.equals("Validation")) {
                textViewTitleFor.setText("iTsek Validation");
                editTextCheckList.setTextColor(Color.DKGRAY);
                textViewDescStep1.setText("Validation Checklist Master");


                // In validation mode the reference and remark fields are made read-only in the
                // same way as the checklist field, so the loaded values can be viewed but not
                // changed.
                editTextRef1.setClickable(true);
                editTextRef1.setFocusable(false);
                editTextRef1.setInputType(InputType.TYPE_NULL);
                editTextRef2.setClickable(true);
                editTextRef2.setFocusable(false);
                editTextRef2.setInputType(InputType.TYPE_NULL);
                editTextRemarked.setClickable(true);
                editTextRemarked.setFocusable(false);
                editTextRemarked.setInputType(InputType.TYPE_NULL);
                if (textViewConnection.getText().toString().equals("Connected")) {
                    getModified();
                } else {
                    DialogCall.Error(getActivity(), "Currently Offline");
                }
            } else if(MainActivity.forItsekEntry.equals("Offline")) {
                textViewTitleFor.setText("Otsek");
                editTextCheckList.setTextColor(Color.DKGRAY);
                textViewDescStep1.setText("Modify Checklist Master");
                // The offline branch skips the connection check because the record comes from the
                // local im_Otsek database.
                getOfflineModified(); //go to offline value
            } else {
                textViewTitleFor.setText("iTsek Modify");
                editTextCheckList.setTextColor(Color.DKGRAY);
                textViewDescStep1.setText("Modify Checklist Master");
                if (textViewConnection.getText().toString().equals("Connected")) {
                    getModified();
                } else {
                    DialogCall.Error(getActivity(), "Currently Offline");
                }
            }
        } else {
            textViewTitleFor.setText("iTsek Entry");
            editTextCheckList.setTextColor(Color.BLACK);
            editTextRef1.setTextColor(Color.BLACK);
            editTextRef2.setTextColor(Color.BLACK);
            editTextRemarked.setTextColor(Color.BLACK);
            // Clearing the fields matters because the same fragment layout is reused for new
            // entries after an edit.
            editTextCheckList.setText("");
            editTextRef1.setText("");
            editTextRef2.setText("");
            editTextRemarked.setText("");

            textViewDescStep1.setText("Master Checklist");
        }

        editTextCheckList.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Once a master exists its checklist cannot be changed from here; a tap only
               // recolors the text, and the picker opens only for new entries.
               if (MainActivity.immaster != 0){
                   editTextCheckList.setTextColor(Color.DKGRAY);
               } else {
                   if (textViewConnection.getText().toString().equals("Connected")){
                       getChecklist();
                   } else {
                       DialogCall.Error(getActivity(), "Currently Offline");
                   }
               }

           }
        });

        buttoniTsekEntryNext.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Next has three outcomes: offline edits update the local row, online edits resend
               // the master, and new entries need a chosen checklist before addItsek runs.
               if (MainActivity.immaster != 0){
                    if (MainActivity.forItsekEntry.equals("Offline")) {
                        offlinemodifyItsek();
                    } else {
                        if (textViewConnection.getText().toString().equals("Connected")) {
                            modifyItsek();
                        } else {
                            DialogCall.Error(getActivity(), "Currently Offline");
                        }
                    }
               } else {
                   if (forchecklist == 0) {
                       Toast.makeText(getActivity(), "Select a checklist before proceeding", Toast.LENGTH_SHORT).show();
                   } else {
                       if (textViewConnection.getText().toString().equals("Connected")) {
                            addItsek();
                       } else {
                           DialogCall.Error(getActivity(), "Currently Offline");
                       }
                   }
               }

           }
       });
        return view;

    }

    /**
     * Fetches the checklists for the first stored site and, when the list is not empty, opens the
     * picker. The field is made unclickable while the request runs, so repeated taps cannot start
     * duplicate calls, and every outcome makes it clickable again.
     */
    public void getChecklist(){
        editTextCheckList.setClickable(false);
        LoginActivity.pd.show();
        // Precondition: the SiteList database holds at least one row, since get(0) throws on an
        // empty list. The token comes from a string resource and is sent with each API call in
        // this class.
        ApiClient.getItsekApi().create(Services.class).GetChecklistbyindicator(site.mySiteListData().getall().get(0).getSiteCode(), getResources().getString(R.string.token)).enqueue(new Callback<List<CheckListData>>() {
            @Override
            public void onResponse(Call<List<CheckListData>> call, Response<List<CheckListData>> response) {
                // The body is read before the status check, but it is used only in the 200
                // branches.
                List<CheckListData> data = response.body();
                if (response.code() != 200) {
                    LoginActivity.pd.dismiss();
                    DialogCall.Error(getActivity(), "Request: " + call.request() + ", " +
                            "String: " + call.toString() + ", Message: " + response.code() + ", Cause: " + response.errorBody());
                    editTextCheckList.setClickable(true);
                } else if (data.size() != 0){
                    savedCheckListData=data;
                    // The progress dialog is left showing on this path; getCheckList dismisses it
                    // just before it shows the picker.
                    getCheckList();
                    editTextCheckList.setClickable(true);
                } else {
                    LoginActivity.pd.dismiss();
                    DialogCall.Error(getActivity(),"No Data of CheckList");
                    editTextCheckList.setClickable(true);
                }
            }

            @Override
            public void onFailure(Call<List<CheckListData>> call, Throwable t) {
                LoginActivity.pd.dismiss();
                DialogCall.Error(getActivity(), "Request: " + call.request() + ", " +
                        "String: " + call.toString() + ", Message: " + t.getMessage() + ", Cause: " + t.getCause());
                editTextCheckList.setClickable(true);
            }
        });
    }

    /**
     * Builds and shows a searchable picker over savedCheckListData. Choosing a row stores its
     * checklist id in forchecklist and its description in the field, then closes the dialog.
     */
    public void getCheckList(){

        LayoutInflater inflater  = getLayoutInflater();
        // The view is inflated with no parent because the AlertDialog becomes its container
        // through setView.
        View v = inflater.inflate(R.layout.sitelistdata_adapter_list, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final ListView listViewSite = v.findViewById(R.id.listViewSite);
        listViewSite.setTextFilterEnabled(true);

        final SearchView searchViewSite = v.findViewById(R.id.searchViewSite);
        CheckListData_adapter ad = new CheckListData_adapter(getContext(),savedCheckListData);

        listViewSite.setAdapter(ad);
        searchViewSite.setIconifiedByDefault(false);
        searchViewSite.setSubmitButtonEnabled(false);
        searchViewSite.setQueryHint("Search...");
        searchViewSite.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query removes the filter so the full list shows again; any other text
                // is passed to the ListView's text filter, which setTextFilterEnabled turned on.
                if (TextUtils.isEmpty(newText)) {
                    listViewSite.clearTextFilter();
                } else {
                    listViewSite.setFilterText(newText);
                }
                return true;
            }
        });
        // The empty handler still closes the dialog, since AlertDialog dismisses itself after any
        // button click.
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setView(v);
        builder.setTitle("Warehouses Active");
        final AlertDialog dialog = builder.create();
        LoginActivity.pd.dismiss();
        dialog.show();

        // The listener is attached after show(), which is harmless because no item click can
        // arrive before the dialog is displayed.
        listViewSite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckListData selected = (CheckListData) parent.getItemAtPosition(position);
                forchecklist = selected.getChecklistId();
                Log.i("test", forchecklist +"");
                Log.i("test", selected.getChecklistdescription()+"");
                editTextCheckList.setText(selected.getChecklistdescription());

                dialog.dismiss();
            }
        });

    }

    /**
     * Creates a new master on the server from the chosen checklist and the three text fields, then
     * stores the returned checklist items locally and moves to the next screen. The Next button
     * stays unclickable until the response is handled.
     */
    public void addItsek(){
        buttoniTsekEntryNext.setClickable(false);
        LoginActivity.pd.show();
        ItsekMaster add = new ItsekMaster();
        add.setChecklistid(forchecklist);
        add.setDoc(editTextRef1.getText().toString()); //ref1
        add.setRefno(editTextRef2.getText().toString()); //ref2
        add.setRemarks(editTextRemarked.getText().toString()); //remarks
        add.setIsposted(false);
        // The creator name is first and last name from the first UserDetails row, so that database
        // must hold at least one row.
        add.setCreated_by(user.myUserDetails().getall().get(0).getFirstname() + " " + user.myUserDetails().getall().get(0).getLastname());
        add.setCreatebyid(user.myUserDetails().getall().get(0).getEmplId());

        ApiClient.getItsekApi().create(Services.class).additsekmaster(add, getContext().getResources().getString(R.string.token)).enqueue(new Callback<iTsekEntry2_Item>() {
            @Override
            public void onResponse(Call<iTsekEntry2_Item> call, Response<iTsekEntry2_Item> response) {
                if (response.code()==200){
                    int count=0;
                    iTsekEntry2_Item data = response.body();
                    // A created master whose checklist has no category groups is deleted again on
                    // the server through remove, which also reports the problem, so no empty
                    // record is left behind.
                    if (data.getCategoryGroup().size() == 0){
                        remove(data.getViewitsekmaster().getId());
                    } else {
                        // Each group's items are inserted as they are read. The navigation block
                        // runs only on the last group; for example, with 3 groups count reaches 3
                        // on the third pass, after all three inserts.
                        for (categoryGroup catgroup : data.getCategoryGroup()) {
                            count++;
                            cListItem.mychecklistItemData().addchecklistItemData(catgroup.getChecklistItem());
                            if(count == data.getCategoryGroup().size()){
                                // Storing the new id in MainActivity.immaster means that returning
                                // to this fragment opens the record in modify mode rather than as
                                // a blank entry.
                                MainActivity.forItsekEntry="Online";
                                MainActivity.immaster=data.getViewitsekmaster().getId();
                                ChangeFragment.changeFrag(getActivity(), "iTsek Entry2");
                                LoginActivity.pd.dismiss();
                                buttoniTsekEntryNext.setClickable(true);
                            }
                        }
                    }
                } else {
                    LoginActivity.pd.dismiss();
                    DialogCall.Error(getActivity(), "Request: " + call.request() + ", " +
                            "String: " + call.toString() + ", Message: " + response.code() + ", Cause: " + response.errorBody());
                    buttoniTsekEntryNext.setClickable(true);
                }
            }

            @Override
            public void onFailure(Call<iTsekEntry2_Item> call, Throwable t) {
                LoginActivity.pd.dismiss();
                DialogCall.Error(getActivity(), "Request: " + call.request() + ", " +
                        "String: " + call.toString() + ", Message: " + t.getMessage() + ", Cause: " + t.getCause());
                buttoniTsekEntryNext.setClickable(true);
            }
        });

    }

    /**
     * Deletes the master with the given id on the server. addItsek calls it only after the
     * progress dialog is shown and the button disabled, so every branch here dismisses the dialog
     * and re-enables the button.
     */
    public void remove(int id){
        ApiClient.getItsekApi().create(Services.class).RemoveItsekMasterId(id, getActivity().getResources().getString(R.string.token)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    LoginActivity.pd.dismiss();
                    // On a successful delete the user still sees an error dialog, because the
                    // record was removed for having no checklist categories.
                    DialogCall.Error(getActivity(),"Kindly contact the IT regarding this checklist. State the Checklist and site where the problem occured.");
                    buttoniTsekEntryNext.setClickable(true);
                } else {
                    LoginActivity.pd.dismiss();
                    DialogCall.Error(getActivity(), "Request: " + call.request() + ", " +
                            "String: " + call.toString() + ", Message: " + response.code() + ", Cause: " + response.errorBody());
                    buttoniTsekEntryNext.setClickable(true);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                LoginActivity.pd.dismiss();
                DialogCall.Error(getActivity(), "Request: " + call.request() + ", " +
                        "String: " + call.toString() + ", Message: " + t.getMessage() + ", Cause: " + t.getCause());
                buttoniTsekEntryNext.setClickable(true);

            }
        });
    }

    /**
     * Loads the master named by MainActivity.immaster and fills the form. It also sets
     * forchecklist so that a later modifyItsek resends the same checklist id.
     */
    public void getModified(){
        buttoniTsekEntryNext.setClickable(false);
        LoginActivity.pd.show();
        ApiClient.getItsekApi().create(Services.class).GetItsekMasterId(MainActivity.immaster, getResources().getString(R.string.token)).enqueue(new Callback<ItsekMaster>() {
            @Override
            public void onResponse(Call<ItsekMaster> call, Response<ItsekMaster> response) {
                if (response.code()==200){
                    ItsekMaster show = response.body();
                    forchecklist=show.getChecklistid();
                    editTextCheckList.setText(show.getChecklistDescription());
                    editTextRef1.setText(show.getDoc());
                    editTextRef2.setText(show.getRefno());
                    editTextRemarked.setText(show.getRemarks());
                    LoginActivity.pd.dismiss();
                    buttoniTsekEntryNext.setClickable(true);
                } else {
                    LoginActivity.pd.dismiss();
                    DialogCall.Error(getActivity(), "Request: " + call.request() + ", " +
                            "String: " + call.toString() + ", Message: " + response.code() + ", Cause: " + response.errorBody());
                    buttoniTsekEntryNext.setClickable(true);
                }

            }

            @Override
            public void onFailure(Call<ItsekMaster> call, Throwable t) {
                LoginActivity.pd.dismiss();
                DialogCall.Error(getActivity(), "Request: " + call.request() + ", " +
                        "String: " + call.toString() + ", Message: " + t.getMessage() + ", Cause: " + t.getCause());
                buttoniTsekEntryNext.setClickable(true);

            }
        });

    }

    /**
     * Reads the master row with id MainActivity.immaster from the local store synchronously; the
     * progress dialog is shown and dismissed within the same call.
     */
    public void getOfflineModified(){
        LoginActivity.pd.show();
        // Precondition: a local row with this id exists; getID's result is used without a null
        // check.
        ItsekMaster_Otsek show = im_Otsek.myItsekMaster_Otsek().getID(MainActivity.immaster);
        forchecklist=show.getChecklistid();
        editTextCheckList.setText(show.getChecklistDescription());
        editTextRef1.setText(show.getDoc());
        editTextRef2.setText(show.getRefno());
        editTextRemarked.setText(show.getRemarks());
        LoginActivity.pd.dismiss();
    }

    /**
     * Sends the edited master with the existing id and checklist, refreshes the local checklist
     * items from the response, and moves to the next screen. Unlike addItsek it leaves
     * MainActivity.immaster and forItsekEntry unchanged, because they already identify this
     * record.
     */
    public void modifyItsek(){
        buttoniTsekEntryNext.setClickable(false);
        LoginActivity.pd.show();
        ItsekMaster modify = new ItsekMaster();
        modify.setId(MainActivity.immaster);
        modify.setChecklistid(forchecklist);
        modify.setDoc(editTextRef1.getText().toString());
        modify.setRefno(editTextRef2.getText().toString());
        modify.setRemarks(editTextRemarked.getText().toString());
        modify.setIsposted(false);
        modify.setCreated_by(user.myUserDetails().getall().get(0).getFirstname());
        modify.setCreatebyid(user.myUserDetails().getall().get(0).getEmplId());
        ApiClient.getItsekApi().create(Services.class).modifyitsekmaster(modify, getResources().getString(R.string.token)).enqueue(new Callback<iTsekEntry2_Item>() {
            @Override
            public void onResponse(Call<iTsekEntry2_Item> call, Response<iTsekEntry2_Item> response) {
                if (response.code()==200){
                    int count=0;
                    iTsekEntry2_Item data = response.body();
                    // With no category groups the error is shown and the loop below runs zero
                    // times, so the screen does not change.
                    if (data.getCategoryGroup().size() == 0){
                        LoginActivity.pd.dismiss();
                        DialogCall.Error(getActivity(),"Kindly contact the IT regarding this checklist. State the Checklist and site where the problem occured.");
                        buttoniTsekEntryNext.setClickable(true);
                    }
                    for (categoryGroup catgroup : data.getCategoryGroup()){
                        count++;
                        cListItem.mychecklistItemData().addchecklistItemData(catgroup.getChecklistItem());
                        // As in addItsek, navigation fires only after the last group's items are
                        // inserted.
                        if(count == data.getCategoryGroup().size()){
                            LoginActivity.pd.dismiss();
                            ChangeFragment.changeFrag(getActivity(), "iTsek Entry2");
                            buttoniTsekEntryNext.setClickable(true);
                        }
                    }
                } else {
                    LoginActivity.pd.dismiss();
                    DialogCall.Error(getActivity(), "Request: " + call.request() + ", " +
                            "String: " + call.toString() + ", Message: " + response.code() + ", Cause: " + response.errorBody());
                    buttoniTsekEntryNext.setClickable(true);
                }
            }

            @Override
            public void onFailure(Call<iTsekEntry2_Item> call, Throwable t) {
                LoginActivity.pd.dismiss();
                DialogCall.Error(getActivity(), "Request: " + call.request() + ", " +
                        "String: " + call.toString() + ", Message: " + t.getMessage() + ", Cause: " + t.getCause());
                buttoniTsekEntryNext.setClickable(true);
            }
        });

    }

    /**
     * Saves the edited reference and remark fields into the local row for MainActivity.immaster
     * and goes straight to the next screen. The checklist id is not part of this update.
     */
    public void offlinemodifyItsek(){
        LoginActivity.pd.show();
        // The update result is logged but not checked, so navigation below happens either way.
        Log.i("test", "GET:" + im_Otsek.myItsekMaster_Otsek().UPDATEItsekMaster_Otsek(editTextRef1.getText().toString(), editTextRef2.getText().toString(), editTextRemarked.getText().toString(), MainActivity.immaster));
        LoginActivity.pd.dismiss();
        ChangeFragment.changeFrag(getActivity(), "iTsek Entry2");
    }

    /**
     * Closes all six databases opened in onCreateView; each view creation opens a new set, so each
     * must be released when that view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cListItem.close();
        site.close();
        user.close();
        cli_Otsek.close();
        a_Otsek.close();
        im_Otsek.close();
    }

}
