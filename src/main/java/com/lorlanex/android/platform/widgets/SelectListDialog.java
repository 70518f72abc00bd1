/*
 * Shows a list dialog of the items' names and reports the tapped item and its position to the
 * listener. Call setData and setOnItemClickListener before showDialog. The names are copied when
 * the dialog opens, but a tap looks the item up in whatever list is held at that moment.
 */
package com.lorlanex.android.platform.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lorlanex.android.platform.model.ListItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog listing items by name; a tapped item is handed to the listener.
 */
public class SelectListDialog<T extends ListItemBean> {

    private final Context context;
    private List<T> items = new ArrayList<>();
    private OnItemClickListener listener;
    private AlertDialog dialog;

    public SelectListDialog(Context context) {
        this.context = context;
    }

    public void setData(List<T> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        // Names are read once, in list order, so row which matches items index which.
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getName();
        }
        dialog = new AlertDialog.Builder(context).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // Without a listener, a tap only closes the dialog.
                if (listener != null) {
                    listener.onItemClick(items.get(which), which);
                }
            }
        }).show();
    }

    public interface OnItemClickListener {
        /**
         * Items arrive typed as ListItemBean rather than T, so a listener must cast to reach the
         * subtype.
         */
        void onItemClick(ListItemBean item, int position);
    }
}
