/*
 * Lists the checklists that the server reports as having errors for the first stored site, and
 * lets a tap on a row request a fix for that checklist. onCreateView opens three Room databases,
 * reuses the checklist list layout with its back link and add button hidden and its title changed,
 * then calls getchecklist. A tap calls fixchecklist with the row's checklist id, and a 200
 * response shows the server message and calls getchecklist again to rebuild the list. Each request
 * shows LoginActivity.pd before it is queued, and every callback path dismisses it.
 */
package zenrania.fastgroup.biz.Maintenance.Checklist_Creation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.Maintenance.Checklist.CheckListData;
import zenrania.fastgroup.biz.Maintenance.Checklist.checklist;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.SiteListData;
import zenrania.fastgroup.biz.UserDetails;
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.ChangeFragment;
import zenrania.fastgroup.biz.global.DialogCall;
import zenrania.fastgroup.biz.roomdb;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChecklistWithErrors_Fragment  extends Fragment {
    /**
     * Opened in onCreateView and closed in onDestroyView; site and user supply the site code and
     * the creator name for the requests.
     */
    roomdb site, user, branchmst;
    ListView listViewGroupCodeList;
    /**
     * Passed unchanged as the third and fourth numeric arguments of GetChecklistListWithErrors.
     */
    int tk = 100, pg = 1;
    TextView textViewBack, textViewTitleList;
    Button buttonAddGroupCode;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintenance_checklist_list,container, false);

        //----------Sites----------------//
       site = Room.databaseBuilder(getContext(), roomdb.class,"SiteList")
                .allowMainThreadQueries()
                .build();
        //end of sites
        branchmst = Room.databaseBuilder(getContext(), roomdb.class,"branchmaster")
                .allowMainThreadQueries()
                .build();
        //----------user----------------//
        user =  Room.databaseBuilder(getContext(), roomdb.class,"UserDetails")
                .allowMainThreadQueries()
                .build();


         textViewBack = view.findViewById(R.id.textViewBack);
        // A GONE view cannot be tapped, so the listener set below does not fire while the link
        // stays hidden.
        textViewBack.setVisibility(View.GONE);
        textViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ChangeFragment.changeFrag(getActivity(),"Checklist Creation");

            }
        });
         textViewTitleList = view.findViewById(R.id.textViewTitleList);
        textViewTitleList.setText("Checklist with Errors");

         buttonAddGroupCode = view.findViewById(R.id.buttonAddGroupCode);
        buttonAddGroupCode.setVisibility(View.GONE);
         listViewGroupCodeList = view.findViewById(R.id.listViewGroupCodeList);

        getchecklist();

        listViewGroupCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast throws ClassCastException if the adapter's getItem returns anything
                // other than a checklist.
                checklist checklist = (checklist) parent.getItemAtPosition(position);

                fixchecklist(checklist.getChecklistId());
            }
        });




        return view;
    }
    /**
     * The site code comes from the first SiteList row, so an empty table throws before any request
     * is sent. A 200 response replaces the adapter with one built from the returned list; any
     * other status or a failure only dismisses the dialog and leaves the previous list in place.
     */
    public void getchecklist(){
        LoginActivity.pd.show();

        ApiClient.getItsekApi()
                .create(Services.class)
                .GetChecklistListWithErrors(
                        site.mySiteListData().getall().get(0).getSiteCode(),
                        "",
                        tk,
                        pg,
                       getContext().getResources().getString(R.string.token)
                ).enqueue(new Callback<CheckListData>() {
            @Override
            public void onResponse(Call<CheckListData> call, Response<CheckListData> response) {

                if (response.code() == 200) {


                    List<checklist> data = response.body().getChecklist();

                    Checklist_with_error_adapter checklistAdapter = new Checklist_with_error_adapter(data ,getContext(),getActivity());
                    listViewGroupCodeList.setAdapter(checklistAdapter);
                    listViewGroupCodeList.invalidate();

                    LoginActivity.pd.dismiss();
                }else{
                    LoginActivity.pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CheckListData> call, Throwable t) {
                LoginActivity.pd.dismiss();
            }
        });
    }
    /**
     * Sends the site code, the checklist id and a creator name made of the first UserDetails row's
     * first name, a space and last name.
     */
    public void fixchecklist(int checklistID){
        LoginActivity.pd.show();
        ApiClient.getItsekApi()
                .create(Services.class)
                .maintainChecklistAllsitesIndicators(
                        site.mySiteListData().getall().get(0).getSiteCode(),
                        checklistID,
                        ( user.myUserDetails().getall().get(0).getFirstname() + " " + user.myUserDetails().getall().get(0).getLastname()),
                        getContext().getResources().getString(R.string.token)
                ).enqueue(new Callback<MessageData>() {
            @Override
            public void onResponse(Call<MessageData> call, Response<MessageData> response) {
                // Once the fragment is detached, getActivity returns null, so only the dialog is
                // dismissed and nothing else runs.
                if (!isAdded()) {
                    LoginActivity.pd.dismiss();
                    return;
                }
                if (response.code() == 200) {
                    MessageData messageData = response.body();


                    DialogCall.Success(getActivity(), messageData.getMessage());
                    // The dialog is dismissed before getchecklist shows it again for the refresh.
                    LoginActivity.pd.dismiss();
                    getchecklist();
                }else{
                    LoginActivity.pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<MessageData> call, Throwable t) {
                LoginActivity.pd.dismiss();
            }
        });
    }

    /**
     * Closes all three databases opened in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        site.close();
        branchmst.close();
        user.close();
    }
}
