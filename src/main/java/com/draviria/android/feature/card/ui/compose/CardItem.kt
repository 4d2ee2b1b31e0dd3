package com.draviria.android.feature.card.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.shared.base.R
import kiwi.orbit.compose.ui.controls.Text

// Content of the "default card" badge
private val lambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.mobile_mmb_payment_cc_management_label_default)
    )
}
