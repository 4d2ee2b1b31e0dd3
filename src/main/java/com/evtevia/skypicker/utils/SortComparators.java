/*
 * Comparators for sorting lists shown to the user. The airline, country and place comparators use
 * a Collator for the default locale, read when each instance is created. Phone codes use a locale
 * the caller gives, at primary strength. Passports and integer pairs compare directly.
 */
package com.evtevia.skypicker.utils;

import com.draviria.android.booking.model.bookflight.PhoneCode;
import com.draviria.android.managemybooking.model.PassportInfo;
import com.evtevia.skypicker.realm.RAirline;
import com.evtevia.skypicker.realm.RCountry;
import com.evtevia.skypicker.realm.RPlace;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;
import kotlin.Pair;

/**
 * Comparators that sort lists shown to the user (airlines, countries, places, phone codes, passports, index pairs).
 */
public class SortComparators {

    public static class AirlineNameComparator implements Comparator<RAirline> {

        private Locale mLocale = Locale.getDefault();
        private Collator mCollator = Collator.getInstance(mLocale);

        @Override
        public int compare(RAirline a1, RAirline a2) {
            // A Collator orders names by locale rules rather than by char code, so accented names
            // sort beside their base letters. A later change of the default locale is not seen by
            // this instance.
            return mCollator.compare(a1.getName(), a2.getName());
        }

    }

    public static class CountryNameComparator implements Comparator<RCountry> {

        private Locale locale = Locale.getDefault();
        private Collator collator = Collator.getInstance(locale);

        @Override
        public int compare(RCountry country1, RCountry country2) {
            return collator.compare(country1.getName(), country2.getName());
        }

    }

    public static class IntegerPairComparator implements Comparator<Pair<Integer, Integer>> {

        @Override
        public int compare(Pair<Integer, Integer> o1, Pair<Integer, Integer> o2) {
            // Both parts compare o2 to o1, so pairs sort descending: (3,1) comes before (2,5), and
            // on equal first parts (2,5) comes before (2,1).
            final int firstResult = o2.component1().compareTo(o1.component1());
            return firstResult == 0 ? o2.component2().compareTo(o1.component2()) : firstResult;
        }

    }

    public static class PassportInfoComparator implements Comparator<PassportInfo> {

        @Override
        public int compare(PassportInfo o1, PassportInfo o2) {
            int value = o1.getName().compareTo(o2.getName());
            // Ties on name fall back to ascending passenger id by subtraction; passengers 4 and 7
            // give -3.
            return value == 0 ? o1.getPassengerId() - o2.getPassengerId() : value;
        }

    }

    public static class PhoneCodeComparator implements Comparator<PhoneCode> {

        private Collator mCollator;

        public PhoneCodeComparator(Locale locale) {
            mCollator = Collator.getInstance(locale);
            // PRIMARY strength ignores case and accents, so two country names that differ only in
            // these compare as 0.
            mCollator.setStrength(Collator.PRIMARY);
        }

        @Override
        public int compare(PhoneCode o1, PhoneCode o2) {
            return mCollator.compare(o1.getCountryName(), o2.getCountryName());
        }

    }

    public static class PlaceNameComparator implements Comparator<RPlace> {

        private Locale mLocale = Locale.getDefault();
        private Collator mCollator = Collator.getInstance(mLocale);

        @Override
        public int compare(RPlace p1, RPlace p2) {
            return mCollator.compare(p1.getName(), p2.getName());
        }

    }
}
