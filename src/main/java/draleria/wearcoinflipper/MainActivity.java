/*
 * Shows a coin that animates for two seconds, then settles on heads or tails at random. A flip
 * runs on creation and on each tap while none is in progress; the shared isFlipping flag blocks
 * overlapping flips.
 */
package draleria.wearcoinflipper;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

public class MainActivity extends Activity {


    private static final int FLIP_DURATION_MS = 2000;
    private AnimationDrawable animationDrawable;
    private ImageView mImageView;

    /**
     * Set in doFlip and cleared only by the delayed result, so taps during a flip are ignored.
     */
    private boolean isFlipping = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mImageView = findViewById(R.id.coin);
        // The cast fails unless the layout's coin image is an animation drawable.
        animationDrawable = (AnimationDrawable) mImageView.getDrawable();

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isFlipping) {
                // After a flip the image shows a still face, so the animation is restored first.
                mImageView.setImageResource(R.drawable.animation);
                // setImageResource creates a new drawable; keep the reference in sync
                animationDrawable = (AnimationDrawable) mImageView.getDrawable();
                doFlip();
                }
            }
        });
        doFlip();
    }


    private void doFlip()
    {
        isFlipping = true;
        Handler handler = new Handler(this.getMainLooper());
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                // The product lies in [0,2); values up to 1 give heads.
                if(Math.random()*2 <= 1) {
                    mImageView.setImageResource(R.drawable.head2);
                } else {
                    mImageView.setImageResource(R.drawable.tail2);
                }
                isFlipping = false;


            }
        }, FLIP_DURATION_MS);
    }

}
