/*
 * Category record with public fields for parent links, ordering, level and flags; as a
 * ListItemBean it overrides getName so that a set alias is shown instead of the inherited name.
 */
package com.velrono.data.server.faq.entity;

import android.text.TextUtils;

import com.lorlanex.android.platform.model.ListItemBean;

import org.jetbrains.annotations.Nullable;

public class FAQCategory extends ListItemBean {
    public int id;
    public int parent_id;
    public String parent_ids;
    public String alias;
    public int sort;
    public int type;
    public String description;
    public String pass_ratio;
    public int is_display;
    public int level;
    public String sign_up_url;
    public String del_flag;
    public int create_by;
    public long create_date;
    public int update_by;
    public long update_date;
    public String ip;
    public boolean is_new_record;
    public int sch_id;

    @Nullable
    @Override
    public String getName() {
        // TextUtils.isEmpty is true for null and for zero length, so either case falls through to
        // the inherited name.
        if (!TextUtils.isEmpty(this.alias)) return this.alias;
        return super.getName();
    }
}
