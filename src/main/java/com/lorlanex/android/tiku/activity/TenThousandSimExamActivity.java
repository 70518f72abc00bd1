/*
 * Lists the mock exams for one exam id. onCreate reads the id, builds the views, registers with
 * EventBus, and asks the nested Presenter to load the list. The Presenter calls CommonDataLoader
 * and reports loading, finished, error, empty and loaded states through the OnRefreshViewEvent
 * listener the activity supplies; the activity maps those onto LoadingLayout and the adapter. Row
 * actions come back through adapterListener: entering opens the paper brief, applying goes through
 * the Presenter, and buying opens goods detail. Router requests to this screen pass
 * LoginInterceptor first.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.whiteboard.DisplayUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.adapter.TanThousandSimExamAdapter;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.ui.TitleBar;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.TenThousandExamModel;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.offlinecourse.LoadingLayout;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.widgets.TenThousandExamRuleDialog;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 万人模考列表页
 */
@RouterUri(path = "/tenThousandSimExam", interceptors = LoginInterceptor.class)
public class TenThousandSimExamActivity extends BaseActivity {

    /**
     * Static fields are shared by every instance; onCreate resets sLastExamId to 0 each time the
     * screen is created.
     */
    public static boolean sPendingRefresh;
    public static long sLastExamId;

    /**
     * Null until the first successful load, and rebuilt on every later load.
     */
    TenThousandExamRuleDialog ruleDialog;

    /**
     * 主title
     */
    private TitleBar titleBar;
    /**
     * 数据加载导致的loading
     */
    private LoadingLayout loadingLayout;

    /**
     * Read from the "examId" extra with a default of 0, and reused for retries.
     */
    private long examId;
    private Presenter presenter;
    private TanThousandSimExamAdapter.EventListener adapterListener = new TanThousandSimExamAdapter.EventListener() {

        @Override
        public void onEnterExam(TenThousandExamModel.MockExam mockExam) {
            jumpToPaper(mockExam);
        }

        @Override
        public void onApply(long examId, TenThousandExamModel.MockExam mockExam) {
            // The exam id comes from the adapter callback, not from the examId field.
            presenter.applyMockExam(TenThousandSimExamActivity.this, TenThousandSimExamActivity.this, examId, mockExam);
        }

        @Override
        public void onBuyCourse(TenThousandExamModel.MockExam mockExam, int status) {
            String goodName = "万人模考";
            String pageName = "万人模考列表";
            // The narrowing cast keeps only the low 32 bits of course_id.
            GoodsDetailActivity.startWithPage(TenThousandSimExamActivity.this, (int) mockExam.course_id, goodName, pageName);
        }
    };
    private Presenter.OnRefreshViewEvent refreshListener = new Presenter.OnRefreshViewEvent() {

        @Override
        public void onRefresh() {

        }

        @Override
        public void onLoading() {
            // State codes used here: onLoading sets 1, onError sets 2 and onNoData sets 3, each
            // making the layout visible; onLoadFinished hides it.
            loadingLayout.setState(1);
            loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadFinished() {
            // This fires before the result is classified, so onNoData can make the layout visible
            // again right after.
            loadingLayout.setVisibility(View.GONE);
        }

        @Override
        public void onError() {
            loadingLayout.setState(2);
            loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onNoData() {
            loadingLayout.setEmptyContent(R.mipmap.icon_empty_course, R.string.no_mock_exam);
            loadingLayout.setState(3);
            loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onDataLoaded(TenThousandExamModel examModel) {
            // The list data is replaced wholesale, and a fresh rule dialog is built from the same
            // model.
            adapter.setData(examModel);
            adapter.notifyDataSetChanged();
            ruleDialog = new TenThousandExamRuleDialog(TenThousandSimExamActivity.this, examModel);
        }

        @Override
        public void onApplySuccess(TenThousandExamModel.MockExam mockExam) {
            ToastUtils.showShort(TenThousandSimExamActivity.this, "成功报名");
            // The exam is marked as applied in memory instead of reloading the list; the full
            // refresh redraws its row.
            mockExam.apply_status = 1;
            adapter.notifyDataSetChanged();
        }
    };
    private TanThousandSimExamAdapter adapter;

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v, TitleBar titleBar) {
                // Before the first successful load there is no dialog, so the right button does
                // nothing.
                if (ruleDialog != null) {
                    ruleDialog.showDialog();
                }
            }
        });

