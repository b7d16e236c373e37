/*
 * Keeps the user's profile in static fields and turns it into a URL query string. OnParseUserInfo
 * must run first: it records the SDK level and version name, then, given a non-null intent and
 * context and a non-empty user_id extra, copies the profile extras and sets login_flag to "1".
 * Otherwise it sets login_flag to "0" and the default game ID. onGetLoginData builds either a
 * short anonymous query or the full profile query, depending on whether a context was stored.
 */
package com.xl.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.elvaria.config.GameConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UserData {

	public static boolean isLogin;
	private static String login_name;
	public static String user_id;
	private static String user_name;
	private static String user_grade;
	private static String score;
	private static String local;
	private static String local_id;
	private static String user_icon;
	private static String user_sex;
	/**
	 * "0" means anonymous, "1" means a profile was copied from the intent.
	 */
	public static String login_flag = "0";
	public static int game_id;
	public static int sdk_int;
	public static String version_name;
	public static Intent mIntent;
	/**
	 * Set only when a profile is parsed; onGetLoginData uses its nullness to choose the query
	 * form.
	 */
	protected static Context mContext;
	private static String vip_grade;
	private static String phone;

	public static void OnParseUserInfo(Context mContext,Intent intent,int sdk,String name){
		sdk_int = sdk;
		version_name = name;
		Log.e("AAAAA", "version_name = "+version_name);
		mIntent = intent;
		// This checks the parameter mContext, which shadows the static field of the same name.
		if(intent == null || mContext ==null){
			login_flag = "0";
			game_id = GameConfig.GAME_ID;
			return;
		}
		// no user id passed: treat as not logged in
		if(TextUtils.isEmpty(intent.getStringExtra("user_id"))){
			login_flag = "0";
			game_id = GameConfig.GAME_ID;
			return;		
		}
		Log.e("AAAAA", "version_name2 = "+version_name);
		UserData.mContext = mContext;
		login_flag = "1";
		user_id = intent.getStringExtra("user_id");
		user_name = intent.getStringExtra("user_name");
		user_grade = intent.getStringExtra("user_grade");
		score = intent.getStringExtra("score");
		vip_grade = intent.getStringExtra("vip_grade");
		user_icon = intent.getStringExtra("user_icon");
		// The extra key "loacl" is read as spelled and is sent under the same name in the query.
		local = intent.getStringExtra("loacl");
		local_id = intent.getStringExtra("local_id");
		user_sex = intent.getStringExtra("user_sex");
		login_name = intent.getStringExtra("loginname");
		try {
			// A missing extra makes parseInt(null) throw NumberFormatException too, so absent or
			// non-numeric values such as "abc" both fall back to GameConfig.GAME_ID (86).
			game_id = Integer.parseInt(intent.getStringExtra("game_id"));
		} catch (NumberFormatException e) {
			game_id = GameConfig.GAME_ID;
		}
		phone = intent.getStringExtra("bind_phone");
		return;
	}
	
	
	/**
	 * Returns "" for null or empty input, and also if the encoding throws; otherwise it
	 * form-encodes as UTF-8, so "a b" becomes "a+b".
	 */
	public static String urlEncode(String str) {
		String result="";
		if (TextUtils.isEmpty(str)) {
			return result;
		}
		try {
			result = URLEncoder.encode(str,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Maps both null and "" to "", so the query never contains the text "null" for these fields.
	 */
	public static String nullToEmptyString(String str) {
		if (TextUtils.isEmpty(str)) {
			return "";
		}
		return str;
	}


	public static String onGetLoginData(){
		if(mContext ==null){
			// With sdk_int 28 and version_name "1.6" this yields
			// "?login_flag=0&sdk_int=28&version_name=1.6"; version_name is not encoded.
			String str  = "?login_flag=0" + "&" + "sdk_int=" + sdk_int;
			str += "&version_name=" + version_name;
			Log.e("AAAAA1", str);
			return str;
		}
		
		// Fields passed through urlEncode are percent-encoded, while those passed through
		// nullToEmptyString are inserted verbatim with null turned into empty.
		String str  = "?login_name=" + urlEncode(login_name);
		str += "&user_id=" + nullToEmptyString(user_id);
		str += "&user_name=" + urlEncode(user_name);
		str += "&user_grade=" + nullToEmptyString(user_grade);
		str += "&user_sex=" + nullToEmptyString(user_sex);
		str += "&user_icon=" + urlEncode(user_icon);
		str += "&score=" + nullToEmptyString(score);
		str += "&vip_grade=" + nullToEmptyString(vip_grade);
		
		str += "&loacl=" + urlEncode(local);
		str += "&local_id=" + nullToEmptyString(local_id);
		
		str += "&device=" + Device.GetDeviceGuid();
		str += "&login_flag=" + login_flag;
		str += "&sdk_int=" + sdk_int;
		str += "&version_name=" + version_name;
		str += "&phone=" + nullToEmptyString(phone);
		Log.e("AAAAA2", str);
		
		return str;
	}
	
}
