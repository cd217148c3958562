// Stand-in for the OneTrust consent SDK (not served by any registry): only what the app calls, no network.
package com.onetrust.otpublishers.headless.Public.DataModel;

/**
 * Options for startSDK.
 */
public class OTSdkParams {
    public static class SdkParamsBuilder {
        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        /** The stand-in shows no banner, so its height is not kept. */
        public SdkParamsBuilder setOtBannerHeightRatio(String otBannerHeightRatio) {
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams();
        }
    }
}
