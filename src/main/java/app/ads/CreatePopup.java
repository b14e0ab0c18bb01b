/*
 * Shows a full-width menu of nine create options as three swipeable pages, plus an animated AI
 * button and a close button. Each page is a three-column GridView that holds one row's icons and
 * labels. The constructor builds the label lists and then calls initContent, which gives each grid
 * a PopupAdapter and a click handler. A tap reports the chosen label, or a custom request, to the
 * CreateListener and then dismisses. Every dismissal, whether by a pick, the close button or an
 * outside touch, ends in CreateListener.dismiss through the dismiss listener.
 */
package app.ads;

import com.github.penfeizhou.animation.loader.AssetStreamLoader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.torronix.securereader.R;
import com.torronix.securereader.adapter.CreatePagerAdapter;
import com.torronix.securereader.databinding.PopupWindowCreateBinding;
import com.torronix.securereader.utils.ReaderUtils;
import com.github.penfeizhou.animation.apng.APNGDrawable;

import java.util.Arrays;
import java.util.List;

import app.adapter.PopupAdapter;

/**
 * Create options menu popup window
 * Displays 9 Tab options: Text/URL/Location (row 1), Contact/Message/Instagram (row 2), Facebook/X/Youtube (row 3)
 */
public class CreatePopup extends PopupWindow {
    /**
     * Each label list is filled in the constructor before initContent runs and pairs with its icon
     * list by index, so index 1 of firstRowLabels is shown with index 1 of firstRowIcons.
     */
    public List<String> firstRowLabels;   // Row 1 Tab labels: Text, URL, Location
    public List<String> secondRowLabels;  // Row 2 Tab labels: Contact, Message, Instagram
    public List<String> thirdRowLabels;   // Row 3 Tab labels: Facebook, X, Youtube

    // Row 1 icon resources
    public List<Integer> firstRowIcons = Arrays.asList(
            R.mipmap.txt,   // Text
            R.mipmap.url,   // URL
            R.mipmap.loca   // Location
    );
    
    // Row 2 icon resources
    public List<Integer> secondRowIcons = Arrays.asList(
            R.mipmap.contacts,   // Contact
            R.mipmap.message,   // Message
            R.mipmap.instagram   // Instagram
    );
    
    // Row 3 icon resources
    public List<Integer> thirdRowIcons = Arrays.asList(
            R.mipmap.facebook,  // Facebook
            R.mipmap.twitter,   // X (Twitter)
            R.mipmap.youtube    // Youtube
    );

    /**
     * Every click handler and the dismiss listener call this without a null check, so it must be
     * non-null.
     */
    public CreateListener listener;  // Creation listener

    /**
     * Constructor
     * @param context context
     * @param listener creation listener
     */
    public CreatePopup(Context context, CreateListener listener) {
        super(context);
        this.listener = listener;

        // These are the same strings that onItemSelected later receives, so the listener gets
        // display text as ReaderUtils returns it for this context.
        this.firstRowLabels = Arrays.asList(
            ReaderUtils.Companion.getTextLabel(context),
                ReaderUtils.Companion.getUrlLabel(context),
                ReaderUtils.Companion.getAddressLabel(context)
        );

        this.secondRowLabels = Arrays.asList(
                ReaderUtils.Companion.getContactsLabel(context),
                ReaderUtils.Companion.getMessageTypeLabel(context),
                ReaderUtils.Companion.getInstagramLabel(context)
        );

        this.thirdRowLabels = Arrays.asList(
                ReaderUtils.Companion.getFacebookLabel(context),
                ReaderUtils.Companion.getTwitterLabel(context),
                ReaderUtils.Companion.getYoutubeLabel(context)
        );
        // Must stay last: initContent hands the label lists to the adapters and click handlers,
        // which would get null lists if it ran before the assignments above.
        initContent(context);
    }

