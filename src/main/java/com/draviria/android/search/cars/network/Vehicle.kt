/*
 * Models one rental car as parsed from JSON and turns its raw string and integer fields into typed
 * enums for display and filtering. Raw values come in through the constructor. The properties
 * below convert them when the object is built, using the lookup function in each nested enum's
 * companion. Transmission, category and fuel policy lookups throw IllegalArgumentException on
 * values they do not know, so one bad entry makes construction fail, while insurance and fuel type
 * fall back to UNKNOWN.
 */
package com.draviria.android.search.cars.network

import com.draviria.mobile.util.model.JsonObject
import com.skypicker.main.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter. Renamed JSON keys land in the String, Index and has-prefixed
 * properties. fuelPolicyIndex has no default, so every construction must supply it.
 */
@JsonClass(generateAdapter = true)
data class Vehicle(
	val name: String,
	val id: Long,
	val imageUrl: String? = null,
	val largeImageUrl: String? = null,
	@Json(name = "transmission")
	val transmissionString: String = "manual",
	@Json(name = "airCondition")
	val hasAirCondition: Boolean = false,
	@Json(name = "airBag")
	val hasAirBag: Boolean = false,
	@Json(name = "display")
	val hasDisplay: Boolean = false,
	val order: Int? = null,
	@Json(name = "fuelType")
	val fuelTypeString: String = "",
	@Json(name = "fuelPolicy")
	val fuelPolicyIndex: Int,
	val groups: List<String> = listOf("all"),
	val seatsMin: Int = 2,
	val seatsMax: Int = 2,
	val seats: String = "2",
	val doors: Int = 2,
	val suitcases: Int = 0,
	@Json(name = "bigSuitcases")
	val bigSuitcasesString: String = "0",
	@Json(name = "unlimitedMileage")
	val hasUnlimitedMileage: Boolean = false,
	@Json(name = "freeCancellation")
	val hasFreeCancellation: Boolean = false,
	val insurancePackage: String = ""
) : JsonObject() {

	/**
	 * Matching is exact and case-sensitive: "Diesel" gives DIESEL, but "diesel" and the default
	 * empty string both give UNKNOWN.
	 */
	val fuelType: FuelType = FuelType.getFuelTypeByName(fuelTypeString)
	/**
	 * Yields one category per group name, in the same order; the default groups list yields a
	 * single ALL, and any unknown name throws.
	 */
	val carCategories = groups.map { groupName -> CarCategory.getCategoryByName(groupName) }
	/**
	 * The default "manual" gives MANUAL; any spelling other than "manual" or "automatic" throws
	 * while the object is being built.
	 */
	val transmission = Transmission.getTransmissionByName(transmissionString)
	/**
	 * The index selects a constant by declaration position, so 0 gives FREE_TANK and 3 gives
	 * PRE_PURCHASE_NO_REFUNDS.
	 */
	val fuelPolicy = FuelPolicy.getFuelPolicyByIndex(fuelPolicyIndex)
	val insurance = InsuranceType.getInsuranceTypeByName(insurancePackage)

	enum class FuelPolicy(val stringResource: Int) {

		// Declaration order acts as the mapping from index to policy, so reordering these
		// constants changes which policy an index selects.
		FREE_TANK(R.string.mobile_car_rent_search_filter_fuel_policy_free_tank),
		FULL_TO_FULL(R.string.mobile_car_rent_search_filter_fuel_policy_full_to_full),
		PRE_PURCHASE_REFUNDS(R.string.mobile_car_rent_search_filter_fuel_policy_pre_purchase_refunds),
		PRE_PURCHASE_NO_REFUNDS(R.string.mobile_car_rent_search_filter_fuel_policy_pre_purchase_no_refunds);

		companion object {

			fun getFuelPolicyByIndex(fuelPolicyIndex: Int): FuelPolicy {
				// There are four constants, so an index of 4 or more throws here instead of
				// indexing past the end.
				if (values().size <= fuelPolicyIndex) {
					throw IllegalArgumentException("unknown fuel policy index: $fuelPolicyIndex")
				}
				return values()[fuelPolicyIndex]
			}
		}
	}

	enum class Transmission(val stringResource: Int) {

		MANUAL(R.string.mobile_car_rent_search_filter_transmission_manual),
		AUTO(R.string.mobile_car_rent_search_filter_transmission_automatic);

		companion object {

			fun getTransmissionByName(transmissionName: String): Transmission {
				return when (transmissionName) {
					"manual" -> MANUAL
					"automatic" -> AUTO
					else -> throw IllegalArgumentException("unknown transmissionName: $transmissionName")
				}
			}
		}
	}

	enum class CarCategory(val stringResource: Int) {

		/**
		 * ALL carries 0 in place of a string resource id, unlike every other category.
		 */
		ALL(0),
		MINI(R.string.mobile_car_rent_search_filter_category_mini),
		MID_SIZE(R.string.mobile_car_rent_search_filter_category_mid_size),
		INTERMEDIATE(R.string.mobile_car_rent_search_filter_category_estate),
		STANDARD(R.string.mobile_car_rent_search_filter_category_standart),
		ECONOMY(R.string.mobile_car_rent_search_filter_category_economy),
		COMPACT(R.string.mobile_car_rent_search_filter_category_compact),
		SPECIAL(R.string.mobile_car_rent_search_filter_category_special),
		PREMIUM(R.string.mobile_car_rent_search_filter_category_premium),
		LUXURY(R.string.mobile_car_rent_search_filter_category_luxury),
		FULL(R.string.mobile_car_rent_search_filter_category_full_size);

		companion object {

			/**
			 * Names are lowercase and exact; "midsize" maps to MID_SIZE, and a differently written
			 * name such as "mid_size" throws.
			 */
			fun getCategoryByName(categoryName: String): CarCategory {
				return when (categoryName) {
					"special" -> SPECIAL
					"economy" -> ECONOMY
					"luxury" -> LUXURY
					"intermediate" -> INTERMEDIATE
					"premium" -> PREMIUM
					"all" -> ALL
					"full" -> FULL
					"mini" -> MINI
					"compact" -> COMPACT
					"midsize" -> MID_SIZE
					"standard" -> STANDARD
					else -> throw IllegalArgumentException("unknown car category: $categoryName")
				}
			}
		}
	}

	enum class InsuranceType(private val titleResource: Int, val descriptionResource: Int) {

		BASIC(
			R.string.mobile_car_rent_search_filter_insurance_basic,
			R.string.mobile_car_rent_search_filter_insurance_basic_description
		),
		ZERO_EXCESS(
			R.string.mobile_car_rent_search_filter_insurance_zero_excess,
			R.string.mobile_car_rent_search_filter_insurance_zero_excess_description
		),
		INCLUSIVE(
			R.string.mobile_car_rent_search_filter_insurance_inclusive,
			R.string.mobile_car_rent_search_filter_insurance_inclusive_description
		),
		/**
		 * Holds -1 in both resource slots in place of real ids, so it has no label text of its
		 * own.
		 */
		UNKNOWN(-1, -1);

		companion object {

			/**
			 * Codes are matched exactly, and the default empty insurancePackage maps to UNKNOWN,
			 * so insurance never makes construction fail.
			 */
			fun getInsuranceTypeByName(insuranceTypeName: String): InsuranceType {
				return when (insuranceTypeName) {
					"B/BP" -> BASIC
					"ZE" -> ZERO_EXCESS
					"I" -> INCLUSIVE
					else -> UNKNOWN
				}
			}
		}
	}

	enum class FuelType {

		PETROL,
		DIESEL,
		GAS,
		UNKNOWN;

		companion object {

			fun getFuelTypeByName(fuelTypeName: String): FuelType {
				return when (fuelTypeName) {
					"Petrol" -> PETROL
					"Diesel" -> DIESEL
					"Gas" -> GAS
					else -> UNKNOWN
				}
			}
		}
	}
}
