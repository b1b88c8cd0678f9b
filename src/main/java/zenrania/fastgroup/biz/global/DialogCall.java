/*
 * Shows message dialogs for an Activity. Each static method inflates its own layout, puts the
 * given text into that layout's message TextView, and shows the view in an AlertDialog with a
 * single "Ok" button. The dialog is created and shown immediately, so the Activity has to be alive
 * and the call has to happen on the UI thread, as Android requires for showing dialogs.
 */
package zenrania.fastgroup.biz.global;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import zenrania.fastgroup.biz.R;

public class DialogCall {


    /**
     * The activity is used for two things: it inflates the layout and it is the context for the
     * builder. The message is set on the inflated view before that view is attached.
     */
    public static void Error(final Activity activity, String text){
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // The parent is null because the dialog, not a ViewGroup, will hold this view. As a
        // result, any layout params on the layout's root are not applied.
        View dialogView = layoutInflater.inflate(R.layout.dialog_error,null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        TextView textViewErrorMessage = dialogView.findViewById(R.id.textViewErrorMessage);
        textViewErrorMessage.setText(text);
        // The listener does nothing. Tapping Ok only closes the dialog, which AlertDialog buttons
        // do by default.
        dialogBuilder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Follows the same steps as Error but uses the success layout and its own message TextView.
     */
    public static void Success(final Activity activity,String text){

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.dialog_success,null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        TextView textViewSuccessMessage = dialogView.findViewById(R.id.textViewSuccessMessage);
        textViewSuccessMessage.setText(text);
        dialogBuilder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

}
