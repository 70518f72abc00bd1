/*
 * Collects a message and up to two button labels with their listeners, then builds and shows an
 * AlertDialog from them each time show is called. The nested Builder fills a CommonDialog through
 * its setters. It also adapts OnButtonClickListener callbacks into DialogInterface ones that
 * receive the CommonDialog instead of the platform dialog. Settings must be made before show;
 * later changes affect only the next show.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's confirm dialog: a message with a left (negative) and a right (positive) button.
 */
public class CommonDialog {

    /**
     * Callback for Builder buttons; it receives the CommonDialog and the which value of the
     * pressed button.
     */
    public interface OnButtonClickListener {
        void onClick(CommonDialog dialog, int which);
    }

    private final Context context;
    private CharSequence message;
    private CharSequence leftText;
    private CharSequence rightText;
    private DialogInterface.OnClickListener leftListener;
    private DialogInterface.OnClickListener rightListener;

    public CommonDialog(Context context) {
        this.context = context;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setLeftButtonText(CharSequence text) {
        leftText = text;
    }

    public void setLeftButtonClickListener(DialogInterface.OnClickListener listener) {
        leftListener = listener;
    }

    public void setRightButtonText(CharSequence text) {
        rightText = text;
    }

    public void setRightButtonClickListener(DialogInterface.OnClickListener listener) {
        rightListener = listener;
    }

    /**
     * Builds a new AlertDialog on every call, so calling show twice shows two dialogs.
     */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        // A button without text is left out, even if a listener was set for it. Left becomes the
        // negative button and right the positive one.
        if (leftText != null) {
            builder.setNegativeButton(leftText, leftListener);
        }
        if (rightText != null) {
            builder.setPositiveButton(rightText, rightListener);
        }
        builder.show();
    }

    /**
     * Fluent front for the dialog: each setter returns the builder, and show returns the
     * CommonDialog it filled.
     */
    public static class Builder {
        private final CommonDialog dialog;

        public Builder(Context context) {
            dialog = new CommonDialog(context);
        }

        public Builder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, OnButtonClickListener listener) {
            dialog.setLeftButtonText(text);
            dialog.setLeftButtonClickListener(wrap(listener));
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnButtonClickListener listener) {
            dialog.setRightButtonText(text);
            dialog.setRightButtonClickListener(wrap(listener));
            return this;
        }

        public CommonDialog show() {
            dialog.show();
            return dialog;
        }

        private DialogInterface.OnClickListener wrap(OnButtonClickListener listener) {
            // A null listener stays null, so the button only closes the dialog. Otherwise the
            // callback gets this CommonDialog and the button's which value, such as
            // DialogInterface.BUTTON_POSITIVE.
            return listener == null ? null : (d, which) -> listener.onClick(dialog, which);
        }
    }
}
