// Stands in for Firebase Realtime Database's com.google.firebase.database.FirebaseDatabase (not
// served here): one local, in-memory JSON tree for the default app, as the SDK's cache. It starts
// empty; a read (get, or a listener added) first syncs its path from the database's REST API
// (GET /<path>.json) at the server named by the server.url system property
// (<server.url>/app-default-rtdb.firebaseio.com/...), when one is set. Values written with
// DatabaseReference.setValue are kept locally and tell the listeners of their paths.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static final String HOST = "app-default-rtdb.firebaseio.com";

    private static FirebaseDatabase instance;
    private static FirebaseApp instanceApp;

    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private boolean used;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null || instanceApp != FirebaseApp.getInstance()) {
            instance = new FirebaseDatabase();
            instanceApp = FirebaseApp.getInstance();
        }
        return instance;
    }

    /** The tree lives in memory only; the setting is checked as Firebase checks it and kept. */
    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        if (used) {
            throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
        }
    }

    public DatabaseReference getReference() {
        return getReference("");
    }

    public synchronized DatabaseReference getReference(String path) {
        used = true;
        return new DatabaseReference(this, DatabaseReference.split(path));
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node == root && root.isEmpty() ? null : copy(node);
    }

    /** A snapshot's value is a copy, so later writes do not change what was read. */
    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            copy.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
        }
        return copy;
    }

    /** Syncs the value at [path] from the server into the local tree; with no server.url the local tree is all there is. */
    void fetch(List<String> path) throws IOException {
        String server = System.getProperty("server.url");
        if (server == null) {
            return;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server + "/" + HOST + "/" + String.join("/", path) + ".json").openConnection();
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode() + " for " + path);
        }
        try (InputStream in = connection.getInputStream()) {
            Object value = ValueConverter.toTree(fromJson(new JSONTokener(new String(in.readAllBytes(), StandardCharsets.UTF_8)).nextValue()));
            synchronized (this) {
                store(path, value);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** JSON objects as maps and arrays as lists (the tree keeps them as maps by index, as Firebase does). */
    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(fromJson(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }

    void write(List<String> path, Object value) {
        List<Registration> toNotify = new ArrayList<>();
        synchronized (this) {
            store(path, value);
            for (Registration registration : registrations) {
                if (related(registration.path, path)) {
                    toNotify.add(registration);
                }
            }
        }
        for (Registration registration : toNotify) {
            registration.listener.onDataChange(new DataSnapshot(new DatabaseReference(this, registration.path), read(registration.path)));
        }
    }

    @SuppressWarnings("unchecked")
    private void store(List<String> path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            if (value instanceof Map) {
                root.putAll((Map<String, Object>) value);
            }
        } else {
            Map<String, Object> parent = root;
            for (String key : path.subList(0, path.size() - 1)) {
                Object child = parent.get(key);
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    parent.put(key, child);
                }
                parent = (Map<String, Object>) child;
            }
            String last = path.get(path.size() - 1);
            if (value == null) {
                parent.remove(last);
            } else {
                parent.put(last, value);
            }
        }
    }

    /** The listener gets the value synced from the server, or the local one when the server can't be reached. */
    void addListener(List<String> path, ValueEventListener listener) {
        try {
            fetch(path);
        } catch (IOException e) {
            android.util.Log.w("FirebaseDatabase", "Could not sync " + path + ": " + e);
        }
        synchronized (this) {
            registrations.add(new Registration(path, listener));
        }
        listener.onDataChange(new DataSnapshot(new DatabaseReference(this, path), read(path)));
    }

    synchronized void removeListener(ValueEventListener listener) {
        registrations.removeIf(registration -> registration.listener == listener);
    }

    private static boolean related(List<String> a, List<String> b) {
        int common = Math.min(a.size(), b.size());
        return a.subList(0, common).equals(b.subList(0, common));
    }

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = Collections.unmodifiableList(new ArrayList<>(path));
            this.listener = listener;
        }
    }
}
