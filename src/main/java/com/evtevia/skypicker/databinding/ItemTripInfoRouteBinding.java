/*
 * Declares public final references to the 91 id-bearing views of item_trip_info_route and passes
 * the root to ViewDataBinding. It declares no variable, so nothing in this class writes text or
 * visibility; code holding the binding sets them through these fields. The fields, the constructor
 * parameters and the assignments all follow the same alphabetical order by name, and a subclass
 * must pass the views in that order. The static inflate and bind methods give ViewDataBinding the
 * layout id and a component, and the overloads without one use DataBindingUtil's default.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of item_trip_info_route.xml; ItemTripInfoRouteBindingImpl maps and binds them.
 */
public abstract class ItemTripInfoRouteBinding extends ViewDataBinding {
    /**
     * Fields run alphabetically, not in layout order, so a view may be declared far from its
     * container. For example, iconMoreAboutGroundTextView, iconShowMoreTextView and
     * iconTrainBusConnectionTextView all sort under i.
     */
    public final android.widget.TextView airportChangeWarningIcon;

    /**
     * Each arrival field from here to arrivalTimeTextView has a departure counterpart with the
     * same suffix. The nine suffixes are airport, city container, city, city transfer type, comma,
     * container, date, terminal and time.
     */
    public final android.widget.TextView arrivalAirportTextView;

    /**
     * Container fields are typed LinearLayout, so each view bound to one must be a LinearLayout or
     * a subclass of it.
     */
    public final android.widget.LinearLayout arrivalCityContainer;

    public final android.widget.TextView arrivalCityTextView;

    public final android.widget.TextView arrivalCityTransferTypeTextView;

    /**
     * The comma has its own view on each side, separate from the city and airport text, so its
     * visibility can be set apart from theirs.
     */
    public final android.widget.TextView arrivalCommaTextView;

    public final android.widget.LinearLayout arrivalContainer;

    /**
     * Date and time have separate fields on both sides, so a holder can set or hide each one
     * independently.
     */
    public final android.widget.TextView arrivalDateTextView;

    public final android.widget.TextView arrivalTerminalTextView;

    public final android.widget.TextView arrivalTimeTextView;

    /**
     * The carrier row has five fields: a container, content and label text, an icon TextView and
     * an ImageView. operatingCarrier repeats the same five suffixes.
     */
    public final android.widget.LinearLayout carrierContainer;

    public final android.widget.TextView carrierContentTextView;

    public final android.widget.TextView carrierIconTextView;

    /**
     * One of only three ImageView fields, together with operatingCarrierImageView and
     * vehicleTypeImageView. The other views are TextViews, LinearLayouts and a single FrameLayout.
     */
    public final android.widget.ImageView carrierImageView;

    public final android.widget.TextView carrierLabelTextView;

    public final android.widget.TextView departureAirportTextView;

    public final android.widget.LinearLayout departureCityContainer;

    public final android.widget.TextView departureCityTextView;

    public final android.widget.TextView departureCityTransferTypeTextView;

    public final android.widget.TextView departureCommaTextView;

    public final android.widget.LinearLayout departureContainer;

    public final android.widget.TextView departureDateTextView;

    public final android.widget.TextView departureTerminalTextView;

    public final android.widget.TextView departureTimeTextView;

    /**
     * The destination and source terminal rows each have a container, content text and icon text,
     * but no label field, unlike the four-field rows such as flightNo.
     */
    public final android.widget.LinearLayout destinationTerminalContainer;

    public final android.widget.TextView destinationTerminalContentTextView;

    public final android.widget.TextView destinationTerminalIconTextView;

    public final android.widget.TextView flightDurationTextView;

    public final android.widget.TextView flightDurationWarningIcon;

    /**
     * flightNo, planeMedia, planeSeatsLayout, powerSupply, seats, snack, trainFrom, trainTo and
     * wifi each have the same four fields: Container, ContentTextView, Icon and LabelTextView. All
     * are TextViews except the LinearLayout container.
     */
    public final android.widget.LinearLayout flightNoContainer;

