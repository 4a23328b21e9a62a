/*
 * Shows and hides one loading dialog for an activity, creating it on the first showLoading and
 * reusing it afterwards; both methods check the dialog's state, so repeated calls have no extra
 * effect.
 */
package loading;

import android.app.Activity;
import android.app.Dialog;

import app.util.LoadingDialogs;

public abstract class LoadingHelper {
    public Activity activity;
    private Dialog mDialog;

    public LoadingHelper(Activity activity) {
        this.activity = activity;
    }

    public void showLoading() {
        if (mDialog == null)
            mDialog = LoadingDialogs.createLoadingDialog(activity);

        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void hideLoading() {
        // Does nothing if showLoading was never called or the dialog is already hidden.
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }
}
