/*
 * Holds a flat table of integer identifiers for drawable images, one public static int per icon,
 * which other code reads by field name; nothing here computes or looks anything up. The fields are
 * the only shared state. They are static and not final, so every reader sees one copy, and an
 * assignment at runtime changes what all later readers get. Because they are not compile-time
 * constants, the Java compiler cannot inline them into calling code, so each use loads the field
 * when it runs. In the runs traced below, values rise in the alphabetical order of the field
 * names, not in declaration order, which is why neighbouring lines carry values far apart.
 */
package kiwi.orbit.compose.icons;

/**
 * Final, so it cannot be subclassed, and it has no behaviour beyond its fields. Adding an icon
 * means adding one more static int line; removing or renaming one breaks every caller that reads
 * that name at compile time.
 */
public final class R$drawable {
    /**
     * Stands apart from the ic_ fields and holds the largest value in the class, 2131231436,
     * consistent with its name sorting after every ic_ name. No field here takes a value between
     * 2131231249 and this one, so it cannot be treated as the next step after the last ic_ field.
     */
    public static int orbit_country_flag_undefined = 2131231436;

    /**
     * From here the fields are grouped loosely by topic, not by value. ic_orbit_all is 2131230963
     * while the next line, ic_orbit_family_all, is 2131231055, so code must not step through icons
     * by adding to an identifier.
     */
    public static int ic_orbit_all = 2131230963;
    public static int ic_orbit_family_all = 2131231055;
    public static int ic_orbit_family_half = 2131231056;
    public static int ic_orbit_infant = 2131231084;
    public static int ic_orbit_child = 2131231010;
    public static int ic_orbit_child_friendly = 2131231011;
    public static int ic_orbit_self_transfer = 2131231189;
    public static int ic_orbit_transmission = 2131231228;
    public static int ic_orbit_baggage_set = 2131230981;
    public static int ic_orbit_calendar_trip_length = 2131230995;
    public static int ic_orbit_nonstop = 2131231135;
    public static int ic_orbit_partners = 2131231145;
    public static int ic_orbit_flight_nomad = 2131231062;
    public static int ic_orbit_airport_security = 2131230959;
    public static int ic_orbit_kiwicom_no_guarantee = 2131231095;
    public static int ic_orbit_flight_return = 2131231063;
    public static int ic_orbit_flight_multicity = 2131231061;
    public static int ic_orbit_kiwicom_guarantee = 2131231094;
    public static int ic_orbit_kiwicom_care = 2131231093;
    public static int ic_orbit_instagram = 2131231086;
    public static int ic_orbit_linkedin = 2131231098;
    public static int ic_orbit_colored_facebook = 2131231026;
    public static int ic_orbit_play = 2131231158;
    public static int ic_orbit_exchange = 2131231053;
    public static int ic_orbit_leisure = 2131231096;
    public static int ic_orbit_security = 2131231188;
    public static int ic_orbit_gps_not_fixed = 2131231076;
    public static int ic_orbit_sport_equipment = 2131231206;
    public static int ic_orbit_uber = 2131231231;
    public static int ic_orbit_tiktok = 2131231222;
    public static int ic_orbit_anywhere = 2131230965;
    public static int ic_orbit_android = 2131230964;
    public static int ic_orbit_apple = 2131230967;
    public static int ic_orbit_google = 2131231072;
    public static int ic_orbit_google_play = 2131231073;
    public static int ic_orbit_bookmark = 2131230987;
    public static int ic_orbit_parking = 2131231144;
    public static int ic_orbit_relax = 2131231175;
    public static int ic_orbit_entertainment = 2131231052;
    public static int ic_orbit_wheelchair = 2131231239;
    public static int ic_orbit_attachment = 2131230971;
    /**
     * The baggage fields below form one consecutive run, from cabin at 2131230972 to personal_none
     * at 2131230979. recheck (2131230980) and set (2131230981) continue that run even though they
     * are declared much further away.
     */
    public static int ic_orbit_baggage_cabin = 2131230972;
    public static int ic_orbit_baggage_cabin_none = 2131230973;
    /**
     * The 10, 20 and 30 in these names do not appear in the values, which simply count up by one:
     * 2131230974, 2131230975, 2131230976.
     */
    public static int ic_orbit_baggage_checked_10 = 2131230974;
    public static int ic_orbit_baggage_checked_20 = 2131230975;
    public static int ic_orbit_baggage_checked_30 = 2131230976;
    public static int ic_orbit_baggage_checked_none = 2131230977;
    public static int ic_orbit_baggage_personal = 2131230978;
    public static int ic_orbit_baggage_personal_none = 2131230979;
    public static int ic_orbit_baggage_storage = 2131230982;
    public static int ic_orbit_cake = 2131230990;
    public static int ic_orbit_logout = 2131231114;
    public static int ic_orbit_no_rescheduling = 2131231134;
    public static int ic_orbit_circle_filled = 2131231014;
    public static int ic_orbit_seat_window = 2131231187;
    public static int ic_orbit_chart = 2131231000;
    public static int ic_orbit_seat_aisle = 2131231185;
    public static int ic_orbit_seat_extra_legroom = 2131231186;
    public static int ic_orbit_heart_outline = 2131231081;
    public static int ic_orbit_sign = 2131231200;
    /**
     * down and up are adjacent, 2131230968 then 2131230969, because arrow_down sorts before
     * arrow_up by name. This holds regardless of the order in which they are declared.
     */
    public static int ic_orbit_arrow_down = 2131230968;
    public static int ic_orbit_arrow_up = 2131230969;
    public static int ic_orbit_lounge = 2131231115;
    public static int ic_orbit_playground = 2131231159;
    public static int ic_orbit_pharmacy = 2131231153;
    public static int ic_orbit_smoking = 2131231201;
    public static int ic_orbit_smoking_off = 2131231202;
    public static int ic_orbit_spa = 2131231205;
    public static int ic_orbit_atm = 2131230970;
    public static int ic_orbit_meal = 2131231118;
    public static int ic_orbit_timer = 2131231224;
    public static int ic_orbit_power_plug = 2131231164;
    public static int ic_orbit_wallet = 2131231238;
    public static int ic_orbit_power_plug_off = 2131231165;
    public static int ic_orbit_money = 2131231126;
    public static int ic_orbit_no_refund = 2131231133;
    public static int ic_orbit_paid = 2131231143;
    public static int ic_orbit_profit = 2131231168;
    /**
     * The calendar variants are valued by name, not by declaration order. anytime is 2131230992,
     * duration is 2131230993 and range is 2131230994, so range, declared first of the last two, is
     * the larger value. Plain calendar is 2131230991 and trip_length is 2131230995.
     */
    public static int ic_orbit_calendar_anytime = 2131230992;
    public static int ic_orbit_calendar_range = 2131230994;
    public static int ic_orbit_calendar_duration = 2131230993;
    /**
     * These four are declared in falling value order, from takeoff at 2131230956 to down at
     * 2131230953. airplane itself is 2131230952, while airplane_up and airplane_up_off are
     * 2131230957 and 2131230958.
     */
    public static int ic_orbit_airplane_takeoff = 2131230956;
    public static int ic_orbit_airplane_return = 2131230955;
    public static int ic_orbit_airplane_landing = 2131230954;
    public static int ic_orbit_airplane_down = 2131230953;
    public static int ic_orbit_suitcase = 2131231212;
    public static int ic_orbit_car_rental = 2131230999;
    public static int ic_orbit_car = 2131230997;
    public static int ic_orbit_moon = 2131231129;
    public static int ic_orbit_sunrise = 2131231214;
    /**
     * An _off variant is not reliably one above its base. wifi and wifi_off are adjacent
     * (2131231240, 2131231241), but notification (2131231136) and notification_off (2131231138)
     * have notification_add between them. Each variant should be taken from its own field.
     */
    public static int ic_orbit_wifi = 2131231240;
    public static int ic_orbit_wifi_off = 2131231241;
    public static int ic_orbit_admin = 2131230949;
    public static int ic_orbit_bank = 2131230983;
    public static int ic_orbit_camera = 2131230996;
    public static int ic_orbit_gallery = 2131231068;
    public static int ic_orbit_location = 2131231100;
    /**
     * The six chevrons occupy 2131231004 through 2131231009 in alphabetical order of suffix:
     * backward, double_backward, double_forward, down, forward, up. As a result, down (2131231007)
     * sits between double_forward and forward, and no direction can be found by an offset from
     * another.
     */
    public static int ic_orbit_chevron_up = 2131231009;
    public static int ic_orbit_chevron_down = 2131231007;
    public static int ic_orbit_chevron_backward = 2131231004;
    public static int ic_orbit_chevron_forward = 2131231008;
    public static int ic_orbit_chevron_double_backward = 2131231005;
    public static int ic_orbit_chevron_double_forward = 2131231006;
    public static int ic_orbit_copy = 2131231037;
    public static int ic_orbit_close_circle = 2131231020;
    public static int ic_orbit_menu_hamburger = 2131231119;
    public static int ic_orbit_passenger_outline = 2131231148;
    public static int ic_orbit_menu_meatballs = 2131231121;
    public static int ic_orbit_menu_kebab = 2131231120;
    public static int ic_orbit_search = 2131231183;
    public static int ic_orbit_deals = 2131231041;
    public static int ic_orbit_minus = 2131231124;
    public static int ic_orbit_plus = 2131231160;
    public static int ic_orbit_bug = 2131230988;
    public static int ic_orbit_code = 2131231022;
    public static int ic_orbit_feedback = 2131231057;
    public static int ic_orbit_grid = 2131231078;
    public static int ic_orbit_filters = 2131231058;
    public static int ic_orbit_app_notification = 2131230966;
    public static int ic_orbit_heart = 2131231080;
    public static int ic_orbit_list = 2131231099;
    public static int ic_orbit_pin = 2131231155;
    public static int ic_orbit_pin_outline = 2131231156;
    public static int ic_orbit_check = 2131231002;
    public static int ic_orbit_close = 2131231019;
    public static int ic_orbit_edit = 2131231049;
    public static int ic_orbit_share_ios = 2131231195;
    public static int ic_orbit_sort = 2131231204;
    public static int ic_orbit_kiwicom = 2131231092;
    public static int ic_orbit_dashboard = 2131231040;
    public static int ic_orbit_phone = 2131231154;
    public static int ic_orbit_account_circle = 2131230948;
    public static int ic_orbit_ticket = 2131231220;
    public static int ic_orbit_customer_support = 2131231039;
    public static int ic_orbit_priority_boarding = 2131231167;
    public static int ic_orbit_seat = 2131231184;
    public static int ic_orbit_trip = 2131231229;
    public static int ic_orbit_check_circle = 2131231003;
    public static int ic_orbit_compare = 2131231034;
    public static int ic_orbit_airplane_up = 2131230957;
    public static int ic_orbit_airplane = 2131230952;
    public static int ic_orbit_airplane_up_off = 2131230958;
    public static int ic_orbit_credit_card = 2131231038;
    public static int ic_orbit_qr_code = 2131231170;
    public static int ic_orbit_plus_minus = 2131231162;
    public static int ic_orbit_markdown = 2131231117;
    public static int ic_orbit_stackoverflow = 2131231208;
    public static int ic_orbit_link = 2131231097;
    public static int ic_orbit_terminal = 2131231216;
    public static int ic_orbit_device_desktop = 2131231043;
    public static int ic_orbit_device_mobile = 2131231044;
    public static int ic_orbit_share = 2131231192;
    public static int ic_orbit_share_android = 2131231193;
    public static int ic_orbit_share_android_outline = 2131231194;
    public static int ic_orbit_alert_octagon = 2131230962;
    public static int ic_orbit_pet = 2131231152;
    public static int ic_orbit_bus = 2131230989;
    public static int ic_orbit_flash = 2131231059;
    public static int ic_orbit_send = 2131231190;
    public static int ic_orbit_no_flash = 2131231132;
    public static int ic_orbit_money_transfer_in = 2131231127;
    public static int ic_orbit_accommodation = 2131230947;
    public static int ic_orbit_fuel = 2131231065;
    public static int ic_orbit_radius_search = 2131231173;
    public static int ic_orbit_route_one_stop = 2131231181;
    public static int ic_orbit_route_two_stops = 2131231182;
    public static int ic_orbit_route_no_stops = 2131231180;
    public static int ic_orbit_taxi = 2131231215;
    public static int ic_orbit_train = 2131231227;
    public static int ic_orbit_subway = 2131231211;
    public static int ic_orbit_boat = 2131230986;
    public static int ic_orbit_compass = 2131231035;
    /**
     * The lettered markers are not an even sequence. location_a is 2131231101, but location_b is
     * 2131231103, because location_add (2131231102) sorts between them. Only from b to j do the
     * values step by one, with b at 2131231103 and j at 2131231111. Adding a letter index to
     * location_a would land one short for every letter after a, so pick the field by name.
     */
    public static int ic_orbit_location_a = 2131231101;
    public static int ic_orbit_location_b = 2131231103;
    public static int ic_orbit_location_c = 2131231104;
    public static int ic_orbit_location_d = 2131231105;
    public static int ic_orbit_location_e = 2131231106;
    public static int ic_orbit_location_f = 2131231107;
    public static int ic_orbit_location_g = 2131231108;
    public static int ic_orbit_location_h = 2131231109;
    public static int ic_orbit_location_i = 2131231110;
    public static int ic_orbit_location_j = 2131231111;
    public static int ic_orbit_invoice = 2131231090;
    public static int ic_orbit_toilets = 2131231226;
    public static int ic_orbit_restaurant = 2131231179;
    public static int ic_orbit_chat = 2131231001;
    public static int ic_orbit_information_circle = 2131231085;
    public static int ic_orbit_alert = 2131230960;
    public static int ic_orbit_gender_man = 2131231069;
    public static int ic_orbit_gender_woman = 2131231070;
    public static int ic_orbit_notification = 2131231136;
    /**
     * Valued by name order: notification_add is 2131231137, notification_off is 2131231138 and
     * notification_on is 2131231139. The on variant is therefore the largest, even though it is
     * declared before off.
     */
    public static int ic_orbit_notification_on = 2131231139;
    public static int ic_orbit_notification_off = 2131231138;
    public static int ic_orbit_messages = 2131231122;
    public static int ic_orbit_messages_outline = 2131231123;
    public static int ic_orbit_email = 2131231051;
    public static int ic_orbit_cocktail = 2131231021;
    public static int ic_orbit_money_transfer_out = 2131231128;
    public static int ic_orbit_reload = 2131231176;
    public static int ic_orbit_remove = 2131231177;
    public static int ic_orbit_thumb_up = 2131231219;
    public static int ic_orbit_thumb_down = 2131231218;
    public static int ic_orbit_show_less = 2131231197;
    public static int ic_orbit_show_more = 2131231198;
    public static int ic_orbit_item_completed = 2131231091;
    public static int ic_orbit_shopping = 2131231196;
    public static int ic_orbit_sightseeing = 2131231199;
    public static int ic_orbit_tips = 2131231225;
    public static int ic_orbit_car_door = 2131230998;
    public static int ic_orbit_walk = 2131231237;
    public static int ic_orbit_coffee = 2131231024;
    public static int ic_orbit_baggage_recheck = 2131230980;
    public static int ic_orbit_visibility = 2131231235;
    public static int ic_orbit_visibility_off = 2131231236;
    public static int ic_orbit_edit_off = 2131231050;
    public static int ic_orbit_full_screen = 2131231066;
    public static int ic_orbit_full_screen_off = 2131231067;
    public static int ic_orbit_ticket_outline = 2131231221;
    public static int ic_orbit_clock = 2131231018;
    public static int ic_orbit_calendar = 2131230991;
    public static int ic_orbit_inbox = 2131231083;
    public static int ic_orbit_timelapse = 2131231223;
    /**
     * These three are declared in the order confirmed, off, then plain insurance, but their values
     * run the other way. insurance is 2131231087, confirmed is 2131231088 and off is 2131231089.
     */
    public static int ic_orbit_insurance_confirmed = 2131231088;
    public static int ic_orbit_color_picker = 2131231025;
    public static int ic_orbit_insurance_off = 2131231089;
    public static int ic_orbit_user_group = 2131231233;
    public static int ic_orbit_refund = 2131231174;
    public static int ic_orbit_billing_details = 2131230984;
    public static int ic_orbit_insurance = 2131231087;
    public static int ic_orbit_terms_and_conditions = 2131231217;
    public static int ic_orbit_diamond = 2131231045;
    public static int ic_orbit_city = 2131231017;
    /**
     * deals_v2 is 2131231042, directly after plain deals at 2131231041, though the two are
     * declared far apart. A _v2 field is a separate identifier, not a replacement value for the
     * original.
     */
    public static int ic_orbit_deals_v2 = 2131231042;
    public static int ic_orbit_promo_code = 2131231169;
    public static int ic_orbit_contact_email = 2131231036;
    public static int ic_orbit_facebook = 2131231054;
    public static int ic_orbit_twitter = 2131231230;
    public static int ic_orbit_youtube = 2131231242;
    public static int ic_orbit_radar = 2131231172;
    public static int ic_orbit_sms = 2131231203;
    public static int ic_orbit_outlook = 2131231142;
    public static int ic_orbit_github = 2131231071;
    public static int ic_orbit_document = 2131231046;
    public static int ic_orbit_download = 2131231047;
    public static int ic_orbit_duplicate = 2131231048;
    public static int ic_orbit_flight_services = 2131231064;
    public static int ic_orbit_history = 2131231082;
    public static int ic_orbit_musical_instruments = 2131231130;
    public static int ic_orbit_pool = 2131231163;
    public static int ic_orbit_gym = 2131231079;
    public static int ic_orbit_air_conditioning = 2131230951;
    public static int ic_orbit_passengers = 2131231150;
    public static int ic_orbit_boarding_gate = 2131230985;
    /**
     * The gps variants run 2131231074 (fixed), 2131231075 (ios), 2131231076 (not_fixed) and
     * 2131231077 (off). not_fixed falls inside this run even though it is declared much earlier,
     * near the top of the class.
     */
    public static int ic_orbit_gps_fixed = 2131231074;
    public static int ic_orbit_gps_off = 2131231077;
    public static int ic_orbit_gps_ios = 2131231075;
    public static int ic_orbit_passenger = 2131231146;
    public static int ic_orbit_passport = 2131231151;
    public static int ic_orbit_ai = 2131230950;
    public static int ic_orbit_alert_circle = 2131230961;
    /**
     * circle (2131231012) through circle_small_empty (2131231016) form a consecutive run that also
     * includes circle_filled (2131231014), declared elsewhere. Inserting another circle_ name in
     * this family would shift none of these existing values, because each field states its own
     * literal.
     */
    public static int ic_orbit_circle = 2131231012;
    public static int ic_orbit_circle_empty = 2131231013;
    public static int ic_orbit_circle_small = 2131231015;
    public static int ic_orbit_circle_small_empty = 2131231016;
    public static int ic_orbit_code_kiwi = 2131231023;
    public static int ic_orbit_flight_direct = 2131231060;
    public static int ic_orbit_location_add = 2131231102;
    public static int ic_orbit_lock = 2131231112;
    public static int ic_orbit_lock_open = 2131231113;
    public static int ic_orbit_map = 2131231116;
    public static int ic_orbit_minus_circle = 2131231125;
    public static int ic_orbit_new_window = 2131231131;
    public static int ic_orbit_notification_add = 2131231137;
    public static int ic_orbit_online_checkin = 2131231140;
    public static int ic_orbit_online_checkin_off = 2131231141;
    public static int ic_orbit_passenger_add = 2131231147;
    public static int ic_orbit_passenger_remove = 2131231149;
    public static int ic_orbit_placeholder = 2131231157;
    public static int ic_orbit_plus_circle = 2131231161;
    public static int ic_orbit_price_change = 2131231166;
    public static int ic_orbit_question_circle = 2131231171;
    public static int ic_orbit_replace = 2131231178;
    public static int ic_orbit_settings = 2131231191;
    public static int ic_orbit_sports = 2131231207;
    public static int ic_orbit_star_empty = 2131231209;
    public static int ic_orbit_star_full = 2131231210;
    public static int ic_orbit_sun = 2131231213;
    public static int ic_orbit_upload = 2131231232;
    public static int ic_orbit_visa = 2131231234;
    /**
     * The two fields below drop the ic_orbit_ prefix and take 2131231248 and 2131231249. Both are
     * above the largest ic_orbit_ value, 2131231242 for youtube, since "ic_top" sorts after
     * "ic_orbit".
     */
    public static int ic_top_app_bar_back = 2131231248;
    public static int ic_top_app_bar_close = 2131231249;

    /**
     * Public no-argument constructor. An instance holds no state of its own because every field is
     * static, so creating one gives nothing that reading R$drawable's fields directly does not.
     */
    public R$drawable() {
    }
}
