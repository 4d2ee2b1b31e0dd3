/*
 * Returns a navigable without input. LandingWebParserComponent answers landing links with it.
 */
package com.draviria.android.feature.deeplink.api.domain.usecase

import com.draviria.android.feature.deeplink.api.ActivityNavigable

interface IProvideDefaultNavigableUseCase {
    operator fun invoke(): ActivityNavigable
}
