/*
 * Builds a new AlertDialog on each show call from the notice's title and content. Its two buttons
 * report to one listener: confirm calls onConfirmClick with the notice's url, and close calls
 * onDismissClick. The listener is set separately and read only when a button is pressed.
 */
package com.lorlanex.android.account.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lorlanex.android.account.entity.MsgInfo;

/**
 * Shows the server's notice of a login answer; confirm hands on its url (empty when none).
 */
public class MsgInfoDialogWrapper {

    private final Activity activity;
    private DialogWrapperClickListener clickListener;

    public MsgInfoDialogWrapper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must be set before a button is pressed, because the buttons call it without a null check.
     */
    public void setClickListener(DialogWrapperClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The dialog stays cancelable, so closing it with back or a tap outside calls neither listener
     * method.
     */
    public void show(final MsgInfo msgInfo) {
        new AlertDialog.Builder(activity)
                .setTitle(msgInfo.title)
                .setMessage(msgInfo.content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clickListener.onConfirmClick(msgInfo.url);
                    }
                })
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clickListener.onDismissClick();
                    }
                })
                .show();
    }

    public interface DialogWrapperClickListener {

        void onConfirmClick(String url);

        void onDismissClick();
    }
}
