/*
 * Holds the fallback game ID as a mutable static int, not a constant.
 */
package com.elvaria.config;

public class GameConfig {

    public static int GAME_ID = 86;
}
