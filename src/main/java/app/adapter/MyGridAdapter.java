/*
 * Fills adapter_my_grid cells from AiImagePrompt items. ArrayAdapter recycles each cell and writes
 * the item's toString() into R.id.title, which getView then replaces with the prompt's title
 * before setting its image.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torronix.securereader.R;
import com.torronix.securereader.model.AiImagePrompt;

import java.util.ArrayList;

/**
 * The AI art prompts as a grid of sample pictures with their titles.
 */
public class MyGridAdapter extends ArrayAdapter<AiImagePrompt> {

    public MyGridAdapter(Context context, ArrayList<AiImagePrompt> prompts) {
        super(context, R.layout.adapter_my_grid, R.id.title, prompts);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        AiImagePrompt prompt = getItem(position);
        ((TextView) view.findViewById(R.id.title)).setText(prompt.title);
        ((ImageView) view.findViewById(R.id.image)).setImageResource(prompt.image);
        return view;
    }
}
