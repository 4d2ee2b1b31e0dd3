/*
 * Builds GraphQL query strings from Kotlin classes with RequestBuilder and checks the exact text.
 * The nested response classes give the selection set, using annotations for unions, aliases,
 * inline fragments and include directives. The argument classes mirror that tree and supply each
 * field's arguments. The first test chains operation, fieldsOf, finish, variable and build, and
 * the second uses the request extension on a response class.
 */
package com.draviria.mobile.retrograph

import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.retrograph.annotation.IgnoreNulls
import com.draviria.mobile.retrograph.annotation.IncludeDirective
import com.draviria.mobile.retrograph.annotation.InlineFragment
import com.draviria.mobile.retrograph.annotation.StringEnum
import com.draviria.mobile.retrograph.annotation.Union
import com.draviria.mobile.retrograph.model.Operation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestBuilderTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `arguments, union members, aliases and include directives build one query`() {
        // The argument classes follow the response path places, edges, node, stations, so
        // StationsArguments lands on the stations field. term is null and is dropped because
        // PlacesArguments carries IgnoreNulls.
        val arguments = RootArguments(
            places = PlacesArguments(
                term = null,
                first = 5,
                currency = "EUR",
                edges = EdgeArguments(NodeArguments(StationsArguments(first = 2))),
            ),
        )

        val request = RequestBuilder()
            .operation(Operation.Type.QUERY)
            .fieldsOf(PlacesResponse::class, arguments)
            .finish()
            .variable("loadStations", true)
            .build()

        // Because of StringEnum, currency is written bare as EUR. The union adds __typename and
        // one inline fragment per member, the alias writes errorCode: code, and the include
        // directive declares loadStations as Boolean! in the operation header.
        assertEquals(
            "query (\$loadStations: Boolean!) { places(first: 5, currency: EUR) { __typename " +
                "... on PlaceConnection { edges { node { id stations(first: 2) @include(if: \$loadStations) { count } } } } " +
                "... on AppError { errorCode: code } } }",
            request.query,
        )
        assertEquals("{\"loadStations\":true}", request.variables)
    }

    @Test
    fun `input values are written as GraphQL literals`() {
        val request = CheckResponse::class.request(
            arguments = CheckArguments(
                check = Check(
                    email = "a\"b@c.d",
                    ids = listOf("x", "y"),
                    gps = Gps(lat = 1.5, lng = null),
                    kind = Kind.FAST,
                    note = null,
                ),
            ),
            operation = Operation.Type.MUTATION,
        )

        // The quote inside the email is escaped, and the list becomes a bracketed literal. Gps
        // drops its null lng under IgnoreNulls, and the enum is written bare. Check has no
        // IgnoreNulls, so its null note is kept as null. With no variables set, variables stays
        // null.
        assertEquals(
            "mutation { check(email: \"a\\\"b@c.d\", ids: [ \"x\", \"y\" ], gps: { lat: 1.5 }, kind: FAST, note: null) " +
                "{ ... on CheckResult { valid } } }",
            request.query,
        )
        assertNull(request.variables)
    }

    class PlacesResponse(val places: PlacesResult?)

    @Union(unionTypes = [PlacesResult.PlaceConnection::class, PlacesResult.AppError::class])
    sealed class PlacesResult {
        class PlaceConnection(val edges: List<Edge>) : PlacesResult()
        class AppError(@Alias("code") val errorCode: String?) : PlacesResult()
    }

    class Edge(val node: Node)

    class Node(val id: String, val stations: Stations?)

    @IncludeDirective(variable = "loadStations")
    class Stations(val count: Int)

    class RootArguments(val places: PlacesArguments)

    @IgnoreNulls
    class PlacesArguments(
        val term: String?,
        val first: Int,
        @StringEnum val currency: String,
        val edges: EdgeArguments?,
    )

    class EdgeArguments(val node: NodeArguments)

    class NodeArguments(val stations: StationsArguments)

    class StationsArguments(val first: Int)

    class CheckResponse(val check: CheckResult)

    @InlineFragment
    class CheckResult(val valid: Boolean)

    class CheckArguments(val check: Check)

    class Check(val email: String, val ids: List<String>, val gps: Gps, val kind: Kind, val note: String?)

    @IgnoreNulls
    class Gps(val lat: Double, val lng: Double?)

    enum class Kind { FAST }
}
