/*
 * Shows a list of checklist attachment images and opens a large viewer for a tapped image. getView
 * binds each row: Glide loads the item's image URL into the thumbnail, the delete icon is hidden,
 * and a tap calls showdata with the row's position and the whole list. showdata builds a
 * non-cancelable dialog sized to 80% of the screen, and its left and right arrows step through the
 * same list, wrapping at both ends. The index the viewer is showing lives in the adapter field
 * takeposition, so it belongs to whichever dialog was opened last.
 */
package zenrania.fastgroup.biz.Report.ChecklistReport;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.iTsekEntry2.attachment.checklist_attachment;

import java.util.List;

public class checkTrans_attachment_adapter extends BaseAdapter {

    /**
     * Index of the image the viewer is showing; showdata sets it when the dialog opens and the
     * arrow handlers move it.
     */
    int takeposition;
    private Context context;
    /**
     * Backing list for getCount, getItem and getView; it is stored by reference, so later changes
     * to it appear after notifyDataSetChanged.
     */
    public List<checklist_attachment> checklist_attachment;
    /**
     * Kept beside context because showdata builds the viewer dialog on it and inflates the dialog
     * layout with its inflater.
     */
    Activity activity;

    public checkTrans_attachment_adapter(List<checklist_attachment> checklist_attachment, Context context,Activity activity) {
        this.context = context;
        this.checklist_attachment = checklist_attachment;
        this.activity= activity;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires at least one view type, even for an empty list
        return Math.max(1, getCount());
    }

    @Override
    public int getCount() {
        return checklist_attachment.size();
    }

    @Override
    public Object getItem(int position) {
        return checklist_attachment.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Every row is its own view type, so ListView only hands a recycled view back to the same
     * position; a list of 5 gives types 0 to 4.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private class ViewHolder {
        protected ImageView imageViewAttachment;
        protected ImageView imageViewDelete;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A fresh row is inflated and its two image views are cached in a holder; a recycled row
        // reuses the holder stored in its tag.
        if (convertView == null) {

            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.fragment_itsek_entry_part2_attachment_adapter, null, true);
            holder.imageViewAttachment = convertView.findViewById(R.id.imageViewAttachment);
            holder.imageViewDelete = convertView.findViewById(R.id.imageViewDelete);
            LoginActivity.pd= new ProgressDialog(activity);
            LoginActivity.pd.setCancelable(false);
            LoginActivity.pd.setMessage("Loading Please Wait");

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.imageViewDelete.setTag(position);

        // Reloaded on every bind, so a reused row view shows this position's image.
        Glide.with(holder.imageViewAttachment.getContext()).load(checklist_attachment.get(position).getImg()).into(holder.imageViewAttachment);

        // Hidden in every row, so this list offers no delete action.
        holder.imageViewDelete.setVisibility(View.GONE);


        // The listener captures the final position, so a tap opens the viewer at this row's image.
        holder.imageViewAttachment.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        showdata(checklist_attachment.get(position).getImg(),
                                position,
                                getCount(),
                                checklist_attachment);
                    }
                });


       return convertView;
    }

    /**
     * Opens the viewer at position, with size used for the wrap-around and c_attachment supplying
     * the URLs the arrows load; a size of 1 hides both arrows.
     */
    public void showdata(String url,int position,int size,List<checklist_attachment> c_attachment){
        takeposition = position;
        LayoutInflater inflater = activity.getLayoutInflater();
        View mView = inflater.inflate(R.layout.fragment_checklist_report_attachment_show,null);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);
        TextView textViewImageName =mView.findViewById(R.id.textViewImageName);


        textViewImageName.setVisibility(View.INVISIBLE);

        ImageView imageViewClose= mView.findViewById(R.id.imageViewClose);
        // Uses 80% of the display, truncated to int: a 1080 by 2340 pixel screen gives 864 by
        // 1872. Both values serve as the minimum and the maximum, so the image view is held to
        // that size.
        int width = (int)(context.getResources().getDisplayMetrics().widthPixels*0.80);
        int height = (int)(context.getResources().getDisplayMetrics().heightPixels*0.80);
        ImageView imageViewAttachment = mView.findViewById(R.id.imageViewAttachmentEba);

        ImageView imageViewLeft = mView.findViewById(R.id.imageViewLeft);
        ImageView imageViewRight = mView.findViewById(R.id.imageViewRight);

        imageViewLeft.setImageResource(R.drawable.ic_baseline_arrow_left_24);
        imageViewRight.setImageResource(R.drawable.ic_baseline_arrow_right_24);

        if(size == 1){
            imageViewLeft.setVisibility(View.GONE);
            imageViewRight.setVisibility(View.GONE);
        }
        imageViewAttachment.setMinimumWidth(width);
        imageViewAttachment.setMinimumHeight(height);

        imageViewAttachment.setMaxWidth(width);
        imageViewAttachment.setMaxHeight(height);
        Glide.with(imageViewAttachment).load(url).into(imageViewAttachment);
        mBuilder.setView(mView);
        AlertDialog alertDialog = mBuilder.create();
        // Not cancelable, so the back key or a tap outside leaves it open; only the close icon
        // below dismisses it.
        alertDialog.setCancelable(false);
        alertDialog.show();


        imageViewClose.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });

        imageViewLeft.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("DATA", "position: " + takeposition);

                        // Left from the first image wraps to the last: with size 4 and index 0,
                        // takeposition becomes 3. Otherwise it steps down by one.
                        if(takeposition == 0){
                            takeposition = size;
                            takeposition--;
                            Glide.with(imageViewAttachment).load(c_attachment.get(takeposition).getImg()).into(imageViewAttachment);
                        }
                        else{
                            takeposition--;
                            Glide.with(imageViewAttachment).load(c_attachment.get(takeposition).getImg()).into(imageViewAttachment);
                        }

                        Log.i("DATA", "position: " + takeposition);
                    }
                });
        imageViewRight.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Right from the last image wraps to the first: with size 4 and index 3,
                        // takeposition becomes 0. Otherwise it steps up by one.
                        if(takeposition == size - 1){
                            takeposition = 0;
                            Glide.with(imageViewAttachment).load(c_attachment.get(takeposition).getImg()).into(imageViewAttachment);
                        }
                        else{
                            takeposition++;
                            Glide.with(imageViewAttachment).load(c_attachment.get(takeposition).getImg()).into(imageViewAttachment);
                        }

                        Log.i("DATA", "position: " + takeposition);
                    }
                });
    }

}
