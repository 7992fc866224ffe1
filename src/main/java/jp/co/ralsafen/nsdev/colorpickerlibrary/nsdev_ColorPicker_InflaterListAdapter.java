/*
 * Fills the ImageView children of each list row with colours and turns a tap on a set colour into
 * a ClickInfo callback. getView inflates or reuses a row, asks getColorSelectInfo for each child's
 * entry and stores that entry as the child's tag. The shared click listener reads the tag back to
 * report the colour and its history flag. Subclasses override getColorSelectInfo to give each
 * column its own entry. setAlphaOn affects only rows drawn after it is called, and clickInfo is
 * read on every tap.
 */
package jp.co.ralsafen.nsdev.colorpickerlibrary;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * カラーリスト(1列表示) ListView アダプター
 *
 * 各行の Layout の子View(ImageView)に1色ずつ表示し、タップで clickInfo に通知します。
 */
public class nsdev_ColorPicker_InflaterListAdapter extends BaseAdapter {

    /**
     * 色選択 Interface
     *
     */
    public interface ClickInfo{
        void onClick(int iColor, boolean bHistory);
    }

    public ClickInfo clickInfo;

    private final LayoutInflater _inflater;
    private final List<?> _list;
    /** 行の Layout */
    private final int _iRez_layout_Row;
    /** 透明度なし(false)/あり(true) */
    private boolean _bAlpha_On = false;

    public nsdev_ColorPicker_InflaterListAdapter(Context context_, List<nsdev_ColorPicker_InflaterData> list_){
        this(context_, list_, R.layout.nsdev_colorpicker_list_row);
    }

    /**
     * Package-private so a subclass can pass its own row layout and item type. The list reference
     * is kept as given, so the adapter reads whatever the list holds when rows are drawn.
     */
    nsdev_ColorPicker_InflaterListAdapter(Context context_, List<?> list_, int iRez_layout_Row){
        _inflater = LayoutInflater.from(context_);
        _list = list_;
        _iRez_layout_Row = iRez_layout_Row;
    }

    /** true: 背景画像の上に色を表示(透明度を表示) */
    public void setAlphaOn(boolean bAlpha_On){
        _bAlpha_On = bAlpha_On;
    }

    @Override
    public int getCount(){
        return _list.size();
    }

    @Override
    public Object getItem(int position){
        return _list.get(position);
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    /**
     * 行の j 番目の色
     *
     */
    nsdev_ColorPicker.ColorSelectInfo getColorSelectInfo(int position, int j){
        // j is not used here, so every child in a row gets the same item; this suits the
        // one-column row layout.
        return (nsdev_ColorPicker_InflaterData) getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        ViewGroup row = (ViewGroup) convertView;
        if(row == null){
            row = (ViewGroup) _inflater.inflate(_iRez_layout_Row, parent, false);
        }

        // A recycled row is fully rewritten here: tag, backdrop, image and listener are all reset.
        // An empty cell therefore never keeps the colour or listener of the entry that used the
        // view before.
        for(int j=0; j < row.getChildCount(); j++){
            ImageView iv_color = (ImageView) row.getChildAt(j);
            nsdev_ColorPicker.ColorSelectInfo info = getColorSelectInfo(position, j);

            // 色未設定(空の履歴)は表示・選択なし
            iv_color.setTag(info);
            // The backdrop drawable goes under the colour only when alpha is shown, so it shows
            // through a translucent colour; resource 0 removes any background left on a reused
            // view.
            iv_color.setBackgroundResource((info.bSetting && _bAlpha_On) ? R.drawable.unnamed : 0);
            iv_color.setImageDrawable(info.bSetting ? new ColorDrawable(info.iColor) : null);
            iv_color.setOnClickListener(info.bSetting ? onClickColor : null);
        }
        return row;
    }

    private final View.OnClickListener onClickColor = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            nsdev_ColorPicker.ColorSelectInfo info = (nsdev_ColorPicker.ColorSelectInfo) v.getTag();
            // Colour and history flag come from the tag set in getView, so the callback reports
            // the entry the cell shows now.
            clickInfo.onClick(info.iColor, info.bHistory);
        }
    };
}
