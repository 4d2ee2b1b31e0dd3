/*
 * Resolves a view resource ID from up to three small integers by nested when tables: getPlaceId
 * picks a table by its first argument, that table picks a sub-table by the second, and the
 * sub-table picks the ID by the third. The result is always one of the R.id.place_* constants, and
 * every level has its own fallback ID. getDateId and getConjunctionId are separate one-level
 * lookups on a single size. The class keeps no state, so calls can come in any order.
 */
package com.evtevia.skypicker.widget.search.result

import com.skypicker.main.R

class ViewIdFactory {

    /*
     * Maps positions to predefined view IDs; out-of-range positions fall back to the *_else IDs.
     */
    fun getPlaceId(dateSize: Int, placeSize: Int, date: Int) = when(dateSize) {
        // The arguments are read in the order dateSize, placeSize, date, and the three digits of
        // the returned ID follow that order. Example: getPlaceId(2, 3, 1) calls getIndex2(3, 1),
        // which calls getIndex23(1) and returns R.id.place_231.
        0 -> getIndex0(placeSize, date)
        1 -> getIndex1(placeSize, date)
        2 -> getIndex2(placeSize, date)
        3 -> getIndex3(placeSize, date)
        4 -> getIndex4(placeSize, date)
        else -> R.id.place_else
    }

    /**
     * Only 0 and 1 have their own IDs. Any other size, including negative numbers and anything
     * from 2 upward, returns R.id.date_value_else.
     */
    fun getDateId(size: Int) = when(size) {
        0 -> R.id.date_value_0
        1 -> R.id.date_value_1
        else -> R.id.date_value_else
    }

    /**
     * This follows the same rule as getDateId but uses the conjunction IDs: 0 and 1 map directly,
     * and every other value returns R.id.date_conjunction_else.
     */
    fun getConjunctionId(size: Int) = when(size) {
        0 -> R.id.date_conjunction_0
        1 -> R.id.date_conjunction_1
        else -> R.id.date_conjunction_else
    }

    /**
     * This is the second level for dateSize 0. Here size is the placeSize and last is the date. A
     * placeSize outside 0..4 stops at R.id.place_0_else without looking at the date, so
     * getPlaceId(0, 9, 2) gives place_0_else.
     */
    private fun getIndex0(size: Int, last: Int) = when(size) {
        0 -> getIndex00(last)
        1 -> getIndex01(last)
        2 -> getIndex02(last)
        3 -> getIndex03(last)
        4 -> getIndex04(last)
        else -> R.id.place_0_else
    }

    /**
     * This is the second level for dateSize 1 and has the same shape as getIndex0. For example,
     * getPlaceId(1, 5, 0) gives place_1_else.
     */
    private fun getIndex1(size: Int, last: Int) = when(size) {
        0 -> getIndex10(last)
        1 -> getIndex11(last)
        2 -> getIndex12(last)
        3 -> getIndex13(last)
        4 -> getIndex14(last)
        else -> R.id.place_1_else
    }

    /**
     * This is the second level for dateSize 2. A placeSize outside 0..4 gives place_2_else.
     */
    private fun getIndex2(size: Int, last: Int) = when(size) {
        0 -> getIndex20(last)
        1 -> getIndex21(last)
        2 -> getIndex22(last)
        3 -> getIndex23(last)
        4 -> getIndex24(last)
        else -> R.id.place_2_else
    }

    /**
     * This is the second level for dateSize 3. A placeSize outside 0..4 gives place_3_else.
     */
    private fun getIndex3(size: Int, last: Int) = when(size) {
        0 -> getIndex30(last)
        1 -> getIndex31(last)
        2 -> getIndex32(last)
        3 -> getIndex33(last)
        4 -> getIndex34(last)
        else -> R.id.place_3_else
    }

