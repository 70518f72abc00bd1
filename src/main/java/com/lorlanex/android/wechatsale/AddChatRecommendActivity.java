package com.lorlanex.android.wechatsale;

import com.lorlanex.android.tiku.common.base.BaseActivity;

/**
 * The "add the teacher on WeChat" recommendation page; closing it is announced app-wide.
 */
public class AddChatRecommendActivity extends BaseActivity {
}
