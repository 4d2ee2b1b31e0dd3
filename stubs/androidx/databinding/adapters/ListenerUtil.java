// Stand-in for androidx.databinding:databinding-adapters (not served by Maven Central): keeps
// the listener an adapter last set on a view, so the adapter can replace it.
package androidx.databinding.adapters;

import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ListenerUtil {
    private static final Map<View, Map<String, Object>> LISTENERS = new WeakHashMap<>();

    private ListenerUtil() {
    }

    /** Stores listener under key for view and returns the one stored before. */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, String key) {
        synchronized (LISTENERS) {
            Map<String, Object> listeners = LISTENERS.get(view);
            if (listeners == null) {
                listeners = new HashMap<>();
                LISTENERS.put(view, listeners);
            }
            return (T) (listener == null ? listeners.remove(key) : listeners.put(key, listener));
        }
    }
}
