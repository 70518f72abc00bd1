/*
 * Shows one schedule's stages and lessons as an expandable list. The schedule comes from the
 * parcelable argument written by newInstance. loadData asks for its detail by schedule id through
 * a presenter that this fragment attaches itself to. Results come back through showScheduleInfo or
 * showScheduleInfoError. The received info is cached, so a recreated view can redraw it without
 * another request.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velrono.data.courseschedule.entity.CourseScheduleInfo;
import com.velrono.data.courseschedule.entity.IntentCourseSchedule;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter.GoodsDetailScheduleListPresenter;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter.IGoodsDetailScheduleListContract;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.widget.GoodsDetailScheduleListView;
import com.lorlanex.android.platform.BaseFragment;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

import java.util.List;

public class GoodsDetailScheduleListFragment extends BaseFragment implements IGoodsDetailScheduleListContract.ScheduleListMvpView {

    private LoadingDataStatusView statusView;
    private GoodsDetailScheduleListView listView;

    private IGoodsDetailScheduleListContract.ScheduleListPresenter presenter;
    private IntentCourseSchedule schedule;

    /**
     * The last detail received, null until the first result. onCreateView reuses it to redraw a
     * recreated view.
     */
    private CourseScheduleInfo scheduleInfo;

    public static GoodsDetailScheduleListFragment newInstance(IntentCourseSchedule schedule) {
        GoodsDetailScheduleListFragment fragment = new GoodsDetailScheduleListFragment();
        Bundle argument = new Bundle();
        argument.putParcelable("intentCourseSchedule", schedule);
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Depends on onCreate having read schedule from the arguments. A fragment built without
        // newInstance has no schedule here.
        presenter.loadScheduleDetail(schedule.getScheduleId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This key must match the one written in newInstance.
        schedule = (IntentCourseSchedule) getArguments().getParcelable("intentCourseSchedule");

        presenter = new GoodsDetailScheduleListPresenter();
        presenter.onAttach(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.goods_detail_fragment_course_schedule_list, null);

        listView = rootView.findViewById(R.id.recycler_view);

        statusView = rootView.findViewById(R.id.data_status_layout);
        // The status view starts hidden and stays so until a loading, empty or error state shows
        // it.
        statusView.setVisibility(View.GONE);
        statusView.setBackgroundColor(Color.WHITE);

        if (scheduleInfo != null) {
            showScheduleInfo(scheduleInfo);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDetach();
        }
    }

    @Override
    public void showLoading() {
        statusView.showLoadingProgressBar();
    }

    @Override
    public void hideLoading() {
        statusView.hide();
    }

    @Override
    public void showScheduleInfo(CourseScheduleInfo scheduleInfo) {
        this.scheduleInfo = scheduleInfo;

        if (scheduleInfo != null) {
            // buildNodeTree turns the info into list nodes. A null or empty result shows the empty
            // message instead of the list, the same as null info does.
            List<BaseNode> nodes = GoodsDetailScheduleListView.buildNodeTree(scheduleInfo);
            if(nodes != null && nodes.size() > 0) {
                listView.setData(nodes);
            } else {
                statusView.showEmptyView("当前无课程表信息");
            }
        } else {
            statusView.showEmptyView("当前无课程表信息");
        }
    }

    @Override
    public void showScheduleInfoError(Throwable throwable) {
        statusView.showErrorView();
    }


}
