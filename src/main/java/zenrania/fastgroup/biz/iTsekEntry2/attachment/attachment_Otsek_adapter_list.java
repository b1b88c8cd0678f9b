/*
 * Shows the saved attachments of the current transaction as a list of file names, and tapping a
 * name deletes that attachment. The delete is soft: UpdateTOdeleted flags the row and the row
 * stays in the table. The adapter then lowers the checklist item's uploaded count and reloads the
 * non-deleted attachments for MainActivity.tranID. It puts them on
 * MainActivity.listViewAttachmentSaved as a new adapter, or hides the list when none remain. Both
 * Room databases are opened on the first inflated row and queried on the main thread.
 */
package zenrania.fastgroup.biz.iTsekEntry2.attachment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.room.Room;

import zenrania.fastgroup.biz.MainActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.iTsekOfflineList.attachment_Otsek;
import zenrania.fastgroup.biz.roomdb;

import java.util.List;

public class attachment_Otsek_adapter_list extends BaseAdapter {
    private Context context;
    public List<attachment_Otsek> attachment_Otsek;

    Activity activity;
    roomdb a_Otsek;
    roomdb cli_Otsek;
    public attachment_Otsek_adapter_list(List<attachment_Otsek> li, Context c, Activity ac) {
        context = c;
        attachment_Otsek = li;
        this.activity = ac;
    }

    /**
     * One view type per position, so a recycled row returns only to the position it was built for.
     */
    @Override
    public int getViewTypeCount() {
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private class ViewHolder {
        protected TextView textViewExtensionName;
    }

    @Override
    public int getCount() {
        return attachment_Otsek.size();
    }

    @Override
    public Object getItem(int position) {
        return attachment_Otsek.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.fragment_itsek_entry_part2_attachment_adapter_list, null, true);

            holder.textViewExtensionName = convertView.findViewById(R.id.textViewExtensionName);



            // The databases are opened once per adapter instance, on its first inflated row.
            // deleteAttachment depends on them, which holds because it runs only from a row's
            // click listener.
            if (a_Otsek == null) {
                a_Otsek = Room
                        .databaseBuilder(context, roomdb.class, "attachment_Otsek")
                        .allowMainThreadQueries()
                        .build();

                cli_Otsek = Room.
                        databaseBuilder(context, roomdb.class, "checklistItem_Otsek")
                        .allowMainThreadQueries()
                        .build();
            }
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textViewExtensionName.setText(attachment_Otsek.get(position).getFilename());
        // The file-name text itself is the delete trigger. The entry is read at tap time from the
        // captured position.
        holder.textViewExtensionName.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                deleteAttachment(attachment_Otsek.get(position).getAttachment_Otsek_id());

            }
        });


        return convertView;
    }

    /**
     * Unlike the grid adapter's delete, no row is removed, no gallery file is touched and no
     * progress dialog is shown.
     */
    public void deleteAttachment(final int id) {
        // Writes back the stored uploaded count minus one, e.g. 2 becomes 1. The value is not
        // checked against zero.
        int uploaded = cli_Otsek.mychecklistItem_Otsek().GetUploaded(MainActivity.tranID);
        int newupload = uploaded - 1;
        cli_Otsek.mychecklistItem_Otsek().UpdateUploaded((newupload), MainActivity.tranID);

        a_Otsek.myattachment_Otsek().UpdateTOdeleted(true, id);

        // Passing false selects rows not flagged deleted, so the attachment just flagged drops out
        // of this result.
        List<attachment_Otsek> attachment_Otseks = a_Otsek.myattachment_Otsek().getAttachmentViatransactionId(MainActivity.tranID, false);

        if (attachment_Otseks.size() != 0) {
            attachment_Otsek_adapter_list myadapter = new attachment_Otsek_adapter_list(attachment_Otseks, context, activity);
            MainActivity.listViewAttachmentSaved.setAdapter(myadapter);
            MainActivity.listViewAttachmentSaved.invalidate();
            MainActivity.listViewAttachmentSaved.setVisibility(View.VISIBLE);


        } else {

            MainActivity.listViewAttachmentSaved.setVisibility(View.GONE);

        }


    }


}
