/*
 * Stand-in for JVerification's auth page look (the SDK is not served here): takes the values
 * LoginActivity sets and drops them, since the stand-in shows no auth page.
 */
package cn.jiguang.verifysdk.api;

public class JVerifyUIConfig {

    private JVerifyUIConfig() {
    }

    public static class Builder {

        public Builder setLogBtnWidth(int width) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            return this;
        }

        public Builder setStatusBarTransparent(boolean transparent) {
            return this;
        }

        public Builder setPrivacyCheckboxHidden(boolean hidden) {
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            return this;
        }

        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean isBottom) {
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
