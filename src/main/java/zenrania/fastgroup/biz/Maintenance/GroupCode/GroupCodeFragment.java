/*
 * Shows the group codes for the current site. onCreateView opens the "SiteList" Room database and
 * calls getgclist, which requests one page and wraps its rows in a GroupCodeList_adapter. The
 * static lgc carries the selection to GroupCode2ndPage. The Add button clears it to ask for create
 * mode, while the adapter's edit actions set it to a copy of the chosen row.
 */
package zenrania.fastgroup.biz.Maintenance.GroupCode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.ChangeFragment;
import zenrania.fastgroup.biz.roomdb;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupCodeFragment extends Fragment {
    Button buttonAddGroupCode;
    ListView listViewGroupCodeList;
    /**
     * Static, so it outlives this fragment instance and can be read by GroupCode2ndPage after the
     * screen switch.
     */
    public static listgroupcode lgc;

    roomdb site;
    /**
     * Passed as the second and third arguments of GetItsekgroupIdList. Neither changes here, so
     * every load sends 40 and 1.
     */
    int tk = 40, pg = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintenance_groupcode_list,container,false);

        site = Room.databaseBuilder(getContext(), roomdb.class, "SiteList").allowMainThreadQueries().build();

        buttonAddGroupCode = view.findViewById(R.id.buttonAddGroupCode);
        listViewGroupCodeList = view.findViewById(R.id.listViewGroupCodeList);

        getgclist();

        buttonAddGroupCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lgc = null;
                ChangeFragment.changeFrag(getActivity(),"Group Code 2nd");
            }
        });

        return view;
    }

    public void getgclist(){
        LoginActivity.pd.show();
        // The first SiteList row supplies the site code, so that table must hold a row or get(0)
        // throws. The first argument is an empty string.
        ApiClient.getItsekApi()
                .create(Services.class)
                .GetItsekgroupIdList("",tk,pg,site.mySiteListData().getall().get(0).getSiteCode(),getContext().getResources().getString(R.string.token))
                .enqueue(new Callback<GroupCode>() {
                    @Override
                    public void onResponse(Call<GroupCode> call, Response<GroupCode> response) {
                        // Only status 200 is accepted. Any other code, including other 2xx values,
                        // just closes the dialog and leaves the list as it was.
                        if(response.code() == 200) {
                            GroupCode gc = response.body();
                            GroupCodeList_adapter gclist = new GroupCodeList_adapter(gc.getListgroupcode(),getContext(),getActivity());
                            listViewGroupCodeList.setAdapter(gclist);
                            listViewGroupCodeList.invalidate();
                            LoginActivity.pd.dismiss();
                        }else{
                            LoginActivity.pd.dismiss();
                        }
                    }

                    // Failures close the dialog without showing an error.
                    @Override
                    public void onFailure(Call<GroupCode> call, Throwable t) {
                        LoginActivity.pd.dismiss();
                    }
                });
    }

    /**
     * Closes the database opened in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        site.close();
    }
}
