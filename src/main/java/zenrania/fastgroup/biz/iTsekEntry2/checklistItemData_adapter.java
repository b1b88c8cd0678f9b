/*
 * Binds a list of checklist items to editable rows and handles the photo attachments for each
 * item. The getView method opens five local Room databases, which every other method then reads
 * and writes, so it must run before any attachment method. Each row is a text, number or yes/no/NA
 * entry, and every change is written at once to two item stores. The attachment button fetches the
 * item's server attachments into a local store and then opens a dialog (getattachment) for
 * picking, browsing and uploading photos. UploadImage sends each pending photo and reopens the
 * dialog with fresh data once none are left.
 */
package zenrania.fastgroup.biz.iTsekEntry2;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.MainActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.DialogCall;
import zenrania.fastgroup.biz.global.md5;
import zenrania.fastgroup.biz.iTsekEntry2.attachment.checklist_attachment;
import zenrania.fastgroup.biz.iTsekEntry2.attachment.checklist_attachmentData;
import zenrania.fastgroup.biz.iTsekEntry2.attachment.checklist_attachmentData_adapter;
import zenrania.fastgroup.biz.iTsekEntry2.attachment.checklist_attachment_browseData;
import zenrania.fastgroup.biz.iTsekEntry2.attachment.checklist_attachment_browseData_adapter;
import zenrania.fastgroup.biz.roomdb;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every row binds against the item store rather than only against the passed list, so values typed
 * earlier are shown again when a row is redrawn.
 */
public class checklistItemData_adapter extends BaseAdapter {
    private Context context;
    /**
     * Rows in display order. The category header and the numbering in getView compare each entry
     * with the ones before it, so items of one category must sit next to each other.
     */
    public List<checklistItemData> checklistItemData;
    Activity activity;
    /**
     * Running item number within the current category. It is an instance field, so it is reset and
     * recomputed on every getView call rather than carried from row to row.
     */
    int count =0;
    /**
     * Each of these is its own Room database, opened by name in getView. They stay null until the
     * first row is inflated.
     */
    roomdb checklist_attachment,cListItem,checklistItem_to_row,browse,user;
    /**
     * Status label in the host activity. Online actions compare its text with "Connected" and do
     * not check the network themselves.
     */
    TextView textViewConnection;

    /**
     * Code 100 is used both for the camera intent and for both camera-related permission requests.
     * The activity's result and permission callbacks see that same value for either case.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * Code 1 is used both for the gallery pick intent and for the read-storage permission request.
     */
    private static final int MY_GALLERY_REQUEST_CODE = 1;

    /**
     * Keeps the list by reference, so changes made to it by the caller show up on the next
     * getView.
     */
    public checklistItemData_adapter(List<checklistItemData> checklistItemData, Context context,Activity activity)
    {
        this.context = context;
        this.checklistItemData =  checklistItemData;
        this.activity=activity;
    }



    /**
     * Pairs with getItemViewType, which returns the position itself, so a recycled view is only
     * ever handed back to the same position. A list of 5 rows gives 5 types, numbered 0 to 4.
     */
    @Override
    public int getViewTypeCount() {
        // ListView requires at least one view type, even for an empty list
        return Math.max(1, getCount());
    }

    @Override
    public int getCount() {
        return this.checklistItemData.size();
    }

    @Override
    public Object getItem(int position) {
        return checklistItemData.get(position);
    }

