/*
 * Class with only an empty companion object and no members.
 */
package com.draviria.android.feature.travelitinerary.domain

class CabinClassFactory {

    companion object {

    }
}
