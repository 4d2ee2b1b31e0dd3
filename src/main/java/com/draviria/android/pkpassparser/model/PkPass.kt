/*
 * Holds a pass's parsed JSON fields; Moshi generates its adapter, and each default lets a missing
 * key still parse.
 */
package com.draviria.android.pkpassparser.model

import android.graphics.Bitmap
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Apple Wallet Pass Reference Pass.
 */
@JsonClass(generateAdapter = true)
public data class PkPass(
    val formatVersion: Int = 0,
    val serialNumber: String? = null,
    val teamIdentifier: String? = null,
    val passTypeIdentifier: String? = null,
    val organizationName: String? = null,
    val description: String? = null,
    val associatedStoreIdentifiers: List<Long> = emptyList(),
    val backgroundColor: String? = null,
    val foregroundColor: String? = null,
    val labelColor: String? = null,
    val expirationDate: Date? = null,
    val relevantDate: Date? = null,
    val logoText: String? = null,
    val barcode: Barcode? = null,
    val barcodes: List<Barcode> = emptyList(),
    val locations: List<Location> = emptyList(),
    val boardingPass: BoardingPass = BoardingPass(),
) {
    /**
     * Not read from JSON; as a body property it is left out of equals, hashCode, toString and
     * copy.
     */
    @Transient
    var logo: Bitmap? = null

    /**
     * Starts empty, like logo outside the JSON mapping, and is assigned after construction.
     */
    @Transient
    var localizedLabels: Map<String, String> = emptyMap()
}
