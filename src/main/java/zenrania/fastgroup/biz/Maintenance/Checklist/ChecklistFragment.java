/*
 * Lists the group codes for the current site as cards and lets the user pick one. The pick is
 * stored in the static groupCode, which Checklist_listFragment and Checklist2ndPage read, and then
 * the "Checklist list" screen opens. The site code comes from the first row of the local SiteList
 * database. This screen reuses the checklist list layout, so its back link and add button are
 * hidden.
 */
package zenrania.fastgroup.biz.Maintenance.Checklist;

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
import zenrania.fastgroup.biz.roomdb;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChecklistFragment extends Fragment {
    TextView textViewBack, textViewTitleList;
    Button buttonAddGroupCode;
    roomdb site;
    ListView listViewGroupCodeList;
    /**
     * The group shared by the checklist screens. Null means no group has been picked, and the
     * other two fragments check for null before using it.
     */
    public static listgroupcode groupCode = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintenance_checklist_list,
                container, false);
        // Opened for the site lookup in getCardlist and closed in onDestroyView.
        site = Room.databaseBuilder(getContext(), roomdb.class, "SiteList")
                .allowMainThreadQueries()
                .build();
        textViewBack = view.findViewById(R.id.textViewBack);
        // The flow starts on this screen, so the shared layout's back link and add button are
        // hidden.
        textViewBack.setVisibility(View.GONE);
        textViewTitleList = view.findViewById(R.id.textViewTitleList);
        textViewTitleList.setText("CheckList Card");
        buttonAddGroupCode = view.findViewById(R.id.buttonAddGroupCode);
        buttonAddGroupCode.setVisibility(View.GONE);
        listViewGroupCodeList = view.findViewById(R.id.listViewGroupCodeList);
        getCardlist();
        listViewGroupCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                // The adapter's getItem returns the listgroupcode object itself, so the whole
                // group record is stored, not just its position.
                listgroupcode card = (listgroupcode) parent.getItemAtPosition(pos);
                groupCode = card;
                ChangeFragment.changeFrag(getActivity(), "Checklist list");
            }
        });
        return view;
    }

    public void getCardlist(){
        // Clears the selection every time this list loads, so a group picked earlier is not
        // carried into the next pick.
        ChecklistFragment.groupCode = null;
        LoginActivity.pd.show();
            // Queries with the site code from the first SiteList row and the token string
            // resource.
            ApiClient.getItsekApi().create(Services.class).
                    GetGroupCodeDes(site.mySiteListData().getall().get(0).getSiteCode(),getContext().getResources().getString(R.string.token))
                    .enqueue(new Callback<List<listgroupcode>>() {
                        @Override
                        public void onResponse(Call<List<listgroupcode>> call, Response<List<listgroupcode>> response) {

                            if(response.isSuccessful()){

                                List<listgroupcode> groupCodes = response.body();

                                // The activity is passed so the adapter can build the shared
                                // progress dialog on it.
                                Checklist_Card_adapter cardAdapter = new Checklist_Card_adapter(groupCodes, getContext(),getActivity());
                                listViewGroupCodeList.setAdapter(cardAdapter);
                                listViewGroupCodeList.invalidate();
                                LoginActivity.pd.dismiss();
                            }else{
                                LoginActivity.pd.dismiss();
                            }

                        }

                        @Override
                        public void onFailure(Call<List<listgroupcode>> call, Throwable t) {
                            LoginActivity.pd.dismiss();
                        }
                    });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the database built in onCreateView.
        site.close();
    }
}
