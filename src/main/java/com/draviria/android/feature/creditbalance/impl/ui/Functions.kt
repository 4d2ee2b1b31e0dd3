/*
 * Maps each transaction type to its localized label. Because the function is composable, it can
 * only be called during composition.
 */
package com.draviria.android.feature.creditbalance.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.creditbalance.impl.R
import com.draviria.android.feature.creditbalance.impl.domain.model.Transaction

@Composable
fun Transaction.Type.toText(): String {
    // This when has no else branch, so adding a new Type constant will not compile until it is
    // given a label here.
    return when (this) {
        Transaction.Type.Deposit -> stringResource(R.string.mobile_core_kiwi_com_credit_text_transaction_type_deposit)
        Transaction.Type.Expiration -> stringResource(R.string.mobile_core_kiwi_com_credit_text_transaction_type_expired)
        Transaction.Type.Payment -> stringResource(R.string.mobile_core_kiwi_com_credit_text_transaction_type_payment)
        Transaction.Type.Refund -> stringResource(R.string.mobile_core_kiwi_com_credit_text_transaction_type_refund)
    }
}
