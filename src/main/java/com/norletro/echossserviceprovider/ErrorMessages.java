/*
 * Maps an ESP result code to a message in the current language. The language is a static field
 * that getInstance writes and getMessage reads, so every caller shares it: the last getInstance
 * call decides the language of all later messages. getInstance must run before getMessage for a
 * caller's language to apply. Codes ESP01 to ESP09 have text in each branch, and any other code is
 * returned unchanged.
 */
package com.norletro.echossserviceprovider;

class ErrorMessages {
	
	/**
	 * Holds the language constants that the branches below compare against; no other use is made
	 * of it.
	 */
	private static LanguageCodeType languageCodes = new LanguageCodeType();
	private static ErrorMessages instance = null;
	/**
	 * English until the first getInstance call replaces it.
	 */
	private static int language = languageCodes.ENGLISH;
	
	/**
	 * Creates the instance on first use and, on every call, overwrites the shared language even
	 * when the instance already exists. Callers can ignore the returned instance because
	 * getMessage is static.
	 */
	static ErrorMessages getInstance(int getLanguage){
		if(instance == null) {
			synchronized(ErrorMessages.class) {
				instance = new ErrorMessages();
			}
		}
		
		language = getLanguage;
		
		return instance;
	}
	
	/**
	 * Starts from the code itself, so a code absent from the selected switch, such as "ESP99", is
	 * returned unchanged as its own message. A null code throws NullPointerException, since
	 * switching on a null String does.
	 */
	static String getMessage(String resultCode) {
		String result = resultCode;
		
		// Korean text; each language branch below covers the same nine codes.
		if(language == languageCodes.KOREAN){ // 한국어
			switch(result) {
            case "ESP01" :
                result = "Region Code가 적절하지 않습니다.";
                break;
                
            case "ESP02" :
                result = "License ID가 적절하지 않습니다.";
                break;
                
            // ServiceRequester reports ESP03 both when no network is found and when the HTTP call
            // fails or throws, so the no-network wording covers all those cases.
            case "ESP03" :
                result = "네트워크 연결이 원활하지 않습니다. 3G, LTE 또는 Wifi 연결을 확인해주세요.";
                break;
                
            // ESP04 is reported when a successful server reply carries no linkUrl.
            case "ESP04" :
            	result = "통신처리 중 오류가 발생하였습니다.";
                break;
            // ESP05 to ESP09 match, in order, the colour, opacity, description, loading flag and
            // icon flag checks in EchossServiceProvider.
            case "ESP05" :
            	result = "유효하지 않은 bgColor 입니다. 'ex) #000000'";
                break;
            case "ESP06" :
            	result = "유효하지 않은 Background Opacity 입니다. 'ex) 0 ~ 1'";
                break;
            case "ESP07" :
            	result = "유효하지 않은 desc 입니다. ";
                break;
            case "ESP08" :
            	result = "유효하지 않은 loadingYN 입니다 'ex) Y / N' ";
                break;
            case "ESP09" :
            	result = "유효하지 않은 useIconYN 입니다. 'ex) Y / N' ";
                break;
			}
		}else if(language == languageCodes.ENGLISH){
			// English text; the fallback branch at the end repeats these strings word for word.
			switch(result) {
            case "ESP01" :
                result = "Region Code is invalid.";
                break;
                
            case "ESP02" :
                result = "License ID is invalid.";
                break;
                
            case "ESP03" :
                result = "No network connection found. Try again after connecting to Wi-Fi or your mobile data network.";
                break;
                
            case "ESP04" :
            	result = "An error occurred in communicating processing.";
                break;
            case "ESP05" :
            	result = "Background Color is invalid. 'ex) #000000'";
                break;
            case "ESP06" :
            	result = "Background Opacity is invalid. 'ex) 0 ~ 1'";
                break;
            case "ESP07" :
            	result = "Description is invalid.";
                break;
            case "ESP08" :
            	result = "loadingYN is invalid. 'ex) Y / N' ";
            	break;
            case "ESP09" :
            	result = "useIconYN is invalid. 'ex) Y / N' ";
            	break;
			}
		}else if(language == languageCodes.CHINESE){ // 중국어(간체)
			
			// Simplified Chinese text for the CHINESE code.
			switch(result) {
            case "ESP01" :
                result = "无法确认 Region Code。";
                break;
            case "ESP02" :
                result = "无法确认 License ID。";
                break;
            case "ESP03" :
                result = "无法连接网络，请确认WI-FI或者移动网络。";
                break;
            case "ESP04" :
            	result = "网络连接错误";
                break;
            case "ESP05" :
            	result = "无法确认，Background Color 'ex) #000000'";
                break;
            case "ESP06" :
            	result = "无法确认 Background Opacity 'ex) 0 ~ 1'";
                break;
            case "ESP07" :
            	result = "无法确认 desc";
                break;
            case "ESP08" :
            	result = "无法确认 loadingYN 'ex) Y / N' ";
                break;
            case "ESP09" :
            	result = "无法确认 useIconYN 'ex) Y / N' ";
                break;
			}
		}else if(language == languageCodes.TAIWAN){ // 대만
			// Traditional Chinese text for the TAIWAN code, kept separate from the CHINESE branch.
			switch(result) {
            case "ESP01" :
                result = "無法確認 Region Code。";
                break;
                
            case "ESP02" :
                result = "無法確認 License ID。";
                break;
                
            case "ESP03" :
                result = "網路無法連線，請連上 WI-FI 或行動數據後再試一次";
                break;
                
            case "ESP04" :
            	result = "連線過程發生錯誤";
                break;
            case "ESP05" :
            	result = "無法確認 Background Color 'ex) #000000'";
                break;
            case "ESP06" :
            	result = "無法確認 Background Opacity 'ex) 0 ~ 1'";
                break;
            case "ESP07" :
            	result = "無法確認 desc";
                break;
            case "ESP08" :
            	result = "無法確認 loadingYN 'ex) Y / N' ";
                break;
            case "ESP09" :
            	result = "無法確認 useIconYN 'ex) Y / N' ";
                break;
			}
		}else if(language == languageCodes.JAPANESE){ // 일본
			// Japanese text.
			switch(result) {
            case "ESP01" :
                result = "Region Code が確認できません。";
                break;
                
            case "ESP02" :
                result = "License ID が確認できません。";
                break;
                
            case "ESP03" :
                result = "接続中のネットワークがありません Wi-Fiかモバイルデータを実行してからリトライしてください。";
                break;
                
            case "ESP04" :
            	result = "通信処理中エラーが発生しました。";
                break;
            case "ESP05" :
            	result = "Background Color が確認できません。'ex) #000000'";
                break;
            case "ESP06" :
            	result = "Background Opacity が確認できません。 'ex) 0 ~ 1'";
                break;
            case "ESP07" :
            	result = "desc が確認できません。";
                break;
            case "ESP08" :
            	result = "loadingYN が確認できません。 'ex) Y / N' ";
                break;
            case "ESP09" :
            	result = "useIconYN が確認できません。 'ex) Y / N' ";
                break;
			}
		}else{
			// Reached only when getInstance receives a code other than the five named languages;
			// the text is the same as the ENGLISH branch.
			switch(result) {
	            case "ESP01" :
	                result = "Region Code is invalid.";
	                break;
	                
	            case "ESP02" :
	                result = "License ID is invalid.";
	                break;
	                
	            case "ESP03" :
	                result = "No network connection found. Try again after connecting to Wi-Fi or your mobile data network.";
	                break;
	                
	            case "ESP04" :
	            	result = "An error occurred in communicating processing.";
	                break;
	            case "ESP05" :
	            	result = "Background Color is invalid. 'ex) #000000'";
	                break;
	            case "ESP06" :
	            	result = "Background Opacity is invalid. 'ex) 0 ~ 1'";
	                break;
	            case "ESP07" :
	            	result = "Description is invalid.";
	                break;
	            case "ESP08" :
	            	result = "loadingYN is invalid. 'ex) Y / N' ";
	            	break;
	            case "ESP09" :
	            	result = "useIconYN is invalid. 'ex) Y / N' ";
	            	break;
			}
		}
		
		// Returns the localized text, or the untouched code if nothing matched.
		return result;
	}
}
