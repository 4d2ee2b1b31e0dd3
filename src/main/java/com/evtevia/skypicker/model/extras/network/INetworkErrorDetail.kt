/*
 * Exposes an optional error detail text, which is null unless an implementer overrides it.
 */
package com.evtevia.skypicker.model.extras.network

interface INetworkErrorDetail {
    val errorDetail: String? get() = null
}
