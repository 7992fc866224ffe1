/*
 * Builds an RGB or ARGB color picker on top of a layout that is already inflated. setLayOut looks
 * up the views by id, wires one row per channel (a SeekBar with minus and plus buttons) and fills
 * a palette ListView with 132 fixed colors plus up to twelve recent colors kept in
 * SharedPreferences. Each channel value lives in the ByteInfo array indexed by the ByteStyle
 * constants. The SeekBar listener is the hub: it copies progress into that array, redraws the old
 * and new samples and the hex text, and reports to the ColorInfo callback unless bColorChange_Ok
 * is false. The style setters only store values that setLayOut reads, so they belong between the
 * constructor and setLayOut, and the methods that touch views expect setLayOut to have run.
 * Tapping the menu layout offers copy, paste and typed input of a hex or decimal code, which
 * getColorCode parses and setColor applies, while NSDToast avoids showing the same toast text
 * twice while one is visible.
 */
package jp.co.ralsafen.nsdev.colorpickerlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * カラーピッカー処理クラス
 *
 * このクラスを使用する事で ListViewに色を表示したり、選択されたカラーリスト(色)から
 * 選択カラーを取得する事が出来ます。
 * また、SeekBar や EditText を使用した色選択機能が実装されています。
 *
 */
public class nsdev_ColorPicker {

    // ＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊
    // 〔 共有プリファレンス名 〕
    // ＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊
    static String string_SharedPreferences  = "NSDEV_ColorPicker";

    /**
     * カラー情報Interface
     *
     */
    public interface ColorInfo{
        /**
         * Called from interface_onColorChage with the color being reported and a new array of the
         * four channel values, indexed by the ByteStyle constants: alpha, red, green, blue. The
         * array is built anew for each call, so a receiver may keep it.
         */
        void onColorChage(int iColor, int[] iByteValue);
    }

    /**
     * AlphaBitDataの使用有無
     *
     */
    public static class AlphaGetStyle {
        public static final int Style_Auto = 0;
        public static final int Style_Not = 1;
    }

    /**
     * バイトデータタイプ
     *
     */
    public static class ByteStyle{
        // バイト区分数
        public static final int Count = 4;
        // 不明
        public static final int Style_unknown = -1;
        // Alpha
        public static final int Style_alpha = 0;
        // 赤
        public static final int Style_red = 1;
        // 緑
        public static final int Style_green = 2;
        // 青
        public static final int Style_blue = 3;
    }

    /**
     * 各画面の構成タイプ
     *
     */
    public static class OrientationStyle{
        /** 縦横のレイアウトタイプを自動判別 */
        public static final int Auto = 0;
        /** 縦タイプのレイアウト */
        public static final int Vertical = 1;
        /** 横タイプのレイアウト */
        public static final int Horizontal = 2;

        /** レイアウトのタイプ数 */
        public static final int Count = 3;
    }

    /**
     * 横タイプのレイアウトのタイトル表示スタイル
     *
     */
    public static class OrientationHorizontalTitleStyle{
        /** 左上にタイトルを表示する */
        public static final int Style_LeftTop = 0;
        /** 上部にタイトルを表示する */
        public static final int Style_Top = 1;
    }

    /**
     * サンプル画像スタイル
     *
     */
    public static class SampleViewStyle{
        /**
         * Style_Picture and Style_Text select the drawPaint or drawText path in drawSampleColor.
         * Style_Nothing makes drawSampleColor return at once and, if set before setLayOut, hides
         * the whole sample area.
         */
        public static final int Style_Picture = 0;
        public static final int Style_Text = 1;
        public static final int Style_Nothing = 2;
    }

    /**
     * カラー選択ViewのStyle
     *
     */
    public static class SelectColorBarViewStyle{
        /**
         * Style_Auto shows the selected-color bar and makes palette clicks move the SeekBars
         * through setColor. Style_Nothing hides that bar and makes palette clicks write the
         * channel values directly, leaving the SeekBars where they are.
         */
        public static final int Style_Auto = 0;
        public static final int Style_Nothing = 1;
    }

    /**
     * カラーリストViewのStyle
     *
     */
    public static class ColorListViewStyle{
        /** 右側のカラーリスト ListViewを 1つの ListViewにして表示 */
        public static final int Style_RightOneLine = 0;
        /** 左側のカラーリスト ListViewを一つの ListViewにして表示 */
        public static final int Style_LeftOneLine = 1;
        /** 下部のカラーリスト */
        public static final int Style_Bottom = 2;
        /** 右側のカラーリスト AnyListView */
        public static final int Style_RightAnyLine = 3;
    }

    /**
     * ListViewのStyle
     *
     */
    public static class ViewStyle{
        public static final int Style_ListView_color_list_right = 1;
        /**
         * The value 2 also equals ColorListViewStyle.Style_Bottom, and NSDEV_COLOR_INFO starts
         * _iColorListViewStyle with this constant, so the picker builds the bottom grid list
         * unless setColorListViewStyle is called.
         */
        public static final int Style_ListView_color_list_bottom = 2;
    }

    /**
     * サンプル画像背景 Color情報
     *
     */
    public class NSDEV_COLOR_INFO{
        /** 構成スタイル 縦:Vertical or 横:Horizontal */
        private int _OrientationStyle                       = OrientationStyle.Vertical;

        /** サンプルViewスタイル Bitmap or Text */
        private int _iSampleViewStyle                       = SampleViewStyle.Style_Picture;
        /** カラー選択Viewスタイル(使用する、しない) */
        private int _iSelectColorBarViewStyle               = SelectColorBarViewStyle.Style_Auto;
        /** カラーリストViewスタイル */
        public int _iColorListViewStyle                     = ViewStyle.Style_ListView_color_list_bottom;

        /** 旧色Viewを使用するか */
        private boolean _bOldSampleView                     = true;
        /** サンプルText時の表示Text */
        private String _sSampleTextString                   = "A";
        /** 旧色 */
        public int _int_old_Color                           = 0;
        /** 旧色Alpha */
        public int _int_old_Alpha                           = 255;
        /** クリアーカラー指定使用 */
        private boolean _bSetClearColor                     = false;
        /** クリアーカラー */
        private int _iClearColor                            = Color.TRANSPARENT;

        /** サンプル画像幅 */
        private int _iSample_Width                          = 0;
        /** サンプル画像高さ */
        private int _iSample_Height                         = 0;
    }

    /**
     * バイトデータラベル
     *
     */
    public class ByteInfo{
        // バイトデータ区分 ( 0:アルファ, 1:レッド, 2:グリーン, 3:ブルー )
        int iByteStyle                      = ByteStyle.Style_unknown;
        // バイトデータレイアウト
        LinearLayout ll_color_bit;
        // バイトデータ区分 Text表示
        TextView tv_bit_style;
        // 数値 Text表示
        TextView tv_value;
        // マイナスボタン
        ImageButton ib_minus;
        // 色バー
        SeekBar sb_value;
        // プラスボタン
        ImageButton ib_plus;

        // 値 0 ～ 255
        int iValue;
    }

    /**
     * カラーデータ 選択品 Data
     *
     */
    static class ColorSelectInfo {
        int iColor;
        boolean bHistory;
        boolean bSetting;
    }

    /**
     * コピー貼り付け ダイアログメニュー区分
     *
     */
    static class ClipboardMenuStyle{
        // コピー・貼り付け・入力
        static final int iStyle_CopyPasteInput      = 0;
        // コピー・入力
        static final int iStyle_CopyInput           = 1;

        // ＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊
        // 選択メニュー
        // ＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊
        static final int iStyle_Copy                = 10;
        /**
         * The action ids 10 to 12 are kept apart from the menu-layout values 0 and 1. The dialog
         * listener can therefore first turn a list position into an action id and then switch on
         * that id alone.
         */
        static final int iStyle_Paste               = 11;
        static final int iStyle_Input               = 12;
    }

    /**
     * コピー貼り付け ダイアログメニュー区分
     *
     */
    private int _iClipboardMenuStyle        = ClipboardMenuStyle.iStyle_CopyPasteInput;
    /** メニュークリップボードコピー用 Color Code */
    private String sColorCode_Copy          = "";
    /** メニュークリップボード貼り付け用 Color Code */
    private String sColorCode_Paste         = "";
    /** 入力用 Color Code */
    private String sColorCode_Input         = "";

    /** Picker 表示データ */
    private ByteInfo[] _ColorByteInfo;
    /** 設定 Color 関連 Data */
    private NSDEV_COLOR_INFO _ColorInfo;
    /** 設定色をViewに表示する為のLayout */
    private LinearLayout _ll_sample_old,_ll_sample_new;
    /**
     * Picker MENU Layout
     * ＝ 選択色状態表示バーを入れる Layout
     */
    private LinearLayout _ll_colorpicker_menu;
    /** サンプル画像表示View(旧色) */
    private nsdev_ColorPicker_SV nsdevColorPickerSv_old;
    /** サンプル画像表示View(新規) */
    private nsdev_ColorPicker_SV nsdevColorPickerSv_new;
    /** カラー値表示 TextView */
    private TextView _tv_color_value,_tv_color_value_dummy;
    /** カラー選択Bar ll */
    private LinearLayout _ll_color_bar_all, _ll_color_bar;
    /** カラー選択Bar sv */
    private ScrollView _sv_color_bar;
    /**
     * Container of lv_color_list_bottom; setLayOut_ListViewStyle makes it visible only for
     * ColorListViewStyle.Style_Bottom.
     */
    private LinearLayout ll_color_list_bottom;


    /** Picker カラーリスト ListView(右側) */
    private ListView lv_color_list;
    /**
     * Grid-style list in which each row holds twelve colors through
     * nsdev_ColorPicker_any_InflaterListAdapter, with an optional first row of history colors.
     */
    private ListView lv_color_list_bottom;
    /**
     * Wraps both sample views; setLayOut hides it when the sample style is Style_Nothing.
     */
    private LinearLayout ll_sample_all;
    /** 各値の最大値 */
    private int _iValue_Max                     = 255;
    /**
     * Side spacers around the samples; setLayOut hides both when the sample width is MATCH_PARENT.
     */
    private View _v_left;
    private View _v_right;
    /**
     * Hidden together with the old sample when setOldSampleView(false) was called before
     * setLayOut.
     */
    private View v_center;
    private View v_center2;
    /** 透明度なし(false)/あり(true) */
    private boolean _bAlpha_On                  = false;

    /** 最近使用色(Table行) */
    private String colors_history[];

    /** カラーリスト行数 */
    private int iColors_Rows_Count = 11;
    /** カラーリスト列数 */
    private int iColors_Cols_Count = 12;
    /** Colorリスト一覧(Hex CodeString) */
    private String[] colors =
            {"FFFFFF","000000","0C0C0C","262626","3F3F3F","595959","727272","8C8C8C","A5A5A5","BFBFBF","D8D8D8","F2F2F2",
                    "FFCED1","FFCFE9","FFCDFE","E6CEFE","CCCEFF","CDE7FF","CCFFFE","CDFEE8","CAFECE","E5FFD0","FFFFD3","FFE6D0",
                    "FFA6A8","FFA6D4","FFA7FE","D1A6FF","ABAEFF","A2D3FE","A3FEFF","A2FFD3","9FFDA7","D1FFA7","FFFFA9","FFD2A8",
                    "FF7C81","FF7CC0","FF7CFE","BB7CFF","9498FF","79BEFF","79FFFF","78FEBF","78FF7F","BDFF81","FFFF81","FFBD80",
                    "FF5258","FF52AC","FF52FF","B269FF","888CFF","4FA9FF","4FFFFF","4EFFAC","4EFF57","A8FF58","FEFF59","FFA858",
                    "FF2A30","FF2998","FF2AFF","A650FF","6E70FF","2695FF","23E2E3","26FF97","26FF30","93FF30","FFFE32","FF9431",
                    "F5040B","FF0485","FF0EFF","932BFF","5153FE","0081FF","01CBD1","01D770","00FF0B","7FFF0A","FFFF0B","FF8109",
                    "DA0000","DA0071","CF00D6","6C00E2","3735E2","006DE2","00B2B6","00C868","00C400","64C901","DEDE0A","DA6E01",
                    "B00000","B1005B","AF00B5","5800B6","0B0BCD","0059B7","007F85","00974E","01A100","4F9E00","B1B200","B15900",
                    "820000","820041","820084","420084","000091","014085","006267","008043","008001","428001","818001","814000",
                    "460000","460120","46003F","230040","000040","011F41","013E41","013D21","003D01","243E01","463E00","461F00"};
    /** ListView表示順に並べる為の colors のIndex */
    private int colors_index1[] =
            {1,2,3,4,5,6,7,8,9,10,11,
                    0,
                    120,108,96,84,72,60,48,36,24,12,
                    121,109,97,85,73,61,49,37,25,13,
                    122,110,98,86,74,62,50,38,26,14,
                    123,111,99,87,75,63,51,39,27,15,
                    124,112,100,88,76,64,52,40,28,16,
                    125,113,101,89,77,65,53,41,29,17,
                    126,114,102,90,78,66,54,42,30,18,
                    127,115,103,91,79,67,55,43,31,19,
                    128,116,104,92,80,68,56,44,32,20,
                    129,117,105,93,81,69,57,45,33,21,
                    130,118,106,94,82,70,58,46,34,22,
                    131,119,107,95,83,71,59,47,35,23};
    /** カラーリスト(int値) */
    private int[] int_color_list;


