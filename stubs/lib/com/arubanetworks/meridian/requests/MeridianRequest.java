// Stand-in for the Aruba Meridian SDK's MeridianRequest (com.arubanetworks.meridian.requests.MeridianRequest): its result and error listeners.
package com.arubanetworks.meridian.requests;

public abstract class MeridianRequest {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onError(Throwable error);
    }
}
