/*
 * Stand-in for the channel SDK (JZSDK), which no registry serves: the real-name verification result.
 */
package com.ixnofen.sdk.notifier;

public interface VerifiedNotifier {

    void onSuccess(boolean isAdult, int ageScope, String message);
}
