/*
 * Turns fare-type data and loyalty points into the UI model for a fare-type picker. It builds one
 * entry per fare type with title, icon, total price and points label, and for the selected plan a
 * header, three feature rows, a cancellation notice and a loyalty banner. from() is the only
 * public entry: it asks the points engine for the current points, builds the entries, then fills
 * the selected-plan parts through private helpers that read resources and format amounts with the
 * currency helper. A feature flag, read through isSimplerFareTypeAndServicePackageEnabled,
 * switches many texts, icons and visibility rules between two variants. DEFAULT gives an
 * unselected model holding bare entries for the three plans.
 */
package com.draviria.android.faretypes.model.ui.factory

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.annotation.ColorInt
import androidx.annotation.StringRes

import com.draviria.android.ancillaries.model.logic.booking.ServicePackage
import com.draviria.android.booking.engine.LoyaltyPointsEngine
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.faretypes.model.logic.FareType
import com.draviria.android.faretypes.model.logic.FareType.Plan
import com.draviria.android.faretypes.model.logic.FareTypesInfo
import com.draviria.android.faretypes.model.ui.FareTypesVisual
import com.draviria.android.faretypes.model.ui.FareTypesVisual.FareTypeVisual
import com.draviria.android.faretypes.model.ui.FareTypesVisual.FeatureType
import com.draviria.android.faretypes.model.ui.FareTypesVisual.FeatureVisual
import com.draviria.android.faretypes.model.ui.FareTypesVisual.LoyaltyBanner
import com.draviria.android.loyalty.engine.LoyaltyWalletEngine
import com.draviria.android.loyalty.model.logic.LoyaltyPoints
import com.draviria.android.loyalty.model.logic.LoyaltyWallet
import com.skypicker.main.R

import timber.log.Timber

/**
 * Keeps no state besides the injected helpers, so one instance can build models repeatedly;
 * whatever the helpers return at call time, such as the feature flag or loyalty points, goes into
 * each model.
 */
