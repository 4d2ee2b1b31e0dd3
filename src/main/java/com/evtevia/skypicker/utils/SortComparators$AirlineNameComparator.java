package com.evtevia.skypicker.utils;

import com.evtevia.skypicker.realm.RAirline;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders airlines by name, using the collation of the default locale when the comparator was
 * created.
 */
public class SortComparators$AirlineNameComparator implements Comparator<RAirline> {

        private Locale mLocale = Locale.getDefault();
        private Collator mCollator = Collator.getInstance(mLocale);

        @Override
        public int compare(RAirline a1, RAirline a2) {
            return mCollator.compare(a1.getName(), a2.getName());
        }

    }
