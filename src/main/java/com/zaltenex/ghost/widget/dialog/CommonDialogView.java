/*
 * Builds a dialog's content from one of several layouts and puts it into a given Dialog.
 * Builder.setLayout inflates a CommonDialogView. The text and button setters fill whichever of the
 * known ids that layout holds. create then sets the view as content and applies the cancelable
 * flag. setLayout has to come before any setter, because until then the view is null. A button tap
 * reports to its listener with the dialog and the button constant, then dismisses the dialog.
 */
package com.zaltenex.ghost.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zaltenex.edu.R;

/**
 * Content of the classroom's common dialogs (lc_dlg_common_*): title, subtitle, message and up to
 * two buttons; each layout holds the ones it shows.
 */
public class CommonDialogView extends FrameLayout {

    public CommonDialogView(Context context, int layout) {
        super(context);
        // Inflated with this view as root and attached, so the layout's top views become direct
        // children of this frame.
        LayoutInflater.from(context).inflate(layout, this, true);
    }

    /**
     * Returns the view with that id, or null when the layout lacks it. A found view gets the text
     * and is made visible even if the layout had it hidden or gone. A missing id is skipped
     * without error.
     */
    private TextView setText(int id, String text) {
        TextView view = findViewById(id);
        if (view != null) {
            view.setText(text);
            view.setVisibility(VISIBLE);
        }
        return view;
    }

    public static class Builder {
        private final Dialog dialog;
        private CommonDialogView view;
        /**
         * Defaults to true and reaches the dialog only when create runs.
         */
        private boolean cancelable = true;

        public Builder(Dialog dialog) {
            this.dialog = dialog;
        }

        public Builder setLayout(int layout) {
            view = new CommonDialogView(dialog.getContext(), layout);
            return this;
        }

        public Builder setTitle(String title) {
            view.setText(R.id.lc_dlg_title, title);
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            view.setText(R.id.lc_dlg_subtitle, subtitle);
            return this;
        }

        public Builder setMessage(String message) {
            view.setText(R.id.lc_dlg_message, message);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            return setButton(R.id.lc_dlg_negative, text, listener, DialogInterface.BUTTON_NEGATIVE);
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            return setButton(R.id.lc_dlg_positive, text, listener, DialogInterface.BUTTON_POSITIVE);
        }

        /**
         * A tap tells the listener, if any, and closes the dialog.
         */
        private Builder setButton(int id, String text, final DialogInterface.OnClickListener listener, final int which) {
            // A null button means the layout has no such id, so no click handler is set and the
            // call changes nothing.
            TextView button = view.setText(id, text);
            if (button != null) {
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(dialog, which);
                        }
                        dialog.dismiss();
                    }
                });
            }
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * The content view alone, for a caller that sets it into its dialog itself.
         */
        public View getView() {
            return view;
        }

        /**
         * Needs setLayout to have run first. setCancelable calls made after create do not reach
         * this dialog unless create runs again.
         */
        public Dialog create() {
            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            return dialog;
        }

        public Dialog show() {
            create().show();
            return dialog;
        }
    }
}
