/*
 * Form for creating or updating a category tied to a checklist. The mode comes from two static
 * ids, CategoryFragment.checkID and Category_listFragment.CategID. The same three-way test picks
 * the title, the back target, whether save creates or updates, and where to go after a successful
 * save. The checklist field opens a searchable picker filled by getChecklist, and the pick is
 * stored in the shared CategoryFragment.c_list_data, which create and update read for the
 * checklist id. Every request shows the shared LoginActivity.pd, so it must already exist.
 */
package zenrania.fastgroup.biz.Maintenance.Category;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.room.Room;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.ChangeFragment;
import zenrania.fastgroup.biz.global.DialogCall;
import zenrania.fastgroup.biz.iTsekEntry.CheckListData;
import zenrania.fastgroup.biz.iTsekEntry.CheckListData_adapter;
import zenrania.fastgroup.biz.roomdb;

import java.util.List;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Category2ndPage extends Fragment {

    TextView textViewBack, textViewTitleList, textViewCategory;
    ImageView imageViewCategory;
    CardView cardViewCategory;
    EditText editTextChecklist, editTextCategoryCode, editTextCategoryName;

    /**
     * Separate Room databases opened in onCreateView and closed in onDestroyView; both are read on
     * the main thread.
     */
    roomdb site, user;

    /**
     * Set by getChecklist before it calls getCheckList, which attaches it to the picker list.
     */
    CheckListData_adapter checklistAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_maintenance_category_2ndpage, container, false);

        site = Room.databaseBuilder(getContext(),roomdb.class,"SiteList").allowMainThreadQueries().build();
        user = Room.databaseBuilder(getContext(),roomdb.class,"UserDetails").allowMainThreadQueries().build();

        textViewBack = root.findViewById(R.id.textViewBack);
        textViewTitleList = root.findViewById(R.id.textViewTitleList);
        textViewCategory = root.findViewById(R.id.textViewCategory);

        imageViewCategory = root.findViewById(R.id.imageViewCategory);

        cardViewCategory = root.findViewById(R.id.cardViewCategory);

        editTextChecklist = root.findViewById(R.id.editTextChecklist);
        editTextCategoryCode = root.findViewById(R.id.editTextCategoryCode);
        editTextCategoryName = root.findViewById(R.id.editTextCategoryName);

        imageViewCategory.setImageResource(R.drawable.ic_baseline_save_24);

        // Both ids 0 gives an empty create form. checkID set with CategID 0 gives create with the
        // checklist prefilled. Any non-zero CategID gives update, with code and name prefilled
        // from Category_listFragment.c_Data. The last two branches read c_list_data, so it must be
        // non-null there. Example: checkID 7 with CategID 0 takes the middle branch.
        if (CategoryFragment.checkID == 0 && Category_listFragment.CategID == 0) {
            textViewTitleList.setText("Create Category Setup");
            textViewCategory.setText("Create");
        } else if (CategoryFragment.checkID != 0 && Category_listFragment.CategID == 0){
            editTextChecklist.setText(CategoryFragment.c_list_data.getChecklistdescription());
            textViewTitleList.setText("Create Category Setup");
            textViewCategory.setText("Create");
        } else {
            editTextChecklist.setText(CategoryFragment.c_list_data.getChecklistdescription());
            textViewTitleList.setText("Update Category Setup");
            textViewCategory.setText("Update");
            editTextCategoryCode.setText(Category_listFragment.c_Data.getCategorycode());
            editTextCategoryName.setText(Category_listFragment.c_Data.getCategoryname());
        }

        // Back goes to "Category" only when both ids are 0; both other cases return to "Category
        // list".
        textViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CategoryFragment.checkID == 0 && Category_listFragment.CategID == 0) {
                    ChangeFragment.changeFrag(getActivity(),"Category");
                } else if (CategoryFragment.checkID != 0 && Category_listFragment.CategID == 0){
                    ChangeFragment.changeFrag(getActivity(),"Category list");
                } else {
                    ChangeFragment.changeFrag(getActivity(),"Category list");
                }
            }
        });

        // Not focusable and TYPE_NULL, so tapping never raises a keyboard; the tap only triggers
        // the checklist fetch and picker.
        editTextChecklist.setClickable(true);
        editTextChecklist.setFocusable(false);
        editTextChecklist.setInputType(InputType.TYPE_NULL);
        editTextChecklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getChecklist();
            }
        });

        cardViewCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logs the two ids that decide create versus update.
                Log.i("DATA","GET: "+CategoryFragment.checkID);
                Log.i("DATA","GET: "+Category_listFragment.CategID);

                // Requires a picked checklist and non-empty code and name; length counts any
                // character, so a single space passes. Only a non-zero CategID leads to an update,
                // and both create branches call the same method.
                if (CategoryFragment.c_list_data != null && editTextCategoryCode.getText().length() != 0 && editTextCategoryName.getText().length() != 0) {
                    if (CategoryFragment.checkID == 0 && Category_listFragment.CategID == 0) {
                        CreateCategory();
                    } else if (CategoryFragment.checkID != 0 && Category_listFragment.CategID == 0){
                        CreateCategory();
                    } else {
                        UpdateCategory();
                    }
                } else {
                    Toast.makeText(getContext(), "Please Complete All the data", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return root;
    }

    /**
     * Sends the form with id set to Category_listFragment.CategID, which makes this an update of
     * an existing record; CreateCategory leaves id at its default 0.
     */
    public void UpdateCategory() {
        LoginActivity.pd.show();
        CategoryData data = new CategoryData();
        data.setId(Category_listFragment.CategID);
        data.setChecklistid(CategoryFragment.c_list_data.getChecklistId());
        data.setCategorycode(editTextCategoryCode.getText().toString());
        data.setCategoryname(editTextCategoryName.getText().toString());
        data.setBrancode(site.mySiteListData().getall().get(0).getSiteCode());
        // The creator name is the first and last name from row 0 of UserDetails, joined by one
        // space.
        data.setCreatedby(user.myUserDetails().getall().get(0).getFirstname() + " " + user.myUserDetails().getall().get(0).getLastname());


        final Services services = ApiClient.getItsekApi().create(Services.class);
        final Call<Request> call = services.ModifyCategoryList(data, getResources().getString(R.string.token));

        // On success it navigates with the same three-way test as the back button. A
        // non-successful reply or a failure only dismisses the dialog, leaving the form as it is
        // with no message.
        call.enqueue(new Callback<Request>() {
            @Override
            public void onResponse(Call<Request> call, Response<Request> response) {
                // isSuccessful covers any 2xx code, and the body is not read.
                if (response.isSuccessful()) {

                    if (CategoryFragment.checkID == 0 && Category_listFragment.CategID == 0) {
                        ChangeFragment.changeFrag(getActivity(),"Category");
                    } else if (CategoryFragment.checkID != 0 && Category_listFragment.CategID == 0){
                        ChangeFragment.changeFrag(getActivity(),"Category list");
                    } else {
                        ChangeFragment.changeFrag(getActivity(),"Category list");
                    }

                    LoginActivity.pd.dismiss();
                } else {
                    LoginActivity.pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Request> call, Throwable t) {
                LoginActivity.pd.dismiss();
            }
        });

    }

    /**
     * Builds the same payload as UpdateCategory but without an id, and posts it to
     * AddCategoryList.
     */
    public void CreateCategory() {
        LoginActivity.pd.show();
        CategoryData data = new CategoryData();
        data.setChecklistid(CategoryFragment.c_list_data.getChecklistId());
        data.setCategorycode(editTextCategoryCode.getText().toString());
        data.setCategoryname(editTextCategoryName.getText().toString());
        // The branch code comes from row 0 of SiteList, so an empty table throws before the
        // request.
        data.setBrancode(site.mySiteListData().getall().get(0).getSiteCode());
        data.setCreatedby(user.myUserDetails().getall().get(0).getFirstname() + " " + user.myUserDetails().getall().get(0).getLastname());


        final Services services = ApiClient.getItsekApi().create(Services.class);
        final Call<Request> call = services.AddCategoryList(data, getResources().getString(R.string.token));

        call.enqueue(new Callback<Request>() {
            @Override
            public void onResponse(Call<Request> call, Response<Request> response) {
                if (response.isSuccessful()) {

                    if (CategoryFragment.checkID == 0 && Category_listFragment.CategID == 0) {
                        ChangeFragment.changeFrag(getActivity(),"Category");
                    } else if (CategoryFragment.checkID != 0 && Category_listFragment.CategID == 0){
                        ChangeFragment.changeFrag(getActivity(),"Category list");
                    } else {
                        ChangeFragment.changeFrag(getActivity(),"Category list");
                    }

                    LoginActivity.pd.dismiss();
                } else {
                    LoginActivity.pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Request> call, Throwable t) {
                LoginActivity.pd.dismiss();
            }
        });
    }

    /**
     * Loads the checklists for the current site and, if any come back, builds the adapter and
     * opens the picker; an empty list shows an error instead.
     */
    public void getChecklist () {
        LoginActivity.pd.show();

        final Services services = ApiClient.getItsekApi().create(Services.class);
        final Call<List<CheckListData>> call = services.GetChecklistbyindicator(site.mySiteListData().getall().get(0).getSiteCode(), getResources().getString(R.string.token));

        call.enqueue(new Callback<List<CheckListData>>() {
            @Override
            public void onResponse(Call<List<CheckListData>> call, Response<List<CheckListData>> response) {
                if (response.isSuccessful()) {
                    List<CheckListData> CheckListDatalist = response.body();
                    if (CheckListDatalist.size() == 0) {
                        LoginActivity.pd.dismiss();
                        DialogCall.Error(getActivity(), "No Data of CheckList");
                    } else {
                        checklistAdapter = new CheckListData_adapter(getContext(), CheckListDatalist);
                        // getCheckList dismisses the progress dialog itself before showing the
                        // picker.
                        getCheckList();
                    }
                    LoginActivity.pd.dismiss();
                } else {
                    LoginActivity.pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<CheckListData>> call, Throwable t) {
                LoginActivity.pd.dismiss();
                // The failure dialog shows the request, the call's string form, the exception
                // message and its cause.
                DialogCall.Error(getActivity(), "Request: " + call.request() + ", String: " + call.toString() + ", Message: " + t.getMessage() + ", Cause: " + t.getCause());
            }
        });
    }

    /**
     * Builds and shows the picker over checklistAdapter, reusing the site-list layout and its list
     * and search views; it must run after checklistAdapter is set.
     */
    public void getCheckList () {
        View view = getLayoutInflater().inflate(R.layout.sitelistdata_adapter_list, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final ListView listViewSite = view.findViewById(R.id.listViewSite);
        listViewSite.setTextFilterEnabled(true);
        SearchView searchViewSite = view.findViewById(R.id.searchViewSite);
        listViewSite.setAdapter(checklistAdapter);

        searchViewSite.setIconifiedByDefault(false);
        searchViewSite.setSubmitButtonEnabled(false);
        searchViewSite.setQueryHint("Search...");
        // Each keystroke sets the list's text filter, which passes the query to the adapter's
        // filter; clearing the search clears the filter and restores the full list. Returning
        // false on submit leaves submit to the default handling.
        searchViewSite.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (TextUtils.isEmpty(s)) {
                    listViewSite.clearTextFilter();
                } else {
                    listViewSite.setFilterText(s);
                }
                return true;
            }
        });

        // The empty listener still closes the dialog, because AlertDialog dismisses itself after a
        // button click.
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setView(view);
        builder.setTitle("Warehouses Active");
        final AlertDialog dialog = builder.create();
        // Dismissed here so the progress dialog does not sit over the picker.
        LoginActivity.pd.dismiss();
        dialog.show();

        // Registered after show(); the final dialog reference lets the listener close the picker.
        listViewSite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking replaces the shared c_list_data but leaves checkID unchanged. The
                // create/update choice therefore stays as decided when the page opened, while the
                // checklist id sent on save comes from this pick.
                CategoryFragment.c_list_data = (CheckListData) parent.getItemAtPosition(position);
                editTextChecklist.setText(CategoryFragment.c_list_data.getChecklistdescription());
                dialog.dismiss();
            }
        });
    }

    /**
     * Closes the two databases opened in onCreateView; each new view opens fresh instances.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        site.close();
        user.close();
    }
}
