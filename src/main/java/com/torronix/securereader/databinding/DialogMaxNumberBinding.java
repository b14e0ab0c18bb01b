/*
 * Wraps the dialog_max_number layout, exposing its root LinearLayout and the confirm TextView.
 * Both inflate overloads inflate the layout and pass the root to bind, which either returns a
 * binding or throws.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;

public final class DialogMaxNumberBinding implements ViewBinding {

    public final @NonNull LinearLayout rootView;

    public final @NonNull TextView confirm;

    public DialogMaxNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm) {
        this.rootView = rootView;
        this.confirm = confirm;
    }

    @NonNull
    public static DialogMaxNumberBinding bind(@NonNull View rootView) {

        TextView confirm = ViewBindings.findChildViewById(rootView, R.id.confirm);
        // With a single required child there is no labeled block: a missing confirm view throws at
        // once, naming R.id.confirm in the form package:id/confirm.
        if (confirm == null) {
            String missingId = rootView.getResources().getResourceName(R.id.confirm);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout root to be a LinearLayout; any other root type fails with
        // ClassCastException.
        return new DialogMaxNumberBinding((LinearLayout) rootView, confirm);
    }

    @NonNull
    public static DialogMaxNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMaxNumberBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {

        View root = inflater.inflate(R.layout.dialog_max_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
