package com.lorlanex.android.tiku.ui.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.databinding.HomeItemEntranceExamBinding;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.storage.sp.PrefStore;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.ui.home.index.model.HomeEntranceExamModel;
import com.lorlanex.android.tiku.ui.home.index.model.MsgPopBeanManager;
import com.lorlanex.android.tiku.ui.home.task.network.TaskNetwork;
import com.lorlanex.android.tiku.utils.AppUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.velrono.data.server.msgcenter.MessageListRes;
import com.lorlanex.android.tiku.ui.home.task.impl.ShowNewGuideTask;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.annotation.RouterUri;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

import unnamed.HomeEntranceViewHolder;

/**
 * The home screen (launcher, router path "/home"): the entrance row of the current exam, and the
 * first-use guide over it. Until the user agrees to the user agreement and privacy policy, it asks
 * on every start.
 */
@RouterUri(path = "/home")
public class HomeActivity extends BaseActivity {

    /** The tab shown; AppRouter.openHomeTab asks for one with "switchTabIndex". */
    public int currentTabPosition;

    /**
     * Main-thread scope shared by the announcements request and the guide. Cancelling it in
     * onDestroy stops both.
     */
    private final CoroutineScope mainScope = CoroutineScopeKt.MainScope();
    private ShowNewGuideTask guideTask;
    private HomeItemEntranceExamBinding entranceBinding;

    /**
     * Opens home from any context (SettingActivity passes the application), over the screens
     * already open.
     */
    public static void openByRouter(Context context) {
        // NEW_TASK lets a non-activity context start home. CLEAR_TOP finishes the screens above an
        // existing home instead of stacking a second one.
        new DefaultUriRequest(context, "/home")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Tab 0 when no tab was asked for.
        currentTabPosition = getIntent().getIntExtra("switchTabIndex", 0);

        // Attached straight into the container, so the row exists before the first bindEntrance.
        entranceBinding = HomeItemEntranceExamBinding.inflate(getLayoutInflater(),
                (ViewGroup) findViewById(R.id.home_entrance_container), true);
        // Runs before the first bind so that, when signed out, an earlier user's announcements are
        // cleared before they are shown.
        loadAnnouncements();
        bindEntrance();
        // refused, home stays and the next start asks again
        askPrivacyAgreement(this, () -> { }, () -> { });
    }

    /**
     * Asks for the agreement unless it was given (the launcher and the app's links): agreeing
     * stores it, starts the app's services and runs onAgreed; refusing runs onRefused. Returns
     * whether it asks.
     */
    public static boolean askPrivacyAgreement(Activity activity, Runnable onAgreed, Runnable onRefused) {
        // Once agreed, the dialog is never shown again.
        if (PrefStore.getInstance().isPrivacyAgreed()) {
            return false;
        }
        // The first link starts at 11, the length of this text, and ends at 17.
        SpannableStringBuilder message = new SpannableStringBuilder("欢迎使用！请阅读并同意");
        appendLink(message, "《用户协议》", AppUtils.getUserProtocolUrl(activity));
        message.append("和");
        appendLink(message, "《隐私政策》", activity.getString(R.string.private_protocol_url));
        message.append("，同意后我们才启动账号、消息等服务。");
        // The dialog is not cancelable, so only a button closes it and exactly one callback runs.
        // The links react to taps only after the message view gets LinkMovementMethod, which needs
        // show() first.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    // Stored before the services start, so the next start does not ask again even
                    // if starting them fails.
                    PrefStore.getInstance().setPrivacyAgreed();
                    TikuApp.getInstance().initServices();
                    onAgreed.run();
                })
                .setNegativeButton("不同意", (d, which) -> onRefused.run())
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        return true;
    }

    private static void appendLink(SpannableStringBuilder text, String title, String url) {
        // The span covers just the appended title. EXCLUSIVE_EXCLUSIVE keeps text appended
        // afterwards, such as "和", out of the link.
        int start = text.length();
        text.append(title);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BrowseActivity.start(widget.getContext(), url);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void bindEntrance() {
        // The category is stored as text and must parse as an int id here.
        String category = EduPrefStore.getInstance().getSecondCategory(this);
        // The invitation shows until EntranceAssessmentSelectActivity has been opened once.
        new HomeEntranceViewHolder(entranceBinding, Integer.parseInt(category))
                .bind(new HomeEntranceExamModel(!EduPrefStore.getInstance().isEnteredEntranceAssessment()));
    }

    /**
     * The signed-in user's pop-up messages are the announcements of the entrance row, newest first;
     * signed out, the row has none.
     */
    private void loadAnnouncements() {
        // The list lives in a process-wide singleton, so it is cleared rather than left from an
        // earlier user.
        if (!UserHelper.isLogined()) {
            MsgPopBeanManager.getInstance().getLatestMsgBean().announcements = null;
            return;
        }
        String token = UserHelper.getUserPassport(this);
        long uid = UserHelper.getUserId(this);
        // The request runs on IO. Its result is used only on the UI thread below.
        Deferred<MessageListRes> messages = BuildersKt.async(mainScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> TaskNetwork.INSTANCE.fetchPopMessages(token, uid, continuation));
        // The handler may run on any thread, hence runOnUiThread. cause is checked first because
        // getCompleted throws on a failed or cancelled job. Any failure leaves the announcements
        // as they were.
        messages.invokeOnCompletion(cause -> {
            if (cause == null && messages.getCompleted() != null && messages.getCompleted().isSuccessful()) {
                runOnUiThread(() -> {
                    MsgPopBeanManager.getInstance().getLatestMsgBean().announcements = messages.getCompleted().data;
                    bindEntrance();
                });
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guide needs the window on screen, so it runs after the first resume.
        if (guideTask == null) {
            guideTask = new ShowNewGuideTask(this, 0);
            // post waits until the decor view is attached and laid out.
            getWindow().getDecorView().post(() -> guideTask.execute(mainScope, () -> kotlin.Unit.INSTANCE));
        }
    }

    @Override
    protected void onDestroy() {
        // A request cancelled here completes with a cause, so its handler sets nothing.
        CoroutineScopeKt.cancel(mainScope, null);
        super.onDestroy();
    }
}
