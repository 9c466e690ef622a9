/*
 * Shows a dialog without a title bar that holds a title, a text, an image and two buttons. bt_open
 * starts a view intent for the given link, and bt_close dismisses the dialog.
 * showDialogImageCenter always shows the link button, while the protected showDialog lets a
 * subclass hide it by passing showLink false. The window is sized to wrap its content.
 */
package com.example.myapplication.bonyadealmahdi.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.example.myapplication.bonyadealmahdi.R;

/** A dialog with a title, a text, a raw image and a button that opens a link. */
public class ClassDialogImageCenter {

    Context mContext;

    public ClassDialogImageCenter(Context context) {
        this.mContext = context;
    }

    public void showDialogImageCenter(String title, String description, int rawImage, String url) {
        showDialog(title, description, rawImage, url, true);
    }

    /**
     * url is final so that the open button's listener can capture it.
     */
    protected void showDialog(String title, String description, int rawImage, final String url, boolean showLink) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image_center);
        dialog.setCancelable(true);

        // lp starts as a copy of the window's current attributes, so only the width and height
        // change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        ((TextView) dialog.findViewById(R.id.dialog_title_image_center)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialog_content_image_center)).setText(description);
        ((ImageView) dialog.findViewById(R.id.dialog_image_image_center)).setImageResource(rawImage);

        AppCompatButton bt_open = dialog.findViewById(R.id.bt_open);
        // GONE removes the button from the layout, so a hidden link leaves no empty space.
        bt_open.setVisibility(showLink ? View.VISIBLE : View.GONE);
        bt_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // lp is applied after show, so the wrap-content size set above replaces the window's size
        // once it is displayed.
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }
}
