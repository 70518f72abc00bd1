/*
 * Shows the current user's announcements in a list and opens a tapped one in a detail screen.
 * onCreate binds the views and calls loadAnnounces, which reads the list for the user id from
 * AnnounceStorage. A null or empty result shows the error page and no adapter is set. Tapping an
 * item marks it read in the database if needed, posts an ON_READ_ANNOUNCE event and starts
 * AnnounceDetailActivity for a result. onActivityResult then redraws the adapter so the read state
 * shows; the adapter and the click handler share the announces list, so click positions index the
 * same entries.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.adapter.AnnounceAdapter;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.storage.AnnounceStorage;
import com.lorlanex.android.tiku.storage.bean.Announce;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AnnounceActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

  /**
   * Passed to startActivityForResult; onActivityResult refreshes without checking it.
   */
  private static final int REQUEST_CODE_DETAIL = 0x01;
  @BindView(R.id.tv_arrow_title)
  TextView tv_arrow_title;
  @BindView(R.id.tv_middle_title)
  TextView tv_middle_title;
  @BindView(R.id.notification_list)
  ListView notification_list;
  @BindView(R.id.error_page)
  CryErrorPage mErrorPage;

  private AnnounceAdapter adapter;

  private List<Announce> announces;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_announce);
    ButterKnife.bind(this);

    tv_middle_title.setText("公告");
    tv_arrow_title.setOnClickListener(this);
    loadAnnounces();
    notification_list.setOnItemClickListener(this);
  }

  private void loadAnnounces() {
    announces = AnnounceStorage.getInstance().getAnnounces(UserHelper.getUserId(this));
    // With nothing to show, the method returns before an adapter is created, so the list stays
    // empty and only the error page is visible.
    if (announces == null || announces.size() <= 0) {
      mErrorPage.setErrorDest(getString(R.string.common_no_content)).show(true);
      return;
    }
    adapter = new AnnounceAdapter(announces);
    notification_list.setAdapter(adapter);
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    if (v.getId() == R.id.tv_arrow_title) {
      finish();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The detail screen never changes the list, but the tapped item's read flag was set before it
    // opened, so redrawing here picks it up.
    adapter.notifyDataSetChanged();
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  @SensorsDataInstrumented
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Announce announce = announces.get(position);
    // A null flag counts as unread. The database update and the event happen only on the first
    // open of an item, so tapping it again does not post the event again.
    if (announce.getIs_read() == null || !announce.getIs_read()) {
      announce.setIs_read(true);
      TikuApp.getDbProxy().getDaoSession().update(announce);
      EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.ON_READ_ANNOUNCE));
    }
    showDetail(announce);
    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
  }

  private void showDetail(Announce data) {
    Intent intent = new Intent(AnnounceActivity.this, AnnounceDetailActivity.class);
    intent.putExtra("title", data.getTitle());
    // The push time is turned into a Date as epoch milliseconds and formatted in the default
    // locale's date-time style; the detail screen gets only the finished string.
    intent.putExtra("pushtime", SimpleDateFormat.getDateTimeInstance().format(new Date(data.getPush_time())));
    intent.putExtra("content", data.getContent());
    startActivityForResult(intent, REQUEST_CODE_DETAIL);
  }
}
