/*
 * Binds the home_piccolo_1 layout, a LinearLayout root with four children of the imported
 * PiccoloLayout type named body, icon, install and title. inflate builds the tree and calls bind.
 * bind checks each child in turn and returns a binding holding all four or throws naming the first
 * one missing.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;
import com.lm.piccolo.view.PiccoloLayout;

public final class HomePiccolo1Binding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PiccoloLayout body;
    @NonNull
    public final PiccoloLayout icon;
    @NonNull
    public final PiccoloLayout install;
    @NonNull
    public final PiccoloLayout title;

    public HomePiccolo1Binding(@NonNull LinearLayout rootView, @NonNull PiccoloLayout body, @NonNull PiccoloLayout icon, @NonNull PiccoloLayout install, @NonNull PiccoloLayout title) {
        this.rootView = rootView;
        this.body = body;
        this.icon = icon;
        this.install = install;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomePiccolo1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomePiccolo1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_piccolo_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomePiccolo1Binding bind(@NonNull View rootView) {

        int id;
        // Each lookup is followed by its own break out of the labeled block instead of nesting, so
        // a null at any step skips the remaining lookups and jumps to the throw with id still
        // holding the failed ID; e.g. body and icon found but install null reports id/install.
        missingId:
        {
            id = R.id.body;
            // Passing the variable id, just set to R.id.body, keeps the searched ID and the
            // reported ID the same.
            PiccoloLayout body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.icon;
            PiccoloLayout icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.install;
            PiccoloLayout install = ViewBindings.findChildViewById(rootView, id);
            if (install == null) {
                break missingId;
            }

            id = R.id.title;
            PiccoloLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all four checks pass; the cast requires a LinearLayout root.
            return new HomePiccolo1Binding((LinearLayout) rootView, body, icon, install, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
