package com.draviria.android.feature.splash.impl.domain.navigation

import android.content.Intent
import com.draviria.android.feature.deeplink.api.Navigable
import com.draviria.android.feature.deeplink.api.domain.usecase.IEvaluateDeeplinkUseCase

/**
 * The screen the launch intent's link (if any) leads to.
 */
class CreateDeeplinkNavigableUseCase(
    private val intent: Intent,
    private val evaluateDeeplinkUseCase: IEvaluateDeeplinkUseCase,
) {
    suspend operator fun invoke(): Navigable? = evaluateDeeplinkUseCase(intent)
}
