/*
 * Stand-in for DCloud's sign-in base class of this name, which no registry serves: a plain
 * Activity that lets the WeChat OpenSDK parse what WeChat sent, hands it on to the sign-in
 * request that waits for it, and closes. It decides nothing itself.
 */
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AbsWXCallbackActivity extends Activity implements IWXAPIEventHandler {
    /** Set by the sign-in request that waits for WeChat's answer. */
    public static IWXAPIEventHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        WXAPIFactory.createWXAPI(this, null, false).handleIntent(intent, this);
        finish();
    }

    /** The request that waits for what this entry receives. */
    protected IWXAPIEventHandler waiter() {
        return handler;
    }

    @Override
    public void onReq(BaseReq req) {
        IWXAPIEventHandler waiter = waiter();
        if (waiter != null) {
            waiter.onReq(req);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        IWXAPIEventHandler waiter = waiter();
        if (waiter != null) {
            waiter.onResp(resp);
        }
    }
}
