// Stand-in for Shanyan one-key login (com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig): only the members this app calls.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;

/** Look of the carrier auth page; the stand-in shows no page, so it carries nothing. */
public class ShanYanUIConfig {
    private ShanYanUIConfig() {
    }

    public static class Builder {
        /**
         * Ignores the text, unlike the SDK.
         */
        public Builder setNavText(String text) {
            return this;
        }

        public Builder setLogoImgPath(Drawable logo) {
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
