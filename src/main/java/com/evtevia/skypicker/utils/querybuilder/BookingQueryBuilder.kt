/*
 * Collects optional tokens and a locale through chained setters and turns them into query
 * parameters; each buildQuery call returns a new map.
 */
package com.evtevia.skypicker.utils.querybuilder

class BookingQueryBuilder {

    private var version: String = "2"
    private var userToken: String? = null
    private var authToken: String? = null
    private var locale: String? = null

    fun userToken(userToken: String?): BookingQueryBuilder {
        this.userToken = userToken
        return this
    }

    fun authToken(authToken: String?): BookingQueryBuilder {
        this.authToken = authToken
        return this
    }

    fun locale(locale: String): BookingQueryBuilder {
        this.locale = locale
        return this
    }

    /**
     * "v" is always sent as "2"; other keys appear only when non-null, so passing null to a setter
     * drops that key.
     */
    fun buildQuery(): Map<String, String> {
        val map = mutableMapOf(
                "v" to version
        )
        userToken?.let { map["token"] = it }
        authToken?.let { map["simple_token"] = it }
        locale?.let { map["locale"] = it }
        return map
    }
}
