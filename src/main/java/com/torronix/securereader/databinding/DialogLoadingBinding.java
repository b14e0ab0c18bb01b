/*
 * Wraps the dialog_loading layout, giving typed access to its LinearLayout root and its anim and
 * title children. Both inflate overloads build the tree and pass its root to bind, which can also
 * be called on a tree inflated elsewhere.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;

public final class DialogLoadingBinding implements ViewBinding {

    public final @NonNull LinearLayout rootView;

    public final @NonNull ImageView anim;
    public final @NonNull TextView title;

    public DialogLoadingBinding(@NonNull LinearLayout rootView,
                                @NonNull ImageView anim,
                                @NonNull TextView title) {
        this.rootView = rootView;
        this.anim = anim;
        this.title = title;
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup fall through to the throw below while id still
        // holds the ID last tried, so the message names the first missing child; e.g. anim found
        // but title absent leaves id at R.id.title.
        missingId:
        {
            id = R.id.anim;
            ImageView anim = ViewBindings.findChildViewById(rootView, R.id.anim);
            if (anim != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                if (title != null) {
                    return new DialogLoadingBinding((LinearLayout) rootView, anim, title);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {

        // With attachToRoot false the inflater returns the layout's own root rather than parent,
        // which is what bind needs; parent still supplies layout parameters, and attaching is then
        // done by hand.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
