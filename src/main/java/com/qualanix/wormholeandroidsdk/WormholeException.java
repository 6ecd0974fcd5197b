/*
 * Checked exception carrying a message; FileContentReader catches it and returns null.
 */
package com.qualanix.wormholeandroidsdk;

public class WormholeException extends Exception {

    public WormholeException(String message) {
        super(message);
    }
}
