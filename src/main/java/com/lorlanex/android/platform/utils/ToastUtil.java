package com.lorlanex.android.platform.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void d(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
