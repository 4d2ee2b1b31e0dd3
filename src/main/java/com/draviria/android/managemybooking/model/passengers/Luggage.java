/*
 * Models one luggage entry of a passenger for display: a type, a count, dimensions and weight,
 * plus a label, count text, icon id and description derived from them. Either constructor first
 * sets type, count and measurements and then calls generateAndSetDescription, which fills the
 * derived fields from the enum's getIcon and value and from a shared description helper.
 * LuggageType.fromString maps raw RBag category strings to a type, and compareTo sorts entries by
 * the enum's declaration order.
 */
package com.draviria.android.managemybooking.model.passengers;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;
import com.draviria.mobile.util.model.JsonObject;
import com.skypicker.main.R;
import com.evtevia.skypicker.realm.RBag;

import timber.log.Timber;

public class Luggage extends JsonObject implements Comparable<Luggage> {

    // Order of items defines the order in which luggage is sorted
    public enum LuggageType {
        /**
         * fromString never yields STROLLER or NO_BAGS, so those two arise only through the
         * constructor that takes a LuggageType directly.
         */
        PERSONAL_ITEM, CABIN_BAG, CHECKED_BAG, STROLLER, NO_BAGS, UNKNOWN;

        public int getIcon() {
            switch (this) {
                case PERSONAL_ITEM:
                    return R.drawable.orbit_icon_baggage_personal_item_small_primary;
                case CABIN_BAG:
                    return R.drawable.orbit_icon_baggage_cabin_small_primary;
                case CHECKED_BAG:
                    return R.drawable.orbit_icon_baggage_checked_small_primary;
                case STROLLER:
                    return R.drawable.orbit_icon_child_friendly_small_primary;
                case NO_BAGS:
                    return R.drawable.orbit_icon_baggage_checked_none_small_primary;
                default:
                    // Only UNKNOWN reaches this branch; it logs an error and falls back to a
                    // question-mark icon rather than failing.
                    Timber.e("iconDrawable(): unknown type: %s", name());
                    return R.drawable.orbit_icon_question_circle_small_primary;
            }
        }

        public String value(ResourcesHelper resources) {
            switch (this) {
                case PERSONAL_ITEM:
                    return resources.getString(R.string.mobile_mmb_passengers_personal_item);
                case CABIN_BAG:
                    return resources.getString(R.string.mobile_mmb_passengers_cabin_bag);
                case CHECKED_BAG:
                    return resources.getString(R.string.mobile_mmb_passengers_checked_bag);
                case STROLLER:
                    return resources.getString(R.string.booking_global_stroller);
                case NO_BAGS:
                    return resources.getString(R.string.mobile_mmb_passengers_no_bags);
                default:
                    // For UNKNOWN the label is the fixed text unknown, not a localized string
                    // resource.
                    Timber.e("value(): unknown type: %s", name());
                    return "unknown";
            }
        }

        public static LuggageType fromString(String category) {
            if (category == null) {
                return UNKNOWN;
            }

            // Matching is case-insensitive, e.g. Cabin_Bag gives CABIN_BAG, and both hold_bag and
            // checked_bag map to CHECKED_BAG; any other text yields UNKNOWN.
            switch (category.toLowerCase()) {
                case "cabin_bag":
                    return CABIN_BAG;
                case "hold_bag":
                case "checked_bag":
                    return CHECKED_BAG;
                case "personal_item":
                    return PERSONAL_ITEM;
                default:
                    return UNKNOWN;
            }
        }
    }

    /**
     * Text such as 3× for a count of 3; it is refreshed only by generateAndSetDescription and
     * increaseCountBy, so setCount leaves it unchanged.
     */
    private String countString;

    private int iconDrawable;

    /**
     * The PERSONAL_ITEM default is overwritten by setType in both constructors before anything
     * reads it.
     */
    private LuggageType type = LuggageType.PERSONAL_ITEM;
    private String typeName;
    private int count;
    private int height;
    private int width;
    private int length;
    private int weight;
    private String description;

    /**
     * Entries built this way carry no measurements: all four are set to 0 before the description
     * is generated, so the description is built from zeros.
     */
    public Luggage(ResourcesHelper resourceHelper, UnitsHelper unitsHelper, LuggageType type, int count) {
        setType(type);
        setCount(count);
        setLength(0);
        setHeight(0);
        setWidth(0);
        setWeight(0);

        generateAndSetDescription(resourceHelper, unitsHelper);
    }

