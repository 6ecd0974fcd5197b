/*
 * Holds one public, non-final static game ID string that any code can read or reassign.
 */
package com.bz.updatedomestic.pluginloader;

public class ExtraParams {
    // 游戏分配的 GameId
    public static String gameId = "YOUR_GAME_ID";
}
