/*
 * Base binding for the link message banner layout; it exposes the close image, the banner
 * container and the message text view. Both static inflate overloads end in inflateInternal with
 * widget_link_message_banner, no parent and no attach, so the caller must add the returned root to
 * a view tree itself.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public abstract class WidgetLinkMessageBannerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bannerCloseImageView;
    @NonNull
    public final ConstraintLayout bannerContainer;
    @NonNull
    public final TextView bannerMessageTextView;

    protected WidgetLinkMessageBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bannerCloseImageView, ConstraintLayout bannerContainer, TextView bannerMessageTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerCloseImageView = bannerCloseImageView;
        this.bannerContainer = bannerContainer;
        this.bannerMessageTextView = bannerMessageTextView;
    }

    /**
     * Delegates to the two-argument overload with the app-wide default DataBindingComponent from
     * DataBindingUtil.
     */
    @NonNull
    public static WidgetLinkMessageBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component arrives as a plain Object and goes straight to inflateInternal; with a null
     * parent, layout parameters stay unresolved until the root is added somewhere.
     */
    @Deprecated
    @NonNull
    public static WidgetLinkMessageBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (WidgetLinkMessageBannerBinding)inflateInternal(inflater, R.layout.widget_link_message_banner, null, false, component);
    }
}
