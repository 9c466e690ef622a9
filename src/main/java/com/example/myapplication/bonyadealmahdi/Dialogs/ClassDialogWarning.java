/*
 * Shows small dialogs without a title bar. showCustomDialogWarning fills the warning layout, and
 * subclasses pass other layouts and view ids to the shared protected showDialog. Each call builds
 * a new cancelable Dialog, sets the title and text, uses the icon as the image view's background
 * and lets bt_close dismiss it. Any layout passed in must contain a view with the id bt_close.
 */
package com.example.myapplication.bonyadealmahdi.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.example.myapplication.bonyadealmahdi.R;

public class ClassDialogWarning {

    Context mContext;

    public ClassDialogWarning(Context context) {
        this.mContext = context;
    }

    public void showCustomDialogWarning(String title, String content, int icon) {
        showDialog(R.layout.dialog_warning, R.id.dialog_title_warnig, R.id.dialog_content_warnig,
                R.id.dialog_icon_warnig, title, content, icon);
    }

    /** Shows a layout with a title, a text, an icon and a bt_close button that dismisses it. */
    protected void showDialog(int layout, int titleId, int contentId, int iconId, String title, String content, int icon) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Being cancelable lets the back key close the dialog as well as bt_close.
        dialog.setCancelable(true);

        // Copies the current window attributes and changes only the width and height to wrap
        // content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        ((TextView) dialog.findViewById(titleId)).setText(title);
        ((TextView) dialog.findViewById(contentId)).setText(content);
        ((ImageView) dialog.findViewById(iconId)).setBackgroundResource(icon);

        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // lp is applied after show, so the wrap-content size takes effect on the displayed window.
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }
}
