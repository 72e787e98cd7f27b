package com.obverio.app.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;
import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, and plays WeChat's part: it answers a sign-in
 * and an unpaid payment, and prints what each entry handed on.
 * Run it with: mvn -q test -Dtest=WeChatExample
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatExample {

    /** Sends an answer to an entry as WeChat does, through the SDK, and lets the entry open. */
    static <T extends Activity> T send(Class<T> entry, BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(entry, intent).create().get();
    }

    /** A waiting request that prints what it is handed. */
    static IWXAPIEventHandler printer(String who) {
        return new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
                System.out.println(who + " request: " + req.getClass().getSimpleName());
            }

            @Override
            public void onResp(BaseResp resp) {
                String detail = resp instanceof SendAuth.Resp
                        ? "code=" + ((SendAuth.Resp) resp).code + " state=" + ((SendAuth.Resp) resp).state
                        : "prepayId=" + ((PayResp) resp).prepayId + " extData=" + ((PayResp) resp).extData;
                System.out.println(who + " answer: errCode=" + resp.errCode + " " + detail);
            }
        };
    }

    @Test
    public void start() {
        AbsWXCallbackActivity.handler = printer("sign-in");
        AbsWXPayCallbackActivity.handler = printer("payment");

        SendAuth.Resp signIn = new SendAuth.Resp();
        signIn.errCode = BaseResp.ErrCode.ERR_OK;
        signIn.code = "example-code";
        signIn.state = "example-state";
        send(WXEntryActivity.class, signIn);

        PayResp payment = new PayResp();
        payment.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        payment.prepayId = "example-prepay";
        payment.extData = "example-order";
        send(WXPayEntryActivity.class, payment);
    }
}
