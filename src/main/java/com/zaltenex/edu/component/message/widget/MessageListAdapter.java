/*
 * The adapter keeps the chat rows in one list and gives RecyclerView a precise notify call for
 * each change. Rows are built in code, not inflated: a 96dp square ImageView for messages whose
 * content has an image URL, and a plain TextView for all others. getItemViewType and
 * onBindViewHolder both use the same image-URL test, so each bound holder has the view class that
 * binding casts to. updateMessage matches rows by sender uid and local id.
 */
package com.zaltenex.edu.component.message.widget;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.ImageLoader;
import com.zaltenex.edu.R;
import com.zaltenex.ghost.utils.DisplayUtils;
import com.zaltenex.im.content.Content;
import com.zaltenex.im.message.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the chat: "name: text" for a message (this user's own in another colour), the text
 * alone for a tip, the picture for an image, which a tap opens in the preview.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.Holder> {
    /**
     * The text row type is 0.
     */
    private static final int TYPE_IMAGE = 1;
    /**
     * Rows whose sender uid equals this value are drawn in blue. It defaults to 0 until it is set.
     */
    protected long myUid;
    private List<Message> items = new ArrayList<>();

    /**
     * A holder keeps nothing but its row view. Binding casts itemView to ImageView or TextView
     * according to the row's type.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }

    /**
     * Returns the adapter's own list. Changes made through it skip the notify calls.
     */
    public List<Message> getItems() {
        return items;
    }

    /**
     * Puts the message in place of the row of the same sender and local id, or adds it at the end.
     */
    public void updateMessage(Message message) {
        // Scans backwards from the newest row and stops at the first match, so if two rows match
        // only the later one is replaced.
        for (int i = items.size() - 1; i >= 0; i--) {
            Message item = items.get(i);
            if (item.getSenderUid() == message.getSenderUid() && item.getLocalId() == message.getLocalId()) {
                items.set(i, message);
                notifyItemChanged(i);
                return;
            }
        }
        // When no row matches, for example for a message seen for the first time, it goes at the
        // end and is notified at index size - 1.
        items.add(message);
        notifyItemInserted(items.size() - 1);
    }

    public void appendItems(List<Message> messages) {
        // Example: with 10 rows and 3 new messages, the rows land at 10 to 12 and
        // notifyItemRangeInserted(10, 3) is sent.
        int start = items.size();
        items.addAll(messages);
        notifyItemRangeInserted(start, messages.size());
    }

    public void insertItems(int position, List<Message> messages) {
        // position must be from 0 to size, or addAll throws IndexOutOfBoundsException. Example:
        // inserting 5 older messages at 0 shifts every existing row down by 5.
        items.addAll(position, messages);
        notifyItemRangeInserted(position, messages.size());
    }

    public void setData(List<Message> messages) {
        // The caller's list becomes the adapter's list. Later updates, appends and inserts change
        // that same list, so it must be mutable.
        items = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Assumes every message has non-null content.
        return items.get(position).getContent().getImageUrl() != null ? TYPE_IMAGE : 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_IMAGE) {
            ImageView view = new ImageView(parent.getContext());
            // Converts 96dp to pixels for the screen density, giving the square size of an image
            // row.
            int side = DisplayUtils.dip2px(parent.getContext(), 96);
            view.setLayoutParams(new RecyclerView.LayoutParams(side, side));
            return new Holder(view);
        }
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Message message = items.get(position);
        final Content content = message.getContent();
        if (content.getImageUrl() != null) {
            ImageView view = (ImageView) holder.itemView;
            ImageLoader.ImageLoaderOption option = new ImageLoader.ImageLoaderOption();
            option.placeholder = R.drawable.lc_photo_loading_place_holder;
            ImageLoader.getInstance().displayImage(view.getContext(), content.getImageUrl(), view, option);
            view.setContentDescription(message.getSenderName());
            // The listener is set again on each bind. It captures this row's content, replacing
            // the one left on a recycled view by its previous message.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreviewDialog dialog = new PreviewDialog(v.getContext());
                    dialog.loadImage(content.getImageUrl(), content.getWidth(), content.getHeight());
                    dialog.show();
                }
            });
            return;
        }
        TextView view = (TextView) holder.itemView;
        String text = message.getContent().getText();
        // A row with no sender name, such as a tip, shows the text alone. Otherwise it shows, for
        // example, "Ann: hello".
        view.setText(message.getSenderName() == null ? text : message.getSenderName() + ": " + text);
        // The colour is set on every bind because a recycled TextView keeps the last row's colour.
        // Own messages get RGB 0x1e88e5; all others get dark grey.
        view.setTextColor(message.getSenderUid() == myUid ? Color.rgb(0x1e, 0x88, 0xe5) : Color.DKGRAY);
    }
}
