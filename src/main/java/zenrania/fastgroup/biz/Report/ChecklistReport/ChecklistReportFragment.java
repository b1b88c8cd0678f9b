/*
 * Shows the list of checklist reports for the first stored site, fetched from the remote API.
 * onCreateView opens the Room database, prepares the shared progress dialog and reads the
 * connection label in the host activity. Only when that label says "Connected" does it call
 * getchecklistreport, which sends an async Retrofit request and, on a non-empty 200 response,
 * binds a ChecklistReport_adapter to the ListView stored in iTsekListFragment's static field. The
 * database opened in onCreateView is closed in onDestroyView.
 */
package zenrania.fastgroup.biz.Report.ChecklistReport;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.DialogCall;
import zenrania.fastgroup.biz.iTsekEntry.ItsekMaster;
import zenrania.fastgroup.biz.iTsekList.iTsekListFragment;
import zenrania.fastgroup.biz.roomdb;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChecklistReportFragment extends Fragment {

    TextView textViewTitleList;
    roomdb site;

    public ChecklistReportFragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_itsek_list, container, false);

        // allowMainThreadQueries is what lets getchecklistreport read the site code synchronously
        // on the UI thread before it sends the request.
        site = Room.databaseBuilder(getContext(), roomdb.class, "SiteList").allowMainThreadQueries().build();

        // This replaces the static dialog on LoginActivity, so later show and dismiss calls act on
        // a dialog tied to this activity. It is not cancelable, so it stays up until a callback
        // dismisses it.
        LoginActivity.pd = new ProgressDialog(getActivity());
        LoginActivity.pd.setCancelable(false);
        LoginActivity.pd.setMessage("Loading Please Wait");

        textViewTitleList = view.findViewById(R.id.textViewTitleList);

        // The ListView is stored in iTsekListFragment's static field rather than in this fragment.
        // The response callback writes to that field, so it acts on whichever view was assigned to
        // it most recently.
        iTsekListFragment.listViewItsekList = view.findViewById(R.id.listViewItsekList);

        textViewTitleList.setText("Checklist Report");

        // The online check is an exact text match on the activity's status label. Any other text
        // shows the offline dialog and sends no request.
        TextView textViewStatus = getActivity().findViewById(R.id.textViewConnection);
        if (textViewStatus.getText().toString().equals("Connected")){
            getchecklistreport();
        }else{
            DialogCall.Error(getActivity(), "Currently Offline");
        }

        return view;
    }

    public void getchecklistreport(){
        LoginActivity.pd.show();
        Services services = ApiClient.getItsekApi().create(Services.class);
        // The site code comes from the first row returned by getall(). At least one site row must
        // be stored, or get(0) throws IndexOutOfBoundsException before the request is sent. The
        // token is read from a string resource.
        retrofit2.Call<List<ItsekMaster>> listCall = services.GetCheckListReportList(site.mySiteListData().getall().get(0).getSiteCode(), getContext().getResources().getString(R.string.token));
        listCall.enqueue(new Callback<List<ItsekMaster>>() {
            @Override
            public void onResponse(retrofit2.Call<List<ItsekMaster>> call, final Response<List<ItsekMaster>> response) {
                Log.i("data", "DATA: " + response.body());
                // Only status 200 counts as success. Any other code, including other 2xx codes,
                // just closes the dialog and leaves the list as it was.
                if (response.code() == 200) {
                    List<ItsekMaster> itsekMasterList = response.body();
                    // An empty body hides the ListView instead of attaching an empty adapter. The
                    // dialog is dismissed on every branch.
                    if (itsekMasterList.size() != 0){
                        iTsekListFragment.listViewItsekList.setAdapter(new ChecklistReport_adapter(itsekMasterList, getContext(), getActivity()));
                        iTsekListFragment.listViewItsekList.invalidate();
                        iTsekListFragment.listViewItsekList.setVisibility(View.VISIBLE);
                        LoginActivity.pd.dismiss();
                    }else{
                        iTsekListFragment.listViewItsekList.setVisibility(View.GONE);
                        LoginActivity.pd.dismiss();
                    }
                }else{
                    LoginActivity.pd.dismiss();
                }
            }
            @Override
            public void onFailure(retrofit2.Call<List<ItsekMaster>> call, Throwable t) {
                // A network failure only closes the dialog; the user gets no error message.
                LoginActivity.pd.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView builds a new database instance, so closing it here pairs every open
        // with one close.
        site.close();
    }
}
