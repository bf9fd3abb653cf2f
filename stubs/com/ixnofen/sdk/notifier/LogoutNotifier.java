/*
 * Stand-in for the channel SDK (JZSDK), which no registry serves: the logout result.
 */
package com.ixnofen.sdk.notifier;

public interface LogoutNotifier {

    void onFailed(String code, String message);

    void onSuccess();
}
