/*
 * Shows a form for creating a new indicator or editing an existing one under the checklist chosen
 * in IndicatorFragment. The mode is set by the static Indicator_listFragment.dataIndic. When it is
 * set, the form loads the indicator by id and then its category, and fills the fields only after
 * both network calls succeed; otherwise the form starts empty. The category is picked from a
 * searchable dialog, fed by a category request for the current site and checklist, and the chosen
 * item is kept in CTGD. Saving builds an indicators object from the form plus the first stored
 * user and site rows and sends it as a create or an update, with LoginActivity's shared progress
 * dialog shown before each request and dismissed on each response or failure.
 */
package zenrania.fastgroup.biz.Maintenance.Indicator;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.Maintenance.Category.CategoryData;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.ChangeFragment;
import zenrania.fastgroup.biz.global.DialogCall;
import zenrania.fastgroup.biz.roomdb;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Indicator2ndPage extends Fragment {

    // VARIABLE DECLARATION
    TextView textViewBack, textViewTitleList, textViewChecklist;

    // SPINNER
    Spinner spinnerValDataType;

    //EDIT TEXT
    EditText editTextCategory, editTextDescription, editTextSort, editShortname;
    /**
     * Holds the value data type that is sent to the API (TEXT, BOOLEAN or NUMERIC); the spinner
     * only decides what is written here.
     */
    EditText editTextValDataType;

    //CHECK BOX
    CheckBox checkBoxReqAttachment, checkBoxIsActive;

    //IMAGE LOGO
    ImageView imageViewChecklist;

    //CARD VIEW
    CardView cardViewChecklist;

    //SITE DATABASE USER
    roomdb site, user;
    /**
     * Rebuilt each time a non-empty category list arrives and then shown by the picker dialog.
     */
    CategoryData_adapter categoryAdapter;
    /**
     * Category chosen in the picker or loaded for the edited indicator; it is null until then, and
     * saving is refused while it is null.
     */
    CategoryData CTGD;

    /**
     * Spinner labels. Index 0 is a blank choice that leaves the data type text unchanged, and
     * indexes 1 to 3 are the positions selected when an existing indicator is loaded.
     */
    String[] valuetype = {"","PARAGRAPH", "YES/NO",  "NUMBER"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_maintenance_indicator_2ndpage, container, false);

        //DECLARATION OR SETTING
        site = Room.databaseBuilder(getContext(), roomdb.class, "SiteList")
                .allowMainThreadQueries()
                .build();

        // Both databases allow main thread queries because getall() is called on the UI thread, in
        // click handlers and Retrofit callbacks; Room otherwise throws when queried there.
        user = Room.databaseBuilder(getContext(), roomdb.class, "UserDetails")
                .allowMainThreadQueries()
                .build();

        //TEXT VIEW
        textViewBack = view.findViewById(R.id.textViewBack);
        textViewTitleList = view.findViewById(R.id.textViewTitleList);

        //EDIT TEXT
        editTextCategory = view.findViewById(R.id.editTextCategory);
        editShortname = view.findViewById(R.id.editShortname);
        editTextSort = view.findViewById(R.id.editTextSort);
        editTextDescription = view.findViewById(R.id.editTextDescription);
        editTextValDataType = view.findViewById(R.id.editTextValDataType);

        //CHECK BOX
        checkBoxReqAttachment = view.findViewById(R.id.checkBoxReqAttachment);
        checkBoxIsActive = view.findViewById(R.id.checkBoxIsActive);

        //SPINNER
        spinnerValDataType = view.findViewById(R.id.spinnerValDataType);

        //IMAGE VIEW
        imageViewChecklist = view.findViewById(R.id.imageViewChecklist);
        imageViewChecklist.setImageResource(R.drawable.ic_baseline_save_24);

        //CARD VIEW
        textViewChecklist = view.findViewById(R.id.textViewChecklist);
        cardViewChecklist = view.findViewById(R.id.cardViewChecklist);

        //SET CLICKABLE
        editTextCategory.setClickable(true);
        //SET FOCUS
        editTextCategory.setFocusable(false);
        //NO KEYBOARD INPUT
        editTextCategory.setInputType(InputType.TYPE_NULL);

        // A non-null dataIndic means edit mode; in that branch the spinner gets its adapter later,
        // in getCategoryviaID, once the stored data type is known.
        if(Indicator_listFragment.dataIndic != null)
        {
            getIndicatorViaID();
            textViewTitleList.setText("Update Indicator Setup");
            textViewChecklist.setText("Update");
        } else {
            // Create mode fills the spinner at once; its first entry is blank, so the data type
            // stays empty until the user picks one.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.select_dialog_item, valuetype);
            adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
            spinnerValDataType.setAdapter(adapter);

            textViewTitleList.setText("Create Indicator Setup");
            textViewChecklist.setText("Create");
        }

        // The category field was made clickable, unfocusable and keyboard-less just above, so it
        // acts as a button for the picker and its text can only come from a selection.
        editTextCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //GET CATEGORY LIST
                 getCategory();
            }
        });

        textViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BACK TO INDICATOR LIST
                ChangeFragment.changeFrag(getActivity(), "Indicator list");
            }
        });

        spinnerValDataType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the label to the stored type: PARAGRAPH gives TEXT, YES/NO gives BOOLEAN,
                // NUMBER gives NUMERIC. The blank entry matches none, so choosing it keeps the
                // type text that was there before.
                String item = parent.getItemAtPosition(position).toString();
                if(item.equals("PARAGRAPH")){
                    editTextValDataType.setText("TEXT");
                } else if(item.equals("YES/NO")){
                    editTextValDataType.setText("BOOLEAN");
                } else if(item.equals("NUMBER")){
                    editTextValDataType.setText("NUMERIC");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        cardViewChecklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the category and the sort number are checked; short name, description and
                // data type may be sent empty.
                if (CTGD == null || editTextSort.getText().length() == 0) {
                    Toast.makeText(getContext(), "Please Complete All the data", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The same static as in onCreateView decides the mode, so an edit sends an update
                // keyed on the loaded indicator id.
                if(Indicator_listFragment.dataIndic != null)
                {
                    UpdateIndicator();
                } else {
                    CreateIndicator();
                }

            }
        });

        return view;
    }

    //GET CATEGORY LIST
    public void getCategory()
    {
        // Requests the categories of the checklist selected in IndicatorFragment for the first
        // stored site; this needs IndicatorFragment.c_list_data_indicator to be set and the
        // SiteList table to hold a row, because get(0) is read directly.
        LoginActivity.pd.show();

        Call<List<CategoryData>> call = ApiClient.getItsekApi().create(Services.class).GetCategoryList(site.mySiteListData().getall().get(0).getSiteCode(),IndicatorFragment.c_list_data_indicator.getChecklistId(), getResources().getString(R.string.token));
        call.enqueue(new Callback<List<CategoryData>>() {
            @Override
            public void onResponse(Call<List<CategoryData>> call, Response<List<CategoryData>> response) {
                // An empty list shows an error dialog instead of the picker; a non-empty one
                // replaces categoryAdapter and opens the picker. Unsuccessful responses and
                // failures only hide the progress dialog and leave the category field as it was.
                if(response.isSuccessful()) {
                    List<CategoryData> categories = response.body();

                    if (categories.size() == 0)
                    {
                        LoginActivity.pd.dismiss();
                        // ERROR DIALOG
                        DialogCall.Error(getActivity(), "No Data of CheckList");
                    } else {
                        //SET CATEGORY DATA TO ADAPTER
                        categoryAdapter = new CategoryData_adapter(getContext(), categories);

                        //SHOW CATEGORY DIALOG
                        getCategoryList();
                    }
                    // Reached also after getCategoryList has already dismissed the dialog;
                    // dismissing a hidden dialog has no further effect.
                    LoginActivity.pd.dismiss();
                } else {
                    LoginActivity.pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<CategoryData>> call, Throwable t) {
                LoginActivity.pd.dismiss();
            }
        });
    }

    // CATEGORY LIST VIA DIALOG
    public void getCategoryList()
    {
        //DECLARATION AND CALL LAYOUT LIST
        View dialogview = getLayoutInflater().inflate(R.layout.sitelistdata_adapter_list, null);
        //DECLARATION AND CALL BUILDER
        AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(getActivity());

        //CALL AND DECLARE LIST VIEW SITE
        ListView listViewSite = dialogview.findViewById(R.id.listViewSite);
        // With text filtering enabled, setFilterText on this ListView reaches the adapter's
        // Filter, which is how the SearchView below narrows the categories.
        listViewSite.setTextFilterEnabled(true);

        //CALL AND DECLARE SEARCHVIEW
        SearchView searchViewSite = dialogview.findViewById(R.id.searchViewSite);

        //SET DATA TO ADAPTER
        listViewSite.setAdapter(categoryAdapter);
        //SET TO FOCUS
        searchViewSite.setIconifiedByDefault(false);
        searchViewSite.setSubmitButtonEnabled(false);
        //SET TEXT
        searchViewSite.setQueryHint("Search...");
        //IF SEARCH EVENT
        searchViewSite.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens while the user types.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query clears the filter so the full list returns; any other text reruns
                // CategoryData_adapter's filter against the full list. Returning true marks the
                // change as handled.
                if (TextUtils.isEmpty(newText)) {
                    listViewSite.clearTextFilter();
                } else {
                    listViewSite.setFilterText(newText);
                }
                return true;
            }
        });

        // CANCEL BUTTON
        alertdialogbuilder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            // No action is needed, since AlertDialog buttons close the dialog on their own.
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        //SET DIALOG VIEW
        alertdialogbuilder.setView(dialogview);
        // SET DIALOG TITLE
        alertdialogbuilder.setTitle("Warehouses Active");
        // CREATE DIALOG
        final AlertDialog dialog = alertdialogbuilder.create();
        //DISMISS PROGRESS DIALOG
        LoginActivity.pd.dismiss();
        //SHOW DIALOG
        dialog.show();
        //ON ITEM CLICK LIST
        listViewSite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The item comes from the adapter's current, possibly filtered list, so after a search
            // it is a copy of the category; its id and checklist id are what the save methods
            // send.
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                //GET CLICK AND POSITION IN LIST VIEW
                CategoryData selectedCategory = (CategoryData) parent.getItemAtPosition(position);
                //SET DATA CLICKED
                CTGD = selectedCategory;
                //SET DATA TO EDITTEXT
                editTextCategory.setText(selectedCategory.getCategoryname());
                //DISMISS DIALOG
                dialog.dismiss();
            }
        });
    }

    //GET CATEGORY BY ID
    public void getCategoryviaID(int categoryId)
    {
        // Second step of loading an existing indicator: it shows no progress dialog of its own and
        // dismisses the one getIndicatorViaID opened. The form fields are read from dataIndic,
        // which by now holds the server copy of the indicator.
        Call<CategoryData> call = ApiClient.getItsekApi().create(Services.class).GetCategoryListbydi(categoryId, site.mySiteListData().getall().get(0).getSiteCode(), getResources().getString(R.string.token));
        call.enqueue(new Callback<CategoryData>() {
            @Override
            public void onResponse(Call<CategoryData> call, Response<CategoryData> response) {
                if(response.isSuccessful()) {
                    CategoryData category = response.body();

                    // A null category leaves the form empty and CTGD null, so the save button
                    // keeps refusing until a category is picked.
                    if(category != null)
                    {

                        //SET DATA TO EDITTEXT
                        CTGD = category;
                        editShortname.setText(Indicator_listFragment.dataIndic.getShortname());
                        editTextDescription.setText(Indicator_listFragment.dataIndic.getDescription());
                        editTextSort.setText(String.valueOf(Indicator_listFragment.dataIndic.getSortnumber()));

                        editTextCategory.setText(CTGD.getCategoryname());

                        if(Indicator_listFragment.dataIndic.getAttachrequired()){
                            checkBoxReqAttachment.setChecked(true);
                        } else{
                            checkBoxReqAttachment.setChecked(false);
                        }

                        // Status "A" checks the active box and any other value clears it, matching
                        // the "A" and "I" values the save methods write.
                        if(Indicator_listFragment.dataIndic.getStatus().equals("A")){
                            checkBoxIsActive.setChecked(true);
                        } else{
                            checkBoxIsActive.setChecked(false);
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.select_dialog_item, valuetype);
                        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

                        // The spinner index follows valuetype: TEXT selects 1 (PARAGRAPH), BOOLEAN
                        // 2 (YES/NO), NUMERIC 3 (NUMBER). A stored type other than these three
                        // leaves the spinner without an adapter.
                        if(Indicator_listFragment.dataIndic.getValuedatatype().equals("TEXT")){
                            editTextValDataType.setText("TEXT");

                            spinnerValDataType.setAdapter(adapter);
                            spinnerValDataType.setSelection(1);
                        } else if(Indicator_listFragment.dataIndic.getValuedatatype().equals("BOOLEAN")){
                            editTextValDataType.setText("BOOLEAN");

                            spinnerValDataType.setAdapter(adapter);
                            spinnerValDataType.setSelection(2);
                        } else if(Indicator_listFragment.dataIndic.getValuedatatype().equals("NUMERIC")){
                            editTextValDataType.setText("NUMERIC");

                            spinnerValDataType.setAdapter(adapter);
                            spinnerValDataType.setSelection(3);
                        }

                    }
                    LoginActivity.pd.dismiss();
                } else {
                    LoginActivity.pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CategoryData> call, Throwable t) {
                LoginActivity.pd.dismiss();
            }
        });
    }

    //GET INDICATOR BY ID
    public void getIndicatorViaID()
    {
        // Starts the edit-mode load. It shows the progress dialog and fetches the indicator by the
        // id in dataIndic. On a non-null body it chains to getCategoryviaID, which fills the form
        // and dismisses the dialog; every other outcome dismisses the dialog here and leaves the
        // form blank.
        LoginActivity.pd.show();

        Call<indicators> call = ApiClient.getItsekApi().create(Services.class).SelectIdicatorbyID(Indicator_listFragment.dataIndic.getIndicatorId(), getResources().getString(R.string.token));
        call.enqueue(new Callback<indicators>() {
            @Override
            public void onResponse(Call<indicators> call, Response<indicators> response) {
                if(response.isSuccessful()) {
                    indicators indicator = response.body();

                    if(indicator != null)
                    {
                        // Replacing the static here makes later reads, including UpdateIndicator's
                        // id, use the server's values rather than the list entry.
                        Indicator_listFragment.dataIndic = indicator;
                        //LOAD CATEGORY OF INDICATOR
                        getCategoryviaID(indicator.getCategoryid());
                    } else {
                        LoginActivity.pd.dismiss();
                    }

                } else {
                    LoginActivity.pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<indicators> call, Throwable t) {
                LoginActivity.pd.dismiss();
            }
        });
    }

    //CALL CREATE INDICATOR TO API
    public void CreateIndicator() {

        // SHOW LOADING
        LoginActivity.pd.show();

        // Builds the new indicator from CTGD and the form; no indicator id is set, and the
        // checklist id comes from the chosen category, not from IndicatorFragment.
        indicators indic = new indicators();
        indic.setChecklistId(CTGD.getChecklistid());

        indic.setCategoryid(CTGD.getId());

        if(checkBoxReqAttachment.isChecked()){
            indic.setAttachrequired(true);
        } else{
            indic.setAttachrequired(false);
        }

        indic.setCategoryname(CTGD.getCategoryname());
        indic.setDescription(editTextDescription.getText().toString());
        // The creator is the first UserDetails row's first and last name joined by a space, so
        // first name "A" and last name "B" give "A B". The department is the first stored site
        // code.
        indic.setCreated_by(user.myUserDetails().getall().get(0).getFirstname() + " " + user.myUserDetails().getall().get(0).getLastname());
        indic.setDepartment(site.mySiteListData().getall().get(0).getSiteCode());
        indic.setShortname(editShortname.getText().toString());
        if(checkBoxIsActive.isChecked()){
            indic.setStatus("A");
        } else{
            indic.setStatus("I");
        }
        indic.setValuedatatype(editTextValDataType.getText().toString());
        // The click guard only checks that the sort text is non-empty; Integer.parseInt also needs
        // a decimal int, so "12" becomes 12.
        indic.setSortnumber(Integer.parseInt(editTextSort.getText().toString()));

        Call<okhttp3.Request> call = ApiClient.getItsekApi().create(Services.class).AddIndicator(indic, getResources().getString(R.string.token));
        call.enqueue(new Callback<okhttp3.Request>() {
            @Override
            public void onResponse(Call<okhttp3.Request> call, Response<okhttp3.Request> response) {
                // The response only closes the progress dialog; on success or error the form stays
                // open and nothing is shown.
                if(response.isSuccessful()) {

                    // DISMISS LOG
                    LoginActivity.pd.dismiss();
                } else {
                    // DISMISS LOG
                    LoginActivity.pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<okhttp3.Request> call, Throwable t) {
                // DISMISS LOG
                LoginActivity.pd.dismiss();
            }
        });
    }

    //CALL UPDATE INDICATOR TO API
    public void UpdateIndicator() {

        // SHOW LOADING
        LoginActivity.pd.show();

        // Same payload as CreateIndicator plus the indicator id from dataIndic; created_by is
        // rewritten with the current user's name on every update.
        indicators indic = new indicators();
        indic.setIndicatorId(Indicator_listFragment.dataIndic.getIndicatorId());
        indic.setChecklistId(CTGD.getChecklistid());

        indic.setCategoryid(CTGD.getId());

        if(checkBoxReqAttachment.isChecked()){
            indic.setAttachrequired(true);
        } else{
            indic.setAttachrequired(false);
        }

        indic.setCategoryname(CTGD.getCategoryname());
        indic.setDescription(editTextDescription.getText().toString());
        indic.setCreated_by(user.myUserDetails().getall().get(0).getFirstname() + " " + user.myUserDetails().getall().get(0).getLastname());
        indic.setDepartment(site.mySiteListData().getall().get(0).getSiteCode());
        indic.setShortname(editShortname.getText().toString());
        if(checkBoxIsActive.isChecked()){
            indic.setStatus("A");
        } else{
            indic.setStatus("I");
        }
        indic.setValuedatatype(editTextValDataType.getText().toString());
        indic.setSortnumber(Integer.parseInt(editTextSort.getText().toString()));

        // Sent to the edit endpoint; as with create, every outcome only closes the progress
        // dialog.
        Call<okhttp3.Request> call = ApiClient.getItsekApi().create(Services.class).EditIndicator(indic, getResources().getString(R.string.token));
        call.enqueue(new Callback<okhttp3.Request>() {
            @Override
            public void onResponse(Call<okhttp3.Request> call, Response<okhttp3.Request> response) {
                if(response.isSuccessful()) {

                    // DISMISS LOG
                    LoginActivity.pd.dismiss();
                } else {
                    // DISMISS LOG
                    LoginActivity.pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<okhttp3.Request> call, Throwable t) {
                // DISMISS LOG
                LoginActivity.pd.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView builds new database instances, so both are closed when the view goes
        // away.
        site.close();
        user.close();
    }
}
