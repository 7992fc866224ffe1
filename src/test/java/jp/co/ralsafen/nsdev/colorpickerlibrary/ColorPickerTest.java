/*
 * Robolectric tests for showing the picker, changing bytes with the bars and the plus and minus
 * buttons, the colour-code menu (Copy, Paste, Input), getting and setting colours by code, and
 * landscape row heights. Most tests run ExampleActivity, whose picker starts at ARGB 128,255,0,0
 * and whose listener writes the colour and the bytes into the title, so the title shows what the
 * listener received. The other tests bind a picker to a plain activity to check another
 * constructor or alpha-off mode, where codes have six digits.
 */
package jp.co.ralsafen.nsdev.colorpickerlibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1, 2, 5, 6 and 8 of the picker, and the colour-code rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest {

    private static Activity host() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.nsdev_colorpicker);
        return activity;
    }

    private static ExampleActivity example() {
        return Robolectric.buildActivity(ExampleActivity.class).setup().get();
    }

    private static String code(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_color_value)).getText().toString();
    }

    private static View row(Activity activity, int iRowId, int iViewId) {
        return activity.findViewById(iRowId).findViewById(iViewId);
    }

    /** Puts the text on the clipboard and taps the code: the menu that it offers. */
    private static AlertDialog menu(Activity activity, String sClip) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", sClip));
        // Tapping the code area opens the menu; the paste entry appears only when the clipboard
        // holds a readable code, and pasteOffer relies on this.
        activity.findViewById(R.id.ll_colorpicker_menu).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The paste entry that the menu offers for the clipboard text, or null when it offers none. */
    private static String pasteOffer(Activity activity, String sClip) {
        CharSequence[] items = shadowOf(menu(activity, sClip)).getItems();
        // Three items are Copy, Paste and Input, with Paste in the middle; two items mean there is
        // no paste offer.
        return items.length == 3 ? items[1].toString() : null;
    }

    // ＊＊＊ Job 1: show the picker ＊＊＊

    @Test
    public void constructorsShowTheirCodes() {
        Activity activity = host();
        // The two-argument constructor shows white with no alpha row.
        new nsdev_ColorPicker(activity, activity).setLayOut(R.id.nsdev_colorpicker);
        assertEquals("#FFFFFF", code(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.color_alpha).getVisibility());

        activity = host();
        new nsdev_ColorPicker(activity, activity, 10, 20, 30).setLayOut(R.id.nsdev_colorpicker);
        // 10, 20 and 30 are 0A, 14 and 1E in hex, while the bar labels stay decimal.
        assertEquals("#0A141E", code(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.color_alpha).getVisibility());
        assertEquals("20", ((TextView) row(activity, R.id.color_green, R.id.tv_value)).getText().toString());
    }

    @Test
    public void bindsInsideAGivenParentView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View parent = LayoutInflater.from(activity).inflate(R.layout.nsdev_colorpicker, null);
        activity.setContentView(parent);

        // Binds with an explicit parent view, and the ids are then found inside it; the four-byte
        // constructor shows the alpha row.
        new nsdev_ColorPicker(activity, activity, 128, 255, 0, 0).setLayOut(R.id.nsdev_colorpicker, true, parent);

        assertEquals("#80FF0000", ((TextView) parent.findViewById(R.id.tv_color_value)).getText().toString());
        assertEquals(View.VISIBLE, parent.findViewById(R.id.color_alpha).getVisibility());
    }

    // ＊＊＊ Job 2: change a byte ＊＊＊

    @Test
    public void barAndButtonsChangeTheByte() {
        ExampleActivity activity = example();
        SeekBar green = (SeekBar) row(activity, R.id.color_green, R.id.sb_value);

        // Green 100 is 0x64. The listener's colour in the title is opaque (ffff6400), while its
        // byte array still reports alpha 128.
        green.setProgress(100);
        assertEquals("100", ((TextView) row(activity, R.id.color_green, R.id.tv_value)).getText().toString());
        assertEquals("#80FF6400", code(activity));
        assertEquals("ffff6400 [128, 255, 100, 0]", activity.getTitle().toString());

        // Plus and minus step by one: green goes from 0x64 to 0x65 and alpha from 0x80 to 0x7F.
        row(activity, R.id.color_green, R.id.ib_plus).performClick();
        assertEquals("#80FF6500", code(activity));
        row(activity, R.id.color_alpha, R.id.ib_minus).performClick();
        assertEquals("#7FFF6500", code(activity));
        assertEquals("ffff6500 [127, 255, 101, 0]", activity.getTitle().toString());
    }

    @Test
    public void buttonsStayWithin0To255() {
        ExampleActivity activity = example();

        // Red is already 255 and blue already 0, so these taps leave every byte unchanged.
        row(activity, R.id.color_red, R.id.ib_plus).performClick();
        row(activity, R.id.color_blue, R.id.ib_minus).performClick();

        assertArrayEquals(new int[]{128, 255, 0, 0}, activity.colorPicker.getARGBColor());
        assertEquals("#80FF0000", code(activity));
    }

    // ＊＊＊ Job 5: colour-code menu ＊＊＊

    @Test
    public void copyPutsTheCodeOnTheClipboard() {
        ExampleActivity activity = example();
        AlertDialog dialog = menu(activity, "no pink tulip");
        // "no pink tulip" holds no code, so the menu offers only Copy and Input.
        assertArrayEquals(new CharSequence[]{"Copy", "Input"}, shadowOf(dialog).getItems());

        shadowOf(dialog).clickOnItem(0);

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#80FF0000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Colour code copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pasteSetsTheClipboardColour() {
        ExampleActivity activity = example();
        AlertDialog dialog = menu(activity, "#00FF00");
        // A six-digit paste gets alpha FF because this picker shows alpha.
        assertEquals("Paste [#FF00FF00]", shadowOf(dialog).getItems()[1].toString());

        shadowOf(dialog).clickOnItem(1);

        assertEquals("#FF00FF00", code(activity));
        assertArrayEquals(new int[]{255, 0, 255, 0}, activity.colorPicker.getARGBColor());
    }

    @Test
    public void inputFiltersTheTextAndSetsTheColour() {
        ExampleActivity activity = example();
        // With no paste offer, item 1 is Input; its field starts with the current code.
        shadowOf(menu(activity, "")).clickOnItem(1);
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        EditText et = (EditText) shadowOf(input).getView();
        assertEquals("#80FF0000", et.getText().toString());

        et.setText("zz#4000g0ff");
        // The field drops everything except hex digits and "#": "zz#4000g0ff" keeps "#40000ff".
        assertEquals("#40000ff", et.getText().toString());
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Seven digits are padded with a leading zero to eight, so 40000ff becomes 040000FF.
        assertEquals("#040000FF", code(activity));
        assertFalse(input.isShowing());
    }

    @Test
    public void inputWithNoCodeLeavesTheColour() {
        ExampleActivity activity = example();
        shadowOf(menu(activity, "")).clickOnItem(1);
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();

        ((EditText) shadowOf(input).getView()).setText("#");
        // A bare "#" holds no digits, so OK closes the dialog and the colour stays.
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertEquals("#80FF0000", code(activity));
        assertFalse(input.isShowing());
    }

    @Test
    public void codeParsingRules() {
        ExampleActivity activity = example();
        // with alpha on: 8 digits, a 6-digit code is opaque
        assertEquals("Paste [#FF123456]", pasteOffer(activity, "#123456"));
        // digits alone, with no "#" and no A to F, are decimal: 123456 = 0x01E240
        assertEquals("Paste [#FF01E240]", pasteOffer(activity, "123456"));
        // A 0x prefix marks hex, and lower case is accepted.
        assertEquals("Paste [#FF1A2B3C]", pasteOffer(activity, "0x1a2b3c"));
        // Full-width characters are read as their ASCII forms.
        assertEquals("Paste [#4000FF00]", pasteOffer(activity, "＃４０００ＦＦ００"));
        // Text after the code is ignored.
        assertEquals("Paste [#FF00FF00]", pasteOffer(activity, "0x00ff00 and more"));
        assertNull(pasteOffer(activity, "no pink tulip"));

        // with alpha off: 6 digits, the alpha of an 8-digit code is dropped
        Activity opaque = host();
        new nsdev_ColorPicker(opaque, opaque, 0, 0, 0).setLayOut(R.id.nsdev_colorpicker);
        // With alpha off, the alpha digits 80 of an eight-digit code are dropped.
        assertEquals("Paste [#FF0000]", pasteOffer(opaque, "#80FF0000"));
        assertEquals("Paste [#00FF00]", pasteOffer(opaque, "０ｘ００ｆｆ００"));
    }

    @Test
    public void checkAlphaBringsACodeToTheModesLength() {
        // No layout is bound here; the code checks only depend on whether alpha is on.
        nsdev_ColorPicker alpha = new nsdev_ColorPicker(null, example(), 0, 0, 0, 0);
        assertEquals("80FF0000", alpha.getColorCode_CheckAlpha("80FF0000"));
        // Alpha on: seven digits get a leading 0, nine digits keep the first eight, and five
        // digits are returned as given.
        assertEquals("0ABCDEF1", alpha.getColorCode_CheckAlpha("ABCDEF1"));
        assertEquals("12345678", alpha.getColorCode_CheckAlpha("123456789"));
        assertEquals("12345", alpha.getColorCode_CheckAlpha("12345"));

        nsdev_ColorPicker opaque = new nsdev_ColorPicker(null, example(), 0, 0, 0);
        // Alpha off: eight and seven digits keep the last six, nine digits keep the first six, and
        // five are returned as given.
        assertEquals("FF0000", opaque.getColorCode_CheckAlpha("80FF0000"));
        assertEquals("BCDEF1", opaque.getColorCode_CheckAlpha("ABCDEF1"));
        assertEquals("123456", opaque.getColorCode_CheckAlpha("123456789"));
        assertEquals("12345", opaque.getColorCode_CheckAlpha("12345"));
    }

    // ＊＊＊ Job 6: get and set by code ＊＊＊

    @Test
    public void getAndSetByCode() {
        ExampleActivity activity = example();
        nsdev_ColorPicker picker = activity.colorPicker;

        // Returns true on this picker with alpha; the title shows that the listener got the full
        // ARGB 0x40102030.
        assertTrue(picker.setColor(0x40102030, false));
        assertEquals("#40102030", code(activity));
        assertEquals("40102030 [64, 16, 32, 48]", activity.getTitle().toString());
        // getColor(1) includes the alpha, while getColor(0) and getColor() report alpha FF.
        assertEquals(0x40102030, picker.getColor(1));
        assertEquals(0xFF102030, picker.getColor(0));
        assertEquals(0xFF102030, picker.getColor());
        assertEquals(64, picker.getAlphaColor());

        picker.setAlphaColor(200);
        assertEquals("#C8102030", code(activity));

        // values only: the bars and the code stay
        picker.setColorValue(0x11223344);
        picker.setAlphaColorValue(7);
        assertArrayEquals(new int[]{7, 0x22, 0x33, 0x44}, picker.getARGBColor());
        assertEquals("#C8102030", code(activity));

        // From 0x12345678 with alpha 256 the result is 0x00345678: the RGB bytes are kept and the
        // alpha byte comes out 0.
        assertEquals(0x00345678, picker.createColor(256, 0x12345678));
        assertEquals(128, picker.getAlphaValue(0x80FF0000));
        assertSame(activity.findViewById(R.id.lv_color_list), picker.getView(nsdev_ColorPicker.ViewStyle.Style_ListView_color_list_right));
        assertSame(activity.findViewById(R.id.lv_color_list_bottom), picker.getView(nsdev_ColorPicker.ViewStyle.Style_ListView_color_list_bottom));
        // A style id that matches no list gives null.
        assertNull(picker.getView(0));
    }

    @Test
    public void setColorWithAlphaOffKeepsTheAlpha() {
        Activity activity = host();
        nsdev_ColorPicker picker = new nsdev_ColorPicker(activity, activity, 0, 0, 0);
        picker.setLayOut(R.id.nsdev_colorpicker);

        // With alpha off, setColor returns false, the code shows six digits and getColor(1)
        // reports alpha FF.
        assertFalse(picker.setColor(0x40102030, true));

        assertEquals("#102030", code(activity));
        assertEquals(0xFF102030, picker.getColor(1));
    }

    // ＊＊＊ Job 8: landscape ＊＊＊

    @Test
    @Config(qualifiers = "land")
    public void landscapeRowsShareTheBarHeight() {
        ExampleActivity activity = example();
        // A positive height shows that the landscape layout pass has run.
        int h = activity.findViewById(R.id.sv_color_bar).getHeight();
        assertTrue(h > 0);
        for (int id : new int[]{R.id.color_alpha, R.id.color_red, R.id.color_green, R.id.color_blue}) {
            // With alpha shown, each of the four rows gets a quarter of the bar height, using
            // integer division.
            assertEquals(h / 4, activity.findViewById(id).getHeight());
        }

        Activity opaque = host();
        nsdev_ColorPicker picker = new nsdev_ColorPicker(opaque, opaque, 0, 0, 0);
        picker.setLayOut(R.id.nsdev_colorpicker);
        // Called after setLayOut; without alpha the three rows split the bar height into thirds,
        // checked once the looper has laid them out.
        picker.setLayout_Landscape();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(opaque.findViewById(R.id.sv_color_bar).getHeight() / 3, opaque.findViewById(R.id.color_blue).getHeight());
    }
}
