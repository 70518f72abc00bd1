/*
 * Displays one announcement's title, push time and HTML body, read from the "title", "pushtime"
 * and "content" extras that the list screen sends. The body is loaded into a WebView as HTML with
 * no base URL. The result code is set as soon as the screen is created, so however the user
 * leaves, the caller receives RESULT_CODE.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AnnounceDetailActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Equal to 1, the same value as Activity.RESULT_FIRST_USER; the calling list refreshes whatever
   * code comes back.
   */
  private static final int RESULT_CODE = 0x01;

  @BindView(R.id.tv_arrow_title)
  TextView tv_arrow;
  @BindView(R.id.tv_middle_title)
  TextView tv_title;
  @BindView(R.id.announce_detail_title)
  TextView mTitle;
  @BindView(R.id.announce_detail_pushtime)
  TextView mPushTime;
  @BindView(R.id.announce_detail_content)
  WebView announce_detail_content;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_announce_detail);
    ButterKnife.bind(this);

    tv_arrow.setText("公告");
    tv_arrow.setOnClickListener(this);
    tv_title.setText("详情");

    Intent intent = getIntent();
    String title = intent.getStringExtra("title");
    String pushTime = intent.getStringExtra("pushtime");
    String content = intent.getStringExtra("content");
    mTitle.setText(title);
    mPushTime.setText(pushTime);


    announce_detail_content.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    // Passes the same arguments as the load above to the analytics helper.
    SensorsDataAutoTrackHelper.loadDataWithBaseURL2(announce_detail_content, null, content, "text/html", "utf-8", null);
    // Set here, not in onClick, so back-key exits report the same result as the arrow.
    setResult(RESULT_CODE);
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    if (v.getId() == R.id.tv_arrow_title) {
      finish();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
