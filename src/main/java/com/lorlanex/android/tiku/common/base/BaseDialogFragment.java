package com.lorlanex.android.tiku.common.base;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs, shown by BaseActivity under their class name.
 */
public class BaseDialogFragment extends DialogFragment {
}
