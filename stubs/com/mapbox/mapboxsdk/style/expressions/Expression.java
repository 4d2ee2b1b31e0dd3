// Stands in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.style.expressions.Expression. The
// stand-in evaluates the operators the app uses (get, literal, ==, case, to-color, rgba) against
// a feature's properties, as the renderer would.
package com.mapbox.mapboxsdk.style.expressions;

import android.graphics.Color;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mapbox.geojson.Feature;

import java.util.Objects;

public class Expression {

    private final String operator;
    private final Object[] arguments;

    Expression(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    public static Expression get(String key) {
        return new Expression("get", key);
    }

    public static Expression literal(Object value) {
        return new Expression("literal", value);
    }

    public static Expression literal(boolean value) {
        return new Expression("literal", value);
    }

    public static Expression literal(String value) {
        return new Expression("literal", value);
    }

    public static Expression eq(Expression compareOne, Expression compareTwo) {
        return new Expression("==", compareOne, compareTwo);
    }

    public static Expression switchCase(Expression... input) {
        return new Expression("case", (Object[]) input);
    }

    public static Expression toColor(Expression input) {
        return new Expression("to-color", input);
    }

    public static Expression color(int color) {
        return new Expression("rgba", Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255f);
    }

    /** The expression's value for a feature: a String, Boolean, Number, color int or null. */
    public Object evaluate(Feature feature) {
        // The Mapbox SDK's Expression has no Java-side evaluation, so this method stands in for
        // the native renderer applying the expression to a feature.
        switch (operator) {
            case "get":
                return feature.hasProperty((String) arguments[0]) ? toValue(feature.getProperty((String) arguments[0])) : null;
            case "literal":
                return arguments[0];
            case "==":
                return valuesEqual(((Expression) arguments[0]).evaluate(feature), ((Expression) arguments[1]).evaluate(feature));
            case "case":
                for (int i = 0; i + 1 < arguments.length; i += 2) {
                    if (Boolean.TRUE.equals(((Expression) arguments[i]).evaluate(feature))) {
                        return ((Expression) arguments[i + 1]).evaluate(feature);
                    }
                }
                // Without a fallback this gives null, where Mapbox style rules reject a case
                // expression that lacks one.
                return arguments.length % 2 == 1 ? ((Expression) arguments[arguments.length - 1]).evaluate(feature) : null;
            case "to-color":
                Object value = ((Expression) arguments[0]).evaluate(feature);
                // Color.parseColor accepts only hex forms and a few colour names, so CSS strings
                // such as rgb(...) that the Mapbox renderer parses throw here.
                return value instanceof String ? Color.parseColor((String) value) : value;
            case "rgba":
                return Color.argb(Math.round((Float) arguments[3] * 255), (Integer) arguments[0], (Integer) arguments[1], (Integer) arguments[2]);
            default:
                throw new IllegalStateException("Unknown expression " + operator);
        }
    }

    private static Object toValue(JsonElement element) {
        if (element == null || !element.isJsonPrimitive()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            return primitive.getAsDouble();
        }
        return primitive.getAsString();
    }

    private static boolean valuesEqual(Object one, Object two) {
        if (one instanceof Number && two instanceof Number) {
            return ((Number) one).doubleValue() == ((Number) two).doubleValue();
        }
        return Objects.equals(one, two);
    }
}
