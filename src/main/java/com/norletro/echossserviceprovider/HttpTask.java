/*
 * Sends one JSON POST on its own thread and reports the outcome to a Handler as a Message whose
 * what value encodes the result. A value of 1 carries the linkUrl, and -3 means a success reply
 * without one. A value of 0 carries the whole reply when resCd is not "0000", -2 means a non-200
 * status or no connection object, and -1 carries the exception. ServiceRequester owns the Handler
 * and turns these into listener calls on the Handler's thread.
 */
package com.norletro.echossserviceprovider;

import android.os.Handler;
import android.os.Message;

import com.norletro.echossserviceprovider.util.Base64Coder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

final class HttpTask extends Thread {
  private final String url;
  private final JSONObject body;
  private final Handler handler;
  private final int language;
  private LanguageCodeType languageType = new LanguageCodeType();

  HttpTask(final String url, final JSONObject body, final Handler handler, final int language) {
    super();
    this.url = url;
    this.body = body;
    this.handler = handler;
    this.language = language;
  }

  @Override
  public final void run() {
    HttpURLConnection connection = null;
    try {
      final URL url = new URL(this.url);

      connection = ((HttpURLConnection) url.openConnection());
      if(connection != null) {
        // The connect step gives up after 10000 ms.
        connection.setConnectTimeout(10000);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept", "application/json");
        // The length comes from the same default-charset bytes that are written below, so header
        // and body agree.
        connection.setRequestProperty("Content-Length", "" + body.toString().getBytes().length);
        
        // Basic credentials built from a fixed client id and secret pair, encoded by Base64Coder.
        connection.setRequestProperty("Authorization", "Basic " + Base64Coder.encodeString("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET"));
        
        
        // Maps the language code to Accept-Language; a code outside the five sends no such header.
        if(this.language == this.languageType.ENGLISH){
        	connection.setRequestProperty("Accept-Language", "en");
        }else if(this.language == this.languageType.KOREAN){
        	connection.setRequestProperty("Accept-Language", "ko");
        }else if(this.language == this.languageType.CHINESE){ // 중국
        	connection.setRequestProperty("Accept-Language", "zh_" + "CN");
        }else if(this.language == this.languageType.TAIWAN){ // 대만
        	connection.setRequestProperty("Accept-Language", "zh_" + "TW");
        }else if(this.language == this.languageType.JAPANESE){ // 일본
        	connection.setRequestProperty("Accept-Language", "ja");
        }

        connection.setDoOutput(true);
        connection.setDoInput(true);

        final OutputStream outputStream = connection.getOutputStream();
        outputStream.write(body.toString().getBytes());
        outputStream.flush();
        outputStream.close();

        // Reading the status sends the request and blocks until the reply arrives.
        final int responseCode = connection.getResponseCode();
        if(responseCode == 200) {
    	    final InputStream inputStream = connection.getInputStream();

            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final byte buffer[] = new byte[1024];

            int numRead = -1;
            
            // Copies the body in 1024-byte chunks until read returns -1 at the end of the stream.
            while((numRead = inputStream.read(buffer, 0, buffer.length)) != -1) {
            	byteArrayOutputStream.write(buffer, 0, numRead);

            }
            inputStream.close();
            final byte[] resultData = byteArrayOutputStream.toByteArray();
            
            final String message = new String(resultData);

            // Unparsable text, a missing resCd or a missing result object throw JSONException,
            // which the catch below turns into what -1.
            final JSONObject result = new JSONObject(message);

    		if(result.getString("resCd").equals("0000")) {
    			Message responseMsg = Message.obtain(this.handler, 1);
    			
    			if(result.getJSONObject("result").isNull("linkUrl") == false) {
    				responseMsg.obj = result.getJSONObject("result").getString("linkUrl");
    			}
    			else {
    				// Replaces the message obtained above, so a success reply whose linkUrl is
    				// null or absent is sent as -3 instead of 1.
    				responseMsg = Message.obtain(this.handler, -3);
    			}
    			
        		responseMsg.sendToTarget();
    		}
    		else {
        		final Message responseMsg = Message.obtain(this.handler, 0);
        		responseMsg.obj = result;
        		responseMsg.sendToTarget();
    		}
        } else {
    		final Message message = Message.obtain(this.handler, -2);
    		// arg1 carries the HTTP status, for example 500, next to the -2 code.
    		message.arg1 = responseCode;
    		message.sendToTarget();
        }
      } else {
          final Message message = Message.obtain(this.handler, -2);
          message.sendToTarget();
      }
    } catch(Exception e) {
    	// Any failure, from a malformed URL to an I/O error, arrives here as -1 with the exception
    	// in obj.
    	final Message message = Message.obtain(this.handler, -1);
    	message.obj = e;
    	message.sendToTarget();
    } finally {
      // Runs on every path, after the message has been sent.
      if(connection != null) {
        connection.disconnect();
      }
    }
  }
}
