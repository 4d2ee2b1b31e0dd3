/*
 * Holds the seven views of the gallery image layout that callers use directly; the layout has no
 * bound variables.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.widget.ObservableFrameLayout;

public abstract class FragmentExploreGalleryImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ObservableFrameLayout contentContainer;

  @NonNull
  public final LinearLayout informationContainer;

  @NonNull
  public final FrameLayout informationContainerBackground;

  @NonNull
  public final TextView textViewAuthor;

  @NonNull
  public final TextView textViewLicence;

  @NonNull
  public final TextView textViewName;

  /**
   * authorContainer is accepted but not stored, so callers reach the author text only through
   * textViewAuthor.
   */
  protected FragmentExploreGalleryImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout authorContainer, ImageView backgroundImage,
      ObservableFrameLayout contentContainer, LinearLayout informationContainer,
      FrameLayout informationContainerBackground, TextView textViewAuthor,
      TextView textViewLicence, TextView textViewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.contentContainer = contentContainer;
    this.informationContainer = informationContainer;
    this.informationContainerBackground = informationContainerBackground;
    this.textViewAuthor = textViewAuthor;
    this.textViewLicence = textViewLicence;
    this.textViewName = textViewName;
  }
}
