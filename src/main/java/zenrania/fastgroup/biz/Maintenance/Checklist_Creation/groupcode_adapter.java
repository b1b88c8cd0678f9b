/*
 * Fills list rows from a list of `listgroupcode` entries, showing each entry's description in the
 * card-list layout and caching the text view in a ViewHolder stored in the row's tag. When a row
 * is first inflated, it opens two Room databases once per adapter and creates a new non-cancelable
 * progress dialog in the static `LoginActivity.pd`.
 */
package zenrania.fastgroup.biz.Maintenance.Checklist_Creation;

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

public class groupcode_adapter extends BaseAdapter {

    private Context context;
    /**
     * `getCount`, `getItem` and `getView` read this list directly, so its contents are exactly
     * what the rows show.
     */
    public List<listgroupcode> listgroupcode;

    Activity activity;

    roomdb site;
    roomdb user;


    public groupcode_adapter(List<listgroupcode> originalval, Context cntx,Activity act) {
        this.context = cntx;
        listgroupcode = originalval;
        this.activity = act;
    }

    // One view type per row, so rows are never recycled between positions
    @Override
    public int getViewTypeCount() {
        // `Math.max` keeps the count at 1 or more for an empty list. With 5 items there are 5
        // types, and position 3 has type 3.
        return Math.max(getCount(), 1);
    }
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
        // Every row reports id 0, so only the position tells rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing a null parent means the layout is not attached to a parent here.
            convertView = li.inflate(R.layout.fragment_maintenance_cardlist, null, true);
            holder.textViewDESC = convertView.findViewById(R.id.textViewDESC);

            if (site == null) {
                // The `allowMainThreadQueries` setting lets these databases be queried on the UI
                // thread.
                site = Room.databaseBuilder(context,roomdb.class,"SiteList").allowMainThreadQueries().build();
                user = Room.databaseBuilder(context,roomdb.class,"UserDetails").allowMainThreadQueries().build();
            }

            // Each newly inflated row replaces the shared dialog with a fresh one.
            LoginActivity.pd         = new ProgressDialog(activity);
            LoginActivity.pd.setCancelable(false);
            LoginActivity.pd.setMessage("Loading Please Wait");


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for both new and reused rows, so the text always matches the current position.
        holder.textViewDESC.setText(listgroupcode.get(position).getDescription());

        return convertView;
    }

    private class ViewHolder {
        protected TextView textViewDESC;

    }
}
