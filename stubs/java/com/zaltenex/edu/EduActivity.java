/*
 * Temporary: stands in for the first-commit com.zaltenex.edu.EduActivity (src/main/java), which
 * stays out of the build until the classroom's second step brings it in; EduLauncher and
 * ILivePlugin name it. Delete this file when EduActivity.java leaves build/excluded-sources.txt.
 */
package com.zaltenex.edu;

import android.app.Activity;

public class EduActivity extends Activity {
}
