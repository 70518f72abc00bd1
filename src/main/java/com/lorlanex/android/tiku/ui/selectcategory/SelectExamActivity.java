/*
 * Shows a grouped list of exam categories to pick from, reached through the router path
 * /selectExam behind a login interceptor. onCreate binds the header and list views, reads the
 * isRegister and changeIntentExam extras, styles the header, attaches a union presenter and asks
 * it to load categories for this app's id. The presenter answers through showGroupCategories or
 * onFailure. Picking a category records it, starts a background service for it, opens
 * EditSubjectActivity and finishes this screen. Load errors show a retry page; clicking it hides
 * the page and loads again.
 */
package com.lorlanex.android.tiku.ui.selectcategory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.service.TIntentService;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.bean.SelectExamRecord;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.selectcategory.editsubject.EditSubjectActivity;
import com.lorlanex.android.tiku.ui.selectcategory.model.GroupCategory;
import com.lorlanex.android.tiku.ui.selectcategory.presenter.SelectExamContract;
import com.lorlanex.android.tiku.ui.selectcategory.presenter.UnionSelectExamMvpPresenterImpl;
import com.lorlanex.android.tiku.utils.Manifest;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@RouterUri(interceptors = LoginInterceptor.class, path = "/selectExam")
public class SelectExamActivity extends BaseActivity implements View.OnClickListener, SelectExamContract.ISelectExamMvpView {

    public static final int RESULT_CODE_5635 = 5635;
    public static final int RESULT_CODE_5597 = 5597;
    public static final int RESULT_CODE_5591 = 5591;
    public static final int RESULT_CODE_705 = 705;
    public static final int RESULT_CODE_7835 = 7835;
    public static final int RESULT_CODE_5638 = 5638;
    public static final int RESULT_CODE_5593 = 5593;
    private static final int REQUEST_CODE_SELECT = 0x01;

    private TextView arrowTitleView;
    private Button rightButton;
    private TextView middleTitleView;
    private CryErrorPage errorPage;
    private RecyclerView recyclerView;
    private RelativeLayout headerLayout;

    /**
     * True when the screen is opened during registration. It hides the back arrow and stops an OK
     * result from being forwarded to the caller.
     */
    private boolean isRegister;
    /**
     * Passed inverted as the last argument to EditSubjectActivity.start.
     */
    private boolean changeIntentExam = false;

    /**
     * Runs when the adapter reports a pick, storing the category id with the current time through
     * insertOrReplace. The activity finishes right after starting EditSubjectActivity, so going
     * back from that screen does not return here.
     */
    private final OnSelectExamListener categorySelectListener = categories -> {
        TikuApp.getDbProxy().getSelectExamRecordDao().insertOrReplace(
                new SelectExamRecord(categories.getId(), System.currentTimeMillis()));
        TIntentService.start(SelectExamActivity.this,
                String.valueOf(categories.getId()));
        EditSubjectActivity.start(SelectExamActivity.this, categories.getId(), categories.getName(), false, !changeIntentExam);
        finish();
    };

    private SelectExamContract.ISelectExamMvpPresenter<SelectExamContract.ISelectExamMvpView> presenter;

