/*
 * Lists the offline iTsek records waiting to be posted. onCreateView opens five Room databases and
 * points the list view stored in iTsekListFragment's static field at this layout's list. It hides
 * that list when getallposted returns nothing, and otherwise fills it through
 * iTsekOfflineListPost_adapter. It also replaces LoginActivity's shared progress dialog, and
 * onDestroyView closes all five databases.
 */
package zenrania.fastgroup.biz.iTsekOfflineList;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.iTsekList.iTsekListFragment;
import zenrania.fastgroup.biz.roomdb;

public class iTsekOfflineListPostFragment extends Fragment {
    TextView textViewTitleList;
    /**
     * Only im_Otsek is queried here; the other four handles are opened and closed but never read.
     */
    roomdb site, user, cli_Otsek,a_Otsek,im_Otsek;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_itsek_list, container, false);
        // allowMainThreadQueries lets the queries below run on the UI thread, where Room would
        // otherwise throw.
        site = Room.databaseBuilder(getContext(), roomdb.class, "SiteList").allowMainThreadQueries().build();
        user = Room.databaseBuilder(getContext(), roomdb.class, "UserDetails").allowMainThreadQueries().build();
        cli_Otsek =Room.databaseBuilder(getContext(), roomdb.class, "checklistItem_Otsek").allowMainThreadQueries().build();
        a_Otsek =Room.databaseBuilder(getContext(), roomdb.class, "attachment_Otsek").allowMainThreadQueries().build();
        im_Otsek =Room.databaseBuilder(getContext(), roomdb.class, "ItsekMaster_Otsek").allowMainThreadQueries().build();


        textViewTitleList = view.findViewById(R.id.textViewTitleList);
        // This is a static field, so the reference is shared with iTsekListFragment and outlives
        // this view.
        iTsekListFragment.listViewItsekList = view.findViewById(R.id.listViewItsekList);

        textViewTitleList.setText("iTsek Offline To be Posted List");

        if (im_Otsek.myItsekMaster_Otsek().getallposted().size() == 0) {

            iTsekListFragment.listViewItsekList.setVisibility(View.GONE);
        } else {

            iTsekListFragment.listViewItsekList.setVisibility(View.VISIBLE);

            // This runs the getallposted query a second time rather than reusing the result
            // checked above.
            iTsekListFragment.listViewItsekList.setAdapter(new iTsekOfflineListPost_adapter(im_Otsek.myItsekMaster_Otsek().getallposted(), getContext(), getActivity()));

        }



        LoginActivity.pd = new ProgressDialog(getActivity());
        // A non-cancelable dialog cannot be dismissed by the back button or an outside touch.
        LoginActivity.pd.setCancelable(false);
        return view;


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        site.close();
        user.close();
        cli_Otsek.close();
        a_Otsek.close();
        im_Otsek.close();
    }
}