    public final android.widget.TextView flightNoContentTextView;

    public final android.widget.TextView flightNoIcon;

    public final android.widget.TextView flightNoLabelTextView;

    /**
     * Sorted under i; the matching fields are moreAboutGroundContainer and moreAboutGroundTextView
     * further down.
     */
    public final android.widget.TextView iconMoreAboutGroundTextView;

    /**
     * Pairs by name with showMoreContainer and showMoreTextView, which are declared later.
     */
    public final android.widget.TextView iconShowMoreTextView;

    /**
     * Pairs by name with trainBusConnectionContainer and trainBusConnectionTextView.
     */
    public final android.widget.TextView iconTrainBusConnectionTextView;

    public final android.widget.LinearLayout moreAboutGroundContainer;

    public final android.widget.TextView moreAboutGroundTextView;

    public final android.widget.LinearLayout operatingCarrierContainer;

    public final android.widget.TextView operatingCarrierContentTextView;

    public final android.widget.TextView operatingCarrierIconTextView;

    public final android.widget.ImageView operatingCarrierImageView;

    public final android.widget.TextView operatingCarrierLabelTextView;

    public final android.widget.LinearLayout planeMediaContainer;

    public final android.widget.TextView planeMediaContentTextView;

    public final android.widget.TextView planeMediaIcon;

    public final android.widget.TextView planeMediaLabelTextView;

    public final android.widget.LinearLayout planeSeatsLayoutContainer;

    public final android.widget.TextView planeSeatsLayoutContentTextView;

    public final android.widget.TextView planeSeatsLayoutIcon;

    public final android.widget.TextView planeSeatsLayoutLabelTextView;

    public final android.widget.LinearLayout powerSupplyContainer;

    public final android.widget.TextView powerSupplyContentTextView;

    public final android.widget.TextView powerSupplyIcon;

    public final android.widget.TextView powerSupplyLabelTextView;

    /**
     * priorityBoarding differs from the four-field rows: description and more-info text views take
     * the place of content and label.
     */
    public final android.widget.LinearLayout priorityBoardingContainer;

    public final android.widget.TextView priorityBoardingDescriptionTextView;

    public final android.widget.TextView priorityBoardingIcon;

    public final android.widget.TextView priorityBoardingMoreInfoTextView;

    /**
     * The only FrameLayout field, so the view bound to it must be a FrameLayout or a subclass of
     * it.
     */
    public final android.widget.FrameLayout routeContainer;

    public final android.widget.LinearLayout seatsContainer;

    public final android.widget.TextView seatsContentTextView;

    public final android.widget.TextView seatsIcon;

    public final android.widget.TextView seatsLabelTextView;

    public final android.widget.LinearLayout showMoreContainer;

    public final android.widget.TextView showMoreTextView;

    public final android.widget.LinearLayout snackContainer;

    public final android.widget.TextView snackContentTextView;

    public final android.widget.TextView snackIcon;

    public final android.widget.TextView snackLabelTextView;

    public final android.widget.LinearLayout sourceTerminalContainer;

    public final android.widget.TextView sourceTerminalContentTextView;

    public final android.widget.TextView sourceTerminalIconTextView;

    public final android.widget.LinearLayout trainBusConnectionContainer;

    public final android.widget.TextView trainBusConnectionTextView;

    public final android.widget.LinearLayout trainFromContainer;

    public final android.widget.TextView trainFromContentTextView;

    public final android.widget.TextView trainFromIcon;

    public final android.widget.TextView trainFromLabelTextView;

    public final android.widget.LinearLayout trainToContainer;

    public final android.widget.TextView trainToContentTextView;

    public final android.widget.TextView trainToIcon;

    public final android.widget.TextView trainToLabelTextView;

    /**
     * The vehicle row has a container, content text, an icon TextView and vehicleTypeImageView,
     * and no label field.
     */
    public final android.widget.LinearLayout vehicleContainer;

    public final android.widget.TextView vehicleContentTextView;

