// Stand-in for the goods detail page's intro video player (the player is not rebuilt): it plays
// nothing, so no lesson is current and none is downloaded.
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.view.View;

import com.velrono.data.models.CourseRecordDetailBean;

public class GoodsDetailVideoView extends View {

    public GoodsDetailVideoView(Context context) {
        super(context);
    }

    public CourseRecordDetailBean getCurrentCourseRecordDetailBean() {
        return null;
    }

    public boolean isDownloaded(int resourceId) {
        return false;
    }

    public void pauseVideo() {
    }
}
