/*
 * Holds one row of the bottom colour grid as a fixed array of twelve selection infos, one per
 * column. The constructor creates every element, so the setters and the adapter never meet a null
 * cell. Column index j runs from 0 to 11, and any other index makes the array access throw.
 */
package jp.co.ralsafen.nsdev.colorpickerlibrary;

/**
 * カラーリスト(下部表示)の1行 Data
 *
 */
public class nsdev_ColorPicker_any_InflaterData {

    /** 1行の色数(カラーリスト列数) */
    private static final int iColors_Cols_Count = 12;

    /** 1行の各色 */
    final nsdev_ColorPicker.ColorSelectInfo[] colorSelectInfo
            = new nsdev_ColorPicker.ColorSelectInfo[iColors_Cols_Count];

    public nsdev_ColorPicker_any_InflaterData(){
        for(int j=0; j < colorSelectInfo.length; j++){
            colorSelectInfo[j] = new nsdev_ColorPicker.ColorSelectInfo();
        }
    }

    public void setColor(int j, int iColor){
        colorSelectInfo[j].iColor = iColor;
    }

    public int getColor(int j){
        return colorSelectInfo[j].iColor;
    }

    /** true: 色設定あり(選択可)、false: 空の履歴(表示・選択なし) */
    public void setSetting(int j, boolean bSetting){
        colorSelectInfo[j].bSetting = bSetting;
    }

    public void setHistory(int j, boolean bHistory){
        colorSelectInfo[j].bHistory = bHistory;
    }

    public boolean getHistory(int j){
        return colorSelectInfo[j].bHistory;
    }

    public int getColorCount(){
        return colorSelectInfo.length;
    }
}
