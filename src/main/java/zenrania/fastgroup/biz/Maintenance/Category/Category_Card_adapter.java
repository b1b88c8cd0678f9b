/*
 * Adapter that turns a list of CheckListData into ListView rows, each showing only the item's
 * checklist description. The first time a row is inflated it caches its text view in a holder
 * stored as the row's tag. It also builds the two Room databases once per adapter and puts a new
 * non-cancelable progress dialog into the shared LoginActivity.pd. Recycled rows skip that setup
 * and only get their text reset.
 */
package zenrania.fastgroup.biz.Maintenance.Category;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.iTsekEntry.CheckListData;
import zenrania.fastgroup.biz.roomdb;

import java.util.List;

public class Category_Card_adapter  extends BaseAdapter {


    private Context context;
    public List<CheckListData> CheckListData;
    roomdb user, site;
    Activity activity;


    public Category_Card_adapter(List<CheckListData> CheckListData, Context context, Activity activity) {
        this.context = context;
        this.CheckListData = CheckListData;
        this.activity = activity;
    }

    /**
     * Paired with getItemViewType returning the position, every position becomes its own view
     * type. With 4 items there are 4 types, so a row built for position 2 is only ever recycled
     * for position 2.
     */
    @Override
    public int getViewTypeCount() {
        // ListView requires at least one view type, even for an empty list
        return Math.max(1, getCount());
    }

    @Override
    public int getItemViewType(int position) {

        return position;
    }



    /**
     * Reads the list given to the constructor at each call, so changes to that list show up the
     * next time the ListView asks.
     */
    @Override
    public int getCount() {
        return CheckListData.size();
    }

    @Override

    public Object getItem(int position) {
        return CheckListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    private class ViewHolder {

        protected TextView textViewDESC;
    }

    @Override
    public View getView(final int position, View rowView, ViewGroup viewGroup) {
        // A null rowView means nothing can be recycled, so the layout is inflated and the holder
        // is built and attached with setTag; otherwise the holder comes back from getTag.
        ViewHolder viewHolder = null;

        if (rowView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.fragment_maintenance_cardlist, null, true);
            viewHolder.textViewDESC = rowView.findViewById(R.id.textViewDESC);

            // Both databases are built together and the null check is on site alone, so they are
            // created on the first inflation and reused after that.
            if (site == null) {
                site = Room.databaseBuilder(context, roomdb.class, "SiteList").allowMainThreadQueries().build();
                user = Room.databaseBuilder(context, roomdb.class, "UserDetails").allowMainThreadQueries().build();
            }

            // Each newly inflated row replaces the shared static dialog, so any later
            // LoginActivity.pd.show() uses the dialog built here.
            LoginActivity.pd = new ProgressDialog(activity);
            LoginActivity.pd.setCancelable(false);
            LoginActivity.pd.setMessage("Loading Please Wait");


            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        // Runs for both new and recycled rows, so the row always shows the description for the
        // current position.
        viewHolder.textViewDESC.setText(CheckListData.get(position).getChecklistdescription());

        return rowView;
    }
}