    /**
     * Every row reports id 0. Rows are told apart by position and by the checklist transaction id
     * stored in each item.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Because each position is its own type, the convertView for a position is either null or the
     * view already built for that same position. This lets the row's listeners and saved state
     * stay tied to one item.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Builds or reuses a row, loads its saved value from the item store, and shows only the input
     * block that matches the item's value type. It then wires listeners that save each change, and
     * wires the attachment button to the fetch-then-dialog flow.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The first inflation also creates the shared progress dialog and opens the databases. All
        // later rows and all attachment methods depend on this having happened.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.fragment_itsek_entry_part2_adapter, null, true);
            viewHolder = new ViewHolder();

            viewHolder.textViewcategoryDesc= convertView.findViewById(R.id.textViewcategoryDesc);
            viewHolder.textViewdescription= convertView.findViewById(R.id.textViewdescription);
            viewHolder.constraintParagraph= convertView.findViewById(R.id.constraintParagraph);
            viewHolder.constraintNumber= convertView.findViewById(R.id.constraintNumber);
            viewHolder.constraintYesOrNo= convertView.findViewById(R.id.constraintYesOrNo);
            viewHolder.editTextParagraph= convertView.findViewById(R.id.editTextParagraph);
            viewHolder.editTextNumber= convertView.findViewById(R.id.editTextNumber);
            viewHolder.radioButtonYes= convertView.findViewById(R.id.radioButtonYes);
            viewHolder.radioButtonNo= convertView.findViewById(R.id.radioButtonNo);
            viewHolder.radioButtonNA= convertView.findViewById(R.id.radioButtonNA);
            viewHolder.editTextReason= convertView.findViewById(R.id.editTextReason);
            viewHolder.buttonAttachment= convertView.findViewById(R.id.buttonAttachment);


            // The progress dialog is a static on LoginActivity and is recreated for each newly
            // inflated row. getchecklistattachment and UploadImage show and dismiss whatever
            // instance is current.
            LoginActivity.pd = new ProgressDialog(activity);
            LoginActivity.pd.setCancelable(false);
            LoginActivity.pd.setMessage("Loading Please Wait");
            // Opens the databases only once, using checklist_attachment as the marker. Main-thread
            // queries are allowed because every DAO call in this class runs on the UI thread,
            // including those inside Retrofit callbacks.
            if (checklist_attachment == null) {
                checklist_attachment= Room.databaseBuilder(context, roomdb.class, "checklist_attachment").allowMainThreadQueries().build();
                browse= Room.databaseBuilder(context, roomdb.class, "checklist_attachment_browse").allowMainThreadQueries().build();
                user= Room.databaseBuilder(context, roomdb.class, "UserDetails").allowMainThreadQueries().build();

                checklistItem_to_row= Room.databaseBuilder(context, roomdb.class, "checklistItem_to_row").allowMainThreadQueries().build();
                cListItem= Room.databaseBuilder(context, roomdb.class, "checklistItem").allowMainThreadQueries().build();
            }
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        // The transaction id is the key for every read and write in this row.
        final int clID=checklistItemData.get(position).getChecklistransactionId();
        // Fresh database copy of the item. Its value and reason fill the inputs, instead of the
        // possibly stale list entry.
        final checklistItemData data= cListItem.mychecklistItemData().selectCheckList(clID);

        viewHolder.textViewcategoryDesc.setText(checklistItemData.get(position).getCategoryDesc());

        // The first row always shows its category header and is numbered 1.
        if(position==0){
            viewHolder.textViewcategoryDesc.setVisibility(View.VISIBLE);
            count=1;
            viewHolder.textViewdescription.setText(String.valueOf(count)+". "+checklistItemData.get(position).getDescription());

        }else
        {
            // Same category as the row above, so the header is hidden and the number is found by
            // walking back while the category matches. For categories [A, A, A, B] at position 2,
            // the walk checks position 1 (A, count becomes 2) and position 0 (A, count becomes 3).
            // It then stops because count exceeds the position, and the row shows "3.".
            if(checklistItemData.get(position-1).getCategoryDesc().equals(checklistItemData.get(position).getCategoryDesc())){
                viewHolder.textViewcategoryDesc.setVisibility(View.GONE);
                count=1;
                // The count<=position bound stops the walk at index 0 when every earlier row
                // shares the category.
                while(count<=position && checklistItemData.get(position-count).getCategoryDesc().equals(checklistItemData.get(position).getCategoryDesc())){
                    count++;
                }
                viewHolder.textViewdescription.setText(String.valueOf(count)+". "+checklistItemData.get(position).getDescription());

            }else{
                // A category change starts a new header and restarts numbering at 1. For [A, A, A,
                // B], position 3 shows header B and "1.".
                viewHolder.textViewcategoryDesc.setVisibility(View.VISIBLE);
                count=1;
                viewHolder.textViewdescription.setText(String.valueOf(count)+". "+checklistItemData.get(position).getDescription());
            }
        }

        // Looked up again on each bind. The attachment listener reads its current text only when
        // clicked.
        textViewConnection=activity.findViewById(R.id.textViewConnection);

        // In Validation mode the three text inputs take clicks but accept no focus or typing, so
        // the saved answers are read-only.
        if (MainActivity.forItsekEntry.equals("Validation")){
            viewHolder.editTextParagraph.setClickable(true);
            viewHolder.editTextParagraph.setFocusable(false);
            viewHolder.editTextParagraph.setInputType(InputType.TYPE_NULL);

            viewHolder.editTextNumber.setClickable(true);
            viewHolder.editTextNumber.setFocusable(false);
            viewHolder.editTextNumber.setInputType(InputType.TYPE_NULL);

            viewHolder.editTextReason.setClickable(true);
            viewHolder.editTextReason.setFocusable(false);
            viewHolder.editTextReason.setInputType(InputType.TYPE_NULL);
        }

        // TEXT items show the paragraph box. NUMERIC items show the number box. Any other type is
        // treated as yes/no/NA with a reason box.
        if (checklistItemData.get(position).getValuedatatype().equals("TEXT")){
            viewHolder.constraintParagraph.setVisibility(View.VISIBLE);
            viewHolder.editTextParagraph.setText(data.getChecklistvalue());
            viewHolder.editTextParagraph.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke writes the full current text to both the row-mapping store
                    // and the item store, keyed by transaction id, so the two stay in step.
                    checklistItem_to_row.mychecklItem_to_row().UPDATEchecklistItem(clID,String.valueOf(s));
                    cListItem.mychecklistItemData().UPDATEvalue(String.valueOf(s),clID);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        }else if (checklistItemData.get(position).getValuedatatype().equals("NUMERIC")){
            viewHolder.constraintNumber.setVisibility(View.VISIBLE);
            viewHolder.editTextNumber.setText(data.getChecklistvalue());
            viewHolder.editTextNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same two writes as the TEXT case. The number is saved as its text form.
                    checklistItem_to_row.mychecklItem_to_row().UPDATEchecklistItem(clID,String.valueOf(s));
                    cListItem.mychecklistItemData().UPDATEvalue(String.valueOf(s),clID);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        }else{
            // Yes/no items keep the free-text reason separately from the answer. Their reason is
            // written by the UPDATEReason and UPDATEreason calls, not by the value updates.
            viewHolder.editTextReason.setText(data.getReason());
            viewHolder.editTextReason.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    checklistItem_to_row.mychecklItem_to_row().UPDATEReason(clID,String.valueOf(s));
                    cListItem.mychecklistItemData().UPDATEreason(String.valueOf(s),clID);

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            viewHolder.constraintYesOrNo.setVisibility(View.VISIBLE);

            // Stored answers are compared without regard to case: "false" checks No, "TRUE" checks
            // Yes. Anything else, including the empty string that NA writes, checks NA.
            if(data.getChecklistvalue().toUpperCase().equals("FALSE")){
                viewHolder.radioButtonNo.setChecked(true);
                viewHolder.radioButtonYes.setChecked(false);
                viewHolder.radioButtonNA.setChecked(false);
            }else if(data.getChecklistvalue().toUpperCase().equals("TRUE")){
                viewHolder.radioButtonYes.setChecked(true);
                viewHolder.radioButtonNo.setChecked(false);
                viewHolder.radioButtonNA.setChecked(false);
            }else{
                viewHolder.radioButtonNA.setChecked(true);
                viewHolder.radioButtonNo.setChecked(false);
                viewHolder.radioButtonYes.setChecked(false);
            }

            // Outside Validation mode, each click sets all three check states itself so exactly
            // one stays checked. It then stores "TRUE", "FALSE" or an empty string in both stores.
            if (!MainActivity.forItsekEntry.equals("Validation")){
                viewHolder.radioButtonYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.radioButtonYes.setChecked(true);
                        viewHolder.radioButtonNo.setChecked(false);
                        viewHolder.radioButtonNA.setChecked(false);
                        checklistItem_to_row.mychecklItem_to_row().UPDATEchecklistItem(clID,"TRUE");
                        cListItem.mychecklistItemData().UPDATEvalue("TRUE",clID);
                    }
                });

                viewHolder.radioButtonNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.radioButtonNo.setChecked(true);
                        viewHolder.radioButtonYes.setChecked(false);
                        viewHolder.radioButtonNA.setChecked(false);
                        checklistItem_to_row.mychecklItem_to_row().UPDATEchecklistItem(clID,"FALSE");
                        cListItem.mychecklistItemData().UPDATEvalue("FALSE",clID);
                    }
                });

                viewHolder.radioButtonNA.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.radioButtonNA.setChecked(true);
                        viewHolder.radioButtonNo.setChecked(false);
                        viewHolder.radioButtonYes.setChecked(false);
                        checklistItem_to_row.mychecklItem_to_row().UPDATEchecklistItem(clID,"");
                        cListItem.mychecklistItemData().UPDATEvalue("",clID);
                    }
                });
            }else{
                // In Validation mode the buttons ignore taps, so the loaded answer cannot change.
                viewHolder.radioButtonNA.setClickable(false);
                viewHolder.radioButtonNo.setClickable(false);
                viewHolder.radioButtonYes.setClickable(false);
            }
        }

        // The label is the same for every row and every mode.
        viewHolder.buttonAttachment.setText("View Photo EBA");
        viewHolder.buttonAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires both read and write storage permission. If either is missing, it asks
                // for camera, write and read together under request code 100, and nothing else
                // happens on this tap.
                if(hasAllPermission()){
                    // Shown before any check. Each branch below either dismisses it or passes to
                    // getchecklistattachment, whose callbacks dismiss it.
                    LoginActivity.pd.show();
                    if (MainActivity.forItsekEntry.equals("Validation")){
                        // In Validation mode an item whose uploaded count is 0 reports that
                        // nothing is uploaded and makes no server call.
                        if(checklistItemData.get(position).getUploaded()==0){
                            DialogCall.Error(activity,"No Uploaded Data");
                            LoginActivity.pd.dismiss();
                        }else
                        {
                            // Online work starts only when the activity's status label reads
                            // "Connected". Otherwise an offline error is shown.
                            if (textViewConnection.getText().toString().equals("Connected")){
                                getchecklistattachment(
                                        checklistItemData.get(position).getDescription(),
                                        checklistItemData.get(position).getId(),
                                        checklistItemData.get(position).getChecklistransactionId());
                            } else{
                                LoginActivity.pd.dismiss();
                                DialogCall.Error(activity,"Currently Offline");
                            }
                        }
                    }else
                    {
                        if (textViewConnection.getText().toString().equals("Connected")){
                            getchecklistattachment(
                                    checklistItemData.get(position).getDescription(),
                                    checklistItemData.get(position).getId(),
                                    checklistItemData.get(position).getChecklistransactionId());
                        } else{
                            LoginActivity.pd.dismiss();
                            DialogCall.Error(activity,"Currently Offline");
                        }
                    }
                } else {
                    requestAllPermission();
                }

            }
        });

        return  convertView;

    }

    /**
     * Builds and shows the attachment dialog for one item. The mode decides which tab is visible.
     * The uploaded grid is filled from the local attachment store only when attachmentCount is not
     * 0. The camera and gallery actions start the activity intents, and Upload sends every pending
     * photo from the browse store.
     */
    public void getattachment(final String desc, final int id, final int checklisttransid,int attachmentCount) {
        View view = activity.getLayoutInflater().inflate(R.layout.fragment_itsek_entry_part2_attachment, null);
        AlertDialog.Builder myBuild = new AlertDialog.Builder(context);

        TextView textViewAttachmentcategoryDesc=view.findViewById(R.id.textViewAttachmentcategoryDesc);
        textViewAttachmentcategoryDesc.setText(desc);
        final ConstraintLayout layoutBeingAttach=view.findViewById(R.id.linearLayout3);

        final ImageView close =view.findViewById(R.id.imageViewclose);
        final CardView cardViewBrowse= view.findViewById(R.id.cardViewBrowse);
        final TextView textViewBrowse=view.findViewById(R.id.textViewBrowse);
        final ConstraintLayout constraintBrowse= view.findViewById(R.id.constraintBrowse);
        final CardView cardViewUploaded=view.findViewById(R.id.cardViewUploaded);
        final TextView textViewUploaded=view.findViewById(R.id.textViewUploaded);
        final ConstraintLayout constraintUploaded= view.findViewById(R.id.constraintUploaded);
        // Both grids are published through MainActivity's static fields. UploadImage later
        // refreshes the pending grid through that field, so it refers to the most recently opened
        // dialog.
        MainActivity.gridViewBeingAttach=view.findViewById(R.id.gridViewBeingAttach);
        MainActivity.gridViewAttach = view.findViewById(R.id.gridViewAttach);
        final Button buttonUpload=view.findViewById(R.id.buttonUpload);
        // Validation shows only the uploaded tab. Offline shows the browse tab without the Upload
        // button. Any other mode shows the browse tab highlighted as selected.
        if (MainActivity.forItsekEntry.equals("Validation")){
            constraintBrowse.setVisibility(View.GONE);
            constraintUploaded.setVisibility(View.VISIBLE);
        }else {
            if (MainActivity.forItsekEntry.equals("Offline")){
                layoutBeingAttach.setVisibility(View.VISIBLE);
                constraintBrowse.setVisibility(View.VISIBLE);
                buttonUpload.setVisibility(View.GONE);
            }
            else{
                textViewBrowse.setTextColor(context.getResources().getColor(android.R.color.white));
                cardViewBrowse.setCardBackgroundColor(context.getResources().getColor(android.R.color.holo_blue_light));
                layoutBeingAttach.setVisibility(View.VISIBLE);
                constraintBrowse.setVisibility(View.VISIBLE);
            }
        }

        // Logs each stored attachment's image value, one log line per row.
        for (checklist_attachmentData cabd: checklist_attachment.mychecklist_attachmentData().getall()) {
            Log.i("Get data","Data: "+cabd.getImg());
        }

        // A count of 0 leaves the uploaded grid in its layout default state, without an adapter.
        if(attachmentCount!=0){
            checklist_attachmentData_adapter adapter = new checklist_attachmentData_adapter(checklist_attachment.mychecklist_attachmentData().getall(), context, activity);
            MainActivity.gridViewAttach.setAdapter(adapter);
            MainActivity.gridViewAttach.invalidate();
            MainActivity.gridViewAttach.setVisibility(View.VISIBLE);
        }

        // The camera text and the camera card run the same action, as do the two gallery controls
        // below.
        TextView textCamera = view.findViewById(R.id.textViewCamera);
        textCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processPickImage(desc,id,checklisttransid);

            }
        });

        CardView cardViewCamera =view.findViewById(R.id.cardViewCamera);
        cardViewCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processPickImage(desc,id,checklisttransid);
            }
        });

        TextView textGallery = view.findViewById(R.id.textViewGallery);
        textGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processPickGallery();

            }
        });

        CardView cardViewGallery =view.findViewById(R.id.cardViewGallery);
        cardViewGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processPickGallery();

            }
        });

        // The two tab labels swap white and blue text and card colors, so the selected tab is
        // always the blue one. Each also shows its own panel and hides the other.
        textViewBrowse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textViewBrowse.setTextColor(context.getResources().getColor(android.R.color.white));
                cardViewBrowse.setCardBackgroundColor(context.getResources().getColor(android.R.color.holo_blue_light));

                textViewUploaded.setTextColor(context.getResources().getColor(android.R.color.holo_blue_light));
                cardViewUploaded.setCardBackgroundColor(context.getResources().getColor(android.R.color.white));

                constraintBrowse.setVisibility(View.VISIBLE);
                constraintUploaded.setVisibility(View.GONE);
            }
        });

        textViewUploaded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textViewBrowse.setTextColor(context.getResources().getColor(android.R.color.holo_blue_light));
                cardViewBrowse.setCardBackgroundColor(context.getResources().getColor(android.R.color.white));

                textViewUploaded.setTextColor(context.getResources().getColor(android.R.color.white));
                cardViewUploaded.setCardBackgroundColor(context.getResources().getColor(android.R.color.holo_blue_light));
                constraintUploaded.setVisibility(View.VISIBLE);
                constraintBrowse.setVisibility(View.GONE);
            }
        });

        myBuild.setView(view);
        final AlertDialog dialog = myBuild.create();
        // Not cancelable, so the close icon is the only control in this method that dismisses the
        // dialog, apart from a finished upload.
        dialog.setCancelable(false);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

        // Connection is checked once before the loop and again for each photo. Each pending browse
        // row is scaled, Base64-encoded and sent in its own request without waiting for the
        // previous one. An IOException on one photo is printed and the loop moves on to the next.
        buttonUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textViewConnection.getText().toString().equals("Connected")){
                    for (checklist_attachment_browseData cabd: browse.mychecklist_attachment_browseData().getall()) {
                        Bitmap bitmap;
                        try {
                            bitmap = getBitmapFormUri(activity,Uri.parse(cabd.getImg()),cabd.getExtensionname());
                            String image64 = getStringImage(bitmap,cabd.getExtensionname());
                            if (textViewConnection.getText().toString().equals("Connected")){
                                UploadImage(desc,id, cabd.getChecklist_attachment_browseid(),image64,checklisttransid,dialog);
                            }else
                            {
                               DialogCall.Error(activity,"Currently Offline");
                            }

                        } catch (IOException e) {
                            e.printStackTrace();

                        }
                    }
                }else
                 {
                    DialogCall.Error(activity,"Currently Offline");
                }
            }
        });
    }

    /**
     * Sends one pending photo, taking its name and extension from the browse row and the user name
     * from the first UserDetails row. On HTTP 200 it deletes that browse row and saves the local
     * attachment count as the item's uploaded value. Once the browse store is empty it closes the
     * dialog and reloads through getchecklistattachment; until then it refreshes the pending grid.
     */
    public void UploadImage(final String desc, final int id, final int browseID, String image64, final int checklisttransId, final AlertDialog dialog){
        LoginActivity.pd.setMessage("Uploading...");
        LoginActivity.pd.show();
        final String ext=browse.mychecklist_attachment_browseData().Uploading(browseID).getExtensionname();
        final String name=browse.mychecklist_attachment_browseData().Uploading(browseID).getName();
        final String username=user.myUserDetails().getall().get(0).getFirstname();
        // Removes spaces from the Base64 text before it is sent.
        String image = image64.replace(" ", "");

        ApiClient.getAddedApi().create(Services.class).UploadChecklist(
                image,name, ext, String.valueOf(checklisttransId),username,activity.getResources().getString(R.string.token)).
                enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.code() == 200){
                    browse.mychecklist_attachment_browseData().deleteUploaded(browseID);
                    checklist_attachment_browseData_adapter adapter = new checklist_attachment_browseData_adapter(browse.mychecklist_attachment_browseData().getall(), context, activity);
                    // This local count holds the attachments stored when the dialog was opened.
                    // That store is refilled only when getchecklistattachment runs again.
                    int count = checklist_attachment.mychecklist_attachmentData().getAllCount();

                    cListItem.mychecklistItemData().UPDATEuploaded(count,checklisttransId);
                    // Several uploads can be in flight at once. Only the response that finds the
                    // browse store empty closes the dialog and reloads, which reopens it with the
                    // server's current list.
                    if(browse.mychecklist_attachment_browseData().getall().size()==0){
                        dialog.dismiss();
                        getchecklistattachment(desc,id,checklisttransId);
                        Toast.makeText(context, "Upload Successful" , Toast.LENGTH_SHORT).show();
                        LoginActivity.pd.dismiss();
                    }else
                    {
                        MainActivity.gridViewBeingAttach.setAdapter(adapter);
                        MainActivity.gridViewBeingAttach.invalidate();
                        LoginActivity.pd.dismiss();
                    }

                }else{
                    // On a non-200 reply the browse row is kept, so the failed photo stays in the
                    // pending grid and a later Upload tap sends it again.
                    checklist_attachment_browseData_adapter adapter = new checklist_attachment_browseData_adapter(browse.mychecklist_attachment_browseData().getall(), context, activity);
                    MainActivity.gridViewBeingAttach.setAdapter(adapter);
                    MainActivity.gridViewBeingAttach.invalidate();
                    DialogCall.Error(activity,"Upload failed reupload the fail uploaded");
                    LoginActivity.pd.dismiss();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                DialogCall.Error(activity,"Upload failed reupload the fail uploaded");
                LoginActivity.pd.dismiss();
            }
        });

    }
    /**
     * Clears the local attachment store and the pending browse store before fetching.
     * Camera-captured pending photos are also removed from the device gallery. It then asks the
     * server for this transaction's attachments, stores each one marked online, and opens the
     * dialog with their count. A non-200 reply or a failure only dismisses the progress dialog and
     * opens nothing.
     */
    public void getchecklistattachment(final String desc, final int id, final int checklisttransid) {

        checklist_attachment.mychecklist_attachmentData().deleteAll();

        if (browse.mychecklist_attachment_browseData().getAllCount() != 0) {
            if (browse.mychecklist_attachment_browseData().getallcamera(true).size() != 0) {
                int ii = 0;
                // Each camera row's file path is deleted from MediaStore. The browse store is
                // cleared after the last one, when the counter matches the size of a fresh query.
                for (checklist_attachment_browseData cabd : browse.mychecklist_attachment_browseData().getallcamera(true)) {
                    ii++;
                    File file = new File(cabd.getPath());


                    Log.i("FILE cabd.getPath()", cabd.getPath());
                    Log.i("FILE cabd.getName()", cabd.getName());


                    Log.i("FILE cabd.getImg()", cabd.getImg());
                    deleteImageFromGallery(cabd.getPath());
                    if (browse.mychecklist_attachment_browseData().getallcamera(true).size() == ii) {
                        browse.mychecklist_attachment_browseData().deleteAll();
                    }
                }
            } else
            {
                browse.mychecklist_attachment_browseData().deleteAll();
            }
        } else {
            browse.mychecklist_attachment_browseData().deleteAll();
        }

        ApiClient.getItsekApi().create(Services.class).getChecklistAttachment(checklisttransid,activity.getResources().getString(R.string.token))
                .enqueue(new Callback<List<checklist_attachment>>() {
                    @Override
                    public void onResponse(Call<List<checklist_attachment>> call, Response<List<checklist_attachment>> response) {
                        if (response.code() == 200) {

                            List<checklist_attachment> attachments = response.body();
                            // An empty server list still opens the dialog, with a count of 0, so
                            // the user can add photos.
                            if (attachments.size() == 0) {
                                getattachment(desc, id, checklisttransid, attachments.size());
                                LoginActivity.pd.dismiss();
                            } else {
                                int i = 0;
                                for (checklist_attachment ca : attachments) {
                                    i++;
                                    checklist_attachmentData cad = new checklist_attachmentData();
                                    cad.setAttachId(ca.getAttachId());
                                    cad.setImg(ca.getImg());
                                    cad.setIsdelete(ca.getIsdelete());
                                    cad.setOffline(false);
                                    checklist_attachment.mychecklist_attachmentData().addchecklist_attachmentData(cad);

                                    // The dialog opens only after the last attachment is stored,
                                    // so its grid sees the complete list.
                                    if (attachments.size() == i) {
                                        getattachment(desc, id, checklisttransid, attachments.size());
                                        LoginActivity.pd.dismiss();
                                    }
                                }
                            }
                        } else {
                            LoginActivity.pd.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<checklist_attachment>> call, Throwable t) {
                        LoginActivity.pd.dismiss();
                    }
                });

    }

    /**
     * Removes a gallery image by file path in two ways. First it deletes rows whose DATA column
     * equals the path. Then it queries for a row still matching and deletes the last match by its
     * _ID. Any exception in the query step is logged and ignored.
     */
    public void deleteImageFromGallery(String path) {

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.ImageColumns.DATA + "=?", new String[]{path});

        String[] projection = {MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.ImageColumns._ID,};
        Log.i("InfoLog", "on activityresult Uri u " + uri.toString());
        Cursor cursor = null;
        try {
            if (uri != null) {
                cursor = activity.managedQuery(uri, projection, MediaStore.Images.ImageColumns.DATA + "=?", new String[]{path}, null);
            }

            if (cursor != null) {
                if (cursor.moveToLast()) {
                    // Index 3 is the _ID column because of its place in the projection above.
                    // Reordering the projection would change which value is read here.
                    String image_id = cursor.getString(3);

                    activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.ImageColumns._ID + "=" + image_id, null); //delete

                }
            }
        } catch (Exception e) {
            Log.v("ContentValues", "ERROR : " + e);
        }

    }

    /**
     * With camera permission granted, it stores a hashed name in MainActivity.FILENAME before the
     * capture starts, so the name is already in place when the result returns to the activity.
     * Without permission it only asks for it.
     */
    private void processPickImage(String desc, int id,int checklisttransid) {

        if(hasCameraPermission()){
            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            MainActivity.FILENAME=encrypt(desc,id,checklisttransid);
            activity.startActivityForResult(cameraIntent, MY_CAMERA_REQUEST_CODE);
        }else{
            requestCameraPermission();
        }
    }

    private boolean hasCameraPermission(){
        return (ContextCompat.checkSelfPermission(context,Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }


    private void requestCameraPermission(){
        // Asks for write storage together with camera, under the same request code as the camera
        // intent.
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_CAMERA_REQUEST_CODE);
    }

    /**
     * Opens the system image picker on external images if read permission is granted. Otherwise it
     * only asks for the permission.
     */
    private void processPickGallery() {
        if(hasGalleryPermission()){
            Intent picImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(picImageIntent, MY_GALLERY_REQUEST_CODE);
        }else{
            requestGalleryPermission();
        }
    }

    private boolean hasGalleryPermission(){
        return (ContextCompat.checkSelfPermission(context,Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestGalleryPermission(){
        activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_GALLERY_REQUEST_CODE);
    }


    /**
     * Checks storage read and write only, not camera. Camera permission is checked separately when
     * a photo is taken.
     */
    private boolean hasAllPermission(){
        return (ContextCompat.checkSelfPermission(context,Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }


    private void requestAllPermission(){
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, MY_CAMERA_REQUEST_CODE);
    }


    /**
     * Builds a name from a random number plus the description, item id and transaction id, then
     * hashes it. The random parts fall in 1 to 12, 1 to 29 and 1 to 2019, so their sum is 3 to
     * 2060. For example 5 + 10 + 100 gives "115" + desc + id + transaction id. The digest is read
     * as a positive number and written in base 16, and leading zero digits are dropped.
     */
    public String encrypt(String desc, int id, int checklisttransid){
        BigInteger bi = null;
        Random rand = new Random();
        int rand_int1 = rand.nextInt(12) + 1;
        int rand_int2 = rand.nextInt(29) + 1;
        int rand_int3 = rand.nextInt(2019) + 1;
        String transID = String.valueOf(rand_int1+rand_int2+rand_int3);

        String text= transID+desc+id+checklisttransid;

        try {
            bi = new BigInteger(1, md5.encryptMD5(text.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bi.toString(16);
    }

    /**
     * "jpg" and "png" map to JPEG and PNG at quality 100. Any other extension is upper-cased and
     * looked up as a CompressFormat name, for example "webp" becomes WEBP. A name that is not a
     * CompressFormat makes Enum.valueOf throw IllegalArgumentException.
     */
    public  String getStringImage(Bitmap bmp, String ext){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (ext.equals("jpg")){
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
            return Base64.encodeToString(imageBytes, Base64.DEFAULT);
        }else if (ext.equals("png")){
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
            return Base64.encodeToString(imageBytes, Base64.DEFAULT);
        }
        bmp.compress(Bitmap.CompressFormat.valueOf(ext.toUpperCase()), 100, baos);
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    /**
     * Decodes in two passes over the same Uri. The first pass reads only the size, with
     * inJustDecodeBounds. The second decodes at a reduced sample size. A reported size of -1 means
     * the bounds could not be read, and the method then returns null. The stream is opened again
     * for the second pass because the first pass used up the first stream.
     */
    public static Bitmap getBitmapFormUri(Activity ac, Uri uri,String ext) throws FileNotFoundException, IOException {

        InputStream input = ac.getContentResolver().openInputStream(uri);

        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();

        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional

        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional

        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);

        input.close();

        int originalWidth = onlyBoundsOptions.outWidth;

        int originalHeight = onlyBoundsOptions.outHeight;

        if ((originalWidth == -1) || (originalHeight == -1))

            return null;

        //Image resolution is based on 480x800

        float hh = 800f;//The height is set as 800f here

        float ww = 480f;//Set the width here to 480f

        //Zoom ratio. Because it is a fixed scale, only one data of height or width is used for calculation

        int be = 1;//be=1 means no scaling

        // Only the longer side is compared, against 480 for width or 800 for height. A 3000x2000
        // image gives (int)(3000/480) = 6. A 1000x1600 image gives (int)(1600/800) = 2. A square
        // image matches neither branch and stays at 1.
        if (originalWidth > originalHeight && originalWidth > ww) {//if the width is large, scale according to the fixed size of the width

            be = (int) (originalWidth / ww);

        } else if (originalWidth < originalHeight && originalHeight > hh) {//if the height is high, scale according to the fixed size of the height

            be = (int) (originalHeight / hh);

        }

        // Guards against a factor of 0 from the integer cast.
        if (be <= 0) be = 1;

        //Proportional compression

        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

        bitmapOptions.inSampleSize = be;//Set scaling

        bitmapOptions.inDither = true;//optional

        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional

        input = ac.getContentResolver().openInputStream(uri);

        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);

        input.close();

        return compressImage(bitmap,ext);//Quality compression

    }
    /**
     * Re-encodes the bitmap and keeps lowering the quality until the encoded size is 100 KB or
     * less, or the quality has gone below 0, and then decodes the result back into a bitmap. The
     * JPEG branch and the general branch run the same loop, differing only in how the format is
     * chosen.
     */
    public static Bitmap compressImage(Bitmap image, String ext) {
        if (ext.equals("jpg")) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            //Here, 100 means no compression, store the compressed data in the baos

            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            // The first pass of the loop encodes again at 100, and later passes use 90, 80 and so
            // on down to 0. For example, if 100 gives 300 KB, 90 gives 150 KB and 80 gives 90 KB,
            // the loop stops after the quality-80 pass, with options already lowered to 70.
            int options = 100;

            while (baos.toByteArray().length / 1024 > 100 && options >= 0) { //Cycle to determine if the compressed image is greater than 100Kb, greater than continue compression

                baos.reset();//Reset the baos to clear it

                //First parameter: picture format, second parameter: picture quality, 100 is the highest, 0 is the worst, third parameter: save the compressed data stream

                image.compress(Bitmap.CompressFormat.JPEG, options, baos);

                options -= 10;//10 less each time

            }

            //Store the compressed data in baos to ByteArrayInputStream

            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

            return BitmapFactory.decodeStream(isBm, null, null);//Create an image with the data in ByteArrayInputStream
        }
        // Uses the same name lookup as getStringImage, so an extension that is not a
        // CompressFormat name throws here as well.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        //Here, 100 means no compression, store the compressed data in the baos

        image.compress(Bitmap.CompressFormat.valueOf(ext.toUpperCase()), 100, baos);

        int options = 100;

        while (baos.toByteArray().length / 1024 > 100 && options >= 0) { //Cycle to determine if the compressed image is greater than 100Kb, greater than continue compression

            baos.reset();//Reset the baos to clear it

            //First parameter: picture format, second parameter: picture quality, 100 is the highest, 0 is the worst, third parameter: save the compressed data stream

            image.compress(Bitmap.CompressFormat.valueOf(ext.toUpperCase()), options, baos);

            options -= 10;//10 less each time

        }

        //Store the compressed data in baos to ByteArrayInputStream

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

        return BitmapFactory.decodeStream(isBm, null, null);//Create an image with the data in ByteArrayInputStream

    }


    /**
     * Caches each row's views on the first inflation, so later binds of that position skip
     * findViewById.
     */
    private class ViewHolder
    {
        protected TextView textViewcategoryDesc,textViewdescription;
        protected ConstraintLayout constraintParagraph,constraintNumber,constraintYesOrNo;
        protected EditText editTextParagraph,editTextNumber, editTextReason;
        protected RadioButton radioButtonYes,radioButtonNo,radioButtonNA;
        protected Button buttonAttachment;
    }

}
