/*
 * Builds a dialog at the bottom of the screen with an edit box and a send button, and reports to
 * the presenter how it closed. open fills the box with the page's text and shows the dialog. Send
 * dismisses the dialog and closes with Confirm; a back press or an outside tap cancels it and
 * closes with Cancel. setPresenter must run before either path, since both call the presenter.
 */
package com.zaltenex.edu.module.textinput.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.zaltenex.edu.R;
import com.zaltenex.edu.module.textinput.message.OnTextInputCloseEvent;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The portrait text input: a box at the bottom over the keyboard. Send closes it confirming the
 * text; leaving it (back, or a tap outside) closes it cancelled, with the text kept.
 */
public class TextInputView implements IView<TextInputPresenter> {
    private TextInputPresenter presenter;
    private Dialog dialog;
    private EditText editText;

    public TextInputView(Context context) {
        dialog = new Dialog(context, R.style.lc_dialog_fullscreen_dim);
        dialog.setContentView(R.layout.lc_dialog_text_input);
        // An outside tap cancels the dialog, which runs the cancel listener below.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shows the keyboard when the dialog opens and resizes the window so the box sits above
        // the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        editText = (EditText) dialog.findViewById(R.id.lc_text_input_edit);
        dialog.findViewById(R.id.lc_text_input_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss, unlike cancel, does not run the cancel listener, so a send reports only
                // Confirm.
                dialog.dismiss();
                presenter.close(editText.getText().toString(), OnTextInputCloseEvent.Reason.Confirm);
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                presenter.close(editText.getText().toString(), OnTextInputCloseEvent.Reason.Cancel);
            }
        });
    }

    public void open(String text) {
        editText.setText(text);
        // Puts the cursor after the last character, so typing carries on from the kept text.
        editText.setSelection(editText.length());
        dialog.show();
    }

    @Override
    public void setPresenter(TextInputPresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        presenter.detachView();
        dialog.dismiss();
    }
}
