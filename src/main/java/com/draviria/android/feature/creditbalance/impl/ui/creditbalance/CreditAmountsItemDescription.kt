/*
 * Renders the credit description string as a clickable annotated paragraph with 16 dp padding.
 * Every link tap in it goes to the same about-credit callback.
 */
package com.draviria.android.feature.creditbalance.impl.ui.creditbalance

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.creditbalance.impl.R
import com.draviria.android.shared.ui.compose.controls.AnnotatedClickableText

/**
 * The suppression covers the literal 16 used for the padding.
 */
@Suppress("MagicNumber")
@Composable
internal fun creditAmountsItemDescription(callbacks: CreditBalanceCallbacks) {
    // Both link arguments are ignored, so any annotated link in the string triggers
    // onAboutCreditClick.
    AnnotatedClickableText(
        text = stringResource(
            id = R.string.mobile_core_kiwi_com_credit_text_credit_description
        ),
        modifier = Modifier.padding(16.dp),
        onLinkClick = { _, _ -> callbacks.onAboutCreditClick() },
        emphasisColor = Color.Unspecified,
    )
}
