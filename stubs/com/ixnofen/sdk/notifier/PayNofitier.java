/*
 * Stand-in for the channel SDK (JZSDK), which no registry serves: the payment result.
 */
package com.ixnofen.sdk.notifier;

public interface PayNofitier {

    void onCancel(String CPOrderID);

    void onFailed(String CPOrderID, String code, String message);

    void onSuccess(String SDKOrderID, String CPOrderID, String extension);
}
