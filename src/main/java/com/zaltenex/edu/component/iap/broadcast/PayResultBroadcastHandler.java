/*
 * Each Context gets at most one receiver, kept in a static map. The same Context passed to
 * register and then to unregister is what removes it again. Until then the map holds that Context.
 * onReceive only logs the result code.
 */
package com.zaltenex.edu.component.iap.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.zaltenex.edu.CLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Listens, while the class is open, for the host app's broadcast of a payment's result
 * (ACTION_PAY_RESULT, extra "result": the ILivePlugin result code) and logs it.
 */
public class PayResultBroadcastHandler extends BroadcastReceiver {
    public static final String ACTION_PAY_RESULT = "com.zaltenex.edu.action.PAY_RESULT";
    private static final String TAG = "LC:PayResult";
    /**
     * The key is the Context that was registered, so a second register with it does nothing and
     * unregister can find the receiver to remove.
     */
    private static final Map<Context, PayResultBroadcastHandler> receivers = new HashMap<>();

    public static void register(Context context) {
        if (!receivers.containsKey(context)) {
            PayResultBroadcastHandler receiver = new PayResultBroadcastHandler();
            receivers.put(context, receiver);
            // The export flags exist only from API 33. RECEIVER_NOT_EXPORTED lets through only
            // broadcasts sent from within this app or by the system.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, new IntentFilter(ACTION_PAY_RESULT), Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, new IntentFilter(ACTION_PAY_RESULT));
            }
        }
    }

    public static void unregister(Context context) {
        // remove looks up and drops the entry in one step. A Context that was never registered, or
        // was already unregistered, gives null, and nothing is unregistered.
        PayResultBroadcastHandler receiver = receivers.remove(context);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Logs -1 when the intent has no "result" extra.
        CLog.info(TAG, "pay result " + intent.getIntExtra("result", -1));
    }
}