    /**
     * Each RBag becomes a single item with count 1; measurements are copied before
     * generateAndSetDescription because the description is built from them.
     */
    public Luggage(ResourcesHelper resourceHelper, UnitsHelper unitsHelper, RBag bag) {
        setType(LuggageType.fromString(bag.getCategory()));
        setCount(1);
        setParamsFromRBag(bag);
        generateAndSetDescription(resourceHelper, unitsHelper);
    }

    public LuggageType getType() {
        return type;
    }

    public void setType(LuggageType type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getCountString() {
        return countString;
    }

    public int getIconDrawable() {
        return iconDrawable;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Passes null for weight, while generateWeightDescription passes null for all three
     * dimensions, so the helper receives only the part asked for.
     */
    public String generateDimensionsDescription(UnitsHelper resourcesHelper) {
        return generateDescription(resourcesHelper, length, width, height, null);
    }

    public String generateWeightDescription(UnitsHelper resourcesHelper) {
        return generateDescription(resourcesHelper, null, null, null, weight);
    }

    /**
     * Keeps countString in step with count, e.g. count 1 increased by 2 gives 3 and 3×; typeName
     * and description are not regenerated.
     */
    public void increaseCountBy(int incrementBy) {
        count += incrementBy;
        countString = count + "×";
    }

    /**
     * Plain sum of the three sides, e.g. 55 + 40 + 20 = 115; it is 0 for entries from the
     * type-and-count constructor.
     */
    public int getDimensionSum() {
        return height + width + length;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Luggage luggage = (Luggage) o;

        // Equality requires all ten fields to match, including the derived label, count text, icon
        // and description; hashCode feeds the same ten fields.
        return !(!ObjectExtensionsKt.equals(count, luggage.count) ||
                !ObjectExtensionsKt.equals(height, luggage.height) ||
                !ObjectExtensionsKt.equals(width, luggage.width) ||
                !ObjectExtensionsKt.equals(length, luggage.length) ||
                !ObjectExtensionsKt.equals(weight, luggage.weight) ||
                !ObjectExtensionsKt.equals(type, luggage.type) ||
                !ObjectExtensionsKt.equals(typeName, luggage.typeName) ||
                !ObjectExtensionsKt.equals(countString, luggage.countString) ||
                !ObjectExtensionsKt.equals(iconDrawable, luggage.iconDrawable) ||
                !ObjectExtensionsKt.equals(description, luggage.description));
    }

    @Override
    public int hashCode() {
        return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(type, typeName, count, height, width, length,
                weight, countString, iconDrawable, description);
    }

    @Override
    public int compareTo(Luggage other) {
        // Orders by LuggageType ordinal only, e.g. PERSONAL_ITEM (0) before CHECKED_BAG (2), with
        // UNKNOWN (5) last; entries of the same type compare as 0 even when equals is false.
        return Integer.compare(this.type.ordinal(), other.type.ordinal());
    }

    /**
     * Must run after type, count and measurements are set, since all four derived fields are
     * computed from them.
     */
    private void generateAndSetDescription(ResourcesHelper resources, UnitsHelper unitsHelper) {
        typeName = type.value(resources);
        countString = count + "×";
        iconDrawable = type.getIcon();
        // Only the three bag types get a measured description; STROLLER, NO_BAGS and UNKNOWN get
        // an empty string.
        switch (type) {
            case PERSONAL_ITEM:
            case CABIN_BAG:
            case CHECKED_BAG:
                description = generateDescription(unitsHelper, length, width, height, weight);
                break;
            default:
                description = "";
        }
    }

    private String generateDescription(UnitsHelper unitsHelper, Integer length, Integer width, Integer height, Integer weight) {
        // Takes Integer rather than int so the two single-part generators can pass null; the
        // formatting itself is done by a static method of another Luggage class.
        return com.evtevia.skypicker.model.luggage.Luggage.generateDescription(unitsHelper, length, width, height, weight);
    }

    private void setParamsFromRBag(RBag bag) {
        setLength(bag.getLength());
        setHeight(bag.getHeight());
        setWidth(bag.getWidth());
        setWeight(bag.getWeight());
    }
}
