/*
 * Pairs two parallel lists: ArrayAdapter draws each label into R.id.text, and getView takes the
 * icon at the same position from icons.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.torronix.securereader.R;

import java.util.List;

/**
 * One row of the create popup's grid: an icon over its label.
 */
public class PopupAdapter extends ArrayAdapter<String> {

    /**
     * Indexed by row position, so it must hold at least as many resource ids as there are labels.
     */
    public List<Integer> icons;

    public PopupAdapter(Context context, List<Integer> icons, List<String> labels) {
        super(context, R.layout.adapter_popup, R.id.text, labels);
        this.icons = icons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((ImageView) view.findViewById(R.id.image)).setImageResource(icons.get(position));
        return view;
    }
}
