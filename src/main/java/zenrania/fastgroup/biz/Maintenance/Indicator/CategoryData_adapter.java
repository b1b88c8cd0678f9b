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
                        CategoryData wh = new CategoryData();
                        wh.setId(temp.get(i).getId());
                        wh.setBrancode(temp.get(i).getBrancode());
                        wh.setCategoryname(temp.get(i).getCategoryname());
                        wh.setCreatedby(temp.get(i).getCreatedby());
                        wh.setCategorycode(temp.get(i).getCategorycode());
                        wh.setChecklistid(temp.get(i).getChecklistid());
                        wh.setChecklistdescr(temp.get(i).getChecklistdescr());
                        filters.add(wh);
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
            original = (List<CategoryData>) results.values;
            notifyDataSetChanged();
        }
    }

}
