/*
 * Lists sites by description and lets a typed string narrow them. original is what the list shows
 * and is replaced each time a filter result is published. temp keeps the list passed to the
 * constructor, so every filter pass searches the full set rather than the previous result.
 */
package zenrania.fastgroup.biz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SiteListData_adapter extends BaseAdapter implements Filterable {
    Context c;
    /**
     * Starts as the same list object as temp; after filtering it points either at a list of copies
     * or at temp itself.
     */
    List<SiteListData> original;
    CustomFilter cf;

    List<SiteListData> filters;
    List<SiteListData> temp;

    public SiteListData_adapter(Context ctx, List<SiteListData> sitelist) {

        this.c = ctx;
        this.original = sitelist;
        this.temp = sitelist;

    }

    @Override
    public int getCount() {
        return original.size();
    }

    @Override
    public SiteListData getItem(int position) {
        return original.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater myinflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = myinflater.inflate(R.layout.sitelistdata_adapter_data, null);

        TextView SiteDescription = convertView.findViewById(R.id.textViewSiteData);
        SiteDescription.setText(original.get(position).getSiteDescription());

        return convertView;
    }


    @Override
    public Filter getFilter() {
        // One filter instance is created on first request and reused for all later calls.
        if (cf == null) {
            cf = new CustomFilter();
        }

        return cf;
    }

    //inner class
    class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            filters = new ArrayList<SiteListData>();

            if (constraint != null && constraint.length() > 0) {

                constraint = constraint.toString().toLowerCase();

                for (int i = 0; i < temp.size(); i++) {
                    if (temp.get(i).getSiteDescription().toLowerCase().contains(constraint)) {
                        // Matches are new objects with all six fields copied, so changes to a
                        // shown filtered item do not reach the entries in temp.
                        SiteListData siteListData = new SiteListData();

                        siteListData.setSiteDescription(temp.get(i).getSiteDescription());
                        siteListData.setIsdefault(temp.get(i).getIsdefault());
                        siteListData.setSiteAddress(temp.get(i).getSiteAddress());
                        siteListData.setSiteCode(temp.get(i).getSiteCode());
                        siteListData.setSiteListid(temp.get(i).getSiteListid());
                        siteListData.setSelected(temp.get(i).getSelected());

                        filters.add(siteListData);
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
            // Called on the UI thread; swapping original changes what getCount, getItem and
            // getView read, and notifyDataSetChanged redraws the list.
            original = (List<SiteListData>) results.values;
            notifyDataSetChanged();
        }
    }
}
