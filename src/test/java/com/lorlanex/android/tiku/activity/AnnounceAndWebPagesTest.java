/*
 * Covers the announcement list and detail pages and two web pages. Announcements are inserted
 * straight into the database to drive the list. An EventBus subscriber records the messages posted
 * when one is read. The web tests either call the page's WebViewClient directly through follow or
 * post a share event, then read what the shadows recorded as loaded or started.
 */
package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.storage.bean.Announce;
import com.lorlanex.android.tiku.utils.ShareCoursUtils;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnnounceAndWebPagesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Subscriber that collects the type of each CommonMessage posted while it is registered. It is
     * public with an onEvent method so that EventBus can find it.
     */
    public static class Events {
        final List<CommonMessage.Type> types = new ArrayList<>();

        public void onEvent(CommonMessage message) {
            types.add(message.type);
        }
    }

    /**
     * Rows go in through the DAO session. Below, a null read flag marks an unread row, and the
     * push times set the list order.
     */
    private Announce save(String title, long time, Boolean read) {
        Announce a = new Announce();
        a.setTitle(title);
        a.setContent("<p>" + title + "</p>");
        a.setPush_time(time);
        a.setIs_read(read);
        TikuApp.getDbProxy().getDaoSession().insert(a);
        return a;
    }

    private static void follow(WebView web, String url) {
        // follow skips real loading by asking the client to handle the URL, then idles so any
        // activity start it posts gets recorded.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noAnnouncementsShowsTheEmptyPage() {
        AnnounceActivity page = Robolectric.buildActivity(AnnounceActivity.class).setup().get();
        CryErrorPage empty = page.findViewById(R.id.error_page);
        // With nothing in the database the error page shows the empty text.
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无内容", empty.getErrorDest().toString());
    }

    @Test
    public void openingAnAnnouncementMarksItReadAndShowsTheDetail() {
        save("old", 1000L, true);
        save("new", 2000L, null);
        Events events = new Events();
        EventBus.getDefault().register(events);
        AnnounceActivity page = Robolectric.buildActivity(AnnounceActivity.class).setup().get();
        ListView list = page.findViewById(R.id.notification_list);
        // With push times 1000 and 2000, the list puts "new" at position 0 and "old" at position
        // 1.
        assertEquals(2, list.getAdapter().getCount());

        // Position 1 is "old", which is already read: opening it posts no read event but still
        // starts a page with its title.
        list.performItemClick(null, 1, 1);
        assertTrue(events.types.isEmpty());
        assertEquals("old", shadowOf(app).getNextStartedActivity().getStringExtra("title"));

        // Position 0 is "new", whose read flag is null: opening it posts ON_READ_ANNOUNCE, sets
        // the flag in the database and opens the detail.
        list.performItemClick(null, 0, 0);
        EventBus.getDefault().unregister(events);
        assertEquals(CommonMessage.Type.ON_READ_ANNOUNCE, events.types.get(0));
        // Index 1 of loadAll is checked as the "new" row, the second one inserted.
        assertTrue(TikuApp.getDbProxy().getDaoSession().getAnnounceDao().loadAll().get(1).getIs_read());
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(AnnounceDetailActivity.class.getName(), detail.getComponent().getClassName());

        AnnounceDetailActivity shown = Robolectric.buildActivity(AnnounceDetailActivity.class, detail).setup().get();
        assertEquals("new", ((TextView) shown.findViewById(R.id.announce_detail_title)).getText().toString());
        // The detail shows the push time exactly as the list wrote it into the intent extra.
        assertEquals(detail.getStringExtra("pushtime"), ((TextView) shown.findViewById(R.id.announce_detail_pushtime)).getText().toString());
        WebView body = shown.findViewById(R.id.announce_detail_content);
        // The content HTML is loaded as data with a base URL, not as an address.
        assertEquals("<p>new</p>", shadowOf(body).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void appRecommendSendsApkLinksToTheSystemBrowser() {
        Intent intent = new Intent(app, AppRecommendActivity.class).putExtra("extra_url", "http://127.0.0.1/apps");
        AppRecommendActivity page = Robolectric.buildActivity(AppRecommendActivity.class, intent).setup().get();
        // An .apk link is not loaded in the page; it is sent out as an ACTION_VIEW intent with the
        // same address.
        follow(page.getWebView(), "http://127.0.0.1/a.apk");
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/a.apk", browser.getDataString());
    }

    @Test
    public void recommendedCourseShowsBuyAfterAShareAndOpensTheGoodsDetail() {
        // A root handler that maps the goods detail path to plain Activity lets the router start
        // an intent whose path can be checked.
        DefaultRootUriHandler root = new DefaultRootUriHandler(app);
        root.register("/goodsCourseDetailAct", Activity.class);
        Router.init(root);
        Intent intent = new Intent(app, RecommendCourseBrowseActivity.class)
                .putExtra("extra_url", "http://127.0.0.1/course?course_id=42&a=b");
        RecommendCourseBrowseActivity page = Robolectric.buildActivity(RecommendCourseBrowseActivity.class, intent).setup().get();
        WebView web = page.getWebView();
        // After the page finishes loading, the last loaded URL is still the one from extra_url.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1/course");
        assertEquals("http://127.0.0.1/course?course_id=42&a=b", shadowOf(web).getLastLoadedUrl());

        // A WeChat share success event makes the page run showBuyBtn in the WebView. It also
        // records course 42, taken from course_id in the URL, as shared.
        EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.ON_SHARE_COURSE_WX_SUCCESS));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:showBuyBtn()", shadowOf(web).getLastLoadedUrl());
        assertTrue(ShareCoursUtils.isCourseIdShared(app, 42));

        assertNull(shadowOf(app).getNextStartedActivity());
        follow(web, "app://activity/course?id=7");
        Intent goods = shadowOf(app).getNextStartedActivity();
        assertEquals("/goodsCourseDetailAct", goods.getData().getPath());
        assertEquals(7, goods.getIntExtra("extra_group_id", 0));
        assertEquals("活动分享页", goods.getStringExtra("extra_belong_page"));
    }
}
