/*
 * Fills a ListView with one card per group code, each showing the group's description. getItem
 * returns the listgroupcode object to the click handler in ChecklistFragment. Each time a row is
 * inflated, it also rebuilds the shared LoginActivity.pd dialog on the given activity.
 */
package zenrania.fastgroup.biz.Maintenance.Checklist;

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
import zenrania.fastgroup.biz.Maintenance.GroupCode.listgroupcode;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.roomdb;

import java.util.List;

public class Checklist_Card_adapter extends BaseAdapter {
    Activity activity;
    private Context context;
    /**
     * Must not be null, since getCount and getView call it directly.
     */
    public List<listgroupcode> listgroupcode = null;
    roomdb site, user;

    public Checklist_Card_adapter(List<listgroupcode> groupCodeList, Context context, Activity activity) {
        this.context = context;
        this.listgroupcode = groupCodeList;
        this.activity = activity;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires at least one view type, even for an empty list
        return Math.max(1, getCount());
    }
    /**
     * Each position is its own view type, and getViewTypeCount returns the row count, so a
     * recycled row is only ever handed back to the same position. For example, 3 groups give types
     * 0, 1 and 2.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    @Override
    public int getCount() {
        return listgroupcode.size();
    }

    @Override
    public Object getItem(int position) {
        return listgroupcode.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the click handler in ChecklistFragment works by position.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.fragment_maintenance_cardlist, null, true);
            holder.textViewDESC = convertView.findViewById(R.id.textViewDESC);
            // Both databases are opened once per adapter, on the first row that is inflated.
            if (this.site == null) {
                this.site = Room.databaseBuilder(context, roomdb.class, "SiteList")
                        .allowMainThreadQueries()
                        .build();
                this.user = Room.databaseBuilder(context, roomdb.class, "UserDetails")
                        .allowMainThreadQueries()
                        .build();
            }

            // Replaces the shared dialog with a non-cancelable one tied to this activity. The
            // other checklist screens show and dismiss this same instance.
            LoginActivity.pd = new ProgressDialog(activity);
            LoginActivity.pd.setCancelable(false);
            LoginActivity.pd.setMessage("Loading Please Wait");
            convertView.setTag(holder);

        }else{
            // A reused row already holds its TextView in the tag, so only the text is reset below.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textViewDESC.setText(listgroupcode.get(position).getDescription());
        return convertView;
    }
    private class ViewHolder {
        protected TextView textViewDESC;
    }
}
