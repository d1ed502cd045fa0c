package com.quarizo.oskzay.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.listener.DialogBtnClickListener;
import com.quarizo.oskzay.listener.OkBtnClickListener;

/**
 * The app's dialogs: message dialogs on app_custom_dailog_new and one shared loading dialog on
 * alter_dialog. Only one loading dialog shows at a time; dismissDialog closes it.
 */
public class AppDialogs {

    private static final String TAG = AppDialogs.class.getSimpleName();

    private static Dialog loadingDialog;

    private AppDialogs() {
    }

    /**
     * The screen that shows an alert and hears its OK.
     */
    public interface AlertDialogOkClick {
        void clickOk(int requestCode);

        Context getActivityContext();
    }

    /**
     * An alert with an icon and one OK button. OK dismisses it and reports requestCode; when
     * isFinish is set the alert can only be left through OK.
     */
    public static void showAlertFinish(AlertDialogOkClick listener, String tag, boolean isFinish, String title,
                                       String msg, @DrawableRes int icon, int requestCode) {
        Context context = listener.getActivityContext();
        if (!canShow(context)) {
            return;
        }
        Log.d(TAG, "showAlertFinish from " + tag);
        Dialog dialog = messageDialog(context, title, msg);
        ImageView imgLogo = dialog.findViewById(R.id.img_logo);
        if (icon != 0) {
            imgLogo.setImageResource(icon);
            imgLogo.setVisibility(View.VISIBLE);
        }
        dialog.setCancelable(!isFinish);
        dialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        btnOk.setText(context.getString(R.string.start_dialog_ok));
        btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            listener.clickOk(requestCode);
        });
        dialog.show();
    }

    /**
     * A message with one OK button; OK dismisses it and then calls the listener.
     */
    public static void customDialog(Context context, String msg, OkBtnClickListener listener) {
        if (!canShow(context)) {
            return;
        }
        Dialog dialog = messageDialog(context, "", msg);
        dialog.setCancelable(true);
        dialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        btnOk.setText(context.getString(R.string.start_dialog_ok));
        btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onOkClick();
            }
        });
        dialog.show();
    }

    /**
     * A question with a yes button and a second button labelled cancelText. Yes hands the dialog
     * to the listener, which dismisses it; the second button dismisses it and then reports.
     */
    public static void customDialogWithCancel(Context context, String msg, String title, String cancelText,
                                              boolean isCancelable, DialogBtnClickListener listener) {
        if (!canShow(context)) {
            return;
        }
        Dialog dialog = messageDialog(context, title, msg);
        dialog.setCancelable(isCancelable);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        btnOk.setText(context.getString(R.string.start_dialog_yes));
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setText(TextUtils.isEmpty(cancelText) ? context.getString(R.string.start_dialog_cancel) : cancelText);
        btnOk.setOnClickListener(v -> listener.yesBtnClick(dialog));
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.cancelBtnClick();
        });
        dialog.show();
    }

    /**
     * Shows the loading dialog, replacing one that is still up. An empty msg shows the spinner only.
     */
    public static void loadingDialog(Context context, boolean isCancelable, String msg) {
        dismissDialog();
        if (!canShow(context)) {
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alter_dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView txtMsg = dialog.findViewById(R.id.txt_loading_msg);
        if (TextUtils.isEmpty(msg)) {
            txtMsg.setVisibility(View.GONE);
        } else {
            txtMsg.setVisibility(View.VISIBLE);
            txtMsg.setText(msg);
        }
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(false);
        loadingDialog = dialog;
        dialog.show();
    }

    /**
     * Closes the loading dialog if one is up. A window that is already gone is ignored.
     */
    public static void dismissDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            Log.d(TAG, "dismissDialog: " + e.getMessage());
        } finally {
            loadingDialog = null;
        }
    }

    private static Dialog messageDialog(Context context, String title, String msg) {
        Dialog dialog = new Dialog(context, R.style.WideDialogLocation);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.app_custom_dailog_new);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.diloag_rounded_corner);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView txtContent = dialog.findViewById(R.id.txt_content);
        if (TextUtils.isEmpty(title)) {
            txtTitle.setVisibility(View.GONE);
        } else {
            txtTitle.setText(title);
        }
        txtContent.setText(msg);
        return dialog;
    }

    /** A dialog needs a live activity window. */
    private static boolean canShow(Context context) {
        if (context == null) {
            return false;
        }
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }
}
