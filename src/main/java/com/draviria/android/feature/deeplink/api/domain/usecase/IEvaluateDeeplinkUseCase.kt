/*
 * A suspending step that turns a launch intent into a navigable, or into null.
 */
package com.draviria.android.feature.deeplink.api.domain.usecase

import android.content.Intent
import com.draviria.android.feature.deeplink.api.ActivityNavigable

interface IEvaluateDeeplinkUseCase {
    suspend operator fun invoke(intent: Intent): ActivityNavigable?
}
