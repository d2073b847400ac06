/*
 * Keeps one fixed ad unit id, in an array of one.
 */
package AdmobTEMP;

/** AdMob's published test ad units, used by builds that are not for release. */
public final class TestAdUnits {
    public static final String[] ids = {"ca-app-pub-3940256099942544/6300978111"};
}
