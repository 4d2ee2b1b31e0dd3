package com.evtevia.skypicker.utils;

import com.evtevia.skypicker.realm.RPlace;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders places by name, using the collation of the default locale captured when the comparator
 * was created.
 */
public class SortComparators$PlaceNameComparator implements Comparator<RPlace> {

        private Locale mLocale = Locale.getDefault();
        private Collator mCollator = Collator.getInstance(mLocale);

        @Override
        public int compare(RPlace p1, RPlace p2) {
            return mCollator.compare(p1.getName(), p2.getName());
        }

    }
