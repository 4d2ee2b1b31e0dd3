// Stands in for the Exponea Android SDK's com.exponea.sdk.models.ExponeaConfiguration.
package com.exponea.sdk.models

data class ExponeaConfiguration(
    var projectToken: String = "",
    var authorization: String? = null,
    var baseURL: String = "https://api.exponea.com",
    var httpLoggingLevel: HttpLoggingLevel = HttpLoggingLevel.BODY,
) {
    enum class HttpLoggingLevel { NONE, BASIC, HEADERS, BODY }
}
