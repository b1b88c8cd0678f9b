/*
 * Feeds a ListView with checklist rows, numbering items within each category and showing a text,
 * number or yes/no/N-A input depending on each item's value data type. Every edit is written at
 * once, on the UI thread, to two Room databases keyed by the item's transaction id: the
 * checklistItem_to_row table through UPDATEchecklistItem and UPDATEReason, and the
 * checklistItem_Otsek database. The attachment button opens a dialog that lists stored attachments
 * and offers camera or gallery pickers started through the host activity. The camera path first
 * stores a hex name from encrypt in a static MainActivity field. Static helpers turn a picked
 * image URI into a downscaled, quality-reduced bitmap, and getStringImage turns a bitmap into a
 * Base64 string.
 */
package zenrania.fastgroup.biz.iTsekEntry2;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.MainActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.global.md5;
import zenrania.fastgroup.biz.iTsekEntry2.attachment.attachment_Otsek_adapter;
import zenrania.fastgroup.biz.iTsekEntry2.attachment.attachment_Otsek_adapter_list;
import zenrania.fastgroup.biz.iTsekOfflineList.attachment_Otsek;
import zenrania.fastgroup.biz.iTsekOfflineList.checklistItem_Otsek;
import zenrania.fastgroup.biz.roomdb;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.List;
import java.util.Random;

/**
 * Adapter state lives in fields shared across getView calls: the Room handles are created by the
 * first inflating call and then reused by all rows and listeners.
 */
public class checklistItem_Otsek_adapter extends BaseAdapter {

    /**
     * Rows in display order; numbering and header visibility compare each row with its
     * predecessors, so the list is expected to be grouped by category description, otherwise a
     * category shows its header again and restarts at 1.
     */
    public List<checklistItem_Otsek> checklistItemData;
    private Context context;

    /**
     * Scratch value for the number shown before a description; every getView call recomputes it
     * and nothing carries over between rows.
     */
    int count=0;

    Activity activity;
    /**
     * Used both for the camera capture intent and for the camera and all-permissions requests.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * Used for the gallery pick intent and the storage read permission request.
     */
    private static final int MY_GALLERY_REQUEST_CODE = 1;

    /**
     * Five Room databases of the same roomdb class, each opened under its own database name and
     * all built together on the first inflation.
     */
    roomdb browse;
    roomdb user;
    roomdb checklistItem_to_row;
    roomdb a_Otsek;
    roomdb cli_Otsek;

    /**
     * Keeps the caller's list reference itself; the activity is used for the progress dialog,
     * inflating the attachment dialog and starting pickers or permission requests.
     */
    public checklistItem_Otsek_adapter( List<checklistItem_Otsek> checklistItemData, Context context, Activity activity) {
        this.context = context;
        this.checklistItemData = checklistItemData;
        this.activity = activity;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires at least one view type, even for an empty list
        return Math.max(1, getCount());
    }

