package th.com.braravia.android.common;

public final class R {
  public static final class animator {
  }

  public static final class array {
  }

  public static final class attr {
  }

  public static final class bool {
  }

  public static final class color {
  }

  public static final class dimen {
  }

  public static final class font {
  }

  public static final class id {
  }

  public static final class integer {
  }

  public static final class interpolator {
  }

  public static final class anim {
  }

  public static final class drawable {
  }

  public static final class layout {
  }

  public static final class string {
  }

  public static final class style {
  }

  public static final class xml {
  }

  public static final class plurals {
  }

  public static final class raw {
  }

  public static final class styleable {
    public static final int[] attrSet1 = { 2130969678 };;

    public static final int[] attrSet10 = { 2130969057 };;

    public static final int[] attrSet11 = { 2130969711, 2130969712, 2130969713, 2130969714,   2130969715, 2130969716, 2130969717, 2130969718,   2130969719, 2130969720, 2130969721, 2130969722,   2130969723, 2130969724, 2130969725, 2130969726,   2130969727, 2130969728, 2130969729, 2130969730 };;

    public static final int[] attrSet12 = { 2130969440 };;

    public static final int[] attrSet13 = { 2130969814, 2130970012 };;

    public static final int[] attrSet2 = { 2130969195, 2130969746 };;

    public static final int[] attrSet3 = { 2130970030, 2130970031, 2130970032, 2130970033,   2130970034, 2130970035, 2130970038, 2130970041 };;

    public static final int[] attrSet4 = { 2130968592, 2130968663, 2130969012, 2130969258,   2130969263, 2130969958, 2130969963 };;

    public static final int[] attrSet5 = { 2130969064, 2130969817, 2130970113 };;

    public static final int[] attrSet6 = { 2130969240, 2130969241, 2130969242, 2130969243,   2130969244, 2130969245, 2130969246, 2130969247,   2130969248, 2130969249, 2130969250, 2130969251,   2130969252, 2130969253, 2130969254, 2130969255,   2130969256 };;

    public static final int[] attrSet7 = { 2130969019, 2130969053, 2130969291, 2130969446,   2130969447, 2130969448, 2130969520 };;

    public static final int[] attrSet8 = { 16843056, 16843090, 16843660, 2130968576,   2130968577, 2130968578, 2130968579, 2130968580,   2130968581, 2130968582, 2130968583, 2130968584,   2130968585, 2130968586, 2130968587, 2130968588,   2130968589 };;

    public static final int[] attrSet9 = { 2130969777 };;
  }
}
