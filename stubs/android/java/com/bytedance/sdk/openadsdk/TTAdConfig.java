/*
 * Stand-in for the Pangle ad SDK: the SDK configuration; the builder keeps its values.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Nothing reads these values, so no app id is needed here, unlike the Pangle SDK, which
 * initialises for the app id given in this configuration.
 */
public class TTAdConfig {
    private String appId;
    private String appName;
    private int titleBarTheme;
    private boolean allowShowPageWhenScreenLock;
    private boolean supportMultiProcess;
    private boolean useTextureView;
    private int gdpr;
    private boolean debug;
    private int coppa;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder titleBarTheme(int theme) {
            config.titleBarTheme = theme;
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            config.allowShowPageWhenScreenLock = allow;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            config.supportMultiProcess = support;
            return this;
        }

        public Builder useTextureView(boolean use) {
            config.useTextureView = use;
            return this;
        }

        public Builder setGDPR(int gdpr) {
            config.gdpr = gdpr;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder coppa(int coppa) {
            config.coppa = coppa;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
