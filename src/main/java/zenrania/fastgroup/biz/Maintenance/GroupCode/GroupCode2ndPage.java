/*
 * Form screen that either creates or updates one group code, chosen by whether the static
 * GroupCodeFragment.lgc is null. onCreateView opens two Room databases and, in edit mode, fills
 * the form from lgc. The button then runs CreateGC or UpdateGc. Each builds a new listgroupcode
 * from the fields, the first stored site code and the first stored user's name, and sends it
 * through Retrofit. The shared LoginActivity.pd dialog is shown before each request and dismissed
 * in every callback branch, and both databases are closed in onDestroyView.
 */
package zenrania.fastgroup.biz.Maintenance.GroupCode;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.ChangeFragment;
import zenrania.fastgroup.biz.roomdb;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupCode2ndPage extends Fragment {
    Button buttonGroupCode;
    TextView textViewTitleList;
    EditText editTextGroupCode, editTextDesc;
    CheckBox checkBoxIsActive;
    /**
     * Handles on the Room database files "SiteList" and "UserDetails", built in onCreateView and
     * read synchronously from the click handlers.
     */
    roomdb site, user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintenance_groupcode_2ndpage,container,false);

        // allowMainThreadQueries is what lets CreateGC and UpdateGc call getall() directly inside
        // a click on the UI thread.
        site = Room.databaseBuilder(getContext(), roomdb.class, "SiteList").allowMainThreadQueries().build();
        user = Room.databaseBuilder(getContext(), roomdb.class, "UserDetails").allowMainThreadQueries().build();

        textViewTitleList = view.findViewById(R.id.textViewTitleList);
        editTextGroupCode = view.findViewById(R.id.editTextGroupCode);
        editTextDesc = view.findViewById(R.id.editTextDesc);
        buttonGroupCode = view.findViewById(R.id.buttonGroupCode);
        checkBoxIsActive = view.findViewById(R.id.checkBoxIsActive);

        // The list screen sets lgc to null for Add or to a copied row for Edit. The click listener
        // below checks the same static again, so the label and the action agree unless lgc changes
        // in between.
        if(GroupCodeFragment.lgc == null){
            buttonGroupCode.setText("Create");
            textViewTitleList.setText("Create Group Maintenance Setup");
        }else {
            textViewTitleList.setText("Update Group Maintenance Setup");
            editTextGroupCode.setText(GroupCodeFragment.lgc.getGroupcode());
            editTextDesc.setText(GroupCodeFragment.lgc.getDescription());
            // isactive is an int flag: only 1 checks the box, and any other value such as 0 leaves
            // it unchecked.
            if(GroupCodeFragment.lgc.getIsactive() == 1){
                checkBoxIsActive.setChecked(true);
            }else{
                checkBoxIsActive.setChecked(false);
            }
            buttonGroupCode.setText("Update");
        }

        buttonGroupCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(GroupCodeFragment.lgc == null){
                    CreateGC();
                }else{
                    UpdateGc();
                }
            }
        });


        return view;
    }

    /**
     * Department is the site code of the first SiteList row. created_by is the first UserDetails
     * row's first name, a space and its last name. Both tables need at least one row, because
     * get(0) on an empty list throws IndexOutOfBoundsException before the dialog can be dismissed.
     */
    public void CreateGC(){
        LoginActivity.pd.show();

        listgroupcode lgc = new listgroupcode();

        lgc.setGroupcode(editTextGroupCode.getText().toString());
        lgc.setDescription(editTextDesc.getText().toString());
        lgc.setDepartment(site.mySiteListData().getall().get(0).getSiteCode());
        lgc.setCreated_by(user.myUserDetails().getall().get(0).getFirstname() + " " + user.myUserDetails().getall().get(0).getLastname());
        // The checkbox is sent back as the same 1/0 flag that onCreateView reads.
        if(checkBoxIsActive.isChecked() == true){
            lgc.setIsactive(1);
        }else{
            lgc.setIsactive(0);
        }

        ApiClient.getItsekApi()
                .create(Services.class)
                .AddgroupId(lgc,getContext().getResources().getString(R.string.token))
                .enqueue(new Callback<Request>() {
                    @Override
                    public void onResponse(Call<Request> call, Response<Request> response) {
                        // On a 2xx reply the body is logged and "Group Code" is passed to
                        // ChangeFragment.changeFrag. A non-2xx reply only closes the dialog and
                        // leaves the form as typed.
                        if(response.isSuccessful()){
                            Log.i("DATA","DATA: " + String.valueOf(response.body()));
                            ChangeFragment.changeFrag(getActivity(),"Group Code");
                            LoginActivity.pd.dismiss();
                        }else{
                            LoginActivity.pd.dismiss();
                        }
                    }

                    // Network and conversion errors land here. The dialog is closed with no
                    // message shown.
                    @Override
                    public void onFailure(Call<Request> call, Throwable t) {
                        LoginActivity.pd.dismiss();
                    }
                });

    }

    /**
     * Same payload as CreateGC, but it carries the ID of the row being edited and fills modify_by
     * instead of created_by. It needs GroupCodeFragment.lgc to be non-null, which the click
     * handler checks first.
     */
    public void UpdateGc(){
        LoginActivity.pd.show();

        listgroupcode lgc = new listgroupcode();
        lgc.setID(GroupCodeFragment.lgc.getID());
        lgc.setGroupcode(editTextGroupCode.getText().toString());
        lgc.setDescription(editTextDesc.getText().toString());
        lgc.setDepartment(site.mySiteListData().getall().get(0).getSiteCode());
        lgc.setModify_by(user.myUserDetails().getall().get(0).getFirstname() + " " + user.myUserDetails().getall().get(0).getLastname());
        if(checkBoxIsActive.isChecked() == true){
            lgc.setIsactive(1);
        }else{
            lgc.setIsactive(0);
        }

        ApiClient.getItsekApi()
                .create(Services.class)
                .updategroupId(lgc,getContext().getResources().getString(R.string.token))
                .enqueue(new Callback<Request>() {
                    @Override
                    public void onResponse(Call<Request> call, Response<Request> response) {
                        // Unlike CreateGC, success does not call changeFrag, so the user stays on
                        // this form after an update.
                        if(response.isSuccessful()){
                            Log.i("DATA","DATA: " + String.valueOf(response.body()));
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
     * Closes the pair of databases opened in onCreateView; a new pair is built each time the view
     * is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        site.close();
        user.close();
    }
}
