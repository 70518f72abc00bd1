/*
 * Calls the home-task network functions, which are Kotlin suspend functions, from Java through
 * run(), and checks their results against the test server. The first test shows that the
 * activation check returns a sale code and leaves the stored flag off until the server marks the
 * user active, and then returns null and sets the flag. The second test agrees first, then checks
 * the gift entrance, the sale binding, pop messages, the banner, the goods group and the migration
 * check.
 */
package com.lorlanex.android.tiku.ui.home.task.network;

import static com.lorlanex.android.tiku.TikuTestSupport.agree;
import static com.lorlanex.android.tiku.TikuTestSupport.get;
import static com.lorlanex.android.tiku.TikuTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.velrono.data.server.msgcenter.MessageListRes;
import com.velrono.data.server.newgift.response.GiftEntranceInfoRes;
import com.velrono.data.server.wechatsale.response.CrmSaleCodeRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class TaskNetworkTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @SuppressWarnings("unchecked")
    private static <T> T run(Function1<Continuation<? super T>, Object> call) throws Exception {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke((Continuation<? super T>) cont));
    }

    @Test
    public void activationStaysOffUntilTheServerGrantsIt() throws Exception {
        User user = login(app, "13700000201");
        String uid = String.valueOf(user.getId());
        get("/test/tiku/user?uid=" + uid + "&regIntentId=5583&regTime=2023-03-01%2010:00:00&regAppid=tk_jianzaoshi");

        CrmSaleCodeRes sale = run(c -> TaskNetwork.INSTANCE.checkTikuActive(uid, c));
        // The code is "SC", the regIntentId, the uid and then "-4"; for uid 1234 it would read
        // "SC5583-1234-4".
        assertEquals("SC5583-" + uid + "-4", sale.data);
        assertFalse(EduPrefStore.getInstance().isActiveTiku(app));

        get("/test/tiku/user?uid=" + uid + "&tikuActive=true");
        // Once the server marks the user active, the call returns null and the stored flag is set
        // instead.
        assertNull(run(c -> TaskNetwork.INSTANCE.checkTikuActive(uid, c)));
        assertTrue(EduPrefStore.getInstance().isActiveTiku(app));
    }

    @Test
    public void theOtherHomeTasks() throws Exception {
        // the data platform is set up with the app's services, once the privacy terms are agreed
        agree();
        User user = login(app, "13700000202");
        String uid = String.valueOf(user.getId());

        GiftEntranceInfoRes gift = run(c -> TaskNetwork.INSTANCE.checkNewGift(c));
        // A new user's gift has not started; after the gift field is set on the server, the same
        // call reports it received.
        assertTrue(gift.giftUnStart);
        get("/test/tiku/user?uid=" + uid + "&gift=%E7%A4%BC%E5%8C%85%E5%B7%B2%E9%A2%86%E5%8F%96");
        assertTrue(((GiftEntranceInfoRes) run(c -> TaskNetwork.INSTANCE.checkNewGift(c))).giftReceived);

        assertTrue(run(c -> TaskNetwork.INSTANCE.bindWechatSale(uid, 101, "home", c)) != null);
        get("/test/tiku/pop_msg?uid=" + uid + "&title=welcome");
        // Messages are fetched with the user's passport and id; the first one is the message just
        // added.
        MessageListRes messages = run(c -> TaskNetwork.INSTANCE.fetchPopMessages(user.getPassport(), user.getId(), c));
        assertEquals("welcome", messages.data.get(0).title);

        assertTrue(((com.lorlanex.android.platform.server.BaseRes) run(c -> TaskNetwork.INSTANCE.fetchTikuBanner(1, c))).isSuccessful());
        assertTrue(((com.lorlanex.android.platform.server.BaseRes) run(c -> TaskNetwork.INSTANCE.fetchGoodsGroup(uid, 101, 3, c))).isSuccessful());
        // A new user's migration check returns false in its data field.
        assertFalse(((com.lorlanex.android.tiku.data.migration.NeedMigrationRes) run(c -> TaskNetwork.INSTANCE.checkNeedMigration(user.getPassport(), c))).data);
    }
}
