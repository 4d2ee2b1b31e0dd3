package com.evtevia.skypicker.utils;

import com.draviria.android.managemybooking.model.PassportInfo;

import java.util.Comparator;

/**
 * Orders by name. When names are equal, the lower passenger id comes first.
 */
public class SortComparators$PassportInfoComparator implements Comparator<PassportInfo> {

        @Override
        public int compare(PassportInfo o1, PassportInfo o2) {
            int value = o1.getName().compareTo(o2.getName());
            return value == 0 ? o1.getPassengerId() - o2.getPassengerId() : value;
        }

    }
