package com.draviria.android.feature.splash.impl.domain.navigation

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.usecase.IProvideDefaultNavigableUseCase

/**
 * The screen a launch without any other target opens.
 */
class CreateDefaultNavigableUseCase(
    private val provideDefaultNavigableUseCase: IProvideDefaultNavigableUseCase,
) {
    operator fun invoke(): ActivityNavigable = provideDefaultNavigableUseCase()
}
