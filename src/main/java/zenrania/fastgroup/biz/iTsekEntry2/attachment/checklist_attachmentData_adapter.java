/*
 * Shows a grid of checklist attachment images, loaded by Glide from each row's img value. Each
 * image has a delete button, hidden when MainActivity.forItsekEntry is "Validation". A delete
 * first asks the server to remove the attachment by its attachId. Only after an HTTP 200 reply
 * does the adapter delete the local rows, write the remaining row count to the checklist item, and
 * rebuild or hide MainActivity.gridViewAttach.
 */
package zenrania.fastgroup.biz.iTsekEntry2.attachment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.roomdb;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class checklist_attachmentData_adapter extends BaseAdapter {
    private Context context;
    public List<checklist_attachmentData> checklist_attachmentData;

    Activity activity;
    roomdb checklist_attachment;
    roomdb cListItem;
    public checklist_attachmentData_adapter(List<checklist_attachmentData> li, Context c, Activity ac) {
        context = c;
        checklist_attachmentData = li;
        this.activity = ac;
    }

    /**
     * One view type per position, so each recycled view, with the delete-button state set for it,
     * returns only to its own position.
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
        return checklist_attachmentData.size();
    }

    @Override
    public Object getItem(int position) {
        return checklist_attachmentData.get(position);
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
            convertView = inflater.inflate(R.layout.fragment_itsek_entry_part2_attachment_adapter, null, true);

            holder.imageViewAttachment = convertView.findViewById(R.id.imageViewAttachment);
            holder.imageViewDelete = convertView.findViewById(R.id.imageViewDelete);
            // Each new row replaces the shared static progress dialog with a non-cancelable one
            // bound to activity.
            LoginActivity.pd = new ProgressDialog(activity);
            LoginActivity.pd.setCancelable(false);
            LoginActivity.pd.setMessage("Loading Please Wait");


            // The databases are opened once per adapter instance. The delete callback needs both
            // fields, which holds because a delete starts only from an inflated row.
            if (checklist_attachment == null) {
                checklist_attachment = Room
                        .databaseBuilder(context, roomdb.class, "checklist_attachment")
                        .allowMainThreadQueries()
                        .build();

                cListItem= Room
                        .databaseBuilder(context, roomdb.class, "checklistItem")
                        .allowMainThreadQueries()
                        .build();
            }

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        Glide.with(holder.imageViewAttachment.getContext())
                .load(checklist_attachmentData.get(position).getImg())
                .into(holder.imageViewAttachment);

              // In Validation mode the delete control is taken out of the layout, so no delete can
              // start from this row.
              if (MainActivity.forItsekEntry.equals("Validation")) {
                  holder.imageViewDelete.setVisibility(View.GONE);
              }

        holder.imageViewDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                deleteAttachment(checklist_attachmentData.get(position).getAttachId());
            }
        });


        return convertView;


    }

    /**
     * The request is sent asynchronously with the token string resource. The local table and the
     * grid change only inside onResponse, so nothing changes until the server answers.
     */
    public void deleteAttachment(final int id) {
        ApiClient.getItsekApi().create(Services.class).deleteChecklistAttachment(id,activity.getResources().getString(R.string.token)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any other status, such as 404 or 500, leaves local data and the grid unchanged.
                if (response.code() == 200) {

                    // Retrofit on Android delivers this callback on the main thread, so these Room
                    // calls run there, which allowMainThreadQueries permits.
                    checklist_attachment.mychecklist_attachmentData().deleteattachId(id);


                    // getAllCount takes no filter argument, and its count goes to the checklist
                    // item with the attachment id as second argument. If it drops from 3 to 2, 2
                    // is written and the grid is rebuilt from getall(). If it reaches 0, the grid
                    // is hidden.
                    int getAllCount =  checklist_attachment.mychecklist_attachmentData().getAllCount();
                    cListItem.mychecklistItemData()
                            .UPDATEuploaded(getAllCount,id);


                    if (getAllCount != 0) {
                        checklist_attachmentData_adapter myadapter = new checklist_attachmentData_adapter(
                                checklist_attachment.mychecklist_attachmentData().getall(), context, activity);
                        MainActivity.gridViewAttach.setAdapter(myadapter);
                        MainActivity.gridViewAttach.invalidate();

                    }
                    else {
                        MainActivity.gridViewAttach.setVisibility(View.GONE);
                    }



                }
            }

            // A network failure is ignored: no message appears and the local rows and grid stay as
            // they were.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });


    }


}
