/*
 * Fragment that lists the categories of the current site and checklist, and links to the category
 * add/edit screen. onCreateView opens the SiteList Room database, sets the titles, resets CategID
 * to 0 and starts getcategorylist, then wires back and add navigation through ChangeFragment.
 * getcategorylist reads the first stored site's code and CategoryFragment.checkID and fetches
 * categories asynchronously. A non-empty result goes into a new Category_list_adapter. The static
 * CategID and c_Data hand the chosen category to the "Category 2nd" screen; the adapter's edit
 * actions set them. The database is opened in onCreateView and closed in onDestroyView.
 */
package zenrania.fastgroup.biz.Maintenance.Category;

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
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.SiteListData;
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.ChangeFragment;
import zenrania.fastgroup.biz.roomdb;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Category_listFragment extends Fragment {
    roomdb site;
    /**
     * Written by the list adapter's edit actions and read by the screen that opens next; it is
     * static, so it outlives this fragment.
     */
    public static CategoryData c_Data;
    TextView textViewBack, textViewTitleList;
    Button buttonAddGroupCode;
    ListView listViewGroupCodeList;
    /**
     * Set to 0 on each view creation and to the chosen category's id when an edit action is
     * tapped.
     */
    public static int CategID;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_maintenance_checklist_list, container, false);

        // Must be built before getcategorylist below, which queries it for the site code.
        site = Room.databaseBuilder(getContext(), roomdb.class, "SiteList").allowMainThreadQueries().build();

        textViewBack = view.findViewById(R.id.textViewBack);

        textViewTitleList = view.findViewById(R.id.textViewTitleList);
        textViewTitleList.setText("Category List");
        buttonAddGroupCode = view.findViewById(R.id.buttonAddGroupCode);
        buttonAddGroupCode.setText("New Category Maintenance");

        listViewGroupCodeList = view.findViewById(R.id.listViewGroupCodeList);

        // Reset before any tap, so the add button opens "Category 2nd" with no id left over from
        // an earlier edit.
        CategID = 0;
        getcategorylist();

         textViewBack.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 ChangeFragment.changeFrag(getActivity(), "Category");
             }
         });

        buttonAddGroupCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangeFragment.changeFrag(getActivity(), "Category 2nd");
            }
        });
        return view;
    }
    /**
     * Shows the shared LoginActivity.pd, so that dialog must already be set when this runs. The
     * request carries the token from string resources. Every outcome dismisses the dialog:
     * success, HTTP error or transport failure.
     */
    public void getcategorylist() {
        LoginActivity.pd.show();
        Services apiService = ApiClient.getItsekApi().create(Services.class);
        // get(0) uses the first stored site only; an empty site table makes this throw before any
        // request is sent.
        Call<List<CategoryData>> call = apiService.GetCategoryList(site.mySiteListData().getall().get(0).getSiteCode(),CategoryFragment.checkID,getContext().getResources().getString(R.string.token));
        call.enqueue(new Callback<List<CategoryData>>() {
            @Override
            public void onResponse(Call<List<CategoryData>> call, Response<List<CategoryData>> response) {
                if (response.isSuccessful()) {
                    List<CategoryData> datas = response.body();
                    // An empty list leaves the ListView's adapter unchanged, so a fresh view stays
                    // blank.
                    if(datas.size() != 0)
                    {
                        Category_list_adapter adapter = new Category_list_adapter(datas, getContext(), getActivity());
                        listViewGroupCodeList.setAdapter(adapter);
                    }
                    LoginActivity.pd.dismiss();
                } else {
                    LoginActivity.pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<CategoryData>> call, Throwable t) {
                LoginActivity.pd.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the database opened in onCreateView, pairing its lifetime with this view.
        site.close();
    }
}
