package com.evtevia.skypicker.utils;

import com.draviria.android.booking.model.bookflight.PhoneCode;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders phone codes by country name, using the collation of the locale passed in.
 */
public class SortComparators$PhoneCodeComparator implements Comparator<PhoneCode> {

        private Collator mCollator;

        public SortComparators$PhoneCodeComparator(Locale locale) {
            mCollator = Collator.getInstance(locale);
            // PRIMARY strength ignores case and accents, so "É" and "e" compare equal.
            mCollator.setStrength(Collator.PRIMARY);
        }

        @Override
        public int compare(PhoneCode o1, PhoneCode o2) {
            return mCollator.compare(o1.getCountryName(), o2.getCountryName());
        }

    }
