/*
 * Binds a list of locally stored ItsekMaster_Otsek records to rows of a ListView. getView inflates
 * one row layout per position, fills five text fields from the record, hides the Remove and
 * offline-mode buttons, and wires Edit so that a tap stores the record id in
 * MainActivity.immaster, sets the entry mode to "Offline" and hands control to
 * ChangeFragment.checkingItsekEntry. Each position is its own view type, so ListView only hands a
 * recycled row back to the position that built it. The first inflated row opens the SiteList and
 * UserDetails Room databases, and each inflated row replaces the shared LoginActivity.pd progress
 * dialog.
 */
package zenrania.fastgroup.biz.iTsekOfflineList;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.MainActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.global.ChangeFragment;
import zenrania.fastgroup.biz.roomdb;

import java.util.List;

public class iTsekOfflineList_adapter extends BaseAdapter {
    private Context context;
    /**
     * Backing list, read by index in getCount, getItem and getView; a position outside its current
     * size throws from List.get.
     */
    public List<ItsekMaster_Otsek> ItsekMaster_Otsek;
    /**
     * Opened lazily on the first row inflation with main-thread queries allowed, then kept for the
     * adapter's lifetime.
     */
    roomdb site;
    roomdb user;
    Activity activity;


    public iTsekOfflineList_adapter(List<ItsekMaster_Otsek> ItsekMaster_Otsek, Context context, Activity activity) {
        this.context = context;
        this.ItsekMaster_Otsek = ItsekMaster_Otsek;
        this.activity = activity;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires at least one view type, even for an empty list
        return Math.max(1, getCount());
    }

    /**
     * Each position gets its own type, matching getViewTypeCount; with three records the types are
     * 0, 1 and 2, so a row built for position 1 is only ever passed back as convertView for
     * position 1.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public int getCount() {
        return ItsekMaster_Otsek.size();
    }

    @Override
    public Object getItem(int i) {
        return ItsekMaster_Otsek.get(i);
    }

    /**
     * Every item reports id 0, so row ids cannot tell records apart; the Edit handler looks
     * records up by position instead.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null root the layout's own root view is returned, attachToRoot has no effect,
            // and the root's layout parameters are not resolved against a parent.
            convertView = inflater.inflate(R.layout.fragment_itsek_list_adapter, null, true);
            mViewHolder.textViewchecklistDescription = convertView.findViewById(R.id.textViewchecklistDescription);
            mViewHolder.textViewdoc = convertView.findViewById(R.id.textViewdoc);
            mViewHolder.textViewrefno = convertView.findViewById(R.id.textViewrefno);
            mViewHolder.textViewremarks = convertView.findViewById(R.id.textViewremarks);
            mViewHolder.textViewcreated_date = convertView.findViewById(R.id.textViewcreated_date);
            mViewHolder.buttonEdit = convertView.findViewById(R.id.buttonEdit);
            mViewHolder.buttonRemove = convertView.findViewById(R.id.buttonRemove);
            mViewHolder.buttonofflinemode = convertView.findViewById(R.id.buttonofflinemode);


            // Only true before the first inflation, so both databases are built once per adapter
            // and reused for later rows.
            if (site == null) {
                site = Room.databaseBuilder(context, roomdb.class, "SiteList")
                        .allowMainThreadQueries()
                        .build();

                user = Room.databaseBuilder(context, roomdb.class, "UserDetails")
                        .allowMainThreadQueries()
                        .build();
            }

            // Replaces the app-wide progress dialog with one bound to this activity; any later
            // call that shows LoginActivity.pd shows this instance.
            LoginActivity.pd = new ProgressDialog(activity);
            LoginActivity.pd.setCancelable(false);
            LoginActivity.pd.setMessage("Loading Please Wait");

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        mViewHolder.textViewchecklistDescription.setText(ItsekMaster_Otsek.get(position).getChecklistDescription());
        mViewHolder.textViewdoc.setText(ItsekMaster_Otsek.get(position).getDoc());
        mViewHolder.textViewrefno.setText(ItsekMaster_Otsek.get(position).getRefno());
        mViewHolder.textViewremarks.setText(ItsekMaster_Otsek.get(position).getRemarks());
        mViewHolder.textViewcreated_date.setText(ItsekMaster_Otsek.get(position).getCreated_date());

        mViewHolder.buttonEdit.setTag(position);
        mViewHolder.buttonRemove.setTag(position);
        mViewHolder.buttonofflinemode.setTag(position);

        // Hidden on every bind, recycled rows included, so Edit is the only button visible in this
        // list.
        mViewHolder.buttonRemove.setVisibility(View.GONE);
        mViewHolder.buttonofflinemode.setVisibility(View.GONE);


        mViewHolder.buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the record at click time by the captured position, so the list must still
                // hold that position when the tap arrives.
                MainActivity.immaster = ItsekMaster_Otsek.get(position).getId();
                MainActivity.forItsekEntry = "Offline";

                // Called after both static fields are set, so any code it reaches sees the new id
                // and the "Offline" mode.
                ChangeFragment.checkingItsekEntry(activity);

            }
        });


        return convertView;
    }

    private class ViewHolder
    {
        protected TextView textViewchecklistDescription;
        protected TextView textViewdoc;
        protected TextView textViewrefno;
        protected TextView textViewremarks;
        protected TextView textViewcreated_date;
        protected Button buttonRemove;
        protected Button buttonEdit;
        protected Button buttonofflinemode;
    }
}
