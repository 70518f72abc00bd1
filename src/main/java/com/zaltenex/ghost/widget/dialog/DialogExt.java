package com.zaltenex.ghost.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog with the window set-ups the classroom dialogs share.
 */
public class DialogExt extends Dialog {

    public DialogExt(Context context) {
        super(context);
    }

    public DialogExt(Context context, int theme) {
        super(context, theme);
    }

    /**
     * No title bar.
     */
    public void setNoTitle() {
        // requestWindowFeature must come before any content is set, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Transparent window background, so only the content view shows.
     */
    public void setTransparentBackground() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * A title-less transparent window over the whole screen.
     */
    public void initWindow() {
        // No-title comes first because it must precede content; the window is then made
        // transparent and full screen.
        setNoTitle();
        setTransparentBackground();
        // MATCH_PARENT both ways makes the window fill the screen rather than wrap its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
