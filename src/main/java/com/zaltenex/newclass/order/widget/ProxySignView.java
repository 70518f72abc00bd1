/*
 * Builds a sign-up form for one goods, with name and phone fields and a save button. A tap trims
 * both fields and, only when both are non-empty, passes them to the save listener together with
 * the goods' productType and id, status 1 and the row listener, with every other field set to zero
 * or null. The view makes no request itself; the listener carries out the save.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrono.data.server.entity.CartGroupInfo;
import com.zaltenex.newclass.order.IPackageViewListener;

/**
 * The proxy sign-up form of one goods: the student's name and phone, saved to the cart on the
 * server. The goods counts as submitted once the server has saved it.
 */
public class ProxySignView extends LinearLayout {

    /**
     * Only onSaveProxySignMessage is called from this view.
     */
    public interface OnSaveProxySignMessageListener {
        void onSaveProxySignMessage(int stype, int id, int cartid, String userarea, String username,
                String usercard, String useremail, String userweixin, int usersex, String userschool,
                int userclass, String userphone, int status, boolean is_client_v2, IPackageViewListener listener);

        void onLoadApplyData(int type, int uClassId);
    }

    /**
     * The fields are package-private, so other code in this package can read or prefill the
     * inputs.
     */
    final EditText nameEdit;
    final EditText phoneEdit;
    final TextView saveButton;

    ProxySignView(Context context, CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goods,
            OnSaveProxySignMessageListener listener, IPackageViewListener rowListener) {
        super(context);
        setOrientation(VERTICAL);
        nameEdit = new EditText(context);
        nameEdit.setHint("报名人姓名");
        phoneEdit = new EditText(context);
        phoneEdit.setHint("报名人手机号");
        saveButton = new TextView(context);
        saveButton.setText("保存代报名信息");
        addView(nameEdit);
        addView(phoneEdit);
        addView(saveButton);
        saveButton.setOnClickListener(v -> {
            String name = nameEdit.getText().toString().trim();
            String phone = phoneEdit.getText().toString().trim();
            // Blank input just returns: nothing is sent and no message is shown.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
                return;
            }
            // The cart id goes out as 0 and is_client_v2 as true.
            listener.onSaveProxySignMessage(goods.productType, goods.id, 0, null, name, null, null, null,
                    0, null, 0, phone, 1, true, rowListener);
        });
    }
}
