/*
 * Shows the locally stored offline checklist masters and, from the download button, syncs them
 * with the server. The sync first asks the server about each stored master id and deletes the
 * local data of any master answered with "Delete". When the last answer arrives it starts a paged
 * download. Each request fetches one master, stores it with its checklist items and attachments in
 * separate Room databases, and then requests the next page with the server's get and number until
 * the response's complete flag is 1. A progress dialog held statically on LoginActivity spans
 * these steps, and the list is refreshed through a static list view on iTsekListFragment.
 */
package zenrania.fastgroup.biz.iTsekOfflineList;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.Maintenance.Checklist_Creation.MessageData;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.DialogCall;
import zenrania.fastgroup.biz.iTsekEntry.ItsekMaster;
import zenrania.fastgroup.biz.iTsekList.iTsekListFragment;
import zenrania.fastgroup.biz.roomdb;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class iTsekOfflineListFragment extends Fragment {

    /**
     * Six Room databases built from the same roomdb class under different file names. Each is
     * opened in onCreateView and closed in onDestroyView, and its DAOs are called synchronously.
     */
    roomdb site, a_Otsek, cli_Otsek, im_Otsek,s_Otsek, user;

    //Default values
    int number = 0;
    /**
     * get and number are the paging start for the first request. Recursive requests pass the
     * server's values as parameters, so these fields are not changed here and stay 0.
     */
    int get = 0;
    /**
     * Set to the response's total each time a page is not the last.
     */
    int size = 0;
    /**
     * Counts posted-status replies still awaited. getifposted sets it to the number of stored
     * masters, each HTTP 200 reply lowers it by one, and the reply that brings it to zero starts
     * the download.
     */
    int checks = 0;

    TextView textViewTitleList;
    ImageView imageViewDownloadOffline;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_itsek_list, container, false);

        //Load DB
        site = Room.databaseBuilder(getContext(), roomdb.class, "SiteList").allowMainThreadQueries().build();
        // allowMainThreadQueries lets the DAO calls here and in the Retrofit callbacks run on the
        // UI thread, where Room would otherwise refuse them.
        user = Room.databaseBuilder(getContext(), roomdb.class, "UserDetails").allowMainThreadQueries().build();
        cli_Otsek = Room.databaseBuilder(getContext(), roomdb.class, "checklistItem_Otsek").allowMainThreadQueries().build();
        a_Otsek = Room.databaseBuilder(getContext(), roomdb.class, "attachment_Otsek").allowMainThreadQueries().build();
        im_Otsek = Room.databaseBuilder(getContext(), roomdb.class, "ItsekMaster_Otsek").allowMainThreadQueries().build();
        s_Otsek = Room.databaseBuilder(getContext(), roomdb.class, "sign_Otsek").allowMainThreadQueries().build();

        //Asigned components
        textViewTitleList=view.findViewById(R.id.textViewTitleList);
        imageViewDownloadOffline = view.findViewById(R.id.imageViewDownloadOffline);
        // Publishes this layout's list view through iTsekListFragment's static field, which every
        // refresh in the download callbacks uses.
        iTsekListFragment.listViewItsekList = view.findViewById(R.id.listViewItsekList);

        //Personalizations
        imageViewDownloadOffline.setVisibility(View.VISIBLE);
        textViewTitleList.setText("iTsek Offline List");

                //Validate Offline Data
                if(im_Otsek.myItsekMaster_Otsek().getall().size()==0)
                {
                    // With no stored master the list is hidden. Otherwise it is bound to an
                    // adapter over every stored master.
                    iTsekListFragment.listViewItsekList.setVisibility(View.GONE);
                }
                else
                {
                    iTsekListFragment.listViewItsekList.setVisibility(View.VISIBLE);

                    iTsekListFragment.listViewItsekList.setAdapter(new iTsekOfflineList_adapter(im_Otsek.myItsekMaster_Otsek().getall(), getContext(), getActivity()));
                }

        // A fresh non-cancelable dialog replaces LoginActivity's static one, so the user cannot
        // dismiss it while requests are in flight.
        LoginActivity.pd = new ProgressDialog(getActivity());
        LoginActivity.pd.setCancelable(false);

        imageViewDownloadOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getifposted();
            }
        });


        return view;
    }

    /**
     * Requests the master at paging position get and number for the first stored site code and
     * employee id. SiteList and UserDetails must each hold at least one row, or get(0) throws
     * before the call is sent.
     */
    public void get1by1Offlinelist(int get, int number){
                LoginActivity.pd.show();
                LoginActivity.pd.setMessage("Loading Please Wait");

                ApiClient.getAddedApi().create(Services.class).GetItsekMasterOfflineList(get, number,
                        site.mySiteListData().getall().get(0).getSiteCode(),
                        user.myUserDetails().getall().get(0).getEmplId(),
                        getResources().getString(R.string.token)).enqueue(new Callback<iTsekMasterData>() {
                    @Override
                    public void onResponse(Call<iTsekMasterData> call, Response<iTsekMasterData> response) {
                        // Stops once the fragment is detached, because the work below reads its
                        // resources, context and databases.
                        if (!isAdded()) {
                            LoginActivity.pd.dismiss();
                            return;
                        }
                        if (response.code()==200){

                            iTsekMasterData iTsekMasterData = response.body();

                                if(iTsekMasterData!=null) {

                                    // getselected is queried with the new master's id. A result of
                                    // 1 means it is already local, so nothing is written and only
                                    // the next page is requested with the server's get and number.
                                    int storedCount= im_Otsek.myItsekMaster_Otsek().getselected(iTsekMasterData.getViewitsekmaster().getId());

                                    //Master already stored locally: fetch the next one
                                    if(storedCount==1){
                                        get1by1Offlinelist(iTsekMasterData.getGet(),iTsekMasterData.getNumber());
                                    }
                                    else {
                                        // The list stays hidden while the master and its children
                                        // are written, and the completion branches show it again.
                                        iTsekListFragment.listViewItsekList.setVisibility(View.GONE);
                                        ItsekMaster itsekMaster = iTsekMasterData.getViewitsekmaster();
                                        //Add Master Data

                                        ItsekMaster_Otsek Otsek = new ItsekMaster_Otsek();
                                        //Get Itesk ID
                                        Log.i("get","ViewMaster ID: " + String.valueOf(itsekMaster.getId()));



                                        Otsek.setId(itsekMaster.getId());
                                        Otsek.setChecklistDescription(itsekMaster.getChecklistDescription());
                                        Otsek.setChecklistid(itsekMaster.getChecklistid());
                                        Otsek.setDoc(itsekMaster.getDoc());
                                        Otsek.setRefno(itsekMaster.getRefno());
                                        Otsek.setRemarks(itsekMaster.getRemarks());
                                        Otsek.setCreated_by(itsekMaster.getCreated_by());
                                        Otsek.setCreated_date(itsekMaster.getCreated_date());
                                        Otsek.setCreatebyid(itsekMaster.getCreatebyid());
                                        Otsek.setIsposted(itsekMaster.getIsposted());
                                        Otsek.setOffline(itsekMaster.getOffline());

                                        // The master row is written before its checklist items and
                                        // attachments, so the adapter built at completion already
                                        // lists it.
                                        im_Otsek.myItsekMaster_Otsek().addItsekMaster_Otsek(Otsek);


                                        //Adding Checklist Data
                                        int catCount = 0;
                                        // catCount and chekccount give the 1-based position of the
                                        // current group and item, so the last item of the last
                                        // group can be detected. chekccount restarts at 0 in each
                                        // group, so after the loops it holds the item count of the
                                        // last group only.
                                        int chekccount = 0;
                                        for (categoryGroup_offline categoryGroup_offline : iTsekMasterData.getCategoryGroup()) {
                                            catCount++;

                                            chekccount = 0;
                                            for (checklistItem_offline checklistItem_offline : categoryGroup_offline.getChecklistItem()) {
                                                chekccount++;

                                                checklistItem_Otsek checklistItem_otsek = new checklistItem_Otsek();

                                                Log.i("get", "Checklist ID: " + checklistItem_offline.getId());
                                                checklistItem_otsek.setId(checklistItem_offline.getId());
                                                checklistItem_otsek.setAttachrequired(checklistItem_offline.getAttachrequired());
                                                checklistItem_otsek.setCategoryDesc(checklistItem_offline.getCategoryDesc());
                                                checklistItem_otsek.setChecklistalias(checklistItem_offline.getChecklistalias());
                                                checklistItem_otsek.setChecklistindicatorId(checklistItem_offline.getChecklistindicatorId());
                                                checklistItem_otsek.setChecklistransactionId(checklistItem_offline.getChecklistransactionId());
                                                checklistItem_otsek.setChecklistvalue(checklistItem_offline.getChecklistvalue());
                                                checklistItem_otsek.setDescription(checklistItem_offline.getDescription());
                                                checklistItem_otsek.setIndicatorId(checklistItem_offline.getIndicatorId());
                                                checklistItem_otsek.setIsrequired(checklistItem_offline.getIsrequired());
                                                checklistItem_otsek.setReason(checklistItem_offline.getReason());
                                                checklistItem_otsek.setRemarks(checklistItem_offline.getRemarks());
                                                checklistItem_otsek.setShortname(checklistItem_offline.getShortname());
                                                checklistItem_otsek.setStatus(checklistItem_offline.getStatus());
                                                checklistItem_otsek.setUploaded(checklistItem_offline.getUploaded());
                                                checklistItem_otsek.setValuedatatype(checklistItem_offline.getValuedatatype());
                                                cli_Otsek.mychecklistItem_Otsek().addchecklistItem_Otsek(checklistItem_otsek);


                                                Log.i("DATA","OFFLINE LIST ChecklistransactionId: " + checklistItem_offline.getChecklistransactionId());

                                                Log.i("DATA","OFFLINE LIST attachment size: " + checklistItem_offline.getAttachment().size());

                                                // An item without attachments can itself end the
                                                // page. An item with attachments ends it only at its
                                                // last attachment, in the branch below.
                                                if (checklistItem_offline.getAttachment().size() == 0) {

                                                    // Example: with 2 groups whose last one has 3 items,
                                                    // none of them with attachments, this holds once
                                                    // catCount is 2 and chekccount is 3. The
                                                    // attachment-size test only repeats the outer branch
                                                    // condition.
                                                    if (catCount == iTsekMasterData.getCategoryGroup().size() &&
                                                            chekccount == categoryGroup_offline.getChecklistItem().size() &&
                                                            checklistItem_offline.getAttachment().size() == 0) {

                                                        if (iTsekMasterData.getComplete() == 1) {//All masters downloaded: show the result
                                                            // The message is built from the response's number
                                                            // and size, so number 5 and size 5 show "5 / 5
                                                            // Completed".
                                                            DialogCall.Success(getActivity(), iTsekMasterData.getNumber() + " / " + iTsekMasterData.getSize() + " Completed");
                                                            iTsekListFragment.listViewItsekList.setAdapter(new iTsekOfflineList_adapter(im_Otsek.myItsekMaster_Otsek().getall(), getContext(), getActivity()));
                                                            iTsekListFragment.listViewItsekList.invalidate();
                                                            iTsekListFragment.listViewItsekList.setVisibility(View.VISIBLE);
                                                            LoginActivity.pd.dismiss();
                                                        } else {

                                                            // Not the last page: the list is refreshed with what
                                                            // is stored so far, and the next master is requested
                                                            // with the get and number the server returned.
                                                            iTsekListFragment.listViewItsekList.setAdapter(new iTsekOfflineList_adapter(im_Otsek.myItsekMaster_Otsek().getall(), getContext(), getActivity()));
                                                            iTsekListFragment.listViewItsekList.invalidate();
                                                            size = iTsekMasterData.getSize();
                                                            get1by1Offlinelist(iTsekMasterData.getGet(), iTsekMasterData.getNumber());

                                                            LoginActivity.pd.dismiss();
                                                            iTsekListFragment.listViewItsekList.setVisibility(View.VISIBLE);
                                                        }

                                                        Log.i("Data","POSTED: " + im_Otsek.myItsekMaster_Otsek().all().get(0).getIsposted());
                                                    }

                                                } else {


                                                    // Counts attachments stored for this item, so the
                                                    // last one can be matched against the list size.
                                                    int attachmentcount = 0;
                                                    for (attachment_offline attachment_offline : checklistItem_offline.getAttachment()) {
                                                        attachmentcount++;

                                                        attachment_Otsek attachment_otsek = new attachment_Otsek();
                                                        Log.i("get", "Attachmend ID: " + checklistItem_offline.getId());
                                                        // The attachment row's id takes the checklist item's
                                                        // id, which ties it to its item. The attachment's
                                                        // own identifier goes into attachmentId.
                                                        attachment_otsek.setId(checklistItem_offline.getId());
                                                        attachment_otsek.setAttachmentId(attachment_offline.getAttachmentId());
                                                        attachment_otsek.setAttachmenttype(attachment_offline.getAttachmenttype());
                                                        attachment_otsek.setCreated_by(attachment_offline.getCreated_by());
                                                        attachment_otsek.setCreated_date(attachment_offline.getCreated_date());
                                                        attachment_otsek.setFilename(attachment_offline.getFilename());
                                                        attachment_otsek.setFiletype(attachment_offline.getFiletype());
                                                        attachment_otsek.setIsdelete(attachment_offline.getIsdelete());
                                                        attachment_otsek.setNewfilename(attachment_offline.getNewfilename());
                                                        // Rows written by this download are tagged "online",
                                                        // setting them apart from attachments stored with
                                                        // another origin value.
                                                        attachment_otsek.setFrom("online");
                                                        attachment_otsek.setTransactionId(attachment_offline.getTransactionId());
                                                        attachment_otsek.setUploadtype(attachment_offline.getUploadtype());
                                                        a_Otsek.myattachment_Otsek().addattachment_Otsek(attachment_otsek);

                                                        // Example: if the last item of the last group has 2
                                                        // attachments, this holds only after the second is
                                                        // stored, when attachmentcount reaches 2.
                                                        if (catCount == iTsekMasterData.getCategoryGroup().size() &&
                                                                chekccount == categoryGroup_offline.getChecklistItem().size() &&
                                                                attachmentcount == checklistItem_offline.getAttachment().size()) {

                                                            if (iTsekMasterData.getComplete() == 1) {//All masters downloaded: show the result
                                                                DialogCall.Success(getActivity(), iTsekMasterData.getNumber() + " / " + iTsekMasterData.getSize() + " Completed");
                                                                iTsekListFragment.listViewItsekList.setAdapter(new iTsekOfflineList_adapter(im_Otsek.myItsekMaster_Otsek().getall(), getContext(), getActivity()));
                                                                iTsekListFragment.listViewItsekList.invalidate();
                                                                iTsekListFragment.listViewItsekList.setVisibility(View.VISIBLE);
                                                                LoginActivity.pd.dismiss();
                                                            } else {

                                                                iTsekListFragment.listViewItsekList.setAdapter(new iTsekOfflineList_adapter(im_Otsek.myItsekMaster_Otsek().getall(), getContext(), getActivity()));
                                                                iTsekListFragment.listViewItsekList.invalidate();
                                                                size = iTsekMasterData.getSize();
                                                                get1by1Offlinelist(iTsekMasterData.getGet(), iTsekMasterData.getNumber());

                                                                LoginActivity.pd.dismiss();
                                                                iTsekListFragment.listViewItsekList.setVisibility(View.VISIBLE);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        //No checklist item in the last category group, or no group: the loops above reached no completion
                                        if (chekccount == 0) {
                                            iTsekListFragment.listViewItsekList.setAdapter(new iTsekOfflineList_adapter(im_Otsek.myItsekMaster_Otsek().getall(), getContext(), getActivity()));
                                            iTsekListFragment.listViewItsekList.setVisibility(View.VISIBLE);
                                            if (iTsekMasterData.getComplete() == 1) {//All masters downloaded: show the result
                                                DialogCall.Success(getActivity(), iTsekMasterData.getNumber() + " / " + iTsekMasterData.getSize() + " Completed");
                                            } else {
                                                // The next page is requested here because none of
                                                // the completion branches inside the loops ran for
                                                // this master.
                                                get1by1Offlinelist(iTsekMasterData.getGet(), iTsekMasterData.getNumber());
                                            }
                                            LoginActivity.pd.dismiss();
                                        }
                                    }
                                }
                                else
                                {
                                    // A 200 reply with no body only dismisses the dialog, which
                                    // ends the download chain at this page.
                                    LoginActivity.pd.dismiss();
                                }


                        }
                        else{
                            // A non-200 status also ends the chain, without storing anything from
                            // this reply.
                            LoginActivity.pd.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<iTsekMasterData> call, Throwable t) {
                        LoginActivity.pd.dismiss();
                    }
                });
    }

    /**
     * Entry point of the download button. With no stored master the download starts at once from
     * get and number. Otherwise one posted-status check goes out for each stored id, and the
     * download waits for their replies.
     */
    public void getifposted(){
        LoginActivity.pd.show();

        if(im_Otsek.myItsekMaster_Otsek().getId().size()==0){
            get1by1Offlinelist(get,number);
        }
        else {
            int i=0;
            // checks is set before the loop sends any request, so it already holds the full count
            // when the first callback arrives.
            checks = im_Otsek.myItsekMaster_Otsek().getId().size();
            for(int itsekmasterdb_id : im_Otsek.myItsekMaster_Otsek().getId()){
                checkifposted(itsekmasterdb_id,i);
                i++;
            }
        }
    }

    //Download First Offline Data if NOT POSTED YET
    public void checkifposted(int itsekmaster_id, int count){
        // checks is lowered only on an HTTP 200 reply. A failed or non-200 check therefore keeps
        // it above zero, and this round never starts the download.
        ApiClient.getAddedApi().create(Services.class).CheckifPostedAlready(itsekmaster_id, getResources().getString(R.string.token)).enqueue(new Callback<MessageData>() {
            @Override
            public void onResponse(Call<MessageData> call, Response<MessageData> response) {
                if (!isAdded()) {
                    LoginActivity.pd.dismiss();
                    return;
                }
                if(response.code()==200){
                   checks--;
                   // On "Delete", the master, its checklist items and its sign are removed by the
                   // master id. Both the offline and online attachment lists for that id are then
                   // deleted row by row through each attachment's own key.
                   if(response.body().getMessage().equals("Delete")){

                       im_Otsek.myItsekMaster_Otsek().deleteId(itsekmaster_id);
                       cli_Otsek.mychecklistItem_Otsek().deleteId(itsekmaster_id);
                       s_Otsek.mysign_Otsek().deleteId(itsekmaster_id);
                       for (attachment_Otsek picture : a_Otsek.myattachment_Otsek().getIdoffline(itsekmaster_id)) {
                           a_Otsek.myattachment_Otsek().deleteID(picture.getAttachment_Otsek_id());
                       }
                       for (attachment_Otsek picture : a_Otsek.myattachment_Otsek().getIdonline(itsekmaster_id)) {
                           a_Otsek.myattachment_Otsek().deleteID(picture.getAttachment_Otsek_id());
                       }

                       // Only the reply that brings checks to 0 starts the download. With 3 stored
                       // masters the third 200 reply does it, whatever order the replies arrive
                       // in.
                       if (checks == 0) {
                           get1by1Offlinelist(get, number);
                       }
                       LoginActivity.pd.dismiss();
                   }
                   else {

                       // A master not marked for deletion stays stored. The dialog stays up until
                       // the last reply starts the download.
                       if (checks == 0) {
                           get1by1Offlinelist(get, number);
                           LoginActivity.pd.dismiss();
                       }
                   }
                }
                else
                {
                    LoginActivity.pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<MessageData> call, Throwable t) {
                LoginActivity.pd.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Closes all six databases when the view is torn down, and onCreateView builds them again
        // for the next view.
        super.onDestroyView();
        site.close();
        a_Otsek.close();
        cli_Otsek.close();
        im_Otsek.close();
        s_Otsek.close();
        user.close();
    }
}
