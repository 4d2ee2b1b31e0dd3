/*
 * Maps network TravelRestriction entries to Restrictions.Item values, one for each input, keeping
 * the input order. The country code becomes the item's country id.
 */
package com.draviria.android.search.travelresults.restrictions.model

import com.draviria.android.search.travelform.network.response.TravelRestriction

class RestrictionsDialogFactory {

    fun getStopovers(restrictions: List<TravelRestriction>) =
        restrictions.map { getRestrictionItem(it) }

    private fun getRestrictionItem(restriction: TravelRestriction) = Restrictions.Item(
        isStopover = false,
        country = Restrictions.Country(restriction.country.code, restriction.country.name),
        level = restriction.level,
        message = restriction.restrictions
    )
}
