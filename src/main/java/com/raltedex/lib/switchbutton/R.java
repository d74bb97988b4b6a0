package com.raltedex.lib.switchbutton;

public final class R {

    public static final class attr {
        public static final int sbImageChecked=0x7f03027b;
        public static final int sbImageNormal=0x7f03027c;
        public static final int sbImageThumb=0x7f03027d;
        public static final int sbIsChecked=0x7f03027e;
        public static final int sbIsDebug=0x7f03027f;
        public static final int sbIsNeedToggleAnim=0x7f030280;
        public static final int sbMarginBottom=0x7f030281;
        public static final int sbMarginLeft=0x7f030282;
        public static final int sbMarginRight=0x7f030283;
        public static final int sbMarginTop=0x7f030284;
        public static final int sbMargins=0x7f030285;

    }

    public static final class color {
        public static final int lib_sb_color_checked_view=0x7f0500e2;
        public static final int lib_sb_color_normal_view=0x7f0500e3;
        public static final int lib_sb_color_thumb_view=0x7f0500e4;
        public static final int lib_sb_stroke_color_checked_view=0x7f0500e5;
        public static final int lib_sb_stroke_color_normal_view=0x7f0500e6;
        public static final int lib_sb_stroke_color_thumb_view=0x7f0500e7;

    }

    public static final class dimen {
        public static final int lib_sb_corner=0x7f06008d;
        public static final int lib_sb_margins=0x7f06008e;
        public static final int lib_sb_stroke_width_checked_view=0x7f06008f;
        public static final int lib_sb_stroke_width_normal_view=0x7f060090;
        public static final int lib_sb_stroke_width_thumb_view=0x7f060091;

    }

    public static final class drawable {
        public static final int lib_sb_layer_checked_view=0x7f0701b6;
        public static final int lib_sb_layer_normal_view=0x7f0701b7;
        public static final int lib_sb_layer_thumb_view=0x7f0701b8;

    }

    public static final class string {
        public static final int app_name=0x7f0e0030;

    }

    public static final class styleable {
        public static final int[] LibSwitchButton={
                0x7f03027b, 0x7f03027c, 0x7f03027d, 0x7f03027e,
                0x7f03027f, 0x7f030280, 0x7f030281, 0x7f030282,
                0x7f030283, 0x7f030284, 0x7f030285
        };
        /**
         * <p>This symbol is the offset where the {@link com.raltedex.lib.switchbutton.R.attr#sbImageChecked}
         * attribute's value can be found in the {@link #LibSwitchButton} array.
         *
         * @attr name com.raltedex.lib.switchbutton:sbImageChecked
         */
        public static final int LibSwitchButton_sbImageChecked=0;
        /**
         * <p>This symbol is the offset where the {@link com.raltedex.lib.switchbutton.R.attr#sbImageNormal}
         * attribute's value can be found in the {@link #LibSwitchButton} array.
         *
         * @attr name com.raltedex.lib.switchbutton:sbImageNormal
         */
        public static final int LibSwitchButton_sbImageNormal=1;
        /**
         * <p>This symbol is the offset where the {@link com.raltedex.lib.switchbutton.R.attr#sbImageThumb}
         * attribute's value can be found in the {@link #LibSwitchButton} array.
         *
         * @attr name com.raltedex.lib.switchbutton:sbImageThumb
         */
        public static final int LibSwitchButton_sbImageThumb=2;
        /**
         * <p>This symbol is the offset where the {@link com.raltedex.lib.switchbutton.R.attr#sbIsChecked}
         * attribute's value can be found in the {@link #LibSwitchButton} array.
         *
         * @attr name com.raltedex.lib.switchbutton:sbIsChecked
         */
        public static final int LibSwitchButton_sbIsChecked=3;
        /**
         * <p>This symbol is the offset where the {@link com.raltedex.lib.switchbutton.R.attr#sbIsDebug}
         * attribute's value can be found in the {@link #LibSwitchButton} array.
         *
         * @attr name com.raltedex.lib.switchbutton:sbIsDebug
         */
        public static final int LibSwitchButton_sbIsDebug=4;
        /**
         * <p>This symbol is the offset where the {@link com.raltedex.lib.switchbutton.R.attr#sbIsNeedToggleAnim}
         * attribute's value can be found in the {@link #LibSwitchButton} array.
         *
         * @attr name com.raltedex.lib.switchbutton:sbIsNeedToggleAnim
         */
        public static final int LibSwitchButton_sbIsNeedToggleAnim=5;
        /**
         * <p>This symbol is the offset where the {@link com.raltedex.lib.switchbutton.R.attr#sbMarginBottom}
         * attribute's value can be found in the {@link #LibSwitchButton} array.
         *
         * @attr name com.raltedex.lib.switchbutton:sbMarginBottom
         */
        public static final int LibSwitchButton_sbMarginBottom=6;
        /**
         * <p>This symbol is the offset where the {@link com.raltedex.lib.switchbutton.R.attr#sbMarginLeft}
         * attribute's value can be found in the {@link #LibSwitchButton} array.
         *
         * @attr name com.raltedex.lib.switchbutton:sbMarginLeft
         */
        public static final int LibSwitchButton_sbMarginLeft=7;
        /**
         * <p>This symbol is the offset where the {@link com.raltedex.lib.switchbutton.R.attr#sbMarginRight}
         * attribute's value can be found in the {@link #LibSwitchButton} array.
         *
         * @attr name com.raltedex.lib.switchbutton:sbMarginRight
         */
        public static final int LibSwitchButton_sbMarginRight=8;
        /**
         * <p>This symbol is the offset where the {@link com.raltedex.lib.switchbutton.R.attr#sbMarginTop}
         * attribute's value can be found in the {@link #LibSwitchButton} array.
         *
         * @attr name com.raltedex.lib.switchbutton:sbMarginTop
         */
        public static final int LibSwitchButton_sbMarginTop=9;
        /**
         * <p>This symbol is the offset where the {@link com.raltedex.lib.switchbutton.R.attr#sbMargins}
         * attribute's value can be found in the {@link #LibSwitchButton} array.
         *
         * @attr name com.raltedex.lib.switchbutton:sbMargins
         */
        public static final int LibSwitchButton_sbMargins=10;
    }
}
