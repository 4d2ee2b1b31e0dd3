/*
 * Declares the views a gallery layout exposes to its binding: a close button, two text views and a
 * ViewPager2, plus a bindable GalleryViewModel field for subclasses to fill.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.draviria.android.hotels.ui.gallery.ui.viewmodel.GalleryViewModel;
import com.draviria.android.orbit.widget.OrbitButton;

public abstract class FragmentGalleryBinding extends ViewDataBinding {

    @NonNull
    public final OrbitButton close;
    @NonNull
    public final TextView progress;
    @NonNull
    public final TextView title;
    @NonNull
    public final ViewPager2 viewPager;

    @Bindable
    protected GalleryViewModel mViewModel;

    /**
     * Stores each given view in its final field and passes _localFieldCount unchanged to
     * ViewDataBinding.
     */
    protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        OrbitButton close, TextView progress, TextView title, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.progress = progress;
        this.title = title;
        this.viewPager = viewPager;
    }

}
