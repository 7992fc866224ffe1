/*
 * Reuses the one-column adapter for the bottom grid. It passes the multi-column row layout and
 * maps child j of a row to column j of that row's data, so each cell gets its own colour, history
 * flag and click.
 */
package jp.co.ralsafen.nsdev.colorpickerlibrary;

import android.content.Context;

import java.util.List;

/**
 * カラーリスト(下部表示) ListView アダプター
 *
 * 1行に12色を表示します。
 */
public class nsdev_ColorPicker_any_InflaterListAdapter extends nsdev_ColorPicker_InflaterListAdapter {

    public nsdev_ColorPicker_any_InflaterListAdapter(Context context_, List<nsdev_ColorPicker_any_InflaterData> list_){
        super(context_, list_, R.layout.nsdev_colorpicker_any_list_row);
    }

    @Override
    nsdev_ColorPicker.ColorSelectInfo getColorSelectInfo(int position, int j){
        return ((nsdev_ColorPicker_any_InflaterData) getItem(position)).colorSelectInfo[j];
    }
}
