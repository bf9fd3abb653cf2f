/*
 * Stand-in for the channel SDK (JZSDK), which no registry serves: the init result.
 */
package com.ixnofen.sdk.notifier;

public interface InitNotifier {

    void onFailed(String code, String message);

    void onSuccess();
}
