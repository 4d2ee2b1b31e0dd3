// Stands in for Google Play services' com.google.android.gms.wallet.PaymentsClient. Google Pay is
// not rebuilt: it is not ready to pay and a payment sheet ends unpaid (cancelled), unless a
// test's own call to answerForTesting sets what it answers.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    private static boolean readyToPay;
    private static String paymentDataJson;

    PaymentsClient() {
    }

    /** For a test: whether Google Pay is ready, and the payment data it pays with (null: unpaid). */
    public static synchronized void answerForTesting(boolean isReadyToPay, String paidPaymentDataJson) {
        readyToPay = isReadyToPay;
        paymentDataJson = paidPaymentDataJson;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        synchronized (PaymentsClient.class) {
            return Tasks.forResult(readyToPay);
        }
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        synchronized (PaymentsClient.class) {
            if (paymentDataJson == null) {
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
            }
            return Tasks.forResult(PaymentData.fromJson(paymentDataJson));
        }
    }
}
