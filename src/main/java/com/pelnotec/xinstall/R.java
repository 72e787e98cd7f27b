package com.pelnotec.xinstall;

public final class R {
    private R() {
    }

    public static final class style {
        public static int OnePxActivityStyle = 2131689653;

        private style() {
        }
    }
}
