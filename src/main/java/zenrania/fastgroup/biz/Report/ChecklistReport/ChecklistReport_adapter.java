/*
 * Binds a list of ItsekMaster records to report list rows. Each row shows the id, group code, doc,
 * reference number, remarks, creator and date, and has a button. Tapping the button writes the
 * record's id into static MainActivity.immaster and switches to the "Checklist Report ID"
 * fragment, which reads that field to request the detail. The list is kept by reference exactly as
 * passed in.
 */
package zenrania.fastgroup.biz.Report.ChecklistReport;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.MainActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.global.ChangeFragment;
import zenrania.fastgroup.biz.iTsekEntry.ItsekMaster;

import java.util.List;

public class ChecklistReport_adapter extends BaseAdapter {

    private Context context;
    /**
     * This list is not copied, so changes made to it elsewhere show up the next time a row is
     * bound.
     */
    public List<ItsekMaster> ItsekMasterList;
    Activity activity;

    public ChecklistReport_adapter(List<ItsekMaster> itsekMasterList, Context context, Activity activity) {
        this.context = context;
        this.ItsekMasterList = itsekMasterList;
        this.activity = activity;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires at least one view type, even for an empty list
        return Math.max(1, getCount());
    }

    /**
     * Each position gets its own view type, and getViewTypeCount returns the count, so ListView
     * never recycles one position's row into another. For example, 5 items give types 0 to 4 out
     * of 5 types. ListView needs every type to be below the type count, and that holds for every
     * valid position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return ItsekMasterList.size();
    }

    @Override
    public Object getItem(int position) {
        return ItsekMasterList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so logic that relies on stable ids cannot tell the rows apart.
        return 0;
    }

    private class ViewHolder {
        protected TextView textViewItsekNum, textViewGroupCode, textViewdoc, textViewrefno, textViewremarks, textViewcreate_by, textViewcreated_date;
        protected Button buttonChecklistReport;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated with no parent, so the root layout params in the row XML are not
            // resolved against the list. With a null root, attachToRoot has no effect and the
            // inflated root is returned.
            convertView = inflater.inflate(R.layout.fragment_checklist_report_adapter, null, true);

            // Every newly inflated row replaces the static dialog, but this adapter never shows or
            // dismisses it.
            LoginActivity.pd = new ProgressDialog(activity);
            LoginActivity.pd.setCancelable(false);
            LoginActivity.pd.setMessage("Loading Please Wait");

            holder.textViewItsekNum = convertView.findViewById(R.id.textViewItsekNum);
            holder.textViewGroupCode = convertView.findViewById(R.id.textViewGroupCode);
            holder.textViewdoc = convertView.findViewById(R.id.textViewdoc);
            holder.textViewrefno = convertView.findViewById(R.id.textViewrefno);
            holder.textViewremarks = convertView.findViewById(R.id.textViewremarks);
            holder.textViewcreate_by = convertView.findViewById(R.id.textViewcreate_by);
            holder.textViewcreated_date = convertView.findViewById(R.id.textViewcreated_date);
            holder.buttonChecklistReport = convertView.findViewById(R.id.buttonChecklistReport);

            // The holder is stored in the tag so a reused row skips the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The button is tagged with its position, although the click listener captures position
        // directly and never reads this tag.
        holder.buttonChecklistReport.setTag(position);

        holder.textViewItsekNum.setText(String.valueOf(ItsekMasterList.get(position).getId()));
        holder.textViewGroupCode.setText(ItsekMasterList.get(position).getGroupcode());
        holder.textViewdoc.setText(ItsekMasterList.get(position).getDoc());
        holder.textViewrefno.setText(ItsekMasterList.get(position).getRefno());
        holder.textViewremarks.setText(ItsekMasterList.get(position).getRemarks());
        holder.textViewcreate_by.setText(ItsekMasterList.get(position).getCreated_by());
        holder.textViewcreated_date.setText(ItsekMasterList.get(position).getCreated_date());

        // A new listener is set on every bind and replaces the old one, so a reused button always
        // acts on the position it currently shows.
        holder.buttonChecklistReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This static field is how the chosen id reaches ChecklistReportIDFragment. It
                // must be written before changeFrag, because that fragment reads it as soon as its
                // view is created.
                MainActivity.immaster = ItsekMasterList.get(position).getId();
                ChangeFragment.changeFrag(activity, "Checklist Report ID");
            }
        });

        return convertView;
    }
}
