// Stand-in for XUI's vertical ITabView (com.xuexiang:xui is not served here): the parts of a vertical tab.
package com.xuexiang.xui.widget.tabbar.vertical;

/**
 * A vertical tab's title, badge and icon.
 */
public interface ITabView {

    /**
     * Title text with its selected / normal colours and size in sp.
     */
    class TabTitle {

        private final String mContent;
        private final int mColorSelected;
        private final int mColorNormal;
        private final int mTextSize;

        private TabTitle(Builder builder) {
            mContent = builder.mContent;
            mColorSelected = builder.mColorSelected;
            mColorNormal = builder.mColorNormal;
            mTextSize = builder.mTextSize;
        }

        public static class Builder {

            private String mContent = "";
            private int mColorSelected;
            private int mColorNormal;
            private int mTextSize;

            /**
             * Title text.
             */
            public Builder setContent(String content) {
                mContent = content;
                return this;
            }

            /**
             * Colours when selected and when not.
             */
            public Builder setTextColor(int colorSelected, int colorNormal) {
                mColorSelected = colorSelected;
                mColorNormal = colorNormal;
                return this;
            }

            /**
             * Text size in sp.
             */
            public Builder setTextSize(int sizeSp) {
                mTextSize = sizeSp;
                return this;
            }

            /**
             * Builds the title.
             */
            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    /**
     * A tab's badge (the app shows none).
     */
    class TabBadge {
    }

    /**
     * A tab's icon (the app shows none).
     */
    class TabIcon {
    }
}
