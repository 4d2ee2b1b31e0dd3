/*
 * Immutable display state for one payment method row; isApplicable defaults to the given
 * isVisible, so a hidden row is not applicable unless set explicitly.
 */
package com.draviria.android.payment.model.view

import android.text.Spannable
import android.text.SpannableString

data class PaymentMethodVisual(
        val title: String = "",
        val info: Spannable = SpannableString(""),
        val appliedText: Spannable = SpannableString(""),
        val subtitle: String = "",
        val isApplied: Boolean = false,
        val isVisible: Boolean = false,
        val isApplicable: Boolean = isVisible,
        val onApply: () -> Unit = {}
)
