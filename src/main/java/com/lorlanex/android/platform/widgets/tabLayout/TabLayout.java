/*
 * Horizontal row of equal-width tabs, each shown as a custom view or as a TextView of its text.
 * Clicking a tab's view calls Tab.select, which runs selectTab: the old custom view is unselected,
 * the new one selected, and every listener is told. The first tab added is selected at once.
 * setupWithViewPager rebuilds the tabs from a pager's adapter and adds a listener that moves the
 * pager. TabLayoutOnPageChangeListener does the reverse when added to the pager, and the same-tab
 * check in selectTab stops the two from looping.
 */
package com.lorlanex.android.platform.widgets.tabLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, each a custom view or its text; tapping one selects it and tells the listeners.
 */
public class TabLayout extends LinearLayout {

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selectedTab;
    private OnTabSelectedListener pagerListener;
    private int indicatorWidth;
    private int indicatorMarginLeft;
    private int indicatorMarginRight;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        // Position is the tab's index in tabs and serves as the page number for the pager
        // listener. Tabs are only appended, so it stays valid until the tabs are cleared.
        tab.position = tabs.size();
        tabs.add(tab);
        // Set the custom view or text before addTab; text set afterwards never reaches the
        // generated TextView.
        View view = tab.customView;
        if (view == null) {
            TextView textView = new TextView(getContext());
            textView.setText(tab.text);
            view = textView;
        }
        view.setOnClickListener(v -> tab.select());
        // Zero width with weight 1 gives every tab an equal share of the row.
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // Auto-selecting the first tab notifies only the listeners registered so far. In
        // setupWithViewPager, the pager listener is added afterwards, so it doesn't hear this
        // selection.
        if (selectedTab == null) {
            selectTab(tab);
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    /** One tab per page of the pager, titled as its adapter says; selecting a tab moves the pager. */
    public void setupWithViewPager(ViewPager viewPager) {
        // The old tab views, tabs and pager listener are dropped so that a second call doesn't
        // double them.
        removeAllViews();
        tabs.clear();
        selectedTab = null;
        listeners.remove(pagerListener);
        // The pager must already have an adapter; page i becomes tab i, titled by getPageTitle(i).
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            addTab(newTab().setText(viewPager.getAdapter().getPageTitle(i)));
        }
        pagerListener = new ViewPagerOnTabSelectedListener(viewPager);
        addOnTabSelectedListener(pagerListener);
    }

    /** The width and side margins of the selected tab's indicator, in pixels. */
    public void setSelectedTabIndicatorWidth(int width) {
        indicatorWidth = width;
    }

    public void setIndicatorMarginLeft(int margin) {
        indicatorMarginLeft = margin;
    }

    public void setIndicatorMarginRight(int margin) {
        indicatorMarginRight = margin;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    void selectTab(Tab tab) {
        // Reselecting the current tab does nothing, so listeners hear only real changes.
        if (tab == selectedTab) {
            return;
        }
        // Only custom views get the selected state; generated TextViews never change.
        if (selectedTab != null && selectedTab.customView != null) {
            selectedTab.customView.setSelected(false);
        }
        selectedTab = tab;
        if (tab.customView != null) {
            tab.customView.setSelected(true);
        }
        // Iterating over a copy lets a listener add listeners during the callback without a
        // ConcurrentModificationException.
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tab);
        }
    }

    /**
     * A tab holds its view or text and the index that addTab assigns; select() goes through the
     * owning layout.
     */
    public static class Tab {
        private final TabLayout parent;
        private View customView;
        private CharSequence text;
        private int position;

        Tab(TabLayout parent) {
            this.parent = parent;
        }

        public Tab setCustomView(View view) {
            customView = view;
            return this;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    /**
     * Selects the tab of the page the pager moves to.
     */
    public static class TabLayoutOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            // getTabAt returns null for an index with no tab, so such pages are ignored.
            Tab tab = tabLayout.getTabAt(position);
            if (tab != null) {
                tab.select();
            }
        }
    }

    /**
     * Moves the pager to the selected tab's page.
     */
    public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {
        private final ViewPager viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(Tab tab) {
            // Tab position equals the page index only when the tabs were built from this pager's
            // pages.
            viewPager.setCurrentItem(tab.getPosition());
        }
    }
}
