/*
 * Builds Intents for the hotels screen from either explicit arguments or stored search parameters.
 */
package com.draviria.android.feature.hotels.api.navigation

import android.content.Context
import android.content.Intent
import com.draviria.android.feature.hotels.api.domain.HotelsArguments
import com.draviria.android.feature.hotels.api.domain.IHotelsParams

interface IHotelsNavContracts {

    /**
     * Both overloads return an Intent rather than starting it, leaving the launch to the caller.
     */
    fun showHotels(context: Context, arguments: HotelsArguments): Intent

    fun showHotels(context: Context, parameters: IHotelsParams): Intent
}
