// Stand-in for the OneTrust consent SDK (not served by any registry): only what the app calls, no network.
package com.onetrust.otpublishers.headless.Public.DataModel;

/**
 * Options for startSDK.
 */
public class OTSdkParams {
    private final String otBannerHeightRatio;

    private OTSdkParams(String otBannerHeightRatio) {
        this.otBannerHeightRatio = otBannerHeightRatio;
    }

    public static class SdkParamsBuilder {
        private String otBannerHeightRatio;

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder setOtBannerHeightRatio(String otBannerHeightRatio) {
            this.otBannerHeightRatio = otBannerHeightRatio;
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams(otBannerHeightRatio);
        }
    }
}
