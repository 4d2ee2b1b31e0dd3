/*
 * Converts MamboBookingDetailResponse to and from a JSON object with eight keys, passing each
 * value to a dedicated adapter obtained from Moshi. Only booking and passengers are required. A
 * null or absent value for either is recorded as a message, and all messages are thrown together
 * as one JsonDataException after the object has been read. The other six fields are nullable and
 * are passed on exactly as read, including null. Errors raised inside a nested adapter, such as
 * the emergency banner or booking adapters, propagate out of fromJson unchanged.
 */
package com.draviria.android.feature.mmb.base.api.network.response.mambo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class MamboBookingDetailResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MamboBookingDetailResponse>() {
    /**
     * The position of each name is the index selectName returns in the loop below (0 alternatives
     * through 7 emergency_banners). Changing the order here requires changing the when branches to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alternatives", "invoices",
        "booking", "passengers", "refund_applications", "service_package_ruleset", "status_banners",
            "emergency_banners")

    private val alternativesAdapter: JsonAdapter<MamboBookingDetailResponse.Alternatives?> =
            moshi.adapter<MamboBookingDetailResponse.Alternatives?>(MamboBookingDetailResponse.Alternatives::class.java,
            emptySet(), "alternatives")

    private val invoicesResponseAdapter: JsonAdapter<InvoicesResponse?> =
            moshi.adapter<InvoicesResponse?>(InvoicesResponse::class.java, emptySet(), "invoices")

    private val mamboBookingResponseAdapter: JsonAdapter<MamboBookingResponse> =
            moshi.adapter<MamboBookingResponse>(MamboBookingResponse::class.java, emptySet(),
            "booking")

    /**
     * The list type is non-null here, so a null result is treated as an error rather than
     * accepted.
     */
    private val passengersAdapter: JsonAdapter<List<MamboPassengerResponse>> =
            moshi.adapter<List<MamboPassengerResponse>>(Types.newParameterizedType(List::class.java,
            MamboPassengerResponse::class.java), emptySet(), "passengers")

    private val refundApplicationsAdapter: JsonAdapter<List<MamboBookingDetailResponse.RefundApplication>?> =
            moshi.adapter<List<MamboBookingDetailResponse.RefundApplication>?>(Types.newParameterizedType(List::class.java,
            MamboBookingDetailResponse.RefundApplication::class.java), emptySet(),
            "refundApplications")

    private val servicePackageRulesetAdapter:
            JsonAdapter<MamboBookingDetailResponse.ServicePackageRuleset?> =
        moshi.adapter<MamboBookingDetailResponse.ServicePackageRuleset?>(MamboBookingDetailResponse.ServicePackageRuleset::class.java,
            emptySet(), "servicePackageRuleset")

    private val statusBannersAdapter: JsonAdapter<List<StatusBannerResponse>?> =
            moshi.adapter<List<StatusBannerResponse>?>(Types.newParameterizedType(List::class.java,
            StatusBannerResponse::class.java), emptySet(), "statusBanners")

    /**
     * Each list element is read by the adapter Moshi holds for EmergencyBannerResponse, so one
     * malformed banner fails the whole detail response.
     */
    private val emergencyBannersAdapter: JsonAdapter<List<EmergencyBannerResponse>?> =
            moshi.adapter<List<EmergencyBannerResponse>?>(Types.newParameterizedType(List::class.java,
            EmergencyBannerResponse::class.java), emptySet(), "emergencyBanners")

    override fun fromJson(reader: JsonReader): MamboBookingDetailResponse {
        // Collects every required-field problem, so all of them are reported in a single
        // exception.
        var set = emptySet<String?>()
        var alternatives: MamboBookingDetailResponse.Alternatives? = null
        var invoices: InvoicesResponse? = null
        var booking: MamboBookingResponse? = null
        var passengers: List<MamboPassengerResponse>? = null
        var refundApplications: List<MamboBookingDetailResponse.RefundApplication>? = null
        var servicePackageRuleset: MamboBookingDetailResponse.ServicePackageRuleset? = null
        var statusBanners: List<StatusBannerResponse>? = null
        var emergencyBanners: List<EmergencyBannerResponse>? = null
        reader.beginObject()
        // Mark booking or passengers as present but null, so the missing-property checks after the
        // loop do not report the same field twice.
        var booking0Set = false
        var passengers0Set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Optional fields are assigned without checks: an absent key and an explicit null
                // both leave the value null.
                0 -> alternatives = alternativesAdapter.fromJson(reader)
                1 -> invoices = invoicesResponseAdapter.fromJson(reader)
                2 -> {
                    val booking1 = mamboBookingResponseAdapter.fromJson(reader)
                    if (booking1 == null) {
                        set = set + Util.unexpectedNull("booking", "booking", reader).message
                        booking0Set = true
                        continue
                    }
                    booking = booking1
                }
                3 -> {
                    // An empty array is accepted here; only null fails.
                    val passengers1 = passengersAdapter.fromJson(reader)
                    if (passengers1 == null) {
                        set = set + Util.unexpectedNull("passengers", "passengers", reader).message
                        passengers0Set = true
                        continue
                    }
                    passengers = passengers1
                }
                4 -> refundApplications = refundApplicationsAdapter.fromJson(reader)
                5 -> servicePackageRuleset = servicePackageRulesetAdapter.fromJson(reader)
                6 -> statusBanners = statusBannersAdapter.fromJson(reader)
                7 -> emergencyBanners = emergencyBannersAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, a payload with neither booking nor passengers produces a two-line exception
        // message.
        if (!booking0Set && booking == null) {
            set = set + Util.missingProperty("booking", "booking", reader).message
        }
        if (!passengers0Set && passengers == null) {
            set = set + Util.missingProperty("passengers", "passengers", reader).message
        }

        if (set.isNotEmpty()) {
            throw JsonDataException(set.joinToString("\n"))
        }
        // The !! calls cannot fail, because an empty set means both booking and passengers were
        // read non-null.
        return MamboBookingDetailResponse(alternatives, invoices, booking!!,
                passengers!!, refundApplications, servicePackageRuleset, statusBanners, emergencyBanners)
    }

    override fun toJson(writer: JsonWriter, value: MamboBookingDetailResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight names are always written in the same order, including those whose value is
        // null; how a null is written is left to each adapter and the writer.
        writer.beginObject()
        writer.name("alternatives")
        alternativesAdapter.toJson(writer, value.alternatives)
        writer.name("invoices")
        invoicesResponseAdapter.toJson(writer, value.invoices)
        writer.name("booking")
        mamboBookingResponseAdapter.toJson(writer, value.booking)
        writer.name("passengers")
        passengersAdapter.toJson(writer, value.passengers)
        writer.name("refund_applications")
        refundApplicationsAdapter.toJson(writer, value.refundApplications)
        writer.name("service_package_ruleset")
        servicePackageRulesetAdapter.toJson(writer, value.servicePackageRuleset)
        writer.name("status_banners")
        statusBannersAdapter.toJson(writer, value.statusBanners)
        writer.name("emergency_banners")
        emergencyBannersAdapter.toJson(writer, value.emergencyBanners)
        writer.endObject()
    }

    /**
     * 56 is only the builder's starting capacity; the result is
     * "GeneratedJsonAdapter(MamboBookingDetailResponse)".
     */
    override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter")
            append('(')
            append("MamboBookingDetailResponse")
            append(')')
        }
}
