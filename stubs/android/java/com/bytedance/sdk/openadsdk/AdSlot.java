/*
 * Stand-in for the Pangle ad SDK: what an ad request asks for; the builder keeps its values.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Only the code id is ever read here, so the sizes and orientation shape no ad in this stub,
 * unlike Pangle, which sizes its ads by them.
 */
public class AdSlot {
    private String codeId;
    private boolean expressAd;
    private float expressWidth;
    private float expressHeight;
    private int imageWidth;
    private int imageHeight;
    private int orientation;

    String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder isExpressAd(boolean expressAd) {
            slot.expressAd = expressAd;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
