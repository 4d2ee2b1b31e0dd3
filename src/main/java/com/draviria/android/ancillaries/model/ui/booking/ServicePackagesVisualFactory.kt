/*
 * Builds the display model for the booking service-package picker from the booking engine's
 * current selection and the supplied package info. `from` reads two plans from the engine on each
 * call: the plan bundled with the selected fare type, and the plan the user picked. It then
 * produces one card per eligible package with a localized name and price label, plus a header and
 * four feature rows for the picked plan. A feature flag, read live from `FeatureConfig`, switches
 * several texts between two sets of string resources and hides titles and headlines. When no plan
 * is picked, the header and feature rows are taken from the previous visual instead of being
 * rebuilt.
 */
package com.draviria.android.ancillaries.model.ui.booking

import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.ancillaries.model.logic.booking.ServicePackage
import com.draviria.android.ancillaries.model.logic.booking.ServicePackageInfo
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.treasury.model.extension.formatInSelected
import com.skypicker.main.R

/**
 * Holds no state of its own beyond its collaborators; every value comes from
 * `bookingAncillariesEngine` and `featureConfig` at call time, so repeated `from` calls reflect
 * the latest selection.
 */
class ServicePackagesVisualFactory(
    private val resources: ResourcesHelper,
    private val currencyHelper: ICurrencyHelper,
    private val bookingAncillariesEngine: BookingAncillariesEngine,
    private val featureConfig: FeatureConfig
) {

    /**
     * Returns a fresh visual on every call and reuses `previousVisual` only as a fallback for the
     * selected plan's details. Cards are built by dropping null packages and keeping only plans
     * whose ordinal is at least that of the fare type's plan. Each kept package is priced relative
     * to that plan. With no fare-type plan the threshold is 0, so every non-null package is kept.
     */
    fun from(
        previousVisual: ServicePackagesVisual,
        servicePackagesInfo: ServicePackageInfo,
        onClick: (ServicePackage.Plan) -> Unit,
        onFeatureClick: (ServicePackagesVisual.FeatureVisual) -> Unit
    ): ServicePackagesVisual {
        // Null when the selected fare type carries no service package; it then disables the
        // ordinal filter and is passed as null to `getPrice`.
        val rppPlan = bookingAncillariesEngine.getSelectedFareTypeServicePackage()?.plan
        // Null when the user has not picked a package; this drives `isServicePackageSelected` and
        // the fallbacks below.
        val selectedPlan = bookingAncillariesEngine.selectedAncBundle.servicePackage

        // When `selectedPlan` is null, `getVisualsForPlan` is skipped and `getHeaderForPlan`
        // returns null. Both fields then keep the previous values while `isServicePackageSelected`
        // becomes false, so the old details can stay on screen after deselection.
        return ServicePackagesVisual(
            selectedFeatureVisuals = selectedPlan?.let { getVisualsForPlan(servicePackagesInfo, it, onFeatureClick) }
                ?: previousVisual.selectedFeatureVisuals,
            detailsHeaderText = getHeaderForPlan(selectedPlan) ?: previousVisual.detailsHeaderText,
            isServicePackageSelected = selectedPlan != null,
            isHeadlinesShown = !isSimplerFareTypeAndServicePackageEnabled(),
            serviceVisualList = servicePackagesInfo
                .filterNotNull()
                // only plans at or above the plan of the selected fare type are offered
                .filter { it.plan.ordinal >= (rppPlan?.ordinal ?: 0) }
                .map { servicePackage ->
                    val price = servicePackage.getPrice(rppPlan)
                    // Exhaustive `when` over `Plan`; adding a plan value makes this and
                    // `getHeaderForPlan` fail to compile until a name and header are supplied.
                    val planName = when (servicePackage.plan) {
                        ServicePackage.Plan.BASIC -> resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_basic_name)
                        ServicePackage.Plan.PLUS -> resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_plus_name)
                        ServicePackage.Plan.PREMIUM -> resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_premium_name)
                    }
                    // Every card receives the same `onClick` and `onFeatureClick` callbacks; the
                    // card's own `plan` is what tells the callback which package was tapped.
                    ServicePackagesVisual.ServiceVisual(
                        plan = servicePackage.plan,
                        title = planName,
                        price = when {
                            // Free is checked first, so a zero-cost package shows the "included"
                            // text regardless of the flag.
                            price.isFree -> resources.getString(R.string.mobile_multi_modal_booking_service_packages_included)
                            // With the flag on, the total is shown bare; otherwise it is wrapped
                            // in the `add_money_amount` template. Both format in the user's
                            // selected currency.
                            isSimplerFareTypeAndServicePackageEnabled() -> {
                                currencyHelper.formatInSelected(price.total)
                            }
                            else -> {
                                resources.getString(
                                    R.string.add_money_amount,
                                    currencyHelper.formatInSelected(price.total)
                                )
                            }
                        },
                        isSelected = servicePackage.plan == selectedPlan,
                        onClick = onClick,
                        onFeatureClick = onFeatureClick
                    )
                }
        )
    }

    /**
     * Looks up the package for `plan` and builds its four feature rows; returns an empty list if
     * `servicePackagesInfo` has no package for that plan.
     */
    private fun getVisualsForPlan(
        servicePackagesInfo: ServicePackageInfo,
        plan: ServicePackage.Plan,
        onFeatureClick: (ServicePackagesVisual.FeatureVisual) -> Unit
    ): List<ServicePackagesVisual.FeatureVisual> {
        // Inside `run`, `this` is the found `ServicePackage`.
        return servicePackagesInfo.getByPlan(plan)?.run {
            getFeatures(this).apply {
                // `onClick` is assigned after construction because each lambda must capture its
                // own `FeatureVisual` instance to hand back to `onFeatureClick`; this relies on
                // `FeatureVisual.onClick` being mutable.
                forEach { feature -> feature.onClick = { onFeatureClick(feature) } }
            }
        } ?: emptyList()
    }

    /**
     * Fixed row order: support availability, caller priority, email support, additional services;
     * the UI receives them in this order for every plan.
     */
    private fun getFeatures(it: ServicePackage): List<ServicePackagesVisual.FeatureVisual> {
        return listOf(
            getSupportAvailabilityVisual(it),
            getCallerPriorityVisual(it),
            getEmailSupportVisual(it),
            getAdditionServicesVisual(it)
        )
    }

    /**
     * The icon and colour depend on the plan, while the subtitle and description depend on the
     * package's `customerServiceAvailability` value.
     */
    private fun getSupportAvailabilityVisual(
        it: ServicePackage
    ): ServicePackagesVisual.FeatureVisual {
        return ServicePackagesVisual.FeatureVisual(
            icon = getSupportAvailabilityIcon(it.plan),
            iconColor = getSupportAvailabilityIconColor(it.plan),
            titleText = resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_support_title),
            subtitleText = supportAvailabilityText(it.customerServiceAvailability),
            descriptionText = supportAvailabilityDescription(it.customerServiceAvailability),
            type = ServicePackagesVisual.FeatureType.SUPPORT_AVAILABILITY,
            isServiceTitleVisible = !isSimplerFareTypeAndServicePackageEnabled()
        )
    }

    /**
     * The flag picks between the fare-type tooltip strings and the service-package value strings;
     * both branches map LIMITED and EXTENDED one-to-one.
     */
    private fun supportAvailabilityText(availability: ServicePackage.CustomerServiceAvailability) =
        if (isSimplerFareTypeAndServicePackageEnabled()) {
            resources.getString(
                when (availability) {
                    ServicePackage.CustomerServiceAvailability.LIMITED -> {
                        R.string.mobile_multi_modal_booking_fare_types_select_type_services_tooltip_saver_support
                    }
                    ServicePackage.CustomerServiceAvailability.EXTENDED -> {
                        R.string.mobile_multi_modal_booking_fare_types_select_type_services_tooltip_standard_support
                    }
                }
            )
        } else {
            resources.getString(
                when (availability) {
                    ServicePackage.CustomerServiceAvailability.LIMITED -> {
                        R.string.mobile_multi_modal_booking_service_packages_select_type_support_value_limited
                    }
                    ServicePackage.CustomerServiceAvailability.EXTENDED -> {
                        R.string.mobile_multi_modal_booking_service_packages_select_type_support_value_extended
                    }
                }
            )
        }

    /**
     * Builds an HTML snippet: a first paragraph, a blank line, a second paragraph and a two-item
     * list. LIMITED and EXTENDED differ only in the first string, and the flag does not affect
     * this text.
     */
    private fun supportAvailabilityDescription(availability: ServicePackage.CustomerServiceAvailability) =
        when (availability) {
            ServicePackage.CustomerServiceAvailability.LIMITED -> {
                String.format(
                    "%s<br/><br/>%s<br/><ul><li>&ensp;%s</li><li>&ensp;%s</li></ul>",
                    resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_support_tooltip_english_limited),
                    resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_support_tooltip_others),
                    resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_support_tooltip_others_europe),
                    resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_support_tooltip_others_asia)
                )
            }
            ServicePackage.CustomerServiceAvailability.EXTENDED -> {
                String.format(
                    "%s<br/><br/>%s<br/><ul><li>&ensp;%s</li><li>&ensp;%s</li></ul>",
                    resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_support_tooltip_english),
                    resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_support_tooltip_others),
                    resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_support_tooltip_others_europe),
                    resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_support_tooltip_others_asia)
                )
            }
        }

    /**
     * A check for every plan except BASIC, regardless of the package's actual availability value.
     */
    private fun getSupportAvailabilityIcon(plan: ServicePackage.Plan) =
        getFeatureIcon(plan != ServicePackage.Plan.BASIC)

    private fun getSupportAvailabilityIconColor(plan: ServicePackage.Plan) =
        getFeatureIconColor(plan != ServicePackage.Plan.BASIC)

    /**
     * Caller-priority row; the icon follows the plan, and the texts follow the package's
     * `callerPriority`.
     */
    private fun getCallerPriorityVisual(
        it: ServicePackage
    ): ServicePackagesVisual.FeatureVisual {
        return ServicePackagesVisual.FeatureVisual(
            icon = getCallerPriorityIcon(it.plan),
            iconColor = getCallerPriorityIconColor(it.plan),
            titleText = resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_priority_title),
            subtitleText = callerPriorityText(it.callerPriority),
            descriptionText = callerPriorityDescription(it.callerPriority),
            type = ServicePackagesVisual.FeatureType.CALLER_PRIORITY,
            isServiceTitleVisible = !isSimplerFareTypeAndServicePackageEnabled()
        )
    }

    /**
     * Three-way mapping of LOW, MEDIUM and HIGH, with the string set chosen by the flag like
     * `supportAvailabilityText`.
     */
    private fun callerPriorityText(priority: ServicePackage.CallerPriority) =
        if (isSimplerFareTypeAndServicePackageEnabled()) {
            resources.getString(
                when (priority) {
                    ServicePackage.CallerPriority.LOW -> {
                        R.string.mobile_multi_modal_booking_fare_types_select_type_services_tooltip_saver_priority
                    }
                    ServicePackage.CallerPriority.MEDIUM -> {
                        R.string.mobile_multi_modal_booking_fare_types_select_type_services_tooltip_standard_priority
                    }
                    ServicePackage.CallerPriority.HIGH -> {
                        R.string.mobile_multi_modal_booking_fare_types_select_type_services_tooltip_flexi_priority
                    }
                }
            )
        } else {
            resources.getString(
                when (priority) {
                    ServicePackage.CallerPriority.LOW -> {
                        R.string.mobile_multi_modal_booking_service_packages_select_type_priority_value_low
                    }
                    ServicePackage.CallerPriority.MEDIUM -> {
                        R.string.mobile_multi_modal_booking_service_packages_select_type_priority_value_medium
                    }
                    ServicePackage.CallerPriority.HIGH -> {
                        R.string.mobile_multi_modal_booking_service_packages_select_type_priority_value_high
                    }
                }
            )
        }

    /**
     * Tooltip text per priority; this one ignores the flag.
     */
    private fun callerPriorityDescription(priority: ServicePackage.CallerPriority) =
        resources.getString(
            when (priority) {
                ServicePackage.CallerPriority.LOW -> {
                    R.string.mobile_multi_modal_booking_service_packages_select_type_priority_tooltip_low
                }
                ServicePackage.CallerPriority.MEDIUM -> {
                    R.string.mobile_multi_modal_booking_service_packages_select_type_priority_tooltip_medium
                }
                ServicePackage.CallerPriority.HIGH -> {
                    R.string.mobile_multi_modal_booking_service_packages_select_type_priority_tooltip_high
                }
            }
        )

    /**
     * Same rule as support availability: a check for PLUS and PREMIUM, a cross for BASIC.
     */
    private fun getCallerPriorityIcon(plan: ServicePackage.Plan) =
        getFeatureIcon(plan != ServicePackage.Plan.BASIC)

    private fun getCallerPriorityIconColor(plan: ServicePackage.Plan) =
        getFeatureIconColor(plan != ServicePackage.Plan.BASIC)

    /**
     * Email-support row, driven by the package's boolean `emailSupport`.
     */
    private fun getEmailSupportVisual(
        it: ServicePackage
    ): ServicePackagesVisual.FeatureVisual {
        return ServicePackagesVisual.FeatureVisual(
            icon = getEmailSupportIcon(it.plan),
            iconColor = getEmailSupportIconColor(it.plan),
            titleText = resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_email_title),
            subtitleText = emailSupportText(it.emailSupport),
            descriptionText = emailSupportDescription(it.emailSupport),
            type = ServicePackagesVisual.FeatureType.EMAIL_SUPPORT,
            isServiceTitleVisible = !isSimplerFareTypeAndServicePackageEnabled()
        )
    }

    /**
     * With the flag on and email available, the subtitle reuses the row's title string; when email
     * is unavailable, it uses the fare-type tooltip text.
     */
    private fun emailSupportText(value: Boolean): String =
        if (isSimplerFareTypeAndServicePackageEnabled()) {
            resources.getString(
                if (value == true) {
                    R.string.mobile_multi_modal_booking_service_packages_select_type_email_title
                } else {
                    R.string.mobile_multi_modal_booking_fare_types_select_type_services_tooltip_saver_email
                }
            )
        } else {
            resources.getString(
                if (value == true) {
                    R.string.mobile_multi_modal_booking_service_packages_select_type_email_yes
                } else {
                    R.string.mobile_multi_modal_booking_service_packages_select_type_email_no
                }
            )
        }

    /**
     * Tooltip text depends only on the boolean and not on the flag.
     */
    private fun emailSupportDescription(value: Boolean): String =
        if (value == true) {
            resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_email_tooltip_yes)
        } else {
            resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_email_tooltip_no)
        }

    /**
     * A check for PLUS and PREMIUM and a cross for BASIC, independent of the `emailSupport` value
     * itself.
     */
    private fun getEmailSupportIcon(plan: ServicePackage.Plan) =
        getFeatureIcon(plan != ServicePackage.Plan.BASIC)

    private fun getEmailSupportIconColor(plan: ServicePackage.Plan) =
        getFeatureIconColor(plan != ServicePackage.Plan.BASIC)

    /**
     * Additional-services row, driven by the package's `handlingFee` amount.
     */
    private fun getAdditionServicesVisual(
        it: ServicePackage
    ): ServicePackagesVisual.FeatureVisual {
        return ServicePackagesVisual.FeatureVisual(
            icon = getAdditionalServicesIcon(it.plan),
            iconColor = getAdditionalServicesIconColor(it.plan),
            titleText = resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_services_title),
            subtitleText = additionalServicesText(it.handlingFee),
            descriptionText = additionalServicesDescription(it.handlingFee),
            type = ServicePackagesVisual.FeatureType.ADDITIONAL_SERVICES,
            isServiceTitleVisible = !isSimplerFareTypeAndServicePackageEnabled()
        )
    }

    /**
     * Any fee above zero is formatted in EUR via `formatInProvided`, unlike card prices, which use
     * the selected currency. For example, a fee of 5.0 fills the fee template with the
     * EUR-formatted 5.0, while 0.0 or a negative value selects the no-fee string.
     */
    private fun additionalServicesText(value: Double) =
        if (isSimplerFareTypeAndServicePackageEnabled()) {
            if (value > 0) {
                resources.getString(
                    R.string.mobile_multi_modal_booking_fare_types_select_type_services_tooltip_saver_fee,
                    currencyHelper.formatInProvided(value, "EUR")
                )
            } else {
                resources.getString(R.string.mobile_multi_modal_booking_fare_types_select_type_services_tooltip_flexi_fee)
            }
        } else {
            if (value > 0) {
                resources.getString(
                    R.string.mobile_multi_modal_booking_service_packages_select_type_services_value_fee,
                    currencyHelper.formatInProvided(value, "EUR")
                )
            } else {
                resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_services_value_no_fee)
            }
        }

    /**
     * HTML snippet of a heading and a two-item list; only the heading switches between fee and
     * no-fee, using the same `> 0` test as `additionalServicesText`.
     */
    private fun additionalServicesDescription(value: Double) =
        if (value > 0) {
            String.format(
                "%s<br/><ul><li>&ensp;%s</li><li>&ensp;%s</li></ul>",
                resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_services_tooltip_fee),
                resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_services_tooltip_changes),
                resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_services_tooltip_additions)
            )
        } else {
            String.format(
                "%s<br/><ul><li>&ensp;%s</li><li>&ensp;%s</li></ul>",
                resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_services_tooltip_no_fee),
                resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_services_tooltip_changes),
                resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_services_tooltip_additions)
            )
        }

    /**
     * Unlike the other three features, only PREMIUM gets a check here, so PLUS shows a cross on
     * this row.
     */
    private fun getAdditionalServicesIcon(plan: ServicePackage.Plan) =
        getFeatureIcon(plan == ServicePackage.Plan.PREMIUM)

    private fun getAdditionalServicesIconColor(plan: ServicePackage.Plan) =
        getFeatureIconColor(plan == ServicePackage.Plan.PREMIUM)

    /**
     * Returns a string resource id for the icon, not a drawable: `ic_check` when true and
     * `ic_close` when false.
     */
    private fun getFeatureIcon(value: Boolean) =
        if (value) {
            R.string.ic_check
        } else {
            R.string.ic_close
        }

    /**
     * The colour is resolved immediately through `resources`, so the visual carries a colour value
     * rather than a resource id.
     */
    private fun getFeatureIconColor(value: Boolean) =
        if (value) {
            resources.getColor(R.color.orbit_product_normal)
        } else {
            resources.getColor(R.color.orbit_red_normal)
        }

    /**
     * Returns null for a null plan, which lets `from` keep the previous header; otherwise picks
     * the plan-specific "includes" note.
     */
    private fun getHeaderForPlan(plan: ServicePackage.Plan?): String? {
        return plan?.let {
            when (plan) {
                ServicePackage.Plan.BASIC -> {
                    resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_basic_includes_note)
                }
                ServicePackage.Plan.PLUS -> {
                    resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_plus_includes_note)
                }
                ServicePackage.Plan.PREMIUM -> {
                    resources.getString(R.string.mobile_multi_modal_booking_service_packages_select_type_premium_includes_note)
                }
            }
        }
    }

    /**
     * Read on every call rather than cached, so one `from` call consults the flag separately for
     * each card and row.
     */
    private fun isSimplerFareTypeAndServicePackageEnabled() =
        featureConfig.isBookingSimplerFareTypeAndServicePackageEnabled
}
