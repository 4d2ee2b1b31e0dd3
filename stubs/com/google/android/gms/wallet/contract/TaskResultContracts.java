// Stands in for Google Play services' com.google.android.gms.wallet.contract.TaskResultContracts.
// The Google Pay stand-in's tasks are finished when handed out, so a result is always there at
// once and no payment screen is launched.
package com.google.android.gms.wallet.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentData;

public final class TaskResultContracts {

    private TaskResultContracts() {
    }

    public static class GetPaymentDataResult extends ActivityResultContract<Task<PaymentData>, ApiTaskResult<PaymentData>> {

        static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

        @Override
        public Intent createIntent(Context context, Task<PaymentData> input) {
            // Throws here, unlike Play services, which launches the payment screen, so launching
            // with an unfinished task fails.
            throw new IllegalStateException("The Google Pay payment screen is not available; the task must be finished.");
        }

        @Override
        public ApiTaskResult<PaymentData> parseResult(int resultCode, Intent intent) {
            if (resultCode == Activity.RESULT_OK && intent != null && intent.hasExtra(EXTRA_PAYMENT_DATA)) {
                return new ApiTaskResult<>(PaymentData.fromJson(intent.getStringExtra(EXTRA_PAYMENT_DATA)), new Status(CommonStatusCodes.SUCCESS));
            }
            int status = resultCode == Activity.RESULT_CANCELED ? CommonStatusCodes.CANCELED : CommonStatusCodes.INTERNAL_ERROR;
            return new ApiTaskResult<>(null, new Status(status));
        }

        @Override
        public SynchronousResult<ApiTaskResult<PaymentData>> getSynchronousResult(Context context, Task<PaymentData> input) {
            // Any finished failure, resolvable or not, gives its status at once instead of a
            // screen.
            if (!input.isComplete()) {
                return null;
            }
            if (input.isSuccessful()) {
                return new SynchronousResult<>(new ApiTaskResult<>(input.getResult(), new Status(CommonStatusCodes.SUCCESS)));
            }
            Exception exception = input.getException();
            int status = exception instanceof ApiException ? ((ApiException) exception).getStatus().getStatusCode() : CommonStatusCodes.INTERNAL_ERROR;
            return new SynchronousResult<>(new ApiTaskResult<>(null, new Status(status)));
        }
    }
}
