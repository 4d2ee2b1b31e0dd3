package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.filtertags.impl.R
import kiwi.orbit.compose.ui.controls.Text

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsCarriersTagPickerScreenKt {
    val lambda_1: @Composable () -> Unit = { Text(text = stringResource(R.string.mobile_search_tags_carriers)) }

    /**
     * The RowScope receiver fits a Row-scoped slot; the save label comes from the shared base
     * module's R, not this feature's.
     */
    val lambda_2: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(com.draviria.android.shared.base.R.string.mobile_search_button_save))
    }
}