    /** サンプル画像 Size DP */
    private final int iSample_Size = 48;
    /** サンプル画像 Size Set */
    private boolean bSetSampleSize = false;

    /** 設定色の Alpha */
    private int iAlpha_Before                   = 256;

    /**
     * ＩＦ
     */
    public ColorInfo colorInfo=null;
    /**
     * 色変更あり： true
     * 色変更なし：（ProgressBarなど、色選択時に変更の間 false設定)
     */
    private boolean bColorChange_Ok             = true;

    /** Class call Context */
    Context _context;
    /** Class call Activity */
    Activity _activity;



    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * Color (初期値 全て最大値)
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param Activity_
     * @param context_
     */
    public nsdev_ColorPicker(Activity Activity_, Context context_){
        // _context has to be set before _init, which uses it for the dp conversion and for reading
        // the history preferences. With no color arguments all four channels start at 255, which
        // is opaque white, and _bAlpha_On keeps its false default.
        _activity           = Activity_;
        _context            = context_;

        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        // Color 設定
        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        _ColorInfo  = new NSDEV_COLOR_INFO();

        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        // 初期設定
        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        _init(_iValue_Max, _iValue_Max, _iValue_Max, _iValue_Max);
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * Color 不透明用
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param Activity_
     * @param context_
     * @param int_Red RED値(0 ～ 255 / 255)
     * @param int_Green	GREEN値(0 ～ 255 / 255)
     * @param int_Blue BLUE値(0 ～ 255 / 255)
     */
    public nsdev_ColorPicker(Activity Activity_, Context context_,
                             int int_Red, int int_Green, int int_Blue){
        // The alpha channel starts at 255, so the picker begins opaque. The red, green and blue
        // values are stored as given and only reach the SeekBars in setLayOut.
        _activity = Activity_;
        _context = context_;

        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        // Color 設定
        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        _ColorInfo  = new NSDEV_COLOR_INFO();

        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        // 初期設定
        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        _init(_iValue_Max, int_Red, int_Green, int_Blue);
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * Color 透明用
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param Activity_
     * @param context_
     * @param int_Alpha ALPHA値(0 ～ 255 / 255)
     * @param int_Red RED値(0 ～ 255 / 255)
     * @param int_Green	GREEN値(0 ～ 255 / 255)
     * @param int_Blue BLUE値(0 ～ 255 / 255)
     */
    public nsdev_ColorPicker(Activity Activity_, Context context_,
                             int int_Alpha, int int_Red, int int_Green, int int_Blue){
        // Setting _bAlpha_On here makes setLayOut(int) show the alpha row and makes the hex text
        // and parsed codes carry eight digits instead of six.
        _activity           = Activity_;
        _context            = context_;

        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        // Color 設定
        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        _ColorInfo  = new NSDEV_COLOR_INFO();

        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        // 初期設定
        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        _bAlpha_On = true;
        _init(int_Alpha, int_Red, int_Green, int_Blue);
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * Color 初期設定
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param int_Alpha ALPHA値(0 ～ 255 / 255)
     * @param int_Red RED値(0 ～ 255 / 255)
     * @param int_Green	GREEN値(0 ～ 255 / 255)
     * @param int_Blue BLUE値(0 ～ 255 / 255)
     */
    private void _init(int int_Alpha, int int_Red, int int_Green, int int_Blue){
        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        // バイトデータ設定 Init
        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        _ColorByteInfo = new ByteInfo[ByteStyle.Count];
        // Index i equals its ByteStyle constant, which code elsewhere uses as the index.
        for(int i=0; i < ByteStyle.Count; i++){
            // A fresh ByteInfo holds only its style and value; its views stay null until setLayOut
            // binds them.
            _ColorByteInfo[i] = new ByteInfo();

            switch (i){
                case ByteStyle.Style_alpha:
                    _ColorByteInfo[i].iByteStyle = ByteStyle.Style_alpha;
                    _ColorByteInfo[i].iValue = int_Alpha;
                    break;

                case ByteStyle.Style_red:
                    _ColorByteInfo[i].iByteStyle = ByteStyle.Style_red;
                    _ColorByteInfo[i].iValue = int_Red;
                    break;

                case ByteStyle.Style_green:
                    _ColorByteInfo[i].iByteStyle = ByteStyle.Style_green;
                    _ColorByteInfo[i].iValue = int_Green;
                    break;

                case ByteStyle.Style_blue:
                    _ColorByteInfo[i].iByteStyle = ByteStyle.Style_blue;
                    _ColorByteInfo[i].iValue = int_Blue;
                    break;
            }
        }

        // The default sample is a square of 48 dp converted to pixels, for example 96 px at
        // density 2.0. setSampleSize later overwrites both fields.
        _ColorInfo._iSample_Width = convertDpToPx(_context, iSample_Size);
        _ColorInfo._iSample_Height = _ColorInfo._iSample_Width;

        // history
        colors_history = new String[iColors_Cols_Count];
        // Fills the twelve history slots from SharedPreferences; a slot that was never saved reads
        // as an empty string.
        this.load_history_preferences();
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * カラーリフレッシュ
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     */
    public void Refresh(){
        // Redraws the samples, the palette alpha and the hex text from the current channel values
        // without firing the ColorInfo callback.
        drawSampleColor();
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * 縦横表示切替え
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param orientationStyle
     */
    public void setOrientationStyle(int orientationStyle){
        _ColorInfo._OrientationStyle = orientationStyle;
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * カラー選択Bar表示使用
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param iSelectColorBarViewStyle
     */
    public void setSelectColorBarViewStyle(int iSelectColorBarViewStyle){
        // Read by setLayOut for the bar's visibility and again by setAdapter_onClick on each
        // palette click. Changing it after setLayOut changes how clicks apply, but does not show
        // or hide the bar.
        _ColorInfo._iSelectColorBarViewStyle = iSelectColorBarViewStyle;
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * 透明度設定
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param bAlpha
     */
    public void setAlphaOn(boolean bAlpha){
        // Decides the default of setLayOut(int), whether setColor moves the alpha SeekBar, whether
        // codes have eight or six digits, and whether palette colors follow the alpha value.
        // Changing it after setLayOut does not show or hide the alpha row.
        _bAlpha_On = bAlpha;
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * カラーリストViewのStyle
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param iColorListViewStyle
     */
    public void setColorListViewStyle(int iColorListViewStyle){
        // drawSampleColor, scrollSetColor and setLayOut_SelectColorBarViewStyle read this stored
        // value, so it should match the style that setLayOut_ListViewStyle actually built.
        _ColorInfo._iColorListViewStyle = iColorListViewStyle;
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * 旧色設定設定
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param int_old_Color
     */
    public void setOldColor(int int_old_Color){
        // Takes effect at the next drawSampleColor, for example through Refresh, where it is drawn
        // in the old sample with _int_old_Alpha.
        _ColorInfo._int_old_Color = int_old_Color;
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * 旧色(透明度)設定
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param int_old_Alpha
     */
    public void setOldAlpha(int int_old_Alpha){
        // Defaults to 255, fully opaque, and is passed with the old color to the old sample view.
        _ColorInfo._int_old_Alpha = int_old_Alpha;
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * View取得
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param iViewStyle		View Style
     * @return
     */
    public View getView(int iViewStyle){

        View view = null;

        // Returns the right or bottom palette ListView. Any other style value, or a call before
        // setLayOut, returns null.
        switch (iViewStyle){
            case ViewStyle.Style_ListView_color_list_right:
                view = lv_color_list;
                break;

            case ViewStyle.Style_ListView_color_list_bottom:
                view = lv_color_list_bottom;
                break;
        }
        return view;
    }


    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * サンプル色Viewスタイル
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param iStyle		スタイル
     */
    public void setSampleViewStyle(int iStyle){
        // Style_Nothing must be set before setLayOut for the sample area to be hidden. The Picture
        // or Text choice is read again at every draw.
        _ColorInfo._iSampleViewStyle = iStyle;
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * サンプル色Viewスタイル
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param bSampleView		旧色設定
     */
    public void setOldSampleView(boolean bSampleView){
        // When this is false, setLayOut hides the old sample and its spacer, and drawSampleColor
        // skips drawing it.
        _ColorInfo._bOldSampleView = bSampleView;
    }


    /**
     * サンプル色グラフィック表示時の表示文字列
     *
     * @param sString
     */
    public void setSampleTextString(String sString){
        // Used only when the sample style is Style_Text, for both the old and the new sample.
        _ColorInfo._sSampleTextString = sString;
    }

    /**
     * サンプル色View幅・高さ
     *
     * @param iWidth
     * @param iHeight
     */
    public void setSampleSize(int iWidth, int iHeight){
        // The flag makes setLayOut give both sample containers explicit LayoutParams; without it
        // they keep the sizes from the layout resource.
        bSetSampleSize = true;
        // Positive values are dp and get converted. Zero and negatives are kept, so
        // LayoutParams.MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass through, and 0 later means
        // weight 1. Example at density 2.0: setSampleSize(0, 40) stores width 0 and height 80 px.
        if(iWidth > 0){
            _ColorInfo._iSample_Width = convertDpToPx(_context, iWidth);
        }
        else{
            _ColorInfo._iSample_Width = iWidth;
        }

        if(iHeight > 0){
            _ColorInfo._iSample_Height = convertDpToPx(_context, iHeight);
        }
        else{
            _ColorInfo._iSample_Height = iHeight;
        }
    }

    /**
     * クリアーカラー使用／未使用
     *
     * @param bClearColor ture:使用
     */
    public void setSampleClearColorUsed(boolean bClearColor){
        // Consulted only on the Style_Text path of drawSampleColor, which passes this flag and the
        // clear color to both sample views.
        _ColorInfo._bSetClearColor = bClearColor;
    }

    /**
     * クリアーカラー表示
     *
     * @param int_Clear Colorカラー
     */
    public void setSampleClearColor(int int_Clear){
        _ColorInfo._iClearColor = int_Clear;
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * レイアウト割り当て(Automatic透明度判定)
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param iRez_layout_Layout	Layout設定
     */
    public void setLayOut(int iRez_layout_Layout){
        // Uses the alpha setting from the constructor or from setAlphaOn.
        setLayOut(iRez_layout_Layout, _bAlpha_On);
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * レイアウト割り当て(透明度Setting)
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param iRez_layout_Layout	Layout設定
     * @param bAlpha_On			透明度
     */
    public void setLayOut(int iRez_layout_Layout, boolean bAlpha_On){
        // A null parent makes setLayOut search from the Activity given to the constructor.
        setLayOut(iRez_layout_Layout, bAlpha_On, null);
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * レイアウト割り当て
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param iRez_layout_Layout	Layout設定
     * @param bAlpha_On			透明度
     * @param view_parent          親View（このViewからfindViewById）
     */
    public void setLayOut(int iRez_layout_Layout, boolean bAlpha_On, View view_parent){

        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        // Layout 割り当て
        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        if(view_parent == null){
            // Binds every picker view, then sizes the value text, wires the menu, builds both
            // samples, wires the four channel rows and builds the palette list, in that order. In
            // this branch the container with id iRez_layout_Layout is found in the Activity and
            // each child is found inside it by its library id, so the branch needs a non-null
            // Activity.
            _v_left     = _activity.findViewById(iRez_layout_Layout).findViewById(R.id.v_left);
            _v_right    = _activity.findViewById(iRez_layout_Layout).findViewById(R.id.v_right);
            v_center     = _activity.findViewById(iRez_layout_Layout).findViewById(R.id.v_center);
            v_center2    = _activity.findViewById(iRez_layout_Layout).findViewById(R.id.v_center2);
            _ll_sample_old      = _activity.findViewById(iRez_layout_Layout).findViewById(R.id.ll_sample_old);
            _ll_sample_new      = _activity.findViewById(iRez_layout_Layout).findViewById(R.id.ll_sample_new);
            _ll_colorpicker_menu        = _activity.findViewById(iRez_layout_Layout).findViewById(R.id.ll_colorpicker_menu);
            _tv_color_value             = _activity.findViewById(iRez_layout_Layout).findViewById(R.id.tv_color_value);
            _tv_color_value_dummy       = _activity.findViewById(iRez_layout_Layout).findViewById(R.id.tv_color_value_dummy);
            ll_sample_all = _activity.findViewById(iRez_layout_Layout).findViewById(R.id.ll_sample_all);
            _ColorByteInfo[ByteStyle.Style_alpha].ll_color_bit = _activity.findViewById(iRez_layout_Layout).findViewById(R.id.color_alpha);
            _ColorByteInfo[ByteStyle.Style_red].ll_color_bit = _activity.findViewById(iRez_layout_Layout).findViewById(R.id.color_red);
            _ColorByteInfo[ByteStyle.Style_green].ll_color_bit = _activity.findViewById(iRez_layout_Layout).findViewById(R.id.color_green);
            _ColorByteInfo[ByteStyle.Style_blue].ll_color_bit = _activity.findViewById(iRez_layout_Layout).findViewById(R.id.color_blue);
            lv_color_list           = _activity.findViewById(iRez_layout_Layout).findViewById(R.id.lv_color_list);
            ll_color_list_bottom    = _activity.findViewById(iRez_layout_Layout).findViewById(R.id.ll_color_list_bottom);
            lv_color_list_bottom    = _activity.findViewById(iRez_layout_Layout).findViewById(R.id.lv_color_list_bottom);
            _ll_color_bar_all  = _activity.findViewById(iRez_layout_Layout).findViewById(R.id.ll_color_bar_all);
            _ll_color_bar      = _activity.findViewById(iRez_layout_Layout).findViewById(R.id.ll_color_bar);
            _sv_color_bar         = _activity.findViewById(iRez_layout_Layout).findViewById(R.id.sv_color_bar);
        }
        else{
            // Same lookups, but starting from view_parent instead of the Activity.
            _v_left     = view_parent.findViewById(iRez_layout_Layout).findViewById(R.id.v_left);
            _v_right    = view_parent.findViewById(iRez_layout_Layout).findViewById(R.id.v_right);
            v_center     = view_parent.findViewById(iRez_layout_Layout).findViewById(R.id.v_center);
            v_center2    = view_parent.findViewById(iRez_layout_Layout).findViewById(R.id.v_center2);
            _ll_sample_old      = view_parent.findViewById(iRez_layout_Layout).findViewById(R.id.ll_sample_old);
            _ll_sample_new      = view_parent.findViewById(iRez_layout_Layout).findViewById(R.id.ll_sample_new);
            _ll_colorpicker_menu        = view_parent.findViewById(iRez_layout_Layout).findViewById(R.id.ll_colorpicker_menu);
            _tv_color_value             = view_parent.findViewById(iRez_layout_Layout).findViewById(R.id.tv_color_value);
            _tv_color_value_dummy       = view_parent.findViewById(iRez_layout_Layout).findViewById(R.id.tv_color_value_dummy);
            ll_sample_all = view_parent.findViewById(iRez_layout_Layout).findViewById(R.id.ll_sample_all);
            _ColorByteInfo[ByteStyle.Style_alpha].ll_color_bit  = view_parent.findViewById(iRez_layout_Layout).findViewById(R.id.color_alpha);
            _ColorByteInfo[ByteStyle.Style_red].ll_color_bit  = view_parent.findViewById(iRez_layout_Layout).findViewById(R.id.color_red);
            _ColorByteInfo[ByteStyle.Style_green].ll_color_bit  = view_parent.findViewById(iRez_layout_Layout).findViewById(R.id.color_green);
            _ColorByteInfo[ByteStyle.Style_blue].ll_color_bit  = view_parent.findViewById(iRez_layout_Layout).findViewById(R.id.color_blue);
            lv_color_list           = view_parent.findViewById(iRez_layout_Layout).findViewById(R.id.lv_color_list);
            ll_color_list_bottom    = view_parent.findViewById(iRez_layout_Layout).findViewById(R.id.ll_color_list_bottom);
            lv_color_list_bottom    = view_parent.findViewById(iRez_layout_Layout).findViewById(R.id.lv_color_list_bottom);
            _ll_color_bar_all  = view_parent.findViewById(iRez_layout_Layout).findViewById(R.id.ll_color_bar_all);
            _ll_color_bar      = view_parent.findViewById(iRez_layout_Layout).findViewById(R.id.ll_color_bar);
            _sv_color_bar         = view_parent.findViewById(iRez_layout_Layout).findViewById(R.id.sv_color_bar);
        }

        //----------------------------------------------
        // カラー値表示領域テキストサイズ決定
        // 【注意】Text幅はデバイスやフォントにより変化するので一番幅の広い文字で判断
        //      (カラー値
        //       不透明(６桁)："FFFFFF", 透明(８桁)："FFFFFFFF")
        //----------------------------------------------
        TextPaint tp_dummy = _tv_color_value_dummy.getPaint();
        // Starts below any real width, so the first measured digit becomes the maximum.
        float tp_dummy_TextWidth_max = -1;
        final int char_count = 6;       // 不透明のText数
        int char_count_alpha = 0;       // 透明度のText数
        if(_bAlpha_On){
            char_count_alpha = 2;
        }

        int char_index_max = 0;
        String[] char_text = {
                "0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F"
        };

        // 各チェック
        for(int a=0; a < char_text.length; a++){

            String char_1 = char_text[a];

            // Measures each hex digit doubled and keeps the widest; on a tie the earlier digit
            // stays, because the comparison is strict.
            float TextWidth_new = tp_dummy.measureText(char_1 + char_1);
            if(tp_dummy_TextWidth_max < TextWidth_new) {
                tp_dummy_TextWidth_max = TextWidth_new;
                char_index_max = a;
            }
        }

        // カラー値表示領域テキストサイズ決定
        String char_1_max = char_text[char_index_max];
        String char_value = "#";

        // Appends one more copy than the digits the value can show: 9 with alpha (8 digits) and 7
        // without (6 digits), each after the '#'.
        for(int b=0; b < char_count + char_count_alpha + 1; b++){
            char_value += char_1_max;
        }
        // The dummy TextView therefore holds the widest-case text, whatever color is currently
        // shown.
        _tv_color_value_dummy.setText(char_value);

        //----------------------------------------------
        // Menu設定
        // 【注意】タッチでカラー値のコピー・貼り付け・入力
        //------------------------------------------------
        _ll_colorpicker_menu.setClickable(true);        // クリック可

        // Each tap rebuilds the menu from the current value text and the clipboard in showMenu.
        _ll_colorpicker_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });

        // MATCH_PARENT is -1; when setSampleSize passed it, the spacers beside the samples are
        // removed.
        if(_ColorInfo._iSample_Width == LinearLayout.LayoutParams.MATCH_PARENT) {
            _v_left.setVisibility(View.GONE);
            _v_right.setVisibility(View.GONE);
        }

        //----------------------------------------------
        // サンプルView
        //------------------------------------------------
        // 旧色表示
        if(bSetSampleSize){
            LinearLayout.LayoutParams params;
            // The width is either a pixel value from setSampleSize or one of the LayoutParams
            // constants; in every branch the height is used as stored.
            switch (_ColorInfo._iSample_Width){
                case ViewGroup.LayoutParams.WRAP_CONTENT:
                    params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            _ColorInfo._iSample_Height);
                    break;

                case ViewGroup.LayoutParams.MATCH_PARENT:
                    params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            _ColorInfo._iSample_Height);
                    break;

                default:
                    params = new LinearLayout.LayoutParams(
                            _ColorInfo._iSample_Width,
                            _ColorInfo._iSample_Height);
                    break;
            }
            // Width 0 with weight 1 lets the sample take its share of the row by weight.
            if(_ColorInfo._iSample_Width == 0){
                params.weight = 1.0f;
            }
            _ll_sample_old.setLayoutParams(params);
        }

        // Each setLayOut call adds a new sample view to the container, and the field keeps the
        // latest one.
        nsdevColorPickerSv_old = new nsdev_ColorPicker_SV(_context);
        _ll_sample_old.addView(nsdevColorPickerSv_old);

        // The sample view fills its container, so the container's size set above decides the drawn
        // area.
        setSvLayoutParams(nsdevColorPickerSv_old);

        // 旧色サンプル表示不要
        if(!_ColorInfo._bOldSampleView){
            _ll_sample_old.setVisibility(View.GONE);
            v_center.setVisibility(View.GONE);
        }

        // 透明度ありの場合は背景画像を設定
        if(bAlpha_On){
            // The background target is 48 dp converted to pixels, independent of setSampleSize.
            int ImageSize = convertDpToPx(_context, iSample_Size);

            // Bitmapｻｲｽﾞ取得
            BitmapFactory.Options option = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels, and
            // calculateInSampleSize needs those two values.
            option.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(_context.getResources(), R.drawable.unnamed, option);

            // Bitmapｻｲｽﾞのｾｯﾄ
            option.inSampleSize = calculateInSampleSize(option, ImageSize, ImageSize);
            option.inJustDecodeBounds = false;
            Bitmap bmp_background = BitmapFactory.decodeResource(_context.getResources(), R.drawable.unnamed, option);

            // When the decoded width is not exactly the target, the bitmap is drawn scaled into a
            // new square of the target size, so a 100 px decode becomes 96 x 96.
            if(ImageSize != bmp_background.getWidth()){
                // Bitmap作成
                Bitmap canvasBitmap = Bitmap.createBitmap(ImageSize, ImageSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(canvasBitmap);

                // 画像表示
                canvas.drawBitmap(
                        bmp_background,
                        new Rect(0, 0, bmp_background.getWidth(), bmp_background.getHeight()),
                        new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), null);

                bmp_background = canvasBitmap;
            }

            // Background画像設定
            _ll_sample_old.setBackground(new BitmapDrawable(_context.getResources(), bmp_background));
            // Both containers get their own BitmapDrawable around the same bitmap, drawn behind
            // the sample view.
            _ll_sample_new.setBackground(new BitmapDrawable(_context.getResources(), bmp_background));
        }

        //----------------------------------------------
        // 新色表示
        //------------------------------------------------
        if(bSetSampleSize){
            LinearLayout.LayoutParams params;
            switch (_ColorInfo._iSample_Width){
                case ViewGroup.LayoutParams.WRAP_CONTENT:
                    params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            _ColorInfo._iSample_Height);
                    break;

                case ViewGroup.LayoutParams.MATCH_PARENT:
                    params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            _ColorInfo._iSample_Height);
                    break;

                default:
                    params = new LinearLayout.LayoutParams(
                            _ColorInfo._iSample_Width,
                            _ColorInfo._iSample_Height);
                    break;
            }
            // As for the old sample, width 0 means the sample shares the row by weight.
            if(_ColorInfo._iSample_Width == 0){
                params.weight = 1.0f;
            }
            _ll_sample_new.setLayoutParams(params);
        }

        nsdevColorPickerSv_new = new nsdev_ColorPicker_SV(_context);
        _ll_sample_new.addView(nsdevColorPickerSv_new);

        setSvLayoutParams(nsdevColorPickerSv_new);

        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        // View Not
        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        if(_ColorInfo._iSampleViewStyle == SampleViewStyle.Style_Nothing){
            // Hides both samples. drawSampleColor also returns early for this style, so nothing is
            // drawn into them.
            ll_sample_all.setVisibility(View.GONE);
        }

        //----------------------------------------------
        // Byte定義設定
        // Effect ByteInfo
        //   (1) バイトタイプラベル設定
        //   (2) 色バーIN設定(色設定・タッチで色設定(入力))
        //----------------------------------------------
        // 透明度なしの場合は ALPHA の Layout を非表示
        setLayoutByteInfo(_ColorByteInfo[ByteStyle.Style_alpha]);
        // The alpha row is wired like the others and only hidden, so its ByteInfo always has
        // its views.
        if(!bAlpha_On){
            _ColorByteInfo[ByteStyle.Style_alpha].ll_color_bit.setVisibility(View.GONE);
        }

        // Each setLayoutByteInfo pushes the stored value into its SeekBar. When that value differs
        // from the SeekBar's current progress, the change listener runs right away, redrawing the
        // samples and, if colorInfo is already set, calling it during setLayOut.
        setLayoutByteInfo(_ColorByteInfo[ByteStyle.Style_red]);
        setLayoutByteInfo(_ColorByteInfo[ByteStyle.Style_green]);
        setLayoutByteInfo(_ColorByteInfo[ByteStyle.Style_blue]);

        // Sized to the 132 palette entries. setLayOut_ListViewStyle fills it in list order for the
        // one-line styles and in table order for the bottom grid.
        int_color_list = new int[colors.length];
        // The list is built before the bar style is applied, because the Style_Nothing branch of
        // setLayOut_SelectColorBarViewStyle adjusts lv_color_list's visibility afterwards.
        setLayOut_ListViewStyle(_ColorInfo._iColorListViewStyle);

        // 選択Colorバー表示使用
        setLayOut_SelectColorBarViewStyle(_ColorInfo._iSelectColorBarViewStyle);

    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * 画面が横向きになった場合のレイアウトの設定
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     */
    public void setLayout_Landscape(){
        // Only layouts that contain sv_color_bar get this. Each call adds one more listener, which
        // divides the bar's height among the channel rows.
        if(_sv_color_bar != null){
            // The listener stays, so the rows follow the bar's height; a row is set only when it differs.
            final ViewTreeObserver observer = _sv_color_bar.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 高さの設定
                    int h;
                    // Four rows share the height with alpha and three without; for example, a 600
                    // px bar gives rows of 150 px or 200 px.
                    if (_bAlpha_On) {
                        h = _sv_color_bar.getHeight() / 4;
                    } else {
                        h = _sv_color_bar.getHeight() / 3;
                    }
                    LinearLayout.LayoutParams[] params = new LinearLayout.LayoutParams[ByteStyle.Count];
                    // All four rows get the height, including a hidden alpha row, which takes no
                    // space while GONE.
                    for (int i = 0; i < ByteStyle.Count; i++) {
                        // The cast requires the rows to sit in a LinearLayout.
                        params[i] = (LinearLayout.LayoutParams) _ColorByteInfo[i].ll_color_bit.getLayoutParams();
                        // setLayoutParams requests a new layout, which runs this listener again;
                        // skipping rows that already have h ends that cycle.
                        if (params[i].height == h) continue;
                        params[i].height = h;
                        _ColorByteInfo[i].ll_color_bit.setLayoutParams(params[i]);
                    }
                }
            });
        }
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * メニュー
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     */
    private void showMenu() {

        // Reads text from every clipboard item, takes the first that parses as a color code, and
        // shows a list dialog with copy, input and, when a code was found, paste. The sColorCode_*
        // fields and _iClipboardMenuStyle carry the state into the item listener, which runs after
        // this method returns.
        String selectItems[] = null;
        String sWork = "";

        //----------------------------------------------
        // クリップボード(Copy/貼り付け)
        //----------------------------------------------
        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        // クリップボード コンテントオブジェクト取得
        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        ClipboardManager clipboard =
                (ClipboardManager) _context.getSystemService(Context.CLIPBOARD_SERVICE);

        ArrayList<String> text = new ArrayList<String>();

        // getPrimaryClip returns null when there is no clip, which the check below handles.
        ClipData data = clipboard.getPrimaryClip();

        if ((data != null) && (data.getItemCount() > 0)) {
            // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
            // クリップボードの文字を取り出す
            // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
            for (int i = 0; i < data.getItemCount(); i++) {

                ClipData.Item item = data.getItemAt(i);
                // Items without text, such as a URI-only item, are skipped.
                if (item != null && item.getText() != null) {
                    text.add(item.getText().toString());
                }
            }
        }

        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        // カラー値コードチェック
        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        sWork = "";
        // The first clipboard text that yields a code wins. If none does, sWork stays empty and
        // the paste item is left out.
        for (int i = 0; i < text.size(); i++) {
            sWork = getColorCode(text.get(i));

            if(!isNull(sWork)){
                break;
            }
        }

        //----------------------------------------------
        // Menuテキストメッセージ 編集(クリップボード コピー/貼り付け/入力)
        // 【注意】Color値(色コード)あり：コピー、貼り付け、入力
        //        Color値(色コード)なし：コピー、入力
        //----------------------------------------------
        // 選択Menuスタイル区分設定
        sColorCode_Copy         = _tv_color_value.getText().toString();
        // Copy and Input start from the text shown in the value view, including its '#'. Paste
        // holds the bare digits from getColorCode.
        sColorCode_Paste        = sWork;
        sColorCode_Input        = _tv_color_value.getText().toString();

        // Example: clipboard text '#ff8800' gives sWork 'FF8800' without alpha, and the paste item
        // reads with ' [#FF8800]' appended.
        if(!isNull(sWork)){
            selectItems = new String[]{
                    _context.getString(R.string.CPL_menu_copy),
                    _context.getString(R.string.CPL_menu_paste) + " [#" + sWork + "]",
                    _context.getString(R.string.CPL_menu_input)
            };

            // Menuスタイル区分設定＝CopyPasteInput
            _iClipboardMenuStyle = ClipboardMenuStyle.iStyle_CopyPasteInput;
        }
        else{
            selectItems = new String[]{
                    _context.getString(R.string.CPL_menu_copy),
                    _context.getString(R.string.CPL_menu_input)
            };

            // Menuスタイル区分設定＝CopyInput
            _iClipboardMenuStyle = ClipboardMenuStyle.iStyle_CopyInput;
        }

        //----------------------------------------------
        // クリップボードコピー/貼り付けダイアログ表示
        //----------------------------------------------
        // Menu処理実装
        AlertDialog.Builder builder = new AlertDialog.Builder(_activity);

        // The menu layout chosen above decides what each list position means, so position 1 is
        // Paste in the three-item menu and Input in the two-item one.
        builder.setItems(selectItems, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Copy is the fallback if no position or layout matches.
                int iMenu_Id = ClipboardMenuStyle.iStyle_Copy;
                switch (_iClipboardMenuStyle){
                    case ClipboardMenuStyle.iStyle_CopyPasteInput:
                        switch (which){
                            case 0:
                                iMenu_Id = ClipboardMenuStyle.iStyle_Copy;
                                break;
                            case 1:
                                iMenu_Id = ClipboardMenuStyle.iStyle_Paste;
                                break;
                            case 2:
                                iMenu_Id = ClipboardMenuStyle.iStyle_Input;
                                break;
                        }
                        break;

                    case ClipboardMenuStyle.iStyle_CopyInput:
                        switch (which){
                            case 0:
                                iMenu_Id = ClipboardMenuStyle.iStyle_Copy;
                                break;
                            case 1:
                                iMenu_Id = ClipboardMenuStyle.iStyle_Input;
                                break;
                        }
                        break;

                    default:
                        break;
                }

                int iColor;

                switch (iMenu_Id){
                    case ClipboardMenuStyle.iStyle_Copy:
                        // 選択Menuｽﾀｲﾙ区分設定＝Copy
                        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃

                        //----------------------------------------------
                        // Item 生成
                        //----------------------------------------------
                        ClipData.Item itemWork1 = new ClipData.Item(sColorCode_Copy);

                        //----------------------------------------------
                        // Clip 生成
                        //----------------------------------------------
                        String[] w_str = {"text/plain"};
                        // The clip is labeled 'text_data' with MIME type text/plain and carries
                        // the value text as shown, '#' included.
                        ClipDescription clp_des = new ClipDescription("text_data", w_str);
                        ClipData clp = new ClipData(clp_des, itemWork1);

                        //----------------------------------------------
                        // コピー実行本体
                        //----------------------------------------------
                        ClipboardManager clipboard = (ClipboardManager) _context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(clp);

                        // Toastメッセージ表示
                        Toast.makeText(_context, R.string.CPL_toast_msg_copy, Toast.LENGTH_SHORT).show();

                        break;

                    //----------------------------------------------
                    // クリップボード貼り付け
                    //--------------------------------------------------
                    case ClipboardMenuStyle.iStyle_Paste:
                        // sColorCode_Paste has six or eight hex digits here. Parsing as long and
                        // then casting keeps the low 32 bits, so '80FF0000' becomes the negative
                        // int 0x80FF0000 and 'FF0000' becomes 0x00FF0000, whose alpha byte
                        // setColor ignores when alpha is off.
                        iColor = (int) Long.parseLong(sColorCode_Paste, 16);
                        // Passing true lets each SeekBar that moves report a change, and setColor
                        // reports once more at the end.
                        setColor(iColor, true);
                        break;

                    //----------------------------------------------
                    // 入力
                    //--------------------------------------------------
                    case ClipboardMenuStyle.iStyle_Input:
                        //----------------------------------------------
                        // Dialog設定
                        //--------------------------------------------------
                        // DialogSetting(入力Text)
                        final EditText et = new EditText(_context);

                        et.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        // 行単一
                        et.setMaxLines(1);
                        // 初期値設定(現在の色)
                        et.setText(sColorCode_Input);

                        et.setHint(_context.getString(R.string.CPL_menu_input_color_hit));
                        // Filters each edit so that only characters that can form a code remain.
                        et.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            //----------------------------------------------
                            // 入力TextがカラーCode以外を除く
                            //--------------------------------------------------
                            @Override
                            public void afterTextChanged(Editable s) {
                                try {
                                    // 英数字以外は削除
                                    int iLen = s.length();
                                    // Each delete re-enters this watcher, because changes to the
                                    // Editable made in afterTextChanged call it again. The nested
                                    // pass scans the shortened text from the start, and iLen is
                                    // reduced so this pass's bound follows the shrink.
                                    for(int int_e=0; int_e < iLen; int_e++) {
                                        char s_char = s.charAt(int_e);
                                        // The kept characters are '#', hex digits in either case,
                                        // and 'x' or 'X' for a '0x' prefix. Fullwidth forms, which
                                        // getColorCode accepts from the clipboard, are deleted
                                        // here.
                                        switch (s_char){
                                            case '#':
                                            case '0':
                                            case '1':
                                            case '2':
                                            case '3':
                                            case '4':
                                            case '5':
                                            case '6':
                                            case '7':
                                            case '8':
                                            case '9':
                                            case 'A':
                                            case 'B':
                                            case 'C':
                                            case 'D':
                                            case 'E':
                                            case 'F':
                                            case 'X':
                                            case 'a':
                                            case 'b':
                                            case 'c':
                                            case 'd':
                                            case 'e':
                                            case 'f':
                                            case 'x':
                                                break;

                                            default:
                                                s.delete(int_e, int_e+1);
                                                iLen -= 1;
                                                break;
                                        }
                                    }
                                }
                                catch (Exception e){
                                    // The toast message resource is chosen by alpha mode.
                                    if(_bAlpha_On){
                                        NSDToast.dispToastMessage(_context, R.string.CPL_toast_msg_input_err, Toast.LENGTH_SHORT);
                                    }
                                    else{
                                        NSDToast.dispToastMessage(_context, R.string.CPL_toast_msg_input_err6, Toast.LENGTH_SHORT);
                                    }
                                }
                            }
                        });

                        //----------------------------------------------
                        // 入力Dialog OK・Cancelボタン
                        //--------------------------------------------------
                        // Dialog生成準備
                        AlertDialog.Builder alertDialog_builder = new AlertDialog.Builder(_context);

                        alertDialog_builder.setIcon(android.R.drawable.ic_dialog_info);
                        alertDialog_builder.setTitle(_context.getString(R.string.CPL_menu_input_color));
                        alertDialog_builder.setView(et);

                        // The OK button gets its real listener after the dialog is shown, which
                        // replaces the default dismiss, so the handler decides when to close.
                        alertDialog_builder.setPositiveButton(_context.getString(R.string.CPL_msg_ok), null);
                        // Cancel needs no code; the dialog closes itself.
                        alertDialog_builder.setNegativeButton(_context.getString(R.string.CPL_msg_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int iWhichButton) {
                                // キャンセルボタン処理
                            }
                        });

                        // Dialog表示
                        final AlertDialog alertDialog_input = alertDialog_builder.show();

                        // OKボタンの処理
                        Button button_ok;
                        // getButton returns the button only once the dialog has been shown.
                        button_ok = alertDialog_input.getButton(AlertDialog.BUTTON_POSITIVE);
                        button_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //----------------------------------------------
                                // 入力したColor Code 編集処理
                                //--------------------------------------------------
                                // Code: 変換
                                String sColorCode_et = getColorCode(et.getText());

                                // Input that yields no code leaves the color unchanged, and the
                                // dialog closes either way.
                                if(!isNull(sColorCode_et)){
                                    // Same conversion as for paste: the low 32 bits of the parsed
                                    // hex become the ARGB int.
                                    int iColor = (int) Long.parseLong(sColorCode_et, 16);
                                    setColor(iColor, true);
                                }

                                alertDialog_input.dismiss();
                            }
                        });

                        break;
                }
            }
        });

        // Dialog show
        builder.create().show();
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * Text(入力Text・クリップボード)からカラーコードを取得
     * (全角文字・"#"・"0x" にも対応)
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param csCode_Input		Color Code
     * @return					カラーコード(取得出来ない場合は "")
     */
    private String getColorCode(CharSequence csCode_Input){

        String sColorCode   = "";
        String sWork        = "";
        // 16進数として扱う("#"・"0x"・A～F を含む場合)
        boolean bHexCode    = false;
        // カラーコードの取得開始
        boolean bStart      = false;
        // 直前の文字が "0"
        boolean bBefore_0   = false;
        // Any exception in the scan or in the formatting makes the result the empty string.
        try {
            for(int int_e=0; int_e < csCode_Input.length(); int_e++) {
                char s_char = csCode_Input.charAt(int_e);
                String s_char_1 = "";
                boolean bCheck  = true;     // カラーコードに使用出来る文字
                boolean bSharp  = false;    // "#"
                boolean bX      = false;    // "X"
                boolean bDigit  = false;    // 0 ～ F
                boolean bZero   = false;    // "0"

                // Each case maps a character to its ASCII digit or letter; '#' and the letters A
                // to F also mark the run as hex.
                switch (s_char){
                    case '#':
                    case '\uff03':
                        s_char_1    = "#";
                        bSharp      = true;
                        bHexCode    = true;
                        break;

                    case 'X':
                    case 'x':
                    case '\uff38':
                    case '\uff58':
                        s_char_1    = "X";
                        bX          = true;
                        break;

                    case '0':
                    case '\uff10':
                        s_char_1 = "0";
                        bDigit = true;
                        bZero = true;
                        break;

                    case '1':
                    case '\uff11':
                        s_char_1 = "1";
                        bDigit = true;
                        break;

                    case '2':
                    case '\uff12':
                        s_char_1 = "2";
                        bDigit = true;
                        break;

                    case '3':
                    case '\uff13':
                        s_char_1 = "3";
                        bDigit = true;
                        break;

                    case '4':
                    case '\uff14':
                        s_char_1 = "4";
                        bDigit = true;
                        break;

                    case '5':
                    case '\uff15':
                        s_char_1 = "5";
                        bDigit = true;
                        break;

                    case '6':
                    case '\uff16':
                        s_char_1 = "6";
                        bDigit = true;
                        break;

                    case '7':
                    case '\uff17':
                        s_char_1 = "7";
                        bDigit = true;
                        break;

                    case '8':
                    case '\uff18':
                        s_char_1 = "8";
                        bDigit = true;
                        break;

                    case '9':
                    case '\uff19':
                        s_char_1 = "9";
                        bDigit = true;
                        break;

                    case 'A':
                    case 'a':
                    case '\uff21':
                    case '\uff41':
                        s_char_1 = "A";
                        bDigit = true;
                        bHexCode = true;
                        break;

                    case 'B':
                    case 'b':
                    case '\uff22':
                    case '\uff42':
                        s_char_1 = "B";
                        bDigit = true;
                        bHexCode = true;
                        break;

                    case 'C':
                    case 'c':
                    case '\uff23':
                    case '\uff43':
                        s_char_1 = "C";
                        bDigit = true;
                        bHexCode = true;
                        break;

                    case 'D':
                    case 'd':
                    case '\uff24':
                    case '\uff44':
                        s_char_1 = "D";
                        bDigit = true;
                        bHexCode = true;
                        break;

                    case 'E':
                    case 'e':
                    case '\uff25':
                    case '\uff45':
                        s_char_1 = "E";
                        bDigit = true;
                        bHexCode = true;
                        break;

                    case 'F':
                    case 'f':
                    case '\uff26':
                    case '\uff46':
                        s_char_1 = "F";
                        bDigit = true;
                        bHexCode = true;
                        break;

                    default:
                        bCheck = false;
                        break;
                }

                // Once something is collected, a character that cannot be part of a code ends the
                // run; before that, such characters are skipped. Letters A to F count anywhere, so
                // 'bed #FF0000' yields the run 'BED' from its first word.
                if (bCheck) {
                    // '#' and 'X' never start a run, but a '#' anywhere still sets bHexCode.
                    if (!bStart) {
                        // 先頭の "#"・"X" は読み飛ばす
                        if (!bSharp && !bX) {
                            sWork += s_char_1;
                            bStart = true;
                        }
                    } else if (bBefore_0 && bX) {
                        // "0x" の場合はその後から取得し直す
                        sWork = "";
                        // Everything collected so far is discarded, not just the '0', so '0x80'
                        // gives '80' and '120x5' gives '5'.
                        bHexCode = true;
                    } else if (bDigit) {
                        // An 'X' not preceded by '0', or a '#' inside the run, is skipped without
                        // ending the run, so '12#34' gives '1234'.
                        sWork += s_char_1;
                    }
                } else if (!isNull(sWork)) {
                    // カラーコード以外の文字で取得終了
                    break;
                }
                // Records whether this character was '0', for the '0x' test on the next one.
                bBefore_0 = bZero;
            }

            // No code characters at all, as with empty text, gives ''.
            if (isNull(sWork)) {
                return sColorCode;
            }

            //------------------------------------------
            // カラーコード Alpha情報より RGBカラーコード作成
            //------------------------------------------
            long iInput_Color_wk = 0;
            int iAlpha;
            boolean bReset;

            try {
                if (bHexCode) {
                    // getColorCode_CheckAlpha first trims to the mode's digit count. Codes shorter
                    // than six digits pass unchanged and are read as numbers, so 'F00' gives
                    // 000F00 with alpha off, not a shorthand.
                    iInput_Color_wk = Long.parseLong(getColorCode_CheckAlpha(sWork), 16);
                } else {
                    // Decimal digits that overflow a long throw, and iInput_Color_wk then stays 0,
                    // giving black.
                    iInput_Color_wk = Long.parseLong(sWork);
                }
            } catch (Exception e) {
            }

            // 取得コードが RGBカラーコードを超える場合は Alpha を取得
            if (iInput_Color_wk > 16777215) {
                // Above 0xFFFFFF (16777215) the value has alpha bits. Padding to at least eight
                // hex digits and keeping the last eight puts the alpha in the first two; for
                // example 0x80FF0000 gives '80ff0000' and alpha 0x80 = 128.
                String sWork_Alpha = "00" + Long.toHexString(iInput_Color_wk);
                sWork_Alpha = sWork_Alpha.substring(sWork_Alpha.length() - 8);

                try {
                    iAlpha = Integer.parseInt(sWork_Alpha.substring(0, 2), 16);
                    bReset = false;
                } catch (Exception e) {
                    iAlpha = 0;
                    bReset = true;
                }

            }
            else {
                // Values up to 0xFFFFFF carry no alpha, so with alpha on the code gets 'FF'. An
                // eight-digit code whose alpha is 00, such as 00FF0000, therefore comes back as
                // FFFF0000.
                iAlpha = 0;
                bReset = true;
            }

            // With alpha off, getColorCodeL ignores iAlpha and bReset and returns the six RGB
            // digits.
            sColorCode = getColorCodeL(_bAlpha_On, iInput_Color_wk, iAlpha, bReset);

        }
        catch (Exception e){
            sColorCode = "";
        }

        return sColorCode;
    }
    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * サンプル画像のサイズ指定
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param sv_sample
     */
    private void setSvLayoutParams(nsdev_ColorPicker_SV sv_sample){
        // Both sample views fill their container, whose LayoutParams set the visible size.
        sv_sample.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * 選択色バー表示指定(Style)
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param iSelectColorBarViewStyle  View Style
     */
    public void setLayOut_SelectColorBarViewStyle(int iSelectColorBarViewStyle){

        // 選択Colorバー表示(非表示)
        _ll_color_bar.setVisibility(View.GONE);

        // The bar is hidden first, so a style value that matches no case leaves it hidden.
        switch (iSelectColorBarViewStyle){
            case SelectColorBarViewStyle.Style_Auto:
                // 選択Colorバー表示使用
                _ll_color_bar.setVisibility(View.VISIBLE);
                break;

            // With no bar, only the one-line list styles get an adjustment; the bottom grid is
            // left as built.
            case SelectColorBarViewStyle.Style_Nothing:
                //----------------------------------------------
                // 選択Colorバー表示不要(表示指定時のみListViewの表示を行なう)
                //----------------------------------------------
                switch (_ColorInfo._iColorListViewStyle){
                    // The gravity of the bar's parent puts the list on the right;
                    // Style_LeftOneLine below puts it on the left.
                    case ColorListViewStyle.Style_RightOneLine:
                        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
                        // 指定ListViewのみ表示
                        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
                        _ll_color_bar_all.setGravity(Gravity.RIGHT);

                        lv_color_list.setVisibility(View.GONE);
                        lv_color_list.setVisibility(View.VISIBLE);
                        break;

                    case ColorListViewStyle.Style_LeftOneLine:
                        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
                        // 指定ListViewのみ表示
                        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
                        _ll_color_bar_all.setGravity(Gravity.LEFT);

                        lv_color_list.setVisibility(View.GONE);
                        lv_color_list.setVisibility(View.VISIBLE);
                        break;
                }

                break;
        }
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * カラーリストView設定
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param iColorListViewStyle		カラーリストViewのStyle
     */
    public void setLayOut_ListViewStyle(int iColorListViewStyle){

        // 色コード設定(透明度)
        int i_alpha_set = 0xff000000;
        // With alpha on, palette colors take the current alpha value in the top byte, so 128 gives
        // 0x80000000; otherwise they are opaque.
        if(_bAlpha_On){
            i_alpha_set = getAlphaColor() << 24;
        }

        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        // カラーリスト View表示消し
        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        lv_color_list.setVisibility(View.GONE);
        // Both lists start hidden and the chosen style shows one. Style_RightAnyLine (3) matches
        // no case, so with it neither list is shown.
        ll_color_list_bottom.setVisibility(View.GONE);

        switch (iColorListViewStyle){
            case ColorListViewStyle.Style_RightOneLine:
            case ColorListViewStyle.Style_LeftOneLine:
                // The one-line styles reload history from SharedPreferences, so colors saved since
                // the constructor appear.
                colors_history = new String[iColors_Cols_Count];
                this.load_history_preferences();

                List<nsdev_ColorPicker_InflaterData> colorlist_recycle = new ArrayList<>();
                // 履歴色設定
                if(!isNull(colors_history[0])) {
                    nsdev_ColorPicker_InflaterData data = null;

                    // Stops at the first empty slot. save_history puts new codes at index 0 and
                    // shifts the others down, so the filled slots come first.
                    for(int j=0; j < iColors_Cols_Count; j++) {

                        if (isNull(colors_history[j])) {
                            break;
                        }
                        data = new nsdev_ColorPicker_InflaterData();
                        // History codes have six or eight digits. Color.parseColor reads '#RRGGBB'
                        // as opaque and '#AARRGGBB' with its alpha.
                        int int_color = Color.parseColor("#" + colors_history[j]);
                        if(!_bAlpha_On){
                            // Without alpha, history colors are forced opaque, so '80FF0000' shows
                            // as 0xFFFF0000.
                            int_color = (int_color & 0x00ffffff) | 0xff000000;
                        }

                        data.setColor(int_color);
                        data.setSetting(true);
                        data.setHistory(true);

                        colorlist_recycle.add(data);
                    }
                }

                // Palette rows follow the history rows, in the order set by colors_index1. First
                // come the grays of table row 0, with FFFFFF moved after the others. Then each of
                // the twelve columns follows, read from the last table row up to row 1.
                for(int i=0; i < colors.length; i++) {
                    // カラー設定
                    int colorIndex = colors_index1[i];
                    // int_color_list is stored in this display order and as opaque colors, which
                    // scrollSetColor relies on when it maps a match to a list row.
                    int_color_list[i] = Color.parseColor("#" + colors[colorIndex]);

                    nsdev_ColorPicker_InflaterData data = new nsdev_ColorPicker_InflaterData();
                    // & binds tighter than |, so this is (color & 0x00ffffff) | i_alpha_set: the
                    // RGB bytes with the chosen alpha.
                    data.setColor(int_color_list[i] & 0x00ffffff | i_alpha_set);
                    data.setSetting(true);
                    data.setHistory(false);
                    colorlist_recycle.add(data);
                }

                final nsdev_ColorPicker_InflaterListAdapter adapter
                        = new nsdev_ColorPicker_InflaterListAdapter(_context, colorlist_recycle);

                // Clicks from either kind of row go to setAdapter_onClick with the row's color and
                // whether it is a history color.
                adapter.clickInfo = new nsdev_ColorPicker_InflaterListAdapter.ClickInfo() {
                    @Override
                    public void onClick(int iColor, boolean bHistory) {
                        setAdapter_onClick(iColor, bHistory);
                    }
                };

                adapter.setAlphaOn(_bAlpha_On);
                lv_color_list.setAdapter(null);
                lv_color_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                lv_color_list.setVisibility(View.GONE);
                lv_color_list.setVisibility(View.VISIBLE);
                break;

            case ColorListViewStyle.Style_Bottom:
                ll_color_list_bottom.setVisibility(View.VISIBLE);

                List<nsdev_ColorPicker_any_InflaterData> colorlist = new ArrayList<>();
                // Here int_color_list keeps the table order, row by row, to match the grid rows
                // built below.
                for(int i=0; i < colors.length; i++) {
                    int_color_list[i] = Color.parseColor("#" + colors[i]);
                }

                // 履歴色設定
                if(!isNull(colors_history[0])) {
                    // History forms one grid row of twelve cells. Empty slots are marked as not
                    // set, with color 0, which becomes opaque black when alpha is off.
                    nsdev_ColorPicker_any_InflaterData data = new nsdev_ColorPicker_any_InflaterData();

                    for(int j=0; j < iColors_Cols_Count; j++) {
                        boolean bColorSet = true;
                        int int_color = 0;

                        if (isNull(colors_history[j])) {
                            bColorSet = false;
                        }
                        else {
                            int_color = Color.parseColor("#" + colors_history[j]);
                        }

                        if(!_bAlpha_On){
                            int_color = (int_color & 0x00ffffff) | 0xff000000;
                        }

                        data.setColor(j, int_color);
                        data.setSetting(j, bColorSet);
                        data.setHistory(j, true);
                    }

                    colorlist.add(data);
                }

                //--------------------
                // カラー設定
                // iColors_Rows_Count(各行数)
                // iColors_Cols_Count(各列数)
                //--------------------
                int index = 0;
                // Eleven rows of twelve use all 132 entries, and index walks int_color_list from 0
                // to 131.
                for(int i=0; i < iColors_Rows_Count; i++) {
                    nsdev_ColorPicker_any_InflaterData data = new nsdev_ColorPicker_any_InflaterData();
                    for (int j = 0; j < iColors_Cols_Count; j++) {
                        data.setColor(j, int_color_list[index] & 0x00ffffff | i_alpha_set);
                        data.setSetting(j, true);
                        data.setHistory(j, false);
                        index++;
                    }

                    colorlist.add(data);
                }

                final nsdev_ColorPicker_any_InflaterListAdapter adapter_any
                        = new nsdev_ColorPicker_any_InflaterListAdapter(_context, colorlist);

                adapter_any.clickInfo = new nsdev_ColorPicker_any_InflaterListAdapter.ClickInfo() {
                    @Override
                    public void onClick(int iColor, boolean bHistory) {
                        setAdapter_onClick(iColor, bHistory);
                    }
                };

                adapter_any.setAlphaOn(_bAlpha_On);
                lv_color_list_bottom.setAdapter(null);
                lv_color_list_bottom.setAdapter(adapter_any);
                break;
        }
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * ListView アダプターListView Click color
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param iColor
     * @param bHistory
     */
    private void setAdapter_onClick(int iColor, boolean bHistory){

        // Turns a palette click into the new color and applies it according to the selected-color
        // bar style.
        int iColor_Select;
        if(bHistory){
            // 履歴色はそのまま使用
            iColor_Select = iColor;
        }
        else{
            // Palette colors take the alpha row's current value, so FF2A30 with alpha 128 becomes
            // 0x80FF2A30. With alpha off that value is whatever was stored before, 255 for the two
            // constructors without an alpha argument.
            iColor_Select = (iColor & 0x00ffffff) | (_ColorByteInfo[ByteStyle.Style_alpha].iValue << 24);
        }

        // カラー選択Bar表示使用(選択)
        switch (_ColorInfo._iSelectColorBarViewStyle) {
            // Moves the SeekBars with the per-channel reports suppressed; setColor then reports
            // once.
            case SelectColorBarViewStyle.Style_Auto:
                setColor(iColor_Select, false);
                break;
            // Writes the channel values without moving the SeekBars or changing their number text,
            // then redraws and reports once.
            case SelectColorBarViewStyle.Style_Nothing:
                setColorValue(iColor_Select);
                drawSampleColor();
                interface_onColorChage(iColor_Select);
                break;
        }
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * Adapter設定
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     */
    private void setAdapter(){
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * カラー指定
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param int_Color				RGBカラー値
     * @param bColorChange_Ok		色変更あり： true
     *								色変更なし：（ProgressBarなど、色選択時に変更の間 false設定)
     * @return                      ＩＦ onColorChage() を呼び出した場合 true
     */
    public boolean setColor(int int_Color, boolean bColorChange_Ok) {
        // While this is false, the SeekBar listener still redraws but does not report each channel
        // change.
        this.bColorChange_Ok = bColorChange_Ok;

        // Before setLayOut the SeekBars are null. The resulting exception is caught, the values
        // stay as they were, and the report below still runs.
        try {
            // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
            // 設定値より Alpha・ＲＧＢ を求める
            // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
            if(_bAlpha_On) {
                // With alpha off the alpha SeekBar is left alone, so the alpha value keeps what it
                // had.
                _ColorByteInfo[ByteStyle.Style_alpha].sb_value.setProgress(getAlphaValue(int_Color));
            }

            // setProgress fires the listener only for a changed value. If every channel already
            // matches, nothing is redrawn here, but the final report still happens.
            _ColorByteInfo[ByteStyle.Style_red].sb_value.setProgress(Color.red(int_Color));
            _ColorByteInfo[ByteStyle.Style_green].sb_value.setProgress(Color.green(int_Color));
            _ColorByteInfo[ByteStyle.Style_blue].sb_value.setProgress(Color.blue(int_Color));
        }
        catch (Exception e){

        }
        finally {
            // The flag is restored in finally, so an exception cannot leave reports suppressed.
            // The final report passes int_Color as given, so its alpha byte can differ from the
            // picker's alpha value when alpha is off.
            this.bColorChange_Ok = true;
        }

        // ＩＦ　onColorChage()
        return interface_onColorChage(int_Color);
    }

    /**
     * カラーの選択。スクロールにより色を選択する
     *
     * @param   int_Color           RGBカラー値
     * @param   bColorChange_Ok		色変更あり： true
     *								色変更なし：（ProgressBarなど、色選択時に変更の間 false設定)
     */
    public boolean scrollSetColor(int int_Color, boolean bColorChange_Ok) {

        // 選択色がList中に存在する場合
        switch (_ColorInfo._iColorListViewStyle) {
            //ListViewのみの場合
            case ColorListViewStyle.Style_LeftOneLine:
            // Only the one-line lists are searched; the bottom grid is not scrolled.
            case ColorListViewStyle.Style_RightOneLine:
                // Matches only an exactly equal int, and palette entries are opaque, so a
                // translucent int_Color finds none. Example: with 8 history rows the list has 140
                // items, and a match at i = 5 selects item 140 - 132 + 5 = 13.
                for (int i = 0; i < int_color_list.length; i++) {
                    // 選択色と一緒
                    if (int_color_list[i] == int_Color) {
                        // The history rows come first in the list, before the palette rows.
                        lv_color_list.setSelection(lv_color_list.getCount() - int_color_list.length + i);
                        break;
                    }
                }
                break;
        }

        // The color is applied whether or not it was found in the list.
        return setColor(int_Color, bColorChange_Ok);
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * カラーValueの設定
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param int_Color				RGBカラー
     */
    public void setColorValue(int int_Color) {
        // Writes the stored channel values only. The SeekBars, their number text and the samples
        // are not updated, so callers redraw afterwards, as setAdapter_onClick does.
        try {
            // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
            // 設定値より Alpha・ＲＧＢ を求める
            // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
            if(_bAlpha_On){
                _ColorByteInfo[ByteStyle.Style_alpha].iValue = getAlphaValue(int_Color);
            }
            _ColorByteInfo[ByteStyle.Style_red].iValue  = Color.red(int_Color);
            _ColorByteInfo[ByteStyle.Style_green].iValue  = Color.green(int_Color);
            _ColorByteInfo[ByteStyle.Style_blue].iValue  = Color.blue(int_Color);
        }
        catch (Exception e){

        }
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * Alphaカラー値設定
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param int_Alpha			Alpha値
     */
    public void setAlphaColorValue(int int_Alpha) {
        // Like setColorValue, this stores the alpha without touching the SeekBar or redrawing.
        _ColorByteInfo[ByteStyle.Style_alpha].iValue = int_Alpha;
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * Alphaカラー設定
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param int_Alpha			Alpha値
     */
    public void setAlphaColor(int int_Alpha) {
        // Alpha変更
        _ColorByteInfo[ByteStyle.Style_alpha].sb_value.setProgress(int_Alpha);
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * カラー(Alpha値変更)
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param int_Alpha			Alpha値
     * @param int_Color			RGBカラー値
     * @return					RGBカラー値
     */
    public int createColor(int int_Alpha, int int_Color) {
        // 透明度を変更
        // int_Alpha is masked to its low byte, so 256 gives alpha 0. The RGB bytes of
        // int_Color are kept.
        return Color.argb(
                int_Alpha & 0x000000ff,
                Color.red(int_Color),
                Color.green(int_Color),
                Color.blue(int_Color));
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * Picker カラー値取得
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @return				RGBカラー
     */
    public int getColor(){
        // Passes 0, so with alpha on the result is the RGB color with alpha FF; with alpha off it
        // is built from all four stored values. Example: A=128, R=255, G=0, B=0 with alpha on
        // gives 0xFFFF0000 here and 0x80FF0000 from getColor(1).
        return getColor(0);
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * Picker カラー値取得
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param iColor_RGB			1:ARGBカラー , 1以外:透明度ありの場合はRGBカラー
     * @return					カラー
     */
    public int getColor(int iColor_RGB){
        int int_ret = Color.argb(
                _ColorByteInfo[ByteStyle.Style_alpha].iValue,
                _ColorByteInfo[ByteStyle.Style_red].iValue,
                _ColorByteInfo[ByteStyle.Style_green].iValue,
                _ColorByteInfo[ByteStyle.Style_blue].iValue);

        // 透明度ありで iColor_RGB が 1 以外の場合は RGB のみ
        if(_bAlpha_On && (iColor_RGB != 1)){
            int_ret = Color.rgb(
                    _ColorByteInfo[ByteStyle.Style_red].iValue,
                    _ColorByteInfo[ByteStyle.Style_green].iValue,
                    _ColorByteInfo[ByteStyle.Style_blue].iValue);
        }

        return int_ret;
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * Picker カラー値取得
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @return	int[]{Alpha値,RED値,GREEN値,BLUE値}
     */
    public int[] getARGBColor(){
        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        // 各値取得
        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        int[] int_RGB = new int[ByteStyle.Count];
        // The array order follows ByteStyle: alpha, red, green, blue.
        for(int i=0; i < ByteStyle.Count; i++){
            int_RGB[i] = _ColorByteInfo[i].iValue;
        }

        return int_RGB;
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * Picker カラー値取得(Alpha)
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @return
     */
    public int getAlphaColor(){
        return _ColorByteInfo[ByteStyle.Style_alpha].iValue;
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * カラーから Alpha値を取得
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param iColor    カラー
     * @return	Alpha値
     */
    public int getAlphaValue(int iColor){
        // The arithmetic shift copies the sign bit, so the mask is needed: 0x80FF0000 >> 24 is
        // 0xFFFFFF80, which masks to 0x80 = 128.
        return (iColor >> 24) & 0xff;
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * Picker Layout割り当て
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param byte_Info
     */
    private void setLayoutByteInfo(ByteInfo byte_Info){
        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        // バイトデータ区分 Text表示・color設定
        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        byte_Info.tv_bit_style = byte_Info.ll_color_bit.findViewById(R.id.tv_bit_style);

        // Finds the row's child views inside ll_color_bit, sets its letter and colors, and wires
        // the minus button, the SeekBar and the plus button. Each is tagged with this ByteInfo, so
        // the listeners find their row through the view.
        String sBitStyle_Name = "";
        int int_BitStyle_Color = 0;

        // Each channel gets its letter and a label color; alpha uses white.
        switch (byte_Info.iByteStyle){
            case ByteStyle.Style_alpha:
                sBitStyle_Name = "A";
                int_BitStyle_Color = Color.rgb(255,255,255);
                break;
            case ByteStyle.Style_red:
                sBitStyle_Name = "R";
                int_BitStyle_Color = Color.rgb(255,0,0);
                break;
            case ByteStyle.Style_green:
                sBitStyle_Name = "G";
                int_BitStyle_Color = Color.rgb(0,255,0);
                break;
            case ByteStyle.Style_blue:
                sBitStyle_Name = "B";
                int_BitStyle_Color = Color.rgb(0,0,255);
                break;
        }

        byte_Info.tv_bit_style.setText(sBitStyle_Name);
        byte_Info.tv_bit_style.setTextColor(int_BitStyle_Color);

        //----------------------------------------------
        // 個別数値
        //----------------------------------------------
        byte_Info.tv_value = byte_Info.ll_color_bit.findViewById(R.id.tv_value);

        //----------------------------------------------
        // マイナスボタン
        //----------------------------------------------
        byte_Info.ib_minus = byte_Info.ll_color_bit.findViewById(R.id.ib_minus);
        // Resource colors are read through getColor(Context, int), which picks the call by API
        // level.
        byte_Info.ib_minus.setColorFilter(getColor(_context, R.color.CPL_white));

        byte_Info.ib_minus.setTag(byte_Info);
        byte_Info.ib_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ByteInfo byte_Info = (ByteInfo) v.getTag();
                // At 0 the result is -1, which setProgress clamps to 0, so no change event
                // follows.
                int iValue = byte_Info.iValue - 1;

                int iValue_Set = iValue;
                if(iValue > _iValue_Max) {
                    iValue_Set = _iValue_Max;
                }

                // 値設定
                byte_Info.sb_value.setProgress(iValue_Set);
            }
        });

        //----------------------------------------------
        // カラー値
        //----------------------------------------------
        byte_Info.sb_value = byte_Info.ll_color_bit.findViewById(R.id.sb_value);
        // Zero means no drawable was chosen, and the SeekBar keeps its theme look.
        int iDrawable = 0;
        int iThumb = 0;

        switch (byte_Info.iByteStyle){
            case ByteStyle.Style_alpha:
                iDrawable = R.drawable.custom_seekbar_white;
                iThumb = R.drawable.custom_seekbar_thumb_white;
                break;

            case ByteStyle.Style_red:
                iDrawable = R.drawable.custom_seekbar_red;
                iThumb = R.drawable.custom_seekbar_thumb_red;
                break;

            case ByteStyle.Style_green:
                iDrawable = R.drawable.custom_seekbar_green;
                iThumb = R.drawable.custom_seekbar_thumb_green;
                break;

            case ByteStyle.Style_blue:
                iDrawable = R.drawable.custom_seekbar_blue;
                iThumb = R.drawable.custom_seekbar_thumb_blue;
                break;
        }

        if(iDrawable != 0){
            Drawable ProgressDrawable = ContextCompat.getDrawable(_context, iDrawable);
            byte_Info.sb_value.setProgressDrawable(ProgressDrawable);
        }

        if(iThumb != 0){
            Drawable sb_thumb = ContextCompat.getDrawable(_context, iThumb);
            byte_Info.sb_value.setThumb(sb_thumb);
        }

        byte_Info.sb_value.setTag(byte_Info);
        // Max 255 also clamps any out-of-range value passed to setProgress.
        byte_Info.sb_value.setMax(_iValue_Max);
        // This listener is the single path from any SeekBar change, whether by the user, the
        // buttons or setColor, to the stored values, the samples and the ColorInfo report.
        byte_Info.sb_value.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                 ByteInfo byte_Info = (ByteInfo) seekBar.getTag();
                 byte_Info.iValue = progress;
                 setTextValue(byte_Info);

                drawSampleColor();

                if(bColorChange_Ok) {
                    // Reports getColor(), which with alpha on is opaque RGB; the alpha value
                    // reaches the receiver through the channel array.
                    interface_onColorChage(getColor());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Runs after the listener is attached, so the first value shows in the number text. When
        // the stored value equals the SeekBar's current progress, no event fires and the text
        // keeps what the layout set.
        byte_Info.sb_value.setProgress(byte_Info.iValue);

        //----------------------------------------------
        // プラスボタン
        //----------------------------------------------
        byte_Info.ib_plus = byte_Info.ll_color_bit.findViewById(R.id.ib_plus);
        byte_Info.ib_plus.setColorFilter(getColor(_context, R.color.CPL_white));

        byte_Info.ib_plus.setTag(byte_Info);
        byte_Info.ib_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ByteInfo byte_Info = (ByteInfo) v.getTag();
                int iValue = byte_Info.iValue + 1;

                int iValue_Set = iValue;
                // Plus adds one and caps at 255, so at the maximum setProgress gets the same value
                // and nothing changes.
                if(iValue > _iValue_Max) {
                    iValue_Set = _iValue_Max;
                }

                byte_Info.sb_value.setProgress(iValue_Set);
            }
        });
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * SeekBar 色データ Text
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param byte_Info
     */
    private void setTextValue(ByteInfo byte_Info){
        byte_Info.tv_value.setText(String.valueOf(byte_Info.iValue));
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * サンプル色(Bitmap)RGB設定
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     */
    public void drawNewColor(){
        // Same as Refresh: redraws from the stored values without a report.
        drawSampleColor();
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * サンプル色(Bitmap)RGB設定
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     */
    private void drawSampleColor() {
        // サンプル表示なし・未初期化の場合は処理しない
        if (((_ColorInfo._iSampleViewStyle != SampleViewStyle.Style_Picture)
                && (_ColorInfo._iSampleViewStyle != SampleViewStyle.Style_Text))
                || (_ColorByteInfo == null)) {
            // Returns early for Style_Nothing, so with that style neither the samples, the list
            // alpha nor the value text is updated.
            return;
        }

        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        // Drawサンプル色
        // iColor_RGB = ARGB Color
        // iAlpha_Color = Alpha値
        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        int iColor_RGB = getColor(1);

        // The getColor(1) result above is the full ARGB color; the alpha is also passed separately
        // to the sample views.
        int iAlpha_Color = _ColorByteInfo[ByteStyle.Style_alpha].iValue;

        // 色作成
        if (nsdevColorPickerSv_new != null) {
            if(_ColorInfo._iSampleViewStyle == SampleViewStyle.Style_Picture) {
                if(_ColorInfo._bOldSampleView) {
                    if (nsdevColorPickerSv_old != null) {
                        // The old color is redrawn on every call, so a setOldColor change appears
                        // at the next draw.
                        nsdevColorPickerSv_old.drawPaint(_ColorInfo._int_old_Color, _ColorInfo._int_old_Alpha);
                    }
                }
                nsdevColorPickerSv_new.drawPaint(iColor_RGB, iAlpha_Color);
            }
            else{
                if(_ColorInfo._bOldSampleView) {
                    if (nsdevColorPickerSv_old != null) {
                        nsdevColorPickerSv_old.setClearColorUsed(_ColorInfo._bSetClearColor);
                        nsdevColorPickerSv_old.setClearColor(_ColorInfo._iClearColor);
                        nsdevColorPickerSv_old.drawText(_ColorInfo._sSampleTextString, _ColorInfo._int_old_Color, _ColorInfo._int_old_Alpha);
                    }
                }
                // The Text path hands the clear-color settings to each sample view before drawing.
                nsdevColorPickerSv_new.setClearColorUsed(_ColorInfo._bSetClearColor);
                nsdevColorPickerSv_new.setClearColor(_ColorInfo._iClearColor);
                nsdevColorPickerSv_new.drawText(_ColorInfo._sSampleTextString, iColor_RGB, iAlpha_Color);
            }
        }

        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        // ＬｉｓｔＶｉｅｗの透明度設定変更処理
        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        if(_bAlpha_On && (iAlpha_Before != iAlpha_Color)) {

            // Palette alpha is updated only when alpha is on and the value changed since the last
            // update. iAlpha_Before starts at 256, outside 0 to 255, so the first such update
            // always runs; alpha 64, for example, gives 0x40000000.
            int i_alpha_set = iAlpha_Color << 24;

            switch (_ColorInfo._iColorListViewStyle) {
                case ColorListViewStyle.Style_RightOneLine:
                case ColorListViewStyle.Style_LeftOneLine:
                    // Adapter透明度Set処理
                    nsdev_ColorPicker_InflaterListAdapter adapter = (nsdev_ColorPicker_InflaterListAdapter) lv_color_list.getAdapter();
                    // iAlpha_Before advances only when an adapter exists, so draws made before the
                    // list is built, as during setLayOut's channel wiring, leave the update for
                    // later.
                    if (adapter != null) {
                        for (int i = 0; i < adapter.getCount(); i++) {
                            nsdev_ColorPicker_InflaterData data =
                                    (nsdev_ColorPicker_InflaterData) adapter.getItem(i);

                            // 履歴色以外
                            if (!data.getHistory()) {
                                // History items keep their own alpha; palette items take the new
                                // alpha over their RGB bytes.
                                data.setColor((data.getColor() & 0x00ffffff) | i_alpha_set);
                            }
                        }

                        adapter.notifyDataSetChanged();

                        // 今回の設定値をAlphaBefore
                        iAlpha_Before = iAlpha_Color;
                    }
                    break;

                case ColorListViewStyle.Style_Bottom:
                    nsdev_ColorPicker_any_InflaterListAdapter any_adapter = (nsdev_ColorPicker_any_InflaterListAdapter) lv_color_list_bottom.getAdapter();
                    if (any_adapter != null) {
                        for (int i = 0; i < any_adapter.getCount(); i++) {
                            nsdev_ColorPicker_any_InflaterData data =
                                    (nsdev_ColorPicker_any_InflaterData) any_adapter.getItem(i);

                            // Each grid row holds several cells, each with its own history flag.
                            for(int j=0; j < data.getColorCount(); j++) {
                                // 履歴色以外
                                if (!data.getHistory(j)) {
                                    data.setColor(j, (data.getColor(j) & 0x00ffffff) | i_alpha_set);
                                }
                            }
                        }

                        any_adapter.notifyDataSetChanged();

                        // 今回の設定値をAlphaBefore
                        iAlpha_Before = iAlpha_Color;
                    }
                    break;
            }
        }

        if(_tv_color_value != null) {
            // Colorコード
            String sColorCode = getColorCode(_bAlpha_On, iColor_RGB, iAlpha_Color, false);
            // Passing false makes the alpha come from iAlpha_Color. Example: A=128, R=255, G=0,
            // B=0 shows '#80FF0000' with alpha on and '#FF0000' with alpha off.
            _tv_color_value.setText("#" + getColorCode_CheckAlpha(sColorCode));
        }
    }

    /**
     * カラーコード作成(出力・入力)
     *
     * @param sColorCode    作成したいカラーコード
     * @return  Alpha対応のカラーコード
     */
    String getColorCode_CheckAlpha(String sColorCode){

        // With alpha on, eight digits stay and seven get a leading 0 (1FF0000 becomes 01FF0000).
        // Longer codes keep their first eight, and shorter ones pass unchanged.
        if(_bAlpha_On) {
            switch (sColorCode.length()) {
                case 8:
                    break;

                case 7:
                    sColorCode = "0" + sColorCode;
                    break;

                default:
                    if (sColorCode.length() > 8) {
                        sColorCode = sColorCode.substring(0, 8);
                    }
                    break;
            }
        }
        else{
            // Without alpha, longer codes are cut to six. Eight digits drop the leading alpha pair
            // (80FF0000 becomes FF0000), seven drop one digit, and more than eight keep the first
            // six.
            if(sColorCode.length() > 6) {
                switch (sColorCode.length()) {
                    case 8:
                        sColorCode = sColorCode.substring(2, 8);
                        break;

                    case 7:
                        sColorCode = sColorCode.substring(1, 7);
                        break;

                    default:
                        sColorCode = sColorCode.substring(0, 6);
                        break;
                }
            }
        }

        return sColorCode;
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * カラーコード作成
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param bAlpha        透明度InFo
     * @param iColor        RGBカラー
     * @param iAlpha        Alpha値
     * @param bReset        Alpha を "ff" にする場合 true
     * @return
     */
    String getColorCode(boolean bAlpha, int iColor, int iAlpha, boolean bReset) {
        String sWork;
        // Integer.toHexString gives 8 digits for a negative ARGB int. Padding and keeping the last
        // 6 yields only the RGB bytes, e.g. 0x80FF0000 gives "ff0000". The alpha therefore never
        // comes from iColor, only from iAlpha or bReset.
        sWork =  ("000000" + Integer.toHexString(iColor));
        sWork = sWork.substring(sWork.length() - 6);

        if (bAlpha) {
            if(bReset){
                // bReset gives alpha 'ff', which is upper-cased below to 'FF'.
                sWork = "ff" + sWork;
            }
            else {
                // "00" plus the hex alpha, cut to the last 8 below, always gives a two-digit
                // alpha. Example: iAlpha 5 gives "005ff0000", then "05ff0000".
                sWork = "00" + Integer.toHexString(iAlpha) + sWork;
            }
            sWork = sWork.substring(sWork.length() - 8);
        }
        // The result is upper case, with eight digits when bAlpha is true and six otherwise.
        return sWork.toUpperCase();
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * カラーコード作成
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param bAlpha        透明度InFo
     * @param iColor        RGBカラー
     * @param iAlpha        Alpha値
     * @param bReset        Alpha を "ff" にする場合 true
     * @return
     */
    String getColorCodeL(boolean bAlpha, long iColor, int iAlpha, boolean bReset) {
        String sWork;
        // Long.toHexString does no sign extension for the parsed values, so 0x80FF0000L gives
        // '80ff0000' and the last six digits are 'ff0000'.
        sWork =  "000000" + Long.toHexString(iColor);
        sWork = sWork.substring(sWork.length() - 6);

        if (bAlpha) {
            if(bReset){
                sWork = "ff" + sWork;
            }
            else {
                // iAlpha comes from the caller's earlier split of the top two digits.
                sWork = "00" + Integer.toHexString(iAlpha) + sWork;
            }
            sWork = sWork.substring(sWork.length() - 8);
        }
        return sWork.toUpperCase();
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * history設定
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param bAlpha    透明Color
     * @param iColor        色情報
     * @param iAlpha        透明度の場合は、RGB値に付加する
     */
    public void save_history(boolean bAlpha, int iColor, int iAlpha){

        // The history key is the hex code, eight digits when bAlpha is true and six otherwise, so
        // the same RGB saved in both modes gives two different entries.
        String sWork_color1 = getColorCode(bAlpha, iColor, iAlpha, false);

        List<String> colorlist = new ArrayList<>();
        for(int i=0; i < colors_history.length; i++){
            // Entries equal to the new code are dropped, so an existing color moves to the front
            // instead of appearing twice; empty slots are kept in place.
            if (!isEqual(sWork_color1, colors_history[i])) {
                // 今回の色と異なる場合
                colorlist.add(colors_history[i]);
            }
        }

        // Example: saving B into [A, B, C, '', ...] gives [B, A, C, '', ...]. A new color at the
        // front pushes the oldest of the twelve out.
        colorlist.add(0, sWork_color1);
        colors_history = new String[iColors_Cols_Count];

        for(int i=0; (i < colors_history.length) && (colorlist.size() > i); i++){
            colors_history[i] = colorlist.get(i);
        }

        // Only the preferences and the in-memory array change; the lists show the new entry after
        // setLayOut_ListViewStyle runs again.
        save_history_preferences();
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * DPをPxに変換
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param context
     * @param size  単位dp値
     */
    private int convertDpToPx(Context context, int size) {
        // Example: 48 dp at density 2.75 is 132.0, plus 0.5, truncated to 132 px; the 0.5 rounds
        // positive values to the nearest pixel.
        float density = context.getResources().getDisplayMetrics().density;
        return (int)((size * density) + 0.5);
    }


    /**
     * カラー変更情報ＩＦ
     *
     * @param iColor
     */
    private boolean interface_onColorChage(int iColor) {
        boolean bCall = false;
        if(colorInfo != null){
            // The array is rebuilt for each report, in ByteStyle order.
            int[] iByteValue = new int[ByteStyle.Count];
            for(int i=0; i < iByteValue.length; i++) {
                iByteValue[i] = _ColorByteInfo[i].iValue;
            }

            colorInfo.onColorChage(iColor, iByteValue);
            // Returns true only when a listener was set.
            bCall = true;
        }

        return bCall;
    }

    /**
     * 0 ～ 255でColor値カットオフ
     *
     * @param iColor 色設定値
     * @return	色設定最大・最小値カット値
     */
    private int getByteValue(int iColor){
        // Clamps to 0 to 255, so -5 gives 0 and 300 gives 255.
        int iRet = iColor;
        if(iColor < 0){
            iRet = 0;
        }
        else if(iColor > _iValue_Max){
            iRet = _iValue_Max;
        }

        return iRet;
    }


    //----------------------------------------------
    // 共通処理
    //----------------------------------------------
    /**
     * Color設定
     *
     * @param context	Context
     * @param Rez_id	Rez色
     * @return			Color
     */
    private int getColor(Context context, int Rez_id){
        // Build.VERSION_CODES.M is API level 23.
        int iColor = 0;
        // API対応切替
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // API23:Android 6.0
            iColor = getColor_API23(context, Rez_id);
        }
        else{
            // API22:Android 5.1.1
            iColor = getColor_BeforeAPI23(context, Rez_id);
        }

        return iColor;
    }

    private static int getColor_API23(Context context, int Rez_id){
        return ContextCompat.getColor(context, Rez_id);
    }

    @SuppressWarnings("deprecation")
    private static int getColor_BeforeAPI23(Context context, int Rez_id){
        return context.getResources().getColor(Rez_id);
    }

    //----------------------------------------------
    // NullCheck
    //----------------------------------------------
    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * Null Check
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param str_Check
     * @return Null：true, NULL以外：false
     */
    boolean isNull(String str_Check){
        // True for null or an empty string; a string of spaces counts as not empty.
        boolean bRet = false;

        if((str_Check == null) || (str_Check.length() == 0) || str_Check.isEmpty()){
            bRet = true;
        }

        return bRet;
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * 文字列比較
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param str_Disp_work_base
     * @param str_Disp_work_next
     * @return
     */
    boolean isEqual(String str_Disp_work_base, String str_Disp_work_next){
        // Two null-or-empty strings are equal, and one empty with one non-empty are unequal.
        // Otherwise compareTo must return 0, an exact, case-sensitive match, so 'ff0000' and
        // 'FF0000' differ.
        boolean bRet = false;

        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        // 比較Text Null処理
        // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
        if(isNull(str_Disp_work_base)){
            if(isNull(str_Disp_work_next)){
                bRet = true;
            }
            else{
                bRet = false;
            }
        }
        else {
            if(!isNull(str_Disp_work_next)) {
                int iResult = str_Disp_work_base.compareTo(str_Disp_work_next);
                if(iResult == 0){
                    bRet = true;
                }
            }
        }

        return bRet;
    }

    // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
    // サンプルSizeを計算
    // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
    private int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;

        // Uses the larger of the two ratios, rounded down; for example, a 300 x 150 image for 96 x
        // 96 gives max(3.125, 1.5625) = 3.
        return (int) Math.floor(Math.max((float) width / reqWidth, (float) height / reqHeight));
    }

    /**
     * 履歴色取得
     *
     */
    private void load_history_preferences(){

        // The keys are 'colors_history0' to 'colors_history11' in the private preferences file
        // named by string_SharedPreferences, and a missing key reads as ''.
        SharedPreferences prefs
                = _context.getSharedPreferences(
                string_SharedPreferences,
                Context.MODE_PRIVATE);

        for( int i=0; i < colors_history.length; i++) {
            colors_history[i] = prefs.getString("colors_history" + i, "");
        }
    }

    /**
     * 履歴色登録
     *
     */
    private void save_history_preferences(){
        SharedPreferences.Editor editor_colors_history
                = _context.getSharedPreferences(
                        string_SharedPreferences,
                        Context.MODE_PRIVATE)
                .edit();

        // Writes every slot, empty ones included, under the same keys that
        // load_history_preferences reads.
        for(int i=0; i < colors_history.length; i++)
            editor_colors_history.putString("colors_history" + i, colors_history[i]);

        // commit writes synchronously on the calling thread.
        editor_colors_history.commit();

    }


    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * デバッグログ出力(出力処理なし)
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     *
     * @param sLog				Log出力String
     * @param int_MonitorType	Log出力区分
     */
    public static void setLog(String sLog, int int_MonitorType){
        // The four-argument overload has an empty body, so nothing is logged.
        setLog(sLog, int_MonitorType, null, null);
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * デバッグログ出力(出力処理なし)
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     */
    public static void setLog(String sDispMode,
                              int int_LogType,
                              String[] arrayLabel,
                              Object[] arrayValue){
    }

    /**
     * Toastメッセージ表示
     */
    static class NSDToast {

        /** toast表示変数 */
        public static Toast toast = null;
        /** toast表示中 */
        public static boolean bToast_Disp = false;
        public static int int_BeforeToastMessageID = 0;
        /**
         * Text of the toast last shown, compared against new messages while bToast_Disp is true.
         */
        public static String sToast_Disp = "";
        /**
         * toastメッセージ表示
         *
         * Message Resource ID:int(ID)
         * Toast show Time:int(LENGTH_LONG or LENGTH_SHORT)
         * @param context	context
         *
         */
        public static void dispToastMessage(Context context, int str_ID, int int_Time){

            // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
            // Toastメッセージ表示関数呼び出し
            // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
            dispToastMessage(context, context.getResources().getString(str_ID), int_Time);
        }

        /**
         * toastメッセージ表示
         *
         * Message String:str_toast_message(String)
         * Toast show Time:int(LENGTH_LONG or LENGTH_SHORT)
         * @param context	context
         *
         */
        public static void dispToastMessage(Context context, String str_toast_message, int int_Time){

            // isEqual is an instance method, so a picker is constructed here with a null Activity.
            // Its constructor runs _init, which reads the history preferences through context.
            nsdev_ColorPicker colorPicker = new nsdev_ColorPicker(null, context);

            // A message is skipped only while the same text is still showing. Different text, or
            // any text after the last toast was hidden, shows a new toast.
            if(!bToast_Disp || (!colorPicker.isEqual(str_toast_message, sToast_Disp))) {
                // The previous toast is cancelled before the new one replaces it.
                CloseToastMessage();

                // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
                // Toastメッセージ表示関数呼び出
                // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
                toast = Toast.makeText(context, str_toast_message, int_Time);

                // API対応切替
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // API30:Android 11
                    toastCallBack_API30();
                } else {
                    // API29:Android 10
                    toastCallback_BeforeAPI30(context);
                }

                // The text and the flag are set before show, so a repeat call during display is
                // recognised.
                sToast_Disp = str_toast_message;
                bToast_Disp = true;
                toast.show();
            }
        }

        /**
         * API30以降のToast終了Callback
         */
        private static void toastCallBack_API30(){
            // On API 30 and later, Toast.Callback reports when the toast hides, which clears the
            // flag.
            toast.addCallback(new Toast.Callback() {
                @Override
                public void onToastHidden() {
                    super.onToastHidden();
                    //Toastが消えた時の処理
                    bToast_Disp = false;
                }
            });
        }

        /**
         * API30以前のToast終了Callback
         */
        private static void toastCallback_BeforeAPI30(Context context){
            // Before API 30 the toast's own view is wrapped in an anonymous FrameLayout, which
            // becomes the toast view, and its detach from the window marks the toast as hidden.
            // This needs toast.getView() to be non-null, as it is for a text toast from makeText
            // on those versions.
            new FrameLayout(context) {
                // 初期化
                {
                    //Toastの表示
                    addView(toast.getView());
                    toast.setView(this);
                }

                /**
                 * Windowから切り離されたtoastが消えた時の処理
                 */
                @Override
                public void onDetachedFromWindow() {
                    super.onDetachedFromWindow();
                    bToast_Disp = false;
                }
            };
        }

        public static void CloseToastMessage(){
            // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
            // Toast閉じる
            // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
            if(toast != null){
                // bToast_Disp is not changed here; only the hide callbacks above clear it.
                toast.cancel();
            }
        }

        public static void EndToastMessage(){
            // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
            // Toast閉じる
            // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
            if(toast != null){
                toast.cancel();
                // Dropping the reference also makes the next CloseToastMessage do nothing until a
                // new toast is made.
                toast = null;
            }
        }
    }
}
