/*
 * Lists the checklists available for indicators at the first stored site and lets the user pick
 * one whose indicators are then managed. The list comes from an API call and is shown with
 * Category_Card_adapter. Tapping a card stores the checklist and its id in public static fields
 * and switches to the indicator list screen. These statics tell later screens which checklist is
 * current, as in Indicator2ndPage's category request, so they are cleared each time this view is
 * created.
 */
package zenrania.fastgroup.biz.Maintenance.Indicator;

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
import zenrania.fastgroup.biz.Maintenance.Category.Category_Card_adapter;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.ChangeFragment;
import zenrania.fastgroup.biz.iTsekEntry.CheckListData;
import zenrania.fastgroup.biz.roomdb;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IndicatorFragment extends Fragment {
    // VARIABLE DECLARATION
    Button buttonAddGroupCode;
    ListView listViewGroupCodeList;
    TextView textViewTitleList;

    roomdb site;
    /**
     * Set only by a card tap and cleared in onCreateView; other screens read its checklist id, so
     * they must be reached through a selection made here.
     */
    public static CheckListData c_list_data_indicator;
    /**
     * Checklist id of the tapped card, 0 while nothing is chosen.
     */
    public static int checkID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_maintenance_checklist_list, container, false);

        // Main thread queries are allowed because the site code is read on the UI thread while the
        // request is built; the database is closed in onDestroyView.
        site = Room.databaseBuilder(getContext(), roomdb.class, "SiteList")
                .allowMainThreadQueries()
                .build();

        //TEXT VIEW
        textViewTitleList = view.findViewById(R.id.textViewTitleList);
        textViewTitleList.setText("Indicator List Card");

        //HIDE ADD BUTTON
        buttonAddGroupCode = view.findViewById(R.id.buttonAddGroupCode);
        // The list layout has an add button that this screen hides, since checklists are only
        // picked here.
        buttonAddGroupCode.setVisibility(View.GONE);

        //LIST VIEW
        listViewGroupCodeList = view.findViewById(R.id.listViewGroupCodeList);

        //GET DATA FROM API
        getcategorycard();

        //RESET SELECTED CHECKLIST
        c_list_data_indicator = null;
        // The request above is asynchronous, so this reset runs before any card can be shown or
        // tapped.
        checkID = 0;

        //CLICK LIST ITEM
        listViewGroupCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
            {
                CheckListData selectedChecklist = (CheckListData) parent.getItemAtPosition(position);

                // Both statics are set before navigating, because the next screens read them as
                // soon as they open.
                c_list_data_indicator = selectedChecklist;

                checkID = selectedChecklist.getChecklistId();

                // GO TO INDICATOR LIST
                ChangeFragment.changeFrag(getActivity(), "Indicator list");
            }
        });

        return view;
    }
    //GET CHECKLIST CARDS FROM API
    public void getcategorycard()
    {
            //GET CHECKLIST TO API
            LoginActivity.pd.show();

            // Needs at least one SiteList row, as get(0) is read directly; the token comes from
            // string resources.
            Call<List<CheckListData>> call = ApiClient.getItsekApi().create(Services.class).GetChecklistbyindicator(site.mySiteListData().getall().get(0).getSiteCode(), getContext().getResources().getString(R.string.token));
            call.enqueue(new Callback<List<CheckListData>>() {
                @Override
                public void onResponse(Call<List<CheckListData>> call, Response<List<CheckListData>> response) {
                    if(response.isSuccessful()) {
                        List<CheckListData> checklists = response.body();

                        // An empty list sets no adapter, so the ListView keeps what it showed
                        // before, which is nothing on first load; the progress dialog is dismissed
                        // on every path.
                        if (checklists.size() != 0)
                        {
                            //INTEGRATE GROUP LIST
                            Category_Card_adapter adapter = new Category_Card_adapter(checklists, getContext(), getActivity());
                            listViewGroupCodeList.setAdapter(adapter);
                            listViewGroupCodeList.invalidate();
                        }
                        LoginActivity.pd.dismiss();
                    } else {
                        LoginActivity.pd.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<List<CheckListData>> call, Throwable t) {
                    LoginActivity.pd.dismiss();
                }
            });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        site.close();
    }
}
