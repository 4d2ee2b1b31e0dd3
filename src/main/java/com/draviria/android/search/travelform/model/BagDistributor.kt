/*
 * Splits a bag count across adults and children, giving each the same share and handing the
 * remainder out one bag at a time from the first adult. Checked and cabin entry points each
 * compute a per-passenger limit before calling the shared splitter; a checked overflow is only
 * logged, while a cabin overflow is cut to at most the adult count.
 */
package com.draviria.android.search.travelform.model

import timber.log.Timber

internal object BagDistributor {

    // TODO does 1 adult have to be checked (not cabin) bags?

    fun distributeCheckedBags(bagCount: Int, adults: Int, children: Int): IBagDistributor.BagDistribution {
        val maxCheckedBags = 2 * adults + 2 * children

        if (bagCount > maxCheckedBags) {
            Timber.e("distributeCheckedBags(): Bags count too high!, bagCount: %s, adults: %s, children: %s", bagCount, adults, children)
        }

        return distributeBags(adults, children, bagCount)
    }

    fun distributeCabinBags(bagCount: Int, adults: Int, children: Int): IBagDistributor.BagDistribution {
        val maxCabinBags = 1 * adults + 1 * children
        val targetBagCount: Int

        if (bagCount > maxCabinBags) {
            Timber.e("distributeCabinBags():  Bags count too high!, bagCount: %s, adults: %s, children: %s", bagCount, adults, children)
            // Example: 5 cabin bags with 2 adults and 1 child exceed the limit of 3, so 2 bags go
            // out as adults [1, 1] and child [0].
            targetBagCount = Math.min(bagCount, 1 * adults)

            return distributeBags(adults, children, targetBagCount)
        }

        return distributeBags(adults, children, bagCount)
    }

    private fun distributeBags(adults: Int, children: Int, bagCount: Int): IBagDistributor.BagDistribution {
        val totalPassengers = adults + children
        val bagsPerPassenger = bagCount / totalPassengers
        val numberToIncrement = bagCount % totalPassengers

        val bagsPerSubject = IntArray(totalPassengers)

        // The first numberToIncrement passengers get one extra bag for the remainder
        bagsPerSubject.fill(bagsPerPassenger, fromIndex = numberToIncrement)
        bagsPerSubject.fill(bagsPerPassenger + 1, toIndex = numberToIncrement)

        // Adults fill the first slots, so extra bags land on adults first: 5 bags, 2 adults and 1
        // child give adults [2, 2] and child [1].
        return IBagDistributor.BagDistribution(bagsPerSubject.slice(0 until adults).toMutableList(), bagsPerSubject.slice(adults until totalPassengers).toMutableList())
    }

}
