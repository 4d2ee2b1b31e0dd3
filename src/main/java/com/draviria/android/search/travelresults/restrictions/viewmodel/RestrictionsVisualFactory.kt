/*
 * Turns restriction data into RestrictionsVisual for the dialog. One overload maps a Restrictions
 * model into separate destination and stopover sections with exclude-button state. The other maps
 * raw TravelRestriction responses, through RestrictionsDialogFactory, into the destination section
 * only. Both use getItem for per-country rows and getDataSource for the published-date text.
 */
package com.draviria.android.search.travelresults.restrictions.viewmodel

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.extension.convertSecondsToMillis
import com.draviria.android.search.travelform.network.response.TravelRestriction
import com.draviria.android.search.travelresults.restrictions.model.Restrictions
import com.draviria.android.search.travelresults.restrictions.model.RestrictionsDialogFactory
import com.skypicker.main.R
import org.joda.time.LocalDate
import java.util.Date

class RestrictionsVisualFactory(
    private val resources: ResourcesHelper,
    private val restrictionsDialogFactory: RestrictionsDialogFactory,
    private val unitsHelper: UnitsHelper
) {

    /**
     * Null input yields null, and a missing destination yields an empty, hidden destination
     * section.
     */
    fun create(restrictions: Restrictions?): RestrictionsVisual? {
        if (restrictions == null) return null
        val destination = restrictions.destination?.let { listOf(getItem(it)) } ?: emptyList()
        val stopovers = restrictions.stopovers.map { getItem(it) }
        // Only restricted stopovers' ids are kept, in stopover order.
        val excludedCountryIds = restrictions.stopovers.filter { it.isRestricted }.map { it.country.id }

        return RestrictionsVisual(
            destination = RestrictionsVisual.Items(
                isVisible = !destination.isEmpty(),
                items = destination,
                dataSource = getDataSource(restrictions.published)
            ),
            stopovers = RestrictionsVisual.Items(
                isVisible = !stopovers.isEmpty(),
                items = stopovers,
                excludedCountryIds = excludedCountryIds,
                isExcludeButtonVisible = restrictions.isStopoverRestricted,
                excludeButtonText = restrictions.isStopoverRestricted.getExcludeButtonText(restrictions.stopovers),
                dataSource = getDataSource(restrictions.published)
            )
        )
    }

    /**
     * The rows come from getStopovers but fill the destination section. The stopovers section and
     * the other destination fields keep their defaults.
     */
    fun create(restrictions: List<TravelRestriction>): RestrictionsVisual {
        // Takes the first restriction's published time in epoch seconds. An empty list or 0
        // yields an empty data-source text.
        val latestPublished = restrictions.firstOrNull()?.published ?: 0L
        val stopovers = restrictionsDialogFactory.getStopovers(restrictions).map { getItem(it) }
        return RestrictionsVisual(
            destination = RestrictionsVisual.Items(
                items = stopovers,
                dataSource = if (latestPublished > 0) getDataSource(LocalDate.fromDateFields(Date(latestPublished.convertSecondsToMillis()))) else ""
            )
        )
    }

    /**
     * Each row matches its level against the three levels, so it shows at most one level
     * indicator.
     */
    private fun getItem(item: Restrictions.Item) = RestrictionsVisual.Item(
        isAllowedVisible = item.level == Restrictions.Level.ALLOWED,
        isPartiallyRestrictedVisible = item.level == Restrictions.Level.PARTIALLY_RESTRICTED,
        isRestrictedVisible = item.level == Restrictions.Level.RESTRICTED,
        isMessageVisible = item.message.joinToString("\n\n").isNotEmpty(),
        message = item.message.joinToString("\n\n"),
        countryName = item.country.name
    )

    /**
     * The receiver is the stopover-restricted flag. A false flag or no stopovers gives an empty
     * text. One stopover puts its country name into the text, and two or more use the plural text.
     * The count covers all stopovers, not only the restricted ones.
     */
    private fun Boolean.getExcludeButtonText(items: List<Restrictions.Item>): String {
        return if (!this || items.isEmpty()) {
            ""
        } else {
            if (items.size == 1) {
                resources.getString(R.string.mobile_search_restriction_exclude_country, items.first().country.name)
            } else {
                resources.getString(R.string.mobile_search_restriction_exclude_countries)
            }
        }
    }

    /**
     * Fills the data-source text with the date as formatted by UnitsHelper.
     */
    private fun getDataSource(date: LocalDate) = resources.getString(
        R.string.mobile_search_restriction_data_source,
        unitsHelper.formatTime(date)
    )
}
