/*
 * Binds the dialog_rate_star layout: its root LinearLayout plus a close ImageView, an ok TextView
 * and a starBar of the imported AndRatingBar type. inflate builds the tree and calls bind, which
 * resolves the three children in a fixed order. bind either returns a binding holding all of them
 * or throws, so a returned binding never has a null field.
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

import per.wsj.library.AndRatingBar;

public final class DialogRateStarBinding implements ViewBinding {

    public final @NonNull LinearLayout rootView;

    public final @NonNull ImageView close;
    public final @NonNull TextView ok;
    public final @NonNull AndRatingBar starBar;

    public DialogRateStarBinding(@NonNull LinearLayout rootView,
                                 @NonNull ImageView close,
                                 @NonNull TextView ok,
                                 @NonNull AndRatingBar starBar) {
        this.rootView = rootView;
        this.close = close;
        this.ok = ok;
        this.starBar = starBar;
    }

    @NonNull
    public static DialogRateStarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run close, ok, starBar; id is reassigned before each so that, if ok is
            // missing, the exception reports R.id.ok and starBar is never searched.
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
            if (close != null) {
                id = R.id.ok;
                TextView ok = ViewBindings.findChildViewById(rootView, R.id.ok);
                if (ok != null) {
                    id = R.id.starBar;
                    // findChildViewById is generic, so the result is typed by this assignment to
                    // AndRatingBar; a view with this ID of an unrelated type would fail with
                    // ClassCastException here rather than count as missing.
                    AndRatingBar starBar = ViewBindings.findChildViewById(rootView, R.id.starBar);
                    if (starBar != null) {
                        return new DialogRateStarBinding((LinearLayout) rootView, close, ok, starBar);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogRateStarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRateStarBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {

        View root = inflater.inflate(R.layout.dialog_rate_star, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
