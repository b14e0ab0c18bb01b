/*
 * Shows five localized language names in a popup whose width the caller gives, passes the current
 * language to the LanguageAdapter, and reports the tapped name to a LanguageListener before
 * closing. The constructor stores the current language and the width and builds the list. It then
 * calls initContent, which sets up the window, the adapter and the click handler. Any dismissal
 * calls LanguageListener.dismiss.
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

import com.torronix.securereader.R;
import com.torronix.securereader.databinding.PopupWindowLanguageBinding;

import java.util.Arrays;
import java.util.List;

import app.adapter.LanguageAdapter;

/**
 * Language selection menu popup window
 * Displays a list of supported languages with current language selection
 */
public class LanguagePopup extends PopupWindow {

    public String currentLanguage;  // Currently selected language
    public int popupWidth;  // Popup window width
    public List<String> languages;

    /**
     * Constructor
     * @param context context
     * @param currentLanguage currently selected language
     * @param width popup window width
     * @param listener language selection listener
     */
    public LanguagePopup(
            Context context,
            String currentLanguage, 
            int width,
            LanguageListener listener
    ) {
        super(context);
        this.currentLanguage = currentLanguage;
        // Must be set before initContent, because setWidth reads popupWidth there.
        this.popupWidth = width;
        // This order is the display order. A click's position indexes this same list, so the
        // listener receives the localized string, for example the value of R.string.korean for
        // position 4.
        this.languages = Arrays.asList(
                context.getString(R.string.english),
                context.getString(R.string.chinese),
                context.getString(R.string.devanagari),
                context.getString(R.string.japanese),
                context.getString(R.string.korean)
        );
        initContent(context, listener);
    }

    public final void initContent(Context context, LanguageListener listener) {
        PopupWindowLanguageBinding binding = PopupWindowLanguageBinding.inflate(LayoutInflater.from(context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(popupWidth);
        setContentView(binding.getRoot());
        // With clipping off, the window may extend past the screen edges instead of being pushed
        // back inside them.
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        // Fires on every dismissal, including the one after a selection, so dismiss reaches the
        // listener after onLanguageSelected.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.dismiss();
            }
        });


        LanguageAdapter languageAdapter = new LanguageAdapter(context, languages, currentLanguage);
        binding.listView.setAdapter(languageAdapter);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onLanguageSelected(languages.get(position));
                dismiss();
            }
        });
    }

    public interface LanguageListener {
        void onLanguageSelected(String language);

        void dismiss();
    }
}
