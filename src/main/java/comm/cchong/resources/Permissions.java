/*
 * Keeps permission name strings as constants: one under the app's own package prefix for push
 * receiving and two platform storage permissions.
 */
package comm.cchong.resources;

public final class Permissions {
    public static final String MIPUSH_RECEIVE = "comm.cchong.BreathRatePro.permission.MIPUSH_RECEIVE";

    public static final String WRITE_MEDIA_STORAGE = "android.permission.WRITE_MEDIA_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
}
