/*
 * Puts a tab strip over a frame container and swaps the frame's content when a tab is selected.
 * Position 0 shows the offline list and position 1 shows the posted list. Each selection builds a
 * new page instance and replaces whatever the frame held.
 */
package zenrania.fastgroup.biz.iTsekOfflineList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.global.ChangeFragment;

public class iTsekOfflineFragment extends Fragment {

    FrameLayout frameLayoutoffline;
    TabLayout tabLayout;
    Fragment fragment = null;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_itsek_offline, container, false);

        tabLayout =  v.findViewById(R.id.tabLayout);
        frameLayoutoffline =  v.findViewById(R.id.frameLayoutoffline);

        // Hands the activity and a title string to ChangeFragment.changeFrag before the tab
        // listener is attached.
        ChangeFragment.changeFrag(getActivity(),"iTsek Offline List 1");
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                Fragment fragment = null;

                // A fresh page is created on every selection, so a page's state is not kept when
                // the user switches tabs and back.
                switch (tab.getPosition()) {
                    case 0:
                        fragment = new iTsekOfflineListFragment();
                        break;
                    case 1:
                        fragment = new iTsekOfflineListPostFragment();
                        break;

                }

                // The replace goes through the activity's fragment manager, with the container id
                // found in this fragment's inflated layout, and uses the open transition.
                FragmentTransaction ft = getActivity().getSupportFragmentManager()
                        .beginTransaction();
                ft.replace(R.id.frameLayoutoffline, fragment);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.commit();

            }

            // Unselect and reselect do nothing, so tapping the current tab again leaves its page
            // as it is.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return v;
    }
}
