/*
 * Binds a list of checklist records to rows that show the group code, the description and an
 * active or inactive icon, each row with edit and remove controls. Edit controls store the row's
 * checklist id in Checklist_listFragment.checkListID and pass the key "Checklist 2nd" to
 * ChangeFragment.changeFrag. Remove controls open a confirmation dialog through removedialog, and
 * agreeing calls remove, which sends RemoveChecklist to the API and then passes "Checklist list"
 * to changeFrag. When a row is first inflated, the SiteList and UserDetails Room databases are
 * opened once, and each new row stores a fresh non-cancelable ProgressDialog in LoginActivity.pd,
 * which remove shows and its callbacks dismiss.
 */
package zenrania.fastgroup.biz.Maintenance.Checklist;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.ChangeFragment;
import zenrania.fastgroup.biz.roomdb;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Checklist_list_adapter extends BaseAdapter {

    private Context context;
    /**
     * Backing list read directly by getCount, getItem and getView, so rows are indexed by their
     * position in it; a null list throws on checklist.size().
     */
    public List<checklist> checklist;
    /**
     * Opened in getView the first time a row is inflated; neither handle is read anywhere else in
     * the adapter.
     */
    roomdb site, user;
    Activity activity;


    public Checklist_list_adapter(List<checklist> checklist, Context context, Activity activity) {
        this.context = context;
        this.checklist = checklist;
        this.activity = activity;
    }


    /**
     * Together with getItemViewType returning the position, every row gets its own view type, so
     * ListView only hands back a recycled convertView that was built for that same position.
     */
    public int getViewTypeCount() {
        // ListView requires at least one view type, even for an empty list
        return Math.max(1, getCount());
    }

    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return checklist.size();
    }

    @Override
    public Object getItem(int position) {
        return checklist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart; the click handlers work from the
        // captured position instead.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflation, view lookup and setup run only when no recycled row is supplied; the holder
        // is attached with setTag so the else branch can read it back.
        if ((convertView == null)) {

            holder = new ViewHolder();
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.fragment_maintenance_checklist_list_adapter, null,true);


            holder.textViewGroupCode = convertView.findViewById(R.id.textViewGroupCode);
            holder.textViewDesc = convertView.findViewById(R.id.textViewDesc);
            holder.imageViewStatus = convertView.findViewById(R.id.imageViewStatus);
            holder.cardViewEdit = convertView.findViewById(R.id.cardViewEdit);
            holder.cardViewRemove = convertView.findViewById(R.id.cardViewRemove);
            holder.textViewEdit = convertView.findViewById(R.id.textViewEdit);
            holder.textViewRemove = convertView.findViewById(R.id.textViewRemove);
            holder.imageViewEdit = convertView.findViewById(R.id.imageViewEdit);
            holder.imageViewRemove = convertView.findViewById(R.id.imageViewRemove);

            // The null check on site alone guards both databases because they are always assigned
            // together; allowMainThreadQueries lets Room run queries on the UI thread.
            if (site == null) {
                site = Room.databaseBuilder(context, roomdb.class,"SiteList")
                        .allowMainThreadQueries()
                        .build();

                //------------end of sites----------------//
                user = Room.databaseBuilder(context, roomdb.class,"UserDetails")
                        .allowMainThreadQueries()
                        .build();
            }
            // LoginActivity.pd is static and is replaced on each inflation, so the dialog that
            // remove shows is the one created for the most recently inflated row.
            LoginActivity.pd = new ProgressDialog(activity);
            LoginActivity.pd.setCancelable(false);
            LoginActivity.pd.setMessage("Loading Please Wait");

            convertView.setTag(holder);


        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every bind resets icons and text, because a reused row still holds the values from its
        // previous bind.
        holder.imageViewEdit.setImageResource(R.drawable.ic_baseline_edit_24);
        holder.imageViewRemove.setImageResource(R.drawable.ic_baseline_delete_24);
        holder.textViewGroupCode.setText(checklist.get(position).getGroupcode());
        holder.textViewDesc.setText(checklist.get(position).getChecklistdescription());
        // Status "A" shows the check icon; any other value, including "a", shows the cancel icon.
        // A null status throws here because equals is called on it.
        if(checklist.get(position).getStatus().equals("A")){
            holder.imageViewStatus.setImageResource(R.drawable.ic_baseline_check_circle_24);
        }else{
            holder.imageViewStatus.setImageResource(R.drawable.ic_baseline_cancel_24);
        }

        
        // Each control is tagged with its position, but the listeners below use the captured final
        // position, not these tags.
        holder.cardViewEdit.setTag(position);
        holder.cardViewRemove.setTag(position);
        holder.textViewEdit.setTag(position);
        holder.textViewRemove.setTag(position);
        holder.imageViewEdit.setTag(position);
        holder.imageViewRemove.setTag(position);

        // The card, its text and its icon get the same edit handler. The id travels through the
        // static Checklist_listFragment.checkListID, so it is set before changeFrag is called.
        holder.cardViewEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Checklist_listFragment.checkListID = checklist.get(position).getChecklistId();
                ChangeFragment.changeFrag(activity,"Checklist 2nd");
            }
        });

        holder.textViewEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Checklist_listFragment.checkListID = checklist.get(position).getChecklistId();
                ChangeFragment.changeFrag(activity,"Checklist 2nd");
            }
        });

        holder.imageViewEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Checklist_listFragment.checkListID = checklist.get(position).getChecklistId();
                ChangeFragment.changeFrag(activity,"Checklist 2nd");
            }
        });



        // All three remove controls pass the row's id and description to removedialog, which asks
        // for confirmation before anything is sent.
        holder.cardViewRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int  checklistID = checklist.get(position).getChecklistId();
                removedialog(checklistID, checklist.get(position).getChecklistdescription());
            }
        });

        holder.textViewRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checklistID = checklist.get(position).getChecklistId();
                removedialog(checklistID, checklist.get(position).getChecklistdescription());
            }
        });

        holder.imageViewRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int  checklistID = checklist.get(position).getChecklistId();
                removedialog(checklistID,checklist.get(position).getChecklistdescription());
            }
        });



        return convertView;
    }
    /**
     * Builds the prompt from the dialog_success layout, reusing its message view with the
     * description appended. Only Agree calls remove; Cancel has an empty listener, so the dialog
     * just closes.
     */
    public void removedialog(final int checklistID, String desc){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View confirmDialog = inflater.inflate(R.layout.dialog_success, null);


        TextView messagetxtView = confirmDialog.findViewById(R.id.textViewSuccessMessage);
        messagetxtView.setTextColor(Color.BLACK);
        messagetxtView.setText("Do you want to remove the Checklist: " + desc);


        builder.setPositiveButton("Agree", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                remove(checklistID);
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setView(confirmDialog);
        AlertDialog alertDialog = builder.create();

        alertDialog.show();

    }
    /**
     * Shows LoginActivity.pd, then queues RemoveChecklist with the id and the token string
     * resource. Both the success and the non-success branch dismiss the dialog, and "Checklist
     * list" is then passed to changeFrag whether or not the server accepted the removal. A
     * transport failure only dismisses the dialog.
     */
    public void remove(int checklistID){
        LoginActivity.pd.show();
        ApiClient.getItsekApi().create(Services.class).RemoveChecklist(checklistID,context.getResources().getString(R.string.token))
                .enqueue(new Callback<okhttp3.Request>() {
                    @Override
                    public void onResponse(Call<okhttp3.Request> call, Response<okhttp3.Request> response) {



                        if(response.isSuccessful()){

                            ChangeFragment.changeFrag(activity,"Checklist list");
                            LoginActivity.pd.dismiss();

                        }else{

                            LoginActivity.pd.dismiss();

                        }

                        ChangeFragment.changeFrag(activity,"Checklist list");
                    }

                    @Override
                    public void onFailure(Call<okhttp3.Request> call, Throwable t) {
                        LoginActivity.pd.dismiss();

                    }
                });
    }
    /**
     * Caches the nine views found once per inflation so that binding does not repeat findViewById.
     */
    private class ViewHolder {
        protected TextView textViewGroupCode, textViewDesc, textViewEdit, textViewRemove;
        protected CardView cardViewEdit, cardViewRemove;
        protected ImageView imageViewStatus, imageViewEdit, imageViewRemove;

    }


}