    /**
     * This is the last second-level table and handles dateSize 4. A placeSize outside 0..4 gives
     * place_4_else.
     */
    private fun getIndex4(size: Int, last: Int) = when(size) {
        0 -> getIndex40(last)
        1 -> getIndex41(last)
        2 -> getIndex42(last)
        3 -> getIndex43(last)
        4 -> getIndex44(last)
        else -> R.id.place_4_else
    }

    /**
     * This is a leaf table: the date selects place_00N for N in 0..4. Any other date, such as -1
     * or 5, returns place_00_else, so a bad date does not fall back to place_0_else.
     */
    private fun getIndex00(last: Int) = when(last) {
        0 -> R.id.place_000
        1 -> R.id.place_001
        2 -> R.id.place_002
        3 -> R.id.place_003
        4 -> R.id.place_004
        else -> R.id.place_00_else
    }

    private fun getIndex01(last: Int) = when(last) {
        0 -> R.id.place_010
        1 -> R.id.place_011
        2 -> R.id.place_012
        3 -> R.id.place_013
        4 -> R.id.place_014
        else -> R.id.place_01_else
    }

    private fun getIndex02(last: Int) = when(last) {
        0 -> R.id.place_020
        1 -> R.id.place_021
        2 -> R.id.place_022
        3 -> R.id.place_023
        4 -> R.id.place_024
        else -> R.id.place_02_else
    }

    private fun getIndex03(last: Int) = when(last) {
        0 -> R.id.place_030
        1 -> R.id.place_031
        2 -> R.id.place_032
        3 -> R.id.place_033
        4 -> R.id.place_034
        else -> R.id.place_03_else
    }

    private fun getIndex04(last: Int) = when(last) {
        0 -> R.id.place_040
        1 -> R.id.place_041
        2 -> R.id.place_042
        3 -> R.id.place_043
        4 -> R.id.place_044
        else -> R.id.place_04_else
    }

    /**
     * These leaves cover dateSize 1. The date fills the last digit of place_1YN, and an
     * out-of-range date gives place_1Y_else.
     */
    private fun getIndex10(last: Int) = when(last) {
        0 -> R.id.place_100
        1 -> R.id.place_101
        2 -> R.id.place_102
        3 -> R.id.place_103
        4 -> R.id.place_104
        else -> R.id.place_10_else
    }

    private fun getIndex11(last: Int) = when(last) {
        0 -> R.id.place_110
        1 -> R.id.place_111
        2 -> R.id.place_112
        3 -> R.id.place_113
        4 -> R.id.place_114
        else -> R.id.place_11_else
    }

    private fun getIndex12(last: Int) = when(last) {
        0 -> R.id.place_120
        1 -> R.id.place_121
        2 -> R.id.place_122
        3 -> R.id.place_123
        4 -> R.id.place_124
        else -> R.id.place_12_else
    }

    private fun getIndex13(last: Int) = when(last) {
        0 -> R.id.place_130
        1 -> R.id.place_131
        2 -> R.id.place_132
        3 -> R.id.place_133
        4 -> R.id.place_134
        else -> R.id.place_13_else
    }

    private fun getIndex14(last: Int) = when(last) {
        0 -> R.id.place_140
        1 -> R.id.place_141
        2 -> R.id.place_142
        3 -> R.id.place_143
        4 -> R.id.place_144
        else -> R.id.place_14_else
    }

    /**
     * These leaves cover dateSize 2. For example, getPlaceId(2, 2, 4) gives place_224 and
     * getPlaceId(2, 2, 6) gives place_22_else.
     */
    private fun getIndex20(last: Int) = when(last) {
        0 -> R.id.place_200
        1 -> R.id.place_201
        2 -> R.id.place_202
        3 -> R.id.place_203
        4 -> R.id.place_204
        else -> R.id.place_20_else
    }

    private fun getIndex21(last: Int) = when(last) {
        0 -> R.id.place_210
        1 -> R.id.place_211
        2 -> R.id.place_212
        3 -> R.id.place_213
        4 -> R.id.place_214
        else -> R.id.place_21_else
    }

