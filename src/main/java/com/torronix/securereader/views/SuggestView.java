package com.torronix.securereader.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.torronix.securereader.databinding.ViewSuggestBinding;

/**
 * The "make your own code" suggestion shown by the empty histories and the create result; its
 * own_code button reports to one click listener.
 */
public class SuggestView extends FrameLayout {

    public ViewSuggestBinding binding;

    public SuggestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewSuggestBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setOnSuggestClickListener(OnClickListener listener) {
        binding.ownCode.setOnClickListener(listener);
    }
}