    /**
     * Each position gets its own view type, so any convertView ListView hands back for a position
     * was built for that same position; this keeps the sections made VISIBLE and the listeners set
     * below tied to one item.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public int getCount() {
        return checklistItemData.size();
    }

    public Object getItem(int position) {
        return checklistItemData.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        checklistItem_Otsek_adapter.ViewHolder holder;

        // A view is inflated and its holder filled only when ListView has none to reuse.
        if (view == null) {
            holder = new checklistItem_Otsek_adapter.ViewHolder();
            LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflator.inflate(R.layout.fragment_itsek_entry_part2_adapter, null, true);

            holder.textViewcategoryDesc = view.findViewById(R.id.textViewcategoryDesc);
            holder.textViewdescription = view.findViewById(R.id.textViewdescription);

            holder.constraintParagraph = view.findViewById(R.id.constraintParagraph);
            holder.constraintNumber = view.findViewById(R.id.constraintNumber);
            holder.constraintYesOrNo = view.findViewById(R.id.constraintYesOrNo);

            holder.editTextParagraph = view.findViewById(R.id.editTextParagraph);
            holder.editTextNumber = view.findViewById(R.id.editTextNumber);

            holder.radioButtonYes = view.findViewById(R.id.radioButtonYes);
            holder.radioButtonNo = view.findViewById(R.id.radioButtonNo);
            holder.radioButtonNA = view.findViewById(R.id.radioButtonNA);

            holder.editTextReason = view.findViewById(R.id.editTextReason);

            holder.buttonAttachment = view.findViewById(R.id.buttonAttachment);

            // A new ProgressDialog goes into LoginActivity's static field for each inflated row;
            // the attachment button shows whichever instance is current and getchecklistattachment
            // dismisses it.
            LoginActivity.pd = new ProgressDialog(activity);
            LoginActivity.pd.setCancelable(false);
            LoginActivity.pd.setMessage("Loading Please Wait");

            // Checking only browse guards all five handles because they are assigned together;
            // cli_Otsek must exist before the query below. allowMainThreadQueries is needed
            // because every DAO call in this adapter, including those in listeners, runs on the UI
            // thread, which Room otherwise rejects.
            if (browse == null) {
                browse = Room.databaseBuilder(context,
                        roomdb.class,
                        "checklist_attachment_browse")
                        .allowMainThreadQueries()
                        .build();

                user =  Room.databaseBuilder(context,
                        roomdb.class,
                        "UserDetails")
                        .allowMainThreadQueries()
                        .build();

                checklistItem_to_row = Room.databaseBuilder(context,
                        roomdb.class,
                        "checklistItem_to_row")
                        .allowMainThreadQueries()
                        .build();

                cli_Otsek = Room.databaseBuilder(context,
                        roomdb.class,
                        "checklistItem_Otsek")
                        .allowMainThreadQueries()
                        .build();

                a_Otsek = Room.databaseBuilder(context,
                        roomdb.class,
                        "attachment_Otsek")
                        .allowMainThreadQueries()
                        .build();
            }

            // The holder travels with the view as its tag, so a reused view skips the findViewById
            // lookups.
            view.setTag(holder);

        } else {
            holder = (checklistItem_Otsek_adapter.ViewHolder) view.getTag();
        }


        // The transaction id keys every read and write for this row, in both databases.
        final int clID = checklistItemData.get(position).getChecklistransactionId();

        // The stored row is read on each bind so the inputs show the saved value and reason; the
        // listeners below update only the databases, never the list's copy.
        checklistItem_Otsek selectCli = cli_Otsek.mychecklistItem_Otsek().selectCheckList(clID);
        // set the item values
        holder.textViewcategoryDesc.setText(checklistItemData.get(position).getCategoryDesc());

        // Numbering restarts per category: the first row, and any row whose category differs from
        // the previous one, shows the header and number 1.
        if(position == 0){
            holder.textViewcategoryDesc.setVisibility(View.VISIBLE);
            count=1;
            holder.textViewdescription.setText(String.valueOf(count) +". " + checklistItemData.get(position).getDescription());
        }else {
            String categoryDesc = checklistItemData.get(position-1).getCategoryDesc();
            // Same category as the previous row, so the header is hidden and appears once at the
            // top of each group.
            if(categoryDesc.equals(checklistItemData.get(position).getCategoryDesc())){
                holder.textViewcategoryDesc.setVisibility(View.GONE);
                count = 1;
                // Walks back while earlier rows share the category; with categories A, B, B, B,
                // position 3 checks 2 (B, count 2), 1 (B, count 3), 0 (A, stop) and is labelled 3.
                // The count <= position bound keeps the index at 0 or above: with A, A, position 1
                // stops at count 2.
                while (count <= position && checklistItemData.get(position - count).getCategoryDesc().equals(categoryDesc)) {
                    count++;
                }
                holder.textViewdescription.setText(String.valueOf(count) +". " + checklistItemData.get(position).getDescription());
            }else {
                holder.textViewcategoryDesc.setVisibility(View.VISIBLE);

                count=1;
                holder.textViewdescription.setText(String.valueOf(count) +". " + checklistItemData.get(position).getDescription());
            }
        }

        //make the item values visible depending on their value data type
        if(checklistItemData.get(position).getValuedatatype().equals("TEXT")){

            // TEXT rows show the paragraph field; the stored value is set before the watcher is
            // added, so this watcher does not write that initial load back.
            holder.constraintParagraph.setVisibility(View.VISIBLE);
            holder.editTextParagraph.setText(selectCli.getChecklistvalue());

            holder.editTextParagraph.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // The whole current text is stored, not the change; UPDATEchecklistItem alters
                    // every checklistItem_to_row row carrying this transaction id.
                    checklistItem_to_row.mychecklItem_to_row().UPDATEchecklistItem(clID, String.valueOf(s));
                    cli_Otsek.mychecklistItem_Otsek().UPDATEvalue(String.valueOf(s),clID);

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }else if(checklistItemData.get(position).getValuedatatype().equals("NUMERIC")){

            // NUMERIC rows work like TEXT rows but use the number field; the typed text is stored
            // as is, with no parsing.
            holder.constraintNumber.setVisibility(View.VISIBLE);
            holder.editTextNumber.setText(selectCli.getChecklistvalue());

            holder.editTextNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    checklistItem_to_row.mychecklItem_to_row().UPDATEchecklistItem(clID, String.valueOf(s));
                    cli_Otsek.mychecklistItem_Otsek().UPDATEvalue(String.valueOf(s),clID);

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }else{

            // Any other data type is treated as a yes/no question with a free-text reason, which
            // goes to the reason columns instead of the value.
            holder.editTextReason.setText(selectCli.getReason());
            holder.editTextReason.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    checklistItem_to_row.mychecklItem_to_row().UPDATEReason(clID, String.valueOf(s));
                    cli_Otsek.mychecklistItem_Otsek().UPDATEreason(String.valueOf(s),clID);

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            holder.constraintYesOrNo.setVisibility(View.VISIBLE);

            // The stored value is upper-cased before matching: "true" or "TRUE" selects Yes,
            // "false" selects No, and anything else, including an empty string, selects N/A.
            if(selectCli.getChecklistvalue().toUpperCase().equals("FALSE")){
                holder.radioButtonNo.setChecked(true);
                holder.radioButtonYes.setChecked(false);
                holder.radioButtonNA.setChecked(false);

            }else if(selectCli.getChecklistvalue().toUpperCase().equals("TRUE")) {
                holder.radioButtonYes.setChecked(true);
                holder.radioButtonNo.setChecked(false);
                holder.radioButtonNA.setChecked(false);

            }else{
                holder.radioButtonNA.setChecked(true);
                holder.radioButtonNo.setChecked(false);
                holder.radioButtonYes.setChecked(false);
            }

            // Each click sets all three buttons explicitly so exactly one stays checked, then
            // stores "TRUE" in both databases.
            holder.radioButtonYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    holder.radioButtonYes.setChecked(true);
                    holder.radioButtonNo.setChecked(false);
                    holder.radioButtonNA.setChecked(false);

                    checklistItem_to_row.mychecklItem_to_row().UPDATEchecklistItem(clID, "TRUE");
                    cli_Otsek.mychecklistItem_Otsek().UPDATEvalue("TRUE", clID);

                }
            });

            // No stores "FALSE", the string the load step above maps back to No.
            holder.radioButtonNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    holder.radioButtonNo.setChecked(true);
                    holder.radioButtonYes.setChecked(false);
                    holder.radioButtonNA.setChecked(false);

                    checklistItem_to_row.mychecklItem_to_row().UPDATEchecklistItem(clID, "FALSE");
                    cli_Otsek.mychecklistItem_Otsek().UPDATEvalue("FALSE", clID);
                }
            });

            // N/A stores an empty string, which the load step reads back as N/A since it matches
            // neither TRUE nor FALSE.
            holder.radioButtonNA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    holder.radioButtonNA.setChecked(true);
                    holder.radioButtonNo.setChecked(false);
                    holder.radioButtonYes.setChecked(false);

                    checklistItem_to_row.mychecklItem_to_row().UPDATEchecklistItem(clID, "");
                    cli_Otsek.mychecklistItem_Otsek().UPDATEvalue("", clID);
                }
            });

        }


        // The label is set on every bind, whatever the data type.
        holder.buttonAttachment.setText("View Photo EBA");
        //attachment button clicked
        holder.buttonAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only read and write storage access are checked here; when either is missing the
                // request also asks for the camera under code 100, and the click does nothing more
                // until the user taps again.
                if(hasAllPermission()){
                    LoginActivity.pd.show();
                    // The progress dialog shown here is dismissed inside getchecklistattachment
                    // once the attachment dialog is built.
                    getchecklistattachment( checklistItemData.get(position).getDescription(),checklistItemData.get(position).getId(),checklistItemData.get(position).getChecklistransactionId());
                }else{
                    requestAllPermission();
                }

            }
        });

        return view;
    }

    /**
     * Builds and shows a non-cancelable dialog for one checklist item: description becomes its
     * title, attachments from two queries fill a list and a grid, and description, id and
     * checklistransactionId are passed on to name a camera capture.
     */
    public void getchecklistattachment(String description, int id, int checklistransactionId) {

        // Stored in a static MainActivity field before any picker from this dialog can be started.
        MainActivity.tranID = checklistransactionId;

        // Both queries take the same transaction id and false flag; the first list feeds the list
        // view and the second the grid.
        List<attachment_Otsek> attachment = a_Otsek.myattachment_Otsek().getAttachmentViatransactionId(checklistransactionId,false);
        List<attachment_Otsek> attachmentNot = a_Otsek.myattachment_Otsek().getAttachmentViatransactionIdNot(checklistransactionId,false);

        View alertLayout = activity.getLayoutInflater().inflate(R.layout.fragment_itsek_entry_part2_offline_attachment, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        ConstraintLayout constraintLayout3 = alertLayout.findViewById(R.id.linearLayout3);
        constraintLayout3.setVisibility(View.GONE);

        TextView textViewAttachmentcategoryDesc = alertLayout.findViewById(R.id.textViewAttachmentcategoryDesc);
        textViewAttachmentcategoryDesc.setText(description);

        // The views are published through MainActivity's static fields, so they are replaced each
        // time a dialog opens.
        MainActivity.listViewAttachmentSaved = alertLayout.findViewById(R.id.listViewAttachmentSaved);
        MainActivity.gridViewBeingAttach = alertLayout.findViewById(R.id.gridViewBeingAttach);

        final ImageView imageViewclose = alertLayout.findViewById(R.id.imageViewclose);

        // Each view gets an adapter and is made visible only when its list is non-empty; otherwise
        // it keeps the visibility the layout gives it.
        if (attachment.size() != 0) {
            attachment_Otsek_adapter_list thumb = new attachment_Otsek_adapter_list(attachment, context, activity);
            MainActivity.listViewAttachmentSaved.setAdapter(thumb);
            MainActivity.listViewAttachmentSaved.invalidate();
            MainActivity.listViewAttachmentSaved.setVisibility(View.VISIBLE);
        }

        if (attachmentNot.size() != 0) {
            attachment_Otsek_adapter thumbNot = new attachment_Otsek_adapter(attachmentNot, context, activity);
            MainActivity.gridViewBeingAttach.setAdapter(thumbNot);
            MainActivity.gridViewBeingAttach.invalidate();
            MainActivity.gridViewBeingAttach.setVisibility(View.VISIBLE);
        }

        // The camera text and card run the same action, as do the gallery text and card below.
        TextView textViewCamera = alertLayout.findViewById(R.id.textViewCamera);
        textViewCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processPickImage(description,id,checklistransactionId);
            }
        });

        CardView cardViewCamera = alertLayout.findViewById(R.id.cardViewCamera);
        cardViewCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processPickImage(description,id,checklistransactionId);
            }
        });

        TextView textViewGallery = alertLayout.findViewById(R.id.textViewGallery);
        textViewGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processPickGallery();
            }
        });

        CardView cardViewGallery = alertLayout.findViewById(R.id.cardViewGallery);
        cardViewGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processPickGallery();
            }
        });

        LoginActivity.pd.dismiss();

        alert.setView(alertLayout);
        // disallow cancel of AlertDialog on click of back button and outside touch
        final AlertDialog dialog = alert.create();
        dialog.setCancelable(false);

        // With cancel disabled, this close icon is the only dismiss path wired here.
        imageViewclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }


    /**
     * Starts the camera only when camera permission is granted, storing the name from encrypt in
     * MainActivity.FILENAME before the capture begins; without permission it only requests, so the
     * user must tap again.
     */
    private void processPickImage(String desc, int id, int tranID) {
        if (hasCameraPermission()) {

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            MainActivity.FILENAME = encrypt(desc,id,tranID);

            //Start capture image activity
            activity.startActivityForResult(cameraIntent, MY_CAMERA_REQUEST_CODE);
        } else {
            requestCameraPermission();
        }
    }
    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Asks for camera and external storage write together under request code 100.
     */
    private void requestCameraPermission() {
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_CAMERA_REQUEST_CODE);
    }

    /**
     * Opens the system picker over external images under request code 1, after checking read
     * access only.
     */
    private void processPickGallery() {

        if (hasGalleryPermission()) {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(photoPickerIntent, MY_GALLERY_REQUEST_CODE);
        } else {
            requestGalleryPermission();
        }

    }
    private boolean hasGalleryPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
    private void requestGalleryPermission() {
        activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_GALLERY_REQUEST_CODE);
    }


    /**
     * True only when both read and write external storage are granted; camera permission is not
     * part of this check.
     */
    private boolean hasAllPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
    private void requestAllPermission() {
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, MY_CAMERA_REQUEST_CODE);
    }


    /**
     * Builds a hex string from a random number plus the item fields. day sums three draws of 1–12,
     * 1–29 and 1–2019, so it ranges from 3 to 2060; for day 500, desc "Door", id 7 and tranID 42
     * the input text is "500Door742". The bytes from md5.encryptMD5 are read as a positive number
     * and printed in base 16, so leading zero digits are dropped and the length can vary.
     */
    public  String encrypt(String desc, int id, int tranID) {

        BigInteger hash;
        Random r = new Random();
        final int day = (1 + r.nextInt(12))+(1 + r.nextInt(29))+(1 + r.nextInt(2019));
        final String key = String.valueOf(day);
        final String text =  key  +  desc + id + tranID;

        try {

            hash = new BigInteger(1, md5.encryptMD5(text.getBytes()));

        } catch (Exception e) {

            e.printStackTrace();
            hash = null;

        }
        return hash.toString(16);
    }

    /**
     * Encodes the bitmap at quality 100 and returns the bytes as Base64 with DEFAULT flags, which
     * include line breaks in the output.
     */
    public String getStringImage(Bitmap bitmap, String fileFormat) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (fileFormat.equals("jpg")) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] imageB = baos.toByteArray();
            return Base64.encodeToString(imageB, Base64.DEFAULT);
        } else if (fileFormat.equals("png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] imageB = baos.toByteArray();
            return Base64.encodeToString(imageB, Base64.DEFAULT);
        } else {
            // Any other name is upper-cased and looked up, so "webp" gives WEBP and an unknown
            // name throws IllegalArgumentException; "jpg" needs its own branch because no constant
            // is named JPG.
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.valueOf(fileFormat.toUpperCase());
            bitmap.compress(compressFormat, 100, baos);
            byte[] imageB = baos.toByteArray();
            return Base64.encodeToString(imageB, Base64.DEFAULT);
        }
    }

    /**
     * Decodes the image at uri in two passes: the first reads only its size, the second decodes
     * with a sample size that brings a landscape image's width toward 480 or a portrait image's
     * height toward 800, then compressImage reduces it further. Returns null when the size cannot
     * be read.
     */
    public static Bitmap getBitmapFormUri(Activity ac, Uri uri, String format) throws FileNotFoundException, IOException {
        InputStream input = ac.getContentResolver().openInputStream(uri);

        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        // With inJustDecodeBounds set, no pixels are decoded; only outWidth and outHeight are
        // filled.
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();

        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;

        // A size of -1 means the stream could not be decoded as an image.
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;

        //Image resolution is based on 480x800
        float hh = 800f;//The height is set as 800f here
        float ww = 480f;//Set the width here to 480f
        //Zoom ratio. Because it is a fixed scale, only one data of height or width is used for calculation
        int be = 1;//be=1 means no scaling
        // Examples: 4000x3000 gives be = (int)(4000 / 480) = 8; 1200x1600 gives (int)(1600 / 800)
        // = 2; 600x400 gives (int)1.25 = 1. A square image takes neither branch, so be stays 1 at
        // any size.
        if (originalWidth > originalHeight && originalWidth > ww) {//If the width is large, scale according to the fixed size of the width
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {//If the height is large, scale according to the fixed size of the height
            be = (int) (originalHeight / hh);
        }
        if (be <= 0)
            be = 1;

        //Proceed to compress
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = be;//Set scaling
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        // Opened again because the bounds pass has already read and closed the first stream.
        input = ac.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();

        return compressImage(bitmap, format);
    }

    /**
     * Re-encodes the bitmap, lowering quality by 10 until the encoded size is at most 100 KB or
     * quality drops below 0, then decodes those bytes into a new Bitmap that carries the quality
     * loss. The test uses whole kilobytes: 103,000 bytes is 100 and stops the loop, while 103,500
     * bytes is 101 and continues.
     */
    public static Bitmap compressImage(Bitmap image, String fileFormat) {
        if (fileFormat.equals("jpg")) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//Quality compression method, here 100 means no compression, store the compressed data in baos
            int options = 100;
            // Quality runs 100, 90, down to 0, so there are at most eleven passes, and the first
            // repeats the quality-100 encode above.
            while (baos.toByteArray().length / 1024 > 100 && options >= 0) {    //Cycle to determine if the compressed image is greater than 100kb, greater than continue compression
                baos.reset();//Reset baos to clear it
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 10;//10% at a time
            }
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//Store the compressed data in ByteArrayInputStream
            return BitmapFactory.decodeStream(isBm, null, null);
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Other formats are upper-cased into a CompressFormat constant, so "png" gives PNG;
            // "jpg" takes the branch above since JPG is not a constant name.
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.valueOf(fileFormat.toUpperCase());
            image.compress(compressFormat, 100, baos);//Quality compression method, here 100 means no compression, store the compressed data in baos
            int options = 100;
            while (baos.toByteArray().length / 1024 > 100 && options >= 0) {    //Cycle to determine if the compressed image is greater than 100kb, greater than continue compression
                baos.reset();//Reset baos to clear it
                image.compress(Bitmap.CompressFormat.valueOf(fileFormat.toUpperCase()), options, baos);
                options -= 10;//10% at a time
            }
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//Store the compressed data in ByteArrayInputStream
            return BitmapFactory.decodeStream(isBm, null, null);
        }
    }

    /**
     * Caches one row's views so a reused view needs no lookups; the fields are filled once at
     * inflation and not reassigned afterwards.
     */
    private class ViewHolder {
        protected TextView textViewcategoryDesc;
        protected TextView textViewdescription;

        protected ConstraintLayout constraintParagraph;
        protected ConstraintLayout constraintNumber;
        protected ConstraintLayout constraintYesOrNo;

        protected EditText editTextParagraph;
        protected EditText editTextNumber;

        protected RadioButton radioButtonYes;
        protected RadioButton radioButtonNo;
        protected RadioButton radioButtonNA;

        protected EditText editTextReason;

        protected Button buttonAttachment;
    }

}
