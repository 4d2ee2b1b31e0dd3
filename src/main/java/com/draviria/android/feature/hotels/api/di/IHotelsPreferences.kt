/*
 * Gives access to hotel search parameters, which callers must null-check.
 */
package com.draviria.android.feature.hotels.api.di

import com.draviria.android.feature.hotels.api.domain.IHotelsParams

interface IHotelsPreferences {

    val hotelParams: IHotelsParams?
}
