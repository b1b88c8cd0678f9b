/*
 * Shows the second step of a checklist entry and decides whether the user may go on to the
 * signature step. Its behaviour branches on the static mode MainActivity.forItsekEntry, which is
 * "Offline", "Validation" or anything else. On creation it clears the checklistItem_to_row staging
 * table and refills it from the source for that mode. Each value and reason is copied into both
 * the current and the _original columns, and one adapter view per item is added to the table. The
 * Next button checks attachments in Offline mode, the connection text in Validation mode, and
 * otherwise uploads the staged rows that changed. The seven databases opened on creation are
 * closed in onDestroyView.
 */
package zenrania.fastgroup.biz.iTsekEntry2;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.MainActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.ChangeFragment;
import zenrania.fastgroup.biz.global.DialogCall;
import zenrania.fastgroup.biz.iTsekOfflineList.checklistItem_Otsek;
import zenrania.fastgroup.biz.roomdb;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class iTsekEntry2Fragment extends Fragment
{
    Button buttoniTsekEntryBack;
    Button buttoniTsekEntryNext;
    TextView textViewTitleFor;

    /**
     * Static, so the table set in onCreateView is shared by every instance rather than held per
     * fragment.
     */
    public static TableLayout tablayoutChecklistItem;

    TextView textViewConnection;

    /**
     * Each field is a separate database, named in its builder, and all share the roomdb class;
     * checklistItem_to_row here is the database holding the staging table.
     */
    roomdb cListItem, checklistItem_to_row, a_Otsek, cli_Otsek, im_Otsek, user, site;

    public static ArrayList<checklistItemData> checklistData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
       final View layout = inflater.inflate(R.layout.fragment_itsek_entry_part2, container, false);

        // Reset each time the view is created, so the static list carries nothing over from an
        // earlier entry.
        checklistData = null;

        Log.i("test", "forItsekEntry:" + MainActivity.forItsekEntry);

        // The dialog is stored in LoginActivity's static pd and later shown by gotoSignatureFrag;
        // setCancelable(false) keeps it up until the request's callback dismisses it.
        LoginActivity.pd = new ProgressDialog(getActivity());
        LoginActivity.pd.setCancelable(false);
        LoginActivity.pd.setMessage("Loading Please Wait");

        //DB Intialization
        cListItem = Room.databaseBuilder(getContext(), roomdb.class,"checklistItem").allowMainThreadQueries().build();
        // Every database here is built with allowMainThreadQueries, so each DAO call in this
        // fragment runs synchronously on the UI thread.
        site = Room.databaseBuilder(getContext(), roomdb.class,"SiteList").allowMainThreadQueries().build();
        user = Room.databaseBuilder(getContext(), roomdb.class,"UserDetails").allowMainThreadQueries().build();
        checklistItem_to_row = Room.databaseBuilder(getContext(), roomdb.class,"checklistItem_to_row").allowMainThreadQueries().build();
        cli_Otsek = Room.databaseBuilder(getContext(), roomdb.class,"checklistItem_Otsek").allowMainThreadQueries().build();
        a_Otsek = Room.databaseBuilder(getContext(), roomdb.class,"attachment_Otsek").allowMainThreadQueries().build();
        im_Otsek = Room.databaseBuilder(getContext(), roomdb.class,"ItsekMaster_Otsek").allowMainThreadQueries().build();

        //Initialization
        tablayoutChecklistItem = layout.findViewById(R.id.tablayoutChecklistItem);

        // Source of the staged rows by mode: Offline takes checklistItem_Otsek rows for
        // MainActivity.immaster, Validation takes posted checklistItemData for that master, and
        // any other mode takes every uploaded checklistItemData row with no master filter.
        if(MainActivity.forItsekEntry.equals("Offline"))
        {
            OfflinedataList();
        }
        else if (MainActivity.forItsekEntry.equals("Validation"))
        {
            validatedList();
        }
        else
        {
            dataList();
        }

        buttoniTsekEntryNext = layout.findViewById(R.id.buttoniTsekEntryNext);

        buttoniTsekEntryNext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Looked up in the activity's layout, not this fragment's; the branches below
                // compare its text to exactly "Connected".
                textViewConnection = getActivity().findViewById(R.id.textViewConnection);

                Log.i("forItsekEntry", "forItsekEntry: " + MainActivity.forItsekEntry);

                if(MainActivity.forItsekEntry.equals("Offline"))
                {
                    List<checklistItem_Otsek> cli = cli_Otsek.mychecklistItem_Otsek().getID(MainActivity.immaster);

                    // counterAll: items needing an attachment, counter2: those that have one; decided at the last item (with no item, at once)
                    int counter=0;
                    int counterAll=0;
                    int counter2=0;
                    // With no items the fragment navigates at once and the loop below does
                    // nothing.
                    if (cli.size() == 0)
                    {
                        ChangeFragment.changeFrag(getActivity(), "iTsek Entry3");
                    }
                    for (checklistItem_Otsek cliCheckchild : cli)
                    {
                        // counter is the 1-based position of the item, so counter == cli.size()
                        // holds only for the last item; that is the only point where the fragment
                        // navigates or shows an error.
                        counter++;

                        // Example: three items where the first and last need an attachment, and
                        // only the first has one. Before the last item counterAll and counter2 are
                        // both 1. At the last item counterAll becomes 2 while counter2 stays 1, so
                        // the error dialog is shown.
                        if(counter == cli.size())
                        {
                            if(cliCheckchild.getAttachrequired())
                            {
                                counterAll++;

                                // An attachment counts as present if either attachment query
                                // returns at least one row for the item's transaction id.
                                if(a_Otsek.myattachment_Otsek().getAttachmentViatransactionId(cliCheckchild.getChecklistransactionId(), false).size() == 0)
                                {
                                    if(a_Otsek.myattachment_Otsek().getAttachmentViatransactionIdNot(cliCheckchild.getChecklistransactionId(), false).size() == 0)
                                    {
                                        if(counterAll == counter2)
                                        {
                                            ChangeFragment.changeFrag(getActivity(), "iTsek Entry3");
                                        }
                                        else
                                        {
                                            DialogCall.Error(getActivity(),"Cannot Proceed to Signature due to incomplete attachment");
                                        }
                                    }
                                    else
                                    {
                                        counter2++;

                                        if(counterAll == counter2)
                                        {
                                            ChangeFragment.changeFrag(getActivity(), "iTsek Entry3");
                                        }
                                        else
                                        {
                                            DialogCall.Error(getActivity(),"Cannot Proceed to Signature due to incomplete attachment");
                                        }
                                    }
                                }
                                else
                                {
                                    counter2++;

                                    if(counterAll == counter2)
                                    {
                                        ChangeFragment.changeFrag(getActivity(), "iTsek Entry3");
                                    }
                                    else
                                    {
                                        DialogCall.Error(getActivity(),"Cannot Proceed to Signature due to incomplete attachment");
                                    }
                                }
                            }
                            else
                            {
                                // The last item needs no attachment, so the decision rests only on
                                // the counts gathered from the earlier items.
                                if (counterAll == counter2)
                                {
                                    ChangeFragment.changeFrag(getActivity(), "iTsek Entry3");
                                }
                                else
                                {
                                    DialogCall.Error(getActivity(), "Cannot Proceed to Signature due to incomplete attachment");
                                }
                            }
                        }
                        else
                        {
                            // For every item before the last, only the counters are updated; no
                            // dialog or navigation happens yet.
                            if(cliCheckchild.getAttachrequired())
                            {
                                counterAll++;

                                if(a_Otsek.myattachment_Otsek().getAttachmentViatransactionId(cliCheckchild.getChecklistransactionId(), false).size() == 0)
                                {
                                    if (a_Otsek.myattachment_Otsek().getAttachmentViatransactionIdNot(cliCheckchild.getChecklistransactionId(), false).size() !=0)
                                    {
                                        counter2++;
                                    }
                                }
                                else
                                {
                                    counter2++;
                                }
                            }
                        }
                    }

                }

                else if (MainActivity.forItsekEntry.equals("Validation"))
                {
                    // Validation mode uploads nothing here; it only needs the connection text to
                    // read "Connected" before moving on.
                    if(textViewConnection.getText().toString().equals("Connected"))
                    {
                        ChangeFragment.changeFrag(getActivity(), "iTsek Entry3");
                    }
                    else
                    {
                        DialogCall.Error(getActivity(),"Currently Offline");
                    }
                }

                else
                {
                    // Any other mode uploads the changed staged rows first, which needs a
                    // connection.
                    if (textViewConnection.getText().toString().equals("Connected"))
                    {
                        gotoSignatureFrag();
                    }
                    else
                    {
                        DialogCall.Error(getActivity(),"Currently Offline");
                    }
                }
            }
        });

        textViewTitleFor = layout.findViewById(R.id.textViewTitleFor);
        buttoniTsekEntryBack = layout.findViewById(R.id.buttoniTsekEntryBack);

        // The title prefix follows the same three-way mode test, always followed by the master id.
        if (MainActivity.forItsekEntry.equals("Validation"))
        {
            textViewTitleFor.setText("(iTsek Validation) ID: " + MainActivity.immaster);

        } else if (MainActivity.forItsekEntry.equals("Offline"))
        {
            textViewTitleFor.setText("(Otsek) ID: " + MainActivity.immaster);
        }
        else
        {
            textViewTitleFor.setText("iTsek ID: " + MainActivity.immaster);
        }

        buttoniTsekEntryBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Validation and Offline keep their mode when going back; any other value is set
                // to "edit" before checkingItsekEntry is called.
                if (MainActivity.forItsekEntry.equals("Validation"))
                {
                    MainActivity.forItsekEntry = "Validation";
                    ChangeFragment.checkingItsekEntry(getActivity());
                }
                else if (MainActivity.forItsekEntry.equals("Offline"))
                {
                    MainActivity.forItsekEntry = "Offline";
                    ChangeFragment.checkingItsekEntry(getActivity());
                }
                else
                {
                    MainActivity.forItsekEntry = "edit";
                    ChangeFragment.checkingItsekEntry(getActivity());
                }
            }
        });

        return layout;
    }

    public void validatedList()
    {
        // Clearing first ensures the staging table holds only this entry's rows before refilling.
        checklistItem_to_row.mychecklItem_to_row().deleteAll();

        int countch = 0;
        // getPosted keeps only the rows whose CHImmaster equals the current master id.
        List<checklistItemData> clid= cListItem.mychecklistItemData().getPosted(MainActivity.immaster);

        for (checklistItemData mychecklistItemData: clid)
        {
            checklistItem_to_row mychecklistItem_to_row = new checklistItem_to_row();

            countch++;

            mychecklistItem_to_row.setChecklistransactionId(mychecklistItemData.getChecklistransactionId());
            mychecklistItem_to_row.setChecklistvalue(mychecklistItemData.getChecklistvalue());
            // The original columns receive the same value as the current ones, so getchange
            // returns a row only after a later edit changes its value or reason.
            mychecklistItem_to_row.setChecklistvalue_original(mychecklistItemData.getChecklistvalue());
            mychecklistItem_to_row.setReason(mychecklistItemData.getReason());
            mychecklistItem_to_row.setReason_original(mychecklistItemData.getReason());

            // Each insert runs in its own transaction, so the rows are committed one at a time.
            checklistItem_to_row.mychecklItem_to_row().addchecklistItem(mychecklistItem_to_row);

            // The views are built once, on the last iteration; an empty source list adds no views.
            if(clid.size() == countch)
            {
                Log.i("Number", "clid: " + clid.size());
                Log.i("Number", "clid: " + checklistItem_to_row.mychecklItem_to_row().getall().size());

                // The adapter is given the source list, not the staged rows, so the views show the
                // values as loaded.
                checklistItemData_adapter myadapter = new checklistItemData_adapter(clid, getContext(), getActivity());

                int count = myadapter.getCount();

                // getView is passed a null convertView, so each position inflates a new row, which
                // is appended to the table in list order.
                for (int i = 0; i < count; i++)
                {
                    View item = myadapter.getView(i, null, tablayoutChecklistItem);
                    tablayoutChecklistItem.addView(item);
                }
            }
        }
    }

    public void dataList()
    {
        checklistItem_to_row.mychecklItem_to_row().deleteAll();

        int countch = 0;
        // Same flow as validatedList, but the source is every row with CHIuploaded = 1, whatever
        // its master.
        List<checklistItemData> clid= cListItem.mychecklistItemData().getOnline();

        for (checklistItemData mychecklistItemData: clid)
        {
            checklistItem_to_row mychecklistItem_to_row = new checklistItem_to_row();

            countch++;

            mychecklistItem_to_row.setChecklistransactionId(mychecklistItemData.getChecklistransactionId());
            mychecklistItem_to_row.setChecklistvalue(mychecklistItemData.getChecklistvalue());
            mychecklistItem_to_row.setChecklistvalue_original(mychecklistItemData.getChecklistvalue());
            mychecklistItem_to_row.setReason(mychecklistItemData.getReason());
            mychecklistItem_to_row.setReason_original(mychecklistItemData.getReason());

            checklistItem_to_row.mychecklItem_to_row().addchecklistItem(mychecklistItem_to_row);

            if(clid.size() == countch)
            {
                checklistItemData_adapter myadapter = new checklistItemData_adapter(clid, getContext(), getActivity());

                Log.i("Number", "clid: " + clid.size());
                Log.i("Number", "clid: " + checklistItem_to_row.mychecklItem_to_row().getall().size());

                int count = myadapter.getCount();

                for (int i = 0; i < count; i++)
                {
                    View item = myadapter.getView(i, null, tablayoutChecklistItem);
                    tablayoutChecklistItem.addView(item);
                }
            }
        }
    }

    public void OfflinedataList()
    {
        checklistItem_to_row.mychecklItem_to_row().deleteAll();

        int countch = 0;
        // Offline mode reads checklistItem_Otsek rows for the current master and displays them
        // through their own adapter type.
        List<checklistItem_Otsek> clid= cli_Otsek.mychecklistItem_Otsek().getID(MainActivity.immaster);

        for (checklistItem_Otsek mychecklistItemData: clid)
        {
            checklistItem_to_row mychecklistItem_to_row = new checklistItem_to_row();

            countch++;

            mychecklistItem_to_row.setChecklistransactionId(mychecklistItemData.getChecklistransactionId());
            mychecklistItem_to_row.setChecklistvalue(mychecklistItemData.getChecklistvalue());
            mychecklistItem_to_row.setChecklistvalue_original(mychecklistItemData.getChecklistvalue());
            mychecklistItem_to_row.setReason(mychecklistItemData.getReason());
            mychecklistItem_to_row.setReason_original(mychecklistItemData.getReason());

            checklistItem_to_row.mychecklItem_to_row().addchecklistItem(mychecklistItem_to_row);

            if(clid.size() == countch)
            {
                checklistItem_Otsek_adapter myadapter = new checklistItem_Otsek_adapter(clid, getContext(), getActivity());

                Log.i("Number", "clid: " + clid.size());
                Log.i("Number", "clid: " + checklistItem_to_row.mychecklItem_to_row().getall().size());

                int count = myadapter.getCount();

                for (int i = 0; i < count; i++)
                {
                    View item = myadapter.getView(i, null, tablayoutChecklistItem);
                    tablayoutChecklistItem.addView(item);
                }
            }
        }
    }

    public void gotoSignatureFrag()
    {
        // The dialog stays up until onResponse or onFailure dismisses it.
        LoginActivity.pd.show();

        // Only rows whose value or reason differs from their original are sent, together with the
        // token string resource; if nothing was edited, an empty list is posted.
        Call<ResponseBody> call = ApiClient.getAddedApi().create(Services.class)
                .postUpdatedChecklist(checklistItem_to_row.mychecklItem_to_row().getchange(), getResources().getString(R.string.token));

        // enqueue runs the request asynchronously; Retrofit on Android delivers these callbacks on
        // the main thread, so they can touch the UI.
        call.enqueue(new Callback<ResponseBody>()
        {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                LoginActivity.pd.dismiss();

                // Only exactly 200 moves on to the next step; any other status, such as 201 or
                // 500, shows "ERROR CODE: " followed by that number.
                if (response.code() == 200)
                {
                    ChangeFragment.changeFrag(getActivity(), "iTsek Entry3");
                }
                else
                {
                    DialogCall.Error(getActivity(),"ERROR CODE: " + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                // onFailure covers cases with no HTTP response, such as network errors. The dialog
                // is dismissed before the error text is built from the request and the throwable.
                LoginActivity.pd.dismiss();
                DialogCall.Error(getActivity(),"Request: " + call.request() + ", " +
                        "String: " + call.toString() + ", " +
                        "Message: " +t.getMessage() + ", " +
                        "Cause: " +t.getCause());
            }
        });
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Closes all seven databases opened in onCreateView, so a new view opens fresh instances.
        cListItem.close();
        checklistItem_to_row.close();
        a_Otsek.close();
        cli_Otsek.close();
        im_Otsek.close();
        user.close();
        site.close();
    }
}
