/*
 * Robolectric tests start the activity, take its coin image, and advance the main looper so that
 * the spin animation settles on a head or tail face. Later taps must start a new spin, a tap
 * during a spin must leave it alone, and repeated flips must show both faces.
 */
package draleria.wearcoinflipper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit builds a new test instance for each test method, so each test drives its own freshly
     * launched activity.
     */
    private final ImageView coin = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.coin);

    private boolean landsOnHeads() {
        // Runs main-looper work due within two seconds, so the spin must settle inside that
        // window.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        int face = shadowOf(coin.getDrawable()).getCreatedFromResId();
        assertTrue(face == R.drawable.head2 || face == R.drawable.tail2);
        return face == R.drawable.head2;
    }

    @Test
    public void launchSpinsThenLands() {
        assertTrue(((AnimationDrawable) coin.getDrawable()).isRunning());
        landsOnHeads();
    }

    @Test
    public void tapFlipsAgainAndIsIgnoredWhileSpinning() {
        landsOnHeads();
        int heads = 0;
        for (int i = 0; i < 40; i++) {
            coin.performClick();
            AnimationDrawable spin = (AnimationDrawable) coin.getDrawable();
            assertTrue(spin.isRunning());
            coin.performClick();
            // The second tap came mid-spin, so the same animation object must still be showing.
            assertSame(spin, coin.getDrawable());
            heads += landsOnHeads() ? 1 : 0;
        }
        // Fails if all 40 flips land on the same face.
        assertTrue(heads > 0 && heads < 40);
    }
}
