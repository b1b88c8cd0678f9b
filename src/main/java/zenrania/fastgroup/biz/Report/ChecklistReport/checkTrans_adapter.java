/*
 * Builds one row per checkTrans for the report detail table. Each row is numbered from 1 and shows
 * the description, category, answer and reason. A per-row button toggles either a grid of
 * attachments, backed by checkTrans_attachment_adapter, or a "not available" text when the item
 * has no attachments. ChecklistReportIDFragment calls getView with a null convertView, so rows are
 * not recycled there. The holder path still supports reuse if the adapter is attached to a list
 * view.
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
import android.widget.GridView;
import android.widget.TextView;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.R;

import java.util.List;

public class checkTrans_adapter extends BaseAdapter {

    private Context context;
    /**
     * The list is held by reference as given; positions index straight into it.
     */
    public List<checkTrans> checkTrans;
    Activity activity;

    public checkTrans_adapter(List<checkTrans> checkTrans, Context context, Activity activity) {
        this.context = context;
        this.checkTrans = checkTrans;
        this.activity = activity;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires at least one view type, even for an empty list
        return Math.max(1, getCount());
    }

    /**
     * One view type per position, matched by getViewTypeCount, so a list view would never reuse a
     * row across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return checkTrans.size();
    }

    @Override
    public Object getItem(int position) {
        return checkTrans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All ids are 0; no code here relies on stable ids.
        return 0;
    }

    private class ViewHolder {
        protected TextView textViewNo, textViewIndicator, textViewCategory, textViewAnswer, textViewReason, textViewAvailable;
        protected Button buttonShowEba;
        protected GridView gridViewEba;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; with a null root, the attachToRoot argument is ignored.
            convertView = inflater.inflate(R.layout.fragment_checklist_report_checktrans_adapter, null, true);

            // Each inflation replaces the static dialog, which this adapter never shows.
            LoginActivity.pd = new ProgressDialog(activity);
            LoginActivity.pd.setCancelable(false);
            LoginActivity.pd.setMessage("Loading Please Wait");

            holder.textViewNo = convertView.findViewById(R.id.textViewNo);
            holder.textViewIndicator = convertView.findViewById(R.id.textViewIndicator);
            holder.textViewCategory = convertView.findViewById(R.id.textViewCategory);
            holder.textViewAnswer = convertView.findViewById(R.id.textViewAnswer);
            holder.textViewReason = convertView.findViewById(R.id.textViewReason);
            holder.buttonShowEba = convertView.findViewById(R.id.buttonShowEba);
            holder.textViewAvailable = convertView.findViewById(R.id.textViewAvailable);
            holder.gridViewEba = convertView.findViewById(R.id.gridViewEba);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The tag is set, but the click listener uses the captured position instead.
        holder.buttonShowEba.setTag(position);

        // The display number is one-based: position 0 shows "1".
        holder.textViewNo.setText(String.valueOf(position + 1));
        holder.textViewIndicator.setText(checkTrans.get(position).getDescription());
        holder.textViewCategory.setText(checkTrans.get(position).getCategory());
        holder.textViewAnswer.setText(checkTrans.get(position).getAnswer());
        holder.textViewReason.setText(checkTrans.get(position).getReason());

        // Both views are hidden on every bind, so a reused row always starts collapsed whatever
        // its earlier state was.
        holder.gridViewEba.setVisibility(View.GONE);
        holder.textViewAvailable.setVisibility(View.GONE);

        // getAttachment() must not be null. For an empty list no adapter is set, so a reused grid
        // may keep an older adapter, but the click path for empty items only toggles the text and
        // never shows the grid.
        if (checkTrans.get(position).getAttachment().size() != 0){
            holder.gridViewEba.setAdapter(new checkTrans_attachment_adapter(checkTrans.get(position).getAttachment(), context, activity));
        }

        // toggles the attachment grid, or the "not available" text when there are no attachments
        holder.buttonShowEba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The attachment count is checked again at click time from the list, not captured
                // at bind time.
                if (checkTrans.get(position).getAttachment().size() != 0){
                    // The toggle compares against GONE only, so a view left INVISIBLE counts as
                    // shown and the next tap hides it.
                    if (holder.gridViewEba.getVisibility() == View.GONE){
                        holder.gridViewEba.setVisibility(View.VISIBLE);
                    }else{
                        holder.gridViewEba.setVisibility(View.GONE);
                    }
                }else{
                    if (holder.textViewAvailable.getVisibility() == View.GONE){
                        holder.textViewAvailable.setVisibility(View.VISIBLE);
                    }else{
                        holder.textViewAvailable.setVisibility(View.GONE);
                    }
                }
            }
        });

        return convertView;
    }
}