    public final android.widget.TextView vehicleIcon;

    public final android.widget.ImageView vehicleTypeImageView;

    public final android.widget.LinearLayout wifiContainer;

    public final android.widget.TextView wifiContentTextView;

    public final android.widget.TextView wifiIcon;

    public final android.widget.TextView wifiLabelTextView;

    /**
     * Parameters must come in field order. Many neighbours share a type, such as the long runs of
     * TextViews, so passing two of them swapped compiles and silently binds each field to the
     * other's view.
     */
    protected ItemTripInfoRouteBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView airportChangeWarningIcon
            , android.widget.TextView arrivalAirportTextView
            , android.widget.LinearLayout arrivalCityContainer
            , android.widget.TextView arrivalCityTextView
            , android.widget.TextView arrivalCityTransferTypeTextView
            , android.widget.TextView arrivalCommaTextView
            , android.widget.LinearLayout arrivalContainer
            , android.widget.TextView arrivalDateTextView
            , android.widget.TextView arrivalTerminalTextView
            , android.widget.TextView arrivalTimeTextView
            , android.widget.LinearLayout carrierContainer
            , android.widget.TextView carrierContentTextView
            , android.widget.TextView carrierIconTextView
            , android.widget.ImageView carrierImageView
            , android.widget.TextView carrierLabelTextView
            , android.widget.TextView departureAirportTextView
            , android.widget.LinearLayout departureCityContainer
            , android.widget.TextView departureCityTextView
            , android.widget.TextView departureCityTransferTypeTextView
            , android.widget.TextView departureCommaTextView
            , android.widget.LinearLayout departureContainer
            , android.widget.TextView departureDateTextView
            , android.widget.TextView departureTerminalTextView
            , android.widget.TextView departureTimeTextView
            , android.widget.LinearLayout destinationTerminalContainer
            , android.widget.TextView destinationTerminalContentTextView
            , android.widget.TextView destinationTerminalIconTextView
            , android.widget.TextView flightDurationTextView
            , android.widget.TextView flightDurationWarningIcon
            , android.widget.LinearLayout flightNoContainer
            , android.widget.TextView flightNoContentTextView
            , android.widget.TextView flightNoIcon
            , android.widget.TextView flightNoLabelTextView
            , android.widget.TextView iconMoreAboutGroundTextView
            , android.widget.TextView iconShowMoreTextView
            , android.widget.TextView iconTrainBusConnectionTextView
            , android.widget.LinearLayout moreAboutGroundContainer
            , android.widget.TextView moreAboutGroundTextView
            , android.widget.LinearLayout operatingCarrierContainer
            , android.widget.TextView operatingCarrierContentTextView
            , android.widget.TextView operatingCarrierIconTextView
            , android.widget.ImageView operatingCarrierImageView
            , android.widget.TextView operatingCarrierLabelTextView
            , android.widget.LinearLayout planeMediaContainer
            , android.widget.TextView planeMediaContentTextView
            , android.widget.TextView planeMediaIcon
            , android.widget.TextView planeMediaLabelTextView
            , android.widget.LinearLayout planeSeatsLayoutContainer
            , android.widget.TextView planeSeatsLayoutContentTextView
            , android.widget.TextView planeSeatsLayoutIcon
            , android.widget.TextView planeSeatsLayoutLabelTextView
            , android.widget.LinearLayout powerSupplyContainer
            , android.widget.TextView powerSupplyContentTextView
            , android.widget.TextView powerSupplyIcon
            , android.widget.TextView powerSupplyLabelTextView
            , android.widget.LinearLayout priorityBoardingContainer
            , android.widget.TextView priorityBoardingDescriptionTextView
            , android.widget.TextView priorityBoardingIcon
            , android.widget.TextView priorityBoardingMoreInfoTextView
            , android.widget.FrameLayout routeContainer
            , android.widget.LinearLayout seatsContainer
            , android.widget.TextView seatsContentTextView
            , android.widget.TextView seatsIcon
            , android.widget.TextView seatsLabelTextView
            , android.widget.LinearLayout showMoreContainer
            , android.widget.TextView showMoreTextView
            , android.widget.LinearLayout snackContainer
            , android.widget.TextView snackContentTextView
            , android.widget.TextView snackIcon
            , android.widget.TextView snackLabelTextView
            , android.widget.LinearLayout sourceTerminalContainer
            , android.widget.TextView sourceTerminalContentTextView
            , android.widget.TextView sourceTerminalIconTextView
            , android.widget.LinearLayout trainBusConnectionContainer
            , android.widget.TextView trainBusConnectionTextView
            , android.widget.LinearLayout trainFromContainer
            , android.widget.TextView trainFromContentTextView
            , android.widget.TextView trainFromIcon
            , android.widget.TextView trainFromLabelTextView
            , android.widget.LinearLayout trainToContainer
            , android.widget.TextView trainToContentTextView
            , android.widget.TextView trainToIcon
            , android.widget.TextView trainToLabelTextView
            , android.widget.LinearLayout vehicleContainer
            , android.widget.TextView vehicleContentTextView
            , android.widget.TextView vehicleIcon
            , android.widget.ImageView vehicleTypeImageView
            , android.widget.LinearLayout wifiContainer
            , android.widget.TextView wifiContentTextView
            , android.widget.TextView wifiIcon
            , android.widget.TextView wifiLabelTextView) {
        // The root and the local field count go to ViewDataBinding first. Each final field must
        // then be assigned exactly once here, taking the argument of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.airportChangeWarningIcon = airportChangeWarningIcon;
        this.arrivalAirportTextView = arrivalAirportTextView;
        this.arrivalCityContainer = arrivalCityContainer;
        this.arrivalCityTextView = arrivalCityTextView;
        this.arrivalCityTransferTypeTextView = arrivalCityTransferTypeTextView;
        this.arrivalCommaTextView = arrivalCommaTextView;
        this.arrivalContainer = arrivalContainer;
        this.arrivalDateTextView = arrivalDateTextView;
        this.arrivalTerminalTextView = arrivalTerminalTextView;
        this.arrivalTimeTextView = arrivalTimeTextView;
        this.carrierContainer = carrierContainer;
        this.carrierContentTextView = carrierContentTextView;
        this.carrierIconTextView = carrierIconTextView;
        this.carrierImageView = carrierImageView;
        this.carrierLabelTextView = carrierLabelTextView;
        this.departureAirportTextView = departureAirportTextView;
        this.departureCityContainer = departureCityContainer;
        this.departureCityTextView = departureCityTextView;
        this.departureCityTransferTypeTextView = departureCityTransferTypeTextView;
        this.departureCommaTextView = departureCommaTextView;
        this.departureContainer = departureContainer;
        this.departureDateTextView = departureDateTextView;
        this.departureTerminalTextView = departureTerminalTextView;
        this.departureTimeTextView = departureTimeTextView;
        this.destinationTerminalContainer = destinationTerminalContainer;
        this.destinationTerminalContentTextView = destinationTerminalContentTextView;
        this.destinationTerminalIconTextView = destinationTerminalIconTextView;
        this.flightDurationTextView = flightDurationTextView;
        this.flightDurationWarningIcon = flightDurationWarningIcon;
        this.flightNoContainer = flightNoContainer;
        this.flightNoContentTextView = flightNoContentTextView;
        this.flightNoIcon = flightNoIcon;
        this.flightNoLabelTextView = flightNoLabelTextView;
        this.iconMoreAboutGroundTextView = iconMoreAboutGroundTextView;
        this.iconShowMoreTextView = iconShowMoreTextView;
        this.iconTrainBusConnectionTextView = iconTrainBusConnectionTextView;
        this.moreAboutGroundContainer = moreAboutGroundContainer;
        this.moreAboutGroundTextView = moreAboutGroundTextView;
        this.operatingCarrierContainer = operatingCarrierContainer;
        this.operatingCarrierContentTextView = operatingCarrierContentTextView;
        this.operatingCarrierIconTextView = operatingCarrierIconTextView;
        this.operatingCarrierImageView = operatingCarrierImageView;
        this.operatingCarrierLabelTextView = operatingCarrierLabelTextView;
        this.planeMediaContainer = planeMediaContainer;
        this.planeMediaContentTextView = planeMediaContentTextView;
        this.planeMediaIcon = planeMediaIcon;
        this.planeMediaLabelTextView = planeMediaLabelTextView;
        this.planeSeatsLayoutContainer = planeSeatsLayoutContainer;
        this.planeSeatsLayoutContentTextView = planeSeatsLayoutContentTextView;
        this.planeSeatsLayoutIcon = planeSeatsLayoutIcon;
        this.planeSeatsLayoutLabelTextView = planeSeatsLayoutLabelTextView;
        this.powerSupplyContainer = powerSupplyContainer;
        this.powerSupplyContentTextView = powerSupplyContentTextView;
        this.powerSupplyIcon = powerSupplyIcon;
        this.powerSupplyLabelTextView = powerSupplyLabelTextView;
        this.priorityBoardingContainer = priorityBoardingContainer;
        this.priorityBoardingDescriptionTextView = priorityBoardingDescriptionTextView;
        this.priorityBoardingIcon = priorityBoardingIcon;
        this.priorityBoardingMoreInfoTextView = priorityBoardingMoreInfoTextView;
        this.routeContainer = routeContainer;
        this.seatsContainer = seatsContainer;
        this.seatsContentTextView = seatsContentTextView;
        this.seatsIcon = seatsIcon;
        this.seatsLabelTextView = seatsLabelTextView;
        this.showMoreContainer = showMoreContainer;
        this.showMoreTextView = showMoreTextView;
        this.snackContainer = snackContainer;
        this.snackContentTextView = snackContentTextView;
        this.snackIcon = snackIcon;
        this.snackLabelTextView = snackLabelTextView;
        this.sourceTerminalContainer = sourceTerminalContainer;
        this.sourceTerminalContentTextView = sourceTerminalContentTextView;
        this.sourceTerminalIconTextView = sourceTerminalIconTextView;
        this.trainBusConnectionContainer = trainBusConnectionContainer;
        this.trainBusConnectionTextView = trainBusConnectionTextView;
        this.trainFromContainer = trainFromContainer;
        this.trainFromContentTextView = trainFromContentTextView;
        this.trainFromIcon = trainFromIcon;
        this.trainFromLabelTextView = trainFromLabelTextView;
        this.trainToContainer = trainToContainer;
        this.trainToContentTextView = trainToContentTextView;
        this.trainToIcon = trainToIcon;
        this.trainToLabelTextView = trainToLabelTextView;
        this.vehicleContainer = vehicleContainer;
        this.vehicleContentTextView = vehicleContentTextView;
        this.vehicleIcon = vehicleIcon;
        this.vehicleTypeImageView = vehicleTypeImageView;
        this.wifiContainer = wifiContainer;
        this.wifiContentTextView = wifiContentTextView;
        this.wifiIcon = wifiIcon;
        this.wifiLabelTextView = wifiLabelTextView;
    }

    /**
     * Uses DataBindingUtil's default component; the four-argument overload accepts another one.
     */
    public static ItemTripInfoRouteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated view is added to root. With false, root only supplies
     * layout parameters.
     */
    public static ItemTripInfoRouteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemTripInfoRouteBinding>inflateInternal(inflater, R.layout.item_trip_info_route, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the layout_ attributes on the layout's root element are not turned
     * into layout parameters.
     */
    public static ItemTripInfoRouteBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ItemTripInfoRouteBinding>inflateInternal(inflater, R.layout.item_trip_info_route, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes that view is the root of item_trip_info_route.
     */
    public static ItemTripInfoRouteBinding bind(View view) {
        return (ItemTripInfoRouteBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_trip_info_route);
    }
}
