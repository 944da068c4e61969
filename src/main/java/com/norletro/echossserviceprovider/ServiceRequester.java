/*
 * Checks the network and starts an HttpTask, giving it a ResponseHandler that turns the task's
 * result codes into OnDataListener calls. Before that, it keeps ErrorMessages on the caller's
 * language so that later messages come in that language.
 */
package com.norletro.echossserviceprovider;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

class ServiceRequester {
	private static ServiceRequester instance = null;
	/**
	 * Cache of the ErrorMessages instance and of the language it was last set to from here.
	 */
	private static ErrorMessages messages = null;
	private static int messagesLanguageCode;
	static ServiceRequester getInstance() {
		if(instance == null) {
			synchronized(ServiceRequester.class) {
				instance = new ServiceRequester();
			}
		}
		
		return instance;
	}
	
	/**
	 * Built through the no-argument Handler constructor, so it binds to the Looper of the thread
	 * that calls request; that thread must have a Looper, and every listener call below runs on
	 * it.
	 */
	private final static class ResponseHandler extends Handler {
		private EchossServiceProvider.OnDataListener listener = null;
		ResponseHandler(final EchossServiceProvider.OnDataListener listener) {
			this.listener = listener;
		}
		@Override
		public final void handleMessage(Message msg) {
			switch(msg.what) {
				case 0 :
				{
					try {
						if(listener != null) {
							JSONObject resultMessage = (JSONObject) msg.obj;
							// A reply lacking resCd or resMsg throws here; the exception is
							// printed and the listener is not called.
							String resultCd = resultMessage.getString("resCd");
							String resultMsg = resultMessage.getString("resMsg");
							listener.onError(resultCd, resultMsg);
						}
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
				break;
				
				case 1 :
				{
					try {
						if(listener != null)
							listener.onSuccess(msg.obj.toString());
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
				break;
				
				case -1 :
				// Exceptions and HTTP failures both report ESP03, the same code used when no
				// network is found.
				case -2 :
				{
					try {
						if(listener != null)
							listener.onError("ESP03", ErrorMessages.getMessage("ESP03"));
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
				break;
				
				// A success reply without a linkUrl is reported as ESP04.
				case -3 :
				{
					try {
						if(listener != null)
							listener.onError("ESP04", ErrorMessages.getMessage("ESP04"));
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}
		}
	}
	
	static void request(final Context context, final String requestUrl, final JSONObject requestBody, final EchossServiceProvider.OnDataListener listener, final int getLanguageCode) {
		
		// Calls getInstance again only when the code differs from the one cached here; that call
		// sets the shared language in ErrorMessages.
		if(messages == null || messagesLanguageCode != getLanguageCode){
			messages = ErrorMessages.getInstance(getLanguageCode);
			messagesLanguageCode = getLanguageCode;
		}
	
		// Both cases report ESP03 at once on the calling thread, and no task is started.
		if(NetworkUtil.isNetworkAvailable(context) == false || requestUrl == null) {
			listener.onError("ESP03", ErrorMessages.getMessage("ESP03"));
			return;
		}
		
		ResponseHandler handler = new ResponseHandler(listener);
		
		HttpTask task = new HttpTask(requestUrl, requestBody, handler, getLanguageCode);
		// start returns at once; the outcome arrives later through the handler.
		task.start();
	}
}
