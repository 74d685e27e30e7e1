// Stand-in for Google's User Messaging Platform (consent SDK; it cannot be had here): own code
// written from the app's calls, no network. The parameters of a consent-info request; the stand-in needs none.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
