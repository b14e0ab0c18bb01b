/*
 * Lists the AiImageType values that AiImageUtils returns for the context and hands the tapped one
 * to a TypeListener before closing. Unlike the other popups here, it sets no dismiss listener, so
 * a close by an outside touch or by Back is not reported.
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

import com.torronix.securereader.databinding.PopupWindowTypeBinding;
import com.torronix.securereader.model.AiImageType;
import com.torronix.securereader.utils.AiImageUtils;

import java.util.List;

import app.adapter.TypeAdapter;

/**
 * Type selection menu popup window
 */
public class TypePopup extends PopupWindow {
    public List<AiImageType> types;  // Style type list
    public TypeListener callback;  // Type selection listener

    /**
     * Constructor
     * @param context context
     * @param callback type selection listener
     */
    public TypePopup(
        Context context,
        TypeListener callback
    ) {
        super(context);
        this.callback = callback;
        // Loaded before initContent so that the adapter and the click handler both see the same
        // list, and each clicked position maps to the item the adapter drew there.
        this.types = AiImageUtils.Companion.getTypes(context);
        initContent(context);
    }

    public final void initContent(Context context) {
        PopupWindowTypeBinding binding = PopupWindowTypeBinding.inflate(LayoutInflater.from(context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(binding.getRoot());
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);

        // 创建并设置适配器
        TypeAdapter typeAdapter = new TypeAdapter(context, types);
        binding.typeList.setAdapter(typeAdapter);
        

        binding.typeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                callback.onTypeSelected(types.get(position));
                dismiss();
            }
        });
    }

    /**
     * Single callback that receives the chosen AiImageType object itself, not its index or name.
     */
    public interface TypeListener {
        void onTypeSelected(AiImageType type);
    }
}
