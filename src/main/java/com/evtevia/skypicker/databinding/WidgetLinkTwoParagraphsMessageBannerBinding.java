/*
 * Base binding for the two-paragraph link message banner layout, exposing its close image,
 * container and two pairs of icon and message text views. The static inflate methods build
 * widget_link_two_paragraphs_message_banner through inflateInternal without a parent and without
 * attaching it, and cast the result to this type. The caller therefore attaches the returned root
 * to a view tree itself.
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

public abstract class WidgetLinkTwoParagraphsMessageBannerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bannerCloseImageView;
    @NonNull
    public final ConstraintLayout bannerContainer;
    @NonNull
    public final TextView bannerMessageOneIconTextView;
    @NonNull
    public final TextView bannerMessageOneTextView;
    @NonNull
    public final TextView bannerMessageTwoIconTextView;
    @NonNull
    public final TextView bannerMessageTwoTextView;

    /**
     * Each field is final and set once here from the views the subclass mapped; the local field
     * count goes unchanged to ViewDataBinding.
     */
    protected WidgetLinkTwoParagraphsMessageBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bannerCloseImageView, ConstraintLayout bannerContainer, TextView bannerMessageOneIconTextView, TextView bannerMessageOneTextView, TextView bannerMessageTwoIconTextView, TextView bannerMessageTwoTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerCloseImageView = bannerCloseImageView;
        this.bannerContainer = bannerContainer;
        this.bannerMessageOneIconTextView = bannerMessageOneIconTextView;
        this.bannerMessageOneTextView = bannerMessageOneTextView;
        this.bannerMessageTwoIconTextView = bannerMessageTwoIconTextView;
        this.bannerMessageTwoTextView = bannerMessageTwoTextView;
    }

    /**
     * Delegates to the two-argument overload with the default DataBindingComponent from
     * DataBindingUtil.
     */
    @NonNull
    public static WidgetLinkTwoParagraphsMessageBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Because the parent is null and attachToParent is false, the root's layout parameters stay
     * unresolved until the caller adds it to a parent.
     */
    @Deprecated
    @NonNull
    public static WidgetLinkTwoParagraphsMessageBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (WidgetLinkTwoParagraphsMessageBannerBinding)inflateInternal(inflater, R.layout.widget_link_two_paragraphs_message_banner, null, false, component);
    }
}
