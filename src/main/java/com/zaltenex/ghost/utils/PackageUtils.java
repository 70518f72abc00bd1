package com.zaltenex.ghost.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

public class PackageUtils {

    /**
     * The host app's icon as PNG bytes (a share's thumbnail); appId is the host's id in the
     * classroom, the icon is that of the app the classroom runs in.
     */
    public static byte[] getAppIcon(Context context, String appId) {
        Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
        // Drawables with no intrinsic size report -1; a floor of 1 keeps createBitmap from
        // throwing on a zero or negative size.
        int w = Math.max(1, icon.getIntrinsicWidth());
        int h = Math.max(1, icon.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, w, h);
        icon.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
