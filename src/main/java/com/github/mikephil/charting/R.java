package com.github.mikephil.charting;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0a0003;
        public static final int activity_vertical_margin=0x7f0a0004;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020048;
    }
    public static final class layout {
        public static final int activity_main=0x7f030005;
    }
    public static final class string {
        public static final int action_settings=0x7f070077;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070076;
    }
}
