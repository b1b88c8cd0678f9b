/*
 * Backs a grid of attachments for the current transaction, drawing each attachment's image with
 * Glide and giving it a delete button. Rows are inflated with a ViewHolder, and the first inflated
 * row also opens two Room databases, one for attachments and one for checklist items.
 * deleteAttachment later queries both on the main thread. A delete lowers the checklist item's
 * uploaded count and removes the row, plus the matching MediaStore image for camera attachments.
 * It then puts a fresh adapter built from the remaining non-deleted attachments on
 * MainActivity.gridViewBeingAttach, or hides the grid when none are left.
 */
package zenrania.fastgroup.biz.iTsekEntry2.attachment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.room.Room;

import com.bumptech.glide.Glide;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.MainActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.iTsekOfflineList.attachment_Otsek;
import zenrania.fastgroup.biz.roomdb;

import java.util.List;

public class attachment_Otsek_adapter extends BaseAdapter {
    private Context context;
    public List<attachment_Otsek> attachment_Otsek;
    /**
     * Both databases are opened lazily in getView when the first row is inflated. deleteAttachment
     * needs them set, which holds because it is reached only from a row's click listener.
     */
    roomdb a_Otsek;
    roomdb cli_Otsek;
    Activity activity;

    public attachment_Otsek_adapter(List<attachment_Otsek> li, Context c, Activity ac) {
        context = c;
        attachment_Otsek = li;
        this.activity = ac;
    }

    /**
     * Returns one view type per position, so a recycled row view is handed back only to the
     * position it was built for.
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
        protected ImageView imageViewAttachment;
        protected ImageView imageViewDelete;
    }

    @Override
    public int getCount() {
        return attachment_Otsek.size();
    }

    @Override
    public Object getItem(int position) {
        return attachment_Otsek.get(position);
    }

    /**
     * Every item reports id 0, so rows are told apart by position alone.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // A new row inflates the layout and fills the holder, while a recycled row takes the
        // holder stored in its tag by setTag below.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.fragment_itsek_entry_part2_attachment_adapter, null, true);

            holder.imageViewAttachment = convertView.findViewById(R.id.imageViewAttachment);
            holder.imageViewDelete = convertView.findViewById(R.id.imageViewDelete);
            // Each newly inflated row replaces the shared static progress dialog. deleteAttachment
            // shows whichever dialog the most recently inflated row created, and
            // setCancelable(false) means only dismiss closes it.
            LoginActivity.pd = new ProgressDialog(activity);
            LoginActivity.pd.setCancelable(false);
            LoginActivity.pd.setMessage("Loading Please Wait");

            // The databases are built once per adapter instance. Each delete installs a new
            // adapter, which opens its own database objects on its first inflated row.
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


        // The attachment's newfilename value is the image source that Glide loads into the
        // thumbnail.
        Glide.with(holder.imageViewAttachment.getContext())
                .load(attachment_Otsek.get(position).getNewfilename())
                .into(holder.imageViewAttachment);


        holder.imageViewDelete.setTag(position);
        // The listener reads the list at tap time with the captured position, so it deletes
        // whatever item sits at that index.
        holder.imageViewDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                deleteAttachment(attachment_Otsek.get(position).getAttachment_Otsek_id());


            }
        });


        return convertView;


    }

    /**
     * Runs on the main thread. It lowers the uploaded counter for MainActivity.tranID, shows the
     * dialog, deletes the attachment by its attachment_Otsek_id, then rebuilds or hides the grid.
     */
    public void deleteAttachment(final int id) {


        // Writes back the stored count minus one, e.g. 3 becomes 2. The value is not compared with
        // zero, and this happens before either branch runs.
        int uploaded = cli_Otsek.mychecklistItem_Otsek().GetUploaded(MainActivity.tranID);
        int newupload = uploaded - 1;
        cli_Otsek.mychecklistItem_Otsek().UpdateUploaded((newupload), MainActivity.tranID);


        LoginActivity.pd.show();

        // Only when the from value is exactly "camera" is a gallery image also removed, with the
        // record's uploadtype value passed as the MediaStore file path.
        if (a_Otsek.myattachment_Otsek().get_attachment_data(id).getFrom().equals("camera")) {
            deleteImageFromGallery(a_Otsek.myattachment_Otsek().get_attachment_data(id).getUploadtype());
            a_Otsek.myattachment_Otsek().deleteID(id);

            Boolean isDeleted = false;
            // isDeleted false selects the attachments still active for the transaction. A
            // non-empty result rebuilds the grid, an empty one hides it.
            if (a_Otsek.myattachment_Otsek().getAttachmentViatransactionIdNot(MainActivity.tranID, isDeleted).size() != 0) {
                attachment_Otsek_adapter myadapter = new attachment_Otsek_adapter(a_Otsek.myattachment_Otsek()
                        .getAttachmentViatransactionIdNot(MainActivity.tranID, isDeleted), context, activity);
                MainActivity.gridViewBeingAttach.setAdapter(myadapter);
                MainActivity.gridViewBeingAttach.invalidate();
                MainActivity.gridViewBeingAttach.setVisibility(View.VISIBLE);


            } else {
                MainActivity.gridViewBeingAttach.setVisibility(View.GONE);

            }
            LoginActivity.pd.dismiss();


        } else {

            a_Otsek.myattachment_Otsek().deleteID(id);
            Boolean isDeleted = false;

            if (a_Otsek.myattachment_Otsek().getAttachmentViatransactionIdNot(MainActivity.tranID, isDeleted).size() != 0) {
                attachment_Otsek_adapter myadapter = new attachment_Otsek_adapter(a_Otsek.myattachment_Otsek()
                        .getAttachmentViatransactionIdNot(MainActivity.tranID, isDeleted), context, activity);
                MainActivity.gridViewBeingAttach.setAdapter(myadapter);
                MainActivity.gridViewBeingAttach.invalidate();
                MainActivity.gridViewBeingAttach.setVisibility(View.VISIBLE);

            } else {
                MainActivity.gridViewBeingAttach.setVisibility(View.GONE);

            }
            LoginActivity.pd.dismiss();

        }


    }

    /**
     * Deletes MediaStore image rows whose DATA column equals path. It then queries with the same
     * selection and deletes the last row found by its _ID. Errors from the query step are logged,
     * not rethrown.
     */
    public void deleteImageFromGallery(String path) {

        String where = MediaStore.Images.Media.DATA + "=?";
        String[] selectionArgs = {path};
        activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, where, selectionArgs);

        Uri u = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{MediaStore.Images.ImageColumns.SIZE,
                MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATA,
                BaseColumns._ID,};
        Log.i("InfoLog", "on activityresult Uri u " + u.toString());
        Cursor c = null;
        try {
            if (u != null) {
                c = activity.managedQuery(u, projection, where, selectionArgs, null);
            }
            // Also remove the gallery's copy of this attachment's own image
            if ((c != null) && (c.moveToLast())) {

                // Index 3 of the projection is BaseColumns._ID, so this deletes that row by its
                // id.
                activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=" + c.getString(3), null);

            }
        } catch (Exception e) {
            Log.v(ContentValues.TAG, "ERROR : " + e);
        }
    }


}
