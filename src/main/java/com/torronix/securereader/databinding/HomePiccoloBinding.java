/*
 * Binds the home_piccolo layout: a LinearLayout root with four PiccoloLayout children, body,
 * install, media and title, kept as final fields. The inflate overloads produce the view tree and
 * delegate to bind. bind finds the four children in that order and either returns a binding or
 * throws naming the first absent one.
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

public final class HomePiccoloBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PiccoloLayout body;
    @NonNull
    public final PiccoloLayout install;
    @NonNull
    public final PiccoloLayout media;
    @NonNull
    public final PiccoloLayout title;

    public HomePiccoloBinding(@NonNull LinearLayout rootView, @NonNull PiccoloLayout body, @NonNull PiccoloLayout install, @NonNull PiccoloLayout media, @NonNull PiccoloLayout title) {
        this.rootView = rootView;
        this.body = body;
        this.install = install;
        this.media = media;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomePiccoloBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomePiccoloBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself (attachToRoot false), so it returns the
        // LinearLayout root that bind expects; parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.home_piccolo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomePiccoloBinding bind(@NonNull View rootView) {

        int id;
        // Breaking out of the labeled block on the first null skips the rest; with id reassigned
        // before each lookup, a missing media after body and install succeed reports id/media.
        missingId:
        {
            id = R.id.body;
            PiccoloLayout body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.install;
            PiccoloLayout install = ViewBindings.findChildViewById(rootView, id);
            if (install == null) {
                break missingId;
            }

            id = R.id.media;
            PiccoloLayout media = ViewBindings.findChildViewById(rootView, id);
            if (media == null) {
                break missingId;
            }

            id = R.id.title;
            PiccoloLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Every field is non-null here, which the @NonNull annotations on the fields rely on.
            return new HomePiccoloBinding((LinearLayout) rootView, body, install, media, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
