/*
 * Shows AiImageType items in adapter_type; getView replaces the toString() text that ArrayAdapter
 * writes into R.id.text with the item's title field.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torronix.securereader.R;
import com.torronix.securereader.model.AiImageType;

import java.util.List;

/**
 * The AI art content types by title, one per row.
 */
public class TypeAdapter extends ArrayAdapter<AiImageType> {

    public TypeAdapter(Context context, List<AiImageType> types) {
        super(context, R.layout.adapter_type, R.id.text, types);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Row creation and recycling come from ArrayAdapter, so only the text needs setting here.
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(R.id.text)).setText(getItem(position).title);
        return view;
    }
}