    /**
     * Plain intent with no extras, so isRegister and changeIntentExam are read as false.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SelectExamActivity.class);
    }

    /**
     * Starts the activity directly with an explicit Intent instead of the router request used by
     * launch. FLAG_ACTIVITY_NEW_TASK allows calling it from a non-activity context.
     */
    public static void startForRegister(Context context, boolean isRegister) {
        Intent intent = new Intent(context, SelectExamActivity.class);
        intent.putExtra("isRegister", isRegister);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 加载考试分类
     */
    private void applyPendingTheme() {
        // Called on first creation and again on each retry from the error page; the result comes
        // back through the view callbacks.
        String appId = Manifest.getAppId(SelectExamActivity.this);
        presenter.loadCategories(appId);
    }

    private void getThemeType() {
        // In registration mode the back arrow is made INVISIBLE rather than GONE, so it keeps its
        // space while the centered title is shown.
        if (isRegister) {
            middleTitleView.setVisibility(View.VISIBLE);
            middleTitleView.setText("选择考试");
            arrowTitleView.setVisibility(View.INVISIBLE);
            middleTitleView.setTextColor(getResources().getColor(R.color.common_text_color_333333));
        } else {
            middleTitleView.setText("选择考试");
            arrowTitleView.setOnClickListener(this);
            arrowTitleView.setTextColor(getResources().getColor(R.color.common_text_color_333333));
            Drawable pic = getResources().getDrawable(R.drawable.selector_common_back);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // the intrinsic size first or the icon would not show.
            pic.setBounds(0, 0, pic.getIntrinsicWidth(), pic.getIntrinsicHeight());
            arrowTitleView.setCompoundDrawables(pic, null, null, null);
        }
        headerLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
        rightButton.setVisibility(View.INVISIBLE);
        rightButton.setText("完成");
        rightButton.setOnClickListener(this);
    }

    private void showError(int str) {
        // The error text is the given string resource followed by a comma and the retry text. The
        // page itself then becomes the click target for retrying.
        errorPage.setErrorDest(getResources().getString(str)).appendDest(",")
                .appendDest(getResources().getString(R.string.retry)).show(true);
        errorPage.setOnClickListener(this);
    }

    @Override
    public void showGroupCategories(@NotNull List<? extends GroupCategory> data) {
        // An empty result is shown as the no-content error with retry, not as an empty list.
        if (data.isEmpty()) {
            showError(R.string.common_no_content);
        } else {
            // The stored second category alias is parsed as an int and handed to the adapter.
            // Integer.parseInt throws NumberFormatException if the alias is null or not a decimal
            // number.
            SelectExamAdapter mAdapter = new SelectExamAdapter((List) data, categorySelectListener,
                    Integer.parseInt(EduPrefStore.getInstance().getSecondCategoryAlias(getApplicationContext())));
            recyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Empty here: the list on this screen is filled by showGroupCategories, and a pick is handled
     * by categorySelectListener.
     */
    @Override
    public void showCategories(@NotNull List<? extends Categories> data) {

    }

    @Override
    public void onCategorySelected(@NonNull Categories category) {

    }

    @Override
    public void onUpdateFailure(@NonNull Throwable throwable) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for REQUEST_CODE_SELECT is consumed. It closes this screen and
        // forwards the result data unless in registration mode; any other result goes to the base
        // class.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == RESULT_OK) {
            if (!isRegister) {
                setResult(RESULT_OK, data);
            }
            finish();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean checkLiveInfo() {
        return false;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The back arrow acts like the system back. A tap on the error page hides it before
        // reloading, so a new failure can show it again.
        switch (v.getId()) {
            case R.id.tv_arrow_title:
                onBackPressed();
                break;
            case R.id.iv_error_page:
                errorPage.show(false);
                applyPendingTheme();
                break;
        }
        // Runs after the switch for every click, including ids not handled above, so each tap is
        // reported for analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select_exam);
        bindViews(getWindow().getDecorView());
        // Both extras default to false when absent, as with createIntent and launch for
        // changeIntentExam.
        isRegister = getIntent().getBooleanExtra("isRegister", false);
        changeIntentExam = getIntent().getBooleanExtra("changeIntentExam", false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets 10dp above and 15dp on each side, and only the last item also
                // gets 10dp below. This gives the list an end margin without doubling the gaps
                // between items. For example, with three items, positions 0 and 1 get bottom 0 and
                // position 2 gets 10dp.
                outRect.top = DisplayUtils.dp2px(10.0F);
                outRect.left = outRect.right = DisplayUtils.dp2px(15.0F);
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = DisplayUtils.dp2px(10.0F);
                } else {
                    outRect.bottom = 0;
                }
            }
        });
        getThemeType();
        // The presenter must be created and attached before applyPendingTheme, which calls
        // loadCategories on it.
        presenter = new UnionSelectExamMvpPresenterImpl<>(ApiFactory.getInstance().getJApi(),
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
        // Any load failure is logged and shown as the generic data error page with retry.
        showError(R.string.common_data_error);
    }


    /**
     * Goes through the router request for /selectExam, so the login interceptor declared on this
     * class applies to this start.
     */
    public static void launch(Context context, boolean isRegister) {
        new DefaultUriRequest(context, "/selectExam")
                .putExtra("isRegister", isRegister)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    private void bindViews(View rootView) {
        arrowTitleView = (TextView) rootView.findViewById(R.id.tv_arrow_title);
        rightButton = (Button) rootView.findViewById(R.id.btn_title_right);
        middleTitleView = (TextView) rootView.findViewById(R.id.tv_middle_title);
        errorPage = (CryErrorPage) rootView.findViewById(R.id.error_page);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        headerLayout = (RelativeLayout) rootView.findViewById(R.id.select_exam_header);
    }
}
