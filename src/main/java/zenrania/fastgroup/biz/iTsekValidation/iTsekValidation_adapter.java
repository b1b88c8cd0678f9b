/*
 * Binds server-side ItsekMaster records to rows of the validation list. getView fills six text
 * fields from the record at each position, showing its id as the iTsek number. It also wires a
 * Validation button: when the activity's connection label reads "Connected", a tap stores the
 * record id in MainActivity.immaster, sets the entry mode to "Validation" and calls
 * ChangeFragment.checkingItsekEntry; otherwise it shows an offline error. removedialog asks for
 * confirmation and then calls remove, which sends RemoveItsekMasterId and, on a 200 reply, reports
 * success and reloads the list through iTsekListFragment.getmasteritsekchecklist with this
 * adapter's databases.
 */
package zenrania.fastgroup.biz.iTsekValidation;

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
import zenrania.fastgroup.biz.iTsekList.iTsekListFragment;
import zenrania.fastgroup.biz.roomdb;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class iTsekValidation_adapter extends BaseAdapter{
    private Context context;
    public List<ItsekMaster> ItsekMasterList;
    /**
     * Null until getView inflates its first row, then built once and later passed to the list
     * reload after a removal.
     */
    roomdb site;
    roomdb user;
    Activity activity;


    public iTsekValidation_adapter(List<ItsekMaster> itsekMasterList, Context context, Activity activity) {
        this.context = context;
        this.ItsekMasterList = itsekMasterList;
        this.activity = activity;
    }

    /**
     * With five records this returns 5, so ListView keeps a separate pool of recycled views for
     * each row.
     */
    @Override
    public int getViewTypeCount() {
        // ListView requires at least one view type, even for an empty list
        return Math.max(1, getCount());
    }

    /**
     * Returning the position ties each row's convertView to one record, so the position captured
     * by the click listener stays correct for that view.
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
    public Object getItem(int i) {
        return ItsekMasterList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0; the Validation handler reads the record id from the list itself.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null root, attachToRoot has no effect and the layout root's own layout
            // parameters are not resolved against a parent.
            convertView = inflater.inflate(R.layout.fragment_itsek_validation_adapter, null, true);
            mViewHolder.textViewiTsekNumber = convertView.findViewById(R.id.textViewiTsekNumber);
            mViewHolder.textViewchecklistDescription = convertView.findViewById(R.id.textViewchecklistDescription);
            mViewHolder.textViewdoc = convertView.findViewById(R.id.textViewdoc);
            mViewHolder.textViewrefno = convertView.findViewById(R.id.textViewrefno);
            mViewHolder.textViewcreatedBy = convertView.findViewById(R.id.textViewcreatedBy);
            mViewHolder.textViewcreated_date = convertView.findViewById(R.id.textViewcreated_date);

            mViewHolder.buttonValidation = convertView.findViewById(R.id.buttonValidation);

            // Databases are built once, on the first inflated row, and reused for every row after
            // that.
            if (site == null) {
                site = Room.databaseBuilder(context, roomdb.class, "SiteList")
                        .allowMainThreadQueries()
                        .build();

                user = Room.databaseBuilder(context, roomdb.class, "UserDetails")
                        .allowMainThreadQueries()
                        .build();
            }

            // Each newly inflated row replaces the shared progress dialog, and remove shows
            // whichever instance was set last.
            LoginActivity.pd = new ProgressDialog(activity);
            LoginActivity.pd.setCancelable(false);
            LoginActivity.pd.setMessage("Loading Please Wait");

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        mViewHolder.textViewchecklistDescription.setText(ItsekMasterList.get(position).getChecklistDescription());
        mViewHolder.textViewdoc.setText(ItsekMasterList.get(position).getDoc());
        mViewHolder.textViewrefno.setText(ItsekMasterList.get(position).getRefno());
        // The id is numeric, so it is converted to text first; passing an int to setText would be
        // taken as a string resource id.
        mViewHolder.textViewiTsekNumber.setText(String.valueOf(ItsekMasterList.get(position).getId()));
        mViewHolder.textViewcreatedBy.setText(ItsekMasterList.get(position).getCreated_by());
        mViewHolder.textViewcreated_date.setText(ItsekMasterList.get(position).getDate());

        mViewHolder.buttonValidation.setTag(position);
        // Looked up at bind time but read at click time, so the check uses the label text as it
        // stands when the button is tapped.
        TextView textViewConnection = activity.findViewById(R.id.textViewConnection);

        mViewHolder.buttonValidation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the record by the position captured at bind time; only the online branch
                // uses it.
                int id = ItsekMasterList.get(position).getId();
                if(textViewConnection.getText().toString().equals("Connected")) {
                    MainActivity.immaster = id;
                    MainActivity.forItsekEntry = "Validation";
                    ChangeFragment.checkingItsekEntry(activity);
                }else{
                    DialogCall.Error(activity,"Currently Offline");
                }
            }
        });


        return convertView;
    }


    /**
     * Shows the dialog_success layout with the given message. Only Agree goes on to call remove
     * with the given id; Cancel just closes the dialog.
     */
    public void removedialog(String Message, final int id)
    {

        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_success, null);
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

        TextView textViewSuccessMessage = dialogLayout.findViewById(R.id.textViewSuccessMessage);
        textViewSuccessMessage.setText(Message);

        dialog.setPositiveButton("Agree", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                remove(id);
            }
        });
        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.setView(dialogLayout);
        dialog.create().show();


    }
    public void remove(int id)
    {
        // Relies on getView having already set LoginActivity.pd; the dialog is dismissed on every
        // outcome below.
        LoginActivity.pd.show();

        ApiClient.getItsekApi().create(Services.class)
                .RemoveItsekMasterId(id,context.getResources().getString(R.string.token))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Only a 200 status counts as removed; the success dialog shows the HTTP
                        // reason phrase from response.message(), not the body.
                        if (response.code() == 200) {
                            DialogCall.Success(activity,response.message());
                            // Reloads the list with this adapter's own site and user databases, so
                            // the refreshed rows come from the same site and employee records.
                            iTsekListFragment.getmasteritsekchecklist(site,user,context,activity);
                            LoginActivity.pd.dismiss();
                        } else {
                            LoginActivity.pd.dismiss();
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Failures and non-200 replies only dismiss the dialog and leave the list
                        // as it was.
                        LoginActivity.pd.dismiss();
                    }
                });
    }
    private class ViewHolder
    {
        protected TextView textViewiTsekNumber;
        protected TextView textViewchecklistDescription;
        protected TextView textViewdoc;
        protected TextView textViewrefno;
        protected TextView textViewcreatedBy;
        protected TextView textViewcreated_date;
        protected Button buttonValidation;

    }

}
