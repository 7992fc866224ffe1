/*
 * Sample view that paints either the whole area or one centred string in a stored colour and
 * alpha. drawPaint and drawText only store the values and call invalidate, so the last call wins
 * and onDraw does the painting on the next frame. The clear colour is painted only in text mode,
 * and only while it is enabled.
 */
package jp.co.ralsafen.nsdev.colorpickerlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * サンプル色表示View
 *
 * drawPaint() で View全体を、drawText() で文字列を指定色で表示します。
 * 最後に呼び出された内容を表示します。
 */
public class nsdev_ColorPicker_SV extends View {

    /** 表示色(RGB) */
    private int _iColor                 = Color.WHITE;
    /** 表示色の Alpha */
    private int _iAlpha                 = 255;
    /** 表示文字列(null: View全体を塗る) */
    private String _sText               = null;
    /** クリアーカラー使用 */
    private boolean _bClearColorUsed    = false;
    /** クリアーカラー */
    private int _iClearColor            = Color.TRANSPARENT;

    private final Paint _paint          = new Paint(Paint.ANTI_ALIAS_FLAG);

    public nsdev_ColorPicker_SV(Context context_){
        super(context_);
    }

    /**
     * View全体を色表示
     *
     * @param iColor    RGBカラー
     * @param iAlpha    Alpha値
     */
    public void drawPaint(int iColor, int iAlpha){
        drawText(null, iColor, iAlpha);
    }

    /**
     * 文字列を色表示(背景はクリアーカラー使用時のみ)
     *
     * @param sText     表示文字列
     * @param iColor    RGBカラー
     * @param iAlpha    Alpha値
     */
    public void drawText(String sText, int iColor, int iAlpha){
        _sText = sText;
        _iColor = iColor;
        _iAlpha = iAlpha;
        invalidate();
    }

    public void setClearColorUsed(boolean bClearColor){
        _bClearColorUsed = bClearColor;
    }

    public void setClearColor(int int_Clear){
        _iClearColor = int_Clear;
    }

    @Override
    protected void onDraw(Canvas canvas){
        // setAlpha は setColor の Alpha を置き換える
        _paint.setColor(_iColor);
        // Example: colour 0xFF102030 with alpha 0x40 paints 0x40102030.
        _paint.setAlpha(_iAlpha);

        // Null text means a fill of the whole view, and the clear colour is not used then.
        if(_sText == null){
            canvas.drawPaint(_paint);
            return;
        }

        if(_bClearColorUsed){
            canvas.drawColor(_iClearColor);
        }

        // 文字サイズは高さに合わせ、幅に収まらない場合は縮小
        _paint.setTextAlign(Paint.Align.CENTER);
        _paint.setTextSize(getHeight() * 0.8f);
        float fTextWidth = _paint.measureText(_sText);
        if(fTextWidth > getWidth()){
            // Scales the size by view width over measured width so the text fits exactly: at
            // height 100 the size starts at 80, and a string that measures 200 in a 150-wide view
            // drops to 80 × 150 / 200 = 60.
            _paint.setTextSize(_paint.getTextSize() * getWidth() / fTextWidth);
        }
        Paint.FontMetrics fm = _paint.getFontMetrics();
        // Ascent is negative, so height minus ascent minus descent, halved, puts the middle of the
        // glyphs' ascent-to-descent box at half the view height.
        canvas.drawText(_sText, getWidth() / 2f, (getHeight() - fm.ascent - fm.descent) / 2f, _paint);
    }
}
