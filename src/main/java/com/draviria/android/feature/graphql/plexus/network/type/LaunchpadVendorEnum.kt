/*
 * Lists the card vendors the schema allows, with each constant named exactly as its lowercase raw
 * value. safeValueOf maps any other string to UNKNOWN__, which is left out of the EnumType's list
 * of known values.
 */
package com.draviria.android.feature.graphql.plexus.network.type

import com.apollographql.apollo3.api.EnumType

/**
 * Allowed card vendor
 */
enum class LaunchpadVendorEnum(val rawValue: String) {
  amex("amex"),

  dinersclub("dinersclub"),

  discover("discover"),

  elo("elo"),

  jcb("jcb"),

  maestro("maestro"),

  mastercard("mastercard"),

  mir("mir"),

  unionpay("unionpay"),

  visa("visa"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type: EnumType = EnumType(
        "LaunchpadVendorEnum",
        listOf(
            "amex",
            "dinersclub",
            "discover",
            "elo",
            "jcb",
            "maestro",
            "mastercard",
            "mir",
            "unionpay",
            "visa"
        )
    )

    /**
     * For example, "visa" returns visa, but "VISA" or a vendor string not listed here returns
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): com.draviria.android.feature.graphql.plexus.network.type.LaunchpadVendorEnum =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
