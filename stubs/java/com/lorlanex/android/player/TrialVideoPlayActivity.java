// Stand-in for the app's trial video player page ("/trialVideoPlay"; the player is not rebuilt):
// it shows the lesson's title and plays nothing.
package com.lorlanex.android.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.sankuai.waimai.router.annotation.RouterUri;

@RouterUri(path = "/trialVideoPlay")
public class TrialVideoPlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText(getIntent().getStringExtra("name"));
        setContentView(titleView);
    }
}
