/*
 * Converts the screen's FareType and ServicePackage values to the PackagesButton widget's own
 * enums, matching constants by name. Both when expressions are exhaustive, so adding an entry to
 * either source enum breaks compilation until it is mapped here, and the button never silently
 * misses a case.
 */
package com.draviria.android.managemybooking.extension

import com.draviria.android.managemybooking.model.FareType
import com.draviria.android.managemybooking.model.ServicePackage
import com.draviria.android.managemybooking.widget.PackagesButton

fun FareType.toPackagesButtonFareType(): PackagesButton.FareType {
    return when (this) {
        FareType.NONE -> PackagesButton.FareType.NONE
        FareType.LEGACY -> PackagesButton.FareType.LEGACY
        FareType.SAVER -> PackagesButton.FareType.SAVER
        FareType.STANDARD -> PackagesButton.FareType.STANDARD
        FareType.FLEXI -> PackagesButton.FareType.FLEXI
    }
}

fun ServicePackage.toPackagesButtonServicePackage(): PackagesButton.ServicePackage {
    return when (this) {
        ServicePackage.NONE -> PackagesButton.ServicePackage.NONE
        ServicePackage.BASIC -> PackagesButton.ServicePackage.BASIC
        ServicePackage.PLUS -> PackagesButton.ServicePackage.PLUS
        ServicePackage.PREMIUM -> PackagesButton.ServicePackage.PREMIUM
    }
}
