// Stand-in for the OneTrust consent SDK (not served by any registry): only what the app calls, no network.
package com.onetrust.otpublishers.headless.Public.Response;

public class OTResponse {
    private final String responseType;
    private final String responseMessage;

    public OTResponse(String responseType, String responseMessage) {
        this.responseType = responseType;
        this.responseMessage = responseMessage;
    }

    @Override
    public String toString() {
        return "OTResponse{" + responseType + ": " + responseMessage + "}";
    }
}
