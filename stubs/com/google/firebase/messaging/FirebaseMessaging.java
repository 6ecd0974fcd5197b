// Stand-in for Firebase Cloud Messaging: the token is the app's package name plus an id kept for the process.
package com.google.firebase.messaging;

import android.app.ActivityThread;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private final String id = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<String> getToken() {
        return new Task<>(ActivityThread.currentApplication().getPackageName() + ":" + id, null);
    }
}
