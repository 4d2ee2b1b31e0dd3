/*
 * Holds one composable lambda with a RowScope receiver, showing the common OK string from the base
 * module's resources.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.shared.base.R
import kiwi.orbit.compose.ui.controls.Text

@JvmField
internal val lambda3: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.common_ok)
    )
}
