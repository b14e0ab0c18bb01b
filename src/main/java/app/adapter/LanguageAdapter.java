/*
 * ArrayAdapter writes each script name into R.id.name, and getView only toggles the check view by
 * comparing the item with current.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.torronix.securereader.R;

import java.util.List;

/**
 * The OCR scripts by name; the current one shows its check mark.
 */
public class LanguageAdapter extends ArrayAdapter<String> {

    public String current;

    public LanguageAdapter(Context context, List<String> languages, String current) {
        super(context, R.layout.adapter_language, R.id.name, languages);
        this.current = current;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // INVISIBLE, unlike GONE, keeps the check's space in the layout on rows that are not
        // current.
        view.findViewById(R.id.check).setVisibility(getItem(position).equals(current) ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
