/*
 * Lists the checklist group codes for the current site and starts checklist creation for the one
 * the user taps. Tapping a group code stores its id in a static field and fetches that group's
 * branches for the site. The fetched branches replace the local branchmaster table, all
 * unselected, and the app switches to the branch screen, which reads them back. The header button
 * leads to the checklist-with-errors screen.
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
import zenrania.fastgroup.biz.Maintenance.GroupCode.listgroupcode;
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

public class Checklist_CreationFragment extends Fragment {
    TextView textViewBack, textViewTitleList;
    Button buttonAddGroupCode;
    roomdb site, branchmst;
    ListView listViewGroupCodeList;
    /**
     * Static id of the group code last tapped. getBranches reads it, and it stays set after this
     * fragment is gone.
     */
    public static int groupcodeChecklist = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintenance_checklist_list,
                container, false);
        // The site and branch databases are opened for each view and closed in onDestroyView.
        site = Room.databaseBuilder(getContext(), roomdb.class, "SiteList")
                .allowMainThreadQueries()
                .build();
        branchmst = Room.databaseBuilder(getContext(), roomdb.class, "branchmaster")
                .allowMainThreadQueries()
                .build();
        textViewBack = view.findViewById(R.id.textViewBack);
        // The shared maintenance list layout is reused. This screen hides its back link, retitles
        // the header, and turns the add button into a link to "Checklist with Errors".
        textViewBack.setVisibility(View.GONE);
        textViewTitleList = view.findViewById(R.id.textViewTitleList);
        textViewTitleList.setText("Checklist Creation");
        buttonAddGroupCode = view.findViewById(R.id.buttonAddGroupCode);
        buttonAddGroupCode.setText("Checklist with Errors");
        buttonAddGroupCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeFragment.changeFrag(getActivity(), "Checklist with Errors");
            }
        });
        listViewGroupCodeList = view.findViewById(R.id.listViewGroupCodeList);
        getGroupCodes();
        listViewGroupCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                listgroupcode card = (listgroupcode) parent.getItemAtPosition(pos);
                // The id must be stored before getBranches runs, because that method reads the
                // static field rather than taking a parameter.
                groupcodeChecklist = card.getID();
                getBranches();
            }
        });
        return view;
    }

    /**
     * Loads the group codes for the site code of the first row that getall returns. The progress
     * dialog is dismissed in both callbacks. A non-successful reply leaves the list as it was,
     * with no message.
     */
    public void getGroupCodes() {
        LoginActivity.pd.show();
        ApiClient.getItsekApi().create(Services.class).
                GetGroupCodeDes(site.mySiteListData().getall().get(0).getSiteCode(), getContext().getResources().getString(R.string.token))
                .enqueue(new Callback<List<listgroupcode>>() {
                    @Override
                    public void onResponse(Call<List<listgroupcode>> call, Response<List<listgroupcode>> response) {
                        if (response.isSuccessful()) {
                            groupcode_adapter adapter = new groupcode_adapter(response.body(), getContext(), getActivity());
                            listViewGroupCodeList.setAdapter(adapter);
                            listViewGroupCodeList.invalidate();
                        }
                        LoginActivity.pd.dismiss();
                    }

                    @Override
                    public void onFailure(Call<List<listgroupcode>> call, Throwable t) {
                        LoginActivity.pd.dismiss();
                    }
                });
    }

    /**
     * Requests the branches through getAddedApi, using the stored group code id and the first site
     * row's code; unlike getGroupCodes, no token is sent. On HTTP 200 the stored branches are
     * replaced and the branch screen opens. Any other code shows an error.
     */
    public void getBranches() {
        LoginActivity.pd.show();
        ApiClient.getAddedApi().create(Services.class)
                .Branches(groupcodeChecklist, site.mySiteListData().getall().get(0).getSiteCode())
                .enqueue(new Callback<List<branchmaster>>() {
                    @Override
                    public void onResponse(Call<List<branchmaster>> call, Response<List<branchmaster>> response) {
                        LoginActivity.pd.dismiss();
                        if (response.code() == 200) {
                            // Clearing the table first means the branch screen sees only the
                            // branches of this group code and site. Every row starts with selected
                            // 0.
                            branchmst.myselected_branchmst().deleteAllbranchselected();
                            for (branchmaster branch : response.body()) {
                                branchmaster_Data data = new branchmaster_Data();
                                data.setBranname(branch.getBranname());
                                data.setBrancode(branch.getBrancode());
                                data.setSelected(0);
                                branchmst.myselected_branchmst().addbranchselected(data);
                            }
                            // The fragment is switched only after every insert has finished,
                            // because the next screen reads the branches from this database.
                            ChangeFragment.changeFrag(getActivity(), "Checklist Creation Branch");
                        } else {
                            DialogCall.Error(getActivity(), "No branches available");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<branchmaster>> call, Throwable t) {
                        LoginActivity.pd.dismiss();
                        DialogCall.Error(getActivity(), "Internet Connection Problem");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both databases are closed here. An onItemClick after this point would use a closed
        // database.
        site.close();
        branchmst.close();
    }
}
