/*
 * Feeds a list widget from a list of checklist rows and shows each row as its group code and
 * description joined by " - ". The list is kept by reference in a public field, so changes to it
 * show once the widget is told the data changed. The activity field is stored but never read here.
 */
package zenrania.fastgroup.biz.Maintenance.Checklist_Creation;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zenrania.fastgroup.biz.Maintenance.Checklist.checklist;
import zenrania.fastgroup.biz.R;

import java.util.List;

public class Checklist_with_error_adapter extends BaseAdapter {

    private Context context;
    public List<checklist> checklist;
    Activity activity;

    public Checklist_with_error_adapter(List<checklist> checklist, Context context, Activity activity) {
        this.checklist = checklist;
        this.context = context;
        this.activity = activity;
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
        // Every row reports id 0, so rows can only be told apart by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row layout only when no recycled view is offered. A recycled view is reused,
        // and only its text is reset below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.fragment_maintenance_cardlist, null, true);
        }
        TextView textViewDESC = convertView.findViewById(R.id.textViewDESC);
        // For group code "A1" and description "Lights", the row reads "A1 - Lights". A null field
        // prints as "null".
        textViewDESC.setText(checklist.get(position).getGroupcode() + " - " + checklist.get(position).getChecklistdescription());
        return convertView;
    }
}
