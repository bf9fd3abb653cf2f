/*
 * Stand-in for the channel SDK's billing service, which no registry serves: it logs the order and
 * answers unpaid through the pay notifier.
 */
package com.ixnofen.sdk.plugin;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.utils.LogUtils;

public class JZPay {

    private static final String TAG = "JZSDK";

    private static final JZPay instance = new JZPay();

    public static JZPay getInstance() {

        return instance;
    }

    public void pay(PayParams params) {

        LogUtils.debug_d(TAG, "pay orderID=" + params.getOrderID() + " productId=" + params.getProductId()
                + " productName=" + params.getProductName() + " price=" + params.getPrice()
                + " coinNum=" + params.getCoinNum() + " roleId=" + params.getRoleId());
        JZSDK.getInstance().getPayNotifier().onFailed(params.getOrderID(), "-1", "unpaid: no billing here");
    }
}
