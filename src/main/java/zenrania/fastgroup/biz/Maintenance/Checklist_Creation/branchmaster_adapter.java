/*
 * Adapter for a checkbox list of branches with filtering by name. original is the list on screen
 * and temp is the full list, and both start as the same list. Ticking a checkbox writes selected
 * to the branchmaster database and also to the row object in memory, so the tick survives redraws
 * and filter changes.
 */
package zenrania.fastgroup.biz.Maintenance.Checklist_Creation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.room.Room;

import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.roomdb;

import java.util.ArrayList;
import java.util.List;

public class branchmaster_adapter extends BaseAdapter implements Filterable {
    Context c;
    /**
     * The rows currently shown. The filter replaces this list, while temp keeps every branch.
     */
    List<branchmaster_Data> original;
    List<branchmaster_Data> temp;
    CustomFilter cf;

    public branchmaster_adapter(Context ctx, List<branchmaster_Data> branches) {
        this.c = ctx;
        this.original = branches;
        this.temp = branches;
    }

    @Override
    public int getCount() {
        // Counts only the rows currently shown, so while a filter is active, positions index into
        // the filtered list.
        return original.size();
    }

    @Override
    public branchmaster_Data getItem(int position) {
        return original.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater myinflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new view is inflated for every row, and convertView is ignored. Each row's checkbox
        // therefore gets a listener bound to that row's own branch.
        convertView = myinflater.inflate(R.layout.branchmaster_adapter_data, null);

        final branchmaster_Data branch = original.get(position);
        final CheckBox checkBoxBranch = convertView.findViewById(R.id.checkBoxBranch);
        checkBoxBranch.setText(branch.getBranname());
        // The checkbox is ticked only when selected is exactly 1.
        checkBoxBranch.setChecked(branch.getSelected() == 1);
        checkBoxBranch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click opens its own branchmaster database, writes one update keyed by
                // brancode, and closes it again.
                roomdb branchmst = Room.databaseBuilder(c, roomdb.class, "branchmaster").allowMainThreadQueries().build();
                if (checkBoxBranch.isChecked()) {
                    branchmst.myselected_branchmst().UpdateSelected(branch.getBrancode());
                    // The in-memory object is updated to match, so later getView calls draw the
                    // same tick state. The filtered and full lists share these objects, so the
                    // change shows in both.
                    branch.setSelected(1);
                } else {
                    branchmst.myselected_branchmst().UpdateUnSelected(branch.getBrancode());
                    branch.setSelected(0);
                }
                branchmst.close();
            }
        });
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // One filter is created lazily and reused for every later call.
        if (cf == null) {
            cf = new CustomFilter();
        }
        return cf;
    }

    class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // The match is a case-insensitive substring test on the branch name over the full
            // list. For example, "nor" matches "North Branch" and "Manor". A null or empty
            // constraint restores the full list.
            if (constraint != null && constraint.length() > 0) {
                String query = constraint.toString().toLowerCase();
                List<branchmaster_Data> filters = new ArrayList<branchmaster_Data>();
                for (branchmaster_Data branch : temp) {
                    if (branch.getBranname().toLowerCase().contains(query)) {
                        filters.add(branch);
                    }
                }
                results.count = filters.size();
                results.values = filters;
            } else {
                results.count = temp.size();
                results.values = temp;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The shown list is replaced by the result, and notifyDataSetChanged redraws the rows.
            original = (List<branchmaster_Data>) results.values;
            notifyDataSetChanged();
        }
    }
}
