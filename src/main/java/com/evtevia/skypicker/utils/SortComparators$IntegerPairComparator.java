package com.evtevia.skypicker.utils;

import java.util.Comparator;

import kotlin.Pair;

/**
 * Sorts in descending order by first value, then by second on ties. For example, (2,1) comes
 * before (1,5).
 */
public class SortComparators$IntegerPairComparator implements Comparator<Pair<Integer, Integer>> {

        @Override
        public int compare(Pair<Integer, Integer> o1, Pair<Integer, Integer> o2) {
            final int firstResult = o2.component1().compareTo(o1.component1());
            return firstResult == 0 ? o2.component2().compareTo(o1.component2()) : firstResult;
        }

    }
