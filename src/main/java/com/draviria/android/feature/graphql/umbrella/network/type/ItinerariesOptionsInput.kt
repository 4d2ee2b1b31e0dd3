/*
 * Holds the options sent with an itineraries query as a GraphQL input object shaped for the Apollo
 * Kotlin runtime. Every field except partner is wrapped in Optional and defaults to
 * Optional.Absent, so a caller sets only what it needs and the rest stays out of the request. The
 * class is a plain value holder. Its hand-written equals, hashCode and toString each walk all
 * fields in declaration order, so all three must be updated together whenever a field is added or
 * removed.
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.Optional

/**
 * partner is the only required field and cannot be null. For every other field, Optional.Absent
 * leaves the field out while Optional.Present(null) sends an explicit null, so pick the one the
 * server expects. All fields are vals, so a changed request needs a new instance.
 */
class ItinerariesOptionsInput(
  val sortBy: Optional<ItinerariesSortByInput?> = Optional.Absent,
  val currency: Optional<String?> = Optional.Absent,
  val locale: Optional<Any?> = Optional.Absent,
  val partner: String,
  val partnerMarket: Optional<String?> = Optional.Absent,
  val affilID: Optional<String?> = Optional.Absent,
  val apiUrl: Optional<String?> = Optional.Absent,
  val ab: Optional<String?> = Optional.Absent,
  val sortOrder: Optional<SortOrder?> = Optional.Absent,
  val serverToken: Optional<String?> = Optional.Absent,
  val exactTravelTips: Optional<Boolean?> = Optional.Absent,
  val sharedItineraryId: Optional<String?> = Optional.Absent,
  val userEmail: Optional<String?> = Optional.Absent,
  val position: Optional<GpsInput?> = Optional.Absent,
  val storeSearch: Optional<Boolean?> = Optional.Absent,
  val mergePriceDiffRule: Optional<MergePriceDiffRule?> = Optional.Absent,
  val fastFilters: Optional<Boolean?> = Optional.Absent,
  val enableHC: Optional<Boolean?> = Optional.Absent,
  val searchStrategy: Optional<SearchStrategy?> = Optional.Absent,
  val featureName: Optional<String?> = Optional.Absent,
  val sortVersion: Optional<Int?> = Optional.Absent,
  val applySortingChanges: Optional<Boolean?> = Optional.Absent,
  val priceCalendarDataSource: Optional<PriceCalendarCacheType?> = Optional.Absent,
  val abTestInput: Optional<ABTestInput?> = Optional.Absent,
  val usePrecached: Optional<Boolean?> = Optional.Absent,
  val market: Optional<String?> = Optional.Absent,
  val isPrefetch: Optional<Boolean?> = Optional.Absent,
) {
  // Two instances are equal only when all 27 fields match. They are compared one by one in
  // declaration order, returning false at the first mismatch. Absent never equals Present(null),
  // so that choice alone makes two inputs unequal.
  override fun equals(other: Any?): Boolean {
    // The same reference is equal at once, skipping every field check.
    if (this === other) {
      return true
    }
    // The class is final, so this admits only ItinerariesOptionsInput itself; anything else,
    // including null, is unequal.
    if (other !is ItinerariesOptionsInput) {
      return false
    }

    if (sortBy != other.sortBy) {
      return false
    }

    if (currency != other.currency) {
      return false
    }

    if (locale != other.locale) {
      return false
    }

    if (partner != other.partner) {
      return false
    }

    if (partnerMarket != other.partnerMarket) {
      return false
    }

    if (affilID != other.affilID) {
      return false
    }

    if (apiUrl != other.apiUrl) {
      return false
    }

    if (ab != other.ab) {
      return false
    }

    if (sortOrder != other.sortOrder) {
      return false
    }

    if (serverToken != other.serverToken) {
      return false
    }

    if (exactTravelTips != other.exactTravelTips) {
      return false
    }

    if (sharedItineraryId != other.sharedItineraryId) {
      return false
    }

    if (userEmail != other.userEmail) {
      return false
    }

    if (position != other.position) {
      return false
    }

    if (storeSearch != other.storeSearch) {
      return false
    }

    if (mergePriceDiffRule != other.mergePriceDiffRule) {
      return false
    }

    if (fastFilters != other.fastFilters) {
      return false
    }

    if (enableHC != other.enableHC) {
      return false
    }

    if (searchStrategy != other.searchStrategy) {
      return false
    }

    if (featureName != other.featureName) {
      return false
    }

    if (sortVersion != other.sortVersion) {
      return false
    }

    if (applySortingChanges != other.applySortingChanges) {
      return false
    }

    if (priceCalendarDataSource != other.priceCalendarDataSource) {
      return false
    }

    if (abTestInput != other.abTestInput) {
      return false
    }

    if (usePrecached != other.usePrecached) {
      return false
    }

    if (market != other.market) {
      return false
    }

    if (isPrefetch != other.isPrefetch) {
      return false
    }

    return true
  }

  // Folds the field hashes in the same order as equals with the usual 31 multiplier, starting from
  // 0, so equal instances hash alike; Int arithmetic wraps silently on overflow. With two fields
  // hashing to 2 and 5, the result would be 31 * (31 * 0 + 2) + 5 = 67, so reordering these lines
  // changes every hash.
  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + sortBy.hashCode()
    result = 31 * result + currency.hashCode()
    result = 31 * result + locale.hashCode()
    result = 31 * result + partner.hashCode()
    result = 31 * result + partnerMarket.hashCode()
    result = 31 * result + affilID.hashCode()
    result = 31 * result + apiUrl.hashCode()
    result = 31 * result + ab.hashCode()
    result = 31 * result + sortOrder.hashCode()
    result = 31 * result + serverToken.hashCode()
    result = 31 * result + exactTravelTips.hashCode()
    result = 31 * result + sharedItineraryId.hashCode()
    result = 31 * result + userEmail.hashCode()
    result = 31 * result + position.hashCode()
    result = 31 * result + storeSearch.hashCode()
    result = 31 * result + mergePriceDiffRule.hashCode()
    result = 31 * result + fastFilters.hashCode()
    result = 31 * result + enableHC.hashCode()
    result = 31 * result + searchStrategy.hashCode()
    result = 31 * result + featureName.hashCode()
    result = 31 * result + sortVersion.hashCode()
    result = 31 * result + applySortingChanges.hashCode()
    result = 31 * result + priceCalendarDataSource.hashCode()
    result = 31 * result + abTestInput.hashCode()
    result = 31 * result + usePrecached.hashCode()
    result = 31 * result + market.hashCode()
    result = 31 * result + isPrefetch.hashCode()
    return result
  }

  // Prints every field by name, including those left Absent, each shown through its Optional
  // wrapper's own text rather than as a bare value.
  override fun toString(): String =
      "ItinerariesOptionsInput(sortBy=$sortBy, currency=$currency, locale=$locale, partner=$partner, partnerMarket=$partnerMarket, affilID=$affilID, apiUrl=$apiUrl, ab=$ab, sortOrder=$sortOrder, serverToken=$serverToken, exactTravelTips=$exactTravelTips, sharedItineraryId=$sharedItineraryId, userEmail=$userEmail, position=$position, storeSearch=$storeSearch, mergePriceDiffRule=$mergePriceDiffRule, fastFilters=$fastFilters, enableHC=$enableHC, searchStrategy=$searchStrategy, featureName=$featureName, sortVersion=$sortVersion, applySortingChanges=$applySortingChanges, priceCalendarDataSource=$priceCalendarDataSource, abTestInput=$abTestInput, usePrecached=$usePrecached, market=$market, isPrefetch=$isPrefetch)"
}
