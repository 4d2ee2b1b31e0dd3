/*
 * Gathers the search feature's remote feature flags, remote values and A/B tests into the three
 * lists that IRemoteConfigProvider asks for. Every entry is a Kotlin object, so repeated calls
 * return the same instances. The lists themselves are new on each call, because each override is
 * an expression body around listOf. Nothing here reads or caches remote values; the class only
 * names what exists. A new flag, value or test is reported only once it is added to the matching
 * list, and searchRemoteConfigModule is how consumers obtain the class.
 */
package com.draviria.android.feature.search.remoteconfig

import com.draviria.android.feature.search.remoteconfig.abtest.AddCabinBagsExpandedAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.BaggageIncludedInPriceAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.CarriersDeeplinkResultsEnabledAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.CheaperThanAirlineAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.CherryPickTop3NrOptimizedResultsAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.CherryPickTop3ResultsAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.ColorCodingOfDataPickerPricesAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.CriticalInfoInResultsHeaderAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.DefaultReturnTripTypeAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.DisplayAllTravelHacksAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.FeedbackInResultsAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.ImprovedReturnPricingInDatePickerAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.KayakRemovalFromSearchAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.NewSectorLockAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.OneWayOfferAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.PriceAlertNotificationDialogAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.PricePerPassengerAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.PriceSectionImprovementsAbcTest
import com.draviria.android.feature.search.remoteconfig.abtest.RemoveDatesAndPlacesAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.ResultCardsImprovementAbcTest
import com.draviria.android.feature.search.remoteconfig.abtest.SearchWebViewAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.ShareScreenshotAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.ShowNoResultsAbTest
import com.draviria.android.feature.search.remoteconfig.featureflag.ItineraryProvidersForUiTestsFeature
import com.draviria.android.feature.search.remoteconfig.featureflag.NativeHotelsFeature
import com.draviria.android.feature.search.remoteconfig.featureflag.PriceAlertDeepSharingFeature
import com.draviria.android.feature.search.remoteconfig.featureflag.RentalCarsFeature
import com.draviria.android.feature.search.remoteconfig.featureflag.SearchDeepSharingFeature
import com.draviria.android.feature.search.remoteconfig.featureflag.SearchEmergencyBannerFeature
import com.draviria.android.feature.search.remoteconfig.featureflag.ShowDiscountedPricesFeature
import com.draviria.android.feature.search.remoteconfig.value.PartnerExpirationHoursRemoteValue
import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature
import com.draviria.android.shared.remoteconfig.domain.IRemoteValue

/**
 * Holds no state, so every instance returns equal lists, including the new instance that the
 * module's factory binding creates for each lookup.
 */
internal class RemoteConfigProvider : IRemoteConfigProvider {
    /**
     * Seven feature flags, not in alphabetical order, with SearchDeepSharingFeature last. Nothing
     * here removes duplicates, so list each object only once.
     */
    override fun provideRemoteFeatures(): List<IRemoteFeature> = listOf(
        ItineraryProvidersForUiTestsFeature,
        NativeHotelsFeature,
        PriceAlertDeepSharingFeature,
        RentalCarsFeature,
        SearchEmergencyBannerFeature,
        ShowDiscountedPricesFeature,
        SearchDeepSharingFeature,
    )

    /**
     * Only one remote value. The star projection is needed because IRemoteValue is generic and
     * each value may carry its own type.
     */
    override fun provideRemoteValues(): List<IRemoteValue<*>> = listOf(
        PartnerExpirationHoursRemoteValue,
    )

    /**
     * Twenty-three tests in alphabetical order of object name. AbTest<*> lets OnOffAbTest
     * subclasses and tests with their own sealed Variant types, such as CheaperThanAirlineAbTest,
     * sit in one list.
     */
    override fun provideAbTests(): List<AbTest<*>> = listOf(
        AddCabinBagsExpandedAbTest,
        BaggageIncludedInPriceAbTest,
        CarriersDeeplinkResultsEnabledAbTest,
        CheaperThanAirlineAbTest,
        CherryPickTop3NrOptimizedResultsAbTest,
        CherryPickTop3ResultsAbTest,
        ColorCodingOfDataPickerPricesAbTest,
        CriticalInfoInResultsHeaderAbTest,
        DefaultReturnTripTypeAbTest,
        DisplayAllTravelHacksAbTest,
        FeedbackInResultsAbTest,
        ImprovedReturnPricingInDatePickerAbTest,
        KayakRemovalFromSearchAbTest,
        NewSectorLockAbTest,
        OneWayOfferAbTest,
        PriceAlertNotificationDialogAbTest,
        PricePerPassengerAbTest,
        PriceSectionImprovementsAbcTest,
        RemoveDatesAndPlacesAbTest,
        ResultCardsImprovementAbcTest,
        SearchWebViewAbTest,
        ShareScreenshotAbTest,
        ShowNoResultsAbTest,
    )
}
