/*
 * Lists the site's checklists as cards and opens category maintenance. onCreateView opens the
 * SiteList database, starts getcategorycard, and resets the two static fields that Category2ndPage
 * and the list screen read to decide their mode. Tapping a card stores that checklist and its id
 * in the statics and opens "Category list". The add button opens "Category 2nd" with checkID left
 * at 0. getcategorycard fetches by site code and token and attaches a Category_Card_adapter when
 * the list is non-empty.
 */
package zenrania.fastgroup.biz.Maintenance.Category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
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

public class CategoryFragment extends Fragment {

    /**
     * Checklist id of the tapped card, or 0 when none is tapped; it is shared across screens, and
     * Category2ndPage compares it with 0 to choose its mode.
     */
    public static int checkID = 0;
    /**
     * Checklist chosen here or in Category2ndPage's picker; it is null until one is chosen, and
     * Category2ndPage refuses to save while it is null.
     */
    public static CheckListData c_list_data;

    Button buttonAddGroupCode;
    ListView listViewGroupCodeList;
    TextView textViewTitleList;

    roomdb site;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_maintenance_groupcode_list, container, false);

        site = Room.databaseBuilder(getContext(), roomdb.class, "SiteList").allowMainThreadQueries().build();

        textViewTitleList = root.findViewById(R.id.textViewTitleList);
        textViewTitleList.setText("Category List Card");

        buttonAddGroupCode = root.findViewById(R.id.buttonAddGroupCode);
        buttonAddGroupCode.setText("New Category Maintenance");

        listViewGroupCodeList = root.findViewById(R.id.listViewGroupCodeList);

        // enqueue returns at once, so the reset below runs before any response arrives, and the
        // reply only fills the adapter. LoginActivity.pd must already exist, since this call shows
        // it.
        getcategorycard();

        c_list_data = null;
        checkID = 0;

        // Example: tapping a card whose checklist id is 12 sets checkID to 12 and opens the list
        // screen.
        listViewGroupCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                c_list_data = (CheckListData) parent.getItemAtPosition(position);

                checkID = c_list_data.getChecklistId();

                ChangeFragment.changeFrag(getActivity(), "Category list");
            }
        });

        buttonAddGroupCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeFragment.changeFrag(getActivity(), "Category 2nd");
            }
        });

        return root;
    }

    public void getcategorycard() {
        LoginActivity.pd.show();

        final Services services = ApiClient.getItsekApi().create(Services.class);
        // The site code comes from row 0 of SiteList, so an empty table throws here.
        final Call<List<CheckListData>> call = services.GetChecklistbyindicator(site.mySiteListData().getall().get(0).getSiteCode(), getContext().getResources().getString(R.string.token));

        call.enqueue(new Callback<List<CheckListData>>() {
            @Override
            public void onResponse(Call<List<CheckListData>> call, Response<List<CheckListData>> response) {
                if (response.isSuccessful()) {

                    List<CheckListData> data = response.body();

                    // An empty list leaves the ListView without an adapter and shows no message; a
                    // non-successful reply or a failure only dismisses the dialog.
                    if (data.size() != 0) {
                        Category_Card_adapter adapter = new Category_Card_adapter(data, getContext(), getActivity());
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

    /**
     * Closes the database opened in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        site.close();
    }
}
