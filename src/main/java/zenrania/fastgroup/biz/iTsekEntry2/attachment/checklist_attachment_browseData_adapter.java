/*
 * Shows each attachment row as a thumbnail loaded from its stored image URI, with a delete button
 * beside it. A click on delete reads the row back through the browse DAO by its id and removes the
 * matching gallery image when the row's camera flag is set. It then deletes the row and replaces
 * the grid's adapter with a new one built from every row still in the table, or hides the grid
 * once the table is empty. The Room database is opened lazily while a row is inflated and is
 * queried on the main thread.
 */
package zenrania.fastgroup.biz.iTsekEntry2.attachment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.MainActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.roomdb;

import java.util.List;

public class checklist_attachment_browseData_adapter extends BaseAdapter {
    private Context context;
    /**
     * Room handle opened in getView and reused by every click handler of this adapter; it stays
     * null until this adapter inflates a row.
     */
    roomdb browse;
    /**
     * Backing rows, held by reference rather than copied; getCount, getItem and getView index it
     * directly, so a position must stay below its size.
     */
    public List<checklist_attachment_browseData> checklist_attachment_browseData;
    Activity activity;
    public checklist_attachment_browseData_adapter(List<checklist_attachment_browseData> checklist_attachment_browseData, Context context, Activity activity) {
        this.context= context;
        this.checklist_attachment_browseData = checklist_attachment_browseData;
        this.activity=activity;
    }
    /**
     * Together with getItemViewType returning the position, each row gets its own view type, so a
     * recycled view is only handed back for the same position; with 3 rows there are 3 types.
     */
    @Override
    public int getViewTypeCount() {
        return getCount();
    }

    @Override
    public int getCount() {

        return checklist_attachment_browseData.size();
    }

    @Override
    public Object getItem(int position) {
        return checklist_attachment_browseData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    private class ViewHolder {
        protected ImageView imageViewAttachment,imageViewDelete;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        checklist_attachment_browseData_adapter.ViewHolder holder;
        if (convertView == null) {

            holder = new checklist_attachment_browseData_adapter.ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the grid's layout params are not applied at inflate
            // time.
            convertView = inflater.inflate(R.layout.fragment_itsek_entry_part2_attachment_adapter, null, true);
            holder.imageViewAttachment = convertView.findViewById(R.id.imageViewAttachment);
            holder.imageViewDelete = convertView.findViewById(R.id.imageViewDelete);

            // A progress dialog is set up on the shared static field for each newly inflated row,
            // but it is not shown here.
            LoginActivity.pd = new ProgressDialog(activity);
            LoginActivity.pd.setCancelable(false);
            LoginActivity.pd.setMessage("Loading Please Wait");
            if (browse == null) {
                browse = Room.databaseBuilder(context,
                        roomdb.class, "checklist_attachment_browse").allowMainThreadQueries().build();
            }
            convertView.setTag(holder);
        } else {
            holder = (checklist_attachment_browseData_adapter.ViewHolder) convertView.getTag();
        }
        // The stored img string is parsed as a URI, and the ImageView decodes it on the calling UI
        // thread.
        holder.imageViewAttachment.setImageURI(Uri.parse(checklist_attachment_browseData.get(position).getImg()));
        holder.imageViewDelete.setTag(position);
        // The listener captures this call's final position, so a recycled view acts on the row it
        // was bound to last, since rebinding replaces the listener.
        holder.imageViewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Camera and path are read from the stored row looked up by browse id, not from
                // the in-memory list, so they reflect what the table currently holds.
                if(browse.mychecklist_attachment_browseData().Uploading(checklist_attachment_browseData.get(position).getChecklist_attachment_browseid()).getCamera()){
                    deleteImageFromGallery(browse.mychecklist_attachment_browseData().Uploading(checklist_attachment_browseData.get(position).getChecklist_attachment_browseid()).getPath());
                }

                browse.mychecklist_attachment_browseData().deleteBrowse(checklist_attachment_browseData.get(position).getChecklist_attachment_browseid());
               // A nonzero count rebuilds the grid from the whole table through a fresh adapter;
               // this adapter's own list is left unchanged.
               if(browse.mychecklist_attachment_browseData().getAllCount() != 0){
                    checklist_attachment_browseData_adapter data_adapter = new checklist_attachment_browseData_adapter(browse.mychecklist_attachment_browseData().getall(), context,activity);
                   MainActivity.gridViewBeingAttach.setAdapter(data_adapter);
                   MainActivity.gridViewBeingAttach.invalidate();
                }else {
                   MainActivity.gridViewBeingAttach.setVisibility(View.GONE);
                   MainActivity.gridViewBeingAttach.invalidate();
                }
            }
        });
        return convertView;
    }

    /**
     * Removes MediaStore image entries whose DATA column equals path, first by a direct delete on
     * that value, then by querying for any remaining match and deleting the last one by its _ID.
     * Errors from the query or the second delete are caught and logged, while an error in the
     * first delete propagates to the caller.
     */
    public void deleteImageFromGallery(String path) {
        Uri u = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        activity.getContentResolver().delete(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{path});
        String[] projection = {MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, };
        Cursor cursor = null;
        Log.i("InfoLog", "on activityresult Uri u " + u.toString());

        try {
            if (u != null) {
                cursor = activity.managedQuery(u, projection, MediaStore.Images.Media.DATA + "=?", new String[]{path}, null);
            }
            if (cursor != null) {
                // also removes the gallery's copy of this attachment's own image
                if (cursor.moveToLast()) {
                    // Index 3 reads _ID, the fourth entry of the projection (SIZE, DISPLAY_NAME,
                    // DATA, _ID).
                    activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=" + cursor.getString(3), null);
                }
            }
        } catch (Exception e) {
            Log.v("ContentValues", "ERROR : " + e);
        }
    }
}
