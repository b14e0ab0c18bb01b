/*
 * ArrayAdapter inflates or recycles each adapter_scan_history row and writes the item's toString()
 * into R.id.content, then getView overwrites every field from the CodeResult. Both selection
 * fields are read on each getView. setSelectedIds redraws the list at once, while a mode change
 * shows on the next redraw.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torronix.securereader.R;
import com.torronix.securereader.model.CodeResult;
import com.torronix.securereader.utils.ReaderUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The scan or create history list. Each row shows the tag icon, name, content and the time from
 * the id (its creation millis); in selection mode it also shows whether the row is selected.
 */
public class HistoryAdapter extends ArrayAdapter<CodeResult> {

    public boolean selectionMode;
    /**
     * Checked with contains(), which uses equals, so an entry matches a row only when it holds the
     * same value as that row's id.
     */
    public List<Long> selectedIds = new ArrayList<>();

    public HistoryAdapter(Context context, List<CodeResult> results) {
        super(context, R.layout.adapter_scan_history, R.id.content, results);
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public void setSelectedIds(List<Long> selectedIds) {
        this.selectedIds = selectedIds;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass handles view recycling, so a returned view may still show another row's
        // values until the lines below reset them.
        View view = super.getView(position, convertView, parent);
        CodeResult result = getItem(position);
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(ReaderUtils.Companion.getIconForTag(getContext(), result.getTag()));
        ((TextView) view.findViewById(R.id.name)).setText(result.getName());
        ((TextView) view.findViewById(R.id.content)).setText(result.getContent());
        ((TextView) view.findViewById(R.id.date)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(result.getId())));
        ImageView check = view.findViewById(R.id.check);
        // Visibility and image are both set on every row, because a recycled row keeps whatever
        // the previous row left.
        check.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        check.setImageResource(selectedIds.contains(result.getId()) ? R.mipmap.check : R.mipmap.uncheck);
        return view;
    }
}
