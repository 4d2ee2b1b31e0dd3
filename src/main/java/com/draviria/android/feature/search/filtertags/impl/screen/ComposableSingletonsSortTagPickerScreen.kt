package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.runtime.Composable

import com.draviria.android.feature.search.filtertags.impl.viewmodel.SortTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.visual.SortVisual
import com.draviria.android.feature.search.travelparams.api.SortType
import com.draviria.android.shared.money.domain.Money

import kiwi.orbit.compose.icons.Icons

import kotlinx.collections.immutable.persistentListOf

// Sort picker filled with sample sort options and no-op callbacks.
@Suppress("ktlint")
val lambda3: @Composable () -> Unit = {
    SortTagPickerScreen(
        persistentListOf(
            SortVisual(
                SortType.BEST,
                { Icons.Check },
                "Best",
                Money.fromUsd(514),
                "13h 20m",
                true,
                true,
                true,
                true,
            ),
            SortVisual(
                SortType.CHEAPEST,
                { Icons.Money },
                "Cheapest",
                Money.fromUsd(328),
                "18h 40m",
                true,
                true,
                true,
                false,
            ),
            SortVisual(
                SortType.FASTEST,
                { Icons.Timelapse },
                "Fastest",
                Money.fromUsd(653),
                "6h 45m",
                true,
                true,
                true,
                false,
            ),
        ).let { items ->
            SortTagPickerViewModel.Visual(
                true,
                true,
                false,
                true,
                false,
                "",
                "",
                items,
                persistentListOf(),
                persistentListOf(),
            )
        },
        {},
        {},
        {},
        {},
    )
}
