/*
 * Lists entries saved while offline, and each row's Upload button sends one entry to the server in
 * stages. The click checks a connection label, then CheckifPosted asks the server about the entry.
 * If it is already posted, the local rows are removed. Otherwise modifyItsek2 posts edited
 * checklist items first, UpdateAttachments uploads device pictures and removes server pictures,
 * and UploadSignature posts the entry's fields with its signature last and then deletes the entry
 * locally. The six Room databases are opened in getView, and progress goes through the static
 * LoginActivity.pd dialog that getView creates, so the upload methods need a row to have been
 * shown first.
 */
package zenrania.fastgroup.biz.iTsekOfflineList;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.Maintenance.Checklist_Creation.MessageData;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.UserDetails;
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.ChangeFragment;
import zenrania.fastgroup.biz.global.DialogCall;
import zenrania.fastgroup.biz.iTsekEntry.ItsekMaster;
import zenrania.fastgroup.biz.roomdb;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Feeds a ListView of offline entries and also runs the upload chain, because the database handles
 * and the progress dialog the callbacks use live on this adapter instance.
 */
public class iTsekOfflineListPost_adapter extends BaseAdapter{

    /**
     * Used to inflate rows and to build the Room databases.
     */
    private Context context;
    /**
     * Entries shown, read by position in getView and in the click handler; its size sets both the
     * row count and the number of view types.
     */
    public List<ItsekMaster_Otsek> ItsekMaster_Otsek;
    /**
     * Handles for the entry, checklist item, attachment and signature tables, each its own
     * database file; they stay null until getView inflates a row, so calling an upload method
     * before any row is shown fails on them.
     */
    roomdb a_Otsek,im_Otsek,cli_Otsek,s_Otsek;
    /**
     * site only marks that the handles are built; user supplies the creator name sent with each
     * uploaded attachment.
     */
    roomdb site,user;

    /**
     * Source of dialogs, string resources, the connection label and the content resolver used for
     * pictures.
     */
    Activity activity;

