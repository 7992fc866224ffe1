/*
 * Holds one entry of the one-column colour list by reusing the colour, setting and history fields
 * of the picker's selection info, so the list adapter can hand the item itself to a cell and to
 * the click handler.
 */
package jp.co.ralsafen.nsdev.colorpickerlibrary;

/**
 * カラーリスト(1列表示)の1件 Data
 *
 */
public class nsdev_ColorPicker_InflaterData extends nsdev_ColorPicker.ColorSelectInfo {

    public void setColor(int iColor){
        this.iColor = iColor;
    }

    public int getColor(){
        return iColor;
    }

    /** true: 色設定あり(選択可) */
    public void setSetting(boolean bSetting){
        this.bSetting = bSetting;
    }

    /** true: 履歴色(選択時に自身の Alpha を使用) */
    public void setHistory(boolean bHistory){
        this.bHistory = bHistory;
    }

    public boolean getHistory(){
        return bHistory;
    }
}
