/*
 * Loads the indicators of the checklist held in IndicatorFragment.c_list_data_indicator from the
 * server and shows them in a list, with buttons to add an indicator, go back, or run a server-side
 * indicator update for that checklist. onCreateView opens the SiteList and UserDetails Room
 * databases, clears the shared dataIndic selection, wires the buttons and starts the fetch;
 * onDestroyView closes both databases again. Each network call shows the shared LoginActivity.pd
 * dialog and dismisses it on every outcome. A successful update shows the server's message and
 * then reloads the list.
 */
package zenrania.fastgroup.biz.Maintenance.Indicator;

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
import zenrania.fastgroup.biz.Maintenance.Checklist_Creation.MessageData;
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

public class Indicator_listFragment extends Fragment {
    TextView textViewBack, textViewTitleList;
    /**
     * Read only through its first row, whose site code is sent with both requests, so at least one
     * stored site row is expected.
     */
    roomdb site;
    roomdb user;
    Button buttonAddGroupCode, buttonUpdateIndicators;
    ListView listViewGroupCodeList;
    /**
     * Static so the adapter's edit handlers can hand the chosen row to the "Indicator 2nd" screen;
     * it is reset to null on each view creation, so the add button reaches that screen with no row
     * selected.
     */
    public static indicators dataIndic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_maintenance_checklist_list, container, false);
        // Main-thread queries are allowed because getall() is called synchronously while requests
        // are built on the UI thread.
        site = Room.databaseBuilder(getContext(), roomdb.class, "SiteList").allowMainThreadQueries().build();
        user = Room.databaseBuilder(getContext(), roomdb.class, "UserDetails").allowMainThreadQueries().build();
        if (IndicatorFragment.c_list_data_indicator == null) {
            // restored in a new process before a checklist was picked: MainActivity opens the Dashboard in its place
            return view;
        }
        // Cleared only after the guard above, so a restored view that returns early leaves any
        // earlier selection untouched.
        dataIndic = null;
        textViewBack = view.findViewById(R.id.textViewBack);
        textViewTitleList = view.findViewById(R.id.textViewTitleList);
        // Labels are set in code and override whatever text the inflated layout holds.
        textViewTitleList.setText("Indicator List");
        buttonAddGroupCode = view.findViewById(R.id.buttonAddGroupCode);
        buttonAddGroupCode.setText("New Indicator Maintenance");
        listViewGroupCodeList = view.findViewById(R.id.listViewGroupCodeList);
        buttonUpdateIndicators = view.findViewById(R.id.buttonUpdateIndicators);
        buttonUpdateIndicators.setVisibility(View.VISIBLE);
        // The fetch is asynchronous and its callback runs after this method returns, by which time
        // listViewGroupCodeList is already assigned.
        getIndicatorsitelist ();
        buttonAddGroupCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dataIndic is still null here, unlike the adapter's edit paths, which set it
                // before this same navigation.
                ChangeFragment.changeFrag(getActivity(), "Indicator 2nd");
            }
        });
        textViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangeFragment.changeFrag(getActivity(), "Indicator");
            }
        });
        buttonUpdateIndicators.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            fixchecklist();
            }
        });
        return view;
    }

    /**
     * Requests the indicators for the current checklist, passing the first site's code, the
     * literals "", 40 and 1, the checklist id and the token string resource.
     */
    public void getIndicatorsitelist () {
        LoginActivity.pd.show();
        Services apiInterface = ApiClient.getItsekApi().create(Services.class);
        Call<IndicatorLoaded> call = apiInterface.GetIndicatorbychecklist (site.mySiteListData().getall().get(0).getSiteCode(), "", 40, 1, IndicatorFragment.c_list_data_indicator.getChecklistId(), getContext().getResources().getString(R.string.token));

        call.enqueue(new Callback<IndicatorLoaded>() {
            @Override
            public void onResponse(Call<IndicatorLoaded> call, Response<IndicatorLoaded> response) {
                if (response.isSuccessful()) {
                    List<indicators> list_of_indicators = response.body().getIndicators();

                    // An empty result sets no adapter, so the list keeps whatever it already
                    // showed.
                    if (list_of_indicators.size() != 0) {
                        // A new adapter is built on each load; it receives the activity so its
                        // rows can navigate and open dialogs.
                        Indicator_list_adapter ilalist = new Indicator_list_adapter(list_of_indicators, getContext(), getActivity());
                        listViewGroupCodeList.setAdapter(ilalist);
                        listViewGroupCodeList.invalidate();
                    }
                    // Every branch, including onFailure, dismisses the dialog so it is never left
                    // covering the screen.
                    LoginActivity.pd.dismiss();
                }  else {
                    LoginActivity.pd.dismiss();
                }
            }
            @Override
            public void onFailure(Call<IndicatorLoaded> call, Throwable t) {
                LoginActivity.pd.dismiss();
            }
        });
    }

    /**
     * Sends the site code, the checklist id and the first stored user's "Firstname Lastname" to
     * the indicator maintenance endpoint.
     */
    public void fixchecklist () {
        LoginActivity.pd.show();
        Services apiInterface = ApiClient.getItsekApi().create(Services.class);
        Call<MessageData> call = apiInterface.maintainChecklistAllsitesIndicators (site.mySiteListData().getall().get(0).getSiteCode(), IndicatorFragment.c_list_data_indicator.getChecklistId(),user.myUserDetails().getall().get(0).getFirstname()+ " " +user.myUserDetails().getall().get(0).getLastname(), getContext().getResources().getString(R.string.token));

        call.enqueue(new Callback<MessageData>() {
            @Override
            public void onResponse(Call<MessageData> call, Response<MessageData> response) {
                // Only status 200 counts as success; any other code, for example 201, just
                // dismisses the dialog without showing a message or reloading.
                if (response.code() == 200) {
                    MessageData successdata = response.body();
                    DialogCall.Success(getActivity(),successdata.getMessage());
                    LoginActivity.pd.dismiss();
                    // Called after dismiss; getIndicatorsitelist shows the dialog again for the
                    // reload.
                    getIndicatorsitelist ();
                }  else {
                    LoginActivity.pd.dismiss();
                }
            }
            @Override
            public void onFailure(Call<MessageData> call, Throwable t) {
                LoginActivity.pd.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the databases opened in onCreateView, which a recreated view builds again.
        site.close();
        user.close();
    }
}
