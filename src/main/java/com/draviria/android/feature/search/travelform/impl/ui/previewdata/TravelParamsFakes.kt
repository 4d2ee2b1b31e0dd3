package com.draviria.android.feature.search.travelform.impl.ui.previewdata

import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType

/**
 * Id doubles as legacyId, and every fake place is a city.
 */
fun fakePlace(name: String, id: String = "") = Place(
    id = id,
    legacyId = id,
    name = name,
    type = PlaceType.CITY,
)
