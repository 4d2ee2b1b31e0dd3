// The BR class that the data-binding build writes for this package.
package androidx.databinding.library.baseAdapters;

/** Ids of the data-binding variables: the same in every BR class of the app. */
public class BR extends com.evtevia.skypicker.BR {
}
