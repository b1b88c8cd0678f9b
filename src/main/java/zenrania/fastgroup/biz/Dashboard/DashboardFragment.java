/*
 * Shows four dashboard figures for the current site and employee. onCreateView opens two Room
 * databases and sets up the shared progress dialog on LoginActivity. It hides the scroll view and
 * fetches only if the host activity's connection label reads "Connected"; otherwise it shows an
 * offline error. getdashboard sends the first stored site code and employee id with the token
 * resource, fills the text views from the first returned element, and reveals the scroll view only
 * on a 200 reply. onDestroyView closes both databases.
 */
package zenrania.fastgroup.biz.Dashboard;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.DialogCall;
import zenrania.fastgroup.biz.roomdb;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardFragment extends Fragment {

    /**
     * Handles on two separate Room databases built from roomdb, one file per name; they are opened
     * in onCreateView and closed in onDestroyView.
     */
    roomdb site,user;

    ScrollView sVDashboard;
    TextView textViewForValidation, textViewYourChecklistForValidation, textViewOngoingCheckList, textViewitsekvalidated;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);

        // allowMainThreadQueries lets getdashboard read the site and user rows synchronously on
        // the UI thread.
        site = Room.databaseBuilder(getContext(), roomdb.class, "SiteList").allowMainThreadQueries().build();
        user = Room.databaseBuilder(getContext(), roomdb.class, "UserDetails").allowMainThreadQueries().build();

        // LoginActivity.pd is a static dialog shared across screens; replacing it here ties it to
        // this activity, and getdashboard and its callbacks show and dismiss this instance.
        LoginActivity.pd = new ProgressDialog(getActivity());
        LoginActivity.pd.setCancelable(false);
        LoginActivity.pd.setMessage("Loading Please Wait");

        sVDashboard = root.findViewById(R.id.sVDashboard);
        // Stays hidden until a 200 response has filled all four values, so empty placeholders are
        // never shown.
        sVDashboard.setVisibility(View.GONE);

        textViewForValidation = root.findViewById(R.id.textViewForValidation);
        textViewYourChecklistForValidation = root.findViewById(R.id.textViewYourChecklistForValidation);
        textViewOngoingCheckList = root.findViewById(R.id.textViewOngoingCheckList);
        textViewitsekvalidated = root.findViewById(R.id.textViewitsekvalidated);

        // Connection state is read from a label in the host activity's layout, and its text must
        // equal "Connected" exactly, case included.
        TextView conn = getActivity().findViewById(R.id.textViewConnection);
        if (conn.getText().toString().equals("Connected")) {
            getdashboard();
        } else {
            DialogCall.Error(getActivity(), "Currently Offline");
        }

        return root;
    }

    public void getdashboard() {
        LoginActivity.pd.show();

        final Services services = ApiClient.getItsekApi().create(Services.class);
        // Uses row 0 of each local table; with an empty SiteList or UserDetails table, get(0)
        // throws before any request is sent.
        final Call<List<Dashboard_Data>> call = services.dashboard(site.mySiteListData().getall().get(0).getSiteCode(), user.myUserDetails().getall().get(0).getEmplId(), getResources().getString(R.string.token));

        call.enqueue(new Callback<List<Dashboard_Data>>() {
            @Override
            public void onResponse(Call<List<Dashboard_Data>> call, Response<List<Dashboard_Data>> response) {
                // Only status 200 counts as success, so any other code, including other 2xx codes,
                // takes the error branch. Body element 0 is read, so an empty list throws.
                if (response.code() == 200) {
                    List<Dashboard_Data> data = response.body();
                    textViewForValidation.setText(String.valueOf(data.get(0).getForValidation()));
                    textViewYourChecklistForValidation.setText(String.valueOf(data.get(0).getYourChecklistForValidation()));
                    textViewOngoingCheckList.setText(String.valueOf(data.get(0).getOngoingCheckList()));
                    // itsekvalidated is a String, and String.valueOf renders a null value as the
                    // text "null".
                    textViewitsekvalidated.setText(String.valueOf(data.get(0).getItsekvalidated()));

                    LoginActivity.pd.dismiss();
                    sVDashboard.setVisibility(View.VISIBLE);
                } else {
                    LoginActivity.pd.dismiss();
                    DialogCall.Error(getActivity(), "Internet Connection Problem");
                }
            }

            @Override
            public void onFailure(Call<List<Dashboard_Data>> call, Throwable t) {
                // Network or conversion failures end here with the same message as a non-200
                // reply.
                LoginActivity.pd.dismiss();
                DialogCall.Error(getActivity(), "Internet Connection Problem");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        site.close();
        user.close();
    }
}
