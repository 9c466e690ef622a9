/*
 * Shows the info dialog layout through the warning dialog's showDialog, passing its own title,
 * content and icon view ids; the bt_close handling is shared.
 */
package com.example.myapplication.bonyadealmahdi.Dialogs;

import android.content.Context;

import com.example.myapplication.bonyadealmahdi.R;

public class ClassDialogInfo extends ClassDialogWarning {

    public ClassDialogInfo(Context context) {
        super(context);
    }

    public void showCustomDialogInfo(String title, String content, int icon) {
        showDialog(R.layout.dialog_info, R.id.title_dialog_info, R.id.content_dialog_info,
                R.id.dialog_icon_info, title, content, icon);
    }
}
