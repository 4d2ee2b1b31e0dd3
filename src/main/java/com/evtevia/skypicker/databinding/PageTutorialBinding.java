/*
 * Declares the binding for one tutorial page. It exposes the media container, the title and
 * message text views, the text container and three buttons (negative, next, positive). It also
 * holds the TutorialPage that a subclass applies through setPage.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.evtevia.skypicker.model.TutorialPage;

public abstract class PageTutorialBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final OrbitButton negativeButton;

  @NonNull
  public final OrbitButton nextButton;

  @NonNull
  public final OrbitButton positiveButton;

  @NonNull
  public final View textContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * Assigned only through setPage, which accepts null.
   */
  @Bindable
  protected TutorialPage mPage;

  /**
   * Besides the seven views kept as fields, the constructor receives a barrier and three
   * guidelines. It stores none of those four.
   */
  protected PageTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Guideline firstGuideline, Guideline secondGuideline,
      Guideline thirdGuideline, FrameLayout mediaContainer, TextView messageTextView,
      OrbitButton negativeButton, OrbitButton nextButton, OrbitButton positiveButton,
      View textContainer, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaContainer = mediaContainer;
    this.messageTextView = messageTextView;
    this.negativeButton = negativeButton;
    this.nextButton = nextButton;
    this.positiveButton = positiveButton;
    this.textContainer = textContainer;
    this.titleTextView = titleTextView;
  }

  public abstract void setPage(@Nullable TutorialPage page);
}
