/*
 * Abstract application base that, on creation, builds ad-unit ID maps for two ad networks and
 * hands them to the ad manager singleton, and that enables multidex before any other app code
 * runs. Each inner map is keyed by the manager's key constants, and the outer map nests them under
 * channel names. Any exception during this setup is only logged, so the app still starts, just
 * without initialized ads.
 */
package com.elvaria.baselibrary;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.game.zw.ads.ElvariaAdManager;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        try{
            //腾讯广告sdk的广告id
            Map<String,String> tencentIds=new HashMap<>();
            tencentIds.put(ElvariaAdManager.key_appId,"YOUR_TENCENT_APP_ID");
            tencentIds.put(ElvariaAdManager.key_openId,"YOUR_TENCENT_OPEN_SCREEN_ID");
            tencentIds.put(ElvariaAdManager.key_fullId,"YOUR_TENCENT_FULL_SCREEN_ID");
            tencentIds.put(ElvariaAdManager.key_bannerId,"YOUR_TENCENT_BANNER_ID");
            tencentIds.put(ElvariaAdManager.key_videoId,"YOUR_TENCENT_REWARD_VIDEO_ID");

            //穿山甲广告sdk的广告id
            Map<String,String> headlineIds=new HashMap<>();
            headlineIds.put(ElvariaAdManager.key_appId,"YOUR_HEADLINE_APP_ID");
            headlineIds.put(ElvariaAdManager.key_openId,"YOUR_HEADLINE_OPEN_SCREEN_ID");
            headlineIds.put(ElvariaAdManager.key_fullId,"YOUR_HEADLINE_FULL_SCREEN_ID");
            headlineIds.put(ElvariaAdManager.key_bannerId,"YOUR_HEADLINE_BANNER_ID");
            headlineIds.put(ElvariaAdManager.key_videoId,"YOUR_HEADLINE_REWARD_VIDEO_ID");
            // Only the headline map carries the app name, read from the string resources.
            headlineIds.put(ElvariaAdManager.key_appName,getString(R.string.app_name));


            // The outer keys "ch_headline" and "ch_tencent" tie each inner map to its channel; the
            // raw Map value type lets the typed inner maps be stored.
            Map<String,Map> appIds=new HashMap<>();
            appIds.put("ch_headline",headlineIds);
            appIds.put("ch_tencent",tencentIds);
            ElvariaAdManager.getInstance().initWithApplication(this, 2003,appIds);
        }catch (Exception e){
            Log.e("Tag","初始化失败！");
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so installing multidex here makes classes in
        // secondary dex files loadable by the time onCreate runs.
        MultiDex.install(this);
    }
}
