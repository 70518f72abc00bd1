/*
 * Lets the user choose an intended exam, reached through the router path /selectJustExam behind a
 * login interceptor. onCreate reads the forceChooseExam and changeIntentExam extras, sets up the
 * list and a single-select presenter, then loads categories for this app's id. The presenter can
 * answer with grouped categories, shown through SelectExamAdapter, or a flat list, shown through
 * SelectJustExamAdapter. A pick in either list calls updateIntentExam with the user's passport and
 * id, flagged true for the grouped list and false for the flat one. onCategorySelected opens
 * EditSubjectActivity and finishes, while update failures only show a toast.
 */
package com.lorlanex.android.tiku.ui.selectcategory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.selectcategory.editsubject.EditSubjectActivity;
import com.lorlanex.android.tiku.ui.selectcategory.model.GroupCategory;
import com.lorlanex.android.tiku.ui.selectcategory.presenter.SelectExamContract;
import com.lorlanex.android.tiku.ui.selectcategory.presenter.SingleSelectExamMvpPresenterImpl;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@RouterUri(interceptors = LoginInterceptor.class, path = "/selectJustExam")
public class SelectJustExamActivity extends BaseActivity
        implements View.OnClickListener, SelectExamContract.ISelectExamMvpView {

    private RecyclerView recyclerView;

    private SelectExamContract.ISelectExamMvpPresenter<SelectExamContract.ISelectExamMvpView> presenter;

    /**
     * Passed to SelectJustExamAdapter and, inverted, to EditSubjectActivity.start.
     */
    private boolean changeIntentExam = false;

    /**
     * Starts the activity with an explicit Intent, and NEW_TASK allows a non-activity context.
     * forceChooseExam hides the close button in onCreate.
     */
    public static void start(Context context, boolean isRegister, boolean isForceChoose) {
        Intent intent = new Intent(context, SelectJustExamActivity.class);
        intent.putExtra("isRegister", isRegister)
                .putExtra("forceChooseExam", isForceChoose);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Used for the grouped list; passes true as the last argument of updateIntentExam, where
     * selectListener passes false.
     */
    private final OnSelectExamListener registerSelectListener = categories -> {
        presenter.updateIntentExam(
                UserHelper.getUserPassport(this),
                UserHelper.getUserId().intValue(),
                categories,
                true);
    };


    private final OnSelectExamListener selectListener = categories -> {
        presenter.updateIntentExam(
                UserHelper.getUserPassport(this),
                UserHelper.getUserId().intValue(),
                categories,
                false);
    };

    /**
     * 加载考试分类
     */
    private void applyPendingTheme() {
        // Called at creation and from the error view's retry click.
        String appId = Manifest.getAppId(SelectJustExamActivity.this);
        presenter.loadCategories(appId);
    }

    private void showError(int str) {
        // Each call shows the error view and installs a fresh click listener that reloads
        // categories. Both the empty-result case and the failure case end here.
        loadingStatusView.showErrorView();
        loadingStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                applyPendingTheme();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void showGroupCategories(@NotNull List<? extends GroupCategory> data) {
        // An empty grouped list shows the error view instead of an empty list.
        if (data.isEmpty()) {
            showError(R.string.common_no_content);
        } else {
            SelectExamAdapter mAdapter = new SelectExamAdapter((List) data, registerSelectListener,
                    Integer.parseInt(EduPrefStore.getInstance().getSecondCategoryAlias(getApplicationContext())));
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onUpdateFailure(@NonNull Throwable throwable) {
        YLog.error(this, "onUpdateIntentExamFailure: ", throwable);
        // The user stays on this screen after a failed save and can pick again.
        ToastUtil.showMessage(SelectJustExamActivity.this, "保存失败，请重试");
    }

    @Override
    public void showCategories(List<? extends Categories> data) {
        if (data.isEmpty()) {
            showError(R.string.common_no_content);
        } else {
            // The flat list uses its own adapter, which receives the change flag and
            // selectListener. The data is set on it before it is attached.
            AbstractBaseRecycleViewAdapter mAdapter = new SelectJustExamAdapter(SelectJustExamActivity.this, changeIntentExam, selectListener);
            mAdapter.setData(data);
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onCategorySelected(@NonNull Categories category) {
        // Finishing after the start means that going back from the subject editor does not return
        // to this list.
        EditSubjectActivity.start(SelectJustExamActivity.this,
                category.getId(), category.getName(), false, !changeIntentExam);
        finish();
    }

    @Override
    protected boolean checkLiveInfo() {
        return false;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the close view is handled here. Analytics tracking still runs after the switch for
        // every click.
        switch (v.getId()) {
            case R.id.left_title_view:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_just_exam);
        View closeView = findViewById(R.id.left_title_view);
        // When the choice is forced, the close button is hidden, so there is no close button for
        // leaving without picking.
        if (getIntent().getBooleanExtra("forceChooseExam", false)) {
            closeView.setVisibility(View.INVISIBLE);
        }
        changeIntentExam = getIntent().getBooleanExtra("changeIntentExam", false);
        // Assigned before applyPendingTheme at the end of onCreate, because a load error calls
        // showError, which uses this view.
        this.loadingStatusView = (LoadingDataStatusView) findViewById(R.id.error_page);
        recyclerView = (RecyclerView) findViewById(R.id.select_exam_recycle_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.top = DisplayUtils.dp2px(10.0F);
                outRect.left = outRect.right = DisplayUtils.dp2px(15.0F);
                // Same spacing rule for every item: 10dp top and 15dp on each side, plus 10dp
                // bottom only for the last item. For example, with four items only position 3 gets
                // the bottom space.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = DisplayUtils.dp2px(10.0F);
                } else {
                    outRect.bottom = 0;
                }
            }
        });
        closeView.setOnClickListener(this);

        // The presenter is created and attached before applyPendingTheme calls loadCategories on
        // it.
        presenter = new SingleSelectExamMvpPresenterImpl<>(ApiFactory.getInstance().getJApi(),
                ApiFactory.getInstance().getTikuApi());
        presenter.onAttach(this);

        applyPendingTheme();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with onAttach in onCreate.
        presenter.onDetach();
    }

    @Override
    public void onFailure(@NotNull Throwable throwable) {
        YLog.error(this, "onFailure: ", throwable);
        showError(R.string.common_data_error);
    }


    /**
     * Router-based start: the /selectJustExam request passes through the login interceptor
     * declared on this class and carries the same extras as start.
     */
    public static void launch(Context context, boolean isRegister, boolean isForceChoose) {
        new DefaultUriRequest(context, "/selectJustExam")
                .putExtra("isRegister", isRegister)
                .putExtra("forceChooseExam", isForceChoose)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }
}
