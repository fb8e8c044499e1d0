package cn.leo.click;

/**
 * Stand-in for the cn.leo.click library (not served by the registry): holds the interval in
 * which SingleClickAspect drops repeat clicks on the same view.
 */
public class SingleClickManager {
    static long clickInterval = 500;

    public static void setClickInterval(long interval) {
        clickInterval = interval;
    }
}
