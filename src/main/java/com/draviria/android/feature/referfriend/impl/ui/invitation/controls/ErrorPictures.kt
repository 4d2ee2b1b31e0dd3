package com.draviria.android.feature.referfriend.impl.ui.invitation.controls

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import kiwi.orbit.compose.illustrations.Illustrations

/** The picture of the no-connection dialog. */
@Composable
internal fun NetworkErrorPicture() {
    Image(painter = Illustrations.Offline, contentDescription = null)
}

/** The picture of the unexpected-error dialog. */
@Composable
internal fun UnknownErrorPicture() {
    Image(painter = Illustrations.Error, contentDescription = null)
}
