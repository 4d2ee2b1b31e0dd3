/*
 * Groups two mutable integer lists, one for adult bags and one for child bags.
 */
package com.draviria.android.search.travelform.model

class IBagDistributor {

    class BagDistribution(val adultBags: MutableList<Int>, val childBags: MutableList<Int>)
}
