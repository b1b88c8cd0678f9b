/*
 * Shows a form that creates a new checklist, or edits an existing one, under the group code held
 * in ChecklistFragment.groupCode. Checklist_listFragment.checkListID picks the mode: a nonzero
 * value loads that record through getchecklistdata and fills the fields, and zero leaves the form
 * blank. The save card turns the fields into a checklist object and sends it with AddChecklist or
 * EditChecklist. On success it goes back to the "Checklist list" screen. The frequency spinner
 * copies its chosen text into the read-only scope field, and save reads that field. Each network
 * call shows the shared LoginActivity.pd dialog and dismisses it in every callback branch.
 */
package zenrania.fastgroup.biz.Maintenance.Checklist;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.Maintenance.GroupCode.listgroupcode;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.ChangeFragment;
import zenrania.fastgroup.biz.roomdb;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Checklist2ndPage extends Fragment {
    TextView textViewBack, textViewTitleList, textViewChecklist;
    CardView cardViewChecklist;
    EditText editTextGroupCode, editTextDesc, editTextFscope, editTextFUntilization;
    CheckBox checkBoxIsActive;
    ImageView imageViewChecklist;
    /**
     * Server id of the loaded record, which updatechecklist sends back. It stays 0 in create mode
     * and until the load response arrives.
     */
    int checklistId;
    /**
     * Positions match the setSelection calls in getchecklistdata, for example "Monthly" is
     * position 3. The empty entry at position 0 means no scope: picking it writes "" into
     * editTextFscope, so save leaves frequencyscope unset.
     */
    String [] frequency = new String[]{
            "",
            "Daily",
            "Weekly",
            "Monthly",
            "Quarterly",
            "Annual"
    };
    Spinner spinnerFscope;
    roomdb user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintenance_checklist_2ndpage,
                container, false);
        // allowMainThreadQueries lets createchecklist and updatechecklist read the user's name on
        // the UI thread when the save card is clicked. The database is closed in onDestroyView.
        user = Room.databaseBuilder(getContext(), roomdb.class, "UserDetails")
                .allowMainThreadQueries()
                .build();
        // Every field stays null on this early return, so nothing below, and none of the methods
        // that touch the views, may run for such a view.
        if (ChecklistFragment.groupCode == null) {
            // restored in a new process before a group code was picked: MainActivity opens the Dashboard in its place
            return view;
        }
        textViewBack = view.findViewById(R.id.textViewBack);
        textViewTitleList = view.findViewById(R.id.textViewTitleList);
        editTextGroupCode = view.findViewById(R.id.editTextGroupCode);
        // The group is fixed by the choice made in ChecklistFragment, so this field only shows its
        // description and is made non-editable below.
        editTextGroupCode.setText(ChecklistFragment.groupCode.getDescription());
        editTextDesc = view.findViewById(R.id.editTextDesc);
        editTextFscope = view.findViewById(R.id.editTextFscope);
        spinnerFscope = view.findViewById(R.id.spinnerFscope);
        editTextFUntilization = view.findViewById(R.id.editTextFUntilization);
        checkBoxIsActive = view.findViewById(R.id.checkBoxIsActive);
        textViewChecklist = view.findViewById(R.id.textViewChecklist);
        cardViewChecklist = view.findViewById(R.id.cardViewChecklist);
        imageViewChecklist = view.findViewById(R.id.imageViewChecklist);
        imageViewChecklist.setImageResource(R.drawable.ic_baseline_save_24);
        editTextGroupCode.setClickable(false);
        editTextGroupCode.setFocusable(false);
        editTextGroupCode.setInputType(InputType.TYPE_NULL);

        // The scope text can only be set by the spinner listener or by getchecklistdata, which
        // keeps it to one of the frequency entries.
        editTextFscope.setClickable(false);
        editTextFscope.setFocusable(false);
        editTextFscope.setInputType(InputType.TYPE_NULL);
        textViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeFragment.changeFrag(getActivity(),"Checklist list");
            }
        });
        // In edit mode the spinner gets its adapter only when the load response arrives. Both
        // requests run at the same time and share one progress dialog, so whichever finishes first
        // dismisses it.
        if(Checklist_listFragment.checkListID != 0){
            textViewTitleList.setText("Update CheckList Setup");
            textViewChecklist.setText("Update");
            getchecklistdata();
            // Refreshes ChecklistFragment.groupCode from the server, so the ID, group code and
            // department that save sends come from the latest group record.
            getlistgroupcode();
        }else{
            textViewTitleList.setText("Create CheckList Setup");
            textViewChecklist.setText("Create");
            ArrayAdapter frequencyAdapter = new ArrayAdapter(getContext(),
                    android.R.layout.select_dialog_item,frequency);
            frequencyAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
            //Setting the ArrayAdapter data on the Spinner
            spinnerFscope.setAdapter(frequencyAdapter);
            getlistgroupcode();
        }
        cardViewChecklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
               // Reads the static ID at click time, so the mode is the same one the form was
               // opened in.
               if(Checklist_listFragment.checkListID != 0){
                   updatechecklist();
               }else{
                   createchecklist();
               }
            }
        });

        // The listener is attached after the adapter. In create mode the spinner's first layout
        // reports position 0, which sets the field to "". In edit mode setSelection reports the
        // loaded value.
        spinnerFscope.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
                editTextFscope.setText(item);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return view;
    }

    public void getchecklistdata(){
        // Cleared before the request so an ID left over from an earlier form is never sent while
        // the load is still pending.
        checklistId = 0;
        LoginActivity.pd.show();
    ApiClient.getItsekApi().create(Services.class).GetitsekChecklistid(Checklist_listFragment.checkListID,getContext().getResources().getString(R.string.token))
            .enqueue(new Callback<checklist>() {
                @Override
                public void onResponse(Call<checklist> call, Response<checklist> response) {
                 if(response.isSuccessful()){
                     checklist checklist = response.body();
                     checklistId = checklist.getChecklistId();
                     editTextDesc.setText(checklist.getChecklistdescription());
                     // With no stored scope the adapter is set without a selection, so the spinner
                     // shows the empty entry and the scope field stays blank.
                     if(checklist.getFrequencyscope() == null){
                         ArrayAdapter frequencyAdapter = new ArrayAdapter(getContext(),
                                 android.R.layout.select_dialog_item,frequency);
                         frequencyAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                         //Setting the ArrayAdapter data on the Spinner
                         spinnerFscope.setAdapter(frequencyAdapter);
                     }else{
                         ArrayAdapter frequencyAdapter = new ArrayAdapter(getContext(),
                                 android.R.layout.select_dialog_item,frequency);
                         frequencyAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                         // Each known value sets the field and selects its index in frequency. A
                         // value that matches none of the branches gets no adapter, so the spinner
                         // stays empty and the field blank.
                         if(checklist.getFrequencyscope().equals("Daily")){
                             editTextFscope.setText("Daily");
                             //Setting the ArrayAdapter data on the Spinner
                             spinnerFscope.setAdapter(frequencyAdapter);
                             spinnerFscope.setSelection(1);
                         }else if(checklist.getFrequencyscope().equals("Weekly")){
                             editTextFscope.setText("Weekly");
                             spinnerFscope.setAdapter(frequencyAdapter);
                             spinnerFscope.setSelection(2);
                         }else if(checklist.getFrequencyscope().equals("Monthly")){
                             editTextFscope.setText("Monthly");
                             spinnerFscope.setAdapter(frequencyAdapter);
                             spinnerFscope.setSelection(3);
                         }else if(checklist.getFrequencyscope().equals("Quarterly")){
                             editTextFscope.setText("Quarterly");
                             spinnerFscope.setAdapter(frequencyAdapter);
                             spinnerFscope.setSelection(4);
                         }else if(checklist.getFrequencyscope().equals("Annual")){
                             editTextFscope.setText("Annual");
                             spinnerFscope.setAdapter(frequencyAdapter);
                             spinnerFscope.setSelection(5);
                         }
                     }
                     editTextFUntilization.setText(String.valueOf(checklist.getFrequency()));
                     // "A" marks the checklist active. Any other status leaves the box unchecked,
                     // matching the "A"/"I" codes that save writes.
                     if(checklist.getStatus().equals("A")){
                         checkBoxIsActive.setChecked(true);
                     }else{
                         checkBoxIsActive.setChecked(false);
                     }
                     LoginActivity.pd.dismiss();
                 }else{
                     LoginActivity.pd.dismiss();
                 }
                }

                @Override
                public void onFailure(Call<checklist> call, Throwable t) {
                    LoginActivity.pd.dismiss();
                }
            });
    }

    /**
     * Builds a new record with no checklistId. The group ID, group code and department come from
     * the shared group selection, and the rest comes from the form.
     */
    public void createchecklist(){
            LoginActivity.pd.show();
        checklist checklist = new checklist();
        checklist.setChecklistdescription(editTextDesc.getText().toString());
        checklist.setGroupId(ChecklistFragment.groupCode.getID());
        checklist.setGroupcode(ChecklistFragment.groupCode.getGroupcode());
        // Empty text leaves frequency unset rather than parsing it. Text such as "12" is sent as
        // the number 12.
        if(!editTextFUntilization.getText().toString().equals("")) {
            checklist.setFrequency(Integer.parseInt(editTextFUntilization.getText().toString()));
        }
        if(editTextFscope.getText().length() != 0){
            checklist.setFrequencyscope(editTextFscope.getText().toString());
        }
        if(checkBoxIsActive.isChecked()){
            checklist.setStatus("A");
        }else{
            checklist.setStatus("I");
        }
        checklist.setDepartment(ChecklistFragment.groupCode.getDepartment());
        // The creator is the first row of the UserDetails table, written as first name, a space,
        // then last name.
        checklist.setCreated_by(user.myUserDetails().getall().get(0).getFirstname() + " " +user.myUserDetails().getall().get(0).getLastname());

        ApiClient.getItsekApi().create(Services.class).
                AddChecklist(checklist,getContext().getResources().getString(R.string.token))
                .enqueue(new Callback<Request>() {
                    @Override
                    public void onResponse(Call<Request> call, Response<Request> response) {
                        if(response.isSuccessful()){
                            // The list screen is shown only after the server accepts the request.
                            // On an error or failure the form stays open with its input.
                            ChangeFragment.changeFrag(getActivity(),"Checklist list");
                            LoginActivity.pd.dismiss();
                        }else{
                            LoginActivity.pd.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<Request> call, Throwable t) {
                        LoginActivity.pd.dismiss();
                    }
                });
    }

    /**
     * Mirrors createchecklist, but it also sends the checklistId loaded by getchecklistdata and
     * records the user in mody_by instead of created_by.
     */
    public void updatechecklist(){
        LoginActivity.pd.show();
        checklist checklist = new checklist();
        // If the save card is clicked before the load response arrives, this is still 0.
        checklist.setChecklistId(checklistId);
        checklist.setChecklistdescription(editTextDesc.getText().toString());
        checklist.setGroupId(ChecklistFragment.groupCode.getID());
        if(!editTextFUntilization.getText().toString().equals("")) {
            checklist.setFrequency(Integer.parseInt(editTextFUntilization.getText().toString()));
        }
        if(editTextFscope.getText().length() != 0){
            checklist.setFrequencyscope(editTextFscope.getText().toString());
        }
       if(checkBoxIsActive.isChecked()){
           checklist.setStatus("A");
       }else{
           checklist.setStatus("I");
       }
        checklist.setDepartment(ChecklistFragment.groupCode.getDepartment());
        checklist.setMody_by(user.myUserDetails().getall().get(0).getFirstname() + " " +user.myUserDetails().getall().get(0).getLastname());
        checklist.setGroupcode(ChecklistFragment.groupCode.getGroupcode());
        ApiClient.getItsekApi().create(Services.class).
                EditChecklist(checklist,getContext().getResources().getString(R.string.token))
                .enqueue(new Callback<Request>() {
                    @Override
                    public void onResponse(Call<Request> call, Response<Request> response) {
                        if(response.isSuccessful()){
                            ChangeFragment.changeFrag(getActivity(),"Checklist list");
                            LoginActivity.pd.dismiss();
                        }else{
                            LoginActivity.pd.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<Request> call, Throwable t) {
                        LoginActivity.pd.dismiss();
                    }
                });
    }

    /**
     * Looks up the current group by its ID and replaces the shared selection with the server's
     * copy. An error or failure leaves the old object in place.
     */
    public void getlistgroupcode(){
        LoginActivity.pd.show();
                ApiClient.getItsekApi().create(Services.class).
                        getgroupId(ChecklistFragment.groupCode.getID(),getContext().getResources().getString(R.string.token))
                        .enqueue(new Callback<listgroupcode>() {
                    @Override
                    public void onResponse(Call<listgroupcode> call, Response<listgroupcode> response) {
                        if(response.isSuccessful()){
                            ChecklistFragment.groupCode = response.body();
                            LoginActivity.pd.dismiss();
                        }else{
                            LoginActivity.pd.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<listgroupcode> call, Throwable t) {
                        LoginActivity.pd.dismiss();
                    }
                });
            }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the database opened in onCreateView, since each view creation builds a new
        // instance.
        user.close();
    }
}
