/*
 * Feeds an ExpandableListView from a list of header titles and a map from each title to its child
 * titles, the shape getData returns. Group positions index the header list, and child lookups go
 * from group position to title to map entry to child position. Row views are inflated only when
 * the list offers no recycled view, and are refilled on every call.
 */
package zenrania.fastgroup.biz;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.LinkedHashMap;
import java.util.List;

public class Menu_adapter extends BaseExpandableListAdapter {

    private Context _context;

    /**
     * Order here sets group positions; every entry must also be a key in _listDataChild, or the
     * map lookup in getChild and getChildrenCount yields null.
     */
    private List<String> _listDataHeader;

    private LinkedHashMap<String, List<String>> _listDataChild;

    public Menu_adapter(Context context, List<String> listDataHeader,

                        LinkedHashMap<String, List<String>> listChildData) {

        this._context = context;

        this._listDataHeader = listDataHeader;

        this._listDataChild = listChildData;

    }

    @Override

    public Object getChild(int groupPosition, int childPosititon) {

        // Two lookups: the header title by group position, then that title's child list by child
        // position.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);

    }

    @Override

    public long getChildId(int groupPosition, int childPosition) {

        // Ids are plain positions, hence hasStableIds returns false.
        return childPosition;

    }

    @Override

    public View getChildView(int groupPosition, final int childPosition,

                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        // Inflate only when no recycled view is offered; the text is set on every call so a reused
        // row never keeps a previous title.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.menusub_data_adapter,

                    null);
        }

        TextView txtListChild = convertView

                .findViewById(R.id.textViewSubmenu);

        txtListChild.setText(childText);

        return convertView;

    }


    @Override

    public int getChildrenCount(int groupPosition) {

        // Dashboard's empty list gives 0 here, so that group has nothing to expand.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))

                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {

        return this._listDataHeader.get(groupPosition);

    }

    @Override

    public int getGroupCount() {

        return this._listDataHeader.size();

    }

    @Override

    public long getGroupId(int groupPosition) {

        return groupPosition;

    }

    @Override

    public View getGroupView(int groupPosition, boolean isExpanded,

                             View convertView, ViewGroup parent) {

        String headerTitle = (String) getGroup(groupPosition);

        if (convertView == null) {

            LayoutInflater infalInflater = (LayoutInflater) this._context

                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = infalInflater.inflate(R.layout.menu_data_adapter,

                    null);

        }

        CardView Cd = convertView.findViewById(R.id.cardViewMenu);

        // The card color is set on both branches because a recycled view may still carry the other
        // state's color.
        if(isExpanded){

            Cd.setCardBackgroundColor(Color.parseColor("#2f353A"));

        }else {

            Cd.setCardBackgroundColor(Color.parseColor("#23282C"));

        }
        TextView lblListHeader = convertView.findViewById(R.id.textViewMenu);

        lblListHeader.setTypeface(null, Typeface.BOLD);

        lblListHeader.setText(headerTitle);

        return convertView;

    }

    @Override

    public boolean hasStableIds() {

        return false;

    }

    @Override

    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;
    }
}
