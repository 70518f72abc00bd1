/*
 * Feeds answer records to the test server, fetches the answer trend for box 5, and shows it in two
 * trend fragments, one in the default accuracy mode and one counting answers. The chart has eight
 * weekly points, with the newest week last, so weeks_ago n lands at index 8 - n. The fragments are
 * added with commitNow before setDetail, so their views exist when the data arrives.
 */
package com.lorlanex.android.tiku.ui.report;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.TikuTestSupport;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.ui.report.response.AnswerTrendDetailRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrendFragmentTest {

    @Test
    public void showsTheEightWeeksTheServerReturned() {
        // Week 1 ago: 10 answers, 8 right, which gives 8 / 10 = 80% at index 7; week 3 ago: 4
        // answers, 1 right, which gives 1 / 4 = 25% at index 5.
        TikuTestSupport.get("/test/tiku/record_answers?zaltenex_token=t1&box_id=5&weeks_ago=1&answers=10&right=8");
        TikuTestSupport.get("/test/tiku/record_answers?zaltenex_token=t1&box_id=5&weeks_ago=3&answers=4&right=1");
        AnswerTrendDetailRes res = ApiFactory.getInstance().getTikuApi()
                .getAnswerTrendDetail("t1", "android", 5, 0).toBlocking().first();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TrendFragment accuracy = TrendFragment.newInstance();
        TrendFragment count = TrendFragment.newInstance();
        // The mode is set before the fragment is added, so the count fragment draws in
        // answer-count mode from the start.
        count.setMode(TrendFragment.MODE_ANSWER_NUM);
        host.getSupportFragmentManager().beginTransaction().add(accuracy, "a").add(count, "c").commitNow();
        accuracy.setDetail(res.data);
        count.setDetail(res.data);
        // Idling runs the work posted by setDetail before the charts are read.
        shadowOf(Looper.getMainLooper()).idle();

        LineDataSet rates = (LineDataSet) ((LineChart) accuracy.getView().findViewById(R.id.chart1)).getData().a(0);
        assertEquals(8, rates.getValues().size());
        assertEquals(80f, rates.getValues().get(7).getY(), 0.01f);
        assertEquals(25f, rates.getValues().get(5).getY(), 0.01f);
        // Index 6 is week 2 ago, which has no answers, so the accuracy there is 0.
        assertEquals(0f, rates.getValues().get(6).getY(), 0.01f);
        LineDataSet counts = (LineDataSet) ((LineChart) count.getView().findViewById(R.id.chart1)).getData().a(0);
        // The count chart shows the raw count of 4 answers at index 5.
        assertEquals(4f, counts.getValues().get(5).getY(), 0.01f);
    }
}
