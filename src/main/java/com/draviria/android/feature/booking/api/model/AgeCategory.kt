/*
 * Lists the three age categories a passenger's category and bookability category can take.
 */
package com.draviria.android.feature.booking.api.model

enum class AgeCategory {
    Infant,
    Child,
    Adult,
}
