/*
 * Starts ExampleActivity and checks its picker at ARGB 128,255,0,0: the code reads #80FF0000, the
 * alpha row is visible and its label shows 128 in decimal.
 */
package jp.co.ralsafen.nsdev.colorpickerlibrary;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the example screen: the ARGB picker shows its code and the alpha row. */
@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {

    @Test
    public void showsTheArgbPicker() {
        // setup() runs onCreate through resume, so the picker is bound before the checks.
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();

        assertEquals("#80FF0000", ((TextView) activity.findViewById(R.id.tv_color_value)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.color_alpha).getVisibility());
        assertEquals("128", ((TextView) activity.findViewById(R.id.color_alpha).findViewById(R.id.tv_value)).getText().toString());
    }
}
