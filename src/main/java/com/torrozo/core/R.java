package com.torrozo.core;

public final class R {
    private R() {}

    public static final class layout {
        public static final int activity_sandroidactivity = 2131558431;
        public static final int activity_hactivitymodityactivity = 2131558429;
        public static final int activity_tmaincloseactivity = 2131558432;
        public static final int activity_babuildcloseactivity = 2131558428;
        private layout() {}
    }

    public static final class drawable {
        public static final int data_util = 2131231090;
        private drawable() {}
    }

    public static final class style {
        public static final int TransparentTheme = 2131951975;
        private style() {}
    }
}
