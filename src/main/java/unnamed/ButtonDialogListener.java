/*
 * Shows a dialog described by a JSON array and hands the chosen reply array to a ServerClient.
 * Index 0 is the message, index 1 is the reply for the positive button and index 2 is the reply
 * for the negative button. The negative button appears only when a third element exists.
 * showDialog registers this same object as the button listener, so onClick reads the array stored
 * at construction and then clears every reference.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import org.json.nemodigm.JSONArray;
import org.json.nemodigm.JSONException;

public final class ButtonDialogListener implements DialogInterface.OnClickListener
{
    private Context context;
    private ServerClient callback;
    private JSONArray buttonData;

    public ButtonDialogListener(JSONArray buttonArray, ServerClient callback, Context context)
    {
        this.buttonData = buttonArray;
        this.context = context;
        this.callback = callback;
    }

    public final void showDialog()
    {
        // A null or empty array shows nothing, since there is no message at index 0.
        if(buttonData == null) return;
        if(buttonData.length() == 0) return;

        try
        {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

            String message = buttonData.getString(0);
            String positiveButton = context.getResources().getString(R.string.str_positive_button);
            String negativeButton = null;

            // Example: ["Retry?", [..], [..]] has length 3 and gets both buttons, while ["Done",
            // [..]] has length 2 and gets only the positive one.
            if(buttonData.length() > 2)
            {
                negativeButton = context.getResources().getString(R.string.str_negative_button);
            }

            dialogBuilder.setMessage(message);
            // The dialog can only be closed through a button, so every dismissal passes through
            // onClick.
            dialogBuilder.setCancelable(false);
            
            if(positiveButton != null)
            {
                dialogBuilder.setPositiveButton(positiveButton, this);
            }
            
            if(negativeButton != null)
            {
                dialogBuilder.setNegativeButton(negativeButton, this);
            }
            dialogBuilder.create();
            
            dialogBuilder.show();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        JSONArray response = null; //to callback.
        try
        {
            // With length 2 only the positive button exists, so any click maps to index 1. A
            // one-element array leaves response null, and the callback still receives that null.
            if(buttonData.length() == 2)
            {
                response = buttonData.getJSONArray(1);
            }
            else if(buttonData.length() > 2)
            {
                if(which == DialogInterface.BUTTON_POSITIVE)
                {
                    response = buttonData.getJSONArray(1);
                }
                else if(which == DialogInterface.BUTTON_NEGATIVE)
                {
                    response = buttonData.getJSONArray(2);
                }
                else
                {
                    //do nothing.
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        if(callback != null)
        {
            callback.handleCommand(response);
        }
        // Once the fields are cleared, a later showDialog returns early because buttonData is
        // null.
        callback = null;
        buttonData = null;
        context = null;
    }

}
