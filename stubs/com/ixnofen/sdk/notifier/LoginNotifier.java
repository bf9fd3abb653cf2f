/*
 * Stand-in for the channel SDK (JZSDK), which no registry serves: the login result.
 */
package com.ixnofen.sdk.notifier;

import com.ixnofen.sdk.user.UserInfo;

public interface LoginNotifier {

    void onCancel();

    void onFailed(String code, String message);

    void onSuccess(UserInfo userInfo);
}
