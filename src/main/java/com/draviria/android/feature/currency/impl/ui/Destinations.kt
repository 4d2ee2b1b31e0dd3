package com.draviria.android.feature.currency.impl.ui

import com.draviria.android.feature.currency.api.navigation.CurrencyPickerDestination
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

internal object Destinations {

    /**
     * The start of the picker graph: its arguments carry the names of [CurrencyPickerDestination]'s,
     * so the graph hands them on.
     */
    @Serializable
    internal data class CurrencyPicker(
        val source: Source,
        val restriction: CurrencyPickerDestination.Restriction? = null,
    ) : Destination
}
