/*
 * Holds the view references and the OtherViewModel field for this layout's binding: a progress
 * bar, a scroll view, an icon button and three loading-button bindings. A subclass sets the view
 * model. The root card and the toolbar are passed to the constructor but not stored.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentOtherBinding extends ViewDataBinding {

    // views
    public final android.widget.ProgressBar loadingProgressBar;
    /**
     * These three are nested bindings of an included loading-button layout. Their inner views are
     * reached through each binding, not directly through this class.
     */
    public final com.evtevia.skypicker.databinding.LayoutLoadingButtonBinding mmbETicketButton;
    public final com.evtevia.skypicker.databinding.LayoutLoadingButtonBinding mmbInvoiceButton;
    public final com.evtevia.skypicker.widget.IconButton mmbOpenOnWebButton;
    public final com.evtevia.skypicker.databinding.LayoutLoadingButtonBinding mmbRussianInvoiceButton;
    public final androidx.core.widget.NestedScrollView scrollView;
    // variables
    protected com.draviria.android.managemybooking.viewmodel.OtherViewModel mViewModel;

    protected FragmentOtherBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar loadingProgressBar, androidx.cardview.widget.CardView otherRoot, com.evtevia.skypicker.databinding.LayoutLoadingButtonBinding mmbETicketButton, com.evtevia.skypicker.databinding.LayoutLoadingButtonBinding mmbInvoiceButton, com.evtevia.skypicker.widget.IconButton mmbOpenOnWebButton, com.evtevia.skypicker.databinding.LayoutLoadingButtonBinding mmbRussianInvoiceButton, androidx.core.widget.NestedScrollView scrollView, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingProgressBar = loadingProgressBar;
        this.mmbETicketButton = mmbETicketButton;
        this.mmbInvoiceButton = mmbInvoiceButton;
        this.mmbOpenOnWebButton = mmbOpenOnWebButton;
        this.mmbRussianInvoiceButton = mmbRussianInvoiceButton;
        this.scrollView = scrollView;
    }
}
