// Stands in for Firebase Realtime Database's com.google.firebase.database.DatabaseError: why a
// listener was cancelled. The local tree never cancels one.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
