/*
 * Lists the font files found under the assets folder fonts and shows each row in its own typeface;
 * tapping a row applies that typeface to the given EditText. A row is built once per position and
 * then kept in listView for the adapter's lifetime, so a position's font asset is loaded only on
 * its first request.
 */
package com.telvivo.square.photo.collage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.telvivo.square.photo.collage.R;

import java.io.IOException;
import java.util.ArrayList;

public class FontAdapter extends BaseAdapter {
    private Context mContext = null;
    private ArrayList<View> listView = new ArrayList<View>();
    private EditText mEditText = null;
    private String[] mList = null;
    
    public FontAdapter(Context c, EditText mEditText) {
        listView = new ArrayList<View>();
        this.mContext = c;
        this.mEditText = mEditText;
        try {
            // If listing fails, the exception is only printed and mList stays null.
            mList = mContext.getAssets().list("fonts");
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }
    
    @Override
    public int getCount() {
        return mList.length;
    }
    
    @Override
    public Object getItem(int position) {
        return null;
    }
    
    @Override
    public long getItemId(int id) {
        return 0;
    }
    
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are cached by position and reused instead of convertView
        View v;
        if (position >= listView.size())
            v = null;
        else
            v = listView.get(position);
        if (v != null)
            return v;
        // No text is set on the row here; the code changes only its typeface.
        v = View.inflate(mContext, R.layout.row_typeface, null);
        final Typeface mTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + mList[position]);
        TextView tv = (TextView) v.findViewById(R.id.txt_name);
        tv.setTypeface(mTypeface);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Typeface is created once per row and captured by the listener, so taps reuse
                // it instead of reading the asset again.
                mEditText.setTypeface(mTypeface);
            }
        });
        // A row is kept at its position, in whatever order positions are first requested.
        while (listView.size() <= position)
            listView.add(null);
        listView.set(position, v);
        return v;
    }
}
