// Stand-in for EasyPay's Alipay (com.tsy:pay is not served here): a billing service, so it always answers unpaid.
package com.tsy.sdk.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * doPay() answers on the main thread with onCancel: no payment is made.
 */
public class Alipay {

    private final AlipayResultCallBack callback;

    public Alipay(Activity activity, String orderInfo, AlipayResultCallBack callback) {
        this.callback = callback;
    }

    public void doPay() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCancel();
            }
        });
    }

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }
}
