package com.dialog.ui.listener;

import android.app.Dialog;

/** The two answers of a tip dialog; both close it. */
public class DialogListener {
    public void confirm(Dialog dialog) {
        dialog.dismiss();
    }

    public void cancel(Dialog dialog) {
        dialog.dismiss();
    }
}
