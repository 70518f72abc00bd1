package com.zaltenex.edu;

import android.app.Activity;

/**
 * The classroom's entry page, which EduLauncher opens with the launcher in its intent.
 */
public class EduEnterActivity extends Activity {
}
