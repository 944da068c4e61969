/*
 * Builds a request for a service link URL and hands it to ServiceRequester, which answers through
 * OnDataListener. Display options set through the setters are only stored; getEchossServiceURL
 * checks them when it runs. That method checks the region and license ID, picks a base URL, then
 * checks each option in turn and stops at the first failure with an ESP code. If all pass, it
 * posts a JSON body to the gateway's initialize path. The chosen language sets the local error
 * text in ErrorMessages and the Accept-Language header of the request.
 */
package com.norletro.echossserviceprovider;

import android.content.Context;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class EchossServiceProvider {
	
	/**
	 * Callback pair: onError gets either an ESP code with a localized message or the server's own
	 * resCd and resMsg, and onSuccess gets the linkUrl returned by the server.
	 */
	public interface OnDataListener {
		public void onError(final String resCd, final String resMsg);
		public void onSuccess(final String linkUrl);
	}
	
	public RegionCodeType REGION_CODE_TYPE = new RegionCodeType();
	public LanguageCodeType LANGUAGE_CODE_TYPE = new LanguageCodeType();
	
	private String backgroundColor       = "#000000";
	private String backgroundOpacity     = "0.4";
	private String description   		 = "";
	private String loadingYn 	         = "Y";
	private String iconYn 		      	 = "Y";
	/**
	 * Instance initializers run in declaration order, so LANGUAGE_CODE_TYPE is already set when
	 * this default is read.
	 */
	private int language	 			 = LANGUAGE_CODE_TYPE.ENGLISH;
	
	public EchossServiceProvider() {
	}
	
	/**
	 * Unknown codes fall back to English instead of being rejected, so language always holds one
	 * of the five supported values.
	 */
	public void setLanguage(final int language) {
		
		if(language == LANGUAGE_CODE_TYPE.KOREAN 
				|| language == LANGUAGE_CODE_TYPE.ENGLISH 
				|| language == LANGUAGE_CODE_TYPE.CHINESE
				|| language == LANGUAGE_CODE_TYPE.TAIWAN
				|| language == LANGUAGE_CODE_TYPE.JAPANESE
				){
			this.language = language;
		}else{
			this.language = LANGUAGE_CODE_TYPE.ENGLISH;
		}
	}
	
	public void getEchossServiceURL(final Context context, final int region, final String licenseID, final String userId, final String redirectUrl, final String descripter, final String secret, final JSONObject parameters, final OnDataListener listener) {
		
		// Sets the shared language that ErrorMessages.getMessage reads; it must run before any
		// error below is reported, or the message comes in whatever language the previous caller
		// left.
		ErrorMessages.getInstance(this.language);
		
		// Zero counts as no region at all; other unmatched values are caught later through the
		// ESP01 marker.
		if(region == 0) {
			listener.onError("ESP01", ErrorMessages.getMessage("ESP01"));
			return;
		}
		
		if(licenseID == null) {
			listener.onError("ESP02", ErrorMessages.getMessage("ESP02"));
			return;
		}
		
		// baseUrl doubles as an error marker: it ends up holding a URL, or ESP01 for an unmatched
		// region, or ESP02 for a license ID with neither prefix, and it is checked right after the
		// chain.
		String baseUrl = null;
		
		// The first letter of licenseID picks between two URL tables; for example "p123" with
		// REGION_CODE_TYPE.JAPAN yields the .jp gateway, while "x123" yields ESP02 whatever the
		// region.
		if(licenseID.startsWith("p")) {
			if(region == REGION_CODE_TYPE.KOREA) {
				baseUrl = "https://platform-function.kr.example";
			} else if(region == REGION_CODE_TYPE.JAPAN) {
				baseUrl = "https://platform-function.jp.example";
			} else if(region == REGION_CODE_TYPE.TAIWAN) {
				baseUrl = "https://platform-function.tw.example";
			} else if(region == REGION_CODE_TYPE.CHINA) {
				baseUrl = "https://platform-function.cn.example";
			} else if(region == REGION_CODE_TYPE.EUROPE) {
				baseUrl = "https://pm.europe.global.example";
			} else if(region == REGION_CODE_TYPE.APSE1) {
				baseUrl = "https://pm.apse1.global.example";
			} else if(region == REGION_CODE_TYPE.APSE2) {
				baseUrl = "https://pm.apse2.global.example";
			} else if(region == REGION_CODE_TYPE.DEV) {
				baseUrl = "http://mdev.kr.example";
			} else {
				baseUrl = "ESP01";
			}
		} else if(licenseID.startsWith("d")) {
			if(region == REGION_CODE_TYPE.KOREA) {
				baseUrl = "http://platform-function-dev.kr.example";
			} else if(region == REGION_CODE_TYPE.JAPAN) {
				baseUrl = "https://platform-function-dev.jp.example";
			} else if(region == REGION_CODE_TYPE.TAIWAN) {
				baseUrl = "https://platform-function-dev.tw.example";
			} else if(region == REGION_CODE_TYPE.CHINA) {
				baseUrl = "https://platform-function-dev.cn.example";
			} else if(region == REGION_CODE_TYPE.EUROPE) {
				baseUrl = "https://pm-dev.europe.global.example";
			} else if(region == REGION_CODE_TYPE.APSE1) {
				baseUrl = "https://pm-stg.apse1.global.example";
			} else if(region == REGION_CODE_TYPE.APSE2) {
				baseUrl = "https://pm-stg.apse2.global.example";
			} else if(region == REGION_CODE_TYPE.DEV) {
				baseUrl = "http://mdev.kr.example";
			} else {
				baseUrl = "ESP01";
			}
		} else {
			baseUrl = "ESP02";
		}
		
		if(baseUrl.equals("ESP01")){
			listener.onError("ESP01", ErrorMessages.getMessage("ESP01"));
			return;
		}else if(baseUrl.equals("ESP02")){
			listener.onError("ESP02", ErrorMessages.getMessage("ESP02"));
			return;
		}
		
		// Each option below follows the same rule: a null is reset to its default in the field
		// itself, so later calls also see the default, while a non-null invalid value reports its
		// ESP code and returns before anything is sent.
		if(this.backgroundColor == null) {
			this.backgroundColor = "#000000";
		}
		else {
			try {
				// The pattern is anchored only at the start and find() is used, so only the
				// leading seven characters are checked; "#1a2B3c" passes, while "000000" and
				// "#12345" give ESP05.
				Pattern p = Pattern.compile("^#[0-9A-Fa-f]{6}");
				Matcher m = p.matcher(this.backgroundColor);
				
				if(!m.find()) {
					listener.onError("ESP05", ErrorMessages.getMessage("ESP05"));
					return;
				}
			} catch(Exception e) {
				listener.onError("ESP05", ErrorMessages.getMessage("ESP05"));
				return;
			}
		}
		
		if(this.backgroundOpacity == null) {
			this.backgroundOpacity = "0.4";
		}
		else {
			try {
				// The range is inclusive: "0", "1" and "0.4" pass, "1.5" fails the check, and
				// "abc" throws NumberFormatException; both failures give ESP06.
				float bgOpacity = Float.parseFloat(this.backgroundOpacity);
				
				if(bgOpacity < 0 || bgOpacity > 1) {
					listener.onError("ESP06", ErrorMessages.getMessage("ESP06"));
					return;
				}
			} catch(Exception e) {
				listener.onError("ESP06", ErrorMessages.getMessage("ESP06"));
				return;
			}
		}
		
		// Stays empty when description is null; otherwise it is form-encoded as UTF-8, so "a b&c"
		// becomes "a+b%26c".
		String encodedDescription = "";
		if(this.description == null) {
			this.description = "";
		}
		else {
			try {
				encodedDescription = URLEncoder.encode(this.description, "utf-8");
			} catch(Exception e) {
				listener.onError("ESP07", ErrorMessages.getMessage("ESP07"));
				return;
			}
		}
		
		if(this.loadingYn == null) {
			this.loadingYn = "Y";
		}
		else {
			// Matching is exact, so only the single letters Y, N, y or n are accepted; "yes" or ""
			// give ESP08.
			if(!this.loadingYn.equals("Y") && !this.loadingYn.equals("N") && !this.loadingYn.equals("y") && !this.loadingYn.equals("n")) {
				listener.onError("ESP08", ErrorMessages.getMessage("ESP08"));
				return;
			}
		}
		
		if(this.iconYn == null) {
			this.iconYn = "Y";
		}
		else {
			if(!this.iconYn.equals("Y") && !this.iconYn.equals("N") && !this.iconYn.equals("y") && !this.iconYn.equals("n")) {
				listener.onError("ESP09", ErrorMessages.getMessage("ESP09"));
				return;
			}
		}
		
		String url = baseUrl + "/fcm/gateway/initialize";
		
		// options carries the caller's parameters object as a nested value, and description holds
		// the encoded form rather than the raw field.
		JSONObject jsonBody = new JSONObject();
		
		try {
			jsonBody.put("application", context.getPackageName());
			jsonBody.put("return", redirectUrl);
			jsonBody.put("merchant", descripter);
			jsonBody.put("user", userId);
			jsonBody.put("page", licenseID);
			jsonBody.put("authKey", secret);
			jsonBody.put("options", parameters);
			
			jsonBody.put("bgColor", this.backgroundColor);
			jsonBody.put("bgOpacity", this.backgroundOpacity);
			jsonBody.put("description", encodedDescription);
			jsonBody.put("loadingYn", this.loadingYn);
			jsonBody.put("eiconYn", this.iconYn);
			
		} catch (JSONException e) {
			// A JSONException is only printed; the request below is still sent with whichever
			// fields were added before it.
			e.printStackTrace();
		}
		
		// getInstance only creates the singleton; request is static and needs no instance.
		ServiceRequester.getInstance();
		ServiceRequester.request(context, url, jsonBody, listener,this.language);
	}
	
	/*
	 * You can set background color
	 * 
	 * default : #000000
	 */
	public void setBackgroundColor(final String color) {
		// Stored without checks; the value is checked, or reset to its default if null, on the
		// next getEchossServiceURL call.
		this.backgroundColor = color;
	}
	
	/*
	 * You can set background opacity
	 * 
	 * default : 0.4
	 */
	public void setBackgroundOpacity(final String opacity) {
		this.backgroundOpacity = opacity;
	}
	
	/*
	 * You can set description
	 * 
	 * default : EMPTY (SETTING UTF-8 ENCODING)
	 */
	public void setDescription(final String desc) {
		this.description = desc;
	}
	
	/*
	 * You can set loadingIcon
	 * 
	 * default : Y
	 */
	public void setLoadingYn(final String isYn) {
		this.loadingYn = isYn;
	}
	
	/*
	 * You can set EchossIcon
	 * 
	 * default : Y
	 */
	public void setIconYn(final String isYn){
		this.iconYn = isYn;
	}
}
