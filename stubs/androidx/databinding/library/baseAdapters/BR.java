// Stand-in for androidx.databinding:databinding-adapters (not served by Maven Central).
package androidx.databinding.library.baseAdapters;

/** Ids of the data-binding variables: the same in every BR class of the app. */
public class BR extends com.evtevia.skypicker.BR {
}
