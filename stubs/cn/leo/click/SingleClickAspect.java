package cn.leo.click;

import android.os.SystemClock;

import java.util.Map;
import java.util.WeakHashMap;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Stand-in for the cn.leo.click library (not served by the registry). The around advice of a
 * click: the first click on a view proceeds, a repeat on the same view within
 * SingleClickManager's interval is dropped, and a click after the interval proceeds again.
 */
public class SingleClickAspect {
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();
    private final Map<Object, Long> lastClicks = new WeakHashMap<>();

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        Object[] args = joinPoint.getArgs();
        Object view = args.length > 0 ? args[0] : joinPoint.getTarget();
        long now = SystemClock.uptimeMillis();
        Long last = lastClicks.get(view);
        if (last != null && now - last < SingleClickManager.clickInterval) {
            return null;
        }
        lastClicks.put(view, now);
        return joinPoint.proceed();
    }
}
