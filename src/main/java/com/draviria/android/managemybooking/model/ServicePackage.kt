/*
 * Four service package levels: none, basic, plus and premium.
 */
package com.draviria.android.managemybooking.model

enum class ServicePackage {
    NONE, BASIC, PLUS, PREMIUM
}
