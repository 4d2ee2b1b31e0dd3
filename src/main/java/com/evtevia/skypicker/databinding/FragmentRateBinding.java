/*
 * Abstract binding base for the rating fragment: a ViewAnimator of pages whose enjoy, rating and
 * help pages are included layouts with their own bindings, plus the bindable rating view model
 * that subclasses hand down to each page.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.rate.viewmodel.RateViewModel;

public abstract class FragmentRateBinding extends ViewDataBinding {

    @Bindable
    protected RateViewModel mViewModel;

    @NonNull
    public final PageRateEnjoyBinding enjoy;

    @NonNull
    public final PageRateHelpBinding help;

    /**
     * Holds the three page layouts; in FragmentRateBindingImpl it is also the root view, in slot
     * 0.
     */
    @NonNull
    public final ViewAnimator pages;

    @NonNull
    public final PageRateRatingBinding rating;

    /**
     * Subclasses pass the page bindings in the order enjoy, help, pages, rating, which differs
     * from the slot order.
     */
    protected FragmentRateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PageRateEnjoyBinding enjoy
        , PageRateHelpBinding help
        , ViewAnimator pages
        , PageRateRatingBinding rating
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enjoy = enjoy;
        this.help = help;
        this.pages = pages;
        this.rating = rating;
    }

}
