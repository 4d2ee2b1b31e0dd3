/*
 * Resolves a deeplink URL into an ActivityNavigable, with the link validator gating every other
 * step. Next, the effect processors chosen by the ComponentsSet run. Unless the set is
 * AttributionOnly, the parser components are then tried in ascending order until one returns a
 * result. If the URL has an offerSignIn parameter, that result is switched to login-when-needed
 * onboarding.
 */
package com.draviria.android.feature.deeplink.impl.domain.usecase

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.EffectProcessor
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.deeplink.api.domain.usecase.IParseDeeplinkUseCase
import com.draviria.android.feature.deeplink.api.domain.usecase.IParseDeeplinkUseCase.ComponentsSet
import com.draviria.android.feature.deeplink.api.domain.usecase.IValidateKiwiLinkUseCase
import okhttp3.HttpUrl
import timber.log.Timber

internal class ParseDeeplinkUseCase(
    private val validateKiwiLinkUseCase: IValidateKiwiLinkUseCase,
    private val parserComponents: List<ParserComponent>,
    private val effectProcessors: List<EffectProcessor>,
) : IParseDeeplinkUseCase {

    override fun invoke(url: HttpUrl, componentsSet: ComponentsSet): ActivityNavigable? {
        Timber.d("invoke(): url: %s", url)
        val isLinkValidated = validateKiwiLinkUseCase.invoke(url)
        if (!isLinkValidated) return null

        processSideEffects(url, componentsSet)

        // AttributionOnly still runs its side effects above but never yields a navigation target.
        if (componentsSet == ComponentsSet.AttributionOnly) return null

        return try {
            // Sorting followed by a lazy sequence means components after the first non-null
            // parseLink are never checked; a component that recognizes the link but returns null
            // lets the next one try.
            parserComponents
                .sortedBy(ParserComponent::order)
                .asSequence()
                .filter { it.isLinkRecognized(url) }
                .mapNotNull { it.parseLink(url) }
                .firstOrNull()?.let { navigable ->
                    navigable.resolveOfferLogin(url)
                }
        } catch (e: Throwable) {
            // Any Throwable from recognition, parsing or the sign-in copy ends up as null, so
            // callers cannot tell a failure from no match.
            Timber.e(e, "Error during deeplink parsing: $url")
            Timber.wtf(e)
            null
        }
    }

    private fun processSideEffects(url: HttpUrl, componentsSet: ComponentsSet) {
        // isAttribution puts each processor in exactly one of the two filtered sets, and every set
        // keeps the injected list order.
        val processors = when(componentsSet) {
            ComponentsSet.DefaultOrder -> effectProcessors
            ComponentsSet.DefaultNoAttribution -> effectProcessors.filter { !it.isAttribution }
            ComponentsSet.AttributionOnly -> effectProcessors.filter { it.isAttribution }
        }
        for (component in processors) {
            component.process(url)
        }
    }

    /**
     * Only the parameter's presence counts, so offerSignIn with an empty value still applies
     * login-when-needed.
     */
    private fun ActivityNavigable.resolveOfferLogin(url: HttpUrl) = if (url.queryParameterNames.contains(NAME_OFFER_SIGN_IN)) {
        this.copy(onboardingMode = ActivityNavigable.OnboardingMode.LoginWhenNeeded)
    } else {
        this
    }

    private companion object {
        const val NAME_OFFER_SIGN_IN = "offerSignIn"
    }
}
