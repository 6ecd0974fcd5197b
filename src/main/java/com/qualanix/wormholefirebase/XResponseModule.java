/*
 * Firebase messaging service subclass with no overrides, so every callback keeps the library's
 * default handling.
 */
package com.qualanix.wormholefirebase;

import com.google.firebase.messaging.FirebaseMessagingService;

public class XResponseModule extends FirebaseMessagingService {
}
