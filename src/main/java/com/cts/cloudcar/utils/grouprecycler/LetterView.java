/*
 * Vertical index strip for a grouped list: an arrow image on top, then one tappable TextView per
 * key of the given map. Taps on the arrow or a letter are forwarded to the CharacterClickListener,
 * which is read at click time, so setCharacterListener may be called before or after initView.
 */
package com.cts.cloudcar.utils.grouprecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cts.cloudcar.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LetterView extends LinearLayout {
    private Context mContext;
    private CharacterClickListener mListener;
    /**
     * Keys from the latest initView, in the order they were added as views below the arrow.
     */
    private List<String> ls = new ArrayList<String>();

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * May be called again: ls and the child views are cleared first, so each call rebuilds the
     * strip. Letters follow the map's own iteration order.
     */
    public void initView(Map<String, ? extends List<?>> ls_friends) {
        removeAllViews();
        ls.clear();
        // The arrow is added even when the map is null or empty, so the strip never has zero
        // children after initView.
        addView(buildImageLayout());
        if (ls_friends != null && ls_friends.size() > 0) {
            Iterator<? extends Map.Entry<String, ? extends List<?>>> iterator = ls_friends.entrySet().iterator();
            while(iterator.hasNext()){
                Map.Entry<String, ? extends List<?>> entry = iterator.next();
                ls.add(entry.getKey());
            }
            for (int i = 0; i < ls.size(); i++) {
                // final so each click listener captures its own letter.
                final String character = ls.get(i);
                TextView tv = buildTextLayout(character);
                addView(tv);
            }
        }
    }

    private TextView buildTextLayout(final String character) {
        // Full width, so the tap area spans the strip; height wraps the text.
        LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        final TextView tv = new TextView(mContext);
        tv.setLayoutParams(layoutParams);
        tv.setGravity(Gravity.CENTER);
        tv.setClickable(true);
        tv.setText(character);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored rather than failing.
                if (mListener != null) {
                    mListener.clickCharacter(character);
                }
            }
        });
        return tv;
    }

    private ImageView buildImageLayout() {
        LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        ImageView iv = new ImageView(mContext);
        iv.setLayoutParams(layoutParams);
        iv.setBackgroundResource(R.mipmap.arrow);

        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickArrow();
                }
            }
        });
        return iv;
    }

    public void setCharacterListener(CharacterClickListener listener) {
        mListener = listener;
    }

    /**
     * clickArrow fires for the top image, clickCharacter with the tapped key exactly as it
     * appeared in the map.
     */
    public interface CharacterClickListener {
        public void clickArrow();

        public void clickCharacter(String character);
    }

}
