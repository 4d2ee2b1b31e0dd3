/*
 * Looks up places by name with RxJava: getPlace may complete without emitting a place, while
 * getPlaces emits one list.
 */
package com.draviria.android.feature.search.cars.api

import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlace
import io.reactivex.Maybe
import io.reactivex.Single

interface ICarsSimplePlaceRepository {
    fun getPlace(placeName: String): Maybe<SimplePlace>
    fun getPlaces(placeName: String): Single<List<SimplePlace>>
}
