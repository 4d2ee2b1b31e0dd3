/*
 * Holds the seven views of the borderless loading-button layout as public final fields and offers
 * static inflate methods that create the binding from that layout. The three-argument inflate
 * supplies DataBindingUtil's default component and delegates to the four-argument one, which hands
 * the layout id to ViewDataBinding.inflateInternal.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

@SuppressWarnings("unchecked")
public abstract class WidgetBorderlessLoadingButtonBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final android.widget.ImageView downloadedImageView;
    @NonNull
    public final android.widget.TextView downloadedTextView;
    @NonNull
    public final android.widget.ProgressBar loadingProgressBar;
    @NonNull
    public final android.widget.ImageView nonDownloadedImageView;
    @NonNull
    public final android.widget.TextView primaryTextView;
    @NonNull
    public final android.widget.TextView secondaryTextView;
    /**
     * Stores each view passed in by the subclass; _localFieldCount goes on to ViewDataBinding for
     * its observed fields.
     */
    protected WidgetBorderlessLoadingButtonBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.constraintlayout.widget.Barrier barrier
        , @NonNull android.widget.ImageView downloadedImageView
        , @NonNull android.widget.TextView downloadedTextView
        , @NonNull android.widget.ProgressBar loadingProgressBar
        , @NonNull android.widget.ImageView nonDownloadedImageView
        , @NonNull android.widget.TextView primaryTextView
        , @NonNull android.widget.TextView secondaryTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.downloadedImageView = downloadedImageView;
        this.downloadedTextView = downloadedTextView;
        this.loadingProgressBar = loadingProgressBar;
        this.nonDownloadedImageView = nonDownloadedImageView;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
    }
    @NonNull
    public static WidgetBorderlessLoadingButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil has set globally, and it may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetBorderlessLoadingButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, the root only supplies layout parameters
        // and the view is not added to it.
        return ViewDataBinding.<WidgetBorderlessLoadingButtonBinding>inflateInternal(inflater, R.layout.widget_borderless_loading_button, root, attachToRoot, component);
    }
}
