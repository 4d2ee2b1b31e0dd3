/*
 * Builds ParseDeeplinkUseCase by hand from a link validator, one parser component and two effect
 * processors. Each processor records its name in `processed` when it runs. The tests check which
 * processors run, and which navigable comes back, for different hosts and ComponentsSet values.
 */
package com.draviria.android.feature.deeplink.impl

import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.EffectProcessor
import com.draviria.android.feature.deeplink.api.domain.usecase.IParseDeeplinkUseCase.ComponentsSet
import com.draviria.android.feature.deeplink.impl.domain.LandingWebParserComponent
import com.draviria.android.feature.deeplink.impl.domain.usecase.ParseDeeplinkUseCase
import com.draviria.android.feature.deeplink.impl.domain.usecase.ProvideDefaultNavigableUseCase
import com.draviria.android.feature.deeplink.impl.domain.usecase.ValidateKiwiLinkUseCase
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ParseDeeplinkUseCaseTest {

    /**
     * JUnit gives each test a new instance, so this list starts empty in every test.
     */
    private val processed = mutableListOf<String>()

    /**
     * isAttribution is the flag ComponentsSet selects processors by. AttributionOnly runs only
     * "affil", and DefaultNoAttribution runs only "partner".
     */
    private fun processor(name: String, attribution: Boolean) = object : EffectProcessor {
        override val isAttribution = attribution
        override fun process(url: HttpUrl) {
            processed += name
        }
    }

    /**
     * The processors run in the order of this list, which is the order appendixed to `processed`
     * ("affil", then "partner").
     */
    private val parse = ParseDeeplinkUseCase(
        ValidateKiwiLinkUseCase(ApplicationProvider.getApplicationContext()),
        listOf(LandingWebParserComponent(ProvideDefaultNavigableUseCase(AppCompatActivity::class.java))),
        listOf(processor("affil", attribution = true), processor("partner", attribution = false)),
    )

    @Test
    fun appLinkOfTheSiteOpensTheDefaultScreen() {
        // A link to the app path, with a language segment on the www host, resolves to the default
        // navigable built on AppCompatActivity.
        val navigable = parse("https://www.draviria.com/en/app".toHttpUrl(), ComponentsSet.DefaultOrder)

        assertEquals(AppCompatActivity::class.java, navigable?.activityClass)
        assertEquals(ActivityNavigable.OnboardingMode.FullWhenNeeded, navigable?.onboardingMode)
        assertEquals(listOf("affil", "partner"), processed)
    }

    @Test
    fun offerSignInAsksForLoginFirst() {
        // The offerSignIn query changes the onboarding mode from FullWhenNeeded to
        // LoginWhenNeeded.
        val navigable = parse("https://draviria.com/mobile?offerSignIn".toHttpUrl(), ComponentsSet.DefaultOrder)

        assertEquals(ActivityNavigable.OnboardingMode.LoginWhenNeeded, navigable?.onboardingMode)
    }

    @Test
    fun linksOfOtherHostsAreNeitherProcessedNorParsed() {
        // Hosts that only contain the site's domain (as a suffix or a prefix) are rejected before
        // any processor runs, so `processed` stays empty.
        assertNull(parse("https://notdraviria.com/app".toHttpUrl(), ComponentsSet.DefaultOrder))
        assertNull(parse("https://draviria.com.example/app".toHttpUrl(), ComponentsSet.DefaultOrder))
        assertEquals(emptyList<String>(), processed)
    }

    @Test
    fun componentSetsChooseTheEffectsAndWhetherToParse() {
        val url = "https://draviria.com/app".toHttpUrl()

        // With AttributionOnly the effects still run, but no navigable is returned, even for a
        // link that parses under DefaultOrder.
        assertNull(parse(url, ComponentsSet.AttributionOnly))
        assertEquals(listOf("affil"), processed)

        // The list is cleared so the next assertion sees only what the second call recorded.
        processed.clear()
        parse(url, ComponentsSet.DefaultNoAttribution)
        assertEquals(listOf("partner"), processed)
    }

    @Test
    fun unrecognisedLinkGivesNoNavigable() {
        // The host passes validation, but the parser component does not recognise the path, so the
        // result is null.
        assertNull(parse("https://draviria.com/en/search".toHttpUrl(), ComponentsSet.DefaultOrder))
    }
}
