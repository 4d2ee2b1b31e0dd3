// Stands in for the Exponea Android SDK's com.exponea.sdk.models.PropertiesList.
package com.exponea.sdk.models

data class PropertiesList(val properties: HashMap<String, Any>)