    /**
     * Called once from the constructor; each call inflates a fresh content view and attaches new
     * listeners.
     */
    public final void initContent(Context context) {
        PopupWindowCreateBinding binding = PopupWindowCreateBinding.inflate(LayoutInflater.from(context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(binding.getRoot());
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // Focusable lets the popup take key events such as Back, and outside touchable dismisses
        // it when the user taps outside its bounds.
        setFocusable(true);
        setOutsideTouchable(true);

        // The asset is loaded as an animated PNG and started right after it is attached to the
        // aiCreate image view.
        APNGDrawable apngDrawable = new APNGDrawable(new AssetStreamLoader(context, "aiartqr.png"));
        apngDrawable.setLoopLimit(-1);
        binding.aiCreate.setImageDrawable(apngDrawable);
        apngDrawable.start();

        // Create first row GridView
        GridView firstRowGridView = new GridView(context);
        // Three columns and three items mean each page shows exactly one menu row; the transparent
        // selector hides the default pressed highlight.
        firstRowGridView.setNumColumns(3);
        firstRowGridView.setSelector(android.R.color.transparent);
        PopupAdapter firstRowAdapter = new PopupAdapter(context, firstRowIcons, firstRowLabels);
        firstRowGridView.setAdapter(firstRowAdapter);
        // Forwarding to a per-row handler makes the clicked position index this row's label list,
        // not another row's.
        firstRowGridView.setOnItemClickListener((parent, view, position, id) -> onFirstRowItemClick(parent, view, position, id));

        // Create second row GridView
        GridView secondRowGridView = new GridView(context);
        secondRowGridView.setNumColumns(3);
        secondRowGridView.setSelector(android.R.color.transparent);
        PopupAdapter secondRowAdapter = new PopupAdapter(context, secondRowIcons, secondRowLabels);
        secondRowGridView.setAdapter(secondRowAdapter);
        secondRowGridView.setOnItemClickListener((parent, view, position, id) -> onSecondRowItemClick(parent, view, position, id));

        // Create third row GridView
        GridView thirdRowGridView = new GridView(context);
        thirdRowGridView.setNumColumns(3);
        thirdRowGridView.setSelector(android.R.color.transparent);
        PopupAdapter thirdRowAdapter = new PopupAdapter(context, thirdRowIcons, thirdRowLabels);
        thirdRowGridView.setAdapter(thirdRowAdapter);
        thirdRowGridView.setOnItemClickListener((parent, view, position, id) -> onThirdRowItemClick(parent, view, position, id));

        // Add to ViewPager
        List<View> viewList = Arrays.asList(firstRowGridView, secondRowGridView, thirdRowGridView);
        CreatePagerAdapter adapter = new CreatePagerAdapter(viewList);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Maps the scroll state to an indicator value from 0 to 2, as the page index plus
                // the offset. Swiping halfway from page 1 to page 2 gives position 1, offset 0.5
                // and a value of 1.5. On the last page the position is 2 and the value is pinned
                // to 2.0.
                if (position == 0) {
                    binding.indicatorView.setPercent(positionOffset);
                } else if (position == 1) {
                    binding.indicatorView.setPercent(positionOffset + 1);
                } else {
                    binding.indicatorView.setPercent(2.0F);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.aiCreate.setOnClickListener(view -> onAiCreateClick(view));
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Runs on every dismissal, including the dismiss() calls in the click handlers, so the
        // listener hears dismiss after onItemSelected or onCustomRequested.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.dismiss();
            }
        });
    }

    /**
     * Reports before dismissing, so the listener gets onCustomRequested first and dismiss second.
     */
    private void onAiCreateClick(View view) {
        listener.onCustomRequested();
        dismiss();
    }

    /**
     * The position indexes firstRowLabels directly, which matches because the adapter was built
     * from the same list; the listener gets the label text, not an index.
     */
    private void onFirstRowItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.onItemSelected(firstRowLabels.get(position));
        dismiss();
    }

    /**
     * Works like the first-row handler but reads secondRowLabels.
     */
    private void onSecondRowItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.onItemSelected(secondRowLabels.get(position));
        dismiss();
    }

    /**
     * Works like the first-row handler but reads thirdRowLabels.
     */
    private void onThirdRowItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.onItemSelected(thirdRowLabels.get(position));
        dismiss();
    }

    /**
     * onItemSelected receives one of the nine label strings, onCustomRequested comes from the AI
     * button, and dismiss follows both of them and any other close.
     */
    public interface CreateListener {
        void onItemSelected(String item);

        void onCustomRequested();

        void dismiss();
    }
}
