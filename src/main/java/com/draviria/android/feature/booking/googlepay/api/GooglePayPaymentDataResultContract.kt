/*
 * Wraps the Wallet GetPaymentDataResult contract so an activity result launcher receives a
 * GooglePayPaymentResult instead of an ApiTaskResult. Both the launched path and the synchronous
 * path pass the raw result to parsePaymentDataResult, which maps the status code to Success,
 * Canceled or Error and, on success, keeps only the tokenizationData object from the payment JSON.
 */
package com.draviria.android.feature.booking.googlepay.api

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.google.android.gms.wallet.contract.TaskResultContracts.GetPaymentDataResult
import org.json.JSONObject

class GooglePayPaymentDataResultContract :
    ActivityResultContract<Task<PaymentData>, GooglePayPaymentResult>() {
    private val contract = GetPaymentDataResult()

    override fun createIntent(
        context: Context,
        input: Task<PaymentData>,
    ): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): GooglePayPaymentResult = contract
        .parseResult(resultCode, intent)
        .let(::parsePaymentDataResult)

    /**
     * Null from the wrapped contract means there is no result yet, so the launcher starts the
     * intent; a task that has already finished is parsed directly, without launching.
     */
    override fun getSynchronousResult(
        context: Context,
        input: Task<PaymentData>,
    ): SynchronousResult<GooglePayPaymentResult>? = contract
        .getSynchronousResult(context, input)
        ?.value
        ?.let(::parsePaymentDataResult)
        ?.let(::SynchronousResult)

    /**
     * SUCCESS expects a non-null result and throws if there is none; any code other than SUCCESS
     * or CANCELED becomes an Error that carries the raw status code.
     */
    private fun parsePaymentDataResult(result: ApiTaskResult<PaymentData>): GooglePayPaymentResult = when (result.status.statusCode) {
        CommonStatusCodes.SUCCESS -> GooglePayPaymentResult.Success(
            TokenizationResult(
                json = parseResult(result.result!!.toJson())
            )
        )

        CommonStatusCodes.CANCELED -> GooglePayPaymentResult.Canceled
        else -> GooglePayPaymentResult.Error(result.status.statusCode)
    }

    private fun parseResult(googlePayResultJson: String): String = JSONObject(googlePayResultJson)
        .getJSONObject("paymentMethodData")
        .getJSONObject("tokenizationData")
        .toString()
}
