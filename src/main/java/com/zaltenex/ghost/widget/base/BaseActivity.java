package com.zaltenex.ghost.widget.base;

import android.app.Activity;

/**
 * The classroom's screens' base: a plain Activity with the framework's fragments.
 */
public class BaseActivity extends Activity {
}
