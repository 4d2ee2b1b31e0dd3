/*
 * Defines a four-way A/B test whose remote strings are bare words such as Off and None, without
 * the ab_ prefix the other tests use. Both ColorPriceOn and IndicatorOn pass isEnabled true, and
 * None is the declared default.
 */
package com.draviria.android.feature.search.remoteconfig.abtest

import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.AbVariant

internal object ColorCodingOfDataPickerPricesAbTest : AbTest<ColorCodingOfDataPickerPricesAbTest.Variant> {

    override val firebaseKey: String = "ab_colorCodingOfDatePickerPrices"

    override val variants: List<Variant> = listOf(
        Variant.ColorPriceOn,
        Variant.IndicatorOn,
        Variant.Disabled,
        Variant.None,
    )

    override val defaultVariant: Variant = Variant.None

    sealed class Variant(
        override val firebaseValue: String,
        private val isEnabled: Boolean = false,
    ) : AbVariant {

        data object ColorPriceOn : Variant("ColorPriceOn", isEnabled = true)

        data object IndicatorOn : Variant("IndicatorOn", isEnabled = true)

        data object None : Variant("None")

        /**
         * Declared last but listed third in variants; its remote string is Off, not Disabled.
         */
        data object Disabled : Variant("Off")
    }
}
