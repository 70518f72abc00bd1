package com.zaltenex.edu.component.message.widget;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.im.message.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the chat: "name: text" for a message (this user's own in another colour), the text
 * alone for a tip.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.Holder> {
    protected long myUid;
    private List<Message> items = new ArrayList<>();

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }

    public List<Message> getItems() {
        return items;
    }

    /**
     * Puts the message in place of the row of the same sender and local id, or adds it at the end.
     */
    public void updateMessage(Message message) {
        for (int i = items.size() - 1; i >= 0; i--) {
            Message item = items.get(i);
            if (item.getSenderUid() == message.getSenderUid() && item.getLocalId() == message.getLocalId()) {
                items.set(i, message);
                notifyItemChanged(i);
                return;
            }
        }
        items.add(message);
        notifyItemInserted(items.size() - 1);
    }

    public void appendItems(List<Message> messages) {
        int start = items.size();
        items.addAll(messages);
        notifyItemRangeInserted(start, messages.size());
    }

    public void insertItems(int position, List<Message> messages) {
        items.addAll(position, messages);
        notifyItemRangeInserted(position, messages.size());
    }

    public void setData(List<Message> messages) {
        items = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Message message = items.get(position);
        TextView view = (TextView) holder.itemView;
        String text = message.getContent().getText();
        view.setText(message.getSenderName() == null ? text : message.getSenderName() + ": " + text);
        view.setTextColor(message.getSenderUid() == myUid ? Color.rgb(0x1e, 0x88, 0xe5) : Color.DKGRAY);
    }
}
