/*
 * Takes the repository from the Koin graph App builds under Robolectric and calls prepare twice,
 * checking that the visitor id is a UUID and does not change. It then runs a request through every
 * BaseInterceptor in the graph, with a last interceptor that records the request and answers 204
 * itself. stopKoin after each test gives the next one a fresh graph.
 */
package com.draviria.android.appinstance.impl

import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.shared.network.interceptor.BaseInterceptor
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** The app-instance prerequisite as App's Koin graph builds it. */
@RunWith(RobolectricTestRunner::class)
class AppInstanceTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun visitorIdIsMadeOnceKeptAndSentWithEveryRequest() {
        val repository = getKoin().get<IAppInstanceRepository>()
        runBlocking { repository.prepare() }
        val visitorId = repository.getVisitorId()
        // fromString throws unless the id is in UUID form, which fails the test.
        UUID.fromString(visitorId)
        runBlocking { repository.prepare() }
        assertEquals(visitorId, repository.getVisitorId())

        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .apply { getKoin().getAll<BaseInterceptor>().forEach { addInterceptor(it) } }
            .addInterceptor(Interceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("")
                    .body("".toResponseBody()).build()
            })
            .build()
        client.newCall(Request.Builder().url("http://127.0.0.1/").build()).execute().close()
        assertEquals(visitorId, sent!!.header("X-WHOIAM"))
    }
}
