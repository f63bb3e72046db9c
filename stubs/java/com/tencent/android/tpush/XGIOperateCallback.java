// Stand-in for Tencent XG push (com.tencent.android.tpush), written from the app's calls. It is a plain
// local stand-in: there is no push server; registering makes and keeps a local token.
package com.tencent.android.tpush;

/**
 * Answer to a push operation such as registering; for registering, data is the token.
 */
public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
