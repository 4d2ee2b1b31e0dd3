/*
 * Builds the GraphQL query text for a results request and cuts out the filter part for tracking.
 * queryJson chooses a request type from the argument class and has TravelRequestsFactory build
 * that query. It then takes the text between the opening token and its matching closing bracket.
 * Flight-style queries are cut at "parameters: { " and multi-city queries at "requests: [ ". When
 * the query cannot be cut, or the arguments are of another type, the result is an empty string.
 */
package com.draviria.android.search.travelresults.tracking

import com.draviria.android.search.travelform.network.request.AggregationFlightsArguments
import com.draviria.android.search.travelform.network.request.FlightsArguments
import com.draviria.android.search.travelform.network.request.FlightsMultiArguments
import com.draviria.android.search.travelform.network.request.NomadArguments
import com.draviria.android.search.travelform.network.request.RetroGraphRequestArguments
import com.draviria.android.search.travelform.network.request.TravelRequestsFactory
import com.draviria.android.search.travelform.network.response.aggregationflights.AggregationFlights
import com.draviria.android.search.travelform.network.response.getflights.Flights
import com.draviria.android.search.travelform.network.response.multiflights.FlightsMulti
import com.draviria.android.search.travelform.network.response.nomad.NomadFlights
import timber.log.Timber

class RetroGraphRequestEventFactory(private val arguments: RetroGraphRequestArguments) {

    /**
     * Recomputed on every read, so each access builds a new request through TravelRequestsFactory.
     */
    val queryJson: String
        get() = when (arguments) {
            is FlightsArguments -> substringQueryFlights(TravelRequestsFactory.createRequest(Flights::class.java, arguments).query)
            is FlightsMultiArguments -> substringQueryMulti(TravelRequestsFactory.createRequest(FlightsMulti::class.java, arguments).query)
            is AggregationFlightsArguments -> substringQueryFlights(TravelRequestsFactory.createRequest(AggregationFlights::class.java, arguments).query)
            is NomadArguments -> substringQueryFlights(TravelRequestsFactory.createRequest(NomadFlights::class.java, arguments).query)
            else -> {
                // This branch only logs the error; callers still get an empty string rather than
                // an exception.
                Timber.e("loadResults(): invalid GraphGLRequestArguments")
                ""
            }
        }

    /**
     * Bracket depth is counted with braces, so nested objects inside the parameters block stay in
     * the result.
     */
    fun substringQueryFlights(query: String): String = substringQuery(query, "parameters: { ", '{', '}')

    /**
     * Bracket depth is counted with square brackets, so braces inside the requests list do not
     * affect where the cut ends.
     */
    fun substringQueryMulti(query: String): String = substringQuery(query, "requests: [ ", '[', ']')

    private fun substringQuery(query: String, tokenPart: String, openingBracket: Char, closingBracket: Char): String {
        // This points to the first character after the token.
        val tokenIndex = query.indexOf(tokenPart) + tokenPart.length
        // The index returned stops one character before the closing bracket, which drops the space
        // the query puts before it.
        val closingIndex = getEndBracketIndex(openingBracket, closingBracket, query, tokenIndex)
        // For s = "parameters: { ab }", tokenIndex is 14 and closingIndex is 16, so the result is
        // "ab". When the brackets do not balance, closingIndex is 0 and the result is empty.
        return if (tokenIndex < 1 || closingIndex <= tokenIndex) {
            ""
        } else {
            query.substring(tokenIndex, closingIndex)
        }
    }

    /**
     * returns the index just before the matching closing bracket ("]" or "}") in JSON filter request
     * or 0 if bracket is not found
     */
    private fun getEndBracketIndex(openingBracket: Char, closingBracket: Char, s: String, startIndex: Int): Int {
        // This starts at 1 because the opening bracket is part of the token and has already been
        // passed.
        var open = 1
        var close = 0
        var i = startIndex
        // The index is moved forward before each read, so the character at startIndex itself is
        // never counted. The loop stops as soon as the brackets balance.
        while (open > close && i < s.length - 1) {
            i++
            val c = s[i]
            when (c) {
                openingBracket -> open++
                closingBracket -> close++
                else -> {
                }
            }
        }
        // When the loop stops on a balanced close, i is on the closing bracket, so i - 1 is
        // returned.
        return if (i >= s.length || close != open) 0 else i - 1
    }

    fun isFlightArguments() = arguments is FlightsArguments
}
