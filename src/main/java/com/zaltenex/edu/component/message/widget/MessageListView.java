/*
 * RecyclerView that attaches a vertical LinearLayoutManager and a MessageListAdapterExt in init,
 * then forwards message operations to that adapter. init must run before any other method, because
 * the adapter and layout manager stay null until then. Scroll-to-end requests are deferred to the
 * next frame and merged through scrollPending. The detached flag suppresses a deferred scroll if
 * the view has left its window in the meantime.
 */
package com.zaltenex.edu.component.message.widget;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Choreographer;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.im.message.Message;

import java.util.List;

public class MessageListView extends RecyclerView {
    private LinearLayoutManager layoutManager;
    private MessageListAdapterExt adapter;
    private boolean scrollPending = false;
    private boolean detached = false;
    /**
     * When true, appended messages scroll the list only if it is already at the bottom; when
     * false, every append scrolls.
     */
    public boolean autoScroll = false;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public MessageListView(Context context) {
        super(context);
    }

    public MessageListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageListView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init(boolean isShowDate, boolean isShowHistoryTip) {
        layoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(layoutManager);
        adapter = new MessageListAdapterExt(isShowDate, isShowHistoryTip);
        setAdapter(adapter);
    }

    private void scrollToEnd() {
        if (!detached) {
            scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * True when the list cannot scroll further down, which also holds when the content is shorter
     * than the view.
     */
    public boolean isAtBottom() {
        return !canScrollVertically(1);
    }

    public void clearMessages() {
        adapter.clearMessages();
    }

    /**
     * Several calls before the next frame produce a single scroll; clearing detached here lets a
     * view that was detached and reattached scroll again.
     */
    public void scheduleScrollToEnd() {
        if (scrollPending) {
            return;
        }
        scrollPending = true;
        detached = false;
        // API 16 and later use a frame callback; older versions wait 16 ms on the main looper,
        // about one frame at 60 fps.
        if (Build.VERSION.SDK_INT >= 16) {
            Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
                @Override
                public void doFrame(long frameTimeNanos) {
                    scrollPending = false;
                    scrollToEnd();
                }
            });
        } else {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollPending = false;
                    scrollToEnd();
                }
            }, 16);
        }
    }

    public void addMessages(List<Message> messages) {
        adapter.appendMessages(messages);
        // With autoScroll on, a reader who has scrolled up to older messages is not moved to the
        // end by new ones.
        if (!autoScroll || (autoScroll && isAtBottom())) {
            scheduleScrollToEnd();
        }
    }

    public void replaceMessage(Message message) {
        adapter.replaceMessage(message);
    }

    public void updateMessage(Message message){
        adapter.updateMessageStatus(message);
    }

    public void updateMessageContent(Message message, long decryptKey, long cipherKey) {
        adapter.updateMessageContent(message, decryptKey, cipherKey);
    }

    public void addHistoryMessages(List<Message> messages) {
        // Prepending never schedules a scroll.
        adapter.prependHistory(messages);
    }

    public void setMyUid(long uid) {
        adapter.setMyUid(uid);
    }

    @Override
    public MessageListAdapter getAdapter() {
        return adapter;
    }

    public LinearLayoutManager getLayout() {
        return layoutManager;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Marks the view so that a frame callback still pending does not scroll it.
        detached = true;
    }
}
