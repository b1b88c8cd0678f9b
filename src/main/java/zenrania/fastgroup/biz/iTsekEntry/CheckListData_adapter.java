/*
 * Supplies checklist descriptions to an Android list and narrows them with a case-insensitive
 * substring search. The constructor stores the same list as both the shown list (original) and the
 * full source (temp). Each filter pass searches temp. publishResults then replaces original with
 * either a list of copied matches or temp itself and notifies the view. getCount, getItem and
 * getView all read original, so every position refers to the currently filtered list.
 */
package zenrania.fastgroup.biz.iTsekEntry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import zenrania.fastgroup.biz.R;

import java.util.ArrayList;
import java.util.List;

public class CheckListData_adapter extends BaseAdapter implements Filterable {
    Context context;
    /**
     * This is the list currently shown. publishResults reassigns it, so after a search it may no
     * longer be the list passed to the constructor.
     */
    List<CheckListData> original;
    /**
     * Replaced with a new list on every filtering pass. It collects copies of the matching
     * entries.
     */
    List<CheckListData> filters;
    /**
     * Keeps the unfiltered source, so each new query searches all entries rather than the previous
     * result.
     */
    List<CheckListData> temp;
    CustomFilter customFilter;


    @Override
    public CheckListData getItem(int position) {
        // The position indexes the filtered list, not the full source.
        return original.get(position);
    }

    public CheckListData_adapter(Context context, List<CheckListData> original) {
        this.context = context;
        this.original = original;
        this.temp = original;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and the passed convertView is not reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.sitelistdata_adapter_data, null);

        TextView textView = convertView.findViewById(R.id.textViewSiteData);
        textView.setText(original.get(position).getChecklistdescription());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created on first request and then reused, so every call returns the same filter.
        if (customFilter == null)
        {
            customFilter = new CustomFilter();
        }
        return customFilter;
    }

    @Override
    public int getCount() {
        return original.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes whenever filtering reorders or
        // shrinks the list.
        return position;
    }



    class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            filters = new ArrayList<>();

            // A null or empty query skips the search and hands back temp, which restores the full
            // list.
            if (constraint != null && constraint.length() > 0) {

                // Both the query and each description are lowercased. For example, "Fire" matches
                // "fire exit check".
                constraint = constraint.toString().toLowerCase();

                for (int i = 0; i < temp.size(); i++)
                {
                    if (temp.get(i).getChecklistdescription().toLowerCase().contains(constraint))
                    {

                        // Each match is copied field by field into a new object, so the filtered
                        // list does not share entries with temp.
                        CheckListData checkListData = new CheckListData();
                        checkListData.setChecklistdescription(temp.get(i).getChecklistdescription());
                        checkListData.setChecklistId(temp.get(i).getChecklistId());
                        checkListData.setCategory(temp.get(i).getCategory());
                        checkListData.setGroupId(temp.get(i).getGroupId());
                        filters.add(checkListData);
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
            // FilterResults.values is typed as Object, so it is cast back to the list type before
            // replacing the shown list.
            original = (List<CheckListData>) results.values;
            notifyDataSetChanged();
        }

    }
}
