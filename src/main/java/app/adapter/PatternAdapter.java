package app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.torronix.securereader.R;

import java.util.List;

/**
 * The AI art pattern names, one per row.
 */
public class PatternAdapter extends ArrayAdapter<String> {

    public PatternAdapter(Context context, List<String> patterns) {
        super(context, R.layout.adapter_pattern, R.id.text, patterns);
    }
}
