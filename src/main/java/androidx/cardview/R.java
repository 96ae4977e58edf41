package androidx.cardview;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int cardBackgroundColor = 2130903170;
        public static final int cardCornerRadius = 2130903171;
        public static final int cardElevation = 2130903172;
        public static final int cardMaxElevation = 2130903174;
        public static final int cardPreventCornerOverlap = 2130903175;
        public static final int cardUseCompatPadding = 2130903176;
        public static final int cardViewStyle = 2130903177;
        public static final int contentPadding = 2130903284;
        public static final int contentPaddingBottom = 2130903285;
        public static final int contentPaddingLeft = 2130903287;
        public static final int contentPaddingRight = 2130903288;
        public static final int contentPaddingTop = 2130903290;

        private attr() {
        }
    }

    public static final class color {
        public static final int cardview_dark_background = 2131034191;
        public static final int cardview_light_background = 2131034192;
        public static final int cardview_shadow_end_color = 2131034193;
        public static final int cardview_shadow_start_color = 2131034194;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131100393;
        public static final int cardview_default_elevation = 2131100394;
        public static final int cardview_default_radius = 2131100395;

        private dimen() {
        }
    }

    public static final class style {
        public static final int Base_CardView = 2131820557;
        public static final int CardView = 2131820772;
        public static final int CardView_Dark = 2131820773;
        public static final int CardView_Light = 2131820774;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CardView;
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;

        static {
            int[] iArr = new int[13];
            iArr[0] = 16843071;
            iArr[1] = 16843072;
            iArr[2] = R.attr.cardBackgroundColor;
            iArr[3] = R.attr.cardCornerRadius;
            iArr[4] = R.attr.cardElevation;
            iArr[5] = R.attr.cardMaxElevation;
            iArr[6] = R.attr.cardPreventCornerOverlap;
            iArr[7] = R.attr.cardUseCompatPadding;
            iArr[8] = R.attr.contentPadding;
            iArr[9] = R.attr.contentPaddingBottom;
            iArr[10] = R.attr.contentPaddingLeft;
            iArr[11] = R.attr.contentPaddingRight;
            iArr[12] = R.attr.contentPaddingTop;
            CardView = iArr;
        }

        private styleable() {
        }
    }
}
