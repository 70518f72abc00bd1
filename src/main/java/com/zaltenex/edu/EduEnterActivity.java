package com.zaltenex.edu;

import android.app.Activity;
import android.os.Bundle;

/**
 * The classroom's entry page, which EduLauncher opens with the launcher in its intent. It opens
 * the classroom in the stored orientation and closes; without a launcher it only closes.
 */
public class EduEnterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object launcher = getIntent().getSerializableExtra(EduLauncher.LAUNCHER_EXTRA_KEY);
        // instanceof is false for a missing extra, so without a launcher nothing opens.
        if (launcher instanceof EduLauncher) {
            ((EduLauncher) launcher).setContext(this).goEduActivity();
        }
        // Finishes in either case, so this page never stays open.
        finish();
    }
}
