/*
 * Holds the listener that concrete emoji menus notify. It is null until setEmojiconMenuListener is
 * called and can be replaced at any time.
 */
package com.garteno.card.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garteno.card.entity.Emojicon;

/**
 * 表情菜单基类：把点中的表情和删除键交给 listener
 */
public abstract class EaseEmojiconMenuBase extends LinearLayout {
    protected EaseEmojiconMenuListener listener;

    public EaseEmojiconMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmojiconMenuListener(EaseEmojiconMenuListener listener) {
        this.listener = listener;
    }

    public interface EaseEmojiconMenuListener {
        //点中一个表情
        void onExpressionClicked(Emojicon emojicon);

        //点了删除键
        void onDeleteImageClicked();
    }
}
