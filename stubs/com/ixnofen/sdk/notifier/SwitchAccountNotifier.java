/*
 * Stand-in for the channel SDK (JZSDK), which no registry serves: the result of an account switch made on the SDK's side.
 */
package com.ixnofen.sdk.notifier;

import com.ixnofen.sdk.user.UserInfo;

public interface SwitchAccountNotifier {

    void onCancel();

    void onFailed(String code, String message);

    void onSuccess(UserInfo userInfo);
}
