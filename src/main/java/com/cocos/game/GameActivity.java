/*
 * Game screen whose onCreate only defers to the base game activity.
 */
package com.cocos.game;

import android.os.Bundle;

import com.elvaria.baselibrary.BaseGameActivity;

public class GameActivity extends BaseGameActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
