// Stand-in for the LinkedIn Mobile SDK (com.linkedin.platform.errors.LIApiError): a failed REST call.
package com.linkedin.platform.errors;

public class LIApiError extends Exception {
    public LIApiError(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
