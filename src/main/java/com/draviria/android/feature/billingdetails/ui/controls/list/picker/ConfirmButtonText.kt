/*
 * Provides the confirm button label as row content, using the shared base module's common confirm
 * string instead of a feature-specific one.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list.picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.shared.base.R
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun RowScope.ConfirmButtonText() = Text(stringResource(R.string.mobile_common_confirm))
