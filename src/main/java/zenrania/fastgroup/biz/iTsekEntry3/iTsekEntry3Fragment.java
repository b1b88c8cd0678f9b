/*
 * Runs the signature step of a checklist entry, in a mode taken from the static string
 * forItsekEntry: "Validation", "Offline", or anything else, which is treated as a normal
 * submission. onCreateView opens the Room databases, sets the title and the label of the save
 * button for that mode, and in the default mode keeps the form hidden until AttachmentValidation
 * gets a 200 from the server. A save tap needs a non-empty signature, turns it into a Base64 PNG
 * through convert, and passes it to posting, validationposting or offlineposting. These share the
 * static progress dialog pd and the static checklist id immaster, and onDestroyView closes the
 * databases.
 */
package zenrania.fastgroup.biz.iTsekEntry3;

import static zenrania.fastgroup.biz.LoginActivity.pd;
import static zenrania.fastgroup.biz.MainActivity.forItsekEntry;
import static zenrania.fastgroup.biz.MainActivity.immaster;
import static zenrania.fastgroup.biz.global.ChangeFragment.changeFrag;
import static zenrania.fastgroup.biz.global.DialogCall.Error;
import static zenrania.fastgroup.biz.global.DialogCall.Success;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.room.Room;

import com.github.gcacace.signaturepad.views.SignaturePad;

import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.iTsekList.iTsekListFragment;
import zenrania.fastgroup.biz.iTsekOfflineList.ItsekMaster_Otsek;
import zenrania.fastgroup.biz.iTsekOfflineList.iTsekOfflineList_adapter;
import zenrania.fastgroup.biz.iTsekOfflineList.sign_Otsek;
import zenrania.fastgroup.biz.roomdb;

