/*
 * Builds the analytics events for the hidden-cities wizard in two families: guide events keyed by
 * the search session id read from the injected common properties store, and wizard events keyed by
 * the booking and search ids carried in the given TrueHiddenCitiesSource. Every incoming step
 * index is reported plus one, so step 0 is sent as 1.
 */
package com.draviria.android.feature.truehiddencities.tracking

import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.tracking.event.model.TrueHiddenCitiesWizardModalClosed
import com.draviria.android.feature.tracking.event.model.TrueHiddenCitiesWizardModalDisplayed
import com.draviria.android.feature.tracking.event.model.TrueHiddenCitiesWizardModalFinished
import com.draviria.android.feature.truehiddencities.wizard.contract.TrueHiddenCitiesSource
import com.draviria.mobile.events.search.truehiddencities.GuideModalClosedEvent
import com.draviria.mobile.events.search.truehiddencities.GuideModalFinishedEvent
import com.draviria.mobile.events.search.truehiddencities.GuideStepModalDisplayedEvent

internal class TrueHiddenCitiesWizardEventFactory(
    private val commonPropertiesStore: ISearchCommonPropertiesStore
) {

    /**
     * The search session id is read from the store on each call, so the event carries whatever
     * value the store holds at that moment.
     */
    fun createGuideModalClosed(step: Int): GuideModalClosedEvent =
        GuideModalClosedEvent(
            commonPropertiesStore.searchSessionId,
            step + 1
        )

    fun createGuideModalFinished(): GuideModalFinishedEvent =
        GuideModalFinishedEvent(commonPropertiesStore.searchSessionId)

    /**
     * The navigation source is fixed to ItineraryDetail whatever source the wizard was opened
     * from.
     */
    fun createGuideStepModalDisplayed(step: Int): GuideStepModalDisplayedEvent =
        GuideStepModalDisplayedEvent(
            step + 1,
            GuideStepModalDisplayedEvent.NavigationSource.ItineraryDetail,
            commonPropertiesStore.searchSessionId
        )

    /**
     * ifEmpty maps an empty id to null, so both a missing and an empty id are sent as null: a
     * bookingSessionId of "" is reported as null, while "abc" passes through unchanged.
     */
    fun createWizardModalDisplayed(
        step: Int,
        source: TrueHiddenCitiesSource
    ): TrueHiddenCitiesWizardModalDisplayed =
        TrueHiddenCitiesWizardModalDisplayed(
            step + 1,
            source.value,
            source.bookingSessionId?.ifEmpty { null },
            source.searchSessionId?.ifEmpty { null }
        )

    fun createWizardModalFinished(
        source: TrueHiddenCitiesSource
    ): TrueHiddenCitiesWizardModalFinished =
        TrueHiddenCitiesWizardModalFinished(
            source.bookingSessionId?.ifEmpty { null },
            source.searchSessionId?.ifEmpty { null }
        )

    /**
     * Unlike the displayed event, the ids come first and the one-based step last, matching this
     * constructor's parameter order.
     */
    fun createWizardModalClosed(
        step: Int,
        source: TrueHiddenCitiesSource
    ): TrueHiddenCitiesWizardModalClosed =
        TrueHiddenCitiesWizardModalClosed(
            source.bookingSessionId?.ifEmpty { null },
            source.searchSessionId?.ifEmpty { null },
            step + 1
        )
}
