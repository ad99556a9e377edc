/*
 * Lazily created single instance: the JVM initializes the nested holder class once, on the first
 * call to getInstance, and every call returns that same object.
 */
package th.co.bribeza.kyc_lib.view.tencent.permission;

public class PermissionUtils {

    /**
     * 获取PermissionUtils单例
     **/
    public static PermissionUtils getInstance() {
        return PermissionUtilsHolder.instance;
    }

    public static final class PermissionUtilsHolder {
        public static final PermissionUtils instance = new PermissionUtils();
    }

}
