/*
 * Fills AnnounceActivity's four view fields from a view tree when constructed and sets them back
 * to null on unbind. Each lookup throws if the id is missing or the view has the wrong type, so
 * the layout must contain every id. Each binding object can be unbound only once.
 */
package com.lorlanex.android.tiku.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

/**
 * ButterKnife binding for AnnounceActivity (generated-code form): looks up each bound view by id.
 */
@SuppressWarnings("ALL")
public class AnnounceActivity_ViewBinding implements Unbinder {
  private AnnounceActivity target;

  @UiThread
  public AnnounceActivity_ViewBinding(AnnounceActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnounceActivity_ViewBinding(AnnounceActivity target, View source) {
    this.target = target;

    target.tv_arrow_title = Utils.findRequiredViewAsType(source, R.id.tv_arrow_title, "field 'tv_arrow_title'", TextView.class);
    target.tv_middle_title = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tv_middle_title'", TextView.class);
    target.notification_list = Utils.findRequiredViewAsType(source, R.id.notification_list, "field 'notification_list'", ListView.class);
    // The field mErrorPage is bound to the id error_page, whose name differs from the field's.
    target.mErrorPage = Utils.findRequiredViewAsType(source, R.id.error_page, "field 'mErrorPage'", CryErrorPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnounceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the check above catch repeated calls.
    this.target = null;

    target.tv_arrow_title = null;
    target.tv_middle_title = null;
    target.notification_list = null;
    target.mErrorPage = null;
  }
}
