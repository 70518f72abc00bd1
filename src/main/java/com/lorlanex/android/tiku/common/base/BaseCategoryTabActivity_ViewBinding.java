/*
 * ButterKnife binding for BaseCategoryTabActivity: the constructor fills the activity's five
 * annotated view fields from a source view, and unbind clears them.
 */
package com.lorlanex.android.tiku.common.base;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.tiku.senioreconomist.R;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

@SuppressWarnings("ALL")
public class BaseCategoryTabActivity_ViewBinding implements Unbinder {
  private BaseCategoryTabActivity target;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  @UiThread
  public BaseCategoryTabActivity_ViewBinding(BaseCategoryTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseCategoryTabActivity_ViewBinding(BaseCategoryTabActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, com.lorlanex.android.tiku.R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mIconAddCategory = Utils.findRequiredViewAsType(source, com.lorlanex.android.tiku.R.id.icon_add_category, "field 'mIconAddCategory'", RelativeLayout.class);
    target.rootView = Utils.findRequiredView(source, com.lorlanex.android.tiku.R.id.root_view, "field 'rootView'");
    target.mTitleBar = Utils.findRequiredViewAsType(source, com.lorlanex.android.tiku.R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  /**
   * Clears the target first, so a second call throws instead of clearing the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseCategoryTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mIconAddCategory = null;
    target.rootView = null;
    target.mTitleBar = null;
  }
}
