/*
 * Shows the detail of one checklist report. The report id is read from MainActivity.immaster and
 * the site code from the first stored site row. That id must already be set before this fragment
 * is shown, which the button in ChecklistReport_adapter does before it switches here. When the
 * response arrives, the header text views are filled. checkTrans_adapter is then used only to
 * build rows, one per transaction, and each row is added straight into a TableLayout. The
 * signature block stays hidden until the last row is added; then the names are styled and both
 * signature images are loaded with Glide. The back label returns to the report list by fragment
 * name.
 */
package zenrania.fastgroup.biz.Report.ChecklistReport;

import android.app.ProgressDialog;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.room.Room;

import com.bumptech.glide.Glide;

import zenrania.fastgroup.biz.LoginActivity;
import zenrania.fastgroup.biz.MainActivity;
import zenrania.fastgroup.biz.R;
import zenrania.fastgroup.biz.api.ApiClient;
import zenrania.fastgroup.biz.api.Services;
import zenrania.fastgroup.biz.global.ChangeFragment;
import zenrania.fastgroup.biz.global.DialogCall;
import zenrania.fastgroup.biz.roomdb;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChecklistReportIDFragment extends Fragment {

    TextView textViewChecklistTitle, textViewID, textViewDoc, textViewRefno, textViewRemarks, textViewDate,
            textViewBack, textViewNameCheckBy, textViewNameValidatedBy;
    ImageView imageViewCheckBy, imageViewValidatedBy;
    TableLayout TableLayoutCheckList;
    /**
     * Holds only the row inflated most recently; the loop overwrites it on each pass.
     */
    View convertView;
    roomdb site;
    ConstraintLayout constraintLayout;

    checkTrans_adapter checkTrans_adapter;

    public ChecklistReportIDFragment(){};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checklist_report, container, false);

        // Main-thread queries are allowed so the site code can be read synchronously inside
        // getchecklistreportID.
        site = Room.databaseBuilder(getContext(), roomdb.class, "SiteList").allowMainThreadQueries().build();

        LoginActivity.pd = new ProgressDialog(getActivity());
        LoginActivity.pd.setCancelable(false);
        LoginActivity.pd.setMessage("Loading Please Wait");

        textViewChecklistTitle = view.findViewById(R.id.textViewChecklistTitle);
        textViewID = view.findViewById(R.id.textViewID);
        textViewDoc = view.findViewById(R.id.textViewDoc);
        textViewRefno = view.findViewById(R.id.textViewRefno);
        textViewRemarks = view.findViewById(R.id.textViewRemarks);
        textViewDate = view.findViewById(R.id.textViewDate);
        imageViewCheckBy = view.findViewById(R.id.imageViewCheckBy);
        textViewNameCheckBy = view.findViewById(R.id.textViewNameCheckBy);
        imageViewValidatedBy = view.findViewById(R.id.imageViewValidatedBy);
        textViewNameValidatedBy = view.findViewById(R.id.textViewNameValidatedBy);
        constraintLayout = view.findViewById(R.id.constraintLayout);
        // Hidden up front, so the signature block never appears when the screen is offline, the
        // request fails, or there are no transaction rows.
        constraintLayout.setVisibility(View.GONE);
        TableLayoutCheckList = view.findViewById(R.id.TableLayoutCheckList);

        TextView textViewStatus = getActivity().findViewById(R.id.textViewConnection);
        if (textViewStatus.getText().toString().equals("Connected")){
            // Retrofit on Android delivers callbacks on the main thread after this method returns,
            // so the back listener below is always attached before any response is handled.
            getchecklistreportID();
        }else{
            DialogCall.Error(getActivity(), "Currently Offline");
        }

        textViewBack = view.findViewById(R.id.textViewBack);
        textViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation is by a fragment name string that ChangeFragment resolves.
                ChangeFragment.changeFrag(getActivity(), "Checklist Report");
            }
        });

        return view;
    }

    public void getchecklistreportID(){
        LoginActivity.pd.show();
        // This request goes through getAddedApi, a different client from the getItsekApi used by
        // the list screen.
        Services services = ApiClient.getAddedApi().create(Services.class);
        // The precondition is the same as on the list screen: with no stored site row, get(0)
        // throws before the request is sent.
        retrofit2.Call<checklistReportSerialize> listCall = services.GetCheckListReportById(MainActivity.immaster, site.mySiteListData().getall().get(0).getSiteCode(), getContext().getResources().getString(R.string.token));
        listCall.enqueue(new Callback<checklistReportSerialize>() {
            @Override
            public void onResponse(retrofit2.Call<checklistReportSerialize> call, final Response<checklistReportSerialize> response) {
                if (response.code() == 200) {
                    // The dialog is dismissed before the body is read, so an exception while
                    // filling views below still leaves it closed.
                    LoginActivity.pd.dismiss();
                    checklistReportSerialize item = response.body();

                    textViewChecklistTitle.setText(item.getItsekmasterlist().getChecklistdescription());
                    textViewID.setText(String.valueOf(item.getItsekmasterlist().getId()));
                    textViewDoc.setText(item.getItsekmasterlist().getDoc());
                    textViewRefno.setText(item.getItsekmasterlist().getRefno());
                    textViewRemarks.setText(item.getItsekmasterlist().getRemarks());
                    textViewDate.setText(item.getItsekmasterlist().getCreated_date());

                    // The adapter is never attached to a view; it only builds rows. Its view-type
                    // overrides therefore have no effect here.
                    checkTrans_adapter = new checkTrans_adapter(item.getCheckTrans(), getContext(), getActivity());
                    int count = checkTrans_adapter.getCount();

                    // With 3 transactions the signature block runs once, at i = 2. With 0 the loop
                    // body never runs and the block stays hidden.
                    for (int i = 0; i < count; i++) {
                        // Passing null forces a fresh inflation for each row. Every TableLayout
                        // child must be a separate view, because a view can have only one parent
                        // and adding the same one twice throws IllegalStateException.
                        convertView = checkTrans_adapter.getView(i, null, TableLayoutCheckList);
                        TableLayoutCheckList.addView(convertView);
                        // after the last row, fill in the signature section
                        if (count == i + 1){
                            textViewNameCheckBy.setTypeface(null, Typeface.BOLD);
                            textViewNameCheckBy.setPaintFlags(textViewNameValidatedBy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            textViewNameCheckBy.setText(item.getItsekmasterlist().getCreated_by());

                            textViewNameValidatedBy.setTypeface(null, Typeface.BOLD);
                            // ORing in UNDERLINE_TEXT_FLAG adds underline while keeping the other
                            // paint flags that are already set.
                            textViewNameValidatedBy.setPaintFlags(textViewNameValidatedBy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            textViewNameValidatedBy.setText(item.getItsekmasterlist().getValidated_by());

                            constraintLayout.setVisibility(View.VISIBLE);

                            // Glide loads the image asynchronously and binds the request to the
                            // image view's context, so the picture may appear after the rest of
                            // the screen.
                            Glide.with(imageViewCheckBy.getContext())
                                    .load(item.getSignaturechecker().getImg())
                                    .into(imageViewCheckBy);

                            Glide.with(imageViewValidatedBy.getContext())
                                    .load(item.getValidateSignature().getImg())
                                    .into(imageViewValidatedBy);
                        }
                    }
                }else{
                    // On a non-200 response the header stays blank, no rows are added and the
                    // signature block stays hidden.
                    LoginActivity.pd.dismiss();
                }
            }
            @Override
            public void onFailure(retrofit2.Call<checklistReportSerialize> call, Throwable t) {
                LoginActivity.pd.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the database instance built in this view's onCreateView.
        site.close();
    }
}
