package com.draviria.android.feature.database.places

/**
 * A row of the `places` table. [type] is the PlaceType name, [parentId] the id of the place that
 * holds this one, [createdAt] when it was stored (ms); the best_* columns hold a country's best city.
 */
data class PlaceEntity(
    val type: String,
    val id: String,
    val legacyId: String,
    val name: String,
    val parentId: String?,
    val createdAt: Long,
    val locationLatitude: Double?,
    val locationLongitude: Double?,
    val bestId: String?,
    val bestLegacyId: String?,
    val bestName: String?,
    val bestLatitude: Double?,
    val bestLongitude: Double?,
)
