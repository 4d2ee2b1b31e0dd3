/*
 * Builds a lexicographic comparison from successive compare calls, plus small Ordering comparators
 * for natural order with nulls placed last. start returns a shared active chain. Each compare on
 * the active chain either stays active on a tie or switches to a shared LESS or GREATER chain, and
 * those two ignore every later compare. result then gives -1, 0 or 1. All chains are stateless
 * singletons, so building a chain allocates nothing.
 */
package com.evtevia.skypicker.utils;

import java.util.Comparator;
import java.util.Objects;

public abstract class ComparisonChain {

    private static final ComparisonChain ACTIVE = new ActiveComparisonChain();

    private static final ComparisonChain LESS = new InactiveComparisonChain(-1);

    private static final ComparisonChain GREATER = new InactiveComparisonChain(1);

    public static ComparisonChain start() {
        return ACTIVE;
    }

    /**
     * Three-way int comparison without subtraction, so extreme pairs such as Integer.MIN_VALUE
     * against 1 cannot overflow.
     */
    private static final class Ints {

        public static int compare(int a, int b) {
            return (a < b) ? -1 : ((a > b) ? 1 : 0);
        }
    }

    /**
     * Orders Comparable values by their own compareTo; INSTANCE is the single shared copy returned
     * by Ordering.natural.
     */
    public static final class NaturalOrdering extends Ordering<Comparable> {

        private static final NaturalOrdering INSTANCE = new NaturalOrdering();
        private transient Ordering<Comparable> nullsLast;

        public int compare(Comparable left, Comparable right) {
            return left.compareTo(right);
        }

        /**
         * Builds the nulls-last wrapper on first use and caches it in the transient field, so
         * later calls return the same object.
         */
        public <S extends Comparable> Ordering<S> nullsLast() {
            Ordering result = this.nullsLast;
            if (result == null) {
                result = super.nullsLast();
                this.nullsLast = result;
            }

            return result;
        }
    }

    public static final class NullsLastOrdering<T> extends Ordering<T> {

        private final Ordering<? super T> ordering;

        private NullsLastOrdering(Ordering<? super T> ordering) {
            this.ordering = ordering;
        }

        /**
         * The same reference, including two nulls, is a tie. A lone null sorts after any value, so
         * compare(null, 5) is 1. Only two non-null values reach the wrapped ordering.
         */
        public int compare(T left, T right) {
            if (left == right) {
                return 0;
            }
            if (left == null) {
                return 1;
            }
            if (right == null) {
                return -1;
            }
            return this.ordering.compare(left, right);
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof NullsLastOrdering) {
                NullsLastOrdering<?> that = (NullsLastOrdering<?>) object;
                return this.ordering.equals(that.ordering);
            }
            return false;
        }

        public int hashCode() {
            return Objects.hashCode(this.ordering);
        }

        /**
         * Already nulls-last, so it returns itself instead of wrapping a second time.
         */
        public <S extends T> Ordering<S> nullsLast() {
            return (Ordering<S>) this;
        }
    }

    public static abstract class Ordering<T> implements Comparator<T> {

        public static <C extends Comparable> Ordering<C> natural() {
            return (Ordering<C>) NaturalOrdering.INSTANCE;
        }

        public <S extends T> Ordering<S> nullsLast() {
            return new NullsLastOrdering<>(this);
        }
    }

    private ComparisonChain() {
    }

    public abstract ComparisonChain compare(int left, int right);

    public abstract <T> ComparisonChain compare(T left, T right, Comparator<T> comparator);

    public abstract int result();

    private static final class InactiveComparisonChain extends ComparisonChain {

        /**
         * Fixed -1 or 1, set by the first comparison that was not a tie.
         */
        private final int mResult;

        public InactiveComparisonChain(int mResult) {
            super();
            this.mResult = mResult;
        }

        @Override
        public int result() {
            return mResult;
        }

        @Override
        public ComparisonChain compare(int left, int right) {
            return this;
        }

        @Override
        public <T> ComparisonChain compare(T left, T right, Comparator<T> comparator) {
            return this;
        }
    }

    private static final class ActiveComparisonChain extends ComparisonChain {

        @Override
        public <T> ComparisonChain compare(T left, T right, Comparator<T> comparator) {
            return classify(comparator.compare(left, right));
        }

        @Override
        public ComparisonChain compare(int left, int right) {
            return classify(Ints.compare(left, right));
        }

        /**
         * Ties keep the chain active. E.g. start().compare(2, 2).compare(1, 5).compare(9, 0) goes
         * ACTIVE, LESS, LESS, so result() is -1 and the last pair never changes the outcome.
         */
        ComparisonChain classify(int result) {
            return (result < 0) ? LESS : ((result > 0) ? GREATER : ACTIVE);
        }

        /**
         * Reached only when every comparison tied.
         */
        public int result() {
            return 0;
        }
    }
}
