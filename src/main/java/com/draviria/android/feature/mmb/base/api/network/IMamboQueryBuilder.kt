package com.draviria.android.feature.mmb.base.api.network

/**
 * Builds the query of a Mambo booking detail request.
 */
interface IMamboQueryBuilder {

    fun language(language: String): IMamboQueryBuilder

    fun platform(platform: String): IMamboQueryBuilder

    fun extendedFields(fields: List<ExtendedFields>): IMamboQueryBuilder

    fun buildQuery(): Map<String, String>

    /**
     * Optional parts of the detail; [value] names the part in the query.
     */
    enum class ExtendedFields(val value: String) {
        Alternatives("alternatives"),
        EmergencyBanners("emergency_banners"),
        ServicePackageRuleset("service_package_ruleset"),
        Invoices("invoices"),
        RefundApplications("refund_applications"),
        StatusBanners("status_banners"),
    }
}
