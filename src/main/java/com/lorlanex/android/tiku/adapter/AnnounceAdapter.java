/*
 * List adapter over a caller-supplied list of Announce beans. Each call reuses a recycled row when
 * one is given and refills every field, so no text or dot state carries over from an earlier item.
 */
package com.lorlanex.android.tiku.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.storage.bean.Announce;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Announcement rows: title, time, and a dot while unread.
 */
public class AnnounceAdapter extends BaseAdapter {

    /**
     * Kept by reference: the caller's later edits appear once the ListView is told that the data
     * changed.
     */
    private final List<Announce> announces;

    public AnnounceAdapter(List<Announce> announces) {
        this.announces = announces;
    }

    @Override
    public int getCount() {
        return announces.size();
    }

    @Override
    public Announce getItem(int position) {
        return announces.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the returned row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_announce, parent, false);
        }
        // The time is treated as epoch milliseconds and formatted in the default locale's
        // date-time style.
        Announce announce = getItem(position);
        ((TextView) convertView.findViewById(R.id.announce_title)).setText(announce.getTitle());
        ((TextView) convertView.findViewById(R.id.announce_time))
                .setText(SimpleDateFormat.getDateTimeInstance().format(new Date(announce.getPush_time())));
        // is_read is a nullable Boolean, and null counts as unread, so the dot shows.
        boolean read = announce.getIs_read() != null && announce.getIs_read();
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not the dot shows.
        convertView.findViewById(R.id.announce_unread).setVisibility(read ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }
}