    private fun getIndex22(last: Int) = when(last) {
        0 -> R.id.place_220
        1 -> R.id.place_221
        2 -> R.id.place_222
        3 -> R.id.place_223
        4 -> R.id.place_224
        else -> R.id.place_22_else
    }

    private fun getIndex23(last: Int) = when(last) {
        0 -> R.id.place_230
        1 -> R.id.place_231
        2 -> R.id.place_232
        3 -> R.id.place_233
        4 -> R.id.place_234
        else -> R.id.place_23_else
    }

    private fun getIndex24(last: Int) = when(last) {
        0 -> R.id.place_240
        1 -> R.id.place_241
        2 -> R.id.place_242
        3 -> R.id.place_243
        4 -> R.id.place_244
        else -> R.id.place_24_else
    }

    /**
     * These leaves cover dateSize 3, using the same 0..4 range and the place_3Y_else fallback.
     */
    private fun getIndex30(last: Int) = when(last) {
        0 -> R.id.place_300
        1 -> R.id.place_301
        2 -> R.id.place_302
        3 -> R.id.place_303
        4 -> R.id.place_304
        else -> R.id.place_30_else
    }

    private fun getIndex31(last: Int) = when(last) {
        0 -> R.id.place_310
        1 -> R.id.place_311
        2 -> R.id.place_312
        3 -> R.id.place_313
        4 -> R.id.place_314
        else -> R.id.place_31_else
    }

    private fun getIndex32(last: Int) = when(last) {
        0 -> R.id.place_320
        1 -> R.id.place_321
        2 -> R.id.place_322
        3 -> R.id.place_323
        4 -> R.id.place_324
        else -> R.id.place_32_else
    }

    private fun getIndex33(last: Int) = when(last) {
        0 -> R.id.place_330
        1 -> R.id.place_331
        2 -> R.id.place_332
        3 -> R.id.place_333
        4 -> R.id.place_334
        else -> R.id.place_33_else
    }

    private fun getIndex34(last: Int) = when(last) {
        0 -> R.id.place_340
        1 -> R.id.place_341
        2 -> R.id.place_342
        3 -> R.id.place_343
        4 -> R.id.place_344
        else -> R.id.place_34_else
    }

    /**
     * These leaves cover dateSize 4, using the same 0..4 range and the place_4Y_else fallback.
     */
    private fun getIndex40(last: Int) = when(last) {
        0 -> R.id.place_400
        1 -> R.id.place_401
        2 -> R.id.place_402
        3 -> R.id.place_403
        4 -> R.id.place_404
        else -> R.id.place_40_else
    }

    private fun getIndex41(last: Int) = when(last) {
        0 -> R.id.place_410
        1 -> R.id.place_411
        2 -> R.id.place_412
        3 -> R.id.place_413
        4 -> R.id.place_414
        else -> R.id.place_41_else
    }

    private fun getIndex42(last: Int) = when(last) {
        0 -> R.id.place_420
        1 -> R.id.place_421
        2 -> R.id.place_422
        3 -> R.id.place_423
        4 -> R.id.place_424
        else -> R.id.place_42_else
    }

    private fun getIndex43(last: Int) = when(last) {
        0 -> R.id.place_430
        1 -> R.id.place_431
        2 -> R.id.place_432
        3 -> R.id.place_433
        4 -> R.id.place_434
        else -> R.id.place_43_else
    }

    /**
     * This is the last of the 25 leaf tables, one for each pair of dateSize and placeSize in 0..4.
     */
    private fun getIndex44(last: Int) = when(last) {
        0 -> R.id.place_440
        1 -> R.id.place_441
        2 -> R.id.place_442
        3 -> R.id.place_443
        4 -> R.id.place_444
        else -> R.id.place_44_else
    }
}
