// Stand-in for Unity's UnityPlayer: prints each message it is sent to the game.
package com.unity3d.player;

public class UnityPlayer {
    public static void UnitySendMessage(String object, String method, String message) {
        System.out.println("UnitySendMessage " + object + " " + method + " " + message);
    }
}
