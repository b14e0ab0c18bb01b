/*
 * Each LngResult fills an adapter_choose_lng row from its name and flag resource ids. The check
 * image is chosen by comparing the row's position with selectedPosition, not by anything stored in
 * the item.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torronix.securereader.R;
import com.torronix.securereader.model.LngResult;

import java.util.ArrayList;

/**
 * The app languages with their flags; the row at selectedPosition shows the checked mark.
 */
public class ChooseLngAdapter extends ArrayAdapter<LngResult> {

    /**
     * Not set by the constructor, so it starts at 0 and the first row shows as checked until the
     * owner assigns it and the list is redrawn.
     */
    public int selectedPosition;

    public ChooseLngAdapter(Context context, ArrayList<LngResult> languages) {
        super(context, R.layout.adapter_choose_lng, R.id.name, languages);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        LngResult language = getItem(position);
        ((TextView) view.findViewById(R.id.name)).setText(language.nameRes);
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(language.iconRes);
        ((ImageView) view.findViewById(R.id.check)).setImageResource(position == selectedPosition ? R.mipmap.lng_checked : R.mipmap.lng_unchecked);
        return view;
    }
}
