/*
 * Supplies the fallback navigation target: the injected activity class with full onboarding when
 * needed, built anew on each call.
 */
package com.draviria.android.feature.deeplink.impl.domain.usecase

import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.usecase.IProvideDefaultNavigableUseCase

internal class ProvideDefaultNavigableUseCase(
    private val defaultActivityClass: Class<out AppCompatActivity>,
) : IProvideDefaultNavigableUseCase {

    override fun invoke(): ActivityNavigable {
        return ActivityNavigable(
            activityClass = defaultActivityClass,
            onboardingMode = ActivityNavigable.OnboardingMode.FullWhenNeeded,
        )
    }
}
