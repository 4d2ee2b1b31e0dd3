/*
 * Assembles the ItinerariesOptionsInput for the calendar prices query from app-wide state: the
 * selected currency, the resolved locale, the attribution market and the signed-in account. Each
 * create call reads these sources anew, so a change of currency or account shows up in the next
 * request. partnerId is the only value passed in and the only field not wrapped in Optional.
 */
package com.draviria.android.feature.search.calendar.impl.network

import com.apollographql.apollo3.api.Optional
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.graphql.umbrella.network.type.ItinerariesOptionsInput
import com.draviria.android.feature.graphql.umbrella.network.type.ItinerariesSortByInput
import com.draviria.android.feature.graphql.umbrella.network.type.MergePriceDiffRule
import com.draviria.android.shared.network.domain.ResolveUmbrellaLocaleUseCase

/**
 * affilID and mergePriceDiffRule are fixed constants here and cannot be changed through the
 * injected dependencies.
 */
class ApolloOptionsRequestFactory(
    private val attributionEngine: IAttributionEngine,
    private val resolveUmbrellaLocaleUseCase: ResolveUmbrellaLocaleUseCase,
    private val loginEngine: ILoginEngine,
    private val currencyHelper: ICurrencyHelper
) {

    private companion object

    /**
     * Results are sorted by price. When no one is signed in, email resolves to null and is
     * omitted.
     */
    fun create(partnerId: String): ItinerariesOptionsInput =
        ItinerariesOptionsInput(
            sortBy = Optional.presentIfNotNull(ItinerariesSortByInput.PRICE),
            currency = Optional.presentIfNotNull(currencyHelper.selectedCurrencyCode),
            locale = Optional.presentIfNotNull(resolveUmbrellaLocaleUseCase.invoke()),
            partner = partnerId,
            market = Optional.presentIfNotNull(attributionEngine.deviceMarket),
            affilID = Optional.presentIfNotNull("skypicker-android"),
            userEmail = Optional.presentIfNotNull(loginEngine.account.value?.email),
            mergePriceDiffRule = Optional.presentIfNotNull(MergePriceDiffRule.INCREASED)
        )
}
