/*
 * Stand-in for the channel SDK (JZSDK), which no registry serves: the exit result.
 */
package com.ixnofen.sdk.notifier;

public interface ExitNotifier {

    void onFailed(String code, String message);

    void onSuccess();
}
