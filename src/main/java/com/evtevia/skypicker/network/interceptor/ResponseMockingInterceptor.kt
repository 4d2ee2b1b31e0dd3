package com.evtevia.skypicker.network.interceptor

import java.util.LinkedList
import java.util.Queue

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Serves queued responses first and calls the network only once the queue is empty, so a queued
 * response fully replaces the real call.
 */
internal class ResponseMockingInterceptor : Interceptor {

    /**
     * FIFO: responses come out in the order they were queued, each used once.
     */
    private val responseQueue: Queue<Response> = LinkedList<Response>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = if (responseQueue.isNotEmpty()) {
            responseQueue.poll()
        } else {
            // no mocked response queued, pass the request on
            chain.proceed(chain.request())
        }

        return response
    }

    companion object {

        // stub request and empty body built once on class load
        init {
            Request.Builder().url("http://example.com").build()
            ResponseBody.create("text/plain".toMediaTypeOrNull(), "")
        }

    }

}
