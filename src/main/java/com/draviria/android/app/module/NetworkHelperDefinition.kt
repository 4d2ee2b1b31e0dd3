/*
 * Builds a NetworkHelper for Koin from two positional dependencies, each resolved by its parameter
 * type.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.NetworkHelper
import org.koin.core.definition.Definition

val NetworkHelperDefinition: Definition<NetworkHelper> = {
    NetworkHelper(
        get(),
        get()
    )
}
