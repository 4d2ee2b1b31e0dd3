package com.draviria.android.feature.urlshortener.impl

import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.WithStandInServer
import com.draviria.android.feature.urlshortener.api.domain.usecase.IShortenUrlUseCase
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/** Sharing links shortened through App's Koin graph and the shortener's stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShortenUrlTest : WithStandInServer() {

    // A plain Moshi, loaded over the serialization module's one.
    @Before
    fun setUp() {
        loadKoinModules(module { single { Moshi.Builder().build() } })
        // The app instance signs every request; App's prerequisites wait on the currency prerequisite.
        runBlocking { getKoin().get<IAppInstanceRepository>().prepare() }
    }

    @Test
    fun shortensTheLinksPathAndQuery() {
        val shorten = getKoin().get<IShortenUrlUseCase>()
        val link = "https://www.travel.example/search/results?from=PRG&to=LON"

        val short = runBlocking { shorten(link) }
        assertTrue(short.toString(), short!!.startsWith("https://www.travel-shortener.example/"))
        assertEquals(short, runBlocking { shorten(link) })
        assertNotEquals(short, runBlocking { shorten("https://www.travel.example/deals") })
        // Only the path and query go to the shortener.
        assertEquals("/search/results?from=PRG&to=LON", (server.data.received("www.travel-shortener.example/u").first() as Map<*, *>)["url"])
    }

    @Test
    fun aTextThatIsNoUrlGivesNoLink() {
        assertNull(runBlocking { getKoin().get<IShortenUrlUseCase>()("not a url") })
    }
}
