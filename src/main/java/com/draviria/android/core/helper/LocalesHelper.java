/*
 * Supplies locale-derived values: the current locale and its codes, locale codes mapped for two
 * remote services, a localized sorted country list with states, phone codes, support contacts,
 * airline terms links and some country checks. initialize must complete before the country list,
 * country map and links map hold data, since it clears and rebuilds all three and creates the
 * collator the country entries need. Country names come from Java's ISO country list shown in the
 * current locale. Phone codes, contacts and links are read from string arrays and asset JSON
 * files.
 */
package com.draviria.android.core.helper;

import androidx.core.os.LocaleListCompat;

import com.draviria.android.architecture.helper.JavaHelper;
import com.draviria.android.core.Initializable;
import com.draviria.android.feature.deeplink.api.ActivityNavigable;
import com.draviria.android.feature.tabnavigation.impl.ui.TabNavigationActivity;
import com.draviria.mobile.util.extension.CollectionExtensionsKt;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.skypicker.main.R;
import com.squareup.moshi.Moshi;
import com.evtevia.skypicker.constant.Config;
import com.evtevia.skypicker.constant.LocationApiLocalesTable;
import com.evtevia.skypicker.helper.CountryStates;

import io.reactivex.Completable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class LocalesHelper extends JavaHelper implements Initializable {
    /**
     * One support contact: the locale key from the contacts file and its email or phone value.
     */
    public class Contact {
        public String value;
        public String country;
    }

    /**
     * Chooses which branch of the contacts file is read and which field holds the value.
     */
    enum ContactType {
        EMAIL,
        PHONE
    }

    /**
     * Country codes for which isIsraelSupportedCountry returns false; the set is unmodifiable and
     * keeps this insertion order.
     */
    public static final Set<String> UNSUPPORTED_COUNTRIES_FOR_ISRAEL =
            Collections.unmodifiableSet(
                    new LinkedHashSet<>(
                            Arrays.asList(
                                    "AE", "BD", "BN", "ID", "IQ", "IR", "KW", "LY", "MY", "OM",
                                    "PK", "SA", "SD", "SY", "YE"
                            )
                    )
            );

    private ResourcesHelper resources = get(ResourcesHelper.class);
    private Moshi moshi = get(Moshi.class);
    private PreferencesHelper preferencesHelper = get(PreferencesHelper.class);

    /**
     * Created in initialize for the current locale; createCountryHolder uses it, so holders cannot
     * be built before initialize runs.
     */
    private Collator collator;
    private final List<CountryHolder> countriesList = new ArrayList<>();
    private CountryStates countryStates = new CountryStates();
    /**
     * Keyed by the uppercase ISO codes from Locale.getISOCountries, so lookups here are
     * case-sensitive.
     */
    private final Map<String, CountryHolder> countriesMap = new HashMap<>();
    private final Map<String, String> airlineTermsLinksMap = new HashMap<>();

    /**
     * If the locale code stored for places data differs from the current one, the caller is asked
     * to restart into the tab navigation screen with no extras and no onboarding.
     */
    public void onConfigurationChanged(Consumer<ActivityNavigable> restartApplication) {
        String dbLocale = preferencesHelper.getPlacesLocaleCode();
        String currentLocale = getLocaleCode();
        Timber.d("onConfigurationChanged(): dbLocale: %s, currentLocale: %s", dbLocale, currentLocale);

        if (!StringExtensionsKt.equals(currentLocale, dbLocale)) {
            Timber.d("onConfigurationChanged(): locales has changed, restarting");
            restartApplication.accept(new ActivityNavigable(
                    TabNavigationActivity.class, Collections.emptyMap(), null, 0, ActivityNavigable.OnboardingMode.None));
        }
    }

    public Locale getLocale() {
        return resources.getLocale();
    }

    public String getLanguageCode() {
        return getLocale().getLanguage();
    }

    public String getCountryCode() {
        return getLocale().getCountry();
    }

    public String getISO3Country(String countryCode) {
        return new Locale("", countryCode).getISO3Country();
    }

    /**
     * Joins the non-empty parts with '-': fr and CA give "fr-CA", a country-only locale gives
     * "CA", and an empty locale gives "".
     */
    public String getLocaleCode() {
        String language = getLanguageCode();
        String country = getCountryCode();
        StringBuilder builder = new StringBuilder();
        if (!language.isEmpty()) {
            builder.append(language);
        }

        if (!country.isEmpty()) {
            if (builder.length() > 0) {
                builder.append("-");
            }

            builder.append(country);
        }

        return builder.toString();
    }

    /**
     * Maps the current locale to a code supported by the flights service:
     * - French in Canada becomes "ca-fr", Chinese becomes "tw"
     * - If the language code is in {@code R.array.kiwi_locale_codes}, it is used
     * - Otherwise the country code is used if it is in that list
     * - If there is no match, "en" is used
     */
    public String getFlightsApiLocaleCode() {
        List<String> kiwiSupportedCountryCodes = Arrays.asList(resources.getStringArray(R.array.kiwi_locale_codes));
        // Locale.toString separates parts with '_', so fr_CA becomes "fr_ca" and splits into "fr"
        // and "ca"; with no country part, countryCode stays empty.
        String locale = getLocale().toString().toLowerCase();
        String[] localeParts = locale.split(Pattern.quote("_"));

        String languageCode = localeParts[0];
        String countryCode = "";
        if (localeParts.length > 1) {
            countryCode = localeParts[1];
        }

        if ("fr".equals(languageCode) && "ca".equals(countryCode)) {
            languageCode = "ca-fr";
        } else if ("zh".equals(languageCode)) {
            languageCode = "tw";
        } else if (!kiwiSupportedCountryCodes.contains(languageCode)) {
            //either it is not code for language or it is a country
            if (kiwiSupportedCountryCodes.contains(countryCode)) {
                languageCode = countryCode;
            } else {
                languageCode = "en";
            }
        }

        return languageCode;
    }

    public String getLocationsApiLocaleCode() {
        // Tries the exact code from getLocaleCode in the locations table, then a prefix match,
        // then an English-like value.
        return findLocaleCode(LocationApiLocalesTable.getLocationsApiLocaleCode(), getLocaleCode());
    }

    public String getCountryCode(int position) {
        return countriesList.get(position).getCountryCode();
    }

    public List<String> getCountryCodes() {
        // Codes follow the sorted list order, so the blank entry contributes a null code.
        List<String> countryCodes = new ArrayList<>(countriesList.size());
        for (CountryHolder countryHolder : countriesList) {
            countryCodes.add(countryHolder.getCountryCode());
        }

        return countryCodes;
    }

    public List<CountryStates.State> getCountryStates(String countryCode) {
        CountryStates countryStates = this.countryStates;
        if (countryStates != null) {
            for (CountryStates.Country c : countryStates.getCountries()) {
                if (c.getCountryCode().equalsIgnoreCase(countryCode)) {
                    List<CountryStates.State> states = new ArrayList<>();
                    // A default-constructed State goes first, ahead of the country's own states; a
                    // code with no match gets an empty list without that entry.
                    states.add(new CountryStates.State());
                    states.addAll(c.getStates());

                    return states;
                }
            }
        }

        return new ArrayList<>();
    }

    public Set<String> deviceLocalization() {
        final Set<String> localizations = new LinkedHashSet<>();
        final LocaleListCompat localeList = LocaleListCompat.getDefault();
        for (int i = 0; i < localeList.size(); i++) {
            // Only language codes are kept, in device preference order; the set drops repeats, so
            // en-US and en-GB give a single "en".
            localizations.add(localeList.get(i).getLanguage());
        }

        return localizations;
    }

    public boolean isBrazilianPaymentNationality() {
        final String[] brazilianPaymentNationalities = resources.getStringArray(R.array.brazilian_payment_nationalities);
        return Arrays.asList(brazilianPaymentNationalities)
                .contains(getLocaleCode().toLowerCase(Locale.ROOT));
    }

    public int getCountryNamePositionByCountryCode(String countryCode) {
        // Null, empty and unknown codes all return 0, the position the blank entry takes once the
        // collator sorts its empty name first.
        if (StringExtensionsKt.isNullOrEmpty(countryCode)) {
            return 0;
        }

        for (CountryHolder holder : countriesList) {
            if (countryCode.equalsIgnoreCase(holder.getCountryCode())) {
                // Case is ignored here, unlike getCountryName, which needs the exact map key.
                return countriesList.indexOf(holder);
            }
        }

        return 0;
    }

    public String getCountryName(String countryCode) {
        if (StringExtensionsKt.isNullOrEmpty(countryCode)) {
            return "";
        }

        // Cuba and lowercase codes are absent from the map, so both give an empty string.
        CountryHolder countryHolder = countriesMap.get(countryCode);
        return countryHolder != null ? countryHolder.getCountryName() : "";
    }

    public List<String> getCountryNames(Iterable<String> countryCodes) {
        List<String> names = new ArrayList<>();
        for (String countryCode : countryCodes) {
            names.add(getCountryName(countryCode));
        }

        return names;
    }

    public List<String> getCountriesByPhoneCode(String phoneCode) {
        List<String> countries = new ArrayList<>();
        if (StringExtensionsKt.isNullOrEmpty(phoneCode)) {
            return countries;
        }

        // One leading '+' is dropped, so "+421" and "421" match the same entries.
        if (phoneCode.charAt(0) == '+') {
            phoneCode = phoneCode.substring(1);
        }

        String[] codes = resources.getStringArray(R.array.country_phone_codes);
        for (String code : codes) {
            // Each entry is split as "phoneCode,countryCode"; several countries can share one
            // phone code, and all of them are returned.
            String[] parts = code.split(",");
            if (parts[0].trim().equalsIgnoreCase(phoneCode)) {
                countries.add(parts[1].trim());
            }
        }

        return countries;
    }

    public Map<String, String> getAirlineTermsLinksMap() {
        return airlineTermsLinksMap;
    }

    public String getSupportEmail() {
        return getSupportContact(ContactType.EMAIL, resources.getString(R.string.default_support_email));
    }

    public String getSupportPhoneNumber() {
        // Stored and default phone values carry no '+', so it is added here.
        return "+" + getSupportContact(ContactType.PHONE, resources.getString(R.string.default_support_phone));
    }

    public Map<String, String> getCountryPhoneMap() {
        String[] codes = resources.getStringArray(R.array.country_phone_codes);
        Map<String, String> countryPhoneCodesMap = new HashMap<>();
        for (String code : codes) {
            String[] parts = code.split(",");
            // Keys are the untrimmed country part and values gain a '+': an entry "421,SK" maps
            // "SK" to "+421"; a repeated country keeps its last entry.
            countryPhoneCodesMap.put(parts[1], String.format("+%s", parts[0]));
        }

        return countryPhoneCodesMap;
    }

    public boolean isCuba(String countryCode) {
        return "CU".equalsIgnoreCase(countryCode);
    }

    public boolean isIsrael(String countryCode) {
        return "IL".equalsIgnoreCase(countryCode);
    }

    public boolean isIsraelSupportedCountry(String countryCode) {
        return !CollectionExtensionsKt.containsIgnoreCase(UNSUPPORTED_COUNTRIES_FOR_ISRAEL, countryCode);
    }

    public boolean isRussia(String countryCode) {
        Locale locale = new Locale("", "RU");
        // Accepts either the code "RU" or the country's name in the default display locale,
        // ignoring case.
        return locale.getCountry().equalsIgnoreCase(countryCode)
                || locale.getDisplayCountry().equalsIgnoreCase(countryCode);
    }

    @Override
    public Completable initialize() {
        // fromAction defers the work until subscription; clearing first lets a repeated run
        // rebuild everything for a new locale.
        return Completable.fromAction(() -> {
            Timber.d("initialize()");

            countriesList.clear();
            countriesMap.clear();
            airlineTermsLinksMap.clear();

            Locale locale = getLocale();
            // Must come before the createCountryHolder calls below, which build collation keys
            // with it.
            collator = Collator.getInstance(locale);

            // The blank entry, with an empty name and a null code, is added before the ISO
            // countries.
            countriesList.add(createCountryHolder("", null));
            initStates();

            String[] countryCodes = Locale.getISOCountries();
            for (String countryCode: countryCodes) {
                Locale localeCode = new Locale(locale.getLanguage(), countryCode);
                String countryName = localeCode.getDisplayCountry(locale);
                String countryCodeDisplayCountry = countryName;

                // In the Chinese-market build, HK, MO and TW get the localized name of CN appended
                // after a comma, e.g. "Taiwan, China" in an English locale.
                if (Config.BUILD_FLAVOR.isForChineseMarket()) {
                    String chinaCountry = new Locale(locale.getLanguage(), "CN").
                            getDisplayCountry(locale);

                    switch (countryCode) {
                        case "HK":
                        case "MO":
                        case "TW":
                            countryCodeDisplayCountry = countryName + ", " + chinaCountry;
                            break;
                        default:
                            countryCodeDisplayCountry = countryName;
                    }
                }
                // Cuba is left out of both the list and the map; each collection gets its own
                // holder instance.
                if (!isCuba(countryCode)) {
                    countriesList.add(createCountryHolder(countryCodeDisplayCountry, countryCode));
                    countriesMap.put(countryCode, createCountryHolder(countryCodeDisplayCountry, countryCode));
                }
            }
            // The comparator uses a primary-strength collator for the current locale, so case and
            // accents do not change the order.
            Collections.sort(countriesList, new CountryHolder.Comparator(locale));

            for (String airlineLink : resources.getStringArray(R.array.airline_terms_links)) {
                // Each entry is split on commas; the first part becomes the key and the second the
                // link.
                String[] airLines = airlineLink.split(",");
                airlineTermsLinksMap.put(airLines[0], airLines[1]);
            }
        });
    }

    private void initStates() {
        try (InputStream inputStream = resources.openFile("states.json")) {
            // available() is taken as the file size and read in one call; an empty file returns
            // early and leaves the previous states in place.
            int count = inputStream.available();
            if (count == 0) {
                return;
            }

            byte[] buffer = new byte[count];
            int read = inputStream.read(buffer);
            if (read > 0) {
                String json = new String(buffer, StandardCharsets.UTF_8);
                // The parsed result replaces the states object; an IOException is logged and
                // leaves it unchanged.
                countryStates = moshi.adapter(CountryStates.class).fromJson(json);
            }
        } catch (IOException exception) {
            Timber.e(exception);
        }
    }

    private CountryHolder createCountryHolder(String name, String code) {
        return new CountryHolder(collator.getCollationKey(name), name, code);
    }

    /**
     * Walks the contacts in file order and keeps the first match; with no match, the default is
     * returned.
     */
    private String getSupportContact(ContactType type, String defaultValue) {
        String contactValue = defaultValue;
        Locale locale = getLocale();

        List<Contact> contactList = fetchSupportContactsFromAssets(type);
        for (Contact contact : contactList) {
            // A "ca-fr" key matches only French in Canada, and for that locale a plain "ca" entry
            // is skipped, so fr_CA uses "ca-fr" while en_CA uses "ca".
            if (contact.country.trim().equalsIgnoreCase("ca-fr")
                    && locale.getCountry().equalsIgnoreCase("ca")
                    && locale.getLanguage().equalsIgnoreCase("fr")) {
                contactValue = contact.value;
                break;
            } else if (contact.country.trim().equalsIgnoreCase(locale.getCountry().trim())) {
                if (!(locale.getCountry().equalsIgnoreCase("ca") && locale.getLanguage().equalsIgnoreCase("fr"))) {
                    contactValue = contact.value;
                    break;
                }
            }
        }

        return contactValue;
    }

    private List<Contact> fetchSupportContactsFromAssets(ContactType type) {
        // Reads the whole asset, then descends through contacts, then emails or phones, then
        // locales under the top-level object.
        try (InputStream inputStream = resources.openFile("support_contacts.json")) {
            StringBuilder result = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    result.append(line).append('\n');
                }
            }

            JSONObject json = new JSONObject(result.toString());
            json = json.getJSONObject("kiwicom")
                    .getJSONObject("contacts")
                    .getJSONObject(type == ContactType.EMAIL ? "emails" : "phones")
                    .getJSONObject("locales");

            List<Contact> contactList = new ArrayList<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                Contact contact = new Contact();
                contact.country = keys.next();
                // Each locale key maps to an object whose "email" or "number" string becomes the
                // value.
                contact.value = json.getJSONObject(contact.country).getString(type == ContactType.EMAIL ?  "email" : "number");

                contactList.add(contact);
            }

            return contactList;
        } catch (IOException exception) {
            Timber.e(exception, "fetchSupportContactsFromAssets(): failed to close stream");
        } catch (JSONException exception) {
            Timber.e(exception, "fetchSupportContactsFromAssets(): failed to parse JSON");
        }

        return new ArrayList<>();
    }

    private String findLocaleCode(Map<String, String> algoliaLocales, String currentLocaleCode) {
        return algoliaLocales.containsKey(currentLocaleCode) ? algoliaLocales.get(currentLocaleCode)
                : findFallbackLocaleCode(algoliaLocales, currentLocaleCode);
    }

    /**
     * Returns the value of the first key that starts with the current code, in the map's iteration
     * order ("pt" matches "pt-BR"). Failing that, it returns the first value starting with "en" or
     * "us", lowercased. Otherwise it returns "".
     */
    private String findFallbackLocaleCode(Map<String, String> algoliaLocales, String currentLocaleCode) {
        Set<Map.Entry<String, String>> entries = algoliaLocales.entrySet();
        for (Map.Entry<String, String> locale : entries) {
            if (locale.getKey().startsWith(currentLocaleCode)) {
                return locale.getValue();
            }
        }

        for (Map.Entry<String, String> locale : entries) {
            String lowerCaseLocale = locale.getValue().toLowerCase();
            if (lowerCaseLocale.startsWith("en") || lowerCaseLocale.startsWith("us")) {
                return lowerCaseLocale;
            }
        }

        return "";
    }

    private static class CountryHolder implements Comparable<CountryHolder> {
        private String mCountryName;
        private String mCountryCode;

        public CountryHolder(CollationKey key, String name, String countryCode) {
            mCountryName = name;
            mCountryCode = countryCode;
        }

        public String getCountryName() {
            return mCountryName;
        }

        public String getCountryCode() {
            return mCountryCode;
        }

        @Override
        public int compareTo(CountryHolder other) {
            // A null or empty name compares greater than any other; otherwise plain String order
            // decides.
            return StringExtensionsKt.isNullOrEmpty(mCountryName) ? 1 : mCountryName.compareTo(other.getCountryName());
        }

        @Override
        public String toString() {
            return mCountryName;
        }

        private static class Comparator implements java.util.Comparator<CountryHolder> {
            private Collator mCollator;

            public Comparator(Locale locale) {
                mCollator = Collator.getInstance(locale);
                // Primary strength ignores case and accent differences, so "Österreich" sorts
                // among the O names.
                mCollator.setStrength(Collator.PRIMARY);
            }

            @Override
            public int compare(CountryHolder first, CountryHolder second) {
                return mCollator.compare(first.getCountryName(), second.getCountryName());
            }
        }
    }
}
