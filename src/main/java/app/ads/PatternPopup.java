/*
 * Offers a list of code style names, the word custom followed by three numbered variants of each
 * of the s, rd, d, r, c and sq prefixes. The tapped name goes to a PatternListener before the
 * popup closes, and any dismissal calls PatternListener.dismiss.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.torronix.securereader.databinding.PopupWindowPatternBinding;

import java.util.Arrays;
import java.util.List;

import app.adapter.PatternAdapter;

/**
 * Code style selection menu popup window
 * Displays style options: custom, s1-s3, rd1-rd3, d1-d3, r1-r3, c1-c3, sq1-sq3
 */
public class PatternPopup extends PopupWindow {

    /**
     * The click and dismiss handlers use this without a check, so it must be non-null.
     */
    public PatternListener listener;  // Style selection listener
    // Code style名称列表: custom (自定义), s*/rd*/d*/r*/c*/sq* (预定义样式)
    public List<String> patternNames = Arrays.asList("custom", "s1", "s2", "s3", "rd1", "rd2", "rd3", "d1", "d2", "d3",
            "r1", "r2", "r3", "c1", "c2", "c3", "sq1", "sq2", "sq3"

    );

    /**
     * Constructor
     * @param context context
     * @param listener style selection listener
     */
    public PatternPopup(
            Context context,
            PatternListener listener
    ) {
        super(context);
        this.listener = listener;
        initContent(context);
    }

    public final void initContent(Context context) {
        PopupWindowPatternBinding binding = PopupWindowPatternBinding.inflate(LayoutInflater.from(context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(binding.getRoot());
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.dismiss();
            }
        });


        PatternAdapter patternAdapter = new PatternAdapter(context, patternNames);
        binding.typeList.setAdapter(patternAdapter);


        binding.typeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is reported before dismiss, so the listener gets onPatternSelected
                // and then dismiss.
                listener.onPatternSelected(patternNames.get(position));
                dismiss();
            }
        });
    }

    public interface PatternListener {
        void onPatternSelected(String pattern);

        void dismiss();
    }
}
