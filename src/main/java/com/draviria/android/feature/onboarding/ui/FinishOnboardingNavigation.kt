/*
 * Ends onboarding by handing the given non-null navigation target to onFinish, whose parameter
 * also allows null.
 */
package com.draviria.android.feature.onboarding.ui

import com.draviria.android.feature.deeplink.api.ActivityNavigable

private suspend fun finishOnboardingNavigation(
    navigableTargetHolder: ActivityNavigable,
    onFinish: (ActivityNavigable?) -> Unit,
) {
    onFinish.invoke(navigableTargetHolder)
}
