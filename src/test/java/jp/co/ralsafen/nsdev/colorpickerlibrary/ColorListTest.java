/*
 * Robolectric tests for picking colours from the palette lists and for the saved history of used
 * colours. Each test builds a plain activity with the picker layout and binds a picker through
 * bind. It then taps list cells and checks the shown code, the listener's last colour and call
 * count, and the stored history keys. History is kept in shared preferences, so a colour saved by
 * one picker in a test appears in the list of a picker built later in the same test.
 */
package jp.co.ralsafen.nsdev.colorpickerlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 3 and 4: picking from the palette lists, and the history of used colours. */
@RunWith(RobolectricTestRunner.class)
public class ColorListTest {

    /**
     * Slot 0 holds the last colour the listener received and slot 1 counts its calls. bind zeroes
     * the count after layout, so only the test's own actions are counted.
     */
    private final int[] iColorChanged = {0, 0};

    private Activity host() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.nsdev_colorpicker);
        return activity;
    }

    /** Binds the picker with the given list style and a listener that counts its calls. */
    private nsdev_ColorPicker bind(Activity activity, nsdev_ColorPicker picker, int iListStyle) {
        // The style and the listener are set before setLayOut binds the layout; every test here
        // uses this order.
        picker.setColorListViewStyle(iListStyle);
        picker.colorInfo = new nsdev_ColorPicker.ColorInfo() {
            @Override
            public void onColorChage(int iColor, int[] iByteValue) {
                iColorChanged[0] = iColor;
                iColorChanged[1]++;
            }
        };
        picker.setLayOut(R.id.nsdev_colorpicker);
        // Idling the main looper lets queued layout run so the list rows exist before tests look
        // them up. Any listener calls made while binding are then discarded by zeroing the count.
        ShadowLooper.idleMainLooper();
        iColorChanged[1] = 0;
        return picker;
    }

    private static ImageView cell(Activity activity, int iListId, int iRow, int iCol) {
        ListView lv = activity.findViewById(iListId);
        // ListView children are only the visible rows, so the adapter position is offset by the
        // first visible one; after a scroll to 14, row 14 is child 0.
        return (ImageView) ((ViewGroup) lv.getChildAt(iRow - lv.getFirstVisiblePosition())).getChildAt(iCol);
    }

    private static int shown(ImageView cell) {
        // Throws if the cell has no drawable, so call it only on cells that show a colour.
        return ((ColorDrawable) cell.getDrawable()).getColor();
    }

    private static String code(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_color_value)).getText().toString();
    }

    private static SharedPreferences history(Activity activity) {
        // The same preference file that the history keys colors_history0, colors_history1 and so
        // on are read from.
        return activity.getSharedPreferences("NSDEV_ColorPicker", Context.MODE_PRIVATE);
    }

    // ＊＊＊ Job 3: pick from the palette ＊＊＊

    @Test
    public void gridPickTakesTheCurrentAlpha() {
        Activity activity = host();
        // Alpha 128 with black, and the alpha bar is shown, so a palette pick should carry 0x80 as
        // its alpha.
        bind(activity, new nsdev_ColorPicker(activity, activity, 128, 0, 0, 0), nsdev_ColorPicker.ColorListViewStyle.Style_Bottom);
        // Eleven palette rows and no history row, because nothing was saved in this test.
        assertEquals(11, ((ListView) activity.findViewById(R.id.lv_color_list_bottom)).getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.lv_color_list).getVisibility());

        // Row 1 is the first palette row below the empty history; its first colour is taken with
        // the current alpha 0x80.
        cell(activity, R.id.lv_color_list_bottom, 1, 0).performClick();

        assertEquals("#80FFCED1", code(activity));
        assertEquals(0x80FFCED1, iColorChanged[0]);
    }

    @Test
    public void oneLinePickShowsThePaletteInDisplayOrder() {
        Activity activity = host();
        // The three-byte constructor gives a picker without alpha, so codes have six digits and
        // colours are opaque.
        bind(activity, new nsdev_ColorPicker(activity, activity, 10, 20, 30), nsdev_ColorPicker.ColorListViewStyle.Style_LeftOneLine);
        ListView lv = activity.findViewById(R.id.lv_color_list);
        // 132 is the 11 grid rows of 12 colours laid out one per line: item 11 ends the first
        // palette row and item 12 starts the second.
        assertEquals(132, lv.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_color_list_bottom).getVisibility());
        assertEquals(0xFF000000, shown(cell(activity, R.id.lv_color_list, 0, 0)));
        assertEquals(0xFFFFFFFF, ((nsdev_ColorPicker_InflaterData) lv.getAdapter().getItem(11)).getColor());
        assertEquals(0xFF460000, ((nsdev_ColorPicker_InflaterData) lv.getAdapter().getItem(12)).getColor());

        // With no history saved, position 5 is the sixth palette colour; alpha is off, so its code
        // has no alpha digits.
        cell(activity, R.id.lv_color_list, 5, 0).performClick();

        assertEquals("#727272", code(activity));
        assertEquals(0xFF727272, iColorChanged[0]);
    }

    @Test
    public void withoutTheBarsATapStillSetsTheColour() {
        Activity activity = host();
        nsdev_ColorPicker picker = new nsdev_ColorPicker(activity, activity, 0, 0, 0);
        // Hides the byte bars; the tap must still update the stored bytes, which getARGBColor
        // checks below.
        picker.setSelectColorBarViewStyle(nsdev_ColorPicker.SelectColorBarViewStyle.Style_Nothing);
        bind(activity, picker, nsdev_ColorPicker.ColorListViewStyle.Style_RightOneLine);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_color_bar).getVisibility());

        cell(activity, R.id.lv_color_list, 5, 0).performClick();

        assertEquals("#727272", code(activity));
        // Index 1 of the A, R, G, B array is red, so 0x72 shows that the picked value reached the
        // picker without the bars.
        assertEquals(0x72, picker.getARGBColor()[1]);
        assertEquals(0xFF727272, iColorChanged[0]);
        // Exactly one listener call for one tap.
        assertEquals(1, iColorChanged[1]);
    }

    @Test
    public void alphaBarRecoloursThePaletteButNotTheHistory() {
        Activity activity = host();
        // Saves one history colour with alpha 0x40 through a throwaway picker; the pickers built
        // next read it from the same preferences.
        new nsdev_ColorPicker(activity, activity).save_history(true, 0x40123456, 0x40);

        nsdev_ColorPicker oneLine = bind(activity, new nsdev_ColorPicker(activity, activity, 128, 0, 0, 0),
                nsdev_ColorPicker.ColorListViewStyle.Style_RightOneLine);
        ((SeekBar) activity.findViewById(R.id.color_alpha).findViewById(R.id.sb_value)).setProgress(0x20);
        ListView lv = activity.findViewById(R.id.lv_color_list);
        assertEquals(0x40123456, ((nsdev_ColorPicker_InflaterData) lv.getAdapter().getItem(0)).getColor());
        // Item 1 is the first palette colour, black, now carrying alpha 0x20.
        assertEquals(0x20000000, ((nsdev_ColorPicker_InflaterData) lv.getAdapter().getItem(1)).getColor());
        assertEquals(0x20, oneLine.getAlphaColor());

        Activity grid = host();
        bind(grid, new nsdev_ColorPicker(grid, grid, 128, 0, 0, 0), nsdev_ColorPicker.ColorListViewStyle.Style_Bottom);
        ((SeekBar) grid.findViewById(R.id.color_alpha).findViewById(R.id.sb_value)).setProgress(0x20);
        // The grid rows are redrawn through the looper, so the cells are read only after it idles.
        ShadowLooper.idleMainLooper();
        assertEquals(0x40123456, shown(cell(grid, R.id.lv_color_list_bottom, 0, 0)));
        // Cell (1,0) is white at alpha 0x20, while the history cell (0,0) above keeps 0x40123456.
        assertEquals(0x20FFFFFF, shown(cell(grid, R.id.lv_color_list_bottom, 1, 0)));
    }

    // ＊＊＊ Job 4: history ＊＊＊

    @Test
    public void saveHistoryPutsTheColourFirstWithoutRepeats() {
        Activity activity = host();
        nsdev_ColorPicker picker = new nsdev_ColorPicker(activity, activity);
        // Opaque saves store six hex digits. Saving AA a second time moves it back to the front
        // instead of adding a copy, so the order is AA then BB, and the unused slot 2 reads as an
        // empty string.
        picker.save_history(false, 0xFF0000AA, 255);
        picker.save_history(false, 0xFF0000BB, 255);
        picker.save_history(false, 0xFF0000AA, 255);
        assertEquals("0000AA", history(activity).getString("colors_history0", null));
        assertEquals("0000BB", history(activity).getString("colors_history1", null));
        assertEquals("", history(activity).getString("colors_history2", null));

        // Thirteen saves with alpha 0x40 store eight digits. The newest, 13 (0x0D), comes first,
        // and slot 11 holds 2, so the save of 1 and the earlier opaque entries are pushed past
        // that slot.
        for (int i = 1; i <= 13; i++) {
            picker.save_history(true, i, 0x40);
        }
        assertEquals("4000000D", history(activity).getString("colors_history0", null));
        assertEquals("40000002", history(activity).getString("colors_history11", null));
    }

    @Test
    public void historyRowIsShownAndKeepsItsAlpha() {
        Activity activity = host();
        new nsdev_ColorPicker(activity, activity).save_history(true, 0x40123456, 0x40);

        bind(activity, new nsdev_ColorPicker(activity, activity, 128, 0, 0, 0), nsdev_ColorPicker.ColorListViewStyle.Style_Bottom);
        // One saved colour adds a history row above the 11 palette rows, giving 12.
        assertEquals(12, ((ListView) activity.findViewById(R.id.lv_color_list_bottom)).getAdapter().getCount());
        // The history cell shows its saved alpha 0x40, not the picker's 0x80.
        assertEquals(0x40123456, shown(cell(activity, R.id.lv_color_list_bottom, 0, 0)));

        // an empty history cell shows nothing and a tap on it does nothing
        ImageView empty = cell(activity, R.id.lv_color_list_bottom, 0, 1);
        assertNull(empty.getDrawable());
        empty.performClick();
        // Code and call count are unchanged because the adapter gives an unset cell no click
        // listener.
        assertEquals("#80000000", code(activity));
        assertEquals(0, iColorChanged[1]);

        cell(activity, R.id.lv_color_list_bottom, 0, 0).performClick();
        // A history tap uses the colour's saved alpha; the adapter passes the history flag to
        // ClickInfo.
        assertEquals("#40123456", code(activity));

        // with alpha off the history colour shows opaque
        Activity opaque = host();
        bind(opaque, new nsdev_ColorPicker(opaque, opaque, 0, 0, 0), nsdev_ColorPicker.ColorListViewStyle.Style_Bottom);
        // With alpha off, the same history colour is drawn with alpha 0xFF.
        assertEquals(0xFF123456, shown(cell(opaque, R.id.lv_color_list_bottom, 0, 0)));
    }

    @Test
    public void oneLineListShowsHistoryFirstAndScrollsToAPaletteColour() {
        Activity activity = host();
        nsdev_ColorPicker saved = new nsdev_ColorPicker(activity, activity);
        saved.save_history(false, 0xFF0000AA, 255);
        saved.save_history(false, 0xFF0000BB, 255);

        nsdev_ColorPicker picker = bind(activity, new nsdev_ColorPicker(activity, activity, 0, 0, 0),
                nsdev_ColorPicker.ColorListViewStyle.Style_RightOneLine);
        ListView lv = activity.findViewById(R.id.lv_color_list);
        // Two history entries come ahead of the 132 palette entries.
        assertEquals(134, lv.getAdapter().getCount());
        nsdev_ColorPicker_InflaterData first = (nsdev_ColorPicker_InflaterData) lv.getAdapter().getItem(0);
        // The newest save, BB, comes first and is marked as history, while item 2 is the first
        // palette entry.
        assertEquals(0xFF0000BB, first.getColor());
        assertTrue(first.getHistory());
        assertFalse(((nsdev_ColorPicker_InflaterData) lv.getAdapter().getItem(2)).getHistory());

        // 0xFF460000 is palette item 12, the first colour of the second grid row. The two history
        // entries shift it to list position 14, and the list scrolls so that this row is the first
        // one visible.
        assertTrue(picker.scrollSetColor(0xFF460000, true));
        ShadowLooper.idleMainLooper();

        assertEquals(14, lv.getFirstVisiblePosition());
        assertEquals(0xFF460000, shown(cell(activity, R.id.lv_color_list, 14, 0)));
        assertEquals("#460000", code(activity));
    }
}
