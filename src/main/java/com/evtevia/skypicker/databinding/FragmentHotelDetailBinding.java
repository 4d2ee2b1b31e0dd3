/*
 * Declares the base binding for the hotel detail layout. The views a fragment works with directly
 * are exposed as final fields: the header image, title, stars, address, rating and review count,
 * description, equipment chips, map, rooms list, price summary, book and close buttons, and the
 * loading container. It also holds the HotelDetailViewModel variable for the implementing subclass
 * to bind. A subclass calls the protected constructor with every view in a fixed order, and each
 * stored argument is copied into the field of the same name.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.draviria.android.hotels.ui.detail.HotelDetailViewModel;
import com.draviria.android.orbit.widget.OrbitButton;
import com.evtevia.skypicker.widget.AsyncImageView;

public abstract class FragmentHotelDetailBinding extends ViewDataBinding {

  @NonNull
  public final OrbitButton bookButton;

  @NonNull
  public final OrbitButton closeButton;

  /**
   * Fields typed as plain View, such as the dividers and separators, expose only what View offers,
   * such as visibility and layout.
   */
  @NonNull
  public final TextView hotelAddress;

  @NonNull
  public final ImageView hotelBookingCom;

  @NonNull
  public final TextView hotelCity;

  @NonNull
  public final TextView hotelDescription;

  @NonNull
  public final TextView hotelDescriptionTitle;

  @NonNull
  public final ChipGroup hotelEquipmentChips;

  @NonNull
  public final OrbitButton hotelEquipmentShowMore;

  @NonNull
  public final TextView hotelEquipmentTitle;

  /**
   * Both the header image and the map background are AsyncImageView, while the map overlay drawn
   * over it is a plain ImageView.
   */
  @NonNull
  public final AsyncImageView hotelImage;

  @NonNull
  public final AsyncImageView hotelMapBackground;

  @NonNull
  public final ImageView hotelMapOverlay;

  @NonNull
  public final TextView hotelPoweredBy;

  @NonNull
  public final TextView hotelRating;

  @NonNull
  public final View hotelRatingBottomDivider;

  @NonNull
  public final TextView hotelRatingNumber;

  @NonNull
  public final View hotelRatingTopDivider;

  @NonNull
  public final TextView hotelReviewCount;

  @NonNull
  public final RecyclerView hotelRooms;

  @NonNull
  public final TextView hotelRoomsTitle;

  /**
   * The star count is held in a RatingBar, separate from the numeric rating and review-count text
   * fields.
   */
  @NonNull
  public final RatingBar hotelStars;

  /**
   * hotelSummary is the container of the price summary; its item list, price text and separator
   * are exposed as separate fields.
   */
  @NonNull
  public final ConstraintLayout hotelSummary;

  @NonNull
  public final LinearLayout hotelSummaryItemList;

  @NonNull
  public final TextView hotelSummaryPrice;

  @NonNull
  public final View hotelSummarySeparator;

  @NonNull
  public final TextView hotelTitle;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final View viewPriceDetailsShadowBackground;

  /**
   * The view model is bindable, so a subclass setter can announce its replacement through
   * property-change notification.
   */
  @Bindable
  protected HotelDetailViewModel mViewModel;

  /**
   * Argument order must match the casts in the subclass constructor, since arguments are matched
   * by position, not by name.
   */
  protected FragmentHotelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrbitButton bookButton, OrbitButton closeButton, TextView hotelAddress,
      ImageView hotelBookingCom, TextView hotelCity, TextView hotelDescription,
      TextView hotelDescriptionTitle, ConstraintLayout hotelDetail, NestedScrollView nestedScrollView,
      Guideline guidelineSummary, ChipGroup hotelEquipmentChips,
      OrbitButton hotelEquipmentShowMore, TextView hotelEquipmentTitle, AsyncImageView hotelImage,
      AsyncImageView hotelMapBackground, ImageView hotelMapOverlay, TextView hotelPoweredBy,
      TextView hotelRating, View hotelRatingBottomDivider, TextView hotelRatingNumber,
      View hotelRatingTopDivider, TextView hotelReviewCount, RecyclerView hotelRooms,
      TextView hotelRoomsTitle, RatingBar hotelStars, Guideline hotelSummaryContainerEdge,
      ConstraintLayout hotelSummary, LinearLayout hotelSummaryItemList, TextView hotelSummaryPrice,
      View hotelSummarySeparator, TextView hotelSummaryTitle, TextView hotelTitle,
      FrameLayout loadingContainer, View viewPriceDetailsShadowBackground) {
    // The base class keeps the component, root and observable local field count; the views are
    // held only in these fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookButton = bookButton;
    this.closeButton = closeButton;
    this.hotelAddress = hotelAddress;
    this.hotelBookingCom = hotelBookingCom;
    this.hotelCity = hotelCity;
    this.hotelDescription = hotelDescription;
    this.hotelDescriptionTitle = hotelDescriptionTitle;
    this.hotelEquipmentChips = hotelEquipmentChips;
    this.hotelEquipmentShowMore = hotelEquipmentShowMore;
    this.hotelEquipmentTitle = hotelEquipmentTitle;
    this.hotelImage = hotelImage;
    this.hotelMapBackground = hotelMapBackground;
    this.hotelMapOverlay = hotelMapOverlay;
    this.hotelPoweredBy = hotelPoweredBy;
    this.hotelRating = hotelRating;
    this.hotelRatingBottomDivider = hotelRatingBottomDivider;
    this.hotelRatingNumber = hotelRatingNumber;
    this.hotelRatingTopDivider = hotelRatingTopDivider;
    this.hotelReviewCount = hotelReviewCount;
    this.hotelRooms = hotelRooms;
    this.hotelRoomsTitle = hotelRoomsTitle;
    this.hotelStars = hotelStars;
    this.hotelSummary = hotelSummary;
    this.hotelSummaryItemList = hotelSummaryItemList;
    this.hotelSummaryPrice = hotelSummaryPrice;
    this.hotelSummarySeparator = hotelSummarySeparator;
    this.hotelTitle = hotelTitle;
    this.loadingContainer = loadingContainer;
    this.viewPriceDetailsShadowBackground = viewPriceDetailsShadowBackground;
  }
}
