package com.lorlanex.android.tiku.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.databinding.HomeItemEntranceExamBinding;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.home.index.model.HomeEntranceExamModel;
import com.lorlanex.android.tiku.ui.home.task.impl.ShowNewGuideTask;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.annotation.RouterUri;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import unnamed.HomeEntranceViewHolder;

/**
 * The home screen (launcher, router path "/home"): the entrance row of the current exam, and the
 * first-use guide over it.
 */
@RouterUri(path = "/home")
public class HomeActivity extends BaseActivity {

    /** The tab shown; AppRouter.openHomeTab asks for one with "switchTabIndex". */
    public int currentTabPosition;

    private final CoroutineScope mainScope = CoroutineScopeKt.MainScope();
    private ShowNewGuideTask guideTask;

    /**
     * Opens home from any context (SettingActivity passes the application), over the screens
     * already open.
     */
    public static void openByRouter(Context context) {
        new DefaultUriRequest(context, "/home")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        currentTabPosition = getIntent().getIntExtra("switchTabIndex", 0);

        String category = EduPrefStore.getInstance().getSecondCategory(this);
        HomeItemEntranceExamBinding binding = HomeItemEntranceExamBinding.inflate(getLayoutInflater(),
                (ViewGroup) findViewById(R.id.home_entrance_container), true);
        new HomeEntranceViewHolder(binding, Integer.parseInt(category))
                .bind(new HomeEntranceExamModel(!EduPrefStore.getInstance().isEnteredEntranceAssessment()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guide needs the window on screen, so it runs after the first resume.
        if (guideTask == null) {
            guideTask = new ShowNewGuideTask(this, 0);
            getWindow().getDecorView().post(() -> guideTask.execute(mainScope, () -> kotlin.Unit.INSTANCE));
        }
    }

    @Override
    protected void onDestroy() {
        CoroutineScopeKt.cancel(mainScope, null);
        super.onDestroy();
    }
}