        loadingLayout = findViewById(R.id.loading_layout);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new TanThousandSimExamAdapter(this);
        adapter.setEventListener(adapterListener);

        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only items whose view type is 2 get a 15dp bottom gap, and such an item at
                // adapter position 1 also gets a 15dp top gap. For example, if positions 1 and 2
                // are both type 2, position 1 gets top and bottom gaps and position 2 gets only
                // the bottom gap.
                int position=parent.getChildAdapterPosition(view);
                if (adapter.getItemViewType(position) == 2) {
                    outRect.bottom = DisplayUtils.dip2px(TenThousandSimExamActivity.this, 15);
                    if (parent.getChildAdapterPosition(view) == 1) {
                        outRect.top = DisplayUtils.dip2px(TenThousandSimExamActivity.this, 15);
                    }
                }
            }
        });

        loadingLayout.setLoadingLayoutListener(new LoadingLayout.OnLoadingLayoutListener() {
            @Override
            public void onRetry(LoadingLayout loadingLayout) {
                // Retry reloads with the same examId; onLoading shows state 1 again.
                presenter.loadMockExams(TenThousandSimExamActivity.this, TenThousandSimExamActivity.this, examId);
            }
        });
    }

    protected String applyPendingTheme() {
        return String.valueOf(4);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ten_thousand_sim_exam);

        // Resets the shared static before this instance starts loading.
        sLastExamId = 0;
        examId = getIntent().getLongExtra("examId", 0);

        initView();

        // This registration is paired with the unregister call in onDestroy. EventBus delivers
        // matching events to onEventMainThread on the main thread.
        EventBus.getDefault().register(this);

        presenter = new Presenter();
        // The listener is set before loading so that the first onLoading reaches the view.
        presenter.setRefreshListener(refreshListener);
        presenter.loadMockExams(this, this, examId);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return true;
    }

    public void onEventMainThread(CommonMessage event) {
        // An event of this type closes the list; other message types are ignored.
        if (event.type == CommonMessage.Type.ON_SHOW_COURSE_APPLY_DIALOG) {
            finish();
        }
    }

    public static void start(Context context, long examId) {
        Intent intent = createIntent(context, examId);
        context.startActivity(intent);
    }

    /**
     * Going through the router applies LoginInterceptor. The direct Intent built by start and
     * createIntent does not pass through the router. NEW_TASK allows a non-activity context.
     */
    public static void startByRouter(Context context, long examId) {
        new DefaultUriRequest(context, "/tenThousandSimExam")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("examId", examId)
                .start();
    }

    public static Intent createIntent(Context context, long examId) {
        Intent intent = new Intent(context, TenThousandSimExamActivity.class);
        intent.putExtra("examId", examId);
        return intent;
    }

    private void jumpToPaper(TenThousandExamModel.MockExam mockExam) {
        String paperName = "模拟考试";
        long courseId = 10901;
        // The ids are passed as strings, along with the MockExam itself.
        ActUtils.toPaperBriefActWithMockExam(this, String.valueOf(mockExam.paper_id), String.valueOf(courseId), paperName, true, mockExam);
    }

    /**
     * As a static nested class it holds no implicit activity reference, only the listener. Every
     * callback is skipped while the listener is null.
     */
    private static class Presenter {

        private OnRefreshViewEvent listener;

        public Presenter() {

        }

        public void setRefreshListener(OnRefreshViewEvent listener) {
            this.listener = listener;
        }

        public void loadMockExams(Context context, IEnvironment env, long examId) {
            if (listener != null) {
                listener.onLoading();
            }

            CommonDataLoader.getInstance().getTenThousandExamList(context, env, new IBaseLoadHandler() {
                @Override
                public void onDataBack(Object result) {

                    // onLoadFinished fires first on every data-back. When the result is null, it
                    // is the only callback.
                    if (listener != null) {
                        listener.onLoadFinished();
                    }

                    if (result != null) {
                        if (result != null) {
                            TenThousandExamModel examModel = (TenThousandExamModel) result;

                            List<TenThousandExamModel.MockExam> exams = examModel.mock_subject_list;
                            // A non-empty mock_subject_list leads to onDataLoaded; a null or empty
                            // list leads to onNoData.
                            if (exams != null && exams.size() > 0) {
                                if (listener != null) {
                                    listener.onDataLoaded(examModel);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onNoData();
                                }
                            }

                        } else {
                            if (listener != null) {
                                listener.onNoData();
                            }
                        }
                    }
                }

                @Override
                public void onDataFail(DataFailType type) {
                    LogUtils.e(this, "mock exam apply failed: " + type.toString());
                    // DATA_EMPTY maps to onNoData and any other failure type maps to onError.
                    // onLoadFinished is not called on failure, because those callbacks set the
                    // layout's visibility themselves.
                    if (type == DataFailType.DATA_EMPTY) {
                        if (listener != null) {
                            listener.onNoData();
                        }
                    } else {
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                }

            }, UserHelper.getUserPassport(context), examId);
        }

        public void applyMockExam(Context context, IEnvironment env, long examId, final TenThousandExamModel.MockExam mockExam) {
            // The progress dialog is shown before the request and dismissed in both callbacks.
            ProgressDialogUtil.showDialog(context);

            CommonDataLoader.getInstance().applyTenThousandExam(context, env, new IBaseLoadHandler() {
                @Override
                public void onDataBack(Object result) {
                    ProgressDialogUtil.dismissDialog();
                    if (listener != null) {
                        // Success only notifies the listener. Failure only logs and shows a toast,
                        // so mockExam keeps its previous apply_status.
                        listener.onApplySuccess(mockExam);
                    }
                }

                @Override
                public void onDataFail(DataFailType type) {
                    ProgressDialogUtil.dismissDialog();
                    LogUtils.e(this, type.toString());
                    ToastUtils.showShort(context, "报名失败，请重新报名");
                }

            }, UserHelper.getUserPassport(context), mockExam.mock_exam_id, mockExam.second_category,
                    mockExam.category_id, mockExam.id, -1.0F, 1);
        }

        /**
         * Implemented by the activity; each method corresponds to one visible state or list
         * update.
         */
        public interface OnRefreshViewEvent {

            void onRefresh();

            void onLoading();

            void onLoadFinished();

            void onError();

            void onNoData();

            void onDataLoaded(TenThousandExamModel examModel);

            void onApplySuccess(TenThousandExamModel.MockExam mockExam);
        }

    }
}
