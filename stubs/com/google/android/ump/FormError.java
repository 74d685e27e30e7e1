// Stand-in for Google's User Messaging Platform (consent SDK; it cannot be had here): own code
// written from the app's calls, no network. A consent form or consent-info error.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
