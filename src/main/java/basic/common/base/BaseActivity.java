package basic.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caltavan.school.R;

/**
 * Base of the app's screens: the title bar of layouts that carry simpleBack / simpleTitle, and the
 * eye-protection mode, a warm layer over the whole window.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Activity ctx;
    private View eyeLayer;

    protected abstract String getCustomTitle();

    protected abstract boolean hasFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
    }

    /** The back control of the title bar finishes the screen. */
    protected void setDefaultBack() {
        findViewById(R.id.simpleBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void setCustomTitle(String title) {
        ((TextView) findViewById(R.id.simpleTitle)).setText(title);
    }

    /** Puts the eye-protection layer, hidden, over the window once. */
    public void initEye() {
        if (eyeLayer == null) {
            eyeLayer = new View(this);
            eyeLayer.setId(R.id.eye_layer);
            eyeLayer.setBackgroundColor(getResources().getColor(R.color.eye_protection));
            eyeLayer.setVisibility(View.GONE);
            ((ViewGroup) getWindow().getDecorView()).addView(eyeLayer,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void openEye() {
        if (eyeLayer != null) {
            eyeLayer.setVisibility(View.VISIBLE);
        }
    }

    public void closeEye() {
        if (eyeLayer != null) {
            eyeLayer.setVisibility(View.GONE);
        }
    }
}
