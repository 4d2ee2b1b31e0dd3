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
 * Builds the request options from the current currency, locale, device market and signed-in
 * account. All of these are read afresh on each create call.
 */
class ApolloOptionsRequestFactory(
    private val attributionEngine: IAttributionEngine,
    private val resolveUmbrellaLocaleUseCase: ResolveUmbrellaLocaleUseCase,
    private val loginEngine: ILoginEngine,
    private val currencyHelper: ICurrencyHelper
) {

    private companion object

    /**
     * Results are sorted by price, and duplicate checks and interchangeable itineraries are turned
     * off. When no one is signed in, email resolves to null and is omitted.
     */
    fun create(partnerId: String): ItinerariesOptionsInput =
        ItinerariesOptionsInput(
            sortBy = Optional.presentIfNotNull(ItinerariesSortByInput.PRICE),
            contentLocalCurrency = Optional.presentIfNotNull(currencyHelper.selectedCurrencyCode),
            localeCode = Optional.presentIfNotNull(resolveUmbrellaLocaleUseCase.invoke()),
            partnerId = partnerId,
            market = Optional.presentIfNotNull(attributionEngine.deviceMarket),
            typeOfRequest = Optional.presentIfNotNull("skypicker-android"),
            enableDuplicateCheck = Optional.presentIfNotNull(false),
            email = Optional.presentIfNotNull(loginEngine.account.value?.email),
            allowInterchangeable = Optional.presentIfNotNull(false),
            mergePriceDiffRule = Optional.presentIfNotNull(MergePriceDiffRule.INCREASED),
            configVersion = Optional.presentIfNotNull(true)
        )
}
