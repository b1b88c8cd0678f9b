/*
 * Supplies category rows to a ListView and narrows them by a typed search. The shown list and the
 * full list start as the same list object. The filter always searches the full list and swaps only
 * the shown list, so each new query starts over from every category, not from the previous result.
 * getItem, getCount and getView all read the shown list, so positions always refer to what is
 * currently visible.
 */
package zenrania.fastgroup.biz.Maintenance.Indicator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import zenrania.fastgroup.biz.Maintenance.Category.CategoryData;
import zenrania.fastgroup.biz.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryData_adapter extends BaseAdapter implements Filterable {
    Context context;
    /**
     * original is what the rows display and is replaced by each filter result; temp keeps the list
     * given to the constructor and is never reassigned.
     */
    List<CategoryData> original, temp;
    List<CategoryData> filters;
    CustomFilter customFilter;
    public CategoryData_adapter(Context context, List<CategoryData> original) {
        this.context = context;
        this.original = original;
        this.temp = original;
    }
    @Override
    public CategoryData getItem(int position) {
        return original.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the shown list, so the same category can get a different id after
        // filtering.
        return position;
    }
    @Override
    public int getCount() {
        return original.size();
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //INFLATE ROW LAYOUT
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.sitelistdata_adapter_data, null);

        //SET TEXTVIEW
        TextView textView = convertView.findViewById(R.id.textViewSiteData);
        //SET DATA TO TEXTVIEW
        textView.setText(original.get(position).getCategoryname());

        return convertView;
    }
    @Override
    public Filter getFilter() {
        // One filter is created on first use and reused for every later query.
        if (customFilter == null) {
            customFilter = new CustomFilter();
        }
        return customFilter;
    }


    class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            filters = new ArrayList<CategoryData>();
            if (constraint != null && constraint.length() > 0) {
                constraint = constraint.toString().toLowerCase();
                for (int i = 0; i < temp.size(); i++) {
                    if (temp.get(i).getCategoryname().toLowerCase().contains(constraint)) {
                        CategoryData categoryData = new CategoryData();
                        categoryData.setId(temp.get(i).getId());
                        categoryData.setBrancode(temp.get(i).getBrancode());
                        categoryData.setCategoryname(temp.get(i).getCategoryname());
                        categoryData.setCreatedby(temp.get(i).getCreatedby());
                        categoryData.setCategorycode(temp.get(i).getCategorycode());
                        categoryData.setChecklistid(temp.get(i).getChecklistid());
                        categoryData.setChecklistdescr(temp.get(i).getChecklistdescr());
                        filters.add(categoryData);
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
            // Android runs this on the UI thread after filtering; swapping the shown list and then
            // notifying makes the ListView redraw with the new count and rows.
            original = (List<CategoryData>) results.values;
            notifyDataSetChanged();
        }
    }

}
