/*
 * Lets the user pick branches from the local branchmaster Room database and submit the current
 * checklist group to each chosen branch. Select All marks or clears every branch in the database,
 * after which the list is rebuilt from getallbranch; the search box filters it through ListView's
 * text filter. Upload builds the creator name from the first UserDetails row, then
 * maintainChecklist queues one maintainChecklistAllsites request per selected branch and calls
 * deletebranchselected for each branch whose response is 200. Both databases are opened in
 * onCreateView and closed in onDestroyView.
 */
package zenrania.fastgroup.biz.Maintenance.Checklist_Creation;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.UserDetails;
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.ChangeFragment;
import zenrania.fastgroup.biz.global.DialogCall;
import zenrania.fastgroup.biz.roomdb;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Branch_Fragment extends Fragment {
    /**
     * Valid only between onCreateView, where they are built, and onDestroyView, where they are
     * closed.
     */
    roomdb branchmst, user;
    ListView listViewBranch;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintenance_checklist_creation_dialog,container, false);

        // allowMainThreadQueries is needed because every query here, including those in click
        // handlers and Retrofit callbacks, runs on the UI thread.
        branchmst = Room.databaseBuilder(getContext(), roomdb.class,"branchmaster")
                .allowMainThreadQueries()
                .build();
        //----------user----------------//
        user =  Room.databaseBuilder(getContext(), roomdb.class,"UserDetails")
                .allowMainThreadQueries()
                .build();
        TextView textViewBack = view.findViewById(R.id.textViewBack);
        Button buttonUploadBranches = view.findViewById(R.id.buttonUploadBranches);
        listViewBranch= view.findViewById(R.id.listViewBranch);
        CheckBox checkBoxSelectAll= view.findViewById(R.id.checkBoxSelectAll);
        // setFilterText in the search listener filters rows only when this is enabled and the
        // adapter implements Filterable.
        listViewBranch.setTextFilterEnabled(true);
        SearchView searchViewBranch = view.findViewById(R.id.searchViewBranch);
        branchmaster_adapter branchmaster_adapter = new branchmaster_adapter(getContext(), branchmst.myselected_branchmst().getallbranch());
        listViewBranch.setAdapter(branchmaster_adapter);

        checkBoxSelectAll.setText("Select All");

        checkBoxSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checkbox state after the click decides the direction: checked marks every
                // branch selected, unchecked clears every selection. A new adapter built from a
                // fresh getallbranch query makes the rows show the database change.
                if(checkBoxSelectAll.isChecked()){
                    branchmst.myselected_branchmst().UpdateAllSelected();
                    branchmaster_adapter branchmaster_adapter = new branchmaster_adapter(getContext(), branchmst.myselected_branchmst().getallbranch());
                    listViewBranch.setAdapter(branchmaster_adapter);
                    listViewBranch.invalidate();
                }else{
                    branchmst.myselected_branchmst().UpdateAllUnSelected();
                    branchmaster_adapter branchmaster_adapter = new branchmaster_adapter(getContext(), branchmst.myselected_branchmst().getallbranch());
                    listViewBranch.setAdapter(branchmaster_adapter);
                    listViewBranch.invalidate();

                }
            }
        });



                searchViewBranch.setIconifiedByDefault(false);
                searchViewBranch.setSubmitButtonEnabled(false);
                searchViewBranch.setQueryHint("Search...");
                searchViewBranch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {

                        // An empty query clears the filter so that the full list shows again;
                        // returning true marks the change as handled.
                        if (TextUtils.isEmpty(newText)) {
                            listViewBranch.clearTextFilter();
                        } else {
                            listViewBranch.setFilterText(newText);
                        }
                        return true;
                    }
                });
        textViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeFragment.changeFrag(getActivity(),"Checklist Creation");
            }
        });

        buttonUploadBranches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Joins the first and last name of the first UserDetails row with a space; an
                // empty table makes get(0) throw. The group id is read from the static
                // Checklist_CreationFragment.groupcodeChecklist at click time.
                String createBy =  user.myUserDetails().getall().get(0).getFirstname() + " " + user.myUserDetails().getall().get(0).getLastname();
                maintainChecklist(Checklist_CreationFragment.groupcodeChecklist, createBy);
            }
        });
        return view;
    }
    /**
     * With no branch selected it only shows a toast, so no request is sent and the progress dialog
     * is not shown. Otherwise all requests are queued at once and may complete in any order.
     */
    public void maintainChecklist(int groupcodeID, String createBy){
        if (branchmst.myselected_branchmst().getAllCountbranchselected() == 0) {
            Toast.makeText(getActivity(), "Select a branch before proceeding", Toast.LENGTH_SHORT).show();
            return;
        }
        LoginActivity.pd.show();
        for(final branchmaster_Data branch : branchmst.myselected_branchmst().getallbranchselected()) {


            Log.i("getdata", ("Code: " + branch.getBrancode()));
            // Each request carries the whole branch record together with the group id and the
            // creator name.
            creationData data = new creationData();
            data.setBranches(branch);
            data.setGroupCodeId(groupcodeID);
            data.setCreateBy(createBy);
            ApiClient.getAddedApi().create(Services.class).maintainChecklistAllsites(data)
                    .enqueue(new Callback<MessageData>() {
                        @Override
                        public void onResponse(Call<MessageData> call, Response<MessageData> response) {
                            if (response.code() == 200) {

                                // The size check reads the database on each response, so the
                                // response that finds one selected branch left treats itself as
                                // the last: it clears that branch, shows the server message,
                                // returns to "Checklist Creation" and dismisses the dialog.
                                // Earlier responses only clear their branch and rebuild the list.
                                // With three branches selected, the first two 200 responses
                                // rebuild the list and the third finishes.
                                if(branchmst.myselected_branchmst().getallbranchselected().size() == 1){
                                    branchmst.myselected_branchmst().deletebranchselected(branch.getBrancode());
                                    MessageData messageData = response.body();


                                    DialogCall.Success(getActivity(), messageData.getMessage());
                                    ChangeFragment.changeFrag(getActivity(),"Checklist Creation");
                                    LoginActivity.pd.dismiss();

                                }else{
                                    branchmst.myselected_branchmst().deletebranchselected(branch.getBrancode());
                                    branchmaster_adapter branchmaster_adapter = new branchmaster_adapter(getContext(), branchmst.myselected_branchmst().getallbranch());
                                    listViewBranch.setAdapter(branchmaster_adapter);
                                    listViewBranch.invalidate();

                                }




                            } else {
                                // Any non-200 status or a failure dismisses the dialog, and
                                // deletebranchselected is skipped for that branch.
                                LoginActivity.pd.dismiss();

                            }

                        }

                        @Override
                        public void onFailure(Call<MessageData> call, Throwable t) {
                            LoginActivity.pd.dismiss();

                        }
                    });
        }
    }

    /**
     * Closes both databases opened in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        branchmst.close();
        user.close();
    }
}