class FareTypesVisualFactory(
    private val resources: ResourcesHelper,
    private val currencyHelper: ICurrencyHelper,
    private val loyaltyWalletEngine: LoyaltyWalletEngine,
    private val loyaltyPointsEngine: LoyaltyPointsEngine,
    private val featureConfig: FeatureConfig
) {

    /**
     * Builds the whole model in one pass. selectedFareType may be null, which leaves the feature
     * rows empty, the header blank and the banner hidden. ancillariesPrice is added to every
     * entry's price. The two callbacks are attached to the entries and to each feature row, so
     * clicks go back to the caller without this class keeping them.
     */
    fun from(
        fareTypesInfo: FareTypesInfo,
        selectedFareType: FareType.Plan?,
        ancillariesPrice: Double,
        is_employee_and_DME_or_positioning: Boolean,
        onFareTypeClick: (FareType.Plan) -> Unit,
        onFeatureClick: (FareTypesVisual.FeatureVisual) -> Unit
    ): FareTypesVisual {

        // Points may be null. This value feeds the per-entry labels and the banner multiplier,
        // while the banner's visibility makes its own getPoints call.
        val loyaltyPoints = loyaltyPointsEngine.getPoints()
        val fareTypesPoints = loyaltyPoints?.fareTypesPoints

        // Pairs each fare type with the points entry at the same index; zip keeps only as many
        // pairs as the shorter list has. With no points list, a list of nulls of the same size
        // keeps one entry per fare type, each counting 0 points, or showing an empty label when
        // loyaltyPoints is null or invalid.
        val fareTypesVisuals = fareTypesInfo
            .zip(fareTypesPoints ?: fareTypesInfo.map { null })
            .map {
                val plan = it.first.plan
                val points = getPoints(
                    fareType = it.second,
                    loyaltyPoints = loyaltyPoints
                )
                val title = getTitle(fareType = it.first)
                val price = getPrice(fareType = it.first, ancillariesPrice = ancillariesPrice)
                val icon = getIcon(fareType = it.first)
                // Selection is matched by plan value, not by object identity.
                val isSelected = selectedFareType == it.first.plan
                FareTypesVisual.FareTypeVisual(
                    plan = plan,
                    title = title,
                    price = price,
                    icon = icon,
                    loyaltyPoints = points,
                    isSelected = isSelected,
                    onClick = onFareTypeClick
                )
            }

        return FareTypesVisual(
            list = fareTypesVisuals,
            selectedFeatureVisuals = visualsForPlan(fareTypesInfo, selectedFareType, is_employee_and_DME_or_positioning, onFeatureClick),
            detailsHeaderText = if (selectedFareType != null) getHeaderForPlan(selectedFareType) else "",
            isFareTypeSelected = selectedFareType != null,
            isHeadlinesShown = !isSimplerFareTypeAndServicePackageEnabled(),
            isCancellationInfoShown = isFareTypeSelected(selectedFareType) && fareTypesInfo.getByPlan(selectedFareType)?.nonRefundablePeriod != null,
            cancellationInfo = cancellationInfo(selectedFareType, fareTypesInfo.getByPlan(selectedFareType)?.nonRefundablePeriod),
            loyaltyBanner = FareTypesVisual.LoyaltyBanner(
                title = getLoyaltyBannerTitle(fareTypesPoints, selectedFareType),
                isVisible = isLoyaltyBannerVisible(selectedFareType),
                bonusPointsMultiplier = loyaltyPoints?.bonusPointsMultiplier ?: ""
            )
        )
    }

    /**
     * Decides whether the cancellation notice may show. With the simpler flag on, only STANDARD
     * and FLEXI count, so SAVER gives false; with it off, any non-null plan counts. Null is false
     * in both modes.
     */
    private fun isFareTypeSelected(selectedFareType: FareType.Plan?): Boolean {
        if (featureConfig.isBookingSimplerFareTypeAndServicePackageEnabled) {
            if (selectedFareType == null) {
                return false
            }
            when (selectedFareType) {
                FareType.Plan.STANDARD, FareType.Plan.FLEXI -> {
                    //ok
                }
                else -> {
                    return false
                }
            }
        } else {
            if (selectedFareType == null) {
                return false
            }
        }
        return true
    }

    /**
     * Builds the refund-warning text, inserting the period as a string, e.g. 14 becomes "14". A
     * null period always gives an empty string. With the simpler flag on, only STANDARD and FLEXI
     * get the text. With it off, every plan gets it, and so does no selection, so visibility is
     * left to isCancellationInfoShown.
     */
    private fun cancellationInfo(selectedFareType: FareType.Plan?, nonRefundablePeriod: Long?): String {
        if (nonRefundablePeriod == null) {
            return ""
        }

        val cancellationInfoText = if (isSimplerFareTypeAndServicePackageEnabled()) {
            when (selectedFareType) {
                null -> {
                    return ""
                }
                FareType.Plan.STANDARD, FareType.Plan.FLEXI -> {
                    resources.getString(R.string.mobile_multi_modal_booking_fare_types_refund_warning_dynamic, nonRefundablePeriod.toString())
                }
                else -> {
                    return ""
                }
            }
        } else {
            resources.getString(R.string.mobile_multi_modal_booking_fare_types_refund_warning_dynamic, nonRefundablePeriod.toString())
        }

        return cancellationInfoText ?: ""
    }

    /**
     * The when lists every Plan value without an else, so a new plan fails to compile here until
     * it gets a title; getIcon and getHeaderForPlan work the same way.
     */
    private fun getTitle(fareType: FareType): String {
        return when (fareType.plan) {
            Plan.SAVER -> {
                resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_saver_mobile_title)
            }

            Plan.STANDARD -> {
                resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_standard_mobile_title)
            }

            Plan.FLEXI -> {
                resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_flexi_mobile_title)
            }
        }
    }

    /**
     * Returns a drawable resource id, not a loaded image.
     */
    private fun getIcon(fareType: FareType): Int {
        return when (fareType.plan) {
            Plan.SAVER -> {
                R.drawable.ic_fare_saver
            }
            Plan.STANDARD -> {
                R.drawable.ic_fare_standard
            }
            Plan.FLEXI -> {
                R.drawable.ic_fare_flexi
            }
        }
    }

    /**
     * Adds the ancillaries to the fare's total before formatting with formatInSelected, e.g. a
     * total of 100.0 plus 25.5 in ancillaries is formatted as 125.5.
     */
    private fun getPrice(fareType: FareType, ancillariesPrice: Double): String {
        val totalPrice = fareType.price.total.value + ancillariesPrice
        return currencyHelper.formatInSelected(totalPrice)
    }

    /**
     * Fills the banner title with the selected plan's total points, found by matching plan in the
     * points list. Empty when either the points list or the selection is null; whether the banner
     * shows is decided separately in isLoyaltyBannerVisible.
     */
    private fun getLoyaltyBannerTitle(fareTypesPoints: LoyaltyPoints.FareTypes?, selectedFareType: FareType.Plan?): String {
        if (fareTypesPoints == null || selectedFareType == null) {
            return ""
        }
        val text = resources.getString(R.string.mobile_booking_loyalty_program_banner_earn_title)
        val totalPoints = fareTypesPoints.firstOrNull { it.plan == selectedFareType }?.getTotalPoints()
        return String.format(text, totalPoints?.value.toString())
    }

    /**
     * Produces the points label for one entry. Missing per-plan points count as 0, yet the label
     * is empty only when the overall loyaltyPoints is null or not valid. Exactly 1 picks the
     * singular string; any other number, 0 included, uses the plural one with the count as its
     * argument.
     */
    private fun getPoints(fareType: LoyaltyPoints.FareTypes.FareType?, loyaltyPoints: LoyaltyPoints?): String {
        val nbrOfPoints = fareType?.getTotalPoints()?.value ?: 0
        return if (loyaltyPoints == null || !loyaltyPoints.isValid) {
            ""
        } else {
            resources.getString(
                if (nbrOfPoints == 1) {
                    R.string.mobile_booking_loyalty_program_ticket_fare_one_point_label
                } else {
                    R.string.mobile_booking_loyalty_program_ticket_fare_points_label
                },
                nbrOfPoints
            )
        }
    }

    /**
     * Resolves the selected plan to its fare through the fixed saver, standard and flexi fields of
     * fareTypesInfo; a null plan yields an empty list.
     */
    private fun visualsForPlan(
        fareTypesInfo: FareTypesInfo,
        plan: Plan?,
        is_employee_and_DME_or_positioning: Boolean,
        onFeatureClick: (FareTypesVisual.FeatureVisual) -> Unit
    ): List<FareTypesVisual.FeatureVisual> {
        val fareType = when (plan) {
            Plan.SAVER -> fareTypesInfo.saverFare
            Plan.STANDARD -> fareTypesInfo.standardFare
            Plan.FLEXI -> fareTypesInfo.flexiFare
            null -> null
        }
        return fareType?.let { features(it, is_employee_and_DME_or_positioning, onFeatureClick) }.orEmpty()
    }

    /**
     * Returns three rows in this order: services, rebooking, cancellation. Each row's onClick is
     * set after construction, so the callback receives that same row instance.
     */
    private fun features(
        fareType: FareType,
        is_employee_and_DME_or_positioning: Boolean,
        onFeatureClick: (FareTypesVisual.FeatureVisual) -> Unit
    ): List<FareTypesVisual.FeatureVisual> {
        return listOf(
            getKiwiServices(fareType),
            getReBooking(fareType),
            cancellation(fareType, is_employee_and_DME_or_positioning)
        ).onEach {
            it.onClick = { onFeatureClick.invoke(it) }
        }
    }

    /**
     * The services row. Icon and color show a check except for SAVER under the simpler flag, where
     * they show a cross. The highlight names the service package, the description is HTML list
     * text, and the fare-type title is visible only with the simpler flag off.
     */
    private fun getKiwiServices(fareType: FareType): FeatureVisual {
        val icon = getKiwiServiceIcon(fareType.plan)
        val iconColor = getKiwiServicesIconColor(fareType.plan)
        val title = resources.getString(R.string.mobile_booking_service_packages_header_kiwi_services)
        val highlight = servicePackageText(fareType.servicePackage)
        val description = servicePackageDescription(fareType.servicePackage)
        val type = FeatureType.KIWI_SERVICES
        val shouldExpandByDefault = !isSimplerFareTypeAndServicePackageEnabled()
        return FeatureVisual(
            icon, iconColor, title, description, type, highlight,
            isFareTypeTitleVisible = shouldExpandByDefault
        )
    }

    /**
     * When the package has an original plan, the text starts with that plan's name and a space,
     * struck through and in a light color, followed by the current plan's name unstyled. The spans
     * run from 0 to the original name's length, e.g. a 5-character name covers indices 0 to 4,
     * leaving the space and the current name plain.
     */
    private fun servicePackageText(sp: FareType.ServicePackage): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            sp.originalPlan?.let {
                val original = getVisualString(it)
                append("$original ")
                setSpan(StrikethroughSpan(), 0, original.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.ink_light)),
                    0, original.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val current = getVisualString(sp.plan)
            append(current)
        }
    }

    /**
     * Picks the description builder by package plan; each returns a title followed by a four-item
     * HTML list.
     */
    private fun servicePackageDescription(sp: FareType.ServicePackage): String {
        return when (sp.plan) {
            ServicePackage.Plan.BASIC -> formatBasicServiceDescription(sp)
            ServicePackage.Plan.PLUS -> formatPlusServiceDescription(sp)
            ServicePackage.Plan.PREMIUM -> formatPremiumServiceDescription(sp)
        }
    }

    /**
     * The title switches to the loyalty text only when the package is above its original plan and
     * the user tier is CAPTAIN; otherwise the regular title is used. None of the four list items
     * takes an argument, the fee item included.
     */
    private fun formatPremiumServiceDescription(sp: FareType.ServicePackage): String {
        return String.format(
            "%s<br/><ul><li>&ensp;%s</li><li>&ensp;%s</li><li>&ensp;%s</li><li>&ensp;%s</li></ul>",
            resources.getString(
                if (sp.isPlanHigherThanOriginal() && loyaltyWalletEngine.getUserTier() == LoyaltyWallet.UserTier.CAPTAIN) {
                    R.string.mobile_booking_loyalty_program_ticket_fare_captain_loyalty_includes_text
                } else {
                    R.string.mobile_multi_modal_booking_fare_types_select_type_services_tooltip_flexi_title
                }
            ),
            resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_services_tooltip_flexi_support),
            resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_services_tooltip_flexi_priority),
            resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_services_tooltip_flexi_email),
            resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_services_tooltip_flexi_fee)
        )
    }

    /**
     * Like the premium variant, but the raised-plan title depends on tier SCOUT or ADVENTURER,
     * with the regular title for any other case. The fourth item embeds the processing fee
     * formatted in EUR.
     */
    private fun formatPlusServiceDescription(sp: FareType.ServicePackage): String {
        return String.format(
            "%s<br/><ul><li>&ensp;%s</li><li>&ensp;%s</li><li>&ensp;%s</li><li>&ensp;%s</li></ul>",
            resources.getString(
                if (sp.isPlanHigherThanOriginal() && loyaltyWalletEngine.getUserTier() == LoyaltyWallet.UserTier.SCOUT) {
                    R.string.mobile_booking_loyalty_program_ticket_fare_scout_loyalty_includes_text
                } else if (sp.isPlanHigherThanOriginal() && loyaltyWalletEngine.getUserTier() == LoyaltyWallet.UserTier.ADVENTURER) {
                    R.string.mobile_booking_loyalty_program_ticket_fare_loyalty_program_includes_text
                } else {
                    R.string.mobile_multi_modal_booking_fare_types_select_type_services_tooltip_standard_title
                }
            ),
            resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_services_tooltip_standard_support),
            resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_services_tooltip_standard_priority),
            resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_services_tooltip_standard_email),
            resources.getString(
                R.string.mobile_multi_modal_booking_fare_types_select_type_services_tooltip_standard_fee,
                currencyHelper.formatInProvided(sp.processingFee, "EUR")
            )
        )
    }

    /**
     * The basic package always uses the regular title; only the fee item takes an argument, the
     * processing fee in EUR.
     */
    private fun formatBasicServiceDescription(sp: FareType.ServicePackage): String {
        return String.format(
            "%s<br/><ul><li>&ensp;%s</li><li>&ensp;%s</li><li>&ensp;%s</li><li>&ensp;%s</li></ul>",
            resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_services_tooltip_saver_title),
            resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_services_tooltip_saver_support),
            resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_services_tooltip_saver_priority),
            resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_services_tooltip_saver_email),
            resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_services_tooltip_saver_fee, currencyHelper.formatInProvided(sp.processingFee, "EUR"))
        )
    }

    /**
     * Cross only for SAVER with the simpler flag on; check in every other case, a null plan
     * included.
     */
    private fun getKiwiServiceIcon(plan: FareType.Plan?): Int {
        return if (isSimplerFareTypeAndServicePackageEnabled() && plan == FareType.Plan.SAVER) {
            getFeatureIcon(false)
        } else {
            getFeatureIcon(true)
        }
    }

    /**
     * Uses the same condition as getKiwiServiceIcon, so icon and color always agree.
     */
    private fun getKiwiServicesIconColor(plan: FareType.Plan?): Int {
        return if (isSimplerFareTypeAndServicePackageEnabled() && plan == FareType.Plan.SAVER) {
            getFeatureIconColor(false)
        } else {
            getFeatureIconColor(true)
        }
    }

    /**
     * The rebooking row. Its icon is a check for every plan except SAVER, and its last argument is
     * the inverse of the simpler flag, as in the services row.
     */
    private fun getReBooking(fareType: FareType): FeatureVisual {
        val icon = getReBookingIcon(fareType.plan)
        val iconColor = getReBookingIconColor(fareType.plan)
        val title = resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_rebooking_name)
        val highlight = reBookingText(fareType.changeDiscount)
        val description = reBookingDescription(fareType.changeDiscount)
        val type = FeatureType.REBOOKING
        val shouldExpandByDefault = !isSimplerFareTypeAndServicePackageEnabled()

        return FeatureVisual(icon, iconColor, title, description, type, highlight, shouldExpandByDefault)
    }

    /**
     * Branch order matters. A fixed amount under the simpler flag shows the no-rebooking text; a
     * fixed amount without the flag shows the amount in EUR, e.g. 20 as the new-ticket price. With
     * no amount, the flag-off case says pay the difference and the flag-on case shows the feature
     * name.
     */
    private fun reBookingText(discount: FareType.ChangeDiscount): SpannableString {
        val text = when {
            discount.absoluteValue != null && isSimplerFareTypeAndServicePackageEnabled() ->
                resources.getString(R.string.mobile_multi_modal_booking_fare_types_feature_no_rebooking)

            discount.absoluteValue != null ->
                resources.getString(
                    R.string.mobile_multi_modal_booking_fare_types_select_type_rebooking_new_ticket,
                    currencyHelper.formatInProvided(discount.absoluteValue!!.toDouble(), "EUR")
                )

            !isSimplerFareTypeAndServicePackageEnabled() ->
                resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_rebooking_pay_difference)

            else -> resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_rebooking_name)
        }

        return SpannableString(text)
    }

    /**
     * A zero amount is tested first, so it gives the full-price text in either flag mode. Any
     * other amount gives the full-price text under the simpler flag, or the amount in EUR without
     * it. No amount gives the pay-difference text.
     */
    private fun reBookingDescription(discount: FareType.ChangeDiscount): String {
        return when {
            discount.absoluteValue == 0.0 ->
                resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_rebooking_tooltip_new_ticket_info_full_price)

            discount.absoluteValue != null && isSimplerFareTypeAndServicePackageEnabled() ->
                resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_rebooking_tooltip_new_ticket_info_full_price)

            discount.absoluteValue != null ->
                resources.getString(
                    R.string.mobile_multi_modal_booking_fare_types_select_type_rebooking_tooltip_new_ticket_info,
                    currencyHelper.formatInProvided(discount.absoluteValue!!.toDouble(), "EUR")
                )

            else -> resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_rebooking_tooltip_pay_difference_info)
        }
    }

    /**
     * Check for STANDARD, FLEXI and a null plan; cross only for SAVER. Unlike the services icon,
     * this ignores the simpler flag.
     */
    private fun getReBookingIcon(plan: FareType.Plan?): Int {
        return getFeatureIcon(plan != FareType.Plan.SAVER)
    }

    private fun getReBookingIconColor(plan: FareType.Plan?): Int {
        return getFeatureIconColor(plan != FareType.Plan.SAVER)
    }

    /**
     * The cancellation row; is_employee_and_DME_or_positioning changes only its description, not
     * its highlight.
     */
    private fun cancellation(fareType: FareType, is_employee_and_DME_or_positioning: Boolean): FeatureVisual {
        val icon = getCancellationIcon(fareType.plan)
        val iconColor = getCancellationIconColor(fareType.plan)
        val title = resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_cancellation_name)
        val highlight = cancellationText(fareType.refund)
        val description = cancellationDescription(fareType.refund, is_employee_and_DME_or_positioning)
        val type = FeatureType.CANCELLATION
        val shouldExpandByDefault = !isSimplerFareTypeAndServicePackageEnabled()

        return FeatureVisual(icon, iconColor, title, description, type, highlight, shouldExpandByDefault)
    }

    /**
     * An absolute amount wins over a percentage. Under the simpler flag any absolute amount reads
     * as no refund. A percentage shows its integer part plus " %", e.g. 75.0 becomes "75 %". With
     * neither value set, it logs an error and returns an empty highlight.
     */
    private fun cancellationText(refund: FareType.Refund): SpannableString {
        val text = when {
            refund.absoluteValue != null && isSimplerFareTypeAndServicePackageEnabled() ->
                resources.getString(R.string.mobile_multi_modal_booking_fare_types_feature_no_refund)

            refund.absoluteValue != null ->
                resources.getString(
                    R.string.mobile_multi_modal_booking_fare_types_select_type_cancellation_value,
                    currencyHelper.formatInProvided(refund.absoluteValue!!.toDouble(), "EUR")
                )

            refund.percentageValue != null ->
                resources.getString(
                    R.string.mobile_multi_modal_booking_fare_types_select_type_cancellation_percentage,
                    "${refund.percentageValue!!.toInt()} %"
                )

            else -> {
                Timber.e("cancellationText(): invalid value")
                ""
            }
        }

        return SpannableString(text)
    }

    /**
     * Checks run top to bottom. Zero amounts come first, split by
     * is_employee_and_DME_or_positioning. Non-zero amounts with that flag come next, before the
     * simpler flag is consulted, so its text wins even when the simpler flag is on. Remaining
     * amounts go through the simpler flag, then percentages; with nothing set, it logs an error
     * and returns empty.
     */
    private fun cancellationDescription(refund: FareType.Refund, is_employee_and_DME_or_positioning: Boolean): String {
        return when {
            refund.absoluteValue == 0.0 && is_employee_and_DME_or_positioning ->
                resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_cancellation_tooltip_value_us_no_refund)

            refund.absoluteValue == 0.0 ->
                resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_cancellation_tooltip_value_no_refund)

            refund.absoluteValue != null && is_employee_and_DME_or_positioning ->
                resources.getString(
                    R.string.mobile_multi_modal_booking_fare_types_select_type_cancellation_tooltip_value_us_part_refund,
                    currencyHelper.formatInProvided(refund.absoluteValue!!.toDouble(), "EUR")
                )

            refund.absoluteValue != null && isSimplerFareTypeAndServicePackageEnabled() ->
                resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_cancellation_tooltip_value_no_refund)

            refund.absoluteValue != null ->
                resources.getString(
                    R.string.mobile_multi_modal_booking_fare_types_select_type_cancellation_tooltip_value_info,
                    currencyHelper.formatInProvided(refund.absoluteValue!!.toDouble(), "EUR")
                )

            refund.percentageValue != null ->
                resources.getString(
                    R.string.mobile_multi_modal_booking_fare_types_select_type_cancellation_tooltip_percentage_info,
                    "${refund.percentageValue!!.toInt()} %"
                )

            else -> {
                Timber.e("cancellationDescription(): invalid value")
                ""
            }
        }
    }

    /**
     * Check only for FLEXI; SAVER, STANDARD and null get a cross.
     */
    private fun getCancellationIcon(plan: FareType.Plan?): Int {
        return getFeatureIcon(plan == FareType.Plan.FLEXI)
    }

    private fun getCancellationIconColor(plan: FareType.Plan?): Int {
        return getFeatureIconColor(plan == FareType.Plan.FLEXI)
    }

    /**
     * Supplies detailsHeaderText; from() calls it only with a non-null selection.
     */
    private fun getHeaderForPlan(plan: Plan): String {
        return when (plan) {
            Plan.SAVER -> {
                resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_saver_includes_note)
            }

            Plan.STANDARD -> {
                resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_standard_includes_note)
            }

            Plan.FLEXI -> {
                resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_flexi_includes_note)
            }
        }
    }

    /**
     * Visible only if all hold: points present and valid, a selection, and isSuperCarrier() true
     * for it. Reads points afresh instead of reusing the value read in from().
     */
    private fun isLoyaltyBannerVisible(selectedFareType: FareType.Plan?): Boolean {
        val points = loyaltyPointsEngine.getPoints()
        return when {
            points == null -> false
            !points.isValid -> false
            selectedFareType == null -> false
            !selectedFareType.isSuperCarrier() -> false
            else -> true
        }
    }

    /**
     * Returns a string resource id (ic_check or ic_close), unlike getIcon, which returns drawable
     * ids; true gives the check.
     */
    @StringRes
    private fun getFeatureIcon(isOnBadge: Boolean): Int =
        if (isOnBadge) R.string.ic_check else R.string.ic_close

    /**
     * Returns a resolved color value, not a resource id; true gives the normal product color,
     * false the red one.
     */
    @ColorInt
    private fun getFeatureIconColor(isOnBadge: Boolean): Int =
        if (isOnBadge) resources.getColor(R.color.orbit_product_normal) else resources.getColor(R.color.orbit_red_normal)

    /**
     * Names a service-package plan: package names under the simpler flag, otherwise the fare-type
     * value strings, so the highlight follows the same flag as the rest of the model.
     */
    private fun getVisualString(plan: ServicePackage.Plan): String = if (isSimplerFareTypeAndServicePackageEnabled()) {
        when (plan) {
            ServicePackage.Plan.BASIC -> resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_basic_name)
            ServicePackage.Plan.PLUS -> resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_plus_name)
            ServicePackage.Plan.PREMIUM -> resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_premium_name)
        }
    } else {
        when (plan) {
            ServicePackage.Plan.BASIC -> resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_services_value_saver)
            ServicePackage.Plan.PLUS -> resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_services_value_standard)
            ServicePackage.Plan.PREMIUM -> resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_services_value_flexi)
        }
    }

    /**
     * Reads the config property on every call instead of caching it.
     */
    private fun isSimplerFareTypeAndServicePackageEnabled(): Boolean {
        return featureConfig.isBookingSimplerFareTypeAndServicePackageEnabled
    }

    companion object {
        /**
         * A getter, so each access builds a new instance. It holds entries for SAVER, STANDARD and
         * FLEXI with only the plan set, nothing selected, empty header and cancellation text, and
         * a default banner.
         */
        val DEFAULT: FareTypesVisual
            get() = FareTypesVisual(
                list = listOf(
                    FareTypeVisual(Plan.SAVER),
                    FareTypeVisual(Plan.STANDARD),
                    FareTypeVisual(Plan.FLEXI),
                ),
                selectedFeatureVisuals = emptyList(),
                detailsHeaderText = "",
                isFareTypeSelected = false,
                isCancellationInfoShown = false,
                isHeadlinesShown = false,
                cancellationInfo = "",
                loyaltyBanner = LoyaltyBanner()
            )
    }
}
