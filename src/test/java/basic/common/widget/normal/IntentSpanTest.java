package basic.common.widget.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class IntentSpanTest {

    @Test
    public void clickCallsListenerThenStartsIntentDroppingRepeats() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView textView = new TextView(activity);
        int[] clicks = {0};
        Intent intent = new Intent("com.caltavan.school.OPEN");
        IntentSpan span = new IntentSpan(activity, intent);
        span.setLisenter(() -> clicks[0]++);
        SpannableString text = new SpannableString("详情");
        text.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);

        span.onClick(textView);
        assertEquals(1, clicks[0]);
        assertEquals("com.caltavan.school.OPEN", shadowOf(activity).getNextStartedActivity().getAction());

        span.onClick(textView);
        assertEquals(1, clicks[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());

        ShadowSystemClock.advanceBy(Duration.ofMillis(501));
        span.onClick(textView);
        assertEquals(2, clicks[0]);
    }
}
