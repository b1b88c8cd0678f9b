/*
 * Binds each indicator to a row showing its short name, description, attach-required flag as the
 * text "true" or "false", value data type, and a check or cancel status icon. Each row has three
 * edit targets that store the indicator in Indicator_listFragment.dataIndic and navigate to
 * "Indicator 2nd", and three remove targets that open a confirmation dialog. Agreeing calls
 * remove, which deletes the indicator on the server by id and on success navigates to "Indicator
 * list". When a row view is first inflated, the adapter replaces LoginActivity.pd with a
 * non-cancelable dialog bound to its activity, which remove then shows and dismisses.
 */
package zenrania.fastgroup.biz.Maintenance.Indicator;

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

public class Indicator_list_adapter extends BaseAdapter {
    roomdb site;
    roomdb user;
    /**
     * Used for navigation, the confirmation dialog and the progress dialog, so it must be the
     * activity hosting the list.
     */
    Activity activity;
    private Context context;
    /**
     * Holds the reference given to the constructor; remove does not change it.
     */
    public List<indicators> indicators;


    public Indicator_list_adapter(List<indicators> indicators, Context context, Activity activity) {

        this.context = context;
        this.indicators = indicators;
        this.activity = activity;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires at least one view type, even for an empty list
        return Math.max(1, getCount());
    }

