package th.co.bribeza.kyc_lib;

public final class R {

    public static final class anim {
    }

    public static final class animator {
    }

    public static final class attr {
    }

    public static final class bool {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class font {
    }

    public static final class id {
    }

    public static final class integer {
    }

    public static final class interpolator {
    }

    public static final class layout {
    }

    public static final class plurals {
    }

    public static final class string {
    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] attrSetOne = {
                2130968661, 2130969801, 2130969805
        };
        public static final int[] attrSetTwo = {
                2130968755, 2130969783
        };
        public static final int[] attrSetThree = {2130970041};
        public static final int[] attrSetFour = {2130968637};
    }

    public static final class xml {
    }
}
