/*
 * Shows a validation list of iTsek master records fetched from the server, using the ListView
 * shared through iTsekListFragment.listViewItsekList. onCreateView opens the SiteList and
 * UserDetails Room databases and creates the shared LoginActivity.pd dialog. It then loads the
 * subordinate-scoped list if the activity's connection label reads "Connected", and otherwise
 * shows an offline error. The By Subordinate checkbox switches between two request methods; both
 * take the site code and employee id from the first row of each database and replace the list's
 * adapter with an iTsekValidation_adapter. onDestroyView closes both databases.
 */
package zenrania.fastgroup.biz.iTsekValidation;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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

public class iTsekValidationFragment extends Fragment {
    TextView textViewTitleList;
    ImageView imageViewFilter;
    /**
     * Opened in onCreateView and closed in onDestroyView; both request methods read from them, so
     * they must run between those two calls.
     */
    roomdb site;
    roomdb user;
    CheckBox checkBoxBySubordinate;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuses the plain iTsek list layout; the title, filter icon and checkbox set below adapt
        // it for validation.
        View view = inflater.inflate(R.layout.fragment_itsek_list, container, false);

        site = Room.databaseBuilder(getContext(), roomdb.class, "SiteList")
                .allowMainThreadQueries()
                .build();

        user = Room.databaseBuilder(getContext(), roomdb.class, "UserDetails")
                .allowMainThreadQueries()
                .build();

        textViewTitleList = view.findViewById(R.id.textViewTitleList);
        imageViewFilter = view.findViewById(R.id.imageViewFilter);
        imageViewFilter.setVisibility(View.VISIBLE);
        textViewTitleList.setText("iTsek Validation List");

        // Stores the ListView in a static field of iTsekListFragment, which is where both request
        // callbacks reach it.
        iTsekListFragment.listViewItsekList = view.findViewById(R.id.listViewItsekList);

        checkBoxBySubordinate = view.findViewById(R.id.checkBoxBySubordinate);
        checkBoxBySubordinate.setVisibility(View.VISIBLE);



        // Must exist before either request method runs, since both set its message and show it.
        LoginActivity.pd = new ProgressDialog(getActivity());
        LoginActivity.pd.setCancelable(false);

        // Online state is judged from the text of a label owned by the activity; anything other
        // than exactly "Connected" counts as offline.
        TextView textViewConnection = getActivity().findViewById(R.id.textViewConnection);
        if(textViewConnection.getText().toString().equals("Connected")) {
            // The first load always uses the subordinate-scoped request, whatever the checkbox
            // shows at this point.
            getValidationList();
        }else{
            DialogCall.Error(getActivity(),"Currently Offline");
        }


        checkBoxBySubordinate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checked state is read after the click has toggled it: ticking the box loads
                // the subordinate list and clearing it loads the whole site's list. This path does
                // not consult the connection label.
                if(checkBoxBySubordinate.isChecked())
                {
                    getValidationList();
                }else{
                    getValidationALLlist();
                }


            }
        });


        return view;
    }


    /**
     * Loads the records returned by GetItsekMasterTrueHead for the current site and employee and
     * shows them; every outcome dismisses the progress dialog.
     */
    public void getValidationList(){

        LoginActivity.pd.setMessage("Loading Please Wait");
        LoginActivity.pd.show();



        // Requires at least one row in both SiteList and UserDetails; get(0) on an empty result
        // throws before any request is sent.
        ApiClient.getItsekApi().create(Services.class)
                .GetItsekMasterTrueHead(
                        site.mySiteListData().getall().get(0).getSiteCode(),
                        user.myUserDetails().getall().get(0).getEmplId() ,
                        getResources().getString(R.string.token))
                .enqueue(new Callback<List<ItsekMaster>>() {
                    @Override
                    public void onResponse(Call<List<ItsekMaster>> call, Response<List<ItsekMaster>> response) {
                        if (response.code() == 200) {
                            List<ItsekMaster> itsekMasterList = response.body();
                            // An empty 200 result hides the list instead of attaching an empty
                            // adapter.
                            if (itsekMasterList.size() == 0) {
                                iTsekListFragment.listViewItsekList.setVisibility(View.GONE);
                                LoginActivity.pd.dismiss();
                            } else {
                                iTsekListFragment.listViewItsekList.setVisibility(View.VISIBLE);
                                // A new adapter replaces the old one on every successful load, so
                                // the rows always match the latest response.
                                iTsekListFragment.listViewItsekList.setAdapter(new iTsekValidation_adapter(itsekMasterList, getContext(),getActivity()));
                                iTsekListFragment.listViewItsekList.invalidate();
                                LoginActivity.pd.dismiss();
                            }
                        } else {
                            // Any status other than 200 hides the list, the same as an empty
                            // result.
                            iTsekListFragment.listViewItsekList.setVisibility(View.GONE);
                            LoginActivity.pd.dismiss();
                        }
                    }
                    @Override
                    public void onFailure(Call<List<ItsekMaster>> call, Throwable t) {
                        // A network failure only dismisses the dialog and leaves the list showing
                        // whatever it showed before.
                        LoginActivity.pd.dismiss();
                    }
                });
    }

    /**
     * Follows the same flow as getValidationList but calls GetItsekMasterAllSite; it runs when the
     * subordinate checkbox is cleared, and its responses are handled identically.
     */
    public void getValidationALLlist(){

        LoginActivity.pd.setMessage("Loading Please Wait");
        LoginActivity.pd.show();

        ApiClient.getItsekApi().create(Services.class)
                .GetItsekMasterAllSite(
                        site.mySiteListData().getall().get(0).getSiteCode(),
                        user.myUserDetails().getall().get(0).getEmplId() ,
                        getResources().getString(R.string.token))
                .enqueue(new Callback<List<ItsekMaster>>() {
                    @Override
                    public void onResponse(Call<List<ItsekMaster>> call, Response<List<ItsekMaster>> response) {
                        if (response.code() == 200) {
                            List<ItsekMaster> itsekMasterList = response.body();
                            if (itsekMasterList.size() == 0) {
                                iTsekListFragment.listViewItsekList.setVisibility(View.GONE);
                                LoginActivity.pd.dismiss();
                            } else {
                                iTsekListFragment.listViewItsekList.setVisibility(View.VISIBLE);
                                iTsekListFragment.listViewItsekList.setAdapter(new iTsekValidation_adapter(itsekMasterList, getContext(),getActivity()));
                                iTsekListFragment.listViewItsekList.invalidate();
                                LoginActivity.pd.dismiss();
                            }
                        } else {
                            iTsekListFragment.listViewItsekList.setVisibility(View.GONE);
                            LoginActivity.pd.dismiss();
                        }
                    }
                    @Override
                    public void onFailure(Call<List<ItsekMaster>> call, Throwable t) {
                        LoginActivity.pd.dismiss();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes only this fragment's instances; each adapter builds its own instances of the same
        // databases.
        site.close();
        user.close();
    }
}
