/*
 * Makes a clickable stretch of text that, when tapped, runs an optional callback and then starts
 * an optional Intent. It draws in a color resource and has no underline. Each constructor sets one
 * of the two actions, and setLisenter can add a callback to a span built with an Intent. Every tap
 * goes through onClick, which passes the real work in onClick_aroundBody0 to SingleClickAspect's
 * around advice, together with a join point built from a static part prepared once when the class
 * loads.
 */
package basic.common.widget.normal;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.caltavan.school.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class IntentSpan extends ClickableSpan {
    /**
     * Static description of onClick's execution, filled once by ajc$preClinit and reused for every
     * join point that onClick creates.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private Intent mIntent;
    private Context context;
    private IntentSpan.OnClickLisenter lisenter;
    /**
     * Color resource id; -1 and any other value at or below zero select R.color.text_name_color.
     */
    private int colorRes = -1;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("IntentSpan.java", IntentSpan.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "basic.common.widget.normal.IntentSpan", "android.view.View",
                "widget", "", "void"), 54);
    }

    public IntentSpan(Context context, Intent intent) {
        this.context = context;
        this.mIntent = intent;
    }

    public IntentSpan(Context context, IntentSpan.OnClickLisenter lisenter) {
        this.lisenter = lisenter;
        this.context = context;
    }

    public Intent getIntent() {
        return mIntent;
    }

    public IntentSpan.OnClickLisenter getLisenter() {
        return lisenter;
    }

    public void setLisenter(IntentSpan.OnClickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Example: calling setColorRes(0), or never calling it, leaves colorRes at or below zero,
        // so the default name color is drawn; a positive id is looked up as given.
        if (colorRes <= 0)
            ds.setColor(context.getResources().getColor(R.color.text_name_color)); // 设置颜色R.color.text_name_color
        else
            ds.setColor(context.getResources().getColor(colorRes));
        ds.setUnderlineText(false); // 去掉下划线
    }

    /**
     * The callback runs before the Intent is started, so a span built with an Intent and later
     * given a listener does both; a span with neither does nothing.
     */
    static final void onClick_aroundBody0(IntentSpan span, View widget, JoinPoint joinPoint) {
        if (null != span.lisenter) {
            span.lisenter.onClick();
        }
        if (null != span.mIntent) {
            span.context.startActivity(span.mIntent);
        }
    }

    // Runs the click body through SingleClickAspect
    @Override
    public void onClick(View widget) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, widget);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, widget, joinPoint};
            aspect.aroundJoinPoint(new IntentSpan$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so any Throwable
     * from the aspect, checked or not, leaves onClick without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface OnClickLisenter {
        void onClick();
    }
}
