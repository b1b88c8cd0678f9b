/*
 * Adapter that shows each CategoryData as a row with its code, its name, and edit and remove
 * controls. Three views trigger editing (card, label and icon). Editing stores the chosen id and
 * object in Category_listFragment's static fields and opens "Category 2nd". Three views trigger
 * removal, which opens a confirmation dialog; "Agree" sends a delete request through remove. A
 * successful delete reloads "Category list". An HTTP error or a failure shows an error dialog
 * instead. The first inflation of a row caches its views in a holder and builds the Room databases
 * once. It also replaces the shared LoginActivity.pd, which remove later shows.
 */
package zenrania.fastgroup.biz.Maintenance.Category;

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

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.ChangeFragment;
import zenrania.fastgroup.biz.global.DialogCall;
import zenrania.fastgroup.biz.roomdb;

import java.util.List;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Category_list_adapter extends BaseAdapter {


    private Context context;
    public List<CategoryData> CategoryData;
    roomdb user, site;
    Activity activity;


    public Category_list_adapter(List<CategoryData> CategoryData, Context context, Activity activity) {
        this.context = context;
        this.CategoryData = CategoryData;
        this.activity = activity;
    }

    /**
     * Together with getItemViewType returning the position, each position is its own view type. A
     * recycled row therefore only comes back for the same position, e.g. position 3's row only for
     * position 3.
     */
    @Override
    public int getViewTypeCount() {
        // ListView requires at least one view type, even for an empty list
        return Math.max(1, getCount());
    }

    @Override
    public int getItemViewType(int position) {

        return position;
    }



    /**
     * Reads the list passed to the constructor at each call; nothing here copies it.
     */
    @Override
    public int getCount() {
        return CategoryData.size();
    }

    @Override

    public Object getItem(int position) {
        return CategoryData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    /**
     * Caches the eight child views so rebinding a recycled row needs no findViewById lookups.
     */
    private class ViewHolder {
        protected TextView textViewtCategoryCode, textViewtCategoryName, textViewEdit, textViewRemove;
        protected CardView cardViewEdit, cardViewRemove;
        protected ImageView imageViewEdit, imageViewRemove;
    }
    @Override
    public View getView(final int position, View rowView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;

        // Setup runs only when there is no view to reuse; recycled rows get their holder back from
        // the tag.
        if (rowView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.fragment_maintenance_category_list_adapter, null, true);
            viewHolder.textViewtCategoryCode = rowView.findViewById(R.id.textViewtCategoryCode);
            viewHolder.textViewtCategoryName = rowView.findViewById(R.id.textViewtCategoryName);
            viewHolder.textViewEdit = rowView.findViewById(R.id.textViewEdit);
            viewHolder.textViewRemove = rowView.findViewById(R.id.textViewRemove);
            viewHolder.cardViewEdit = rowView.findViewById(R.id.cardViewEdit);
            viewHolder.cardViewRemove = rowView.findViewById(R.id.cardViewRemove);
            viewHolder.imageViewEdit = rowView.findViewById(R.id.imageViewEdit);
            viewHolder.imageViewRemove = rowView.findViewById(R.id.imageViewRemove);

            // The null check on site alone keeps both databases to one build per adapter instance.
            if (site == null) {
                site = Room.databaseBuilder(context, roomdb.class, "SiteList").allowMainThreadQueries().build();
                user = Room.databaseBuilder(context, roomdb.class, "UserDetails").allowMainThreadQueries().build();
            }

            // remove() calls show() on LoginActivity.pd, so the dialog built here is the one shown
            // during a delete.
            LoginActivity.pd = new ProgressDialog(activity);
            LoginActivity.pd.setCancelable(false);
            LoginActivity.pd.setMessage("Loading Please Wait");

            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        // Icons, texts and listeners are set on every bind, new or recycled, so a row reflects the
        // current position.
        viewHolder.imageViewEdit.setImageResource(R.drawable.ic_baseline_edit_24);
        viewHolder.imageViewRemove.setImageResource(R.drawable.ic_baseline_delete_24);
        viewHolder.textViewtCategoryCode.setText(CategoryData.get(position).getCategorycode());
        viewHolder.textViewtCategoryName.setText(CategoryData.get(position).getCategoryname());

        viewHolder.cardViewEdit.setTag(position);
        viewHolder.cardViewRemove.setTag(position);
        viewHolder.textViewEdit.setTag(position);
        viewHolder.textViewRemove.setTag(position);
        viewHolder.imageViewEdit.setTag(position);
        viewHolder.imageViewRemove.setTag(position);

        // Each listener captures the final position of this getView call. Because rows are only
        // reused for the same position, that captured position matches the row's data.
        viewHolder.cardViewEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("Data", "ID: " + CategoryData.get(position).getId());
                // The id and the whole object are stored together so the next screen gets both the
                // key and the current values.
                Category_listFragment.CategID = CategoryData.get(position).getId();
                Category_listFragment.c_Data = CategoryData.get(position);
                ChangeFragment.changeFrag(activity, "Category 2nd");
            }
        });

        viewHolder.textViewEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Category_listFragment.CategID = CategoryData.get(position).getId();
                Category_listFragment.c_Data = CategoryData.get(position);
                ChangeFragment.changeFrag(activity, "Category 2nd");
            }
        });

        viewHolder.imageViewEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Category_listFragment.CategID = CategoryData.get(position).getId();
                Category_listFragment.c_Data = CategoryData.get(position);
                ChangeFragment.changeFrag(activity, "Category 2nd");
            }
        });

        // Passes the id for the delete call and the category code so the prompt names the category
        // being removed.
        viewHolder.cardViewRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = CategoryData.get(position).getId();
                removedialog(id, CategoryData.get(position).getCategorycode());
            }
        });

        viewHolder.textViewRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = CategoryData.get(position).getId();
                removedialog(id, CategoryData.get(position).getCategorycode());
            }
        });

        viewHolder.imageViewRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = CategoryData.get(position).getId();
                removedialog(id, CategoryData.get(position).getCategorycode());
            }
        });

        return rowView;
    }

    /**
     * Reuses the dialog_success layout as a confirmation prompt, with the message text forced to
     * black. Only "Agree" acts, by calling remove(id). "Cancel" has an empty handler, so the
     * dialog just closes.
     */
    public void removedialog(int id, String code)
    {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_success, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        TextView textViewSuccessMessage = view.findViewById(R.id.textViewSuccessMessage);
        textViewSuccessMessage.setTextColor(Color.BLACK);
        textViewSuccessMessage.setText("Do you want to remove the Category Code: " + code);

        builder.setPositiveButton("Agree", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The id was captured when the remove control was tapped, so the request targets
                // the category that was on screen.
                remove(id);
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setView(view);
        AlertDialog alertCreate = builder.create();
        alertCreate.show();
    }
    /**
     * Shows the shared progress dialog and sends an asynchronous delete by id, with the resource
     * token. The dialog is dismissed on success, on an HTTP error and on failure.
     */
    public void remove(int id)
    {
        LoginActivity.pd.show();
        Services apiService = ApiClient.getItsekApi().create(Services.class);
        Call<Request> call = apiService.DeCategoryList(id, context.getResources().getString(R.string.token));
        call.enqueue(new Callback<Request>() {
            @Override
            public void onResponse(Call<Request> call, Response<Request> response) {
                if (response.isSuccessful()) {
                    // Reopening "Category list" rebuilds the list fragment, which fetches the
                    // categories again and no longer shows the removed one.
                    ChangeFragment.changeFrag(activity, "Category list");
                    LoginActivity.pd.dismiss();
                } else {
                    LoginActivity.pd.dismiss();
                    // Shows the HTTP status number, e.g. a 500 reply displays "ERROR CODE: 500".
                    DialogCall.Error(activity, "ERROR CODE: " + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<Request> call, Throwable t) {
                LoginActivity.pd.dismiss();
                // Joins the request, the call's string form, the error message and its cause into
                // one dialog text for diagnosing network failures.
                DialogCall.Error(activity, "Request: " + call.request() + ", String: " + call.toString() + ", Message: " + t.getMessage() + ", Cause: " + t.getCause());
            }
        });
    }
}
