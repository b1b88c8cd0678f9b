/*
 * Binds checklist master records to list rows and wires three row buttons. Edit passes the record
 * id to MainActivity and switches to the entry screen. Remove deletes the record on the server
 * after a confirm dialog. The offline button copies the record, its checklist items and their
 * attachments into local Room databases. Each action checks the activity's connection label both
 * on the button click and again on the dialog's Agree button. After a successful remove or offline
 * copy, the adapter calls the fragment's static loader to refresh the list, using site and user
 * databases it opened itself when the first row was inflated. Progress is shown through the shared
 * LoginActivity.pd.
 */
package zenrania.fastgroup.biz.iTsekList;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.MainActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.ChangeFragment;
import zenrania.fastgroup.biz.global.DialogCall;
import zenrania.fastgroup.biz.iTsekEntry.ItsekMaster;
import zenrania.fastgroup.biz.iTsekOfflineList.ItsekMaster_Otsek;
import zenrania.fastgroup.biz.iTsekOfflineList.attachment_Otsek;
import zenrania.fastgroup.biz.iTsekOfflineList.attachment_offline;
import zenrania.fastgroup.biz.iTsekOfflineList.categoryGroup_offline;
import zenrania.fastgroup.biz.iTsekOfflineList.checklistItem_Otsek;
import zenrania.fastgroup.biz.iTsekOfflineList.checklistItem_offline;
import zenrania.fastgroup.biz.iTsekOfflineList.iTsekMasterData;
import zenrania.fastgroup.biz.roomdb;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class iTsekList_adapter extends BaseAdapter {

    private Context context;
    Activity activity;
    /**
     * Room handles opened lazily in getView. They stay null until the first row is inflated, and
     * the remove and offline callbacks depend on that having happened.
     */
    roomdb im_Otsek,a_Otsek,cli_Otsek,site,user;
    public List<ItsekMaster> ItsekMasterList;
    TextView textViewConnection;
    /**
     * True when the list holds finished checklists; the row buttons are then hidden.
     */
    Boolean Done;

    public iTsekList_adapter(List<ItsekMaster> itsekMasterList, Context context,Activity activity,Boolean done) {
        this.context = context;
        this.ItsekMasterList = itsekMasterList;
        this.activity = activity;
        this.Done = done;
    }


    @Override
    public int getViewTypeCount() {
        // ListView requires at least one view type, even for an empty list
        return Math.max(1, getCount());
    }

    /**
     * The position is the view type, and getViewTypeCount gives one type per row, so ListView only
     * hands back a recycled view for the same position and a row never reuses another row's views.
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

    /**
     * Every row reports id 0, so code that needs a distinct id must read getId from the record
     * itself.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // Views are inflated and looked up once per new row; later binds reuse the ViewHolder
        // stored in the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the row root's layout parameters from XML are not applied when
            // inflating.
            convertView = inflater.inflate(R.layout.fragment_itsek_list_adapter, null,true);

            viewHolder.textViewchecklistDescription = convertView.findViewById(R.id.textViewchecklistDescription);
            viewHolder.textViewdoc = convertView.findViewById(R.id.textViewdoc);
            viewHolder.textViewrefno = convertView.findViewById(R.id.textViewrefno);
            viewHolder.textViewremarks = convertView.findViewById(R.id.textViewremarks);
            viewHolder.textViewcreated_date = convertView.findViewById(R.id.textViewcreated_date);

            viewHolder.buttonEdit = convertView.findViewById(R.id.buttonEdit);
            viewHolder.buttonRemove = convertView.findViewById(R.id.buttonRemove);
            viewHolder.buttonofflinemode = convertView.findViewById(R.id.buttonofflinemode);

            // The site null check opens all five databases once per adapter instance, on the first
            // inflated row.
            if (site == null) {
                site = Room.databaseBuilder(context,roomdb.class,"SiteList").allowMainThreadQueries().build();
                user = Room.databaseBuilder(context,roomdb.class,"UserDetails").allowMainThreadQueries().build();

                cli_Otsek = Room.databaseBuilder(context,roomdb.class,"checklistItem_Otsek").allowMainThreadQueries().build();
                a_Otsek = Room.databaseBuilder(context,roomdb.class,"attachment_Otsek").allowMainThreadQueries().build();
                im_Otsek = Room.databaseBuilder(context,roomdb.class,"ItsekMaster_Otsek").allowMainThreadQueries().build();
            }

            // A new progress dialog is built for each inflated row and stored in the shared
            // static. remove and offlinemode then show whichever dialog is referenced at click
            // time, which the fragment's loaders may also have replaced.
            LoginActivity.pd = new ProgressDialog(activity);
            LoginActivity.pd.setCancelable(false);
            LoginActivity.pd.setMessage("Loading Please Wait");

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.textViewchecklistDescription.setText(ItsekMasterList.get(position).getChecklistDescription());
        viewHolder.textViewdoc.setText(ItsekMasterList.get(position).getDoc());
        viewHolder.textViewrefno.setText(ItsekMasterList.get(position).getRefno());
        viewHolder.textViewremarks.setText(ItsekMasterList.get(position).getRemarks());
        viewHolder.textViewcreated_date.setText(ItsekMasterList.get(position).getCreated_date());

        viewHolder.buttonEdit.setTag(position);
        viewHolder.buttonRemove.setTag(position);
        viewHolder.buttonofflinemode.setTag(position);

        // When done is true, all three buttons are hidden; when it is false, their visibility
        // stays as inflated.
        if(Done){
            viewHolder.buttonEdit.setVisibility(View.GONE);
            viewHolder.buttonRemove.setVisibility(View.GONE);
            viewHolder.buttonofflinemode.setVisibility(View.GONE);
        }

        // Looked up on every bind. The listeners read its text at click time, so they see the
        // connection state current at that moment.
        textViewConnection = activity.findViewById(R.id.textViewConnection);

        // Listeners are set again on every bind, so each one captures the position of the current
        // bind.
        viewHolder.buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id and the "edit" mode are stored in MainActivity statics before
                // checkingItsekEntry runs, so they are in place when the entry screen is switched
                // in.
                int immaster = ItsekMasterList.get(position).getId();
                if (textViewConnection.getText().toString().equals("Connected")) {
                    MainActivity.immaster = immaster;
                    MainActivity.forItsekEntry = "edit";
                    ChangeFragment.checkingItsekEntry(activity);
                } else {
                    DialogCall.Error(activity, "Currently Offline");
                }
            }
        });

        viewHolder.buttonRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int immaster = ItsekMasterList.get(position).getId();
                if (textViewConnection.getText().toString().equals("Connected")) {
                    // The record id appears in the confirm message and is passed on for deletion.
                    removedialog("Do you want to remove checklist " + immaster, immaster);
                } else {
                    DialogCall.Error(activity, "Currently Offline");
                }
            }
        });

        viewHolder.buttonofflinemode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int immaster = ItsekMasterList.get(position).getId();
                if(textViewConnection.getText().toString().equals("Connected")) {
                    offlinedialog("Do you want to offline checklist " + immaster, immaster);
                }else {
                    DialogCall.Error(activity,"Currently Offline");
                }
            }
        });

        return convertView;
    }

    /**
     * Builds a confirm dialog from the dialog_success layout with the message in its text view.
     * Agree checks the connection label again, since it may have changed while the dialog was
     * open, and only then deletes; Cancel just closes the dialog.
     */
    public void removedialog(String Message, final int  immaster){
        final android.view.View view=activity.getLayoutInflater().inflate(R.layout.dialog_success,null);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        TextView textView=view.findViewById(R.id.textViewSuccessMessage);
        textView.setText(Message);

        builder.setPositiveButton("Agree", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(textViewConnection.getText().toString().equals("Connected")) {
                    remove(immaster);
                }else {
                    DialogCall.Error(activity,"Currently Offline");
                }
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setView(view);
        builder.create().show();

    }

    /**
     * Deletes the record by id on the server. Only status 200 counts as success: it shows a
     * success dialog and reloads the regular list through the fragment's loader, using the
     * adapter's own site and user databases. Any other status, or a failure, only dismisses the
     * progress dialog and shows no message.
     */
    public void remove(int id){
        LoginActivity.pd.show();
        Call<ResponseBody> call = ApiClient.getItsekApi().create(Services.class).RemoveItsekMasterId(
                id,
                context.getResources().getString(R.string.token)
        );

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.code() == 200){
                    LoginActivity.pd.dismiss();
                    DialogCall.Success(activity,"Successfully to Remove checklist Id: "+id);
                    // Reloads the regular list, the one that shows remove buttons, since done=true
                    // lists hide that button.
                    iTsekListFragment.getmasteritsekchecklist(site,user,context,activity);
                }
                else {LoginActivity.pd.dismiss();}
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LoginActivity.pd.dismiss();
            }
        });
    }

    /**
     * Same confirm flow as removedialog, but Agree leads to offlinemode after the connection
     * check.
     */
    public void offlinedialog(String Message, final int  immaster){
        final android.view.View view=activity.getLayoutInflater().inflate(R.layout.dialog_success,null);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        TextView textView=view.findViewById(R.id.textViewSuccessMessage);
        textView.setText(Message);

        builder.setPositiveButton("Agree", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(textViewConnection.getText().toString().equals("Connected")) {
                    offlinemode(immaster);
                }else {
                    DialogCall.Error(activity,"Currently Offline");
                }
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setView(view);
        builder.create().show();

    }

    /**
     * Fetches the full data for one checklist master and stores it in three local databases: one
     * master row, one row per checklist item, and one row per attachment of each item. Only status
     * 200 proceeds; any other status, or a failure, just dismisses the progress dialog.
     */
    public void offlinemode(int id){
        LoginActivity.pd.show();
        Call<iTsekMasterData> call = ApiClient.getAddedApi().create(Services.class).OfflineModeitsekmaster(
                id,
                context.getResources().getString(R.string.token)
        );

        call.enqueue(new Callback<iTsekMasterData>() {
            @Override
            public void onResponse(Call<iTsekMasterData> call, Response<iTsekMasterData> response) {
                if(response.code() == 200){
                    // The success dialog is shown before any local row is written.
                    iTsekMasterData iTsekMasterData = response.body();
                    DialogCall.Success(activity,"Successfully to put Offline checklist Id: "+id);
                    // Fields are copied one by one from the server model to the Room entity, which
                    // is then added to the master database.
                    ItsekMaster viewitsekmaster = iTsekMasterData.getViewitsekmaster();
                    ItsekMaster_Otsek ItsekMaster_Otsek = new ItsekMaster_Otsek();
                    ItsekMaster_Otsek.setId(viewitsekmaster.getId());
                    ItsekMaster_Otsek.setChecklistDescription(viewitsekmaster.getChecklistDescription());
                    ItsekMaster_Otsek.setChecklistid(viewitsekmaster.getChecklistid());
                    ItsekMaster_Otsek.setDoc(viewitsekmaster.getDoc());
                    ItsekMaster_Otsek.setRefno(viewitsekmaster.getRefno());
                    ItsekMaster_Otsek.setRemarks(viewitsekmaster.getRemarks());
                    ItsekMaster_Otsek.setCreated_by(viewitsekmaster.getCreated_by());
                    ItsekMaster_Otsek.setCreated_date(viewitsekmaster.getCreated_date());
                    ItsekMaster_Otsek.setCreatebyid(viewitsekmaster.getCreatebyid());
                    ItsekMaster_Otsek.setIsposted(viewitsekmaster.getIsposted());
                    ItsekMaster_Otsek.setOffline(viewitsekmaster.getOffline());
                    im_Otsek.myItsekMaster_Otsek().addItsekMaster_Otsek(ItsekMaster_Otsek);

                    // catCount counts the groups seen so far. itemCount restarts for each group,
                    // so after the loops it holds the item count of the last group only. These
                    // counters find the last record written so the list is reloaded once. For
                    // example, with two groups of 3 and 2 items, the end check can pass only at
                    // catCount 2 and itemCount 2.
                    int itemCount=0, catCount=0;

                    for (categoryGroup_offline categoryGroup_offline : iTsekMasterData.getCategoryGroup()) {
                        catCount++;
                        itemCount = 0;

                        for (checklistItem_offline checklistItem_offline : categoryGroup_offline.getChecklistItem()) {
                            itemCount++;

                            checklistItem_Otsek checklistItem_Otsek = new checklistItem_Otsek();
                            checklistItem_Otsek.setId(checklistItem_offline.getId());
                            checklistItem_Otsek.setAttachrequired(checklistItem_offline.getAttachrequired());
                            checklistItem_Otsek.setCategoryDesc(checklistItem_offline.getCategoryDesc());
                            checklistItem_Otsek.setChecklistalias(checklistItem_offline.getChecklistalias());
                            checklistItem_Otsek.setChecklistindicatorId(checklistItem_offline.getChecklistindicatorId());
                            checklistItem_Otsek.setChecklistransactionId(checklistItem_offline.getChecklistransactionId());
                            checklistItem_Otsek.setChecklistvalue(checklistItem_offline.getChecklistvalue());
                            checklistItem_Otsek.setDescription(checklistItem_offline.getDescription());
                            checklistItem_Otsek.setIndicatorId(checklistItem_offline.getIndicatorId());
                            checklistItem_Otsek.setIsrequired(checklistItem_offline.getIsrequired());
                            checklistItem_Otsek.setReason(checklistItem_offline.getReason());
                            checklistItem_Otsek.setRemarks(checklistItem_offline.getRemarks());
                            checklistItem_Otsek.setShortname(checklistItem_offline.getShortname());
                            checklistItem_Otsek.setStatus(checklistItem_offline.getStatus());
                            checklistItem_Otsek.setUploaded(checklistItem_offline.getUploaded());
                            checklistItem_Otsek.setValuedatatype(checklistItem_offline.getValuedatatype());
                            // Each item row is written before its attachments, so the attachment
                            // loop below sees the item already stored.
                            cli_Otsek.mychecklistItem_Otsek().addchecklistItem_Otsek(checklistItem_Otsek);

                            // Once the last record of the last group is stored, reload the list
                            if(checklistItem_offline.getAttachment().size() > 0) {
                                int attachmentCount = 0;
                                for (attachment_offline attachment_offline : checklistItem_offline.getAttachment()) {
                                    attachmentCount++;
                                    attachment_Otsek attachment_Otsek = new attachment_Otsek();
                                    // Each attachment row takes the checklist item's id, so all
                                    // attachments of one item share that id; the attachment's own
                                    // key goes in attachmentId.
                                    attachment_Otsek.setId(checklistItem_offline.getId());
                                    attachment_Otsek.setAttachmentId(attachment_offline.getAttachmentId());
                                    attachment_Otsek.setAttachmenttype(attachment_offline.getAttachmenttype());
                                    attachment_Otsek.setCreated_by(attachment_offline.getCreated_by());
                                    attachment_Otsek.setCreated_date(attachment_offline.getCreated_date());
                                    attachment_Otsek.setFilename(attachment_offline.getFilename());
                                    attachment_Otsek.setFiletype(attachment_offline.getFiletype());
                                    attachment_Otsek.setIsdelete(attachment_offline.getIsdelete());
                                    attachment_Otsek.setNewfilename(attachment_offline.getNewfilename());
                                    // Marks the row as copied from the server.
                                    attachment_Otsek.setFrom("online");
                                    attachment_Otsek.setTransactionId(attachment_offline.getTransactionId());
                                    attachment_Otsek.setUploadtype(attachment_offline.getUploadtype());
                                    a_Otsek.myattachment_Otsek().addattachment_Otsek(attachment_Otsek);
                                    // Passes only on the last attachment of the last item of the
                                    // last group. For example, with 1 group of 2 items and 3
                                    // attachments on item 2, it passes at catCount 1, itemCount 2
                                    // and attachmentCount 3, and only then dismisses and reloads.
                                    if(catCount == iTsekMasterData.getCategoryGroup().size() && itemCount == categoryGroup_offline.getChecklistItem().size() && attachmentCount == checklistItem_offline.getAttachment().size()) {
                                        LoginActivity.pd.dismiss();
                                        iTsekListFragment.getmasteritsekchecklist(site, user, context, activity);
                                    }
                                }
                            }
                            else if(catCount == iTsekMasterData.getCategoryGroup().size() && itemCount == categoryGroup_offline.getChecklistItem().size() && checklistItem_offline.getAttachment().size() == 0){
                                LoginActivity.pd.dismiss();
                                iTsekListFragment.getmasteritsekchecklist(site, user, context, activity);
                            }
                        }
                    }
                    // No checklist item in the last group, or no group: the loops above reached no reload
                    if (itemCount == 0) {
                        LoginActivity.pd.dismiss();
                        iTsekListFragment.getmasteritsekchecklist(site, user, context, activity);
                    }
                }
                else {LoginActivity.pd.dismiss();}
            }

            @Override
            public void onFailure(Call<iTsekMasterData> call, Throwable t) {
                LoginActivity.pd.dismiss();
            }
        });
    }

    /**
     * Holds one row's views so findViewById runs only when that row is inflated.
     */
    private class ViewHolder {
        protected TextView textViewchecklistDescription;
        protected TextView textViewdoc;
        protected TextView textViewrefno;
        protected TextView textViewremarks;
        protected TextView textViewcreated_date;
        protected Button buttonEdit;
        protected Button buttonRemove;
        protected Button buttonofflinemode;
    }
}
