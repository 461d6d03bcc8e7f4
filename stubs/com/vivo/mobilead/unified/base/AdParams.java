// Stand-in: vivo ad SDK.
package com.vivo.mobilead.unified.base;

public class AdParams {

    public static class Builder {
        public Builder(String positionId) {}
        /**
         * These setters ignore their values, unlike the SDK builder.
         */
        public Builder setFetchTimeout(int fetchTimeout) { return this; }
        public Builder setSplashOrientation(int orientation) { return this; }
        public Builder setFloorPrice(int floorPrice) { return this; }
        public AdParams build() { return new AdParams(); }
    }
}
