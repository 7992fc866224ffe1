package jp.co.ralsafen.nsdev.colorpickerlibrary;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Arrays;

/**
 * Example app screen: shows the picker layout and binds a picker (ARGB 128,255,0,0) to it.
 * The listener shows the picked colour and its A, R, G, B values in the title.
 * In landscape the A/R/G/B rows share the height of their bar.
 */
public class ExampleActivity extends Activity {

    nsdev_ColorPicker colorPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nsdev_colorpicker);

        colorPicker = new nsdev_ColorPicker(this, this, 128, 255, 0, 0);
        colorPicker.colorInfo = new nsdev_ColorPicker.ColorInfo() {
            @Override
            public void onColorChage(int iColor, int[] iByteValue) {
                setTitle(Integer.toHexString(iColor) + " " + Arrays.toString(iByteValue));
            }
        };
        colorPicker.setLayOut(R.id.nsdev_colorpicker);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            colorPicker.setLayout_Landscape();
        }
    }
}
