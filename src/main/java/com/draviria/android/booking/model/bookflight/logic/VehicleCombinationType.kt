/*
 * Maps plane, train and bus flags to one enum value naming the mix of vehicle types a trip uses.
 * Each constant stores its vehicle count and a flag for each type. forCombination builds a Triple
 * from the flags and looks it up in a fixed table.
 */
package com.draviria.android.booking.model.bookflight.logic

enum class VehicleCombinationType(
    private val vehicleCount: Int,
    val hasPlane: Boolean,
    private val hasTrain: Boolean,
    private val hasBus: Boolean
) {

    PLANE_ONLY(1, true, false, false),
    TRAIN_ONLY(1, false, true, false),
    BUS_ONLY(1, false, false, true),
    PLANE_TRAIN(2, true, true, false),
    PLANE_BUS(2, true, false, true),
    TRAIN_BUS(2, false, true, true),
    ALL(3, true, true, true);

    companion object {

        /**
         * Holds all eight flag triples. The all-false triple, meaning no vehicle, also maps to
         * PLANE_ONLY, so forCombination(false, false, false) returns PLANE_ONLY.
         */
        private val COMBINATIONS = mapOf(
            Triple(true, false, false) to PLANE_ONLY,
            Triple(false, true, false) to TRAIN_ONLY,
            Triple(false, false, true) to BUS_ONLY,
            Triple(true, true, false) to PLANE_TRAIN,
            Triple(true, false, true) to PLANE_BUS,
            Triple(false, true, true) to TRAIN_BUS,
            Triple(true, true, true) to ALL,
            Triple(false, false, false) to PLANE_ONLY
        )

        @Suppress("IfThenToElvis")
        fun forCombination(
            hasPlane: Boolean,
            hasTrain: Boolean,
            hasBus: Boolean
        ): VehicleCombinationType =
            if (COMBINATIONS.containsKey(Triple(hasPlane, hasTrain, hasBus))) {
                COMBINATIONS[Triple(hasPlane, hasTrain, hasBus)]!!
            } else {
                PLANE_ONLY //Default for safety
            }
    }
}
