package com.evtevia.skypicker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layout ids of this module to their binding classes; 0 from the lookup means the
 * layout belongs to another module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYAFFILSMAPCONTAINER = 1;
    private static final int LAYOUT_ACTIVITYAFFILSWEB = 2;
    private static final int LAYOUT_ACTIVITYBAGDALF = 3;
    private static final int LAYOUT_ACTIVITYBILLINGDETAILSCONTAINER = 4;
    private static final int LAYOUT_ACTIVITYBOOKINGSTEPS = 5;
    private static final int LAYOUT_ACTIVITYBOOKINGSTEPSSUMMARY = 6;
    private static final int LAYOUT_ACTIVITYBOOKINGTHANKYOUPAGE = 7;
    private static final int LAYOUT_ACTIVITYCARSRESULTS = 8;
    private static final int LAYOUT_ACTIVITYINSURANCE = 9;
    private static final int LAYOUT_ACTIVITYINSURANCETERMS = 10;
    private static final int LAYOUT_ACTIVITYLOGIN = 11;
    private static final int LAYOUT_ACTIVITYMAGICLOGIN = 12;
    private static final int LAYOUT_ACTIVITYPKPASS = 13;
    private static final int LAYOUT_ACTIVITYPREFERENCES = 14;
    private static final int LAYOUT_ACTIVITYSAVEDTRAVELERSCONTAINER = 15;
    private static final int LAYOUT_ACTIVITYSPLASH = 16;
    private static final int LAYOUT_ACTIVITYTABNAVIGATION = 17;
    private static final int LAYOUT_CONTENTACTIVETIERDESCRIPTION = 18;
    private static final int LAYOUT_CONTENTCARSFORM = 19;
    private static final int LAYOUT_CONTENTMULTICITYSEGMENT = 20;
    private static final int LAYOUT_CONTENTNEXTTIERDESCRIPTION = 21;
    private static final int LAYOUT_CONTENTNOMADDEPARTURE = 22;
    private static final int LAYOUT_CONTENTNOMADFINALDESTINATION = 23;
    private static final int LAYOUT_CONTENTNOMADSTOPOVER = 24;
    private static final int LAYOUT_CONTENTONEWAY = 25;
    private static final int LAYOUT_CONTENTPROFILE = 26;
    private static final int LAYOUT_CONTENTRETURN = 27;
    private static final int LAYOUT_CONTENTROOMSFORM = 28;
    private static final int LAYOUT_FRAGMENTACCOUNT = 29;
    private static final int LAYOUT_FRAGMENTAFFILSMAP = 30;
    private static final int LAYOUT_FRAGMENTANCILLARIESFARETYPESSAVERUPGRADE = 31;
    private static final int LAYOUT_FRAGMENTBAGDALF = 32;
    private static final int LAYOUT_FRAGMENTBAGGAGEPICKER = 33;
    private static final int LAYOUT_FRAGMENTBAGSTAGPICKER = 34;
    private static final int LAYOUT_FRAGMENTBILLINGDETAILSEDIT = 35;
    private static final int LAYOUT_FRAGMENTBILLINGDETAILSLIST = 36;
    private static final int LAYOUT_FRAGMENTBILLINGDETAILSPICKER = 37;
    private static final int LAYOUT_FRAGMENTBOOKINGANCILLARIESSTEP = 38;
    private static final int LAYOUT_FRAGMENTBOOKINGEDITPASSENGERHOLDER = 39;
    private static final int LAYOUT_FRAGMENTBOOKINGFARETYPESSTEP = 40;
    private static final int LAYOUT_FRAGMENTBOOKINGINSTABOOKING = 41;
    private static final int LAYOUT_FRAGMENTBOOKINGPAYMENTCONTAINER = 42;
    private static final int LAYOUT_FRAGMENTBOOKINGREFUNDPOLICY = 43;
    private static final int LAYOUT_FRAGMENTBOOKINGSERVICEPACKAGESTEP = 44;
    private static final int LAYOUT_FRAGMENTBOOKINGTRAVELDETAILSSTEP = 45;
    private static final int LAYOUT_FRAGMENTCALENDARPICKER = 46;
    private static final int LAYOUT_FRAGMENTCARSFORM = 47;
    private static final int LAYOUT_FRAGMENTCARSRESULTDETAIL = 48;
    private static final int LAYOUT_FRAGMENTCARSRESULTS = 49;
    private static final int LAYOUT_FRAGMENTCHANGEANDCANCELLATION = 50;
    private static final int LAYOUT_FRAGMENTCONTACTS = 51;
    private static final int LAYOUT_FRAGMENTCREDITCARDMANAGEMENT = 52;
    private static final int LAYOUT_FRAGMENTCURRENCYPICKER = 53;
    private static final int LAYOUT_FRAGMENTDAYSTAGPICKER = 54;
    private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 55;
    private static final int LAYOUT_FRAGMENTDESTINATIONPICKER = 56;
    private static final int LAYOUT_FRAGMENTDURATIONTAGPICKER = 57;
    private static final int LAYOUT_FRAGMENTEDITINSURANCE = 58;
    private static final int LAYOUT_FRAGMENTEXPLOREAIRPORT = 59;
    private static final int LAYOUT_FRAGMENTEXPLOREDESTINATION = 60;
    private static final int LAYOUT_FRAGMENTEXPLOREDESTINATIONDETAIL = 61;
    private static final int LAYOUT_FRAGMENTEXPLOREDESTINATIONLIST = 62;
    private static final int LAYOUT_FRAGMENTEXPLOREDESTINATIONMAP = 63;
    private static final int LAYOUT_FRAGMENTEXPLOREGALLERYIMAGE = 64;
    private static final int LAYOUT_FRAGMENTEXPLOREPLACES = 65;
    private static final int LAYOUT_FRAGMENTFLIGHTSERVICES = 66;
    private static final int LAYOUT_FRAGMENTGALLERY = 67;
    private static final int LAYOUT_FRAGMENTGUESTPICKER = 68;
    private static final int LAYOUT_FRAGMENTHEALTHDESCRIPTION = 69;
    private static final int LAYOUT_FRAGMENTHELPDESKMESSAGES = 70;
    private static final int LAYOUT_FRAGMENTHOTEL = 71;
    private static final int LAYOUT_FRAGMENTHOTELDETAIL = 72;
    private static final int LAYOUT_FRAGMENTHOTELSLIST = 73;
    private static final int LAYOUT_FRAGMENTHOTELSMAP = 74;
    private static final int LAYOUT_FRAGMENTHOTELSSHEETSORTING = 75;
    private static final int LAYOUT_FRAGMENTINSURANCEPAYMENT = 76;
    private static final int LAYOUT_FRAGMENTINSURANCEREFUND = 77;
    private static final int LAYOUT_FRAGMENTLOGINEMAILSIGNIN = 78;
    private static final int LAYOUT_FRAGMENTLOGINEMAILSIGNUP = 79;
    private static final int LAYOUT_FRAGMENTLOGINFORGOTTENPASSWORD = 80;
    private static final int LAYOUT_FRAGMENTLOGINHOME = 81;
    private static final int LAYOUT_FRAGMENTLOGINSOCIALACCOUNTEXISTS = 82;
    private static final int LAYOUT_FRAGMENTLOGINSOCIALS = 83;
    private static final int LAYOUT_FRAGMENTLOGINSUCCESS = 84;
    private static final int LAYOUT_FRAGMENTLOYALTYACTIVATION = 85;
    private static final int LAYOUT_FRAGMENTLOYALTYLEARNMORE = 86;
    private static final int LAYOUT_FRAGMENTLOYALTYOVERVIEW = 87;
    private static final int LAYOUT_FRAGMENTMANAGEMYBOOKING = 88;
    private static final int LAYOUT_FRAGMENTMANAGEMYBOOKINGDETAIL = 89;
    private static final int LAYOUT_FRAGMENTMESSAGES = 90;
    private static final int LAYOUT_FRAGMENTMORETAGPICKER = 91;
    private static final int LAYOUT_FRAGMENTNATIVEETICKET = 92;
    private static final int LAYOUT_FRAGMENTONBOARDINGSTEPFINAL = 93;
    private static final int LAYOUT_FRAGMENTONBOARDINGSTEPINTERESTS = 94;
    private static final int LAYOUT_FRAGMENTONBOARDINGSTEPLOCATION = 95;
    private static final int LAYOUT_FRAGMENTONBOARDINGSTEPREGION = 96;
    private static final int LAYOUT_FRAGMENTONBOARDINGSTEPWELCOME = 97;
    private static final int LAYOUT_FRAGMENTONBOARDINGSTEPS = 98;
    private static final int LAYOUT_FRAGMENTOTHER = 99;
    private static final int LAYOUT_FRAGMENTOVERLAYADDCARD = 100;
    private static final int LAYOUT_FRAGMENTOVERLAYAGEPICKER = 101;
    private static final int LAYOUT_FRAGMENTOVERLAYAIRPORTSTAGPICKER = 102;
    private static final int LAYOUT_FRAGMENTOVERLAYCARCATEGORYTAGPICKER = 103;
    private static final int LAYOUT_FRAGMENTOVERLAYCARPRICETAGPICKER = 104;
    private static final int LAYOUT_FRAGMENTOVERLAYCARDMENUPICKER = 105;
    private static final int LAYOUT_FRAGMENTOVERLAYCARRIERSTAGPICKER = 106;
    private static final int LAYOUT_FRAGMENTOVERLAYCOUNTRIESTAGPICKER = 107;
    private static final int LAYOUT_FRAGMENTOVERLAYINSURANCETAGPICKER = 108;
    private static final int LAYOUT_FRAGMENTOVERLAYPLACEPICKER = 109;
    private static final int LAYOUT_FRAGMENTOVERLAYPROVIDERSPICKER = 110;
    private static final int LAYOUT_FRAGMENTOVERLAYSEATSTAGPICKER = 111;
    private static final int LAYOUT_FRAGMENTOVERLAYSELFTRANSFER = 112;
    private static final int LAYOUT_FRAGMENTOVERLAYSTOPSTAGPICKER = 113;
    private static final int LAYOUT_FRAGMENTOVERLAYTHINGSTODOTAGPICKER = 114;
    private static final int LAYOUT_FRAGMENTOVERLAYTIMESTAGPICKER = 115;
    private static final int LAYOUT_FRAGMENTOVERLAYTRANSMISSIONTAGPICKER = 116;
    private static final int LAYOUT_FRAGMENTPACKAGES = 117;
    private static final int LAYOUT_FRAGMENTPASSENGERDETAILS = 118;
    private static final int LAYOUT_FRAGMENTPASSENGEREDITTYPEPICKER = 119;
    private static final int LAYOUT_FRAGMENTPASSENGERSBAGS = 120;
    private static final int LAYOUT_FRAGMENTPASSPORT = 121;
    private static final int LAYOUT_FRAGMENTPASSPORTFORM = 122;
    private static final int LAYOUT_FRAGMENTPAYMENT = 123;
    private static final int LAYOUT_FRAGMENTPRICEALERT = 124;
    private static final int LAYOUT_FRAGMENTPRICETAGPICKER = 125;
    private static final int LAYOUT_FRAGMENTPROFILE = 126;
    private static final int LAYOUT_FRAGMENTRATE = 127;
    private static final int LAYOUT_FRAGMENTREFERFRIEND = 128;
    private static final int LAYOUT_FRAGMENTREPLACEUSER = 129;
    private static final int LAYOUT_FRAGMENTRESTRICTIONSDIALOG = 130;
    private static final int LAYOUT_FRAGMENTROOMSFORM = 131;
    private static final int LAYOUT_FRAGMENTSAVEDTRAVELERSADDTRAVELER = 132;
    private static final int LAYOUT_FRAGMENTSAVEDTRAVELERSDETAIL = 133;
    private static final int LAYOUT_FRAGMENTSAVEDTRAVELERSEDITDETAILS = 134;
    private static final int LAYOUT_FRAGMENTSAVEDTRAVELERSLIST = 135;
    private static final int LAYOUT_FRAGMENTSAVEDTRAVELERSPREVIEW = 136;
    private static final int LAYOUT_FRAGMENTSEARCH = 137;
    private static final int LAYOUT_FRAGMENTSEATINGPICKER = 138;
    private static final int LAYOUT_FRAGMENTSECTION = 139;
    private static final int LAYOUT_FRAGMENTSIMPLEPLACEPICKER = 140;
    private static final int LAYOUT_FRAGMENTSORTTAGPICKER = 141;
    private static final int LAYOUT_FRAGMENTTIMELINE = 142;
    private static final int LAYOUT_FRAGMENTTOOLTIP = 143;
    private static final int LAYOUT_FRAGMENTTRANSPORTTAGPICKER = 144;
    private static final int LAYOUT_FRAGMENTTRAVELFORM = 145;
    private static final int LAYOUT_FRAGMENTTRAVELFORMPICKER = 146;
    private static final int LAYOUT_FRAGMENTTRAVELRESULTS = 148;
    private static final int LAYOUT_FRAGMENTTRAVELTYPEPICKER = 149;
    private static final int LAYOUT_FRAGMENTTRIP = 150;
    private static final int LAYOUT_FRAGMENTTRIPSERVICES = 151;
    private static final int LAYOUT_FRAGMENTTUTORIAL = 152;
    private static final int LAYOUT_FRAGMENTWATCHDOG = 153;
    private static final int LAYOUT_FRAGMENTWATCHDOGDETAIL = 154;
    private static final int LAYOUT_ITEMAIRPORTSTAGPICKER = 155;
    private static final int LAYOUT_ITEMBAGGAGEBUNDLE = 156;
    private static final int LAYOUT_ITEMBAGGAGEBUNDLEITEM = 157;
    private static final int LAYOUT_ITEMBAGGAGELISTADAPTER = 158;
    private static final int LAYOUT_ITEMBAGGAGELISTADAPTERNOBAGS = 159;
    private static final int LAYOUT_ITEMBAGGAGESUMMARY = 160;
    private static final int LAYOUT_ITEMBAGGAGESUMMARYEMPTY = 161;
    private static final int LAYOUT_ITEMBAGGAGESUMMARYSINGLEBAG = 162;
    private static final int LAYOUT_ITEMBANNERADDBAGS = 163;
    private static final int LAYOUT_ITEMBANNERTRAVELRESTRICTIONS = 164;
    private static final int LAYOUT_ITEMBANNERTRAVELTIP = 165;
    private static final int LAYOUT_ITEMBILLINGDETAILSLISTADAPTER = 166;
    private static final int LAYOUT_ITEMBILLINGDETAILSLISTADAPTERADD = 167;
    private static final int LAYOUT_ITEMBILLINGDETAILSNATIONALITYCOUNTRYADAPTERDROPDOWN = 168;
    private static final int LAYOUT_ITEMBOOKINGPASSENGERSUMMARY = 169;
    private static final int LAYOUT_ITEMBOOKINGSTEPSUMMARYPASSENGERS = 170;
    private static final int LAYOUT_ITEMBOOKINGSTEPSPRICEBOTTOMNAVIGATION = 171;
    private static final int LAYOUT_ITEMCARRIERSSEARCHRESULTADAPTERCARRIER = 172;
    private static final int LAYOUT_ITEMCARSRESULT = 173;
    private static final int LAYOUT_ITEMCARSRESULTCATEGORY = 174;
    private static final int LAYOUT_ITEMCHECKINPASSENGERSADAPTER = 175;
    private static final int LAYOUT_ITEMEXPLOREDESTINATIONCATEGORY = 176;
    private static final int LAYOUT_ITEMEXPLOREDESTINATIONINFORMATION = 177;
    private static final int LAYOUT_ITEMEXPLOREDESTINATIONLINK = 178;
    private static final int LAYOUT_ITEMEXPLOREDESTINATIONLISTPOI = 179;
    private static final int LAYOUT_ITEMEXPLOREDESTINATIONMAPPOI = 180;
    private static final int LAYOUT_ITEMEXPLOREDESTINATIONTOUR = 181;
    private static final int LAYOUT_ITEMEXPLOREPLACESADAPTERAIRPORT = 182;
    private static final int LAYOUT_ITEMEXPLOREPLACESADAPTERDESTINATION = 183;
    private static final int LAYOUT_ITEMFARETYPEFEATURE = 184;
    private static final int LAYOUT_ITEMFLIGHTSERVICESADAPTER = 185;
    private static final int LAYOUT_ITEMHEADERCHILDRENAGEADAPTER = 186;
    private static final int LAYOUT_ITEMHEADERTAGPICKER = 187;
    private static final int LAYOUT_ITEMHELPDESKMESSAGESADAPTER = 188;
    private static final int LAYOUT_ITEMHOTELDETAILSUMMARY = 189;
    private static final int LAYOUT_ITEMHOTELROOM = 190;
    private static final int LAYOUT_ITEMHOTELSLISTADAPTER = 191;
    private static final int LAYOUT_ITEMINSURANCEPASSENGERADAPTER = 192;
    private static final int LAYOUT_ITEMLOYALTYTRANSACTIONADAPTERALL = 193;
    private static final int LAYOUT_ITEMMMBLUGGAGEADAPTER = 194;
    private static final int LAYOUT_ITEMMMBLUGGAGEADAPTERNOBAGS = 195;
    private static final int LAYOUT_ITEMMULTICITYSEGMENT = 196;
    private static final int LAYOUT_ITEMNATIVEETICKETPASSENGERINFO = 197;
    private static final int LAYOUT_ITEMNOMADSTOPOVER = 198;
    private static final int LAYOUT_ITEMONEWAY = 199;
    private static final int LAYOUT_ITEMPASSENGERDETAILSADAPTER = 200;
    private static final int LAYOUT_ITEMPASSENGERSUMMARIESADAPTER = 201;
    private static final int LAYOUT_ITEMPASSENGERSFLIGHTLAYOUT = 202;
    private static final int LAYOUT_ITEMPASSPORTADAPTERPASSENGERINFO = 203;
    private static final int LAYOUT_ITEMPLACEPICKERHEADER = 204;
    private static final int LAYOUT_ITEMPLACEPICKERITEM = 205;
    private static final int LAYOUT_ITEMPLACESPICKERADAPTERHEADER = 206;
    private static final int LAYOUT_ITEMPROVIDERSADAPTER = 207;
    private static final int LAYOUT_ITEMREFERFRIENDLISTADAPTERCONTENT = 208;
    private static final int LAYOUT_ITEMREFERFRIENDLISTADAPTERHEADER = 209;
    private static final int LAYOUT_ITEMSECTORSUMMARYSEGMENT = 210;
    private static final int LAYOUT_ITEMSERVICESADAPTER = 211;
    private static final int LAYOUT_ITEMSETCHILDRENAGEADAPTER = 212;
    private static final int LAYOUT_ITEMSIMPLEPLACESPICKERITEM = 213;
    private static final int LAYOUT_ITEMSINGLEFLIGHTLAYOUT = 214;
    private static final int LAYOUT_ITEMSTOPOVERAIRPORTSSEARCHRESULTADAPTERAIRPORT = 215;
    private static final int LAYOUT_ITEMSTOPOVERCOUNTRIESSEARCHRESULTADAPTERCOUNTRY = 216;
    private static final int LAYOUT_ITEMTAGSEARCHRESULTADAPTERHEADER = 217;
    private static final int LAYOUT_ITEMTICKETSOVERVIEWADAPTER = 218;
    private static final int LAYOUT_ITEMTRIPINFOROUTE = 219;
    private static final int LAYOUT_ITEMTRIPINFOTRANSFER = 220;
    private static final int LAYOUT_ITEMTRIPSERVICESADAPTERHEADER = 221;
    private static final int LAYOUT_ITEMTRIPSERVICESADAPTERITEM = 222;
    private static final int LAYOUT_LAYOUTBOOKINGBANNER = 223;
    private static final int LAYOUT_LAYOUTBOOKINGQUESTIONNAIRERADIOBUTTON = 224;
    private static final int LAYOUT_LAYOUTCALENDARDIALOG = 225;
    private static final int LAYOUT_LAYOUTCARDETAILCONTAINER = 226;
    private static final int LAYOUT_LAYOUTCARSRESULTSHEADER = 227;
    private static final int LAYOUT_LAYOUTEXPLOREDESTINATIONSEARCHTRIPS = 228;
    private static final int LAYOUT_LAYOUTHEALTHDECLARATIONSTATEMENT = 229;
    private static final int LAYOUT_LAYOUTINSURANCEBENEFIT = 230;
    private static final int LAYOUT_LAYOUTINSURANCEBUTTON = 231;
    private static final int LAYOUT_LAYOUTLOADINGBUTTON = 232;
    private static final int LAYOUT_LAYOUTMMBDETAILAPAXIALERT = 233;
    private static final int LAYOUT_LAYOUTMMBDETAILDEBUGCONTENT = 234;
    private static final int LAYOUT_LAYOUTMMBDETAILMISSINGINFORMATIONALERT = 235;
    private static final int LAYOUT_LAYOUTMMBDETAILPASSENGERS = 236;
    private static final int LAYOUT_LAYOUTMMBDETAILPENDINGFLIGHTCHANGEALERT = 237;
    private static final int LAYOUT_LAYOUTMMBDETAILPENDINGPAYMENTS = 238;
    private static final int LAYOUT_LAYOUTMMBDETAILPENDINGREFUNDALERT = 239;
    private static final int LAYOUT_LAYOUTMMBDETAILTHROWAWAYTICKET = 240;
    private static final int LAYOUT_LAYOUTMMBDETAILTICKETSOVERVIEW = 241;
    private static final int LAYOUT_LAYOUTMMBDETAILYOURSERVICES = 242;
    private static final int LAYOUT_LAYOUTPASSPORTFORM = 243;
    private static final int LAYOUT_LAYOUTPAYMENTCARDCURRENCYWARNING = 244;
    private static final int LAYOUT_LAYOUTPAYMENTERRORCUSTOMERRORMESSAGE = 245;
    private static final int LAYOUT_LAYOUTPAYMENTERRORMESSAGES = 246;
    private static final int LAYOUT_LAYOUTPAYMENTMETHOD = 247;
    private static final int LAYOUT_LAYOUTTRAVELRESULTSHEADER = 248;
    private static final int LAYOUT_NEWWIDGETFARETYPES = 249;
    private static final int LAYOUT_NEWWIDGETSERVICEPACKAGES = 250;
    private static final int LAYOUT_OVERLAYGENERALPROGRESS = 251;
    private static final int LAYOUT_OVERLAYHELPDESKMESSAGESEMPTY = 252;
    private static final int LAYOUT_OVERLAYHELPDESKMESSAGESERROR = 253;
    private static final int LAYOUT_OVERLAYOFFLINE = 254;
    private static final int LAYOUT_OVERLAYPAYMENTPROGRESS = 255;
    private static final int LAYOUT_PAGERATEENJOY = 256;
    private static final int LAYOUT_PAGERATEHELP = 257;
    private static final int LAYOUT_PAGERATERATING = 258;
    private static final int LAYOUT_PAGETUTORIAL = 259;
    private static final int LAYOUT_VIEWFARETYPE = 260;
    private static final int LAYOUT_VIEWSERVICEPACKAGE = 261;
    private static final int LAYOUT_WIDGETAIRHELP = 262;
    private static final int LAYOUT_WIDGETBAGGAGELIST = 263;
    private static final int LAYOUT_WIDGETBAGGAGESUMMARY = 264;
    private static final int LAYOUT_WIDGETBILLINGDETAILSDELETE = 265;
    private static final int LAYOUT_WIDGETBILLINGDETAILSLIST = 266;
    private static final int LAYOUT_WIDGETBLUERIBBON = 267;
    private static final int LAYOUT_WIDGETBOOKINGCOMBINEDTRIPBANNER = 268;
    private static final int LAYOUT_WIDGETBOOKINGCONTACTINFO = 269;
    private static final int LAYOUT_WIDGETBOOKINGHANDBAGSONLYBANNER = 270;
    private static final int LAYOUT_WIDGETBOOKINGIMPORTANTBAGGAGEBANNER = 271;
    private static final int LAYOUT_WIDGETBOOKINGINFANTFARE = 272;
    private static final int LAYOUT_WIDGETBOOKINGMYBOOKINGBANNERS = 273;
    private static final int LAYOUT_WIDGETBOOKINGPASSENGERLIST = 274;
    private static final int LAYOUT_WIDGETBOOKINGSKELETONLOADING = 275;
    private static final int LAYOUT_WIDGETBOOKINGSTEPSBOTTOMNAVIGATION = 276;
    private static final int LAYOUT_WIDGETBOOKINGSTEPSPRICEBOTTOMNAVIGATION = 277;
    private static final int LAYOUT_WIDGETBOOKINGSTEPSPRICESUMMARY = 278;
    private static final int LAYOUT_WIDGETBOOKINGSUMMARYBANNERS = 279;
    private static final int LAYOUT_WIDGETBOOKINGSUMMARYPASSENGERS = 280;
    private static final int LAYOUT_WIDGETBOOKINGTERMSANDCONDITIONS = 281;
    private static final int LAYOUT_WIDGETBOOKINGTHROWAWAYINFOBANNER = 282;
    private static final int LAYOUT_WIDGETBOOKINGTRIPINFODETAIL = 283;
    private static final int LAYOUT_WIDGETBORDERLESSLOADINGBUTTON = 284;
    private static final int LAYOUT_WIDGETCALENDARBOTTOMVIEW = 285;
    private static final int LAYOUT_WIDGETCARRIERICON = 286;
    private static final int LAYOUT_WIDGETCHECKINCELL = 287;
    private static final int LAYOUT_WIDGETCHECKINSEGMENT = 288;
    private static final int LAYOUT_WIDGETCLASSICBANNER = 289;
    private static final int LAYOUT_WIDGETDELETETRAVELER = 290;
    private static final int LAYOUT_WIDGETEDITPERSONALDETAILS = 291;
    private static final int LAYOUT_WIDGETEDITTRAVELDOCUMENT = 292;
    private static final int LAYOUT_WIDGETFILTERTAGLAYOUT = 293;
    private static final int LAYOUT_WIDGETFLIGHTHEADERLAYOUT = 294;
    private static final int LAYOUT_WIDGETINSURANCE = 295;
    private static final int LAYOUT_WIDGETITINERARYSUMMARY = 296;
    private static final int LAYOUT_WIDGETKIWISERVICESWARNING = 297;
    private static final int LAYOUT_WIDGETLINKMESSAGEBANNER = 298;
    private static final int LAYOUT_WIDGETLINKTWOPARAGRAPHSMESSAGEBANNER = 299;
    private static final int LAYOUT_WIDGETNOTIFICATIONBANNER = 300;
    private static final int LAYOUT_WIDGETPACKAGESBUTTON = 301;
    private static final int LAYOUT_WIDGETPAIDGUARANTEEBANNER = 302;
    private static final int LAYOUT_WIDGETPASSENGERDETAILSVISAREQUIREMENTS = 303;
    private static final int LAYOUT_WIDGETPAYMENTBILLINGDETAILS = 304;
    private static final int LAYOUT_WIDGETPAYMENTCARD = 305;
    private static final int LAYOUT_WIDGETPAYMENTCARDFORM = 306;
    private static final int LAYOUT_WIDGETPAYMENTCREDITS = 307;
    private static final int LAYOUT_WIDGETPAYMENTLOYALTYREDEMPTION = 308;
    private static final int LAYOUT_WIDGETPAYMENTPROMOCODE = 309;
    private static final int LAYOUT_WIDGETPERSONALDETAILS = 310;
    private static final int LAYOUT_WIDGETPOWEREDBYKAYAK = 311;
    private static final int LAYOUT_WIDGETRANGESEEKBARFORDATAPOPULATIONCHART = 312;
    private static final int LAYOUT_WIDGETSAVEDTRAVELERLIST = 313;
    private static final int LAYOUT_WIDGETSEATING = 314;
    private static final int LAYOUT_WIDGETSECTORSUMMARY = 315;
    private static final int LAYOUT_WIDGETSELFTRANSFER = 316;
    private static final int LAYOUT_WIDGETSERVICECHOICESKELETON = 317;
    private static final int LAYOUT_WIDGETSERVICEPACKAGES = 318;
    private static final int LAYOUT_WIDGETSIMPLELOADINGBUTTON = 319;
    private static final int LAYOUT_WIDGETSINGLEFLIGHTLAYOUT = 320;
    private static final int LAYOUT_WIDGETTRAVELDETAILRESTRICTIONS = 321;
    private static final int LAYOUT_WIDGETTRAVELDETAILSEGMENTHIDDEN = 322;
    private static final int LAYOUT_WIDGETTRAVELDOCUMENT = 323;
    private static final int LAYOUT_WIDGETTRAVELRESULTITINERARY = 324;
    private static final int LAYOUT_ACTIVITYHELPDESKCONTAINER = 325;
    private static final int LAYOUT_ACTIVITYWEBVIEW = 326;
    private static final int LAYOUT_FRAGMENTREFERFRIENDLIST = 327;
    private static final int LAYOUT_ITEMSAVEDTRAVELERNATIONALITYADAPTER = 328;
    private static final int LAYOUT_ITEMSAVEDTRAVELERNATIONALITYADAPTERDROPDOWN = 329;
    private static final int LAYOUT_ITEMSAVEDTRAVELERNATIONALITYHINTADAPTER = 330;
    private static final int LAYOUT_ITEMLOYALTYTRANSACTIONADAPTER = 361;
    private static final int LAYOUT_WIDGETTIMELINEEVENTLAYOUTBIG = 362;
    private static final int LAYOUT_WIDGETTIMELINEEVENTLAYOUTSMALL = 363;
    private static final int LAYOUT_WIDGETSLIDINGOVERLAY = 400;
    private static final int LAYOUT_WIDGETICONBUTTON = 401;
    private static final int LAYOUT_WIDGETHORIZONTALLIST = 402;
    private static final int LAYOUT_ITEMCONTACTSCONTENT = 403;
    private static final int LAYOUT_ITEMCONTACTSADAPTEREMPTY = 404;
    private static final int LAYOUT_ITEMCONTACTSADAPTERHEADER = 405;
    private static final int LAYOUT_ITEMREFERFRIENDTUTORIALADAPTERFIRST = 406;
    private static final int LAYOUT_ITEMREFERFRIENDTUTORIALADAPTERCONTENT = 407;
    private static final int LAYOUT_FRAGMENTTERMINAL = 408;
    private static final int LAYOUT_FRAGMENTTERMINALDETAIL = 409;
    private static final int LAYOUT_FRAGMENTTERMINALMAP = 410;
    private static final int LAYOUT_FRAGMENTTERMINALMAPS = 411;
    private static final int LAYOUT_ITEMDESTINATIONSADAPTER = 4123;
    private static final int LAYOUT_ITEMMANAGEMYBOOKINGADAPTERTRIP = 4122;
    private static final int LAYOUT_ITEMPENDINGPAYMENTSADAPTER = 4121;
    private static final int LAYOUT_ITEMCURRENCYPICKERADAPTER = 4301;
    private static final int LAYOUT_ITEMCARCATEGORYADAPTER = 4302;
    private static final int LAYOUT_ITEMTRAVELDETAILRESTRICTIONS = 4303;
    private static final int LAYOUT_ITEMSEARCHFILTERTAGADAPTER = 4304;
    private static final int LAYOUT_ITEMTRAVELRESULTSECTORALTERNATIVE = 4305;
    private static final int LAYOUT_ITEMTRAVELRESULTAGGREGATION = 4306;
    private static final int LAYOUT_ITEMBANNERFLYTOCAMPAIGN = 4307;
    private static final int LAYOUT_ITEMBANNERCARRENTAL = 4308;
    private static final int LAYOUT_ITEMRETURN = 4309;
    private static final int LAYOUT_ITEMNOMADDEPARTURE = 4310;
    private static final int LAYOUT_ITEMNOMADFINALDESTINATION = 4311;
    private static final int LAYOUT_ITEMNOMADCARDS = 4312;
    private static final int LAYOUT_LAYOUTHOTELSLISTHEADER = 4313;
    private static final int LAYOUT_ITEMSERVICEPACKAGEFEATURE = 4314;
    private static final int LAYOUT_WIDGETMMBBAGGAGEWARNINGBANNER = 4315;
    private static final int LAYOUT_ITEMSAVEDTRAVELERSLISTADAPTER = 4316;
    private static final int LAYOUT_ITEMSAVEDTRAVELERSLISTADAPTERADD = 4317;
    private static final int LAYOUT_ITEMPAYMENTCARDADAPTER = 4318;
    private static final int LAYOUT_ITEMBOOKINGSTEPSPRICEBOTTOMNAVIGATIONDISCOUNT = 4319;
    private static final int LAYOUT_WIDGETLOYALTYPROGRESS = 4320;
    private static final int LAYOUT_FRAGMENTLOYALTYTRANSACTIONS = 4321;
    private static final int LAYOUT_FRAGMENTLOYALTYPOINTSEXPIRATION = 4322;
    private static final int LAYOUT_ITEMTOPDESTINATION = 4323;
    private static final int LAYOUT_ITEMHOTELSHORIZONTALLIST = 4324;
    private static final int LAYOUT_ACTIVITYEXPLOREDESTINATIONGALLERY = 4325;
    private static final int LAYOUT_FRAGMENTINSURANCEUPDATE = 4150;
    private static final int LAYOUT_ITEMREFERFRIENDLISTADAPTERLEGEND = 4151;
    private static final int LAYOUT_ITEMREFERFRIENDLISTADAPTERSEEMORE = 4152;
    private static final int LAYOUT_WIDGETSUMMARYLAYOUT = 4153;
    private static final int LAYOUT_WIDGETMMBVISAREQUIREMENTS = 4120;
    private static final int LAYOUT_WIDGETMMBALERT = 4119;
    private static final int LAYOUT_WIDGETMMBLUGGAGELIST = 4118;
    private static final int LAYOUT_WIDGETMMBCORONAVIRUSALERT = 4117;
    private static final int LAYOUT_ITEMCHECKINSEGMENTSADAPTER = 4116;
    private static final int LAYOUT_FRAGMENTTICKETS = 4115;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(323);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_affils_map_container, LAYOUT_ACTIVITYAFFILSMAPCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_affils_web, LAYOUT_ACTIVITYAFFILSWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bagdalf, LAYOUT_ACTIVITYBAGDALF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_billing_details_container, LAYOUT_ACTIVITYBILLINGDETAILSCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking_steps, LAYOUT_ACTIVITYBOOKINGSTEPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking_steps_summary, LAYOUT_ACTIVITYBOOKINGSTEPSSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking_thank_you_page, LAYOUT_ACTIVITYBOOKINGTHANKYOUPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cars_results, LAYOUT_ACTIVITYCARSRESULTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insurance, LAYOUT_ACTIVITYINSURANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insurance_terms, LAYOUT_ACTIVITYINSURANCETERMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_magic_login, LAYOUT_ACTIVITYMAGICLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pk_pass, LAYOUT_ACTIVITYPKPASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preferences, LAYOUT_ACTIVITYPREFERENCES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_saved_travelers_container, LAYOUT_ACTIVITYSAVEDTRAVELERSCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tab_navigation, LAYOUT_ACTIVITYTABNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_active_tier_description, LAYOUT_CONTENTACTIVETIERDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_cars_form, LAYOUT_CONTENTCARSFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_multicity_segment, LAYOUT_CONTENTMULTICITYSEGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_next_tier_description, LAYOUT_CONTENTNEXTTIERDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_nomad_departure, LAYOUT_CONTENTNOMADDEPARTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_nomad_final_destination, LAYOUT_CONTENTNOMADFINALDESTINATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_nomad_stopover, LAYOUT_CONTENTNOMADSTOPOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_one_way, LAYOUT_CONTENTONEWAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_profile, LAYOUT_CONTENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_return, LAYOUT_CONTENTRETURN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_rooms_form, LAYOUT_CONTENTROOMSFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_affils_map, LAYOUT_FRAGMENTAFFILSMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ancillaries_fare_types_saver_upgrade, LAYOUT_FRAGMENTANCILLARIESFARETYPESSAVERUPGRADE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bagdalf, LAYOUT_FRAGMENTBAGDALF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_baggage_picker, LAYOUT_FRAGMENTBAGGAGEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bags_tag_picker, LAYOUT_FRAGMENTBAGSTAGPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_details_edit, LAYOUT_FRAGMENTBILLINGDETAILSEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_details_list, LAYOUT_FRAGMENTBILLINGDETAILSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_details_picker, LAYOUT_FRAGMENTBILLINGDETAILSPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_ancillaries_step, LAYOUT_FRAGMENTBOOKINGANCILLARIESSTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_edit_passenger_holder, LAYOUT_FRAGMENTBOOKINGEDITPASSENGERHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_fare_types_step, LAYOUT_FRAGMENTBOOKINGFARETYPESSTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_instabooking, LAYOUT_FRAGMENTBOOKINGINSTABOOKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_payment_container, LAYOUT_FRAGMENTBOOKINGPAYMENTCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_refund_policy, LAYOUT_FRAGMENTBOOKINGREFUNDPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_service_package_step, LAYOUT_FRAGMENTBOOKINGSERVICEPACKAGESTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_travel_details_step, LAYOUT_FRAGMENTBOOKINGTRAVELDETAILSSTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar_picker, LAYOUT_FRAGMENTCALENDARPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cars_form, LAYOUT_FRAGMENTCARSFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cars_result_detail, LAYOUT_FRAGMENTCARSRESULTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cars_results, LAYOUT_FRAGMENTCARSRESULTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_and_cancellation, LAYOUT_FRAGMENTCHANGEANDCANCELLATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_card_management, LAYOUT_FRAGMENTCREDITCARDMANAGEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_currency_picker, LAYOUT_FRAGMENTCURRENCYPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_days_tag_picker, LAYOUT_FRAGMENTDAYSTAGPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_destination_picker, LAYOUT_FRAGMENTDESTINATIONPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_duration_tag_picker, LAYOUT_FRAGMENTDURATIONTAGPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_insurance, LAYOUT_FRAGMENTEDITINSURANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore_airport, LAYOUT_FRAGMENTEXPLOREAIRPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore_destination, LAYOUT_FRAGMENTEXPLOREDESTINATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore_destination_detail, LAYOUT_FRAGMENTEXPLOREDESTINATIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore_destination_list, LAYOUT_FRAGMENTEXPLOREDESTINATIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore_destination_map, LAYOUT_FRAGMENTEXPLOREDESTINATIONMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore_gallery_image, LAYOUT_FRAGMENTEXPLOREGALLERYIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore_places, LAYOUT_FRAGMENTEXPLOREPLACES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flight_services, LAYOUT_FRAGMENTFLIGHTSERVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_picker, LAYOUT_FRAGMENTGUESTPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_description, LAYOUT_FRAGMENTHEALTHDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_helpdesk_messages, LAYOUT_FRAGMENTHELPDESKMESSAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hotel, LAYOUT_FRAGMENTHOTEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hotel_detail, LAYOUT_FRAGMENTHOTELDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hotels_list, LAYOUT_FRAGMENTHOTELSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hotels_map, LAYOUT_FRAGMENTHOTELSMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hotels_sheet_sorting, LAYOUT_FRAGMENTHOTELSSHEETSORTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insurance_payment, LAYOUT_FRAGMENTINSURANCEPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insurance_refund, LAYOUT_FRAGMENTINSURANCEREFUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_email_sign_in, LAYOUT_FRAGMENTLOGINEMAILSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_email_sign_up, LAYOUT_FRAGMENTLOGINEMAILSIGNUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_forgotten_password, LAYOUT_FRAGMENTLOGINFORGOTTENPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_home, LAYOUT_FRAGMENTLOGINHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_social_account_exists, LAYOUT_FRAGMENTLOGINSOCIALACCOUNTEXISTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_socials, LAYOUT_FRAGMENTLOGINSOCIALS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_success, LAYOUT_FRAGMENTLOGINSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_activation, LAYOUT_FRAGMENTLOYALTYACTIVATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_learn_more, LAYOUT_FRAGMENTLOYALTYLEARNMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_overview, LAYOUT_FRAGMENTLOYALTYOVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_my_booking, LAYOUT_FRAGMENTMANAGEMYBOOKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_my_booking_detail, LAYOUT_FRAGMENTMANAGEMYBOOKINGDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messages, LAYOUT_FRAGMENTMESSAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_tag_picker, LAYOUT_FRAGMENTMORETAGPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_native_eticket, LAYOUT_FRAGMENTNATIVEETICKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_step_final, LAYOUT_FRAGMENTONBOARDINGSTEPFINAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_step_interests, LAYOUT_FRAGMENTONBOARDINGSTEPINTERESTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_step_location, LAYOUT_FRAGMENTONBOARDINGSTEPLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_step_region, LAYOUT_FRAGMENTONBOARDINGSTEPREGION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_step_welcome, LAYOUT_FRAGMENTONBOARDINGSTEPWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_steps, LAYOUT_FRAGMENTONBOARDINGSTEPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other, LAYOUT_FRAGMENTOTHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overlay_add_card, LAYOUT_FRAGMENTOVERLAYADDCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overlay_age_picker, LAYOUT_FRAGMENTOVERLAYAGEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overlay_airports_tag_picker, LAYOUT_FRAGMENTOVERLAYAIRPORTSTAGPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overlay_car_category_tag_picker, LAYOUT_FRAGMENTOVERLAYCARCATEGORYTAGPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overlay_car_price_tag_picker, LAYOUT_FRAGMENTOVERLAYCARPRICETAGPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overlay_card_menu_picker, LAYOUT_FRAGMENTOVERLAYCARDMENUPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overlay_carriers_tag_picker, LAYOUT_FRAGMENTOVERLAYCARRIERSTAGPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overlay_countries_tag_picker, LAYOUT_FRAGMENTOVERLAYCOUNTRIESTAGPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overlay_insurance_tag_picker, LAYOUT_FRAGMENTOVERLAYINSURANCETAGPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overlay_place_picker, LAYOUT_FRAGMENTOVERLAYPLACEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overlay_providers_picker, LAYOUT_FRAGMENTOVERLAYPROVIDERSPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overlay_seats_tag_picker, LAYOUT_FRAGMENTOVERLAYSEATSTAGPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overlay_self_transfer, LAYOUT_FRAGMENTOVERLAYSELFTRANSFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overlay_stops_tag_picker, LAYOUT_FRAGMENTOVERLAYSTOPSTAGPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overlay_things_to_do_tag_picker, LAYOUT_FRAGMENTOVERLAYTHINGSTODOTAGPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overlay_times_tag_picker, LAYOUT_FRAGMENTOVERLAYTIMESTAGPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overlay_transmission_tag_picker, LAYOUT_FRAGMENTOVERLAYTRANSMISSIONTAGPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_packages, LAYOUT_FRAGMENTPACKAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_passenger_details, LAYOUT_FRAGMENTPASSENGERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_passenger_edit_type_picker, LAYOUT_FRAGMENTPASSENGEREDITTYPEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_passengers_bags, LAYOUT_FRAGMENTPASSENGERSBAGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_passport, LAYOUT_FRAGMENTPASSPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_passport_form, LAYOUT_FRAGMENTPASSPORTFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_price_alert, LAYOUT_FRAGMENTPRICEALERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_price_tag_picker, LAYOUT_FRAGMENTPRICETAGPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rate, LAYOUT_FRAGMENTRATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refer_friend, LAYOUT_FRAGMENTREFERFRIEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_replace_user, LAYOUT_FRAGMENTREPLACEUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restrictions_dialog, LAYOUT_FRAGMENTRESTRICTIONSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rooms_form, LAYOUT_FRAGMENTROOMSFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved_travelers_add_traveler, LAYOUT_FRAGMENTSAVEDTRAVELERSADDTRAVELER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved_travelers_detail, LAYOUT_FRAGMENTSAVEDTRAVELERSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved_travelers_edit_details, LAYOUT_FRAGMENTSAVEDTRAVELERSEDITDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved_travelers_list, LAYOUT_FRAGMENTSAVEDTRAVELERSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved_travelers_preview, LAYOUT_FRAGMENTSAVEDTRAVELERSPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seating_picker, LAYOUT_FRAGMENTSEATINGPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_section, LAYOUT_FRAGMENTSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple_place_picker, LAYOUT_FRAGMENTSIMPLEPLACEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sort_tag_picker, LAYOUT_FRAGMENTSORTTAGPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timeline, LAYOUT_FRAGMENTTIMELINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tooltip, LAYOUT_FRAGMENTTOOLTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transport_tag_picker, LAYOUT_FRAGMENTTRANSPORTTAGPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_travel_form, LAYOUT_FRAGMENTTRAVELFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_travel_form_picker, LAYOUT_FRAGMENTTRAVELFORMPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_travel_results, LAYOUT_FRAGMENTTRAVELRESULTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_travel_type_picker, LAYOUT_FRAGMENTTRAVELTYPEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip, LAYOUT_FRAGMENTTRIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_services, LAYOUT_FRAGMENTTRIPSERVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watchdog, LAYOUT_FRAGMENTWATCHDOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watchdog_detail, LAYOUT_FRAGMENTWATCHDOGDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_airports_tag_picker, LAYOUT_ITEMAIRPORTSTAGPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_baggage_bundle, LAYOUT_ITEMBAGGAGEBUNDLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_baggage_bundle_item, LAYOUT_ITEMBAGGAGEBUNDLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_baggage_list_adapter, LAYOUT_ITEMBAGGAGELISTADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_baggage_list_adapter_no_bags, LAYOUT_ITEMBAGGAGELISTADAPTERNOBAGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_baggage_summary, LAYOUT_ITEMBAGGAGESUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_baggage_summary_empty, LAYOUT_ITEMBAGGAGESUMMARYEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_baggage_summary_single_bag, LAYOUT_ITEMBAGGAGESUMMARYSINGLEBAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_add_bags, LAYOUT_ITEMBANNERADDBAGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_travel_restrictions, LAYOUT_ITEMBANNERTRAVELRESTRICTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_travel_tip, LAYOUT_ITEMBANNERTRAVELTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_billing_details_list_adapter, LAYOUT_ITEMBILLINGDETAILSLISTADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_billing_details_list_adapter_add, LAYOUT_ITEMBILLINGDETAILSLISTADAPTERADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_billing_details_nationality_country_adapter_dropdown, LAYOUT_ITEMBILLINGDETAILSNATIONALITYCOUNTRYADAPTERDROPDOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_passenger_summary, LAYOUT_ITEMBOOKINGPASSENGERSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_step_summary_passengers, LAYOUT_ITEMBOOKINGSTEPSUMMARYPASSENGERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_steps_price_bottom_navigation, LAYOUT_ITEMBOOKINGSTEPSPRICEBOTTOMNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carriers_search_result_adapter_carrier, LAYOUT_ITEMCARRIERSSEARCHRESULTADAPTERCARRIER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cars_result, LAYOUT_ITEMCARSRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cars_result_category, LAYOUT_ITEMCARSRESULTCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_in_passengers_adapter, LAYOUT_ITEMCHECKINPASSENGERSADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_destination_category, LAYOUT_ITEMEXPLOREDESTINATIONCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_destination_information, LAYOUT_ITEMEXPLOREDESTINATIONINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_destination_link, LAYOUT_ITEMEXPLOREDESTINATIONLINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_destination_list_poi, LAYOUT_ITEMEXPLOREDESTINATIONLISTPOI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_destination_map_poi, LAYOUT_ITEMEXPLOREDESTINATIONMAPPOI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_destination_tour, LAYOUT_ITEMEXPLOREDESTINATIONTOUR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_places_adapter_airport, LAYOUT_ITEMEXPLOREPLACESADAPTERAIRPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_places_adapter_destination, LAYOUT_ITEMEXPLOREPLACESADAPTERDESTINATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fare_type_feature, LAYOUT_ITEMFARETYPEFEATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flight_services_adapter, LAYOUT_ITEMFLIGHTSERVICESADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_children_age_adapter, LAYOUT_ITEMHEADERCHILDRENAGEADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_tag_picker, LAYOUT_ITEMHEADERTAGPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_helpdesk_messages_adapter, LAYOUT_ITEMHELPDESKMESSAGESADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_detail_summary, LAYOUT_ITEMHOTELDETAILSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_room, LAYOUT_ITEMHOTELROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotels_list_adapter, LAYOUT_ITEMHOTELSLISTADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_insurance_passenger_adapter, LAYOUT_ITEMINSURANCEPASSENGERADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loyalty_transaction_adapter_all, LAYOUT_ITEMLOYALTYTRANSACTIONADAPTERALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mmb_luggage_adapter, LAYOUT_ITEMMMBLUGGAGEADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mmb_luggage_adapter_no_bags, LAYOUT_ITEMMMBLUGGAGEADAPTERNOBAGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multicity_segment, LAYOUT_ITEMMULTICITYSEGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_native_eticket_passenger_info, LAYOUT_ITEMNATIVEETICKETPASSENGERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nomad_stopover, LAYOUT_ITEMNOMADSTOPOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_one_way, LAYOUT_ITEMONEWAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_passenger_details_adapter, LAYOUT_ITEMPASSENGERDETAILSADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_passenger_summaries_adapter, LAYOUT_ITEMPASSENGERSUMMARIESADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_passengers_flight_layout, LAYOUT_ITEMPASSENGERSFLIGHTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_passport_adapter_passenger_info, LAYOUT_ITEMPASSPORTADAPTERPASSENGERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_place_picker_header, LAYOUT_ITEMPLACEPICKERHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_place_picker_item, LAYOUT_ITEMPLACEPICKERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_places_picker_adapter_header, LAYOUT_ITEMPLACESPICKERADAPTERHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_providers_adapter, LAYOUT_ITEMPROVIDERSADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refer_friend_list_adapter_content, LAYOUT_ITEMREFERFRIENDLISTADAPTERCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refer_friend_list_adapter_header, LAYOUT_ITEMREFERFRIENDLISTADAPTERHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sector_summary_segment, LAYOUT_ITEMSECTORSUMMARYSEGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_services_adapter, LAYOUT_ITEMSERVICESADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_children_age_adapter, LAYOUT_ITEMSETCHILDRENAGEADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_places_picker_item, LAYOUT_ITEMSIMPLEPLACESPICKERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_flight_layout, LAYOUT_ITEMSINGLEFLIGHTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stopover_airports_search_result_adapter_airport, LAYOUT_ITEMSTOPOVERAIRPORTSSEARCHRESULTADAPTERAIRPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stopover_countries_search_result_adapter_country, LAYOUT_ITEMSTOPOVERCOUNTRIESSEARCHRESULTADAPTERCOUNTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag_search_result_adapter_header, LAYOUT_ITEMTAGSEARCHRESULTADAPTERHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tickets_overview_adapter, LAYOUT_ITEMTICKETSOVERVIEWADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_info_route, LAYOUT_ITEMTRIPINFOROUTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_info_transfer, LAYOUT_ITEMTRIPINFOTRANSFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_services_adapter_header, LAYOUT_ITEMTRIPSERVICESADAPTERHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_services_adapter_item, LAYOUT_ITEMTRIPSERVICESADAPTERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_booking_banner, LAYOUT_LAYOUTBOOKINGBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_booking_questionnaire_radio_button, LAYOUT_LAYOUTBOOKINGQUESTIONNAIRERADIOBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_calendar_dialog, LAYOUT_LAYOUTCALENDARDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_car_detail_container, LAYOUT_LAYOUTCARDETAILCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cars_results_header, LAYOUT_LAYOUTCARSRESULTSHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_explore_destination_search_trips, LAYOUT_LAYOUTEXPLOREDESTINATIONSEARCHTRIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_health_declaration_statement, LAYOUT_LAYOUTHEALTHDECLARATIONSTATEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_insurance_benefit, LAYOUT_LAYOUTINSURANCEBENEFIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_insurance_button, LAYOUT_LAYOUTINSURANCEBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_button, LAYOUT_LAYOUTLOADINGBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_detail_apaxi_alert, LAYOUT_LAYOUTMMBDETAILAPAXIALERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_detail_debug_content, LAYOUT_LAYOUTMMBDETAILDEBUGCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_detail_missing_information_alert, LAYOUT_LAYOUTMMBDETAILMISSINGINFORMATIONALERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_detail_passengers, LAYOUT_LAYOUTMMBDETAILPASSENGERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_detail_pending_flight_change_alert, LAYOUT_LAYOUTMMBDETAILPENDINGFLIGHTCHANGEALERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_detail_pending_payments, LAYOUT_LAYOUTMMBDETAILPENDINGPAYMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_detail_pending_refund_alert, LAYOUT_LAYOUTMMBDETAILPENDINGREFUNDALERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_detail_throw_away_ticket, LAYOUT_LAYOUTMMBDETAILTHROWAWAYTICKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_detail_tickets_overview, LAYOUT_LAYOUTMMBDETAILTICKETSOVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_detail_your_services, LAYOUT_LAYOUTMMBDETAILYOURSERVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_passport_form, LAYOUT_LAYOUTPASSPORTFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_card_currency_warning, LAYOUT_LAYOUTPAYMENTCARDCURRENCYWARNING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_error_custom_error_message, LAYOUT_LAYOUTPAYMENTERRORCUSTOMERRORMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_error_messages, LAYOUT_LAYOUTPAYMENTERRORMESSAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_method, LAYOUT_LAYOUTPAYMENTMETHOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_travel_results_header, LAYOUT_LAYOUTTRAVELRESULTSHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_widget_fare_types, LAYOUT_NEWWIDGETFARETYPES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_widget_service_packages, LAYOUT_NEWWIDGETSERVICEPACKAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overlay_general_progress, LAYOUT_OVERLAYGENERALPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overlay_helpdesk_messages_empty, LAYOUT_OVERLAYHELPDESKMESSAGESEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overlay_helpdesk_messages_error, LAYOUT_OVERLAYHELPDESKMESSAGESERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overlay_offline, LAYOUT_OVERLAYOFFLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overlay_payment_progress, LAYOUT_OVERLAYPAYMENTPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_rate_enjoy, LAYOUT_PAGERATEENJOY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_rate_help, LAYOUT_PAGERATEHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_rate_rating, LAYOUT_PAGERATERATING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_tutorial, LAYOUT_PAGETUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fare_type, LAYOUT_VIEWFARETYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_service_package, LAYOUT_VIEWSERVICEPACKAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_air_help, LAYOUT_WIDGETAIRHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_baggage_list, LAYOUT_WIDGETBAGGAGELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_baggage_summary, LAYOUT_WIDGETBAGGAGESUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_billing_details_delete, LAYOUT_WIDGETBILLINGDETAILSDELETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_billing_details_list, LAYOUT_WIDGETBILLINGDETAILSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_blue_ribbon, LAYOUT_WIDGETBLUERIBBON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_booking_combined_trip_banner, LAYOUT_WIDGETBOOKINGCOMBINEDTRIPBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_booking_contact_info, LAYOUT_WIDGETBOOKINGCONTACTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_booking_hand_bags_only_banner, LAYOUT_WIDGETBOOKINGHANDBAGSONLYBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_booking_important_baggage_banner, LAYOUT_WIDGETBOOKINGIMPORTANTBAGGAGEBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_booking_infant_fare, LAYOUT_WIDGETBOOKINGINFANTFARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_booking_my_booking_banners, LAYOUT_WIDGETBOOKINGMYBOOKINGBANNERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_booking_passenger_list, LAYOUT_WIDGETBOOKINGPASSENGERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_booking_skeleton_loading, LAYOUT_WIDGETBOOKINGSKELETONLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_booking_steps_bottom_navigation, LAYOUT_WIDGETBOOKINGSTEPSBOTTOMNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_booking_steps_price_bottom_navigation, LAYOUT_WIDGETBOOKINGSTEPSPRICEBOTTOMNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_booking_steps_price_summary, LAYOUT_WIDGETBOOKINGSTEPSPRICESUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_booking_summary_banners, LAYOUT_WIDGETBOOKINGSUMMARYBANNERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_booking_summary_passengers, LAYOUT_WIDGETBOOKINGSUMMARYPASSENGERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_booking_terms_and_conditions, LAYOUT_WIDGETBOOKINGTERMSANDCONDITIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_booking_throw_away_info_banner, LAYOUT_WIDGETBOOKINGTHROWAWAYINFOBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_booking_trip_info_detail, LAYOUT_WIDGETBOOKINGTRIPINFODETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_borderless_loading_button, LAYOUT_WIDGETBORDERLESSLOADINGBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_calendar_bottom_view, LAYOUT_WIDGETCALENDARBOTTOMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_carrier_icon, LAYOUT_WIDGETCARRIERICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_check_in_cell, LAYOUT_WIDGETCHECKINCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_check_in_segment, LAYOUT_WIDGETCHECKINSEGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_classic_banner, LAYOUT_WIDGETCLASSICBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_delete_traveler, LAYOUT_WIDGETDELETETRAVELER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_edit_personal_details, LAYOUT_WIDGETEDITPERSONALDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_edit_travel_document, LAYOUT_WIDGETEDITTRAVELDOCUMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_filter_tag_layout, LAYOUT_WIDGETFILTERTAGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_flight_header_layout, LAYOUT_WIDGETFLIGHTHEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_insurance, LAYOUT_WIDGETINSURANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_itinerary_summary, LAYOUT_WIDGETITINERARYSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_kiwi_services_warning, LAYOUT_WIDGETKIWISERVICESWARNING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_link_message_banner, LAYOUT_WIDGETLINKMESSAGEBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_link_two_paragraphs_message_banner, LAYOUT_WIDGETLINKTWOPARAGRAPHSMESSAGEBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_notification_banner, LAYOUT_WIDGETNOTIFICATIONBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_packages_button, LAYOUT_WIDGETPACKAGESBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_paid_guarantee_banner, LAYOUT_WIDGETPAIDGUARANTEEBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_passenger_details_visa_requirements, LAYOUT_WIDGETPASSENGERDETAILSVISAREQUIREMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_payment_billing_details, LAYOUT_WIDGETPAYMENTBILLINGDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_payment_card, LAYOUT_WIDGETPAYMENTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_payment_card_form, LAYOUT_WIDGETPAYMENTCARDFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_payment_credits, LAYOUT_WIDGETPAYMENTCREDITS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_payment_loyalty_redemption, LAYOUT_WIDGETPAYMENTLOYALTYREDEMPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_payment_promo_code, LAYOUT_WIDGETPAYMENTPROMOCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_personal_details, LAYOUT_WIDGETPERSONALDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_powered_by_kayak, LAYOUT_WIDGETPOWEREDBYKAYAK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_range_seekbar_for_data_population_chart, LAYOUT_WIDGETRANGESEEKBARFORDATAPOPULATIONCHART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_saved_traveler_list, LAYOUT_WIDGETSAVEDTRAVELERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_seating, LAYOUT_WIDGETSEATING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_sector_summary, LAYOUT_WIDGETSECTORSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_self_transfer, LAYOUT_WIDGETSELFTRANSFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_service_choice_skeleton, LAYOUT_WIDGETSERVICECHOICESKELETON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_service_packages, LAYOUT_WIDGETSERVICEPACKAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_simple_loading_button, LAYOUT_WIDGETSIMPLELOADINGBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_single_flight_layout, LAYOUT_WIDGETSINGLEFLIGHTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_travel_detail_restrictions, LAYOUT_WIDGETTRAVELDETAILRESTRICTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_travel_detail_segment_hidden, LAYOUT_WIDGETTRAVELDETAILSEGMENTHIDDEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_travel_document, LAYOUT_WIDGETTRAVELDOCUMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_travel_result_itinerary, LAYOUT_WIDGETTRAVELRESULTITINERARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_helpdesk_container, LAYOUT_ACTIVITYHELPDESKCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refer_friend_list, LAYOUT_FRAGMENTREFERFRIENDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved_traveler_nationality_adapter, LAYOUT_ITEMSAVEDTRAVELERNATIONALITYADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved_traveler_nationality_adapter_dropdown, LAYOUT_ITEMSAVEDTRAVELERNATIONALITYADAPTERDROPDOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved_traveler_nationality_hint_adapter, LAYOUT_ITEMSAVEDTRAVELERNATIONALITYHINTADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loyalty_transaction_adapter, LAYOUT_ITEMLOYALTYTRANSACTIONADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_timeline_event_layout_big, LAYOUT_WIDGETTIMELINEEVENTLAYOUTBIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_timeline_event_layout_small, LAYOUT_WIDGETTIMELINEEVENTLAYOUTSMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_sliding_overlay, LAYOUT_WIDGETSLIDINGOVERLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_icon_button, LAYOUT_WIDGETICONBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_horizontal_list, LAYOUT_WIDGETHORIZONTALLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contacts_content, LAYOUT_ITEMCONTACTSCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contacts_adapter_empty, LAYOUT_ITEMCONTACTSADAPTEREMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contacts_adapter_header, LAYOUT_ITEMCONTACTSADAPTERHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refer_friend_tutorial_adapter_first, LAYOUT_ITEMREFERFRIENDTUTORIALADAPTERFIRST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refer_friend_tutorial_adapter_content, LAYOUT_ITEMREFERFRIENDTUTORIALADAPTERCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal, LAYOUT_FRAGMENTTERMINAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_detail, LAYOUT_FRAGMENTTERMINALDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_map, LAYOUT_FRAGMENTTERMINALMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_maps, LAYOUT_FRAGMENTTERMINALMAPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_destinations_adapter, LAYOUT_ITEMDESTINATIONSADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manage_my_booking_adapter_trip, LAYOUT_ITEMMANAGEMYBOOKINGADAPTERTRIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pending_payments_adapter, LAYOUT_ITEMPENDINGPAYMENTSADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_currency_picker_adapter, LAYOUT_ITEMCURRENCYPICKERADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_category_adapter, LAYOUT_ITEMCARCATEGORYADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_travel_detail_restrictions, LAYOUT_ITEMTRAVELDETAILRESTRICTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_filter_tag_adapter, LAYOUT_ITEMSEARCHFILTERTAGADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_travel_result_sector_alternative, LAYOUT_ITEMTRAVELRESULTSECTORALTERNATIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_travel_result_aggregation, LAYOUT_ITEMTRAVELRESULTAGGREGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_fly_to_campaign, LAYOUT_ITEMBANNERFLYTOCAMPAIGN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_car_rental, LAYOUT_ITEMBANNERCARRENTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return, LAYOUT_ITEMRETURN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nomad_departure, LAYOUT_ITEMNOMADDEPARTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nomad_final_destination, LAYOUT_ITEMNOMADFINALDESTINATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nomad_cards, LAYOUT_ITEMNOMADCARDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hotels_list_header, LAYOUT_LAYOUTHOTELSLISTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_package_feature, LAYOUT_ITEMSERVICEPACKAGEFEATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_mmb_baggage_warning_banner, LAYOUT_WIDGETMMBBAGGAGEWARNINGBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved_travelers_list_adapter, LAYOUT_ITEMSAVEDTRAVELERSLISTADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved_travelers_list_adapter_add, LAYOUT_ITEMSAVEDTRAVELERSLISTADAPTERADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_card_adapter, LAYOUT_ITEMPAYMENTCARDADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_steps_price_bottom_navigation_discount, LAYOUT_ITEMBOOKINGSTEPSPRICEBOTTOMNAVIGATIONDISCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_loyalty_progress, LAYOUT_WIDGETLOYALTYPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_transactions, LAYOUT_FRAGMENTLOYALTYTRANSACTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_points_expiration, LAYOUT_FRAGMENTLOYALTYPOINTSEXPIRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_destination, LAYOUT_ITEMTOPDESTINATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotels_horizontal_list, LAYOUT_ITEMHOTELSHORIZONTALLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_explore_destination_gallery, LAYOUT_ACTIVITYEXPLOREDESTINATIONGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insurance_update, LAYOUT_FRAGMENTINSURANCEUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refer_friend_list_adapter_legend, LAYOUT_ITEMREFERFRIENDLISTADAPTERLEGEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refer_friend_list_adapter_see_more, LAYOUT_ITEMREFERFRIENDLISTADAPTERSEEMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_summary_layout, LAYOUT_WIDGETSUMMARYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_mmb_visa_requirements, LAYOUT_WIDGETMMBVISAREQUIREMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_mmb_alert, LAYOUT_WIDGETMMBALERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_mmb_luggage_list, LAYOUT_WIDGETMMBLUGGAGELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_mmb_coronavirus_alert, LAYOUT_WIDGETMMBCORONAVIRUSALERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_in_segments_adapter, LAYOUT_ITEMCHECKINSEGMENTSADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tickets, LAYOUT_FRAGMENTTICKETS);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYAFFILSMAPCONTAINER: {
                    if ("layout/activity_affils_map_container_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ActivityAffilsMapContainerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_affils_map_container is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYAFFILSWEB: {
                    if ("layout/activity_affils_web_0".equals(tag)) {
                        return create("com.draviria.android.feature.ancillaries.thirdparty.impl.databinding.ActivityAffilsWebBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_affils_web is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYBAGDALF: {
                    if ("layout/activity_bagdalf_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ActivityBagdalfBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bagdalf is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYBILLINGDETAILSCONTAINER: {
                    if ("layout/activity_billing_details_container_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ActivityBillingDetailsContainerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_billing_details_container is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYBOOKINGSTEPS: {
                    if ("layout/activity_booking_steps_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ActivityBookingStepsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_booking_steps is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYBOOKINGSTEPSSUMMARY: {
                    if ("layout/activity_booking_steps_summary_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ActivityBookingStepsSummaryBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_booking_steps_summary is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYBOOKINGTHANKYOUPAGE: {
                    if ("layout/activity_booking_thank_you_page_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ActivityBookingThankYouPageBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_booking_thank_you_page is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYCARSRESULTS: {
                    if ("layout/activity_cars_results_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ActivityCarsResultsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cars_results is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYINSURANCE: {
                    if ("layout/activity_insurance_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ActivityInsuranceBindingImpl", component, view);
                    }
                    if ("layout-sw720dp/activity_insurance_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ActivityInsuranceBindingSw720dpImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_insurance is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYINSURANCETERMS: {
                    if ("layout/activity_insurance_terms_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ActivityInsuranceTermsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_insurance_terms is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ActivityLoginBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMAGICLOGIN: {
                    if ("layout/activity_magic_login_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ActivityMagicLoginBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_magic_login is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPKPASS: {
                    if ("layout/activity_pk_pass_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ActivityPkPassBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pk_pass is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPREFERENCES: {
                    if ("layout/activity_preferences_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ActivityPreferencesBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_preferences is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSAVEDTRAVELERSCONTAINER: {
                    if ("layout/activity_saved_travelers_container_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ActivitySavedTravelersContainerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_saved_travelers_container is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ActivitySplashBindingImpl", component, view);
                    }
                    if ("layout-sw720dp/activity_splash_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ActivitySplashBindingSw720dpImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYTABNAVIGATION: {
                    if ("layout/activity_tab_navigation_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ActivityTabNavigationBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tab_navigation is invalid. Received: " + tag);
                }
                case LAYOUT_CONTENTACTIVETIERDESCRIPTION: {
                    if ("layout/content_active_tier_description_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ContentActiveTierDescriptionBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_active_tier_description is invalid. Received: " + tag);
                }
                case LAYOUT_CONTENTCARSFORM: {
                    if ("layout/content_cars_form_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ContentCarsFormBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_cars_form is invalid. Received: " + tag);
                }
                case LAYOUT_CONTENTMULTICITYSEGMENT: {
                    if ("layout/content_multicity_segment_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ContentMulticitySegmentBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_multicity_segment is invalid. Received: " + tag);
                }
                case LAYOUT_CONTENTNEXTTIERDESCRIPTION: {
                    if ("layout/content_next_tier_description_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ContentNextTierDescriptionBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_next_tier_description is invalid. Received: " + tag);
                }
                case LAYOUT_CONTENTNOMADDEPARTURE: {
                    if ("layout/content_nomad_departure_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ContentNomadDepartureBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_nomad_departure is invalid. Received: " + tag);
                }
                case LAYOUT_CONTENTNOMADFINALDESTINATION: {
                    if ("layout/content_nomad_final_destination_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ContentNomadFinalDestinationBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_nomad_final_destination is invalid. Received: " + tag);
                }
                case LAYOUT_CONTENTNOMADSTOPOVER: {
                    if ("layout/content_nomad_stopover_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ContentNomadStopoverBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_nomad_stopover is invalid. Received: " + tag);
                }
                case LAYOUT_CONTENTONEWAY: {
                    if ("layout/content_one_way_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ContentOneWayBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_one_way is invalid. Received: " + tag);
                }
                case LAYOUT_CONTENTPROFILE: {
                    if ("layout/content_profile_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ContentProfileBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_profile is invalid. Received: " + tag);
                }
                case LAYOUT_CONTENTRETURN: {
                    if ("layout/content_return_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ContentReturnBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_return is invalid. Received: " + tag);
                }
                case LAYOUT_CONTENTROOMSFORM: {
                    if ("layout/content_rooms_form_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ContentRoomsFormBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_rooms_form is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTACCOUNT: {
                    if ("layout/fragment_account_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentAccountBindingImpl", component, view);
                    }
                    if ("layout-sw720dp/fragment_account_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentAccountBindingSw720dpImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTAFFILSMAP: {
                    if ("layout/fragment_affils_map_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentAffilsMapBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_affils_map is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTANCILLARIESFARETYPESSAVERUPGRADE: {
                    if ("layout/fragment_ancillaries_fare_types_saver_upgrade_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentAncillariesFareTypesSaverUpgradeBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ancillaries_fare_types_saver_upgrade is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBAGDALF: {
                    if ("layout/fragment_bagdalf_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentBagdalfBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bagdalf is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBAGGAGEPICKER: {
                    if ("layout/fragment_baggage_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentBaggagePickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_baggage_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBAGSTAGPICKER: {
                    if ("layout/fragment_bags_tag_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentBagsTagPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bags_tag_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBILLINGDETAILSEDIT: {
                    if ("layout/fragment_billing_details_edit_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentBillingDetailsEditBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_billing_details_edit is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBILLINGDETAILSLIST: {
                    if ("layout/fragment_billing_details_list_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentBillingDetailsListBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_billing_details_list is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBILLINGDETAILSPICKER: {
                    if ("layout/fragment_billing_details_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentBillingDetailsPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_billing_details_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBOOKINGANCILLARIESSTEP: {
                    if ("layout/fragment_booking_ancillaries_step_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentBookingAncillariesStepBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_booking_ancillaries_step is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBOOKINGEDITPASSENGERHOLDER: {
                    if ("layout/fragment_booking_edit_passenger_holder_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentBookingEditPassengerHolderBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_booking_edit_passenger_holder is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBOOKINGFARETYPESSTEP: {
                    if ("layout/fragment_booking_fare_types_step_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentBookingFareTypesStepBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_booking_fare_types_step is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBOOKINGINSTABOOKING: {
                    if ("layout/fragment_booking_instabooking_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentBookingInstabookingBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_booking_instabooking is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBOOKINGPAYMENTCONTAINER: {
                    if ("layout/fragment_booking_payment_container_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentBookingPaymentContainerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_booking_payment_container is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBOOKINGREFUNDPOLICY: {
                    if ("layout/fragment_booking_refund_policy_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentBookingRefundPolicyBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_booking_refund_policy is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBOOKINGSERVICEPACKAGESTEP: {
                    if ("layout/fragment_booking_service_package_step_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentBookingServicePackageStepBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_booking_service_package_step is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBOOKINGTRAVELDETAILSSTEP: {
                    if ("layout/fragment_booking_travel_details_step_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentBookingTravelDetailsStepBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_booking_travel_details_step is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCALENDARPICKER: {
                    if ("layout/fragment_calendar_picker_0".equals(tag)) {
                        return create("com.draviria.android.feature.search.calendar.impl.databinding.FragmentCalendarPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_calendar_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCARSFORM: {
                    if ("layout/fragment_cars_form_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentCarsFormBindingImpl", component, view);
                    }
                    if ("layout-sw540dp/fragment_cars_form_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentCarsFormBindingSw540dpImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cars_form is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCARSRESULTDETAIL: {
                    if ("layout/fragment_cars_result_detail_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentCarsResultDetailBindingImpl", component, view);
                    }
                    if ("layout-sw720dp/fragment_cars_result_detail_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentCarsResultDetailBindingSw720dpImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cars_result_detail is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCARSRESULTS: {
                    if ("layout/fragment_cars_results_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentCarsResultsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cars_results is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCHANGEANDCANCELLATION: {
                    if ("layout/fragment_change_and_cancellation_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentChangeAndCancellationBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_change_and_cancellation is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCONTACTS: {
                    if ("layout/fragment_contacts_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentContactsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCREDITCARDMANAGEMENT: {
                    if ("layout/fragment_credit_card_management_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentCreditCardManagementBindingImpl", component, view);
                    }
                    if ("layout-sw720dp/fragment_credit_card_management_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentCreditCardManagementBindingSw720dpImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_credit_card_management is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCURRENCYPICKER: {
                    if ("layout/fragment_currency_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentCurrencyPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_currency_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDAYSTAGPICKER: {
                    if ("layout/fragment_days_tag_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentDaysTagPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_days_tag_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDELETEACCOUNT: {
                    if ("layout/fragment_delete_account_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentDeleteAccountBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDESTINATIONPICKER: {
                    if ("layout/fragment_destination_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentDestinationPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_destination_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDURATIONTAGPICKER: {
                    if ("layout/fragment_duration_tag_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentDurationTagPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_duration_tag_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTEDITINSURANCE: {
                    if ("layout/fragment_edit_insurance_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentEditInsuranceBindingImpl", component, view);
                    }
                    if ("layout-sw720dp/fragment_edit_insurance_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentEditInsuranceBindingSw720dpImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_insurance is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTEXPLOREAIRPORT: {
                    if ("layout/fragment_explore_airport_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentExploreAirportBindingImpl", component, view);
                    }
                    if ("layout-sw720dp/fragment_explore_airport_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentExploreAirportBindingSw720dpImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_explore_airport is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTEXPLOREDESTINATION: {
                    if ("layout/fragment_explore_destination_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentExploreDestinationBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_explore_destination is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTEXPLOREDESTINATIONDETAIL: {
                    if ("layout/fragment_explore_destination_detail_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentExploreDestinationDetailBindingImpl", component, view);
                    }
                    if ("layout-sw720dp/fragment_explore_destination_detail_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentExploreDestinationDetailBindingSw720dpImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_explore_destination_detail is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTEXPLOREDESTINATIONLIST: {
                    if ("layout/fragment_explore_destination_list_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentExploreDestinationListBindingImpl", component, view);
                    }
                    if ("layout-sw720dp/fragment_explore_destination_list_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentExploreDestinationListBindingSw720dpImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_explore_destination_list is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTEXPLOREDESTINATIONMAP: {
                    if ("layout/fragment_explore_destination_map_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentExploreDestinationMapBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_explore_destination_map is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTEXPLOREGALLERYIMAGE: {
                    if ("layout/fragment_explore_gallery_image_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentExploreGalleryImageBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_explore_gallery_image is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTEXPLOREPLACES: {
                    if ("layout/fragment_explore_places_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentExplorePlacesBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_explore_places is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFLIGHTSERVICES: {
                    if ("layout/fragment_flight_services_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentFlightServicesBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_flight_services is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTGALLERY: {
                    if ("layout/fragment_gallery_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentGalleryBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTGUESTPICKER: {
                    if ("layout/fragment_guest_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentGuestPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_guest_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHEALTHDESCRIPTION: {
                    if ("layout/fragment_health_description_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentHealthDescriptionBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_health_description is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHELPDESKMESSAGES: {
                    if ("layout/fragment_helpdesk_messages_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentHelpdeskMessagesBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_helpdesk_messages is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHOTEL: {
                    if ("layout/fragment_hotel_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentHotelBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hotel is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHOTELDETAIL: {
                    if ("layout/fragment_hotel_detail_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentHotelDetailBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hotel_detail is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHOTELSLIST: {
                    if ("layout/fragment_hotels_list_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentHotelsListBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hotels_list is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHOTELSMAP: {
                    if ("layout/fragment_hotels_map_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentHotelsMapBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hotels_map is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHOTELSSHEETSORTING: {
                    if ("layout/fragment_hotels_sheet_sorting_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentHotelsSheetSortingBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hotels_sheet_sorting is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTINSURANCEPAYMENT: {
                    if ("layout/fragment_insurance_payment_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentInsurancePaymentBindingImpl", component, view);
                    }
                    if ("layout-sw720dp/fragment_insurance_payment_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentInsurancePaymentBindingSw720dpImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_insurance_payment is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTINSURANCEREFUND: {
                    if ("layout/fragment_insurance_refund_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentInsuranceRefundBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_insurance_refund is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLOGINEMAILSIGNIN: {
                    if ("layout/fragment_login_email_sign_in_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentLoginEmailSignInBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_email_sign_in is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLOGINEMAILSIGNUP: {
                    if ("layout/fragment_login_email_sign_up_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentLoginEmailSignUpBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_email_sign_up is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLOGINFORGOTTENPASSWORD: {
                    if ("layout/fragment_login_forgotten_password_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentLoginForgottenPasswordBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_forgotten_password is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLOGINHOME: {
                    if ("layout/fragment_login_home_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentLoginHomeBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_home is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLOGINSOCIALACCOUNTEXISTS: {
                    if ("layout/fragment_login_social_account_exists_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentLoginSocialAccountExistsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_social_account_exists is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLOGINSOCIALS: {
                    if ("layout/fragment_login_socials_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentLoginSocialsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_socials is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLOGINSUCCESS: {
                    if ("layout/fragment_login_success_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentLoginSuccessBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_success is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLOYALTYACTIVATION: {
                    if ("layout/fragment_loyalty_activation_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentLoyaltyActivationBindingImpl", component, view);
                    }
                    if ("layout-sw720dp/fragment_loyalty_activation_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentLoyaltyActivationBindingSw720dpImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_loyalty_activation is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLOYALTYLEARNMORE: {
                    if ("layout/fragment_loyalty_learn_more_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentLoyaltyLearnMoreBindingImpl", component, view);
                    }
                    if ("layout-sw720dp/fragment_loyalty_learn_more_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentLoyaltyLearnMoreBindingSw720dpImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_loyalty_learn_more is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLOYALTYOVERVIEW: {
                    if ("layout/fragment_loyalty_overview_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentLoyaltyOverviewBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_loyalty_overview is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTMANAGEMYBOOKING: {
                    if ("layout/fragment_manage_my_booking_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentManageMyBookingBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_manage_my_booking is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTMANAGEMYBOOKINGDETAIL: {
                    if ("layout/fragment_manage_my_booking_detail_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentManageMyBookingDetailBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_manage_my_booking_detail is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTMESSAGES: {
                    if ("layout/fragment_messages_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentMessagesBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTMORETAGPICKER: {
                    if ("layout/fragment_more_tag_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentMoreTagPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_more_tag_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTNATIVEETICKET: {
                    if ("layout/fragment_native_eticket_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentNativeEticketBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_native_eticket is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTONBOARDINGSTEPFINAL: {
                    if ("layout/fragment_onboarding_step_final_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOnboardingStepFinalBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onboarding_step_final is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTONBOARDINGSTEPINTERESTS: {
                    if ("layout/fragment_onboarding_step_interests_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOnboardingStepInterestsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onboarding_step_interests is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTONBOARDINGSTEPLOCATION: {
                    if ("layout/fragment_onboarding_step_location_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOnboardingStepLocationBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onboarding_step_location is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTONBOARDINGSTEPREGION: {
                    if ("layout/fragment_onboarding_step_region_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOnboardingStepRegionBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onboarding_step_region is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTONBOARDINGSTEPWELCOME: {
                    if ("layout/fragment_onboarding_step_welcome_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOnboardingStepWelcomeBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onboarding_step_welcome is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTONBOARDINGSTEPS: {
                    if ("layout/fragment_onboarding_steps_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOnboardingStepsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onboarding_steps is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTOTHER: {
                    if ("layout/fragment_other_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOtherBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_other is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTOVERLAYADDCARD: {
                    if ("layout/fragment_overlay_add_card_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOverlayAddCardBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_overlay_add_card is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTOVERLAYAGEPICKER: {
                    if ("layout/fragment_overlay_age_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOverlayAgePickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_overlay_age_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTOVERLAYAIRPORTSTAGPICKER: {
                    if ("layout/fragment_overlay_airports_tag_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOverlayAirportsTagPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_overlay_airports_tag_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTOVERLAYCARCATEGORYTAGPICKER: {
                    if ("layout/fragment_overlay_car_category_tag_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOverlayCarCategoryTagPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_overlay_car_category_tag_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTOVERLAYCARPRICETAGPICKER: {
                    if ("layout/fragment_overlay_car_price_tag_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOverlayCarPriceTagPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_overlay_car_price_tag_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTOVERLAYCARDMENUPICKER: {
                    if ("layout/fragment_overlay_card_menu_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOverlayCardMenuPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_overlay_card_menu_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTOVERLAYCARRIERSTAGPICKER: {
                    if ("layout/fragment_overlay_carriers_tag_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOverlayCarriersTagPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_overlay_carriers_tag_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTOVERLAYCOUNTRIESTAGPICKER: {
                    if ("layout/fragment_overlay_countries_tag_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOverlayCountriesTagPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_overlay_countries_tag_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTOVERLAYINSURANCETAGPICKER: {
                    if ("layout/fragment_overlay_insurance_tag_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOverlayInsuranceTagPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_overlay_insurance_tag_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTOVERLAYPLACEPICKER: {
                    if ("layout/fragment_overlay_place_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOverlayPlacePickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_overlay_place_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTOVERLAYPROVIDERSPICKER: {
                    if ("layout/fragment_overlay_providers_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOverlayProvidersPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_overlay_providers_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTOVERLAYSEATSTAGPICKER: {
                    if ("layout/fragment_overlay_seats_tag_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOverlaySeatsTagPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_overlay_seats_tag_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTOVERLAYSELFTRANSFER: {
                    if ("layout/fragment_overlay_self_transfer_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOverlaySelfTransferBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_overlay_self_transfer is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTOVERLAYSTOPSTAGPICKER: {
                    if ("layout/fragment_overlay_stops_tag_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOverlayStopsTagPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_overlay_stops_tag_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTOVERLAYTHINGSTODOTAGPICKER: {
                    if ("layout/fragment_overlay_things_to_do_tag_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOverlayThingsToDoTagPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_overlay_things_to_do_tag_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTOVERLAYTIMESTAGPICKER: {
                    if ("layout/fragment_overlay_times_tag_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOverlayTimesTagPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_overlay_times_tag_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTOVERLAYTRANSMISSIONTAGPICKER: {
                    if ("layout/fragment_overlay_transmission_tag_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentOverlayTransmissionTagPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_overlay_transmission_tag_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPACKAGES: {
                    if ("layout/fragment_packages_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentPackagesBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_packages is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPASSENGERDETAILS: {
                    if ("layout/fragment_passenger_details_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentPassengerDetailsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_passenger_details is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPASSENGEREDITTYPEPICKER: {
                    if ("layout/fragment_passenger_edit_type_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentPassengerEditTypePickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_passenger_edit_type_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPASSENGERSBAGS: {
                    if ("layout/fragment_passengers_bags_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentPassengersBagsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_passengers_bags is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPASSPORT: {
                    if ("layout/fragment_passport_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentPassportBindingImpl", component, view);
                    }
                    if ("layout-sw720dp/fragment_passport_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentPassportBindingSw720dpImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_passport is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPASSPORTFORM: {
                    if ("layout/fragment_passport_form_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentPassportFormBindingImpl", component, view);
                    }
                    if ("layout-sw720dp/fragment_passport_form_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentPassportFormBindingSw720dpImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_passport_form is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPAYMENT: {
                    if ("layout/fragment_payment_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentPaymentBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPRICEALERT: {
                    if ("layout/fragment_price_alert_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentPriceAlertBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_price_alert is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPRICETAGPICKER: {
                    if ("layout/fragment_price_tag_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentPriceTagPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_price_tag_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPROFILE: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentProfileBindingImpl", component, view);
                    }
                    if ("layout-sw720dp/fragment_profile_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentProfileBindingSw720dpImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTRATE: {
                    if ("layout/fragment_rate_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentRateBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rate is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTREFERFRIEND: {
                    if ("layout/fragment_refer_friend_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentReferFriendBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_refer_friend is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTREPLACEUSER: {
                    if ("layout/fragment_replace_user_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentReplaceUserBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_replace_user is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTRESTRICTIONSDIALOG: {
                    if ("layout/fragment_restrictions_dialog_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentRestrictionsDialogBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_restrictions_dialog is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTROOMSFORM: {
                    if ("layout/fragment_rooms_form_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentRoomsFormBindingImpl", component, view);
                    }
                    if ("layout-sw540dp/fragment_rooms_form_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentRoomsFormBindingSw540dpImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rooms_form is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSAVEDTRAVELERSADDTRAVELER: {
                    if ("layout/fragment_saved_travelers_add_traveler_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentSavedTravelersAddTravelerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_saved_travelers_add_traveler is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSAVEDTRAVELERSDETAIL: {
                    if ("layout/fragment_saved_travelers_detail_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentSavedTravelersDetailBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_saved_travelers_detail is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSAVEDTRAVELERSEDITDETAILS: {
                    if ("layout/fragment_saved_travelers_edit_details_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentSavedTravelersEditDetailsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_saved_travelers_edit_details is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSAVEDTRAVELERSLIST: {
                    if ("layout/fragment_saved_travelers_list_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentSavedTravelersListBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_saved_travelers_list is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSAVEDTRAVELERSPREVIEW: {
                    if ("layout/fragment_saved_travelers_preview_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentSavedTravelersPreviewBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_saved_travelers_preview is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSEARCH: {
                    if ("layout/fragment_search_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentSearchBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSEATINGPICKER: {
                    if ("layout/fragment_seating_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentSeatingPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_seating_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSECTION: {
                    if ("layout/fragment_section_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentSectionBindingImpl", component, view);
                    }
                    if ("layout-sw720dp/fragment_section_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentSectionBindingSw720dpImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_section is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSIMPLEPLACEPICKER: {
                    if ("layout/fragment_simple_place_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentSimplePlacePickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_simple_place_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSORTTAGPICKER: {
                    if ("layout/fragment_sort_tag_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentSortTagPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sort_tag_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTIMELINE: {
                    if ("layout/fragment_timeline_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentTimelineBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_timeline is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTOOLTIP: {
                    if ("layout/fragment_tooltip_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentTooltipBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tooltip is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTRANSPORTTAGPICKER: {
                    if ("layout/fragment_transport_tag_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentTransportTagPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_transport_tag_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTRAVELFORM: {
                    if ("layout/fragment_travel_form_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentTravelFormBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_travel_form is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTRAVELFORMPICKER: {
                    if ("layout/fragment_travel_form_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentTravelFormPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_travel_form_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTRAVELRESULTS: {
                    if ("layout/fragment_travel_results_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentTravelResultsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_travel_results is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTRAVELTYPEPICKER: {
                    if ("layout/fragment_travel_type_picker_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentTravelTypePickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_travel_type_picker is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTRIP: {
                    if ("layout/fragment_trip_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentTripBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_trip is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTRIPSERVICES: {
                    if ("layout/fragment_trip_services_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentTripServicesBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_trip_services is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTUTORIAL: {
                    if ("layout/fragment_tutorial_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentTutorialBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTWATCHDOG: {
                    if ("layout/fragment_watchdog_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentWatchdogBindingImpl", component, view);
                    }
                    if ("layout-sw720dp/fragment_watchdog_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentWatchdogBindingSw720dpImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_watchdog is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTWATCHDOGDETAIL: {
                    if ("layout/fragment_watchdog_detail_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentWatchdogDetailBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_watchdog_detail is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMAIRPORTSTAGPICKER: {
                    if ("layout/item_airports_tag_picker_0".equals(tag)) {
                        return create("com.draviria.android.feature.search.filtertags.impl.databinding.ItemAirportsTagPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_airports_tag_picker is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBAGGAGEBUNDLE: {
                    if ("layout/item_baggage_bundle_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemBaggageBundleBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_baggage_bundle is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBAGGAGEBUNDLEITEM: {
                    if ("layout/item_baggage_bundle_item_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemBaggageBundleItemBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_baggage_bundle_item is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBAGGAGELISTADAPTER: {
                    if ("layout/item_baggage_list_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemBaggageListAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_baggage_list_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBAGGAGELISTADAPTERNOBAGS: {
                    if ("layout/item_baggage_list_adapter_no_bags_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemBaggageListAdapterNoBagsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_baggage_list_adapter_no_bags is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBAGGAGESUMMARY: {
                    if ("layout/item_baggage_summary_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemBaggageSummaryBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_baggage_summary is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBAGGAGESUMMARYEMPTY: {
                    if ("layout/item_baggage_summary_empty_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemBaggageSummaryEmptyBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_baggage_summary_empty is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBAGGAGESUMMARYSINGLEBAG: {
                    if ("layout/item_baggage_summary_single_bag_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemBaggageSummarySingleBagBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_baggage_summary_single_bag is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBANNERADDBAGS: {
                    if ("layout/item_banner_add_bags_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemBannerAddBagsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_banner_add_bags is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBANNERTRAVELRESTRICTIONS: {
                    if ("layout/item_banner_travel_restrictions_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemBannerTravelRestrictionsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_banner_travel_restrictions is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBANNERTRAVELTIP: {
                    if ("layout/item_banner_travel_tip_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemBannerTravelTipBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_banner_travel_tip is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBILLINGDETAILSLISTADAPTER: {
                    if ("layout/item_billing_details_list_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemBillingDetailsListAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_billing_details_list_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBILLINGDETAILSLISTADAPTERADD: {
                    if ("layout/item_billing_details_list_adapter_add_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemBillingDetailsListAdapterAddBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_billing_details_list_adapter_add is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBILLINGDETAILSNATIONALITYCOUNTRYADAPTERDROPDOWN: {
                    if ("layout/item_billing_details_nationality_country_adapter_dropdown_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemBillingDetailsNationalityCountryAdapterDropdownBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_billing_details_nationality_country_adapter_dropdown is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBOOKINGPASSENGERSUMMARY: {
                    if ("layout/item_booking_passenger_summary_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemBookingPassengerSummaryBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_booking_passenger_summary is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBOOKINGSTEPSUMMARYPASSENGERS: {
                    if ("layout/item_booking_step_summary_passengers_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemBookingStepSummaryPassengersBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_booking_step_summary_passengers is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBOOKINGSTEPSPRICEBOTTOMNAVIGATION: {
                    if ("layout/item_booking_steps_price_bottom_navigation_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemBookingStepsPriceBottomNavigationBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_booking_steps_price_bottom_navigation is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMCARRIERSSEARCHRESULTADAPTERCARRIER: {
                    if ("layout/item_carriers_search_result_adapter_carrier_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemCarriersSearchResultAdapterCarrierBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_carriers_search_result_adapter_carrier is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMCARSRESULT: {
                    if ("layout/item_cars_result_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemCarsResultBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_cars_result is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMCARSRESULTCATEGORY: {
                    if ("layout/item_cars_result_category_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemCarsResultCategoryBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_cars_result_category is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMCHECKINPASSENGERSADAPTER: {
                    if ("layout/item_check_in_passengers_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemCheckInPassengersAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_check_in_passengers_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMEXPLOREDESTINATIONCATEGORY: {
                    if ("layout/item_explore_destination_category_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemExploreDestinationCategoryBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_explore_destination_category is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMEXPLOREDESTINATIONINFORMATION: {
                    if ("layout/item_explore_destination_information_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemExploreDestinationInformationBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_explore_destination_information is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMEXPLOREDESTINATIONLINK: {
                    if ("layout/item_explore_destination_link_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemExploreDestinationLinkBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_explore_destination_link is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMEXPLOREDESTINATIONLISTPOI: {
                    if ("layout/item_explore_destination_list_poi_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemExploreDestinationListPoiBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_explore_destination_list_poi is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMEXPLOREDESTINATIONMAPPOI: {
                    if ("layout/item_explore_destination_map_poi_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemExploreDestinationMapPoiBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_explore_destination_map_poi is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMEXPLOREDESTINATIONTOUR: {
                    if ("layout/item_explore_destination_tour_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemExploreDestinationTourBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_explore_destination_tour is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMEXPLOREPLACESADAPTERAIRPORT: {
                    if ("layout/item_explore_places_adapter_airport_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemExplorePlacesAdapterAirportBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_explore_places_adapter_airport is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMEXPLOREPLACESADAPTERDESTINATION: {
                    if ("layout/item_explore_places_adapter_destination_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemExplorePlacesAdapterDestinationBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_explore_places_adapter_destination is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFARETYPEFEATURE: {
                    if ("layout/item_fare_type_feature_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemFareTypeFeatureBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_fare_type_feature is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFLIGHTSERVICESADAPTER: {
                    if ("layout/item_flight_services_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemFlightServicesAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_flight_services_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMHEADERCHILDRENAGEADAPTER: {
                    if ("layout/item_header_children_age_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemHeaderChildrenAgeAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_header_children_age_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMHEADERTAGPICKER: {
                    if ("layout/item_header_tag_picker_0".equals(tag)) {
                        return create("com.draviria.android.feature.search.filtertags.impl.databinding.ItemHeaderTagPickerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_header_tag_picker is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMHELPDESKMESSAGESADAPTER: {
                    if ("layout/item_helpdesk_messages_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemHelpdeskMessagesAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_helpdesk_messages_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMHOTELDETAILSUMMARY: {
                    if ("layout/item_hotel_detail_summary_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemHotelDetailSummaryBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hotel_detail_summary is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMHOTELROOM: {
                    if ("layout/item_hotel_room_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemHotelRoomBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hotel_room is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMHOTELSLISTADAPTER: {
                    if ("layout/item_hotels_list_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemHotelsListAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hotels_list_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMINSURANCEPASSENGERADAPTER: {
                    if ("layout/item_insurance_passenger_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemInsurancePassengerAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_insurance_passenger_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMLOYALTYTRANSACTIONADAPTERALL: {
                    if ("layout/item_loyalty_transaction_adapter_all_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemLoyaltyTransactionAdapterAllBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_loyalty_transaction_adapter_all is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMMMBLUGGAGEADAPTER: {
                    if ("layout/item_mmb_luggage_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemMmbLuggageAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_mmb_luggage_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMMMBLUGGAGEADAPTERNOBAGS: {
                    if ("layout/item_mmb_luggage_adapter_no_bags_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemMmbLuggageAdapterNoBagsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_mmb_luggage_adapter_no_bags is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMMULTICITYSEGMENT: {
                    if ("layout/item_multicity_segment_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemMulticitySegmentBindingImpl", component, view);
                    }
                    if ("layout-sw540dp/item_multicity_segment_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemMulticitySegmentBindingSw540dpImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_multicity_segment is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMNATIVEETICKETPASSENGERINFO: {
                    if ("layout/item_native_eticket_passenger_info_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemNativeEticketPassengerInfoBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_native_eticket_passenger_info is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMNOMADSTOPOVER: {
                    if ("layout-sw540dp/item_nomad_stopover_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemNomadStopoverBindingSw540dpImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_nomad_stopover is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMONEWAY: {
                    if ("layout/item_one_way_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemOneWayBindingImpl", component, view);
                    }
                    if ("layout-sw540dp/item_one_way_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemOneWayBindingSw540dpImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_one_way is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMPASSENGERDETAILSADAPTER: {
                    if ("layout/item_passenger_details_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemPassengerDetailsAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_passenger_details_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMPASSENGERSUMMARIESADAPTER: {
                    if ("layout/item_passenger_summaries_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemPassengerSummariesAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_passenger_summaries_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMPASSENGERSFLIGHTLAYOUT: {
                    if ("layout/item_passengers_flight_layout_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemPassengersFlightLayoutBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_passengers_flight_layout is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMPASSPORTADAPTERPASSENGERINFO: {
                    if ("layout/item_passport_adapter_passenger_info_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemPassportAdapterPassengerInfoBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_passport_adapter_passenger_info is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMPLACEPICKERHEADER: {
                    if ("layout/item_place_picker_header_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemPlacePickerHeaderBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_place_picker_header is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMPLACEPICKERITEM: {
                    if ("layout/item_place_picker_item_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemPlacePickerItemBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_place_picker_item is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMPLACESPICKERADAPTERHEADER: {
                    if ("layout/item_places_picker_adapter_header_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemPlacesPickerAdapterHeaderBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_places_picker_adapter_header is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMPROVIDERSADAPTER: {
                    if ("layout/item_providers_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemProvidersAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_providers_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMREFERFRIENDLISTADAPTERCONTENT: {
                    if ("layout/item_refer_friend_list_adapter_content_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemReferFriendListAdapterContentBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_refer_friend_list_adapter_content is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMREFERFRIENDLISTADAPTERHEADER: {
                    if ("layout/item_refer_friend_list_adapter_header_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemReferFriendListAdapterHeaderBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_refer_friend_list_adapter_header is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSECTORSUMMARYSEGMENT: {
                    if ("layout/item_sector_summary_segment_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemSectorSummarySegmentBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sector_summary_segment is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSERVICESADAPTER: {
                    if ("layout/item_services_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemServicesAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_services_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSETCHILDRENAGEADAPTER: {
                    if ("layout/item_set_children_age_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemSetChildrenAgeAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_set_children_age_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSIMPLEPLACESPICKERITEM: {
                    if ("layout/item_simple_places_picker_item_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemSimplePlacesPickerItemBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_simple_places_picker_item is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSINGLEFLIGHTLAYOUT: {
                    if ("layout/item_single_flight_layout_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemSingleFlightLayoutBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_single_flight_layout is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSTOPOVERAIRPORTSSEARCHRESULTADAPTERAIRPORT: {
                    if ("layout/item_stopover_airports_search_result_adapter_airport_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemStopoverAirportsSearchResultAdapterAirportBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_stopover_airports_search_result_adapter_airport is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSTOPOVERCOUNTRIESSEARCHRESULTADAPTERCOUNTRY: {
                    if ("layout/item_stopover_countries_search_result_adapter_country_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemStopoverCountriesSearchResultAdapterCountryBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_stopover_countries_search_result_adapter_country is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMTAGSEARCHRESULTADAPTERHEADER: {
                    if ("layout/item_tag_search_result_adapter_header_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemTagSearchResultAdapterHeaderBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tag_search_result_adapter_header is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMTICKETSOVERVIEWADAPTER: {
                    if ("layout/item_tickets_overview_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemTicketsOverviewAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tickets_overview_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMTRIPINFOROUTE: {
                    if ("layout/item_trip_info_route_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemTripInfoRouteBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_trip_info_route is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMTRIPINFOTRANSFER: {
                    if ("layout/item_trip_info_transfer_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemTripInfoTransferBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_trip_info_transfer is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMTRIPSERVICESADAPTERHEADER: {
                    if ("layout/item_trip_services_adapter_header_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemTripServicesAdapterHeaderBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_trip_services_adapter_header is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMTRIPSERVICESADAPTERITEM: {
                    if ("layout/item_trip_services_adapter_item_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemTripServicesAdapterItemBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_trip_services_adapter_item is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTBOOKINGBANNER: {
                    if ("layout/layout_booking_banner_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutBookingBannerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_booking_banner is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTBOOKINGQUESTIONNAIRERADIOBUTTON: {
                    if ("layout/layout_booking_questionnaire_radio_button_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutBookingQuestionnaireRadioButtonBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_booking_questionnaire_radio_button is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTCALENDARDIALOG: {
                    if ("layout/layout_calendar_dialog_0".equals(tag)) {
                        return create("com.draviria.android.feature.search.calendar.impl.databinding.LayoutCalendarDialogBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_calendar_dialog is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTCARDETAILCONTAINER: {
                    if ("layout/layout_car_detail_container_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutCarDetailContainerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_car_detail_container is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTCARSRESULTSHEADER: {
                    if ("layout/layout_cars_results_header_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutCarsResultsHeaderBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_cars_results_header is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTEXPLOREDESTINATIONSEARCHTRIPS: {
                    if ("layout/layout_explore_destination_search_trips_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutExploreDestinationSearchTripsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_explore_destination_search_trips is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTHEALTHDECLARATIONSTATEMENT: {
                    if ("layout/layout_health_declaration_statement_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutHealthDeclarationStatementBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_health_declaration_statement is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTINSURANCEBENEFIT: {
                    if ("layout/layout_insurance_benefit_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutInsuranceBenefitBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_insurance_benefit is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTINSURANCEBUTTON: {
                    if ("layout/layout_insurance_button_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutInsuranceButtonBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_insurance_button is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTLOADINGBUTTON: {
                    if ("layout/layout_loading_button_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutLoadingButtonBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_loading_button is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTMMBDETAILAPAXIALERT: {
                    if ("layout/layout_mmb_detail_apaxi_alert_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutMmbDetailApaxiAlertBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_mmb_detail_apaxi_alert is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTMMBDETAILDEBUGCONTENT: {
                    if ("layout/layout_mmb_detail_debug_content_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutMmbDetailDebugContentBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_mmb_detail_debug_content is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTMMBDETAILMISSINGINFORMATIONALERT: {
                    if ("layout/layout_mmb_detail_missing_information_alert_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutMmbDetailMissingInformationAlertBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_mmb_detail_missing_information_alert is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTMMBDETAILPASSENGERS: {
                    if ("layout/layout_mmb_detail_passengers_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutMmbDetailPassengersBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_mmb_detail_passengers is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTMMBDETAILPENDINGFLIGHTCHANGEALERT: {
                    if ("layout/layout_mmb_detail_pending_flight_change_alert_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutMmbDetailPendingFlightChangeAlertBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_mmb_detail_pending_flight_change_alert is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTMMBDETAILPENDINGPAYMENTS: {
                    if ("layout/layout_mmb_detail_pending_payments_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutMmbDetailPendingPaymentsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_mmb_detail_pending_payments is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTMMBDETAILPENDINGREFUNDALERT: {
                    if ("layout/layout_mmb_detail_pending_refund_alert_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutMmbDetailPendingRefundAlertBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_mmb_detail_pending_refund_alert is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTMMBDETAILTHROWAWAYTICKET: {
                    if ("layout/layout_mmb_detail_throw_away_ticket_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutMmbDetailThrowAwayTicketBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_mmb_detail_throw_away_ticket is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTMMBDETAILTICKETSOVERVIEW: {
                    if ("layout/layout_mmb_detail_tickets_overview_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutMmbDetailTicketsOverviewBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_mmb_detail_tickets_overview is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTMMBDETAILYOURSERVICES: {
                    if ("layout/layout_mmb_detail_your_services_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutMmbDetailYourServicesBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_mmb_detail_your_services is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTPASSPORTFORM: {
                    if ("layout/layout_passport_form_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutPassportFormBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_passport_form is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTPAYMENTCARDCURRENCYWARNING: {
                    if ("layout/layout_payment_card_currency_warning_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutPaymentCardCurrencyWarningBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_payment_card_currency_warning is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTPAYMENTERRORCUSTOMERRORMESSAGE: {
                    if ("layout/layout_payment_error_custom_error_message_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutPaymentErrorCustomErrorMessageBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_payment_error_custom_error_message is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTPAYMENTERRORMESSAGES: {
                    if ("layout/layout_payment_error_messages_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutPaymentErrorMessagesBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_payment_error_messages is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTPAYMENTMETHOD: {
                    if ("layout/layout_payment_method_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutPaymentMethodBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_payment_method is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTTRAVELRESULTSHEADER: {
                    if ("layout/layout_travel_results_header_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutTravelResultsHeaderBindingImpl", component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for layout_travel_results_header is invalid. Received: " + tag);
                }
                case LAYOUT_NEWWIDGETFARETYPES: {
                    if ("layout/new_widget_fare_types_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.NewWidgetFareTypesBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_widget_fare_types is invalid. Received: " + tag);
                }
                case LAYOUT_NEWWIDGETSERVICEPACKAGES: {
                    if ("layout/new_widget_service_packages_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.NewWidgetServicePackagesBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_widget_service_packages is invalid. Received: " + tag);
                }
                case LAYOUT_OVERLAYGENERALPROGRESS: {
                    if ("layout/overlay_general_progress_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.OverlayGeneralProgressBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for overlay_general_progress is invalid. Received: " + tag);
                }
                case LAYOUT_OVERLAYHELPDESKMESSAGESEMPTY: {
                    if ("layout/overlay_helpdesk_messages_empty_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.OverlayHelpdeskMessagesEmptyBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for overlay_helpdesk_messages_empty is invalid. Received: " + tag);
                }
                case LAYOUT_OVERLAYHELPDESKMESSAGESERROR: {
                    if ("layout/overlay_helpdesk_messages_error_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.OverlayHelpdeskMessagesErrorBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for overlay_helpdesk_messages_error is invalid. Received: " + tag);
                }
                case LAYOUT_OVERLAYOFFLINE: {
                    if ("layout/overlay_offline_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.OverlayOfflineBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for overlay_offline is invalid. Received: " + tag);
                }
                case LAYOUT_OVERLAYPAYMENTPROGRESS: {
                    if ("layout/overlay_payment_progress_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.OverlayPaymentProgressBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for overlay_payment_progress is invalid. Received: " + tag);
                }
                case LAYOUT_PAGERATEENJOY: {
                    if ("layout/page_rate_enjoy_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.PageRateEnjoyBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for page_rate_enjoy is invalid. Received: " + tag);
                }
                case LAYOUT_PAGERATEHELP: {
                    if ("layout/page_rate_help_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.PageRateHelpBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for page_rate_help is invalid. Received: " + tag);
                }
                case LAYOUT_PAGERATERATING: {
                    if ("layout/page_rate_rating_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.PageRateRatingBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for page_rate_rating is invalid. Received: " + tag);
                }
                case LAYOUT_PAGETUTORIAL: {
                    if ("layout/page_tutorial_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.PageTutorialBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for page_tutorial is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWFARETYPE: {
                    if ("layout/view_fare_type_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ViewFareTypeBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_fare_type is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWSERVICEPACKAGE: {
                    if ("layout/view_service_package_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ViewServicePackageBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_service_package is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETAIRHELP: {
                    if ("layout/widget_air_help_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetAirHelpBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_air_help is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETBAGGAGELIST: {
                    if ("layout/widget_baggage_list_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetBaggageListBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_baggage_list is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETBAGGAGESUMMARY: {
                    if ("layout/widget_baggage_summary_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetBaggageSummaryBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_baggage_summary is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETBILLINGDETAILSDELETE: {
                    if ("layout/widget_billing_details_delete_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetBillingDetailsDeleteBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_billing_details_delete is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETBILLINGDETAILSLIST: {
                    if ("layout/widget_billing_details_list_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetBillingDetailsListBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_billing_details_list is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETBLUERIBBON: {
                    if ("layout/widget_blue_ribbon_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetBlueRibbonBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_blue_ribbon is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETBOOKINGCOMBINEDTRIPBANNER: {
                    if ("layout/widget_booking_combined_trip_banner_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetBookingCombinedTripBannerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_booking_combined_trip_banner is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETBOOKINGCONTACTINFO: {
                    if ("layout/widget_booking_contact_info_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetBookingContactInfoBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_booking_contact_info is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETBOOKINGHANDBAGSONLYBANNER: {
                    if ("layout/widget_booking_hand_bags_only_banner_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetBookingHandBagsOnlyBannerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_booking_hand_bags_only_banner is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETBOOKINGIMPORTANTBAGGAGEBANNER: {
                    if ("layout/widget_booking_important_baggage_banner_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetBookingImportantBaggageBannerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_booking_important_baggage_banner is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETBOOKINGINFANTFARE: {
                    if ("layout/widget_booking_infant_fare_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetBookingInfantFareBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_booking_infant_fare is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETBOOKINGMYBOOKINGBANNERS: {
                    if ("layout/widget_booking_my_booking_banners_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetBookingMyBookingBannersBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_booking_my_booking_banners is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETBOOKINGPASSENGERLIST: {
                    if ("layout/widget_booking_passenger_list_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetBookingPassengerListBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_booking_passenger_list is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETBOOKINGSKELETONLOADING: {
                    if ("layout/widget_booking_skeleton_loading_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetBookingSkeletonLoadingBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_booking_skeleton_loading is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETBOOKINGSTEPSBOTTOMNAVIGATION: {
                    if ("layout/widget_booking_steps_bottom_navigation_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetBookingStepsBottomNavigationBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_booking_steps_bottom_navigation is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETBOOKINGSTEPSPRICEBOTTOMNAVIGATION: {
                    if ("layout/widget_booking_steps_price_bottom_navigation_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetBookingStepsPriceBottomNavigationBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_booking_steps_price_bottom_navigation is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETBOOKINGSTEPSPRICESUMMARY: {
                    if ("layout/widget_booking_steps_price_summary_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetBookingStepsPriceSummaryBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_booking_steps_price_summary is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETBOOKINGSUMMARYBANNERS: {
                    if ("layout/widget_booking_summary_banners_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetBookingSummaryBannersBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_booking_summary_banners is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETBOOKINGSUMMARYPASSENGERS: {
                    if ("layout/widget_booking_summary_passengers_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetBookingSummaryPassengersBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_booking_summary_passengers is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETBOOKINGTERMSANDCONDITIONS: {
                    if ("layout/widget_booking_terms_and_conditions_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetBookingTermsAndConditionsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_booking_terms_and_conditions is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETBOOKINGTHROWAWAYINFOBANNER: {
                    if ("layout/widget_booking_throw_away_info_banner_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetBookingThrowAwayInfoBannerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_booking_throw_away_info_banner is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETBOOKINGTRIPINFODETAIL: {
                    if ("layout/widget_booking_trip_info_detail_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetBookingTripInfoDetailBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_booking_trip_info_detail is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETBORDERLESSLOADINGBUTTON: {
                    if ("layout/widget_borderless_loading_button_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetBorderlessLoadingButtonBindingImpl", component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for widget_borderless_loading_button is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETCALENDARBOTTOMVIEW: {
                    if ("layout/widget_calendar_bottom_view_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetCalendarBottomViewBindingImpl", component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for widget_calendar_bottom_view is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETCARRIERICON: {
                    if ("layout/widget_carrier_icon_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetCarrierIconBindingImpl", component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for widget_carrier_icon is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETCHECKINCELL: {
                    if ("layout/widget_check_in_cell_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetCheckInCellBindingImpl", component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for widget_check_in_cell is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETCHECKINSEGMENT: {
                    if ("layout/widget_check_in_segment_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetCheckInSegmentBindingImpl", component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for widget_check_in_segment is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETCLASSICBANNER: {
                    if ("layout/widget_classic_banner_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetClassicBannerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_classic_banner is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETDELETETRAVELER: {
                    if ("layout/widget_delete_traveler_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetDeleteTravelerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_delete_traveler is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETEDITPERSONALDETAILS: {
                    if ("layout/widget_edit_personal_details_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetEditPersonalDetailsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_edit_personal_details is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETEDITTRAVELDOCUMENT: {
                    if ("layout/widget_edit_travel_document_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetEditTravelDocumentBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_edit_travel_document is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETFILTERTAGLAYOUT: {
                    if ("layout/widget_filter_tag_layout_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetFilterTagLayoutBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_filter_tag_layout is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETFLIGHTHEADERLAYOUT: {
                    if ("layout/widget_flight_header_layout_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetFlightHeaderLayoutBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_flight_header_layout is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETINSURANCE: {
                    if ("layout/widget_insurance_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetInsuranceBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_insurance is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETITINERARYSUMMARY: {
                    if ("layout/widget_itinerary_summary_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetItinerarySummaryBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_itinerary_summary is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETKIWISERVICESWARNING: {
                    if ("layout/widget_kiwi_services_warning_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetKiwiServicesWarningBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_kiwi_services_warning is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETLINKMESSAGEBANNER: {
                    if ("layout/widget_link_message_banner_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetLinkMessageBannerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_link_message_banner is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETLINKTWOPARAGRAPHSMESSAGEBANNER: {
                    if ("layout/widget_link_two_paragraphs_message_banner_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetLinkTwoParagraphsMessageBannerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_link_two_paragraphs_message_banner is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETNOTIFICATIONBANNER: {
                    if ("layout/widget_notification_banner_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetNotificationBannerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_notification_banner is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETPACKAGESBUTTON: {
                    if ("layout/widget_packages_button_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetPackagesButtonBindingImpl", component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for widget_packages_button is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETPAIDGUARANTEEBANNER: {
                    if ("layout/widget_paid_guarantee_banner_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetPaidGuaranteeBannerBindingImpl", component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for widget_paid_guarantee_banner is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETPASSENGERDETAILSVISAREQUIREMENTS: {
                    if ("layout/widget_passenger_details_visa_requirements_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetPassengerDetailsVisaRequirementsBindingImpl", component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for widget_passenger_details_visa_requirements is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETPAYMENTBILLINGDETAILS: {
                    if ("layout/widget_payment_billing_details_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetPaymentBillingDetailsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_payment_billing_details is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETPAYMENTCARD: {
                    if ("layout/widget_payment_card_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetPaymentCardBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_payment_card is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETPAYMENTCARDFORM: {
                    if ("layout/widget_payment_card_form_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetPaymentCardFormBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_payment_card_form is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETPAYMENTCREDITS: {
                    if ("layout/widget_payment_credits_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetPaymentCreditsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_payment_credits is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETPAYMENTLOYALTYREDEMPTION: {
                    if ("layout/widget_payment_loyalty_redemption_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetPaymentLoyaltyRedemptionBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_payment_loyalty_redemption is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETPAYMENTPROMOCODE: {
                    if ("layout/widget_payment_promo_code_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetPaymentPromoCodeBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_payment_promo_code is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETPERSONALDETAILS: {
                    if ("layout/widget_personal_details_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetPersonalDetailsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_personal_details is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETPOWEREDBYKAYAK: {
                    if ("layout/widget_powered_by_kayak_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetPoweredByKayakBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_powered_by_kayak is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETRANGESEEKBARFORDATAPOPULATIONCHART: {
                    if ("layout/widget_range_seekbar_for_data_population_chart_0".equals(tag)) {
                        return create("com.draviria.android.feature.seekbar.databinding.WidgetRangeSeekbarForDataPopulationChartBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_range_seekbar_for_data_population_chart is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETSAVEDTRAVELERLIST: {
                    if ("layout/widget_saved_traveler_list_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetSavedTravelerListBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_saved_traveler_list is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETSEATING: {
                    if ("layout/widget_seating_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetSeatingBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_seating is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETSECTORSUMMARY: {
                    if ("layout/widget_sector_summary_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetSectorSummaryBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_sector_summary is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETSELFTRANSFER: {
                    if ("layout/widget_self_transfer_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetSelfTransferBindingImpl", component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for widget_self_transfer is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETSERVICECHOICESKELETON: {
                    if ("layout/widget_service_choice_skeleton_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetServiceChoiceSkeletonBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_service_choice_skeleton is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETSERVICEPACKAGES: {
                    if ("layout/widget_service_packages_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetServicePackagesBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_service_packages is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETSIMPLELOADINGBUTTON: {
                    if ("layout/widget_simple_loading_button_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetSimpleLoadingButtonBindingImpl", component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for widget_simple_loading_button is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETSINGLEFLIGHTLAYOUT: {
                    if ("layout/widget_single_flight_layout_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetSingleFlightLayoutBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_single_flight_layout is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETTRAVELDETAILRESTRICTIONS: {
                    if ("layout/widget_travel_detail_restrictions_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetTravelDetailRestrictionsBindingImpl", component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for widget_travel_detail_restrictions is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETTRAVELDETAILSEGMENTHIDDEN: {
                    if ("layout/widget_travel_detail_segment_hidden_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetTravelDetailSegmentHiddenBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_travel_detail_segment_hidden is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETTRAVELDOCUMENT: {
                    if ("layout/widget_travel_document_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetTravelDocumentBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_travel_document is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETTRAVELRESULTITINERARY: {
                    if ("layout/widget_travel_result_itinerary_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetTravelResultItineraryBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_travel_result_itinerary is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYHELPDESKCONTAINER: {
                    if ("layout/activity_helpdesk_container_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ActivityHelpdeskContainerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_helpdesk_container is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYWEBVIEW: {
                    if ("layout/activity_webview_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ActivityWebviewBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTREFERFRIENDLIST: {
                    if ("layout/fragment_refer_friend_list_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentReferFriendListBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_refer_friend_list is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSAVEDTRAVELERNATIONALITYADAPTER: {
                    if ("layout/item_saved_traveler_nationality_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemSavedTravelerNationalityAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_saved_traveler_nationality_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSAVEDTRAVELERNATIONALITYADAPTERDROPDOWN: {
                    if ("layout/item_saved_traveler_nationality_adapter_dropdown_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemSavedTravelerNationalityAdapterDropdownBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_saved_traveler_nationality_adapter_dropdown is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSAVEDTRAVELERNATIONALITYHINTADAPTER: {
                    if ("layout/item_saved_traveler_nationality_hint_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemSavedTravelerNationalityHintAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_saved_traveler_nationality_hint_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMLOYALTYTRANSACTIONADAPTER: {
                    if ("layout/item_loyalty_transaction_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemLoyaltyTransactionAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_loyalty_transaction_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETTIMELINEEVENTLAYOUTBIG: {
                    if ("layout/widget_timeline_event_layout_big_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetTimelineEventLayoutBigBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_timeline_event_layout_big is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETTIMELINEEVENTLAYOUTSMALL: {
                    if ("layout/widget_timeline_event_layout_small_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetTimelineEventLayoutSmallBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_timeline_event_layout_small is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETSLIDINGOVERLAY: {
                    if ("layout/widget_sliding_overlay_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetSlidingOverlayBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_sliding_overlay is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETICONBUTTON: {
                    if ("layout/widget_icon_button_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetIconButtonBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_icon_button is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETHORIZONTALLIST: {
                    if ("layout/widget_horizontal_list_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetHorizontalListBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_horizontal_list is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMCONTACTSCONTENT: {
                    if ("layout/item_contacts_content_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemContactsContentBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_contacts_content is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMCONTACTSADAPTEREMPTY: {
                    if ("layout/item_contacts_adapter_empty_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemContactsAdapterEmptyBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_contacts_adapter_empty is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMCONTACTSADAPTERHEADER: {
                    if ("layout/item_contacts_adapter_header_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemContactsAdapterHeaderBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_contacts_adapter_header is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMREFERFRIENDTUTORIALADAPTERFIRST: {
                    if ("layout/item_refer_friend_tutorial_adapter_first_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemReferFriendTutorialAdapterFirstBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_refer_friend_tutorial_adapter_first is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMREFERFRIENDTUTORIALADAPTERCONTENT: {
                    if ("layout/item_refer_friend_tutorial_adapter_content_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemReferFriendTutorialAdapterContentBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_refer_friend_tutorial_adapter_content is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTERMINAL: {
                    if ("layout/fragment_terminal_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentTerminalBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_terminal is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTERMINALDETAIL: {
                    if ("layout/fragment_terminal_detail_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentTerminalDetailBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_terminal_detail is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTERMINALMAP: {
                    if ("layout/fragment_terminal_map_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentTerminalMapBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_terminal_map is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTERMINALMAPS: {
                    if ("layout/fragment_terminal_maps_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentTerminalMapsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_terminal_maps is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMDESTINATIONSADAPTER: {
                    if ("layout/item_destinations_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemDestinationsAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_destinations_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMMANAGEMYBOOKINGADAPTERTRIP: {
                    if ("layout/item_manage_my_booking_adapter_trip_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemManageMyBookingAdapterTripBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_manage_my_booking_adapter_trip is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMPENDINGPAYMENTSADAPTER: {
                    if ("layout/item_pending_payments_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemPendingPaymentsAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pending_payments_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMCURRENCYPICKERADAPTER: {
                    if ("layout/item_currency_picker_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemCurrencyPickerAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_currency_picker_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMCARCATEGORYADAPTER: {
                    if ("layout/item_car_category_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemCarCategoryAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_car_category_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMTRAVELDETAILRESTRICTIONS: {
                    if ("layout/item_travel_detail_restrictions_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemTravelDetailRestrictionsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_travel_detail_restrictions is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSEARCHFILTERTAGADAPTER: {
                    if ("layout/item_search_filter_tag_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemSearchFilterTagAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_filter_tag_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMTRAVELRESULTSECTORALTERNATIVE: {
                    if ("layout/item_travel_result_sector_alternative_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemTravelResultSectorAlternativeBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_travel_result_sector_alternative is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMTRAVELRESULTAGGREGATION: {
                    if ("layout/item_travel_result_aggregation_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemTravelResultAggregationBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_travel_result_aggregation is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBANNERFLYTOCAMPAIGN: {
                    if ("layout/item_banner_fly_to_campaign_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemBannerFlyToCampaignBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_banner_fly_to_campaign is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBANNERCARRENTAL: {
                    if ("layout/item_banner_car_rental_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemBannerCarRentalBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_banner_car_rental is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMRETURN: {
                    if ("layout/item_return_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemReturnBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_return is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMNOMADDEPARTURE: {
                    if ("layout/item_nomad_departure_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemNomadDepartureBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_nomad_departure is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMNOMADFINALDESTINATION: {
                    if ("layout/item_nomad_final_destination_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemNomadFinalDestinationBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_nomad_final_destination is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMNOMADCARDS: {
                    if ("layout/item_nomad_cards_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemNomadCardsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_nomad_cards is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTHOTELSLISTHEADER: {
                    if ("layout/layout_hotels_list_header_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutHotelsListHeaderBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_hotels_list_header is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSERVICEPACKAGEFEATURE: {
                    if ("layout/item_service_package_feature_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemServicePackageFeatureBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_service_package_feature is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETMMBBAGGAGEWARNINGBANNER: {
                    if ("layout/widget_mmb_baggage_warning_banner_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetMmbBaggageWarningBannerBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_mmb_baggage_warning_banner is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSAVEDTRAVELERSLISTADAPTER: {
                    if ("layout/item_saved_travelers_list_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemSavedTravelersListAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_saved_travelers_list_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSAVEDTRAVELERSLISTADAPTERADD: {
                    if ("layout/item_saved_travelers_list_adapter_add_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemSavedTravelersListAdapterAddBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_saved_travelers_list_adapter_add is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMPAYMENTCARDADAPTER: {
                    if ("layout/item_payment_card_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemPaymentCardAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_payment_card_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBOOKINGSTEPSPRICEBOTTOMNAVIGATIONDISCOUNT: {
                    if ("layout/item_booking_steps_price_bottom_navigation_discount_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemBookingStepsPriceBottomNavigationDiscountBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_booking_steps_price_bottom_navigation_discount is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETLOYALTYPROGRESS: {
                    if ("layout/widget_loyalty_progress_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetLoyaltyProgressBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_loyalty_progress is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLOYALTYTRANSACTIONS: {
                    if ("layout/fragment_loyalty_transactions_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentLoyaltyTransactionsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_loyalty_transactions is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLOYALTYPOINTSEXPIRATION: {
                    if ("layout/fragment_loyalty_points_expiration_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentLoyaltyPointsExpirationBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_loyalty_points_expiration is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMTOPDESTINATION: {
                    if ("layout/item_top_destination_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemTopDestinationBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_top_destination is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMHOTELSHORIZONTALLIST: {
                    if ("layout/item_hotels_horizontal_list_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemHotelsHorizontalListBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hotels_horizontal_list is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYEXPLOREDESTINATIONGALLERY: {
                    if ("layout/activity_explore_destination_gallery_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ActivityExploreDestinationGalleryBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_explore_destination_gallery is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTINSURANCEUPDATE: {
                    if ("layout/fragment_insurance_update_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentInsuranceUpdateBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_insurance_update is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMREFERFRIENDLISTADAPTERLEGEND: {
                    if ("layout/item_refer_friend_list_adapter_legend_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemReferFriendListAdapterLegendBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_refer_friend_list_adapter_legend is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMREFERFRIENDLISTADAPTERSEEMORE: {
                    if ("layout/item_refer_friend_list_adapter_see_more_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemReferFriendListAdapterSeeMoreBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_refer_friend_list_adapter_see_more is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETSUMMARYLAYOUT: {
                    if ("layout/widget_summary_layout_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetSummaryLayoutBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_summary_layout is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETMMBVISAREQUIREMENTS: {
                    if ("layout/widget_mmb_visa_requirements_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetMmbVisaRequirementsBindingImpl", component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for widget_mmb_visa_requirements is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETMMBALERT: {
                    if ("layout/widget_mmb_alert_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetMmbAlertBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_mmb_alert is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETMMBLUGGAGELIST: {
                    if ("layout/widget_mmb_luggage_list_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetMmbLuggageListBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_mmb_luggage_list is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETMMBCORONAVIRUSALERT: {
                    if ("layout/widget_mmb_coronavirus_alert_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetMmbCoronavirusAlertBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_mmb_coronavirus_alert is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMCHECKINSEGMENTSADAPTER: {
                    if ("layout/item_check_in_segments_adapter_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.ItemCheckInSegmentsAdapterBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_check_in_segments_adapter is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTICKETS: {
                    if ("layout/fragment_tickets_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.FragmentTicketsBindingImpl", component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tickets is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_LAYOUTTRAVELRESULTSHEADER: {
                    if ("layout/layout_travel_results_header_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.LayoutTravelResultsHeaderBindingImpl", component, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_travel_results_header is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETBORDERLESSLOADINGBUTTON: {
                    if ("layout/widget_borderless_loading_button_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetBorderlessLoadingButtonBindingImpl", component, views);
                    }
                    throw new IllegalArgumentException("The tag for widget_borderless_loading_button is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETCALENDARBOTTOMVIEW: {
                    if ("layout/widget_calendar_bottom_view_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetCalendarBottomViewBindingImpl", component, views);
                    }
                    throw new IllegalArgumentException("The tag for widget_calendar_bottom_view is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETCARRIERICON: {
                    if ("layout/widget_carrier_icon_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetCarrierIconBindingImpl", component, views);
                    }
                    throw new IllegalArgumentException("The tag for widget_carrier_icon is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETCHECKINCELL: {
                    if ("layout/widget_check_in_cell_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetCheckInCellBindingImpl", component, views);
                    }
                    throw new IllegalArgumentException("The tag for widget_check_in_cell is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETCHECKINSEGMENT: {
                    if ("layout/widget_check_in_segment_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetCheckInSegmentBindingImpl", component, views);
                    }
                    throw new IllegalArgumentException("The tag for widget_check_in_segment is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETPACKAGESBUTTON: {
                    if ("layout/widget_packages_button_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetPackagesButtonBindingImpl", component, views);
                    }
                    throw new IllegalArgumentException("The tag for widget_packages_button is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETPAIDGUARANTEEBANNER: {
                    if ("layout/widget_paid_guarantee_banner_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetPaidGuaranteeBannerBindingImpl", component, views);
                    }
                    throw new IllegalArgumentException("The tag for widget_paid_guarantee_banner is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETPASSENGERDETAILSVISAREQUIREMENTS: {
                    if ("layout/widget_passenger_details_visa_requirements_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetPassengerDetailsVisaRequirementsBindingImpl", component, views);
                    }
                    throw new IllegalArgumentException("The tag for widget_passenger_details_visa_requirements is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETSELFTRANSFER: {
                    if ("layout/widget_self_transfer_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetSelfTransferBindingImpl", component, views);
                    }
                    throw new IllegalArgumentException("The tag for widget_self_transfer is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETSIMPLELOADINGBUTTON: {
                    if ("layout/widget_simple_loading_button_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetSimpleLoadingButtonBindingImpl", component, views);
                    }
                    throw new IllegalArgumentException("The tag for widget_simple_loading_button is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETTRAVELDETAILRESTRICTIONS: {
                    if ("layout/widget_travel_detail_restrictions_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetTravelDetailRestrictionsBindingImpl", component, views);
                    }
                    throw new IllegalArgumentException("The tag for widget_travel_detail_restrictions is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETMMBVISAREQUIREMENTS: {
                    if ("layout/widget_mmb_visa_requirements_0".equals(tag)) {
                        return create("com.evtevia.skypicker.databinding.WidgetMmbVisaRequirementsBindingImpl", component, views);
                    }
                    throw new IllegalArgumentException("The tag for widget_mmb_visa_requirements is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static ViewDataBinding create(String binding, DataBindingComponent component, View root) {
        return create(binding, View.class, component, root);
    }

    private static ViewDataBinding create(String binding, DataBindingComponent component, View[] roots) {
        return create(binding, View[].class, component, roots);
    }

    /**
     * The binding classes are reached by name, so that this mapper is in the build while some of them
     * (those whose view models or views are not yet) are not.
     */
    private static ViewDataBinding create(String binding, Class<?> rootType, DataBindingComponent component, Object root) {
        try {
            return (ViewDataBinding) Class.forName(binding)
                    .getConstructor(DataBindingComponent.class, rootType)
                    .newInstance(component, root);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(binding + " is not in the build", e);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(90);

        static {
            sKeys.put(0, "_all");
            sKeys.put(2, "backgroundColor");
            sKeys.put(3, "baggageBundleVisual");
            sKeys.put(4, "baggageIcon");
            sKeys.put(5, "baggageSummaryVisual");
            sKeys.put(6, "baggageText");
            sKeys.put(10, "carVisual");
            sKeys.put(12, "category");
            sKeys.put(13, "categoryName");
            sKeys.put(14, "checkInCell");
            sKeys.put(15, "checkInSegment");
            sKeys.put(16, "childAgeHeaderVisual");
            sKeys.put(21, "data");
            sKeys.put(24, "editInfoEnabled");
            sKeys.put(27, "hasExtendedBottomPadding");
            sKeys.put(28, "hasExtendedTopPadding");
            sKeys.put(29, "hasProductStyle");
            sKeys.put(30, "hasSingleRecheck");
            sKeys.put(33, "hotel");
            sKeys.put(34, "information");
            sKeys.put(35, "insurancePassenger");
            sKeys.put(39, "isBottomDividerVisible");
            sKeys.put(40, "isFirst");
            sKeys.put(41, "isLast");
            sKeys.put(43, "isManageBagsButtonVisible");
            sKeys.put(44, "isStatusDisplayed");
            sKeys.put(45, "isTripInfoVisible");
            sKeys.put(46, "isVisible");
            sKeys.put(48, "itemBackground");
            sKeys.put(49, "itemVisual");
            sKeys.put(50, "layoverText");
            sKeys.put(51, "layoverVisual");
            sKeys.put(52, "link");
            sKeys.put(53, "loadingMessage");
            sKeys.put(54, "luggage");
            sKeys.put(55, "luggageItems");
            sKeys.put(56, "messageRequest");
            sKeys.put(57, "multicitySegmentVisual");
            sKeys.put(58, "multicityTravelListener");
            sKeys.put(59, "nextTier");
            sKeys.put(60, "nomadDepartureVisual");
            sKeys.put(61, "nomadFinalDestinationVisual");
            sKeys.put(62, "nomadStopoverVisual");
            sKeys.put(63, "nomadTravelListener");
            sKeys.put(65, "onTryAgainButtonClickListener");
            sKeys.put(66, "oneWayTravelListener");
            sKeys.put(67, "oneWayTravelVisual");
            sKeys.put(69, "passenger");
            sKeys.put(73, "place");
            sKeys.put(74, "priceText");
            sKeys.put(75, "returnTravelListener");
            sKeys.put(76, "returnTravelVisual");
            sKeys.put(77, "roomVisual");
            sKeys.put(78, "sectorEndVisual");
            sKeys.put(79, "sectorStartVisual");
            sKeys.put(80, "sectorTitle");
            sKeys.put(81, "sectorVisual");
            sKeys.put(83, "segmentDetailVisual");
            sKeys.put(84, "service");
            sKeys.put(86, "simplePlace");
            sKeys.put(91, "title");
            sKeys.put(92, "tour");
            sKeys.put(94, "tripService");
            sKeys.put(96, "viewHolder");
            sKeys.put(97, "viewModel");
            sKeys.put(98, "visible");
            sKeys.put(99, "visual");
            sKeys.put(100, "activeTier");
            sKeys.put(101, "carDetailVisual");
            sKeys.put(102, "countryCode");
            sKeys.put(103, "countryName");
            sKeys.put(104, "emptyAction");
            sKeys.put(105, "emptyActionClick");
            sKeys.put(106, "emptyIllustration");
            sKeys.put(107, "emptySubtitle");
            sKeys.put(108, "emptyTitle");
            sKeys.put(109, "errorAction");
            sKeys.put(110, "errorActionClick");
            sKeys.put(111, "errorIllustration");
            sKeys.put(112, "errorSubtitle");
            sKeys.put(113, "errorTitle");
            sKeys.put(114, "isEmpty");
            sKeys.put(115, "isError");
            sKeys.put(116, "isLoading");
            sKeys.put(117, "page");
            sKeys.put(118, "passengerEticket");
            sKeys.put(119, "passportInfo");
            sKeys.put(120, "segment");
            sKeys.put(121, "text");
            sKeys.put(122, "ticket");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(348);

        static {
            sKeys.put("layout/activity_affils_map_container_0", R.layout.activity_affils_map_container);
            sKeys.put("layout/activity_affils_web_0", R.layout.activity_affils_web);
            sKeys.put("layout/activity_bagdalf_0", R.layout.activity_bagdalf);
            sKeys.put("layout/activity_billing_details_container_0", R.layout.activity_billing_details_container);
            sKeys.put("layout/activity_booking_steps_0", R.layout.activity_booking_steps);
            sKeys.put("layout/activity_booking_steps_summary_0", R.layout.activity_booking_steps_summary);
            sKeys.put("layout/activity_booking_thank_you_page_0", R.layout.activity_booking_thank_you_page);
            sKeys.put("layout/activity_cars_results_0", R.layout.activity_cars_results);
            sKeys.put("layout/activity_insurance_0", R.layout.activity_insurance);
            sKeys.put("layout-sw720dp/activity_insurance_0", R.layout.activity_insurance);
            sKeys.put("layout/activity_insurance_terms_0", R.layout.activity_insurance_terms);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_magic_login_0", R.layout.activity_magic_login);
            sKeys.put("layout/activity_pk_pass_0", R.layout.activity_pk_pass);
            sKeys.put("layout/activity_preferences_0", R.layout.activity_preferences);
            sKeys.put("layout/activity_saved_travelers_container_0", R.layout.activity_saved_travelers_container);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout-sw720dp/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_tab_navigation_0", R.layout.activity_tab_navigation);
            sKeys.put("layout/content_active_tier_description_0", R.layout.content_active_tier_description);
            sKeys.put("layout/content_cars_form_0", R.layout.content_cars_form);
            sKeys.put("layout/content_multicity_segment_0", R.layout.content_multicity_segment);
            sKeys.put("layout/content_next_tier_description_0", R.layout.content_next_tier_description);
            sKeys.put("layout/content_nomad_departure_0", R.layout.content_nomad_departure);
            sKeys.put("layout/content_nomad_final_destination_0", R.layout.content_nomad_final_destination);
            sKeys.put("layout/content_nomad_stopover_0", R.layout.content_nomad_stopover);
            sKeys.put("layout/content_one_way_0", R.layout.content_one_way);
            sKeys.put("layout/content_profile_0", R.layout.content_profile);
            sKeys.put("layout/content_return_0", R.layout.content_return);
            sKeys.put("layout/content_rooms_form_0", R.layout.content_rooms_form);
            sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
            sKeys.put("layout-sw720dp/fragment_account_0", R.layout.fragment_account);
            sKeys.put("layout/fragment_affils_map_0", R.layout.fragment_affils_map);
            sKeys.put("layout/fragment_ancillaries_fare_types_saver_upgrade_0", R.layout.fragment_ancillaries_fare_types_saver_upgrade);
            sKeys.put("layout/fragment_bagdalf_0", R.layout.fragment_bagdalf);
            sKeys.put("layout/fragment_baggage_picker_0", R.layout.fragment_baggage_picker);
            sKeys.put("layout/fragment_bags_tag_picker_0", R.layout.fragment_bags_tag_picker);
            sKeys.put("layout/fragment_billing_details_edit_0", R.layout.fragment_billing_details_edit);
            sKeys.put("layout/fragment_billing_details_list_0", R.layout.fragment_billing_details_list);
            sKeys.put("layout/fragment_billing_details_picker_0", R.layout.fragment_billing_details_picker);
            sKeys.put("layout/fragment_booking_ancillaries_step_0", R.layout.fragment_booking_ancillaries_step);
            sKeys.put("layout/fragment_booking_edit_passenger_holder_0", R.layout.fragment_booking_edit_passenger_holder);
            sKeys.put("layout/fragment_booking_fare_types_step_0", R.layout.fragment_booking_fare_types_step);
            sKeys.put("layout/fragment_booking_instabooking_0", R.layout.fragment_booking_instabooking);
            sKeys.put("layout/fragment_booking_payment_container_0", R.layout.fragment_booking_payment_container);
            sKeys.put("layout/fragment_booking_refund_policy_0", R.layout.fragment_booking_refund_policy);
            sKeys.put("layout/fragment_booking_service_package_step_0", R.layout.fragment_booking_service_package_step);
            sKeys.put("layout/fragment_booking_travel_details_step_0", R.layout.fragment_booking_travel_details_step);
            sKeys.put("layout/fragment_calendar_picker_0", R.layout.fragment_calendar_picker);
            sKeys.put("layout/fragment_cars_form_0", R.layout.fragment_cars_form);
            sKeys.put("layout-sw540dp/fragment_cars_form_0", R.layout.fragment_cars_form);
            sKeys.put("layout/fragment_cars_result_detail_0", R.layout.fragment_cars_result_detail);
            sKeys.put("layout-sw720dp/fragment_cars_result_detail_0", R.layout.fragment_cars_result_detail);
            sKeys.put("layout/fragment_cars_results_0", R.layout.fragment_cars_results);
            sKeys.put("layout/fragment_change_and_cancellation_0", R.layout.fragment_change_and_cancellation);
            sKeys.put("layout/fragment_contacts_0", R.layout.fragment_contacts);
            sKeys.put("layout/fragment_credit_card_management_0", R.layout.fragment_credit_card_management);
            sKeys.put("layout-sw720dp/fragment_credit_card_management_0", R.layout.fragment_credit_card_management);
            sKeys.put("layout/fragment_currency_picker_0", R.layout.fragment_currency_picker);
            sKeys.put("layout/fragment_days_tag_picker_0", R.layout.fragment_days_tag_picker);
            sKeys.put("layout/fragment_delete_account_0", R.layout.fragment_delete_account);
            sKeys.put("layout/fragment_destination_picker_0", R.layout.fragment_destination_picker);
            sKeys.put("layout/fragment_duration_tag_picker_0", R.layout.fragment_duration_tag_picker);
            sKeys.put("layout/fragment_edit_insurance_0", R.layout.fragment_edit_insurance);
            sKeys.put("layout-sw720dp/fragment_edit_insurance_0", R.layout.fragment_edit_insurance);
            sKeys.put("layout/fragment_explore_airport_0", R.layout.fragment_explore_airport);
            sKeys.put("layout-sw720dp/fragment_explore_airport_0", R.layout.fragment_explore_airport);
            sKeys.put("layout/fragment_explore_destination_0", R.layout.fragment_explore_destination);
            sKeys.put("layout/fragment_explore_destination_detail_0", R.layout.fragment_explore_destination_detail);
            sKeys.put("layout-sw720dp/fragment_explore_destination_detail_0", R.layout.fragment_explore_destination_detail);
            sKeys.put("layout/fragment_explore_destination_list_0", R.layout.fragment_explore_destination_list);
            sKeys.put("layout-sw720dp/fragment_explore_destination_list_0", R.layout.fragment_explore_destination_list);
            sKeys.put("layout/fragment_explore_destination_map_0", R.layout.fragment_explore_destination_map);
            sKeys.put("layout/fragment_explore_gallery_image_0", R.layout.fragment_explore_gallery_image);
            sKeys.put("layout/fragment_explore_places_0", R.layout.fragment_explore_places);
            sKeys.put("layout/fragment_flight_services_0", R.layout.fragment_flight_services);
            sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
            sKeys.put("layout/fragment_guest_picker_0", R.layout.fragment_guest_picker);
            sKeys.put("layout/fragment_health_description_0", R.layout.fragment_health_description);
            sKeys.put("layout/fragment_helpdesk_messages_0", R.layout.fragment_helpdesk_messages);
            sKeys.put("layout/fragment_hotel_0", R.layout.fragment_hotel);
            sKeys.put("layout/fragment_hotel_detail_0", R.layout.fragment_hotel_detail);
            sKeys.put("layout/fragment_hotels_list_0", R.layout.fragment_hotels_list);
            sKeys.put("layout/fragment_hotels_map_0", R.layout.fragment_hotels_map);
            sKeys.put("layout/fragment_hotels_sheet_sorting_0", R.layout.fragment_hotels_sheet_sorting);
            sKeys.put("layout/fragment_insurance_payment_0", R.layout.fragment_insurance_payment);
            sKeys.put("layout-sw720dp/fragment_insurance_payment_0", R.layout.fragment_insurance_payment);
            sKeys.put("layout/fragment_insurance_refund_0", R.layout.fragment_insurance_refund);
            sKeys.put("layout/fragment_login_email_sign_in_0", R.layout.fragment_login_email_sign_in);
            sKeys.put("layout/fragment_login_email_sign_up_0", R.layout.fragment_login_email_sign_up);
            sKeys.put("layout/fragment_login_forgotten_password_0", R.layout.fragment_login_forgotten_password);
            sKeys.put("layout/fragment_login_home_0", R.layout.fragment_login_home);
            sKeys.put("layout/fragment_login_social_account_exists_0", R.layout.fragment_login_social_account_exists);
            sKeys.put("layout/fragment_login_socials_0", R.layout.fragment_login_socials);
            sKeys.put("layout/fragment_login_success_0", R.layout.fragment_login_success);
            sKeys.put("layout/fragment_loyalty_activation_0", R.layout.fragment_loyalty_activation);
            sKeys.put("layout-sw720dp/fragment_loyalty_activation_0", R.layout.fragment_loyalty_activation);
            sKeys.put("layout/fragment_loyalty_learn_more_0", R.layout.fragment_loyalty_learn_more);
            sKeys.put("layout-sw720dp/fragment_loyalty_learn_more_0", R.layout.fragment_loyalty_learn_more);
            sKeys.put("layout/fragment_loyalty_overview_0", R.layout.fragment_loyalty_overview);
            sKeys.put("layout/fragment_manage_my_booking_0", R.layout.fragment_manage_my_booking);
            sKeys.put("layout/fragment_manage_my_booking_detail_0", R.layout.fragment_manage_my_booking_detail);
            sKeys.put("layout/fragment_messages_0", R.layout.fragment_messages);
            sKeys.put("layout/fragment_more_tag_picker_0", R.layout.fragment_more_tag_picker);
            sKeys.put("layout/fragment_native_eticket_0", R.layout.fragment_native_eticket);
            sKeys.put("layout/fragment_onboarding_step_final_0", R.layout.fragment_onboarding_step_final);
            sKeys.put("layout/fragment_onboarding_step_interests_0", R.layout.fragment_onboarding_step_interests);
            sKeys.put("layout/fragment_onboarding_step_location_0", R.layout.fragment_onboarding_step_location);
            sKeys.put("layout/fragment_onboarding_step_region_0", R.layout.fragment_onboarding_step_region);
            sKeys.put("layout/fragment_onboarding_step_welcome_0", R.layout.fragment_onboarding_step_welcome);
            sKeys.put("layout/fragment_onboarding_steps_0", R.layout.fragment_onboarding_steps);
            sKeys.put("layout/fragment_other_0", R.layout.fragment_other);
            sKeys.put("layout/fragment_overlay_add_card_0", R.layout.fragment_overlay_add_card);
            sKeys.put("layout/fragment_overlay_age_picker_0", R.layout.fragment_overlay_age_picker);
            sKeys.put("layout/fragment_overlay_airports_tag_picker_0", R.layout.fragment_overlay_airports_tag_picker);
            sKeys.put("layout/fragment_overlay_car_category_tag_picker_0", R.layout.fragment_overlay_car_category_tag_picker);
            sKeys.put("layout/fragment_overlay_car_price_tag_picker_0", R.layout.fragment_overlay_car_price_tag_picker);
            sKeys.put("layout/fragment_overlay_card_menu_picker_0", R.layout.fragment_overlay_card_menu_picker);
            sKeys.put("layout/fragment_overlay_carriers_tag_picker_0", R.layout.fragment_overlay_carriers_tag_picker);
            sKeys.put("layout/fragment_overlay_countries_tag_picker_0", R.layout.fragment_overlay_countries_tag_picker);
            sKeys.put("layout/fragment_overlay_insurance_tag_picker_0", R.layout.fragment_overlay_insurance_tag_picker);
            sKeys.put("layout/fragment_overlay_place_picker_0", R.layout.fragment_overlay_place_picker);
            sKeys.put("layout/fragment_overlay_providers_picker_0", R.layout.fragment_overlay_providers_picker);
            sKeys.put("layout/fragment_overlay_seats_tag_picker_0", R.layout.fragment_overlay_seats_tag_picker);
            sKeys.put("layout/fragment_overlay_self_transfer_0", R.layout.fragment_overlay_self_transfer);
            sKeys.put("layout/fragment_overlay_stops_tag_picker_0", R.layout.fragment_overlay_stops_tag_picker);
            sKeys.put("layout/fragment_overlay_things_to_do_tag_picker_0", R.layout.fragment_overlay_things_to_do_tag_picker);
            sKeys.put("layout/fragment_overlay_times_tag_picker_0", R.layout.fragment_overlay_times_tag_picker);
            sKeys.put("layout/fragment_overlay_transmission_tag_picker_0", R.layout.fragment_overlay_transmission_tag_picker);
            sKeys.put("layout/fragment_packages_0", R.layout.fragment_packages);
            sKeys.put("layout/fragment_passenger_details_0", R.layout.fragment_passenger_details);
            sKeys.put("layout/fragment_passenger_edit_type_picker_0", R.layout.fragment_passenger_edit_type_picker);
            sKeys.put("layout/fragment_passengers_bags_0", R.layout.fragment_passengers_bags);
            sKeys.put("layout/fragment_passport_0", R.layout.fragment_passport);
            sKeys.put("layout-sw720dp/fragment_passport_0", R.layout.fragment_passport);
            sKeys.put("layout/fragment_passport_form_0", R.layout.fragment_passport_form);
            sKeys.put("layout-sw720dp/fragment_passport_form_0", R.layout.fragment_passport_form);
            sKeys.put("layout/fragment_payment_0", R.layout.fragment_payment);
            sKeys.put("layout/fragment_price_alert_0", R.layout.fragment_price_alert);
            sKeys.put("layout/fragment_price_tag_picker_0", R.layout.fragment_price_tag_picker);
            sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout-sw720dp/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout/fragment_rate_0", R.layout.fragment_rate);
            sKeys.put("layout/fragment_refer_friend_0", R.layout.fragment_refer_friend);
            sKeys.put("layout/fragment_replace_user_0", R.layout.fragment_replace_user);
            sKeys.put("layout/fragment_restrictions_dialog_0", R.layout.fragment_restrictions_dialog);
            sKeys.put("layout/fragment_rooms_form_0", R.layout.fragment_rooms_form);
            sKeys.put("layout-sw540dp/fragment_rooms_form_0", R.layout.fragment_rooms_form);
            sKeys.put("layout/fragment_saved_travelers_add_traveler_0", R.layout.fragment_saved_travelers_add_traveler);
            sKeys.put("layout/fragment_saved_travelers_detail_0", R.layout.fragment_saved_travelers_detail);
            sKeys.put("layout/fragment_saved_travelers_edit_details_0", R.layout.fragment_saved_travelers_edit_details);
            sKeys.put("layout/fragment_saved_travelers_list_0", R.layout.fragment_saved_travelers_list);
            sKeys.put("layout/fragment_saved_travelers_preview_0", R.layout.fragment_saved_travelers_preview);
            sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
            sKeys.put("layout/fragment_seating_picker_0", R.layout.fragment_seating_picker);
            sKeys.put("layout/fragment_section_0", R.layout.fragment_section);
            sKeys.put("layout-sw720dp/fragment_section_0", R.layout.fragment_section);
            sKeys.put("layout/fragment_simple_place_picker_0", R.layout.fragment_simple_place_picker);
            sKeys.put("layout/fragment_sort_tag_picker_0", R.layout.fragment_sort_tag_picker);
            sKeys.put("layout/fragment_timeline_0", R.layout.fragment_timeline);
            sKeys.put("layout/fragment_tooltip_0", R.layout.fragment_tooltip);
            sKeys.put("layout/fragment_transport_tag_picker_0", R.layout.fragment_transport_tag_picker);
            sKeys.put("layout/fragment_travel_form_0", R.layout.fragment_travel_form);
            sKeys.put("layout/fragment_travel_form_picker_0", R.layout.fragment_travel_form_picker);
            sKeys.put("layout/fragment_travel_results_0", R.layout.fragment_travel_results);
            sKeys.put("layout/fragment_travel_type_picker_0", R.layout.fragment_travel_type_picker);
            sKeys.put("layout/fragment_trip_0", R.layout.fragment_trip);
            sKeys.put("layout/fragment_trip_services_0", R.layout.fragment_trip_services);
            sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
            sKeys.put("layout/fragment_watchdog_0", R.layout.fragment_watchdog);
            sKeys.put("layout-sw720dp/fragment_watchdog_0", R.layout.fragment_watchdog);
            sKeys.put("layout/fragment_watchdog_detail_0", R.layout.fragment_watchdog_detail);
            sKeys.put("layout/item_airports_tag_picker_0", R.layout.item_airports_tag_picker);
            sKeys.put("layout/item_baggage_bundle_0", R.layout.item_baggage_bundle);
            sKeys.put("layout/item_baggage_bundle_item_0", R.layout.item_baggage_bundle_item);
            sKeys.put("layout/item_baggage_list_adapter_0", R.layout.item_baggage_list_adapter);
            sKeys.put("layout/item_baggage_list_adapter_no_bags_0", R.layout.item_baggage_list_adapter_no_bags);
            sKeys.put("layout/item_baggage_summary_0", R.layout.item_baggage_summary);
            sKeys.put("layout/item_baggage_summary_empty_0", R.layout.item_baggage_summary_empty);
            sKeys.put("layout/item_baggage_summary_single_bag_0", R.layout.item_baggage_summary_single_bag);
            sKeys.put("layout/item_banner_add_bags_0", R.layout.item_banner_add_bags);
            sKeys.put("layout/item_banner_travel_restrictions_0", R.layout.item_banner_travel_restrictions);
            sKeys.put("layout/item_banner_travel_tip_0", R.layout.item_banner_travel_tip);
            sKeys.put("layout/item_billing_details_list_adapter_0", R.layout.item_billing_details_list_adapter);
            sKeys.put("layout/item_billing_details_list_adapter_add_0", R.layout.item_billing_details_list_adapter_add);
            sKeys.put("layout/item_billing_details_nationality_country_adapter_dropdown_0", R.layout.item_billing_details_nationality_country_adapter_dropdown);
            sKeys.put("layout/item_booking_passenger_summary_0", R.layout.item_booking_passenger_summary);
            sKeys.put("layout/item_booking_step_summary_passengers_0", R.layout.item_booking_step_summary_passengers);
            sKeys.put("layout/item_booking_steps_price_bottom_navigation_0", R.layout.item_booking_steps_price_bottom_navigation);
            sKeys.put("layout/item_carriers_search_result_adapter_carrier_0", R.layout.item_carriers_search_result_adapter_carrier);
            sKeys.put("layout/item_cars_result_0", R.layout.item_cars_result);
            sKeys.put("layout/item_cars_result_category_0", R.layout.item_cars_result_category);
            sKeys.put("layout/item_check_in_passengers_adapter_0", R.layout.item_check_in_passengers_adapter);
            sKeys.put("layout/item_explore_destination_category_0", R.layout.item_explore_destination_category);
            sKeys.put("layout/item_explore_destination_information_0", R.layout.item_explore_destination_information);
            sKeys.put("layout/item_explore_destination_link_0", R.layout.item_explore_destination_link);
            sKeys.put("layout/item_explore_destination_list_poi_0", R.layout.item_explore_destination_list_poi);
            sKeys.put("layout/item_explore_destination_map_poi_0", R.layout.item_explore_destination_map_poi);
            sKeys.put("layout/item_explore_destination_tour_0", R.layout.item_explore_destination_tour);
            sKeys.put("layout/item_explore_places_adapter_airport_0", R.layout.item_explore_places_adapter_airport);
            sKeys.put("layout/item_explore_places_adapter_destination_0", R.layout.item_explore_places_adapter_destination);
            sKeys.put("layout/item_fare_type_feature_0", R.layout.item_fare_type_feature);
            sKeys.put("layout/item_flight_services_adapter_0", R.layout.item_flight_services_adapter);
            sKeys.put("layout/item_header_children_age_adapter_0", R.layout.item_header_children_age_adapter);
            sKeys.put("layout/item_header_tag_picker_0", R.layout.item_header_tag_picker);
            sKeys.put("layout/item_helpdesk_messages_adapter_0", R.layout.item_helpdesk_messages_adapter);
            sKeys.put("layout/item_hotel_detail_summary_0", R.layout.item_hotel_detail_summary);
            sKeys.put("layout/item_hotel_room_0", R.layout.item_hotel_room);
            sKeys.put("layout/item_hotels_list_adapter_0", R.layout.item_hotels_list_adapter);
            sKeys.put("layout/item_insurance_passenger_adapter_0", R.layout.item_insurance_passenger_adapter);
            sKeys.put("layout/item_loyalty_transaction_adapter_all_0", R.layout.item_loyalty_transaction_adapter_all);
            sKeys.put("layout/item_mmb_luggage_adapter_0", R.layout.item_mmb_luggage_adapter);
            sKeys.put("layout/item_mmb_luggage_adapter_no_bags_0", R.layout.item_mmb_luggage_adapter_no_bags);
            sKeys.put("layout/item_multicity_segment_0", R.layout.item_multicity_segment);
            sKeys.put("layout-sw540dp/item_multicity_segment_0", R.layout.item_multicity_segment);
            sKeys.put("layout/item_native_eticket_passenger_info_0", R.layout.item_native_eticket_passenger_info);
            sKeys.put("layout-sw540dp/item_nomad_stopover_0", R.layout.item_nomad_stopover);
            sKeys.put("layout/item_one_way_0", R.layout.item_one_way);
            sKeys.put("layout-sw540dp/item_one_way_0", R.layout.item_one_way);
            sKeys.put("layout/item_passenger_details_adapter_0", R.layout.item_passenger_details_adapter);
            sKeys.put("layout/item_passenger_summaries_adapter_0", R.layout.item_passenger_summaries_adapter);
            sKeys.put("layout/item_passengers_flight_layout_0", R.layout.item_passengers_flight_layout);
            sKeys.put("layout/item_passport_adapter_passenger_info_0", R.layout.item_passport_adapter_passenger_info);
            sKeys.put("layout/item_place_picker_header_0", R.layout.item_place_picker_header);
            sKeys.put("layout/item_place_picker_item_0", R.layout.item_place_picker_item);
            sKeys.put("layout/item_places_picker_adapter_header_0", R.layout.item_places_picker_adapter_header);
            sKeys.put("layout/item_providers_adapter_0", R.layout.item_providers_adapter);
            sKeys.put("layout/item_refer_friend_list_adapter_content_0", R.layout.item_refer_friend_list_adapter_content);
            sKeys.put("layout/item_refer_friend_list_adapter_header_0", R.layout.item_refer_friend_list_adapter_header);
            sKeys.put("layout/item_sector_summary_segment_0", R.layout.item_sector_summary_segment);
            sKeys.put("layout/item_services_adapter_0", R.layout.item_services_adapter);
            sKeys.put("layout/item_set_children_age_adapter_0", R.layout.item_set_children_age_adapter);
            sKeys.put("layout/item_simple_places_picker_item_0", R.layout.item_simple_places_picker_item);
            sKeys.put("layout/item_single_flight_layout_0", R.layout.item_single_flight_layout);
            sKeys.put("layout/item_stopover_airports_search_result_adapter_airport_0", R.layout.item_stopover_airports_search_result_adapter_airport);
            sKeys.put("layout/item_stopover_countries_search_result_adapter_country_0", R.layout.item_stopover_countries_search_result_adapter_country);
            sKeys.put("layout/item_tag_search_result_adapter_header_0", R.layout.item_tag_search_result_adapter_header);
            sKeys.put("layout/item_tickets_overview_adapter_0", R.layout.item_tickets_overview_adapter);
            sKeys.put("layout/item_trip_info_route_0", R.layout.item_trip_info_route);
            sKeys.put("layout/item_trip_info_transfer_0", R.layout.item_trip_info_transfer);
            sKeys.put("layout/item_trip_services_adapter_header_0", R.layout.item_trip_services_adapter_header);
            sKeys.put("layout/item_trip_services_adapter_item_0", R.layout.item_trip_services_adapter_item);
            sKeys.put("layout/layout_booking_banner_0", R.layout.layout_booking_banner);
            sKeys.put("layout/layout_booking_questionnaire_radio_button_0", R.layout.layout_booking_questionnaire_radio_button);
            sKeys.put("layout/layout_calendar_dialog_0", R.layout.layout_calendar_dialog);
            sKeys.put("layout/layout_car_detail_container_0", R.layout.layout_car_detail_container);
            sKeys.put("layout/layout_cars_results_header_0", R.layout.layout_cars_results_header);
            sKeys.put("layout/layout_explore_destination_search_trips_0", R.layout.layout_explore_destination_search_trips);
            sKeys.put("layout/layout_health_declaration_statement_0", R.layout.layout_health_declaration_statement);
            sKeys.put("layout/layout_insurance_benefit_0", R.layout.layout_insurance_benefit);
            sKeys.put("layout/layout_insurance_button_0", R.layout.layout_insurance_button);
            sKeys.put("layout/layout_loading_button_0", R.layout.layout_loading_button);
            sKeys.put("layout/layout_mmb_detail_apaxi_alert_0", R.layout.layout_mmb_detail_apaxi_alert);
            sKeys.put("layout/layout_mmb_detail_debug_content_0", R.layout.layout_mmb_detail_debug_content);
            sKeys.put("layout/layout_mmb_detail_missing_information_alert_0", R.layout.layout_mmb_detail_missing_information_alert);
            sKeys.put("layout/layout_mmb_detail_passengers_0", R.layout.layout_mmb_detail_passengers);
            sKeys.put("layout/layout_mmb_detail_pending_flight_change_alert_0", R.layout.layout_mmb_detail_pending_flight_change_alert);
            sKeys.put("layout/layout_mmb_detail_pending_payments_0", R.layout.layout_mmb_detail_pending_payments);
            sKeys.put("layout/layout_mmb_detail_pending_refund_alert_0", R.layout.layout_mmb_detail_pending_refund_alert);
            sKeys.put("layout/layout_mmb_detail_throw_away_ticket_0", R.layout.layout_mmb_detail_throw_away_ticket);
            sKeys.put("layout/layout_mmb_detail_tickets_overview_0", R.layout.layout_mmb_detail_tickets_overview);
            sKeys.put("layout/layout_mmb_detail_your_services_0", R.layout.layout_mmb_detail_your_services);
            sKeys.put("layout/layout_passport_form_0", R.layout.layout_passport_form);
            sKeys.put("layout/layout_payment_card_currency_warning_0", R.layout.layout_payment_card_currency_warning);
            sKeys.put("layout/layout_payment_error_custom_error_message_0", R.layout.layout_payment_error_custom_error_message);
            sKeys.put("layout/layout_payment_error_messages_0", R.layout.layout_payment_error_messages);
            sKeys.put("layout/layout_payment_method_0", R.layout.layout_payment_method);
            sKeys.put("layout/layout_travel_results_header_0", R.layout.layout_travel_results_header);
            sKeys.put("layout/new_widget_fare_types_0", R.layout.new_widget_fare_types);
            sKeys.put("layout/new_widget_service_packages_0", R.layout.new_widget_service_packages);
            sKeys.put("layout/overlay_general_progress_0", R.layout.overlay_general_progress);
            sKeys.put("layout/overlay_helpdesk_messages_empty_0", R.layout.overlay_helpdesk_messages_empty);
            sKeys.put("layout/overlay_helpdesk_messages_error_0", R.layout.overlay_helpdesk_messages_error);
            sKeys.put("layout/overlay_offline_0", R.layout.overlay_offline);
            sKeys.put("layout/overlay_payment_progress_0", R.layout.overlay_payment_progress);
            sKeys.put("layout/page_rate_enjoy_0", R.layout.page_rate_enjoy);
            sKeys.put("layout/page_rate_help_0", R.layout.page_rate_help);
            sKeys.put("layout/page_rate_rating_0", R.layout.page_rate_rating);
            sKeys.put("layout/page_tutorial_0", R.layout.page_tutorial);
            sKeys.put("layout/view_fare_type_0", R.layout.view_fare_type);
            sKeys.put("layout/view_service_package_0", R.layout.view_service_package);
            sKeys.put("layout/widget_air_help_0", R.layout.widget_air_help);
            sKeys.put("layout/widget_baggage_list_0", R.layout.widget_baggage_list);
            sKeys.put("layout/widget_baggage_summary_0", R.layout.widget_baggage_summary);
            sKeys.put("layout/widget_billing_details_delete_0", R.layout.widget_billing_details_delete);
            sKeys.put("layout/widget_billing_details_list_0", R.layout.widget_billing_details_list);
            sKeys.put("layout/widget_blue_ribbon_0", R.layout.widget_blue_ribbon);
            sKeys.put("layout/widget_booking_combined_trip_banner_0", R.layout.widget_booking_combined_trip_banner);
            sKeys.put("layout/widget_booking_contact_info_0", R.layout.widget_booking_contact_info);
            sKeys.put("layout/widget_booking_hand_bags_only_banner_0", R.layout.widget_booking_hand_bags_only_banner);
            sKeys.put("layout/widget_booking_important_baggage_banner_0", R.layout.widget_booking_important_baggage_banner);
            sKeys.put("layout/widget_booking_infant_fare_0", R.layout.widget_booking_infant_fare);
            sKeys.put("layout/widget_booking_my_booking_banners_0", R.layout.widget_booking_my_booking_banners);
            sKeys.put("layout/widget_booking_passenger_list_0", R.layout.widget_booking_passenger_list);
            sKeys.put("layout/widget_booking_skeleton_loading_0", R.layout.widget_booking_skeleton_loading);
            sKeys.put("layout/widget_booking_steps_bottom_navigation_0", R.layout.widget_booking_steps_bottom_navigation);
            sKeys.put("layout/widget_booking_steps_price_bottom_navigation_0", R.layout.widget_booking_steps_price_bottom_navigation);
            sKeys.put("layout/widget_booking_steps_price_summary_0", R.layout.widget_booking_steps_price_summary);
            sKeys.put("layout/widget_booking_summary_banners_0", R.layout.widget_booking_summary_banners);
            sKeys.put("layout/widget_booking_summary_passengers_0", R.layout.widget_booking_summary_passengers);
            sKeys.put("layout/widget_booking_terms_and_conditions_0", R.layout.widget_booking_terms_and_conditions);
            sKeys.put("layout/widget_booking_throw_away_info_banner_0", R.layout.widget_booking_throw_away_info_banner);
            sKeys.put("layout/widget_booking_trip_info_detail_0", R.layout.widget_booking_trip_info_detail);
            sKeys.put("layout/widget_borderless_loading_button_0", R.layout.widget_borderless_loading_button);
            sKeys.put("layout/widget_calendar_bottom_view_0", R.layout.widget_calendar_bottom_view);
            sKeys.put("layout/widget_carrier_icon_0", R.layout.widget_carrier_icon);
            sKeys.put("layout/widget_check_in_cell_0", R.layout.widget_check_in_cell);
            sKeys.put("layout/widget_check_in_segment_0", R.layout.widget_check_in_segment);
            sKeys.put("layout/widget_classic_banner_0", R.layout.widget_classic_banner);
            sKeys.put("layout/widget_delete_traveler_0", R.layout.widget_delete_traveler);
            sKeys.put("layout/widget_edit_personal_details_0", R.layout.widget_edit_personal_details);
            sKeys.put("layout/widget_edit_travel_document_0", R.layout.widget_edit_travel_document);
            sKeys.put("layout/widget_filter_tag_layout_0", R.layout.widget_filter_tag_layout);
            sKeys.put("layout/widget_flight_header_layout_0", R.layout.widget_flight_header_layout);
            sKeys.put("layout/widget_insurance_0", R.layout.widget_insurance);
            sKeys.put("layout/widget_itinerary_summary_0", R.layout.widget_itinerary_summary);
            sKeys.put("layout/widget_kiwi_services_warning_0", R.layout.widget_kiwi_services_warning);
            sKeys.put("layout/widget_link_message_banner_0", R.layout.widget_link_message_banner);
            sKeys.put("layout/widget_link_two_paragraphs_message_banner_0", R.layout.widget_link_two_paragraphs_message_banner);
            sKeys.put("layout/widget_notification_banner_0", R.layout.widget_notification_banner);
            sKeys.put("layout/widget_packages_button_0", R.layout.widget_packages_button);
            sKeys.put("layout/widget_paid_guarantee_banner_0", R.layout.widget_paid_guarantee_banner);
            sKeys.put("layout/widget_passenger_details_visa_requirements_0", R.layout.widget_passenger_details_visa_requirements);
            sKeys.put("layout/widget_payment_billing_details_0", R.layout.widget_payment_billing_details);
            sKeys.put("layout/widget_payment_card_0", R.layout.widget_payment_card);
            sKeys.put("layout/widget_payment_card_form_0", R.layout.widget_payment_card_form);
            sKeys.put("layout/widget_payment_credits_0", R.layout.widget_payment_credits);
            sKeys.put("layout/widget_payment_loyalty_redemption_0", R.layout.widget_payment_loyalty_redemption);
            sKeys.put("layout/widget_payment_promo_code_0", R.layout.widget_payment_promo_code);
            sKeys.put("layout/widget_personal_details_0", R.layout.widget_personal_details);
            sKeys.put("layout/widget_powered_by_kayak_0", R.layout.widget_powered_by_kayak);
            sKeys.put("layout/widget_range_seekbar_for_data_population_chart_0", R.layout.widget_range_seekbar_for_data_population_chart);
            sKeys.put("layout/widget_saved_traveler_list_0", R.layout.widget_saved_traveler_list);
            sKeys.put("layout/widget_seating_0", R.layout.widget_seating);
            sKeys.put("layout/widget_sector_summary_0", R.layout.widget_sector_summary);
            sKeys.put("layout/widget_self_transfer_0", R.layout.widget_self_transfer);
            sKeys.put("layout/widget_service_choice_skeleton_0", R.layout.widget_service_choice_skeleton);
            sKeys.put("layout/widget_service_packages_0", R.layout.widget_service_packages);
            sKeys.put("layout/widget_simple_loading_button_0", R.layout.widget_simple_loading_button);
            sKeys.put("layout/widget_single_flight_layout_0", R.layout.widget_single_flight_layout);
            sKeys.put("layout/widget_travel_detail_restrictions_0", R.layout.widget_travel_detail_restrictions);
            sKeys.put("layout/widget_travel_detail_segment_hidden_0", R.layout.widget_travel_detail_segment_hidden);
            sKeys.put("layout/widget_travel_document_0", R.layout.widget_travel_document);
            sKeys.put("layout/widget_travel_result_itinerary_0", R.layout.widget_travel_result_itinerary);
            sKeys.put("layout/activity_helpdesk_container_0", R.layout.activity_helpdesk_container);
            sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
            sKeys.put("layout/fragment_refer_friend_list_0", R.layout.fragment_refer_friend_list);
            sKeys.put("layout/item_saved_traveler_nationality_adapter_0", R.layout.item_saved_traveler_nationality_adapter);
            sKeys.put("layout/item_saved_traveler_nationality_adapter_dropdown_0", R.layout.item_saved_traveler_nationality_adapter_dropdown);
            sKeys.put("layout/item_saved_traveler_nationality_hint_adapter_0", R.layout.item_saved_traveler_nationality_hint_adapter);
            sKeys.put("layout/item_loyalty_transaction_adapter_0", R.layout.item_loyalty_transaction_adapter);
            sKeys.put("layout/widget_timeline_event_layout_big_0", R.layout.widget_timeline_event_layout_big);
            sKeys.put("layout/widget_timeline_event_layout_small_0", R.layout.widget_timeline_event_layout_small);
            sKeys.put("layout/widget_sliding_overlay_0", R.layout.widget_sliding_overlay);
            sKeys.put("layout/widget_icon_button_0", R.layout.widget_icon_button);
            sKeys.put("layout/widget_horizontal_list_0", R.layout.widget_horizontal_list);
            sKeys.put("layout/item_contacts_content_0", R.layout.item_contacts_content);
            sKeys.put("layout/item_contacts_adapter_empty_0", R.layout.item_contacts_adapter_empty);
            sKeys.put("layout/item_contacts_adapter_header_0", R.layout.item_contacts_adapter_header);
            sKeys.put("layout/item_refer_friend_tutorial_adapter_first_0", R.layout.item_refer_friend_tutorial_adapter_first);
            sKeys.put("layout/item_refer_friend_tutorial_adapter_content_0", R.layout.item_refer_friend_tutorial_adapter_content);
            sKeys.put("layout/fragment_terminal_0", R.layout.fragment_terminal);
            sKeys.put("layout/fragment_terminal_detail_0", R.layout.fragment_terminal_detail);
            sKeys.put("layout/fragment_terminal_map_0", R.layout.fragment_terminal_map);
            sKeys.put("layout/fragment_terminal_maps_0", R.layout.fragment_terminal_maps);
            sKeys.put("layout/item_destinations_adapter_0", R.layout.item_destinations_adapter);
            sKeys.put("layout/item_manage_my_booking_adapter_trip_0", R.layout.item_manage_my_booking_adapter_trip);
            sKeys.put("layout/item_pending_payments_adapter_0", R.layout.item_pending_payments_adapter);
            sKeys.put("layout/item_currency_picker_adapter_0", R.layout.item_currency_picker_adapter);
            sKeys.put("layout/item_car_category_adapter_0", R.layout.item_car_category_adapter);
            sKeys.put("layout/item_travel_detail_restrictions_0", R.layout.item_travel_detail_restrictions);
            sKeys.put("layout/item_search_filter_tag_adapter_0", R.layout.item_search_filter_tag_adapter);
            sKeys.put("layout/item_travel_result_sector_alternative_0", R.layout.item_travel_result_sector_alternative);
            sKeys.put("layout/item_travel_result_aggregation_0", R.layout.item_travel_result_aggregation);
            sKeys.put("layout/item_banner_fly_to_campaign_0", R.layout.item_banner_fly_to_campaign);
            sKeys.put("layout/item_banner_car_rental_0", R.layout.item_banner_car_rental);
            sKeys.put("layout/item_return_0", R.layout.item_return);
            sKeys.put("layout/item_nomad_departure_0", R.layout.item_nomad_departure);
            sKeys.put("layout/item_nomad_final_destination_0", R.layout.item_nomad_final_destination);
            sKeys.put("layout/item_nomad_cards_0", R.layout.item_nomad_cards);
            sKeys.put("layout/layout_hotels_list_header_0", R.layout.layout_hotels_list_header);
            sKeys.put("layout/item_service_package_feature_0", R.layout.item_service_package_feature);
            sKeys.put("layout/widget_mmb_baggage_warning_banner_0", R.layout.widget_mmb_baggage_warning_banner);
            sKeys.put("layout/item_saved_travelers_list_adapter_0", R.layout.item_saved_travelers_list_adapter);
            sKeys.put("layout/item_saved_travelers_list_adapter_add_0", R.layout.item_saved_travelers_list_adapter_add);
            sKeys.put("layout/item_payment_card_adapter_0", R.layout.item_payment_card_adapter);
            sKeys.put("layout/item_booking_steps_price_bottom_navigation_discount_0", R.layout.item_booking_steps_price_bottom_navigation_discount);
            sKeys.put("layout/widget_loyalty_progress_0", R.layout.widget_loyalty_progress);
            sKeys.put("layout/fragment_loyalty_transactions_0", R.layout.fragment_loyalty_transactions);
            sKeys.put("layout/fragment_loyalty_points_expiration_0", R.layout.fragment_loyalty_points_expiration);
            sKeys.put("layout/item_top_destination_0", R.layout.item_top_destination);
            sKeys.put("layout/item_hotels_horizontal_list_0", R.layout.item_hotels_horizontal_list);
            sKeys.put("layout/activity_explore_destination_gallery_0", R.layout.activity_explore_destination_gallery);
            sKeys.put("layout/fragment_insurance_update_0", R.layout.fragment_insurance_update);
            sKeys.put("layout/item_refer_friend_list_adapter_legend_0", R.layout.item_refer_friend_list_adapter_legend);
            sKeys.put("layout/item_refer_friend_list_adapter_see_more_0", R.layout.item_refer_friend_list_adapter_see_more);
            sKeys.put("layout/widget_summary_layout_0", R.layout.widget_summary_layout);
            sKeys.put("layout/widget_mmb_visa_requirements_0", R.layout.widget_mmb_visa_requirements);
            sKeys.put("layout/widget_mmb_alert_0", R.layout.widget_mmb_alert);
            sKeys.put("layout/widget_mmb_luggage_list_0", R.layout.widget_mmb_luggage_list);
            sKeys.put("layout/widget_mmb_coronavirus_alert_0", R.layout.widget_mmb_coronavirus_alert);
            sKeys.put("layout/item_check_in_segments_adapter_0", R.layout.item_check_in_segments_adapter);
            sKeys.put("layout/fragment_tickets_0", R.layout.fragment_tickets);
        }
    }
}
