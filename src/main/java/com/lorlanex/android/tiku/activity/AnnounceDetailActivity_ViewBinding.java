/*
 * Binds AnnounceDetailActivity's header, title, push time and WebView fields from a view tree, and
 * sets them to null on unbind. Lookups throw on a missing id or a wrong view type. Unbinding twice
 * throws.
 */
package com.lorlanex.android.tiku.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

/**
 * ButterKnife binding for AnnounceDetailActivity (generated-code form): looks up each bound view by id.
 */
@SuppressWarnings("ALL")
public class AnnounceDetailActivity_ViewBinding implements Unbinder {
  private AnnounceDetailActivity target;

  @UiThread
  public AnnounceDetailActivity_ViewBinding(AnnounceDetailActivity target) {
    // Uses the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnounceDetailActivity_ViewBinding(AnnounceDetailActivity target, View source) {
    this.target = target;

    // Takes the same header ids as AnnounceActivity's binding (tv_arrow_title, tv_middle_title),
    // although the field names differ.
    target.tv_arrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow_title, "field 'tv_arrow'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tv_title'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.announce_detail_title, "field 'mTitle'", TextView.class);
    target.mPushTime = Utils.findRequiredViewAsType(source, R.id.announce_detail_pushtime, "field 'mPushTime'", TextView.class);
    // The content is a WebView, so the detail body is shown as web content rather than plain text.
    target.announce_detail_content = Utils.findRequiredViewAsType(source, R.id.announce_detail_content, "field 'announce_detail_content'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnounceDetailActivity target = this.target;
    // target is null only after an earlier unbind, so this rejects repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_arrow = null;
    target.tv_title = null;
    target.mTitle = null;
    target.mPushTime = null;
    // Clearing the WebView field only drops this activity's reference; the view itself is not
    // destroyed here.
    target.announce_detail_content = null;
  }
}
