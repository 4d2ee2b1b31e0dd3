/*
 * Builds the summary step's terms-and-conditions visual state from the logical TermsAndConditions.
 * from copies the given visual and replaces each section (refund policy, airline terms, general
 * terms, visa, health declaration, newsletter flag) with one built by a private helper. The
 * caller's callback is stored on the result and wrapped into each section's onInfoMoreClick,
 * tagged with a CallbackType so the receiver can tell which agreement was tapped. Link text is
 * produced as plain strings holding HTML anchor tags that pair airline names from AirlinesCache
 * with their terms URLs.
 */
package com.draviria.android.booking.model.ui.steps.summary

import android.text.SpannableStringBuilder

import com.draviria.android.booking.engine.HealthDeclarationEngine
import com.draviria.android.booking.model.logic.steps.summary.TermsAndConditions
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.cache.AirlinesCache

class TermsAndConditionsVisualFactory(
    private val resources: ResourcesHelper,
    private val localesHelper: LocalesHelper,
    private val airlinesCache: AirlinesCache,
    private val featureConfig: FeatureConfig,
    private val healthDeclarationEngine: HealthDeclarationEngine
) {

    fun from(
        termsAndConditions: TermsAndConditions,
        termsAndConditionsVisual: TermsAndConditionsVisual,
        callback: (TermsAndConditionsVisual.CallbackType, title: String, agreementLink: String) -> Unit,
        carriersTermsAndConditions: Map<String, String>,
        noRefundAirlines: List<String>
    ): TermsAndConditionsVisual {
        // createTerms receives a copy carrying the new callback because its Terms lambda calls
        // visual.callback; passing termsAndConditionsVisual directly would make it invoke whatever
        // callback the incoming visual held.
        return with (termsAndConditionsVisual) {
            copy(
                refundPolicy = createRefundPolicy(termsAndConditions),
                airlinesTerms = createAirlinesTerms(termsAndConditions, callback),
                terms = createTerms(termsAndConditionsVisual.copy(callback = callback), termsAndConditions, carriersTermsAndConditions, noRefundAirlines),
                visaTerms = createVisa(termsAndConditions),
                isNewsletterOptOutChecked = termsAndConditions.isNewsletterOptOutChecked,
                healthCheckDeclaration = createHealthCheckDeclaration(termsAndConditions),
                callback = callback
            )
        }
    }

    /**
     * Visibility is read from the engine's current value at build time, so a later change only
     * shows after from is called again.
     */
    private fun createHealthCheckDeclaration(conditions: TermsAndConditions) =
        TermsAndConditionsVisual.HealthCheckDeclaration(
            isVisible = healthDeclarationEngine.isHealthDeclarationRequired.value,
            text = resources.getString(R.string.mobile_booking_health_declaration_text_agreement),
            isChecked = conditions.isHealthDeclarationChecked
        )

    /**
     * The refund policy section is shown only when no fare types are available.
     */
    private fun createRefundPolicy(conditions: TermsAndConditions) =
        TermsAndConditionsVisual.RefundPolicy(
            isVisible = conditions.fareTypesAvailable.not()
        )

    private fun createAirlinesTerms(
        conditions: TermsAndConditions,
        callback: (TermsAndConditionsVisual.CallbackType, title: String, agreementLink: String) -> Unit
    ): TermsAndConditionsVisual.AirlinesTerms {
        val airlineIds = conditions.airlineIds
        val airlinesWithTerms = localesHelper.airlineTermsLinksMap.keys
        // Visible when at least one booked airline has an entry in airlineTermsLinksMap, e.g.
        // airlineIds [A, B] with map keys {B} gives true.
        return TermsAndConditionsVisual.AirlinesTerms(
            isVisible = airlineIds.any { airlineId ->
                airlinesWithTerms.contains(airlineId)
            },
            text = getAirlineTermsText(conditions),
            isChecked = conditions.isAirlinesTermsChecked,
            onInfoMoreClick = { title, agreementLink ->
                callback(TermsAndConditionsVisual.CallbackType.AIRLINE_TERMS, title, agreementLink)
            }
        )
    }

    private fun createTerms(
        visual: TermsAndConditionsVisual,
        conditions: TermsAndConditions,
        carriersTermsAndConditions: Map<String, String>,
        noRefundAirlines: List<String>
    ) = TermsAndConditionsVisual.Terms(
        text = getTermsAndConditionsText(conditions, carriersTermsAndConditions, noRefundAirlines),
        isChecked = conditions.isTermsChecked,
        onInfoMoreClick = { title, agreementLink ->
            visual.callback(TermsAndConditionsVisual.CallbackType.TERMS, title, agreementLink)
        })

    private fun getTermsAndConditionsText(
        conditions: TermsAndConditions,
        carriersTermsAndConditions: Map<String, String>,
        noRefundAirlines: List<String>
    ): String {
        // The throw-away case returns one fixed text and ignores carrier links and force majeure
        // entirely.
        return if (conditions.containsThrowAway) {
            resources.getString(R.string.mobile_booking_global_agreement_text_tat)
        } else {
            // Keeps the order of airlineIds and keeps any duplicates, so a repeated id yields a
            // repeated link.
            val singleCarrierLinks = conditions.airlineIds.filter { carriersTermsAndConditions.containsKey(it) }
            val noRefundConfirmed = conditions.airlineIds.any { noRefundAirlines.contains(it) }
            // Force majeure wording is used when the feature flag is on or when any booked airline
            // is listed in noRefundAirlines.
            val showForceMajeure = featureConfig.isBookingForceMajeureTermsEnabled || noRefundConfirmed
            // Chooses among four strings: with or without carrier links, each with or without
            // force majeure; the carrier variants take the joined links as a format argument.
            if (singleCarrierLinks.isNotEmpty()) {
                val carriersLinks = getCarriersLinks(carriersTermsAndConditions, singleCarrierLinks)
                val stringResource = if (showForceMajeure) R.string.mobile_booking_terms_and_conditions_agreement_carriers_force_majeur else R.string.mobile_booking_terms_and_conditions_agreement_carriers
                resources.getString(stringResource, carriersLinks)
            } else {
                val stringResource = if (showForceMajeure) R.string.mobile_booking_terms_and_conditions_agreement_force_majeur else R.string.mobile_booking_terms_and_conditions_agreement
                resources.getString(stringResource)
            }
        }
    }

    /**
     * Produces the label, a colon and a no-break space, followed by one anchor per airline
     * separated by ", ".
     */
    private fun getAirlineTermsText(conditions: TermsAndConditions): String {
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(resources.getString(R.string.booking_global_agreement_airline_specific)).append(":" + resources.getString(R.string.no_break_space))

        val mappedAirlineIds = localesHelper.airlineTermsLinksMap
            .filter { conditions.airlineIds.contains(it.key) }

        // Airlines absent from the cache are skipped, so the text can list fewer names than the
        // visibility check counted.
        mappedAirlineIds.forEach { (airlineId, termsLink) ->
            val airline = airlinesCache.getAirlineById(airlineId)
            airline?.let {
                stringBuilder.append("""<a href="$termsLink">${it.name}</a>, """)
            }
        }
        // Drops the trailing separator
        stringBuilder.delete(stringBuilder.length - 2, stringBuilder.length)
        // toString keeps only the characters, so the links exist purely as HTML tag text for the
        // view to interpret.
        return stringBuilder.toString()
    }

    /**
     * Joins anchors with the default ", " separator; every id in links must be present in
     * AirlinesCache, otherwise the non-null assertion throws.
     */
    private fun getCarriersLinks(carriersTermsAndConditions: Map<String, String>, links: List<String>) =
        links.joinToString(transform = { airlineId ->
            val link = carriersTermsAndConditions[airlineId]
            val airline = airlinesCache.getAirlineById(airlineId)!!
            """<a href="$link">${airline.name}</a>"""
        })

    /**
     * Visibility comes straight from isVisaNeeded, paired with the current checked state.
     */
    private fun createVisa(conditions: TermsAndConditions) =
        TermsAndConditionsVisual.VisaTerms(conditions.isVisaNeeded, conditions.isVisaTermsChecked)
}