import java.io.ByteArrayOutputStream;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class iTsekEntry3Fragment extends Fragment
{
    TextView textViewTitleFor;

    /**
     * Each database that onCreateView builds is closed in onDestroyView, so they can only be
     * queried between those two calls.
     */
    roomdb user, checklistItemDb, siteDb, itsekMasterDb, attachmentDb, signDb, checklistItem_to_row;
    /**
     * Holds the signature form, whose visibility the mode and the attachment check control.
     */
    ConstraintLayout cl_entry3;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_itsek_entry_part3, container, false);

        // pd is a static field owned by LoginActivity. It is replaced here, so every show and
        // dismiss in this fragment acts on this new dialog.
        pd = new ProgressDialog(getActivity());
        pd.setCancelable(false);
        pd.setMessage("Loading Please Wait");

        cl_entry3 = v.findViewById(R.id.cl_entry3);

        // The form starts hidden so that in the default mode nobody can sign before the server
        // accepts the attachments; the other two modes make it visible at once below.
        cl_entry3.setVisibility(View.INVISIBLE);

        // Each call opens a separate database file with the roomdb schema. allowMainThreadQueries
        // is needed because validationposting and offlineposting query these databases straight
        // from click handlers on the UI thread.
        user = Room.databaseBuilder(getContext(), roomdb.class, "UserDetails").allowMainThreadQueries().build();
        checklistItemDb = Room.databaseBuilder(getContext(), roomdb.class, "checklistItem_Otsek").allowMainThreadQueries().build();
        attachmentDb = Room.databaseBuilder(getContext(), roomdb.class, "attachment_Otsek").allowMainThreadQueries().build();
        itsekMasterDb = Room.databaseBuilder(getContext(), roomdb.class, "ItsekMaster_Otsek").allowMainThreadQueries().build();
        signDb = Room.databaseBuilder(getContext(), roomdb.class, "sign_Otsek").allowMainThreadQueries().build();
        checklistItem_to_row = Room.databaseBuilder(getContext(), roomdb.class, "checklistItem_to_row").allowMainThreadQueries().build();

        Log.i("get", "forItsekEntry: "+forItsekEntry);


        SignaturePad mSignaturePad = v.findViewById(R.id.signature_pad);
        Button mClearButton = v.findViewById(R.id.buttonClear);
        Button mSaveButton = v.findViewById(R.id.buttoniTsekEntryPost);
        Button mBack = v.findViewById(R.id.buttoniTsekEntryBack);
        Button mButtonForReAssess = v.findViewById(R.id.buttonForReAssess);

        textViewTitleFor = v.findViewById(R.id.textViewTitleFor);

        // forItsekEntry must be non-null, since equals is called on it. "Validation" also shows
        // the re-assess button, and "Offline" shows the form at once; any other value, such as an
        // empty string, falls to the default branch.
        if (forItsekEntry.equals("Validation"))
        {
            cl_entry3.setVisibility(View.VISIBLE);
            mSaveButton.setText("Validate");
            textViewTitleFor.setText("iTsek Validation");
            mButtonForReAssess.setVisibility(View.VISIBLE);
        }
        else if (forItsekEntry.equals("Offline"))
        {
            cl_entry3.setVisibility(View.VISIBLE);
            mSaveButton.setText("Save offline");
            textViewTitleFor.setText("Otsek");
        }
        else
        {
            // Default mode: the spinner stays up and the form stays hidden until
            // AttachmentValidation's callback dismisses it and either reveals the form or leaves.
            pd.show();
            AttachmentValidation(immaster);
            mSaveButton.setText("For Validation");
            textViewTitleFor.setText("iTsek ID: "+immaster);
        }

        mBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                changeFrag(getActivity(), "iTsek Entry2");
            }
        });

        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
            }

            @Override
            public void onClear() {
            }
        });

        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSignaturePad.clear();
            }
        });

        // This view belongs to the activity layout, not this fragment. Its text equal to
        // "Connected" serves as the online flag, and it is read on each tap, so the check reflects
        // the label at tap time.
        TextView textViewConnection = getActivity().findViewById(R.id.textViewConnection);
        mSaveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // An empty pad stops every mode before any encoding or request happens.
                if (mSignaturePad.isEmpty())
                {
                    Error(getActivity(), "No Signature Found");
                }
                else
                {
                    if (forItsekEntry.equals("Validation"))
                    {
                        if (textViewConnection.getText().toString().equals("Connected"))
                        {
                            // The transparent bitmap keeps only the strokes, so the PNG carries no
                            // background fill.
                            Bitmap signatureBitmap = mSignaturePad.getTransparentSignatureBitmap();
                            validationposting(convert(signatureBitmap));
                        }
                        else
                        {
                            Error(getActivity(), "Currently Offline");
                        }
                    }
                    else if (forItsekEntry.equals("Offline"))
                    {
                        // The offline path skips the connection check because it only writes to
                        // local databases.
                        Bitmap signatureBitmap = mSignaturePad.getTransparentSignatureBitmap();
                        offlineposting(convert(signatureBitmap));
                    }
                    else
                    {
                        if (textViewConnection.getText().toString().equals("Connected"))
                        {
                            Bitmap signatureBitmap = mSignaturePad.getTransparentSignatureBitmap();
                            posting(convert(signatureBitmap));
                        }
                        else
                        {
                            Error(getActivity(), "Currently Offline");
                        }
                    }
                }
            }
        });

        mButtonForReAssess.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                LayoutInflater inflater1 = getActivity().getLayoutInflater();
                // The dialog_success layout is reused as the body of the confirmation, with its
                // message text replaced.
                View dialogView1 = inflater1.inflate(R.layout.dialog_success, null);

                AlertDialog.Builder builderConfirm = new AlertDialog.Builder(getActivity());
                TextView textViewConfirmation = dialogView1.findViewById(R.id.textViewSuccessMessage);
                textViewConfirmation.setText("Are you sure to Re-assess this checklist?");

                builderConfirm.setPositiveButton("Agree", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Connectivity is checked when Agree is pressed, not when the re-assess
                        // button is tapped, so the label may have changed while the dialog was
                        // open.
                        if (textViewConnection.getText().toString().equals("Connected"))
                        {
                            reaccess();
                        }
                        else
                        {
                            Error(getActivity(), "Currently Offline");
                        }
                    }
                });

                // Cancel does nothing more; AlertDialog buttons dismiss the dialog on their own.
                builderConfirm.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                    }
                });
                builderConfirm.setView(dialogView1);
                AlertDialog alert = builderConfirm.create();
                alert.show();
            }
        });


        return v;
    }

    /**
     * Only a 200 reveals the form. Any other code, for example 404, shows an error and returns to
     * "iTsek Entry2". A network failure shows the error but leaves the form hidden on this screen.
     */
    public void AttachmentValidation(int inmaster)
    {
        Services apiInterface = ApiClient.getItsekApi().create(Services.class);
        // Every request in this fragment sends the token held in the string resources.
        Call<ResponseBody> call = apiInterface.GetAttachmentValidation(inmaster, getResources().getString(R.string.token));
        call.enqueue(new Callback<ResponseBody>()
        {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                if (response.code() == 200)
                {
                    pd.dismiss();
                    cl_entry3.setVisibility(View.VISIBLE);

                }
                else
                {
                    pd.dismiss();
                    Error(getActivity(), "Cannot Proceed to Signature due to incomplete attachment");
                    changeFrag(getActivity(), "iTsek Entry2");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                pd.dismiss();
                // The error text joins the request, the call, the exception message and its cause,
                // so a failed call can be diagnosed from the dialog.
                Error(getActivity(), "Request: "+call.request()+", String: "+call.toString()+ ", Message: " + t.getMessage() + ", Cause: "+t.getCause());

            }
        });
    }

    /**
     * Asks the server to re-assess checklist immaster. A 200 goes to the Dashboard, and any other
     * code shows that code and stays on this screen.
     */
    public void reaccess()
    {
        pd.show();

        Services apiInterface = ApiClient.getItsekApi().create(Services.class);
        Call<ResponseBody> call = apiInterface.ItsekReassess(immaster, getResources().getString(R.string.token));
        call.enqueue(new Callback<ResponseBody>()
        {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                // Dismissing before the branch clears the spinner on both outcomes; onFailure does
                // the same for network errors.
                pd.dismiss();

                if (response.code() == 200)
                {
                    Success(getActivity(), "Checklist has been re-assess");
                    changeFrag(getActivity(), "Dashboard");
                }
                else
                {
                    Error(getActivity(), "ERROR CODE: " + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                pd.dismiss();
                Error(getActivity(), "Request: "+call.request()+", String: "+call.toString()+ ", Message: " + t.getMessage() + ", Cause: "+t.getCause());
            }
        });
    }

    /**
     * Submits the signature for checklist immaster through the getAddedApi client, while the
     * attachment check and re-assess use getItsekApi.
     */
    public void posting(String signature)
    {
        pd.show();

        Services apiInterface = ApiClient.getAddedApi().create(Services.class);
        Call<ResponseBody> call = apiInterface.UploadForValidationSignature(immaster, signature, getResources().getString(R.string.token));
        call.enqueue(new Callback<ResponseBody>()
        {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                pd.dismiss();

                if (response.code() == 200)
                {
                    // After a 200 the user is taken to the "iTsek List" screen. Any other code
                    // keeps them here with the code shown, so they can try again.
                    Success(getActivity(), "Checklist has been save, checklist is for validation");
                    changeFrag(getActivity(), "iTsek List");
                }
                else
                {
                    Error(getActivity(), "ERROR CODE: " + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                pd.dismiss();
                Error(getActivity(), "Request: "+call.request()+", String: "+call.toString()+ ", Message: " + t.getMessage() + ", Cause: "+t.getCause());
            }
        });
    }

    public void validationposting(String signature)
    {
        pd.show();

        // This reads the first row of the UserDetails table, and get(0) throws if that table is
        // empty, so a logged-in user row must exist. The name is first name, a space, then last
        // name, so "first" and "last" give "first last".
        String emplid = user.myUserDetails().getall().get(0).getEmplId();
        String username = user.myUserDetails().getall().get(0).getFirstname()+" "+ user.myUserDetails().getall().get(0).getLastname();

        Services apiInterface = ApiClient.getAddedApi().create(Services.class);
        // The validator's employee id and display name are sent with the signature and the
        // checklist id.
        Call<ResponseBody> call = apiInterface.UploadForValidatorSignature(immaster, signature, emplid, username, getResources().getString(R.string.token));
        call.enqueue(new Callback<ResponseBody>()
        {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                pd.dismiss();

                if (response.code() == 200)
                {
                    Success(getActivity(), "Checklist has been Validated");
                    changeFrag(getActivity(), "iTsek Validation");
                }
                else
                {
                    Error(getActivity(), "ERROR CODE: " + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                pd.dismiss();
                Error(getActivity(), "Request: "+call.request()+", String: "+call.toString()+ ", Message: " + t.getMessage() + ", Cause: "+t.getCause());
            }
        });
    }

    /**
     * Runs fully on the UI thread with no network. It marks the master row, stores the signature,
     * refreshes the offline list and navigates away. Because every step is synchronous, showing pd
     * and then dismissing it here returns before the screen can draw the dialog.
     */
    public void offlineposting(String signature)
    {
        pd.show();

        // Updates the local master row for immaster with the flag true.
        itsekMasterDb.myItsekMaster_Otsek().PostingItsekMaster_Otsek(true, immaster);

        // The signature row reuses the checklist id as its own id, which links the two tables by
        // immaster.
        sign_Otsek addsign_otsek = new sign_Otsek();
        addsign_otsek.setId(immaster);
        addsign_otsek.setSign(signature);

        signDb.mysign_Otsek().addsign_Otsek(addsign_otsek);

        // The whole table is reloaded so the list view shows every offline entry, including the
        // one just marked.
        List<ItsekMaster_Otsek> itsekMasterOtsekList = itsekMasterDb.myItsekMaster_Otsek().getall();

        if (itsekMasterOtsekList.size() != 0)
        {
            // iTsekListFragment.listViewItsekList is a static view, so it must already have been
            // set by that fragment before this runs, or this line throws.
            iTsekListFragment.listViewItsekList.setVisibility(View.VISIBLE);
            iTsekOfflineList_adapter adapterOfflineList = new iTsekOfflineList_adapter(itsekMasterOtsekList, getContext(), getActivity());
            iTsekListFragment.listViewItsekList.setAdapter(adapterOfflineList);
        }
        else
        {
            // With no offline rows the list is hidden rather than given an empty adapter.
            iTsekListFragment.listViewItsekList.setVisibility(View.GONE);
        }

        pd.dismiss();
        Success(getActivity(), "Checklist has been Save Offline");
        changeFrag(getActivity(), "iTsek Offline");
    }

    // Encodes the bitmap as a Base64 PNG string
    public static String convert(Bitmap bitmap)
    {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        // Base64.DEFAULT wraps the output with line breaks, so the string sent or stored contains
        // newlines.
        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
    }

    @Override
    public void onDestroyView()
    {
        // Closes all six databases built in onCreateView. Retrofit callbacks that arrive after
        // this do not touch them.
        super.onDestroyView();
        user.close();
        checklistItemDb.close();
        attachmentDb.close();
        itsekMasterDb.close();
        signDb.close();
        checklistItem_to_row.close();
    }

}
