package com.evtevia.skypicker.utils;

import com.evtevia.skypicker.realm.RCountry;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders countries by name, using the collation of the default locale captured when the comparator
 * was created.
 */
public class SortComparators$CountryNameComparator implements Comparator<RCountry> {

        private Locale locale = Locale.getDefault();
        private Collator collator = Collator.getInstance(locale);

        @Override
        public int compare(RCountry country1, RCountry country2) {
            return collator.compare(country1.getName(), country2.getName());
        }

    }
