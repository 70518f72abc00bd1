package com.lorlanex.android.tiku.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.lorlanex.android.tiku.data.IServerApi;
import com.velrono.data.server.response.ShareInfoRes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * A share command copied from another app ("¥key¥" in the clipboard) opens what was shared: the
 * key is looked up on the server and the clipboard is cleared so it is handled once.
 */
public class LiveCommandShareHelper {

    /**
     * Matches a run of letters and digits between two yen signs. For example, "open ¥Ab12¥ now"
     * gives Ab12.
     */
    private static final Pattern SHARE_KEY = Pattern.compile("¥([0-9A-Za-z]+)¥");

    private final Activity activity;
    private final CompositeSubscription subscriptions;
    private final IServerApi serverApi;

    public LiveCommandShareHelper(Activity activity, CompositeSubscription subscriptions, IServerApi serverApi) {
        this.activity = activity;
        this.subscriptions = subscriptions;
        this.serverApi = serverApi;
    }

    /**
     * Whether a share command was found (and is being opened).
     */
    public boolean getShareInfo() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        // Only the first clip item's text is read. Without a server API the key cannot be looked
        // up, so nothing is taken from the clipboard.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null
                || serverApi == null) {
            return false;
        }
        Matcher matcher = SHARE_KEY.matcher(clip.getItemAt(0).getText());
        if (!matcher.find()) {
            return false;
        }
        // The clipboard is cleared before the request, so the same command is not handled twice
        // even if the request fails.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
        // The subscription joins the caller's composite, so it ends when the caller clears its
        // subscriptions.
        subscriptions.add(serverApi.getShareInfo(matcher.group(1), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> LogUtils.i(this, "share command opened"),
                        e -> LogUtils.e(this, "share command: " + e)));
        return true;
    }
}
