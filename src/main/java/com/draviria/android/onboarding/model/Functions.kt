/*
 * Converts between comma-separated API strings and sets of onboarding interest and region-interest
 * values, and turns such strings into lists of logging keys. Parsing drops any entry whose
 * fromApiName lookup gives null, collapses duplicates into a set, and returns an empty set for
 * null input. Serializing joins each value's apiName with commas.
 */
package com.draviria.android.onboarding.model

internal fun convertStringToInterests(interests: String?): Set<OnboardingFacade.Interest> {
    // Pieces are not trimmed, so "a, b" passes " b" to fromApiName exactly as written.
    return interests
        ?.split(",")
        ?.mapNotNull { OnboardingFacade.Interest.fromApiName(it) }
        ?.toSet() ?: emptySet()
}

internal fun convertStringToRegionInterest(regionInterests: String?): Set<OnboardingFacade.RegionInterest> {
    return regionInterests
        ?.split(",")
        ?.mapNotNull { OnboardingFacade.RegionInterest.fromApiName(it) }
        ?.toSet() ?: emptySet()
}

internal fun convertInterestsToString(interests: Set<OnboardingFacade.Interest>): String {
    return interests.joinToString(",") { it.apiName }
}

internal fun convertRegionInterestsToString(interests: Set<OnboardingFacade.RegionInterest>): String {
    return interests.joinToString(",") { it.apiName }
}

/**
 * @return List of interests' logging keys.
 */
internal fun convertStringToInterestLoggingSet(interests: String?): List<String> {
    // Parses first, so dropped names and duplicate entries never reach the key list.
    return convertStringToInterests(interests).map { it.loggingKey }
}

/**
 * @return List of region interests' logging keys.
 */
internal fun convertStringToRegionInterestsLoggingSet(regionInterests: String?): List<String> {
    return convertStringToRegionInterest(regionInterests).map { it.loggingKey }
}
