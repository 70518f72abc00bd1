package com.zaltenex.ghost.weak;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread Handler that holds its owner weakly and hands each message's what to handleEvent
 * while the owner is still alive.
 */
public class WeakEventHandler<T> extends Handler {
    private WeakReference<T> owner;

    public WeakEventHandler() {
        // Bound to the main looper, so handleMessage and handleEvent always run on the main
        // thread.
        super(Looper.getMainLooper());
    }

    public Handler bind(T owner) {
        return setOwner(owner);
    }

    public WeakEventHandler<T> setOwner(T owner) {
        // Weak, so a pending message does not keep the owner from being collected.
        this.owner = new WeakReference<>(owner);
        return this;
    }

    public T getOwner() {
        return owner == null ? null : owner.get();
    }

    /**
     * Drops the owner and every pending message.
     */
    public void release() {
        // A null token removes every callback and message of this handler.
        removeCallbacksAndMessages(null);
        owner = null;
    }

    @Override
    public void handleMessage(Message msg) {
        // Owner collected or released: the message is dropped.
        T target = getOwner();
        if (target != null) {
            handleEvent(target, msg.what);
        }
    }

    public void handleEvent(T owner, int what) {
    }
}
