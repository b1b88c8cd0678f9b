/*
 * ListView adapter over the listgroupcode rows loaded by GroupCodeFragment. getView binds the
 * group code, department and description of each row. It wires three edit views and three remove
 * views to two actions. Edit copies the row into GroupCodeFragment.lgc and passes "Group Code 2nd"
 * to ChangeFragment.changeFrag. Remove opens a confirmation dialog whose Agree button calls
 * remove, which sends the row ID through Services.reamovegroupId and, on success, passes "Group
 * Code" to changeFrag. Inflating a row also replaces LoginActivity.pd with a new non-cancelable
 * dialog bound to the activity.
 */
package zenrania.fastgroup.biz.Maintenance.GroupCode;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupCodeList_adapter extends BaseAdapter {
    /**
     * Holds the caller's list by reference, as the constructor assigns it directly. getCount and
     * every binding read it live, and a null list makes getCount throw NullPointerException.
     */
    public List<listgroupcode> listgroupcode;
    private Context context;
    /**
     * Opened lazily the first time getView inflates a row.
     */
    roomdb site,user;
    Activity activity;

    public GroupCodeList_adapter(List<listgroupcode> listgroupcode,Context context,Activity activity){
        this.context = context;
        this.listgroupcode = listgroupcode;
        this.activity = activity;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires at least one view type, even for an empty list
        return Math.max(1, getCount());
    }

    /**
     * Each position gets its own type, e.g. 5 rows give types 0 to 4. A recycled convertView is
     * therefore only offered back to the same position.
     */
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return listgroupcode.size();
    }

    @Override
    public Object getItem(int i) {
        return listgroupcode.get(i);
    }

    /**
     * Returns 0 for every row. The click handlers identify rows by the captured position, not by
     * this ID.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;

        // A fresh row is inflated once, and its views are looked up and cached in a ViewHolder
        // stored as the view's tag. Recycled rows skip straight to binding.
        if(convertView == null){
            viewHolder = new ViewHolder();
            LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null root the attachToRoot flag is ignored, so view is the root of the
            // inflated row layout.
            view =  inflator.inflate(R.layout.fragment_maintenance_groupcode_list_adapter, null,true);

            viewHolder.textViewGroupCode = view.findViewById(R.id.textViewGroupCode);
            viewHolder.textViewDepartment= view.findViewById(R.id.textViewDepartment);
            viewHolder.textViewDesc = view.findViewById(R.id.textViewDesc);
            viewHolder.cardViewEdit = view.findViewById(R.id.cardViewEdit);
            viewHolder.cardViewRemove = view.findViewById(R.id.cardViewRemove);
            viewHolder.textViewEdit = view.findViewById(R.id.textViewEdit);
            viewHolder.textViewRemove = view.findViewById(R.id.textViewRemove);
            viewHolder.imageViewEdit = view.findViewById(R.id.imageViewEdit);
            viewHolder.imageViewRemove = view.findViewById(R.id.imageViewRemove);


            // The null check on site keeps both databases from being rebuilt for every newly
            // inflated row.
            if (site == null) {
                site = Room.databaseBuilder(context, roomdb.class, "SiteList").allowMainThreadQueries().build();
                user = Room.databaseBuilder(context, roomdb.class, "UserDetails").allowMainThreadQueries().build();
            }

            // Each newly inflated row replaces the shared dialog with a new one tied to activity.
            // Later show and dismiss calls in remove and on the form screen act on whichever
            // instance was built last.
            LoginActivity.pd = new ProgressDialog(activity);
            LoginActivity.pd.setCancelable(false);
            LoginActivity.pd.setMessage("Loading Please Wait");

            view.setTag(viewHolder);

        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Text is rebound on every call, so a recycled view shows the current position's data.
        viewHolder.textViewGroupCode.setText(listgroupcode.get(position).getGroupcode());
        viewHolder.textViewDepartment.setText(listgroupcode.get(position).getDepartment());
        viewHolder.textViewDesc.setText(listgroupcode.get(position).getDescription());

        // Each clickable view is tagged with its position. The listeners below use the captured
        // final position instead of these tags.
        viewHolder.cardViewEdit.setTag(position);
        viewHolder.cardViewRemove.setTag(position);
        viewHolder.textViewEdit.setTag(position);
        viewHolder.textViewRemove.setTag(position);
        viewHolder.imageViewEdit.setTag(position);
        viewHolder.imageViewRemove.setTag(position);

        viewHolder.imageViewEdit.setImageResource(R.drawable.ic_baseline_edit_24);
        viewHolder.imageViewRemove.setImageResource(R.drawable.ic_baseline_delete_24);

        // Builds a fresh listgroupcode with only the ID, group code, description, department and
        // isactive copied. Edits on the form then work on this copy, not on the list entry.
        // Listeners are reassigned on every bind, so they follow the row's current position.
        viewHolder.cardViewEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listgroupcode lgc = new listgroupcode();
                lgc.setID(listgroupcode.get(position).getID());
                lgc.setGroupcode(listgroupcode.get(position).getGroupcode());
                lgc.setDescription(listgroupcode.get(position).getDescription());
                lgc.setDepartment(listgroupcode.get(position).getDepartment());
                lgc.setIsactive(listgroupcode.get(position).getIsactive());
                GroupCodeFragment.lgc = lgc;
                ChangeFragment.changeFrag(activity,"Group Code 2nd");
            }
        });

        // Same edit action as the card, so tapping the label behaves identically.
        viewHolder.textViewEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listgroupcode lgc = new listgroupcode();
                lgc.setID(listgroupcode.get(position).getID());
                lgc.setGroupcode(listgroupcode.get(position).getGroupcode());
                lgc.setDescription(listgroupcode.get(position).getDescription());
                lgc.setDepartment(listgroupcode.get(position).getDepartment());
                lgc.setIsactive(listgroupcode.get(position).getIsactive());
                GroupCodeFragment.lgc = lgc;
                ChangeFragment.changeFrag(activity,"Group Code 2nd");
            }
        });

        // Same edit action again, for the pencil icon.
        viewHolder.imageViewEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listgroupcode lgc = new listgroupcode();
                lgc.setID(listgroupcode.get(position).getID());
                lgc.setGroupcode(listgroupcode.get(position).getGroupcode());
                lgc.setDescription(listgroupcode.get(position).getDescription());
                lgc.setDepartment(listgroupcode.get(position).getDepartment());
                lgc.setIsactive(listgroupcode.get(position).getIsactive());
                GroupCodeFragment.lgc = lgc;
                ChangeFragment.changeFrag(activity,"Group Code 2nd");
            }
        });

        // Shows the row ID in a short toast, then asks for confirmation with the ID and group
        // code. Nothing is sent until Agree is pressed.
        viewHolder.cardViewRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = listgroupcode.get(position).getID();
                Toast.makeText(context,id + "",Toast.LENGTH_SHORT).show();
                removedialog(id,listgroupcode.get(position).getGroupcode());
            }
        });

        // Same remove action as the card, for the label.
        viewHolder.textViewRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = listgroupcode.get(position).getID();
                Toast.makeText(context,id + "",Toast.LENGTH_SHORT).show();
                removedialog(id,listgroupcode.get(position).getGroupcode());
            }
        });

        // Same remove action, for the delete icon.
        viewHolder.imageViewRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = listgroupcode.get(position).getID();
                Toast.makeText(context,id + "",Toast.LENGTH_SHORT).show();
                removedialog(id,listgroupcode.get(position).getGroupcode());
            }
        });

        return view;
    }

    /**
     * Caches the row's views so that recycled rows skip findViewById.
     */
    private class ViewHolder{
        protected TextView textViewGroupCode,textViewDepartment,textViewDesc,textViewEdit,textViewRemove;
        protected CardView cardViewEdit,cardViewRemove;
        protected ImageView imageViewEdit,imageViewRemove;
    }

    /**
     * Reuses the dialog_success layout as a yes/no prompt, with its text set to black and a
     * question naming the group code. Agree calls remove with the captured id. Cancel has an empty
     * listener, so AlertDialog simply closes.
     */
    public void removedialog(int id,String groupcode){
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_success,null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        TextView textViewSuccessMessage = view.findViewById(R.id.textViewSuccessMessage);
        textViewSuccessMessage.setTextColor(Color.BLACK);
        textViewSuccessMessage.setText("Do you want to remove the Group Code: " + groupcode);

        builder.setPositiveButton("Agree", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                remove(id);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setView(view);
        final AlertDialog alert = builder.create();

        alert.show();
    }

    /**
     * Shows the shared dialog, then sends the ID with the token string resource. On a 2xx reply it
     * passes "Group Code" to changeFrag and logs the response. On any other reply or a failure it
     * only dismisses the dialog. The adapter's own list is not edited here.
     */
    public void remove(int id){
        LoginActivity.pd.show();
        ApiClient.getItsekApi()
                .create(Services.class)
                .reamovegroupId(id,context.getResources().getString(R.string.token))
                .enqueue(new Callback<Request>() {
                    @Override
                    public void onResponse(Call<Request> call, Response<Request> response) {
                        if(response.isSuccessful()){
                            ChangeFragment.changeFrag(activity,"Group Code");
                            Log.i("GET","DATA: " + response);
                            LoginActivity.pd.dismiss();
                        }else{
                            LoginActivity.pd.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<Request> call, Throwable t) {
                        LoginActivity.pd.dismiss();
                    }
                });
    }

}
