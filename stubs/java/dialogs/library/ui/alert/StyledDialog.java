// Stand-in for an outside dialog library that no registry here serves: the members that
// HomeActivity calls, shown as a plain AlertDialog with that title, message and one button.
package dialogs.library.ui.alert;

import android.content.Context;
import androidx.appcompat.app.AlertDialog;

public class StyledDialog {
    public interface OnClickListener {
        void onClick(StyledDialog dialog);
    }

    private final AlertDialog.Builder builder;
    private AlertDialog dialog;

    public StyledDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** The library's look; this stand-in has only one. */
    public StyledDialog withType(int type) {
        return this;
    }

    public StyledDialog withCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public StyledDialog withTitle(int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    public StyledDialog withMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public StyledDialog withPositiveButton(String text, OnClickListener listener) {
        builder.setPositiveButton(text, (d, which) -> listener.onClick(this));
        return this;
    }

    public void show() {
        dialog = builder.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
