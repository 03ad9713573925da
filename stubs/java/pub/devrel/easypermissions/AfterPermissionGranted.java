// Stand-in for the EasyPermissions library (runtime permissions; the served 3.x needs AndroidX), which is not served; written from this app's callers.
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the EasyPermissions library: marks a no-argument method that
 * EasyPermissions.onRequestPermissionsResult runs once every permission of the request code
 * (value) is granted; written from this app's callers.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