    /**
     * Combined with getViewTypeCount, each row is its own view type, so ListView only hands a
     * recycled view back to the position that created it: with 5 rows there are 5 types, and row 3
     * reuses only row 3's old view.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return indicators.size();
    }

    @Override
    public Object getItem(int i) {
        return indicators.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        Indicator_list_adapter.ViewHolder holder;
        if (view == null) {
            holder = new Indicator_list_adapter.ViewHolder();
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.fragment_maintenance_indicator_list_adapter, null, true);

            holder.textViewGroupCode     = view.findViewById(R.id.textViewGroupCode);
            holder.textViewDepartment     = view.findViewById(R.id.textViewDepartment);
            holder.textViewDesc   = view.findViewById(R.id.textViewDesc);
            holder.textViewValueDataType   = view.findViewById(R.id.textViewValueDataType);
            holder.imageViewStatus = view.findViewById(R.id.imageViewStatus);



            holder.cardViewEdit = view.findViewById(R.id.cardViewEdit);
            holder.cardViewRemove = view.findViewById(R.id.cardViewRemove);
            holder.textViewEdit   = view.findViewById(R.id.textViewEdit);
            holder.textViewRemove   = view.findViewById(R.id.textViewRemove);
            holder.imageViewEdit = view.findViewById(R.id.imageViewEdit);
            holder.imageViewRemove = view.findViewById(R.id.imageViewRemove);



            // Both databases are built once per adapter, on the first inflation, and the site
            // check covers both.
            if (site == null) {
                site = Room.databaseBuilder(context, roomdb.class, "SiteList").allowMainThreadQueries().build();
                user = Room.databaseBuilder(context, roomdb.class, "UserDetails").allowMainThreadQueries().build();
            }

            // Each new row inflation replaces the shared static dialog; remove relies on this
            // having happened, which it always has, because its buttons exist only on inflated
            // rows.
            LoginActivity.pd = new ProgressDialog(activity);
            LoginActivity.pd.setCancelable(false);
            LoginActivity.pd.setMessage("Loading Please Wait");

            view.setTag(holder);
        }
        else {
            holder = (Indicator_list_adapter.ViewHolder)view.getTag();
        }
        holder.textViewGroupCode.setText(indicators.get(position).getShortname());
        holder.textViewDepartment.setText(indicators.get(position).getDescription());
        // The flag is a Boolean that is unboxed here, so a null value from the JSON would throw.
        if (indicators.get(position).getAttachrequired()) {
            holder.textViewDesc.setText("true");
        } else {
            holder.textViewDesc.setText("false");
        }
        holder.textViewValueDataType.setText(indicators.get(position).getValuedatatype());
        // Only an exact "A" shows the check icon; any other value, such as "a" or "I", shows the
        // cancel icon, and a null status would throw.
        if (indicators.get(position).getStatus().equals("A")) {
            holder.imageViewStatus.setImageResource(R.drawable.ic_baseline_check_circle_24);
        } else {
            holder.imageViewStatus.setImageResource(R.drawable.ic_baseline_cancel_24);
        }

        holder.cardViewEdit.setTag(position);
        holder.cardViewRemove.setTag(position);
        holder.textViewEdit.setTag(position);
        holder.textViewRemove.setTag(position);
        holder.imageViewEdit.setTag(position);
        holder.imageViewRemove.setTag(position);

        holder.imageViewEdit .setImageResource(R.drawable.ic_baseline_edit_24);
        holder.imageViewRemove .setImageResource(R.drawable.ic_baseline_delete_24);

        // Listeners are replaced on every bind and capture this call's position, so a click acts
        // on the row currently shown.
        holder.cardViewEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before navigating so the next screen can find the chosen indicator in this
                // static field.
                Indicator_listFragment.dataIndic = indicators.get(position);
                ChangeFragment.changeFrag(activity, "Indicator 2nd");
            }
        });

        holder.textViewEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Indicator_listFragment.dataIndic = indicators.get(position);
                ChangeFragment.changeFrag(activity, "Indicator 2nd");
            }
        });

        holder.imageViewEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Indicator_listFragment.dataIndic = indicators.get(position);
                ChangeFragment.changeFrag(activity, "Indicator 2nd");
            }
        });

        holder.cardViewRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id and short name are read from the list when the click happens, not when
                // the row is bound.
                int id =  indicators.get(position).getIndicatorId();
                removedialog(id, indicators.get(position).getShortname());
            }
        });

        holder.textViewRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id =  indicators.get(position).getIndicatorId();
                removedialog(id, indicators.get(position).getShortname());
            }
        });

        holder.imageViewRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id =  indicators.get(position).getIndicatorId();
                removedialog(id, indicators.get(position).getShortname());
            }
        });
        return view;
    }

    /**
     * Builds a confirmation from the dialog_success layout, with its message shown in black;
     * "Agree" calls remove(id) and "Cancel" only closes the dialog.
     */
    public void removedialog(int id, String shortname){
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_success, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        TextView textView = dialogView.findViewById(R.id.textViewSuccessMessage);

        textView.setTextColor(Color.BLACK);

        textView.setText("Do you want to remove the Short Name: " + shortname);
        dialogBuilder.setPositiveButton("Agree", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                remove (id);
            }
        });
        dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Deletes one indicator by id. The response body is never read, and only isSuccessful()
     * decides the outcome.
     */
    public void remove (int id) {
        LoginActivity.pd.show();
        Services apiInterface = ApiClient.getItsekApi().create(Services.class);
        Call<okhttp3.Request> call = apiInterface.RemoveIndicator (id, context.getResources().getString(R.string.token));

        call.enqueue(new Callback<okhttp3.Request>() {
            @Override
            public void onResponse(Call<okhttp3.Request> call, Response<okhttp3.Request> response) {
                if(response.isSuccessful()) {

                    // On success the screen navigates to "Indicator list" instead of removing the
                    // row from this adapter's list.
                    ChangeFragment.changeFrag(activity, "Indicator list");
                    LoginActivity.pd.dismiss();
                } else {
                    LoginActivity.pd.dismiss();
                }
            }
            @Override
            public void onFailure(Call<okhttp3.Request> call, Throwable t) {
                LoginActivity.pd.dismiss();
            }
        });
    }
    /**
     * Caches the row's child views on the view's tag so that rebinding skips findViewById.
     */
    private class ViewHolder {
        protected CardView cardViewEdit;
        protected CardView cardViewRemove;
        protected TextView textViewEdit;
        protected TextView textViewRemove;
        protected ImageView imageViewEdit;
        protected ImageView imageViewRemove;
        protected TextView textViewGroupCode;
        protected TextView textViewDesc;
        protected TextView textViewDepartment;
        protected TextView textViewValueDataType;
        protected ImageView imageViewStatus;
    }
}
