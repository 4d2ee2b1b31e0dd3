package com.draviria.android.feature.personaldetails.impl.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.shared.base.R
import kiwi.orbit.compose.ui.controls.Text

// Content of the connection error dialog's confirm button.
internal val ConnectionErrorOkButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.common_ok))
}
