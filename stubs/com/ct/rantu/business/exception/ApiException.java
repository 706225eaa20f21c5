/* Stand-in for the app's business library (outside this module): a failed API call. */
package com.ct.rantu.business.exception;

public class ApiException extends Exception {
    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
