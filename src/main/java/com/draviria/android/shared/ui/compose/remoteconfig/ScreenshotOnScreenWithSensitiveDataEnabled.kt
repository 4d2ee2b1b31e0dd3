/*
 * Declares one remote feature, tying its display title, the remote config key and a preferences
 * key resource to a single object.
 */
package com.draviria.android.shared.ui.compose.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature
import com.draviria.android.shared.uicompose.R

object ScreenshotOnScreenWithSensitiveDataEnabled : IRemoteFeature {
    override val title = "Screenshots on sensitive data enabled"
    override val configId = "is_screenshot_on_sensitive_data_enabled"
    override val preferencesId = R.string.pref_key_feature_screenshot_on_sensitive_data_enabled
}
