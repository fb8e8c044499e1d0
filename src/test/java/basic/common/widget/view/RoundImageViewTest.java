/*
 * Draws a RoundImageView into a 100 by 100 bitmap using Robolectric's native graphics and checks
 * which pixels the rounding clears. With a 30px corner radius, the top corners come out
 * transparent, while the bottom corners and the top edge keep the drawable's color.
 */
package basic.common.widget.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.caltavan.school.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundImageViewTest {

    @Test
    public void clipsOnlyTheTopCornersWithTheRadiusAttribute() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.riv_corner_radius, "30px")
                .addAttribute(android.R.attr.scaleType, "fitXY")
                .build();
        RoundImageView view = new RoundImageView(activity, attrs);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setImageDrawable(new ColorDrawable(Color.RED));
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        // (5,5) lies about 35.4px from the arc centre (30,30), which is outside the 30px radius;
        // (94,5) lies about 34.7px from (70,30), so it is cleared too.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(5, 5));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(94, 5));
        assertEquals(Color.RED, bitmap.getPixel(1, 98));
        assertEquals(Color.RED, bitmap.getPixel(98, 98));
        // (12,12) lies about 25.5px from (30,30), inside the arc, so it keeps its color; (1,98)
        // and (98,98) stay red because the bottom corners are left square.
        assertEquals(Color.RED, bitmap.getPixel(12, 12));
        assertEquals(Color.RED, bitmap.getPixel(50, 2));
    }
}
