package com.evtevia.skypicker;

/** Ids of the data-binding variables; the same in every BR class of the app. */
public class BR {
    public static final int _all = 0;

    public static final int backgroundColor = 2;

    public static final int baggageBundleVisual = 3;

    public static final int baggageIcon = 4;

    public static final int baggageSummaryVisual = 5;

    public static final int baggageText = 6;

    public static final int carVisual = 10;

    public static final int category = 12;

    public static final int categoryName = 13;

    public static final int checkInCell = 14;

    public static final int checkInSegment = 15;

    public static final int childAgeHeaderVisual = 16;

    public static final int data = 21;

    public static final int editInfoEnabled = 24;

    public static final int hasExtendedBottomPadding = 27;

    public static final int hasExtendedTopPadding = 28;

    public static final int hasProductStyle = 29;

    public static final int hasSingleRecheck = 30;

    public static final int hotel = 33;

    public static final int information = 34;

    public static final int insurancePassenger = 35;

    public static final int isBottomDividerVisible = 39;

    public static final int isFirst = 40;

    public static final int isLast = 41;

    public static final int isManageBagsButtonVisible = 43;

    public static final int isStatusDisplayed = 44;

    public static final int isTripInfoVisible = 45;

    public static final int isVisible = 46;

    public static final int itemBackground = 48;

    public static final int itemVisual = 49;

    public static final int layoverText = 50;

    public static final int layoverVisual = 51;

    public static final int link = 52;

    public static final int loadingMessage = 53;

    public static final int luggage = 54;

    public static final int luggageItems = 55;

    public static final int messageRequest = 56;

    public static final int multicitySegmentVisual = 57;

    public static final int multicityTravelListener = 58;

    public static final int nextTier = 59;

    public static final int nomadDepartureVisual = 60;

    public static final int nomadFinalDestinationVisual = 61;

    public static final int nomadStopoverVisual = 62;

    public static final int nomadTravelListener = 63;

    public static final int onTryAgainButtonClickListener = 65;

    public static final int oneWayTravelListener = 66;

    public static final int oneWayTravelVisual = 67;

    public static final int passenger = 69;

    public static final int place = 73;

    public static final int priceText = 74;

    public static final int returnTravelListener = 75;

    public static final int returnTravelVisual = 76;

    public static final int roomVisual = 77;

    public static final int sectorEndVisual = 78;

    public static final int sectorStartVisual = 79;

    public static final int sectorTitle = 80;

    public static final int sectorVisual = 81;

    public static final int segmentDetailVisual = 83;

    public static final int service = 84;

    public static final int simplePlace = 86;

    public static final int subtitle = 90;

    public static final int title = 91;

    public static final int tour = 92;

    public static final int tripService = 94;

    public static final int viewHolder = 96;

    public static final int viewModel = 97;

    public static final int visible = 98;

    public static final int visual = 99;

    public static final int activeTier = 100;

    public static final int carDetailVisual = 101;

    public static final int countryCode = 102;

    public static final int countryName = 103;

    public static final int emptyAction = 104;

    public static final int emptyActionClick = 105;

    public static final int emptyIllustration = 106;

    public static final int emptySubtitle = 107;

    public static final int emptyTitle = 108;

    public static final int errorAction = 109;

    public static final int errorActionClick = 110;

    public static final int errorIllustration = 111;

    public static final int errorSubtitle = 112;

    public static final int errorTitle = 113;

    public static final int isEmpty = 114;

    public static final int isError = 115;

    public static final int isLoading = 116;

    public static final int page = 117;

    public static final int passengerEticket = 118;

    public static final int passportInfo = 119;

    public static final int segment = 120;

    public static final int text = 121;

    public static final int ticket = 122;
}
