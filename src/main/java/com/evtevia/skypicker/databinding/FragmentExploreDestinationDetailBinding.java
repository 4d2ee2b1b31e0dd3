/*
 * Holds typed references to the views of the destination detail screen, plus the view model slot
 * that drives them. Every field is final and set once, in the constructor, from views that the
 * concrete subclass finds in the inflated layout. Callers reach views through these fields and
 * hand a view model to the subclass, which observes it and pushes its values into the views. No
 * binding logic lives here; this class only fixes the shape that the subclass fills in.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.draviria.android.exploredestination.ui.detail.ExploreDestinationDetailViewModel;
import com.evtevia.skypicker.widget.SensorImageView;

/**
 * Abstract, so only a subclass that maps the layout and implements the binding steps can be
 * created; extending ViewDataBinding gives it the rebind scheduling and observation machinery.
 */
public abstract class FragmentExploreDestinationDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final LinearLayout imageCountContainer;

    @NonNull
    public final CardView placeDescriptionCard;

    @NonNull
    public final TextView placeDescriptionDescription;

    @NonNull
    public final TextView placeDescriptionProvider;

    @NonNull
    public final TextView poiCategoryTextView;

    @NonNull
    public final ImageView poiDetailGoogleTranslated;

    @NonNull
    public final SensorImageView poiDetailImage;

    @NonNull
    public final CardView poiDetailImageCard;

    /**
     * Typed only as View here; the subclass treats it as a FrameLayout when it toggles the
     * clickable and focusable state.
     */
    @NonNull
    public final View poiDetailImageContainer;

    @NonNull
    public final TextView poiDetailName;

    @NonNull
    public final CardView poiInformationCard;

    @NonNull
    public final RecyclerView poiInformationCardRecyclerView;

    @NonNull
    public final CardView poiLinksCard;

    @NonNull
    public final RecyclerView poiLinksCardRecyclerView;

    @NonNull
    public final CardView poiListCard;

    @NonNull
    public final RecyclerView poiListCardRecyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ConstraintLayout toursCard;

    @NonNull
    public final RecyclerView toursList;

    @Bindable
    protected ExploreDestinationDetailViewModel mViewModel;

    /**
     * The subclass passes each view in the order of these parameters, so adding or reordering one
     * means changing both classes together; the local field count tells the base class how many
     * observable slots to reserve.
     */
    protected FragmentExploreDestinationDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
        FrameLayout contentContainer, Guideline guideline, Guideline guideline2,
        LinearLayout imageCountContainer, CardView placeDescriptionCard,
        TextView placeDescriptionDescription, TextView placeDescriptionProvider,
        TextView poiCategoryTextView, CoordinatorLayout poiDetailContainer,
        ImageView poiDetailGoogleTranslated, ConstraintLayout poiDetailLayout,
        SensorImageView poiDetailImage, CardView poiDetailImageCard, View poiDetailImageContainer,
        TextView poiDetailName, CardView poiInformationCard,
        RecyclerView poiInformationCardRecyclerView, CardView poiLinksCard,
        RecyclerView poiLinksCardRecyclerView, CardView poiListCard,
        RecyclerView poiListCardRecyclerView, TextView poiListCardTitle, Toolbar toolbar,
        LinearLayout topInfoContainer, ConstraintLayout toursCard, TextView toursCardTitle,
        RecyclerView toursList) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned after super returns, and the subclass relies on them being set when
        // it clears tags right after this constructor finishes.
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.imageCountContainer = imageCountContainer;
        this.placeDescriptionCard = placeDescriptionCard;
        this.placeDescriptionDescription = placeDescriptionDescription;
        this.placeDescriptionProvider = placeDescriptionProvider;
        this.poiCategoryTextView = poiCategoryTextView;
        this.poiDetailGoogleTranslated = poiDetailGoogleTranslated;
        this.poiDetailImage = poiDetailImage;
        this.poiDetailImageCard = poiDetailImageCard;
        this.poiDetailImageContainer = poiDetailImageContainer;
        this.poiDetailName = poiDetailName;
        this.poiInformationCard = poiInformationCard;
        this.poiInformationCardRecyclerView = poiInformationCardRecyclerView;
        this.poiLinksCard = poiLinksCard;
        this.poiLinksCardRecyclerView = poiLinksCardRecyclerView;
        this.poiListCard = poiListCard;
        this.poiListCardRecyclerView = poiListCardRecyclerView;
        this.toolbar = toolbar;
        this.toursCard = toursCard;
        this.toursList = toursList;
    }
}
