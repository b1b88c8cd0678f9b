/*
 * Shows checklist master records fetched from a web API for the current site and employee, and
 * lets a checkbox switch between two server queries. onCreateView opens two Room databases and
 * loads the list only if the host activity's connection label reads "Connected"; otherwise it
 * shows an offline error. The two static loaders read the first stored site code and employee id,
 * share the progress dialog in LoginActivity.pd, and write their results into the static
 * listViewItsekList. Because the loaders are static, iTsekList_adapter can call them to reload the
 * list after it changes data on the server. Both databases are closed in onDestroyView.
 */
package zenrania.fastgroup.biz.iTsekList;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.DialogCall;
import zenrania.fastgroup.biz.iTsekEntry.ItsekMaster;
import zenrania.fastgroup.biz.roomdb;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class iTsekListFragment extends Fragment {

    /**
     * Static so the static loaders, including calls made from iTsekList_adapter, can reach the
     * list; it holds the view inflated by the latest onCreateView.
     */
    public static ListView listViewItsekList;
    /**
     * Two Room handles on separate database files. The loaders read row 0 of each, so each must
     * hold at least one row or get(0) throws.
     */
    roomdb site,user;
    CheckBox checkBoxBySubordinate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_itsek_list,container,false);

        // allowMainThreadQueries lets the loaders read the site and user rows synchronously on the
        // UI thread before they enqueue the request.
        site = Room.databaseBuilder(getContext(),roomdb.class,"SiteList").allowMainThreadQueries().build();
        user = Room.databaseBuilder(getContext(),roomdb.class,"UserDetails").allowMainThreadQueries().build();

        listViewItsekList = view.findViewById(R.id.listViewItsekList);
        checkBoxBySubordinate = view.findViewById(R.id.checkBoxBySubordinate);
        // Starts unchecked so the first load below matches the checkbox state: the regular list,
        // not the finished one.
        checkBoxBySubordinate.setChecked(false);
        checkBoxBySubordinate.setVisibility(View.VISIBLE);
        checkBoxBySubordinate.setText("Filter Done Checklists");

        // The connection state is read from a text view in the host activity, so the activity's
        // layout must contain textViewConnection or getText throws.
        TextView connection = getActivity().findViewById(R.id.textViewConnection);

        // Only an exact "Connected" label triggers the first request; any other text leaves the
        // list as inflated and shows an error dialog.
        if(connection.getText().toString().equals("Connected")){
            getmasteritsekchecklist(site,user,getContext(),getActivity());
        }
        else {
            DialogCall.Error(getActivity(),"Currently Offline");
        }

        checkBoxBySubordinate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        // Each click reloads from the server, with no connection check here:
                        // checked asks the finished endpoint, unchecked the regular one.
                        if(checkBoxBySubordinate.isChecked()){
                            getmasteritsekchecklistfinished(site,user,getContext(),getActivity());
                        }
                        else {
                            getmasteritsekchecklist(site,user,getContext(),getActivity());
                        }
            }
        });

        return view;
    }

    /**
     * Shows a non-cancelable progress dialog, requests the master list for the first site code and
     * employee id, and fills the shared list view in the callback. A non-empty body gets a new
     * adapter with done=false, which keeps the row buttons visible. A null or empty body hides the
     * list. Only a non-2xx status adds an error dialog, so a successful empty reply hides the list
     * with no message.
     */
    public static void getmasteritsekchecklist(roomdb site,roomdb user, Context context, Activity activity) {

        // Each call replaces the reference in LoginActivity.pd, so a later dismiss acts on the
        // dialog created most recently.
        LoginActivity.pd = new ProgressDialog(activity);
        LoginActivity.pd.setCancelable(false);
        LoginActivity.pd.setMessage("Loading Please Wait");
        LoginActivity.pd.show();

        // The token comes from a string resource and is sent with each request.
        Call<List<ItsekMaster>> call = ApiClient.getItsekApi().create(Services.class).GetItsekMasterList(
                site.mySiteListData().getall().get(0).getSiteCode(),
                user.myUserDetails().getall().get(0).getEmplId(),
                context.getResources().getString(R.string.token)
        );

        call.enqueue(new Callback<List<ItsekMaster>>() {
            @Override
            public void onResponse(Call<List<ItsekMaster>> call, Response<List<ItsekMaster>> response) {
                // Retrofit on Android delivers this callback on the main thread, so the list view
                // is updated directly here.
                List<ItsekMaster> itsekMaster = response.body();

                if (itsekMaster != null && itsekMaster.size() != 0) {
                    LoginActivity.pd.dismiss();
                    listViewItsekList.setVisibility(View.VISIBLE);
                    listViewItsekList.setAdapter(new iTsekList_adapter(itsekMaster,context,activity,false));
                    listViewItsekList.invalidate();
                } else {
                    LoginActivity.pd.dismiss();
                    listViewItsekList.setVisibility(View.GONE);
                    if (!response.isSuccessful()) {
                        DialogCall.Error(activity, "ERROR CODE: " + String.valueOf(response.code()));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ItsekMaster>> call, Throwable t) {
                LoginActivity.pd.dismiss();
                // Network or conversion failures put the request, the call's string form, and the
                // throwable's message and cause into one error dialog.
                DialogCall.Error(activity, "Request: " + call.request() + ", String: " + call.toString() + ", Message: " + t.getMessage() + ", Cause: " + t.getCause());
            }
        });
    }

    /**
     * Same flow as getmasteritsekchecklist, but it calls GetItsekMasterListISPOTED and passes
     * done=true, so the adapter hides the edit, remove and offline buttons on every row.
     */
    public static void getmasteritsekchecklistfinished(roomdb site,roomdb user, Context context, Activity activity) {

        LoginActivity.pd = new ProgressDialog(activity);
        LoginActivity.pd.setCancelable(false);
        LoginActivity.pd.setMessage("Loading Please Wait");
        LoginActivity.pd.show();

        Call<List<ItsekMaster>> call = ApiClient.getItsekApi().create(Services.class).GetItsekMasterListISPOTED(
                site.mySiteListData().getall().get(0).getSiteCode(),
                user.myUserDetails().getall().get(0).getEmplId(),
                context.getResources().getString(R.string.token)
        );

        call.enqueue(new Callback<List<ItsekMaster>>() {
            @Override
            public void onResponse(Call<List<ItsekMaster>> call, Response<List<ItsekMaster>> response) {
                List<ItsekMaster> itsekMaster = response.body();

                if (itsekMaster != null && itsekMaster.size() != 0) {
                    LoginActivity.pd.dismiss();
                    listViewItsekList.setVisibility(View.VISIBLE);
                    listViewItsekList.setAdapter(new iTsekList_adapter(itsekMaster,context,activity,true));
                    listViewItsekList.invalidate();
                } else {
                    LoginActivity.pd.dismiss();
                    listViewItsekList.setVisibility(View.GONE);
                    if (!response.isSuccessful()) {
                        DialogCall.Error(activity, "ERROR CODE: " + String.valueOf(response.code()));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ItsekMaster>> call, Throwable t) {
                LoginActivity.pd.dismiss();
                DialogCall.Error(activity, "Request: " + call.request() + ", String: " + call.toString() + ", Message: " + t.getMessage() + ", Cause: " + t.getCause());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes only the fragment's own handles; the adapter opens and keeps its own.
        site.close();
        user.close();
    }
}
