/*
 * Draws the new and old sample views into bitmaps using native graphics and reads pixel colours.
 * The tests check that the new sample follows the bars, that the old one keeps the colour from
 * setOldColor until Refresh, that transparency shows the backdrop, that text style paints over the
 * clear colour, and that samples can be hidden or sized. Sample options are set before setLayOut,
 * and the looper is idled before each draw so layout and pending redraws are done.
 */
package jp.co.ralsafen.nsdev.colorpickerlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Job 7: the old and the new sample, read from the drawn pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SampleViewTest {

    private static Activity host() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.nsdev_colorpicker);
        return activity;
    }

    private static Bitmap draw(Activity activity, int iViewId) {
        // Idles first so pending layout and invalidate calls finish; createBitmap throws on a zero
        // width or height.
        ShadowLooper.idleMainLooper();
        View view = activity.findViewById(iViewId);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int centre(Activity activity, int iViewId) {
        Bitmap bitmap = draw(activity, iViewId);
        // Reads the middle pixel, which a whole-view fill covers.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void samplesShowTheOldAndTheNewColour() {
        Activity activity = host();
        nsdev_ColorPicker picker = new nsdev_ColorPicker(activity, activity, 10, 200, 30);
        picker.setOldColor(0xFF0000FF);
        picker.setLayOut(R.id.nsdev_colorpicker);
        // 10, 200 and 30 are 0A, C8 and 1E, opaque because this constructor has no alpha.
        assertEquals(0xFF0AC81E, centre(activity, R.id.ll_sample_new));

        ((SeekBar) activity.findViewById(R.id.color_red).findViewById(R.id.sb_value)).setProgress(255);

        assertEquals(0xFFFFC81E, centre(activity, R.id.ll_sample_new));
        // The old sample keeps blue while the new one follows red 255.
        assertEquals(0xFF0000FF, centre(activity, R.id.ll_sample_old));

        picker.setOldColor(0xFF00FF00);
        // Refresh redraws the old sample with the colour set just before.
        picker.Refresh();
        assertEquals(0xFF00FF00, centre(activity, R.id.ll_sample_old));
    }

    @Test
    public void transparentColourShowsTheBackdrop() {
        Activity activity = host();
        nsdev_ColorPicker picker = new nsdev_ColorPicker(activity, activity, 0, 255, 0, 0);
        picker.setOldAlpha(255);
        picker.setLayOut(R.id.nsdev_colorpicker);

        // the backdrop (unnamed) shows through alpha 0; the old sample is opaque black
        assertEquals(0xFFE0E0E0, centre(activity, R.id.ll_sample_new));
        assertEquals(0xFF000000, centre(activity, R.id.ll_sample_old));

        picker.setAlphaColor(255);
        // Alpha 255 hides the backdrop completely.
        assertEquals(0xFFFF0000, centre(activity, R.id.ll_sample_new));
    }

    @Test
    public void textStyleDrawsTheTextOverTheClearColour() {
        Activity activity = host();
        nsdev_ColorPicker picker = new nsdev_ColorPicker(activity, activity, 255, 0, 0);
        picker.setSampleViewStyle(nsdev_ColorPicker.SampleViewStyle.Style_Text);
        picker.setSampleTextString("H");
        picker.setSampleClearColorUsed(true);
        picker.setSampleClearColor(0xFF000080);
        picker.setLayOut(R.id.nsdev_colorpicker);

        Bitmap bitmap = draw(activity, R.id.ll_sample_new);
        // The corner pixel lies outside the glyph, so it shows the clear colour.
        assertEquals(0xFF000080, bitmap.getPixel(0, 0));
        int iRed = 0;
        // Counts pure red pixels along the middle row, which the centred "H" crosses.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            if (bitmap.getPixel(x, bitmap.getHeight() / 2) == 0xFFFF0000) {
                iRed++;
            }
        }
        assertTrue(iRed > 0);

        // without the clear colour, nothing is drawn behind the text
        picker.setSampleClearColorUsed(false);
        // The flag takes effect on this redraw; the corner pixel then reads 0, fully transparent.
        picker.drawNewColor();
        assertEquals(0, draw(activity, R.id.ll_sample_new).getPixel(0, 0));
    }

    @Test
    public void samplesCanBeHiddenAndSized() {
        Activity activity = host();
        nsdev_ColorPicker picker = new nsdev_ColorPicker(activity, activity);
        picker.setOldSampleView(false);
        picker.setSampleSize(30, 20);
        picker.setLayOut(R.id.nsdev_colorpicker);

        assertEquals(View.GONE, activity.findViewById(R.id.ll_sample_old).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.v_center).getVisibility());
        // Sizes are given in dp and compared with pixel values rounded using the screen density.
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(30 * density), activity.findViewById(R.id.ll_sample_new).getLayoutParams().width);
        assertEquals(Math.round(20 * density), activity.findViewById(R.id.ll_sample_new).getLayoutParams().height);

        activity = host();
        picker = new nsdev_ColorPicker(activity, activity);
        picker.setSampleViewStyle(nsdev_ColorPicker.SampleViewStyle.Style_Nothing);
        // MATCH_PARENT passes through as a size; with Style_Nothing the whole sample area and its
        // left spacer are hidden.
        picker.setSampleSize(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 0);
        picker.setLayOut(R.id.nsdev_colorpicker);

        assertEquals(View.GONE, activity.findViewById(R.id.ll_sample_all).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.v_left).getVisibility());
    }
}
