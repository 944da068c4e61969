// Stand-in for the LinkedIn Mobile SDK (com.linkedin.platform.listeners.ApiResponse): the body of a REST answer.
package com.linkedin.platform.listeners;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse {
    private final int statusCode;
    private final String responseData;

    public ApiResponse(int statusCode, String responseData) {
        this.statusCode = statusCode;
        this.responseData = responseData;
    }

    /** The body as JSON, or null when it is not a JSON object. */
    public JSONObject getResponseDataAsJson() {
        if (responseData == null) {
            return null;
        }
        try {
            return new JSONObject(responseData);
        } catch (JSONException e) {
            return null;
        }
    }
}
