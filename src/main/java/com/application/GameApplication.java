/*
 * Application class that adds nothing to the base application's behaviour.
 */
package com.application;

import com.elvaria.baselibrary.BaseApplication;

public class GameApplication extends BaseApplication {
}
