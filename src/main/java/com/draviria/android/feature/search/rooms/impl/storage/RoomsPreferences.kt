/*
 * Stores the rooms search parameters in SharedPreferences as Moshi JSON and shares the same object
 * with the hotels feature through IHotelsPreferences.
 */
package com.draviria.android.feature.search.rooms.impl.storage

import android.content.SharedPreferences
import com.draviria.android.feature.hotels.api.di.IHotelsPreferences
import com.draviria.android.feature.hotels.api.domain.IHotelsParams
import com.draviria.android.feature.search.rooms.api.IRoomsPreferences
import com.draviria.android.feature.search.rooms.api.RoomsSearchParams
import com.draviria.android.shared.datastore.extension.stringPreference
import com.squareup.moshi.Moshi

internal class RoomsPreferences(sharedPreferences: SharedPreferences, moshi: Moshi) :
    IRoomsPreferences, IHotelsPreferences {
    /**
     * fromJson may return null, which the nullable property type accepts.
     */
    override var roomsParams: RoomsSearchParams? by sharedPreferences.stringPreference(
        key = "pref_key_rooms_params_v2",
        defaultValue = null,
        writeTransform = { moshi.adapter(RoomsSearchParams::class.java).toJson(it) },
        readTransform = { moshi.adapter(RoomsSearchParams::class.java).fromJson(it) },
    )
    /**
     * hotelParams has no key of its own: it returns roomsParams, so hotels always sees the rooms
     * search last written.
     */
    override val hotelParams: IHotelsParams?
        get() = roomsParams
}
