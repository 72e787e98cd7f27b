/*
 * Stand-in for DCloud's payment base class of this name, which no registry serves: it works as
 * the sign-in stand-in does, but hands WeChat's payment result to the payment request that
 * waits for it. It relays only what WeChat says and decides nothing itself.
 */
package io.dcloud.feature.payment.weixin;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
    /** Set by the payment request that waits for WeChat's result. */
    public static IWXAPIEventHandler handler;

    @Override
    protected IWXAPIEventHandler waiter() {
        return handler;
    }
}
