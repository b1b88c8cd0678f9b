/*
 * Lists the checklists of the group stored in ChecklistFragment.groupCode for the current site. It
 * resets checkListID to 0, so the add button opens Checklist2ndPage in create mode, which that
 * form reads to choose between create and edit. The back link returns to the group card list
 * ("Checklist"). The site code comes from the first row of the local SiteList database.
 */
package zenrania.fastgroup.biz.Maintenance.Checklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.ChangeFragment;
import zenrania.fastgroup.biz.roomdb;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Checklist_listFragment extends Fragment {
    TextView textViewBack, textViewTitleList;
    Button buttonAddGroupCode;
    roomdb site;
    ListView listViewGroupCodeList;
    /**
     * Shared with Checklist2ndPage: 0 means create, and a nonzero value is the ID of the checklist
     * to load and edit.
     */
    public static int checkListID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintenance_checklist_list,
                container, false);
        site = Room.databaseBuilder(getContext(), roomdb.class, "SiteList")
                .allowMainThreadQueries()
                .build();
        // Returns before any view is found or any listener is set, so getCheckListsite must not
        // run for this view.
        if (ChecklistFragment.groupCode == null) {
            // restored in a new process before a group code was picked: MainActivity opens the Dashboard in its place
            return view;
        }
        // Reset each time the list is shown, so the add button never opens an earlier record in
        // edit mode.
        checkListID = 0;
        textViewBack = view.findViewById(R.id.textViewBack);
        textViewTitleList = view.findViewById(R.id.textViewTitleList);
        textViewTitleList.setText("CheckList");
        buttonAddGroupCode = view.findViewById(R.id.buttonAddGroupCode);
        listViewGroupCodeList = view.findViewById(R.id.listViewGroupCodeList);
        getCheckListsite();

        buttonAddGroupCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeFragment.changeFrag(getActivity(),"Checklist 2nd");
            }
        });
        textViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeFragment.changeFrag(getActivity(),"Checklist");
            }
        });
        return view;
    }
    public void getCheckListsite(){
        LoginActivity.pd.show();
        // Requests the checklists for the first SiteList row's site code and the selected group's
        // ID, along with the literal arguments shown and the token string resource.
        ApiClient.getItsekApi()
                .create(Services.class)
                .GetChecklistList(site.mySiteListData().getall().get(0).getSiteCode(),"",40,1, ChecklistFragment.groupCode.getID(),getContext().getResources().getString(R.string.token))
                .enqueue(new Callback<CheckListData>() {
                    @Override
                    public void onResponse(Call<CheckListData> call, Response<CheckListData> response) {
                        if (response.isSuccessful()) {
                            // An empty list sets no adapter, so the ListView shows nothing.
                            List<checklist> checklist = response.body().getChecklist();
                            if (checklist.size() != 0) {
                                Checklist_list_adapter listAdapter = new Checklist_list_adapter(checklist, getContext(), getActivity());
                             listViewGroupCodeList.setAdapter(listAdapter);
                             listViewGroupCodeList.invalidate();
                            }
                            LoginActivity.pd.dismiss();
                        } else {
                            LoginActivity.pd.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckListData> call, Throwable t) {
                        LoginActivity.pd.dismiss();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the database opened in onCreateView.
        site.close();
    }
}
