/*
 * Runs on the main looper and turns a dialog command array, posted by ServerClient.handleCommand,
 * into a ButtonDialogListener that shows its dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.nemodigm.JSONArray;

final class MessageHandler
        extends Handler {

    final ServerClient owner;

    MessageHandler(ServerClient owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        // message.obj must be a JSONArray; handleCommand only ever posts one.
        ButtonDialogListener listener = new ButtonDialogListener((JSONArray) message.obj, owner, owner.context);
        listener.showDialog();
    }
}
