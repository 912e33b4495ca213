/*
 * Holds the ad id of a position configuration item; BaseTTAdLoader copies it into its positionId
 * when it is constructed.
 */
package com.xm.ark.adcore.ad.data;

public class PositionConfigBean {

    public static class PositionConfigItem {

        private String adId;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }
    }
}
