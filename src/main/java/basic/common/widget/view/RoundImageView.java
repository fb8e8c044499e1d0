/*
 * Draws an ImageView through a rounded-rectangle clip. The constructor reads one corner radius
 * into the radii array, and onSizeChanged records the view's bounds. On every frame onDraw
 * rebuilds the path from both, clips the canvas to it and lets ImageView draw inside the clip.
 */
package basic.common.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.caltavan.school.R;

/**
 * 圆角ImageView
 */
public class RoundImageView extends ImageView {

    /**
     * Four x/y radius pairs in the order Path.addRoundRect uses: top-left, top-right,
     * bottom-right, bottom-left.
     */
    private float[] rids = new float[8];

    private RectF mRectF;

    private Path mPath;

    private PaintFlagsDrawFilter paintFlagsDrawFilter;


    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        // Only riv_corner_radius is read, defaulting to 10 px. It rounds both top corners, and the
        // bottom corners stay square.
        float leftT = typedArray.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 10);
        rids[0] = leftT;
        rids[1] = leftT;

        rids[2] = leftT;
        rids[3] = leftT;

        rids[4] = 0;
        rids[5] = 0;

        rids[6] = 0;
        rids[7] = 0;

        typedArray.recycle();
        mPath = new Path();
        // Clears no flags and adds anti-aliasing and bitmap filtering, which smooths the clipped
        // edge and any scaled image.
        paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mPath.addRoundRect(mRectF, rids, Path.Direction.CW);
        canvas.setDrawFilter(paintFlagsDrawFilter);
        // save and restore confine the clip to this draw call, so it does not carry over to later
        // drawing on the same canvas.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds are in local coordinates; for example, a 200x100 view gives a clip rect from
        // (0,0) to (200,100).
        mRectF = new RectF(0, 0, w, h);
    }
}
