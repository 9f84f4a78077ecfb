/*
 * Stand-in for JVerification's auth page look (the SDK is not served here): a plain holder of the
 * values LoginActivity sets; no auth page is shown by the stand-in.
 */
package cn.jiguang.verifysdk.api;

public class JVerifyUIConfig {

    private int logBtnWidth;
    private int privacyBaseColor;
    private int privacyProtocolColor;
    private boolean statusBarTransparent;
    private boolean privacyCheckboxHidden;
    private boolean privacyState;
    private int dialogWidth;
    private int dialogHeight;
    private int dialogOffsetX;
    private int dialogOffsetY;
    private boolean dialogBottom;

    private JVerifyUIConfig() {
    }

    public static class Builder {

        private final JVerifyUIConfig config = new JVerifyUIConfig();

        public Builder setLogBtnWidth(int width) {
            config.logBtnWidth = width;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            config.privacyBaseColor = baseColor;
            config.privacyProtocolColor = protocolColor;
            return this;
        }

        public Builder setStatusBarTransparent(boolean transparent) {
            config.statusBarTransparent = transparent;
            return this;
        }

        public Builder setPrivacyCheckboxHidden(boolean hidden) {
            config.privacyCheckboxHidden = hidden;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            config.privacyState = checked;
            return this;
        }

        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean isBottom) {
            config.dialogWidth = width;
            config.dialogHeight = height;
            config.dialogOffsetX = offsetX;
            config.dialogOffsetY = offsetY;
            config.dialogBottom = isBottom;
            return this;
        }

        public JVerifyUIConfig build() {
            return config;
        }
    }
}
