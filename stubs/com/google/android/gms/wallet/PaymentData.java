// Stands in for Google Play services' com.google.android.gms.wallet.PaymentData: the JSON Google
// Pay answers a paid request with.
package com.google.android.gms.wallet;

public final class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String paymentDataJson) {
        if (paymentDataJson == null) {
            throw new NullPointerException("paymentDataJson cannot be null!");
        }
        return new PaymentData(paymentDataJson);
    }

    public String toJson() {
        return json;
    }
}
