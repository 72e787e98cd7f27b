/*
 * Robolectric tests check that WeChat answers given to the two entry activities reach the right
 * waiting handler, and that each entry closes itself afterwards. Before each test, the static
 * handlers of both base classes are pointed at lists owned by the current test instance.
 * WeChatExample.send packs a response the way the SDK does, then builds the entry from the intent
 * it started. An intent built from a bare bundle must reach neither list, and the manifest must
 * resolve and export both entries.
 */
package com.obverio.app.wxapi;

import static com.obverio.app.wxapi.WeChatExample.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.obverio.app.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;
import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeChatEntriesTest {
    /**
     * JUnit makes a new instance for each test, so these lists start empty every time.
     */
    private final List<BaseResp> signIns = new ArrayList<>();
    private final List<BaseResp> payments = new ArrayList<>();

    /**
     * Records every response in the given list and ignores requests, so a test can count and
     * inspect what an entry handed on.
     */
    private static IWXAPIEventHandler into(List<BaseResp> answers) {
        return new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
            }

            @Override
            public void onResp(BaseResp resp) {
                answers.add(resp);
            }
        };
    }

    @Before
    public void waitForAnswers() {
        // Both handlers are static and shared by every entry, so they are reset before each test;
        // otherwise they would still point at an earlier instance's lists.
        AbsWXCallbackActivity.handler = into(signIns);
        AbsWXPayCallbackActivity.handler = into(payments);
    }

    @Test
    public void signInAnswerReachesTheWaitingRequest() {
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        answer.code = "code-1";
        answer.state = "state-1";

        // Robolectric runs create() synchronously, so onResp has already filled the list when send
        // returns.
        Activity entry = send(WXEntryActivity.class, answer);

        assertEquals(1, signIns.size());
        SendAuth.Resp got = (SendAuth.Resp) signIns.get(0);
        assertEquals(0, got.errCode);
        assertEquals("code-1", got.code);
        assertEquals("state-1", got.state);
        // The sign-in answer must land only in the sign-in list, never in the payment one.
        assertTrue(payments.isEmpty());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void paymentResultReachesThePaymentRequest() {
        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        answer.prepayId = "prepay-1";
        answer.extData = "order-1";

        Activity entry = send(WXPayEntryActivity.class, answer);

        assertEquals(1, payments.size());
        PayResp got = (PayResp) payments.get(0);
        assertEquals(0, got.errCode);
        assertEquals("prepay-1", got.prepayId);
        assertEquals("order-1", got.extData);
        assertTrue(signIns.isEmpty());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void intentNotFromWeChatHandsNothingOn() {
        for (Class<? extends Activity> entryClass : List.of(WXEntryActivity.class, WXPayEntryActivity.class)) {
            Bundle forged = new Bundle();
            // The bundle holds a well-formed PayResp but lacks what send adds through
            // MMessageActV2, such as the token key, so no handler should see it.
            new PayResp().toBundle(forged);
            Intent intent = new Intent().putExtras(forged);

            Activity entry = Robolectric.buildActivity(entryClass, intent).create().get();

            assertTrue(entry.isFinishing());
        }
        assertTrue(signIns.isEmpty());
        assertTrue(payments.isEmpty());
    }

    @Test
    public void manifestExportsBothEntriesAndNamesTheApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packages = context.getPackageManager();
        for (Class<?> entryClass : List.of(WXEntryActivity.class, WXPayEntryActivity.class)) {
            // Resolving by explicit class name checks that the manifest declares each entry, and
            // exported must be true so that WeChat, a separate app, can start it.
            Intent byName = new Intent().setClassName("com.obverio.app", entryClass.getName());
            assertNotNull(packages.resolveActivity(byName, 0));
            ActivityInfo info = packages.getActivityInfo(byName.getComponent(), 0);
            assertTrue(info.exported);
        }
        assertEquals("Obverio", context.getString(R.string.app_name));
    }
}
