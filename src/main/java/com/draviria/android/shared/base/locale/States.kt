/*
 * Maps a country code to its list of subdivisions, each held as a code-and-name pair. Only the
 * "US" key is present, so a lookup for any other country returns null from the map.
 */
package com.draviria.android.shared.base.locale

import com.draviria.android.shared.base.domain.model.CountryState

/**
 * The default `lazy` mode is synchronized, so the map is built once, on first read, even under
 * concurrent access. Every later read returns that same map and the same lists.
 */
val COUNTRY_STATES by lazy {
    // The 59 US entries are sorted by full name, not by code, so territories such as Guam and
    // Puerto Rico sit among the states. For example, "MP" for Northern Mariana Islands falls
    // between North Dakota and Ohio. Callers that need code order must sort the list themselves.
    // Because `mapOf` and `listOf` expose read-only types, callers cannot change the data through
    // them.
    mapOf(
        "US" to listOf(
            CountryState("AL", "Alabama"),
            CountryState("AK", "Alaska"),
            CountryState("AS", "American Samoa"),
            CountryState("AZ", "Arizona"),
            CountryState("AR", "Arkansas"),
            CountryState("CA", "California"),
            CountryState("CO", "Colorado"),
            CountryState("CT", "Connecticut"),
            CountryState("DE", "Delaware"),
            CountryState("DC", "District of Columbia"),
            CountryState("FM", "Federated States of Micronesia"),
            CountryState("FL", "Florida"),
            CountryState("GA", "Georgia"),
            CountryState("GU", "Guam"),
            CountryState("HI", "Hawaii"),
            CountryState("ID", "Idaho"),
            CountryState("IL", "Illinois"),
            CountryState("IN", "Indiana"),
            CountryState("IA", "Iowa"),
            CountryState("KS", "Kansas"),
            CountryState("KY", "Kentucky"),
            CountryState("LA", "Louisiana"),
            CountryState("ME", "Maine"),
            CountryState("MH", "Marshall Islands"),
            CountryState("MD", "Maryland"),
            CountryState("MA", "Massachusetts"),
            CountryState("MI", "Michigan"),
            CountryState("MN", "Minnesota"),
            CountryState("MS", "Mississippi"),
            CountryState("MO", "Missouri"),
            CountryState("MT", "Montana"),
            CountryState("NE", "Nebraska"),
            CountryState("NV", "Nevada"),
            CountryState("NH", "New Hampshire"),
            CountryState("NJ", "New Jersey"),
            CountryState("NM", "New Mexico"),
            CountryState("NY", "New York"),
            CountryState("NC", "North Carolina"),
            CountryState("ND", "North Dakota"),
            CountryState("MP", "Northern Mariana Islands"),
            CountryState("OH", "Ohio"),
            CountryState("OK", "Oklahoma"),
            CountryState("OR", "Oregon"),
            CountryState("PW", "Palau"),
            CountryState("PA", "Pennsylvania"),
            CountryState("PR", "Puerto Rico"),
            CountryState("RI", "Rhode Island"),
            CountryState("SC", "South Carolina"),
            CountryState("SD", "South Dakota"),
            CountryState("TN", "Tennessee"),
            CountryState("TX", "Texas"),
            CountryState("UT", "Utah"),
            CountryState("VT", "Vermont"),
            CountryState("VI", "Virgin Islands"),
            CountryState("VA", "Virginia"),
            CountryState("WA", "Washington"),
            CountryState("WV", "West Virginia"),
            CountryState("WI", "Wisconsin"),
            CountryState("WY", "Wyoming"),
        ),
    )
}
