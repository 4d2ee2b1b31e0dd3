/*
 * Holds a semantics block that sets testTagsAsResourceId to true, so Compose test tags are exposed
 * as resource IDs to UI testing tools.
 */
package com.draviria.android.feature.onboarding.ui

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
private val onboardingTestTagsAsResourceIdSemantics: SemanticsPropertyReceiver.() -> Unit = {
    testTagsAsResourceId = true
}
