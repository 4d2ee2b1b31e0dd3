// Stands in for Firebase Realtime Database's com.google.firebase.database.DatabaseReference: a path
// in the local, in-memory tree, read with get (synced from the server first) and written with setValue.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(split(pathString));
        return new DatabaseReference(database, childPath);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Task<DataSnapshot> get() {
        try {
            database.fetch(path);
        } catch (IOException e) {
            return Tasks.forException(new DatabaseException("Firebase Database error: " + e.getMessage(), e));
        }
        return Tasks.forResult(new DataSnapshot(this, database.read(path)));
    }

    /** Writes a value (null removes it); objects are stored as JSON-like maps of their fields. */
    public Task<Void> setValue(Object value) {
        database.write(path, ValueConverter.toTree(value));
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference
                && ((DatabaseReference) other).database == database
                && ((DatabaseReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{database, path});
    }
}