    /**
     * Keeps the list as given, so later changes to that list show after the next redraw.
     */
    public iTsekOfflineListPost_adapter(List<ItsekMaster_Otsek> ItsekMaster_Otsek,Context context,Activity activity){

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
     * Each position is its own view type, so ListView hands back a recycled view only for the row
     * that showed it before, and the position tag on that row's buttons stays right.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Cached child views of one row, kept in the row's tag so findViewById runs once per inflated
     * view.
     */
    private class ViewHolder{
        protected TextView textViewchecklistDescription, textViewdoc,textViewrefno,textViewremarks,textViewcreated_date;
        protected Button buttonEdit,buttonRemove,buttonofflinemode;
    }
    @Override
    public int getCount() {
        return ItsekMaster_Otsek.size();
    }

    @Override
    public Object getItem(int position) {
        return ItsekMaster_Otsek.get(position);
    }

    /**
     * Every row reports 0; the click handler takes the entry's own getId instead.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Inflates a row only when ListView has none to reuse, then fills the text and wires the
     * Upload button for this position on every call.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if(convertView == null){
            viewHolder = new ViewHolder();
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.fragment_itsek_list_adapter,null,true);

            viewHolder.textViewchecklistDescription = convertView.findViewById(R.id.textViewchecklistDescription);
            viewHolder.textViewdoc = convertView.findViewById(R.id.textViewdoc);
            viewHolder.textViewrefno = convertView.findViewById(R.id.textViewrefno);
            viewHolder.textViewremarks = convertView.findViewById(R.id.textViewremarks);
            viewHolder.textViewcreated_date = convertView.findViewById(R.id.textViewcreated_date);
            viewHolder.buttonEdit = convertView.findViewById(R.id.buttonEdit);
            viewHolder.buttonRemove = convertView.findViewById(R.id.buttonRemove);
            viewHolder.buttonofflinemode = convertView.findViewById(R.id.buttonofflinemode);

            // The handles are built once per adapter, on the first inflated row; main-thread
            // queries are allowed because the click handler and the Retrofit callbacks read and
            // delete rows on the UI thread.
            if (site == null) {
                site = Room.databaseBuilder(context,roomdb.class,"SiteList").allowMainThreadQueries().build();
                user = Room.databaseBuilder(context,roomdb.class,"UserDetails").allowMainThreadQueries().build();
                cli_Otsek = Room.databaseBuilder(context,roomdb.class,"checklistItem_Otsek").allowMainThreadQueries().build();
                a_Otsek = Room.databaseBuilder(context,roomdb.class,"attachment_Otsek").allowMainThreadQueries().build();
                im_Otsek = Room.databaseBuilder(context,roomdb.class,"ItsekMaster_Otsek").allowMainThreadQueries().build();
                s_Otsek = Room.databaseBuilder(context,roomdb.class,"sign_Otsek").allowMainThreadQueries().build();
            }

            // Replaces the shared static dialog for each new row view, so the upload methods show
            // and dismiss whichever dialog was made last.
            LoginActivity.pd = new ProgressDialog(activity);
            LoginActivity.pd.setCancelable(false);
            LoginActivity.pd.setMessage("Loading Please Wait");



            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }

        viewHolder.textViewchecklistDescription.setText(ItsekMaster_Otsek.get(position).getChecklistDescription());
        viewHolder.textViewdoc.setText(ItsekMaster_Otsek.get(position).getDoc());
        viewHolder.textViewrefno.setText(ItsekMaster_Otsek.get(position).getRefno());
        viewHolder.textViewremarks.setText(ItsekMaster_Otsek.get(position).getRemarks());
        viewHolder.textViewcreated_date.setText(ItsekMaster_Otsek.get(position).getCreated_date());
        viewHolder.buttonEdit.setTag(position);
        viewHolder.buttonRemove.setTag(position);
        viewHolder.buttonofflinemode.setTag(position);
        // This list only offers Upload; edit and remove stay hidden.
        viewHolder.buttonRemove.setVisibility(View.GONE);
        viewHolder.buttonEdit.setVisibility(View.GONE);

        // Label owned by the activity whose text tells whether the app is online.
        TextView textViewConnection = activity.findViewById(R.id.textViewConnection);


        viewHolder.buttonofflinemode.setText("Upload");

        viewHolder.buttonofflinemode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time from the captured position, so it is the entry this row
                // showed.
                final int id = ItsekMaster_Otsek.get(position).getId();
                // Only the exact text "Connected" counts as online; any other label text shows the
                // offline error and sends nothing.
                if(textViewConnection.getText().toString().equals("Connected")){
                    CheckifPosted(id);
                } else {
                    DialogCall.Error(activity,"Currently Offline");
                }
                // Runs right after the check call is queued, before its reply, so it logs the
                // signature as still stored.
                Log.i("get","Sign: "+s_Otsek.mysign_Otsek().getsign(ItsekMaster_Otsek.get(position).getId()));
            }
        });


        return convertView;
    }


    /**
     * First step of an upload: the server says whether this entry is already posted, and the reply
     * picks the next step.
     */
    public void CheckifPosted(final int id){

        Services apiInterface = ApiClient.getAddedApi().create(Services.class);

        Call<MessageData> call = apiInterface.CheckifPostedAlready(id,activity.getResources().getString(R.string.token));

        call.enqueue(new Callback<MessageData>() {
            @Override
            public void onResponse(Call<MessageData> call, Response<MessageData> response) {
                // A non-200 reply or a failed call only hides the dialog, with no message, and the
                // chain stops.
                if(response.code() == 200) {

                    // A "Delete" reply means the server already has the entry, so every local row
                    // for it (entry, items, signature and both kinds of attachment) is removed
                    // instead of sent again.
                    if (response.body().getMessage().equals("Delete")) {
                        im_Otsek.myItsekMaster_Otsek().deleteId(id);
                        cli_Otsek.mychecklistItem_Otsek().deleteId(id);
                        s_Otsek.mysign_Otsek().deleteId(id);
                        // Attachments are kept in two lists, those still on the device and those
                        // already on the server, and both are cleared by their own attachment id.
                        for (attachment_Otsek picture : a_Otsek.myattachment_Otsek().getIdoffline(id)) {
                            a_Otsek.myattachment_Otsek().deleteID(picture.getAttachment_Otsek_id());
                        }
                        for (attachment_Otsek picture : a_Otsek.myattachment_Otsek().getIdonline(id)) {
                            a_Otsek.myattachment_Otsek().deleteID(picture.getAttachment_Otsek_id());
                        }

                        DialogCall.Success(activity, "Is Already been Posted");
                        // Reloading the fragment rebuilds the list without the removed entry.
                        ChangeFragment.changeFrag(activity, "iTsek Offline");
                        LoginActivity.pd.dismiss();
                    } else {
                        // Counts the stored checklist items of this entry; zero means there are no
                        // item edits to post.
                        int check = cli_Otsek.mychecklistItem_Otsek().getcountID(id);

                        if (check == 0) {
                            List<attachment_Otsek> offline = a_Otsek.myattachment_Otsek().getIdoffline(id);
                            List<attachment_Otsek> online = a_Otsek.myattachment_Otsek().getIdonline(id);
                            // With no items and no attachments, only the entry's fields and
                            // signature are left to send.
                            if(offline.size() == 0 && online.size() == 0){
                                UploadSignature(s_Otsek.mysign_Otsek().getsign(id), id);
                            } else {
                                UpdateAttachments(id);
                            }
                        } else {
                            // Items go first; modifyItsek2 calls UpdateAttachments after the
                            // server accepts them.
                            modifyItsek2(id);
                        }


                    }
                }else {
                    LoginActivity.pd.dismiss();

                }
            }

            @Override
            public void onFailure(Call<MessageData> call, Throwable t) {
                LoginActivity.pd.dismiss();

            }
        });
    }
    /**
     * Uploads the entry's device pictures and deletes its server pictures, posting the signature
     * only once every one of these calls has finished and none failed.
     */
    public void UpdateAttachments(final int id) {
        LoginActivity.pd.show();
        List<attachment_Otsek> offline = a_Otsek.myattachment_Otsek().getIdoffline(id);
        List<attachment_Otsek> online = a_Otsek.myattachment_Otsek().getIdonline(id);


        // Three cases: only server pictures to delete, nothing at all (signature straight away),
        // or device pictures to upload with server pictures deleted after them.
        if (offline.size() == 0) {
            if (!(online.size() == 0)) {
                // pending starts at 1 for the loop itself, rises by one per queued call and falls
                // by one per successful reply and once when the loop ends; with two pictures it
                // goes 1, 2, 3, then 2 at loop end, 1 and 0 on the replies, and the signature is
                // posted on the last.
                final boolean[] success = {true};
                final int[] pending = {1};
                int count = 0;

                for (attachment_Otsek item : online) {
                    count++;
                    Services services = ApiClient.getItsekApi().create(Services.class);

                    Call<ResponseBody> call = services.deleteChecklistAttachment(item.getAttachmentId(), activity.getResources().getString(R.string.token));

                    // Counted before enqueue; Retrofit delivers replies on the main thread after
                    // this loop returns, so no reply can bring the count to zero early.
                    pending[0]++;
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.code() == 200) {
                                // A failed reply neither counts down nor keeps success true, so
                                // the signature is never posted for this attempt.
                                UploadSignatureWhenDone(id, pending, success);

                            } else {
                                success[0] = false;
                                LoginActivity.pd.dismiss();

                                DialogCall.Error(activity, "Request: " + call.request() + ", String: " + call.toString() + ", Message: " + response.message() + ", Code: " + response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            success[0] = false;
                            LoginActivity.pd.dismiss();
                            DialogCall.Error(activity, "Request: " + call.request() + ", String: " + call.toString() + ", Message: " + t.getMessage() + ", Cause: " + t.getCause());
                        }
                    });

                    // The loop's own count goes down only after the last call is queued.
                    if (online.size() == count) {
                    LoginActivity.pd.dismiss();

                        UploadSignatureWhenDone(id, pending, success);

                    }
                }
            } else {
                LoginActivity.pd.dismiss();

                UploadSignature(s_Otsek.mysign_Otsek().getsign(id), id);
            }

        } else {

            // Same counting as the server-only case, shared with the deletes queued after the last
            // upload.
            final boolean[] success = {true};
            final int[] pending = {1};
            int count = 0;
            for (final attachment_Otsek item : offline) {
                count++;

                // A picture that cannot be opened or decoded lands in the catch below and queues
                // no call, so it adds nothing to pending.
                try {
                    //getting image from gallery
                    Bitmap bm = iTsekOfflineListPost_adapter.getBitmapFormUri(activity, Uri.parse(item.getNewfilename()),item.getFiletype());
                    if (bm == null) {
                        throw new IOException("Cannot decode the image " + item.getNewfilename());
                    }

                    String image64 = getStringImage(bm, item.getFiletype());
                    // The first user row names the creator as first and last name.
                    String fnuser = user.myUserDetails().getall().get(0).getFirstname();
                    String lnuser = user.myUserDetails().getall().get(0).getLastname();
                    final String namecreator = fnuser + " " + lnuser;
                    // Spaces are stripped from the Base64 text; the line breaks that
                    // Base64.DEFAULT inserts are left in.
                    String File = image64.replace(" ", "");

                    Services services = ApiClient.getAddedApi().create(Services.class);

                    Call<ResponseBody> call = services.UploadChecklist(File, item.getAttachmenttype(), item.getFiletype(), String.valueOf(item.getTransactionId()), namecreator, activity.getResources().getString(R.string.token));

                    pending[0]++;
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                            if (response.code() == 200) {
                                // The local row goes only after the server accepts the upload, so
                                // a failed attempt leaves the picture to send again.
                                a_Otsek.myattachment_Otsek().deleteID(item.getAttachment_Otsek_id());

                                // A picture taken with the camera is also removed from the device
                                // gallery by its stored path.
                                if (item.getFrom().equals("camera")) {
                                    deleteImageFromGallery(item.getUploadtype());
                                }
                                UploadSignatureWhenDone(id, pending, success);
                            } else {
                                success[0] = false;

                                LoginActivity.pd.dismiss();
                                DialogCall.Error(activity, "Request: " + call.request() + ", String: " + call.toString() + ", Message: " + response.message() + ", Code: " + response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            success[0] = false;

                            LoginActivity.pd.dismiss();
                            DialogCall.Error(activity, "Request: " + call.request() + ", String: " + call.toString() + ", Message: " + t.getMessage() + ", Cause: " + t.getCause());
                        }
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                    //A picture downloaded from the server is there already; the entry is not posted without one from the device
                    if (!item.getFrom().equals("online")) {
                        success[0] = false;
                        DialogCall.Error(activity, "Cannot read the attachment " + item.getFilename() + ": " + e.getMessage());
                    }
                }

                Log.i("test", "file type: " + item.getFiletype());
                // After the last device picture, server pictures are deleted; the loop's own count
                // goes down only when both loops are done.
                if (offline.size() == count) {

                    if (online.size() == 0) {
                        LoginActivity.pd.dismiss();

                        UploadSignatureWhenDone(id, pending, success);
                    } else {
                        // Counts queued deletes so the loop's own decrement happens once, after
                        // the last one.
                        int countdelete = 0;

                        //a removal that fails holds the signature back, as an upload does

                        for (attachment_Otsek item2 : online) {
                            countdelete++;
                            Services services = ApiClient.getItsekApi().create(Services.class);

                            Call<ResponseBody> call = services.deleteChecklistAttachment(item2.getAttachmentId(), activity.getResources().getString(R.string.token));

                            pending[0]++;
                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if (response.code() == 200) {
                                        UploadSignatureWhenDone(id, pending, success);
                                    } else {
                                        success[0] = false;
                                        LoginActivity.pd.dismiss();

                                        DialogCall.Error(activity, "Request: " + call.request() + ", String: " + call.toString() + ", Message: " + response.message() + ", Code: " + response.code());
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    success[0] = false;
                                    LoginActivity.pd.dismiss();
                                    DialogCall.Error(activity, "Request: " + call.request() + ", String: " + call.toString() + ", Message: " + t.getMessage() + ", Cause: " + t.getCause());
                                }
                            });

                            if (online.size() == countdelete) {
                                LoginActivity.pd.dismiss();

                                UploadSignatureWhenDone(id, pending, success);

                            }
                        }
                    }
                }
            }
        }
        // Hides the dialog as soon as the calls are queued; the replies run after this method
        // returns.
        LoginActivity.pd.dismiss();

    }

    /**
     * Posts all stored checklist items of the entry in one call, then moves on to the attachments
     * on a 200 reply.
     */
    public void modifyItsek2(final int id){

        LoginActivity.pd.show();
        List<checklistItem_Otsek> checklistItem_Otseks = cli_Otsek.mychecklistItem_Otsek().getID(id);

            Services services = ApiClient.getAddedApi().create(Services.class);

            Call<ResponseBody> call = services.postUpdatedChecklistoffline(checklistItem_Otseks, activity.getResources().getString(R.string.token));

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // Hidden before UpdateAttachments shows it again; any other reply or a failure
                    // ends the chain with an error dialog.
                    LoginActivity.pd.dismiss();
                    if (response.code() == 200) {

                        UpdateAttachments(id);

                    } else {
                        DialogCall.Error(activity, "Request: " + call.request() + ", String: " + call.toString() + ", Message: " + response.message() + ", Code: " + response.code());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    LoginActivity.pd.dismiss();
                    DialogCall.Error(activity, "Request: " + call.request() + ", String: " + call.toString() + ", Message: " + t.getMessage() + ", Cause: " + t.getCause());
                }
            });


    }




    /**
     * Sends one Base64 picture for the given id and, on a 200 reply, removes its local row by
     * itemId and the gallery file when camornot is "camera"; it does not touch the pending count.
     */
    public void uploadImages(String image64, String type, String fileType, final int id, final int itemId, final String path, final String camornot)
    {
        // Unlike UpdateAttachments, the creator here is only the first name of the first user row.
        final String namecreator = user.myUserDetails().getall().get(0).getFirstname();
        String File = image64.replace(" ","");

        Services services = ApiClient.getAddedApi().create(Services.class);

        Call<ResponseBody> call = services.UploadChecklist(File,type, fileType,String.valueOf(id), namecreator, activity.getResources().getString(R.string.token));

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.code() == 200) {
                    a_Otsek.myattachment_Otsek().deleteID(itemId);

                    if(camornot.equals("camera"))
                    {
                        deleteImageFromGallery(path);
                    }
                } else {
                    LoginActivity.pd.dismiss();
                    DialogCall.Error(activity, "Request: " + call.request() + ", String: " + call.toString() + ", Message: " + response.message() + ", Code: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LoginActivity.pd.dismiss();
            }
        });
    }


    /**
     * Deletes one server picture by its attachment id; a 200 reply does nothing more, any other
     * reply shows the error.
     */
    public void deleteAttachment(int id) {

        Services services = ApiClient.getItsekApi().create(Services.class);

        Call<ResponseBody> call = services.deleteChecklistAttachment(id, activity.getResources().getString(R.string.token));

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {

                } else {
                    LoginActivity.pd.dismiss();

                    DialogCall.Error(activity, "Request: " + call.request() + ", String: " + call.toString() + ", Message: " + response.message() + ", Code: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                LoginActivity.pd.dismiss();
            }
        });
    }

    //Each attachment call of the entry, and the loop that makes them, counts down pending: the signature is read and posted after the last, if none failed
    public void UploadSignatureWhenDone(int id, int[] pending, boolean[] success)
    {
        // Each finished call or loop brings the count down by one; the signature goes out only
        // when it reaches 0 and no step has cleared success.
        pending[0]--;
        if (pending[0] == 0 && success[0]) {
            UploadSignature(s_Otsek.mysign_Otsek().getsign(id), id);
        }
    }

    /**
     * Last step: posts the entry's id, reference number, document and remarks with the signature,
     * and on a 200 reply deletes the local signature and entry so the reloaded list drops it.
     */
    public void UploadSignature(String sign,  int id)
    {
        // The entry is read again from the database here, so the fields sent are those stored when
        // the earlier steps finished.
        ItsekMaster_Otsek im_Osteks = im_Otsek.myItsekMaster_Otsek().getID(id);
        final ItsekMaster attribute = new ItsekMaster();
        attribute.setId(im_Osteks.getId());
        attribute.setChecklistid(im_Osteks.getChecklistid());
        attribute.setDoc(im_Osteks.getDoc());
        attribute.setRefno(im_Osteks.getRefno());
        attribute.setRemarks(im_Osteks.getRemarks());


        Services services = ApiClient.getAddedApi().create(Services.class);



        Call<ResponseBody> call = services.UploadForValidationSignatureOffline(im_Osteks.getId(), im_Osteks.getRefno(), im_Osteks.getDoc(), im_Osteks.getRemarks(),sign,activity.getResources().getString(R.string.token));

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.code() == 200) {

                    // Checklist items and attachments were already removed or sent by the earlier
                    // steps, so only these two rows are left.
                    s_Otsek.mysign_Otsek().deleteSign(id);
                    im_Otsek.myItsekMaster_Otsek().deleteId(id);
                    DialogCall.Success(activity,"Successfully Uploaded And is now for Validation");
                    ChangeFragment.changeFrag(activity,"iTsek Offline");

                }else {
                    LoginActivity.pd.dismiss();
                    DialogCall.Error(activity,"ERROR CODE: " + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                LoginActivity.pd.dismiss();
                DialogCall.Error(activity,"Request: "+call.request()+", String: "+call.toString()+", Message: "+t.getMessage() + ", Cause: "+t.getCause());
            }
        });
    }


    /**
     * Reads a picture from a content URI in two passes: sizes only, then a downsampled decode that
     * is recompressed into the given format.
     */
    public static Bitmap getBitmapFormUri(Activity ac, Uri uri, String imagetype) throws FileNotFoundException, IOException {
        InputStream input = ac.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        // inJustDecodeBounds fills outWidth and outHeight without allocating pixels; a value of -1
        // means the data is no picture, and the caller turns the null into an IOException.
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        if ((onlyBoundsOptions.outWidth == -1) || (onlyBoundsOptions.outHeight == -1))
            return null;

        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        int rateWidth = 1;
        int rateHeight = 1;
        // Only the longer side is limited, 480 wide for landscape or 800 tall for portrait; a
        // 4000x3000 picture gives 4000/480 = 8.33, cut to 8, and square pictures are never scaled.
        if(onlyBoundsOptions.outWidth > onlyBoundsOptions.outHeight && onlyBoundsOptions.outWidth > 480f){
            rateWidth = (int) (onlyBoundsOptions.outWidth / 480f);
        } else if(onlyBoundsOptions.outWidth < onlyBoundsOptions.outHeight && onlyBoundsOptions.outHeight > 800f) {
            rateHeight = (int) (onlyBoundsOptions.outHeight / 800f);
        }
        int sizerate = 1;
        if(rateWidth > 1) {
            sizerate = rateWidth;
        } else if(rateHeight > 1) {
            sizerate = rateHeight;
        }

        // The decoder rounds this down to a power of two, so a 3000x4000 portrait with rate
        // 4000/800 = 5 is decoded at 1/4, as 750x1000.
        bitmapOptions.inSampleSize = sizerate;
        bitmapOptions.inDither = true; //optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        // The first pass used up the stream, so it is opened again for the real decode.
        input = ac.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();

        return compressImage(bitmap, imagetype);
    }
    /**
     * Re-encodes the picture, lowering quality until it is no larger than 100 KB, and decodes the
     * result back into a Bitmap.
     */
    public static Bitmap compressImage (Bitmap image, String imagetype) {
        if(imagetype.equals("jpg")) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//Compression rate
            int options = 100;
            // Integer division lets files up to 101 KB minus one byte pass; quality steps 100, 90
            // and down to 0, at most eleven passes, then the loop stops whatever the size.
            while (baos.toByteArray().length / 1024 > 100 && options >= 0) { // Cycle, greater than 100K
                baos.reset();//Reset baos, that is, clear baos
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);// This compression is the previous compression compressed to the next baos
                options -= 10;//10 each pressed
            }
            ByteArrayInputStream isBmt = new ByteArrayInputStream(baos.toByteArray());
            return BitmapFactory.decodeStream(isBmt, null, null);
        } else  {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Format names other than jpg must match a CompressFormat constant once upper-cased,
            // as "png" gives PNG; any other name throws IllegalArgumentException. PNG ignores
            // quality, so for it the loop only repeats the same size.
            image.compress(Bitmap.CompressFormat.valueOf(imagetype.toUpperCase()), 100, baos);//Compression rate
            int options = 100;
            while (baos.toByteArray().length / 1024 > 100 && options >= 0) { // Cycle, greater than 100K
                baos.reset();//Reset baos, that is, clear baos
                image.compress(Bitmap.CompressFormat.valueOf(imagetype.toUpperCase()), options, baos);// This compression is the previous compression compressed to the next baos
                options -= 10;//10 each pressed
            }
            ByteArrayInputStream isBmt = new ByteArrayInputStream(baos.toByteArray());
            return BitmapFactory.decodeStream(isBmt, null, null);
        }

    }

    /**
     * Encodes the picture at full quality in the format its type names and returns the bytes as
     * Base64 text; jpg and png are matched directly, and other names go through
     * CompressFormat.valueOf.
     */
    public String getStringImage(Bitmap bmp, String imagetype) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if(imagetype.equals("jpg")) {
            Log.i("TEST","BM: "+bmp);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
            return Base64.encodeToString(imageBytes, Base64.DEFAULT);
        } else if(imagetype.equals("png")){
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
            return Base64.encodeToString(imageBytes, Base64.DEFAULT);
        } else {
            bmp.compress(Bitmap.CompressFormat.valueOf(imagetype.toUpperCase()), 100, baos);
            byte[] imageBytes = baos.toByteArray();
            return Base64.encodeToString(imageBytes, Base64.DEFAULT);
        }

    }


    /**
     * Removes a picture from the device gallery by its file path, first with a direct delete and
     * then by the _ID of the last row a query for that path still finds.
     */
    public void deleteImageFromGallery(String path){
        Uri uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // Matches rows whose DATA column equals the path, passed as a selection argument.
        activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?",new String[]{path});


        String[] projection = {
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID
        };

        Log.i("InfoLog","on activityresult Uri u "+uri.toString());



        try {
            Cursor c = null;
            if(uri != null){
                // managedQuery ties the cursor to the activity's lifecycle, so it is not closed
                // here.
                c = activity.managedQuery(uri, projection,MediaStore.Images.Media.DATA + "=?",new String[]{path},null);
            }

            // Column 3 is _ID, the fourth entry of the projection above; errors from the query or
            // delete are only logged.
            if(c!=null && c.moveToLast())
                activity.getContentResolver()
                        .delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                MediaStore.Images.Media._ID + "=" + c.getString(3),
                                null);

        } catch (Exception e) {
            Log.v("ContentValues", "ERROR : " + e);
        }
    }
}
