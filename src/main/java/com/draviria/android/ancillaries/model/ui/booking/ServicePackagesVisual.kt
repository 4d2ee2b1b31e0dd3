/*
 * Holds the display state for picking a service package: per-plan service entries, a list of
 * feature entries, a header text and visibility flags. Lookups find each plan's entry by its plan
 * value, and the availability checks build on those lookups.
 */
package com.draviria.android.ancillaries.model.ui.booking

import com.draviria.android.ancillaries.model.logic.booking.ServicePackage
import com.draviria.mobile.util.model.JsonObject

data class ServicePackagesVisual(
    val selectedFeatureVisuals: List<FeatureVisual> = emptyList(),
    val detailsHeaderText: String = "",
    val isServicePackageSelected: Boolean = false,
    val isHeadlinesShown: Boolean = false,
    val serviceVisualList: List<ServiceVisual> = emptyList()
) : JsonObject() {

    /**
     * Returns the first entry whose plan is BASIC, or null when the list has none; any later
     * duplicate is ignored, and plusService and premiumService work the same way.
     */
    val basicService
        get() =
            serviceVisualList.firstOrNull { it.plan == ServicePackage.Plan.BASIC }

    val plusService
        get() =
            serviceVisualList.firstOrNull { it.plan == ServicePackage.Plan.PLUS }

    val premiumService
        get() =
            serviceVisualList.firstOrNull { it.plan == ServicePackage.Plan.PREMIUM }

    /**
     * A plan counts as available only when serviceVisualList holds an entry for it.
     */
    fun isBasicServiceAvailable() = basicService != null

    fun isPlusServiceAvailable() = plusService != null

    fun isPremiumServiceAvailable() = premiumService != null


    /**
     * True only with three or more entries; for example, three plans give true and two give false.
     */
    fun isRecommendedLabelVisible() = serviceVisualList.size > 2

    /**
     * isLast, isServiceTitleVisible and onClick are var, so they can be set after construction;
     * onClick does nothing by default.
     */
    data class FeatureVisual(
        val icon: Int,
        val iconColor: Int,
        val titleText: String,
        val subtitleText: String,
        val descriptionText: String,
        val type: FeatureType,
        var isLast: Boolean = false,
        var isServiceTitleVisible: Boolean,
        var onClick: () -> Unit = {}
    ) : JsonObject()

    enum class FeatureType {
        ADDITIONAL_SERVICES,
        SUPPORT_AVAILABILITY,
        CALLER_PRIORITY,
        EMAIL_SUPPORT,
    }

    /**
     * Neither callback has a default: onClick takes a plan and onFeatureClick takes a
     * FeatureVisual.
     */
    data class ServiceVisual(
        val plan: ServicePackage.Plan,
        val title: String,
        val price: String,
        val isSelected: Boolean,
        val onClick: (plan: ServicePackage.Plan) -> Unit,
        val onFeatureClick: (feature: FeatureVisual) -> Unit,
    ) : JsonObject()
}
