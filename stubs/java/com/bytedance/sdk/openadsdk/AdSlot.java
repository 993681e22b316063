// Stand-in for the ad SDK's ad request (com.bytedance.sdk.openadsdk.AdSlot): code id and accepted sizes.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;
    int imageHeight;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        /** Express sizes (dp) are accepted but the plain ads here size themselves by the image size. */
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setImageAcceptedSize(int widthPx, int heightPx) {
            slot.imageHeight = heightPx;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
