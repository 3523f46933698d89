package com.telsatec.doodlesnake;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int SurfaceViewId=0x7f060000;
        public static final int adViewId=0x7f060001;
    }
    public static final class layout {
        public static final int game_layout=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class raw {
        public static final int l1=0x7f040000;
        public static final int l10=0x7f040001;
        public static final int l11=0x7f040002;
        public static final int l12=0x7f040003;
        public static final int l13=0x7f040004;
        public static final int l14=0x7f040005;
        public static final int l15=0x7f040006;
        public static final int l2=0x7f040007;
        public static final int l3=0x7f040008;
        public static final int l4=0x7f040009;
        public static final int l5=0x7f04000a;
        public static final int l6=0x7f04000b;
        public static final int l7=0x7f04000c;
        public static final int l8=0x7f04000d;
        public static final int l9=0x7f04000e;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
}
