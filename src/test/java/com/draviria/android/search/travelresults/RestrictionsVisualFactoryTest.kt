/*
 * Checks that a restrictions visual built from one TravelRestriction shows the data source line
 * with its published timestamp. The factory gets the ResourcesHelper and UnitsHelper from the
 * running Koin graph, and the expected string is built with those same helpers.
 */
package com.draviria.android.search.travelresults

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.travelform.network.response.TravelRestriction
import com.draviria.android.search.travelresults.restrictions.model.RestrictionsDialogFactory
import com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsVisualFactory
import com.skypicker.main.R
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/** The travel restrictions dialog: the date its data source was published, as the search response gives it. */
@RunWith(RobolectricTestRunner::class)
class RestrictionsVisualFactoryTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun dataSourceShowsThePublishedDateGivenInSeconds() {
        val resources = getKoin().get<ResourcesHelper>()
        val unitsHelper = getKoin().get<UnitsHelper>()
        val factory = RestrictionsVisualFactory(resources, RestrictionsDialogFactory(), unitsHelper)

        val visual = factory.create(listOf(TravelRestriction(published = 1_600_000_000L)))

        // 1 600 000 000 s after the epoch is in September 2020.
        val published = unitsHelper.formatTime(LocalDate(1_600_000_000_000L))
        // The expected date is built from milliseconds, 1_600_000_000 × 1000. The test therefore
        // passes only if create scales the published seconds by 1000 before formatting them.
        assertEquals(resources.getString(R.string.mobile_search_restriction_data_source, published), visual.destination.dataSource)
    }
}
