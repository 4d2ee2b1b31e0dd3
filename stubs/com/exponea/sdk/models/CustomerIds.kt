// Stands in for the Exponea Android SDK's com.exponea.sdk.models.CustomerIds.
package com.exponea.sdk.models

class CustomerIds {
    val ids = HashMap<String, String?>()

    fun withId(key: String, value: String?): CustomerIds {
        ids[key] = value
        return this
    }
}
