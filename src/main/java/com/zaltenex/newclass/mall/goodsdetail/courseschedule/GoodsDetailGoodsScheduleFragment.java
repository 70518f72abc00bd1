/*
 * Shows a goods item's course schedules as tabs over a ViewPager, one list page per schedule.
 * onCreate reads the goods id from the arguments written by newInstance and attaches a presenter,
 * and loadData asks that presenter for the schedules. The fragment implements the view contract
 * and attaches itself, so results come back through showCourseScheduleList,
 * showCourseScheduleListError, showLoading and hideLoading. showCourseScheduleList caches the list
 * and builds the pager adapter and tabs. The cache lets onCreateView rebuild the tabs when the
 * view is recreated. The status view shows the loading, empty and error states, and a tap on it
 * reloads.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velrono.data.courseschedule.entity.CourseScheduleInfo;
import com.velrono.data.courseschedule.entity.IntentCourseSchedule;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter.GoodsDetailGoodsCourseSchedulePresenter;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter.IGoodsDetailGoodsCourseScheduleContract;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.widget.CourseScheduleTabView;
import com.lorlanex.android.platform.BaseFragment;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import java.util.List;

public class GoodsDetailGoodsScheduleFragment extends BaseFragment implements IGoodsDetailGoodsCourseScheduleContract.CourseScheduleMvpView {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    private ViewPagerAdapter pagerAdapter;
    private IGoodsDetailGoodsCourseScheduleContract.Presenter presenter;

    private int goodsId;

    private LoadingDataStatusView statusView;
    /**
     * The last list received, null until the first result. onCreateView uses it to rebuild the
     * tabs after the view is recreated.
     */
    private List<CourseScheduleInfo> scheduleInfos;

    /**
     * Needs a non-empty scheduleInfos and the views from onCreateView. It creates a fresh adapter
     * on the child fragment manager, so this fragment owns the pages. It then adds one custom tab
     * per schedule in list order, so tab i and page i always match.
     */
    private void setupTabs() {
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        for (int i = 0; i < scheduleInfos.size(); i++) {
            CourseScheduleInfo scheduleInfo = scheduleInfos.get(i);

            TabLayout.Tab tab = tabLayout.newTab();
            ViewGroup tabView = new CourseScheduleTabView.Builder(getContext())
                    .setTitle(scheduleInfo.getAlias())
                    .build();
            tab.setCustomView(tabView);
            tab.setText(scheduleInfo.getAlias());
            tabLayout.addTab(tab);
            // Only the tab at the pager's current item starts marked as selected.
            if (i == viewPager.getCurrentItem()) {
                tabView.setSelected(true);
            }
        }
        // These two listeners link the pager and the tabs both ways: swiping moves the selected
        // tab, and tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // a single schedule needs no tab bar
        if (scheduleInfos.size() <= 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Create the fragment this way. onCreate reads goodsId from these arguments and calls
     * getArguments() without a null check.
     */
    public static GoodsDetailGoodsScheduleFragment newInstance(int mGoodsId) {
        GoodsDetailGoodsScheduleFragment fragment = new GoodsDetailGoodsScheduleFragment();
        Bundle argument = new Bundle();
        argument.putInt("goodsId", mGoodsId);
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // A missing key reads as 0, so an id of 0 or below sends no request. It logs and shows the
        // error view instead.
        if (goodsId > 0) {
            presenter.loadSchedule(goodsId);
        } else {
            YLog.error((Object) "", "课表列表，商品id为0");
            statusView.showErrorView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter and goodsId are both set here, before the view exists and before any
        // loadData or click can use them.
        presenter = new GoodsDetailGoodsCourseSchedulePresenter();
        presenter.onAttach(this);

        goodsId = getArguments().getInt("goodsId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the root's layout params in the XML are
        // not resolved against container.
        View rootView = inflater.inflate(R.layout.goods_detail_fragment_goods_schedule, null);

        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.view_pager);

        statusView = rootView.findViewById(R.id.status_view);
        // A tap hides the status view (for example, after an error) and calls the presenter again
        // directly. It skips the goodsId > 0 check that loadData makes.
        statusView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                statusView.hide();
                presenter.loadSchedule(goodsId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Rebuilds the tabs from the cached list when the view is recreated, without sending a new
        // request.
        if (scheduleInfos != null) {
            showCourseScheduleList(scheduleInfos);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached in onDestroy, not onDestroyView, so it stays attached while
        // the view is torn down and recreated.
        if (presenter != null) {
            presenter.onDetach();
        }
    }

    @Override
    public void showCourseScheduleList(List<CourseScheduleInfo> scheduleInfoList) {
        this.scheduleInfos = scheduleInfoList;
        // A null list and an empty list both show the empty-view message. Only a non-empty list
        // builds tabs.
        if (scheduleInfos != null && scheduleInfos.size() != 0) {
            setupTabs();
        } else {
            statusView.showEmptyView("暂无任何课程表");
        }
    }

    @Override
    public void showCourseScheduleListError(Throwable throwable) {
    }

    @Override
    public void showLoading() {
        statusView.showLoadingProgressBar();
    }

    @Override
    public void hideLoading() {
        statusView.hideLoadingProgressBar();
    }

    /**
     * An inner, non-static class, so it reads the fragment's scheduleInfos and child fragment
     * manager directly. The page count, the pages and the titles all follow that list.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        // page position -> tag of the fragment created for it
        private SparseArray fragmentTags = new SparseArray();

        public ViewPagerAdapter(FragmentManager fm) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED. The
            // other pages are capped at STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        /**
         * Finds a page's live fragment by the tag recorded in instantiateItem. It returns null if
         * that page was never instantiated. The lookup uses the same child fragment manager that
         * was passed to the adapter.
         */
        public Fragment getFragment(int position) {
            String tag = (String) fragmentTags.get(position);
            if (TextUtils.isEmpty(tag)) {
                return null;
            }
            return getChildFragmentManager().findFragmentByTag(tag);
        }

        @Override
        public int getCount() {
            return scheduleInfos != null ? scheduleInfos.size() : 0;
        }

        /**
         * FragmentPagerAdapter calls this only when its fragment manager holds no fragment for the
         * position yet. It copies the schedule's fields into an IntentCourseSchedule, which the
         * list page receives as a parcelable argument.
         */
        @Override
        public Fragment getItem(int position) {
            CourseScheduleInfo scheduleInfo = scheduleInfos.get(position);
            IntentCourseSchedule intentCourseSchedule = new IntentCourseSchedule();
            intentCourseSchedule.setScheduleId(scheduleInfo.getScheduleId());
            intentCourseSchedule.setName(scheduleInfo.getName());
            intentCourseSchedule.setAlias(scheduleInfo.getAlias());
            intentCourseSchedule.setCategoryId(scheduleInfo.getCategoryId());
            intentCourseSchedule.setCategoryName(scheduleInfo.getCategoryName());
            intentCourseSchedule.setDisplayState(scheduleInfo.getDisplayState());
            intentCourseSchedule.setFreeStudyFlag(scheduleInfo.getFreeStudyFlag());

            return GoodsDetailScheduleListFragment.newInstance(intentCourseSchedule);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return scheduleInfos.get(position).getAlias();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super either reattaches an existing fragment or creates one through getItem.
            // Recording its tag here is what lets getFragment find it later.
            Object item = super.instantiateItem(container, position);
            if (item instanceof Fragment) {
                fragmentTags.put(position, ((Fragment) item).getTag());
            }
            return item;
        }
    }
}
