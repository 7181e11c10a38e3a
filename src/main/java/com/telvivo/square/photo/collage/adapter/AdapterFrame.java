/*
 * Grid adapter over an int array. Each cell is a square ImageView a third of the screen wide,
 * filled by handing the int at that position to LoveFrameActivity.loadBitmap. Views are reused
 * through convertView, with a ViewHolder kept in the view's tag.
 */
package com.telvivo.square.photo.collage.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvivo.square.photo.collage.LoveFrameActivity;
import com.telvivo.square.photo.collage.R;

import dev.fiorastudio.baselib.myconfig.ConfigScreen;
import dev.fiorastudio.libs.circleprogress.DonutProgress;

public class AdapterFrame extends BaseAdapter {

    private int[] lstFrame;
    private LoveFrameActivity mLoveFrameActivity;
    private int pW = 0;
    private boolean isActionDelete = false;

    public AdapterFrame(LoveFrameActivity loveFrameActivity, int[] lstData) {
        mLoveFrameActivity = loveFrameActivity;
        lstFrame = lstData;
        // Integer division: a 1080-pixel screen gives 360-pixel cells, and a 1081-pixel screen
        // gives the same.
        pW = ConfigScreen.SCREENWIDTH / 3;
    }

    @Override
    public int getCount() {
        return lstFrame.length;
    }

    @Override
    public Object getItem(int arg0) {
        // Items are addressed only by position, so getItem and getItemId carry no data.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View mView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (mView == null) {
            mView = View.inflate(mLoveFrameActivity, R.layout.item_frame, null);
            viewHolder = new ViewHolder(mView);
            mView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) mView.getTag();
        }
        // This runs on every bind, including recycled views, so the image is reloaded for the
        // current position each time.
        mLoveFrameActivity.loadBitmap(lstFrame[position], viewHolder.image);
        return mView;
    }

    /**
     * The flag is only stored and read back here; getView does not consult it.
     */
    public boolean isActionDelete() {
        return isActionDelete;
    }

    public void setActionDelete(boolean isActionDelete) {
        this.isActionDelete = isActionDelete;
    }

    public class ViewHolder {
        ImageView image, imageSelect;
        TextView tvname;
        DonutProgress progressBar;

        public ViewHolder(View mView) {
            image = (ImageView) mView.findViewById(R.id.imgFrame);
            // The size is set once, when the holder is built for a newly inflated view; recycled
            // views keep it.
            image.getLayoutParams().height = pW;
            image.getLayoutParams().width = pW;
        }
    }
}
