/*
 * Binds the dialog_rename layout, exposing cancel and confirm TextViews, a clear ImageView and the
 * editable name field under a LinearLayout root. Callers either inflate the layout through one of
 * the inflate overloads, which end in bind, or call bind on an existing tree. bind succeeds only
 * when all four children are found.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;

public final class DialogRenameBinding implements ViewBinding {

    public final @NonNull LinearLayout rootView;

    public final @NonNull TextView cancel;
    public final @NonNull ImageView clear;

    public final @NonNull TextView confirm;
    public final @NonNull EditText name;

    public DialogRenameBinding(@NonNull LinearLayout rootView,
                               @NonNull TextView cancel,
                               @NonNull ImageView clear,
                               @NonNull TextView confirm,
                               @NonNull EditText name) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.clear = clear;
        this.confirm = confirm;
        this.name = name;
    }

    @NonNull
    public static DialogRenameBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Children are checked in the order cancel, clear, confirm, name; each step first
            // records its ID so the throw below reports the earliest missing one, e.g. a layout
            // lacking both clear and name reports clear.
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, R.id.cancel);
            if (cancel != null) {
                id = R.id.clear;
                ImageView clear = ViewBindings.findChildViewById(rootView, R.id.clear);
                if (clear != null) {
                    id = R.id.confirm;
                    TextView confirm = ViewBindings.findChildViewById(rootView, R.id.confirm);
                    if (confirm != null) {
                        id = R.id.name;
                        EditText name = ViewBindings.findChildViewById(rootView, R.id.name);
                        if (name != null) {
                            return new DialogRenameBinding((LinearLayout) rootView, cancel, clear, confirm, name);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes have no container to generate
        // LayoutParams from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {

        View root = inflater.inflate(R.layout.dialog_rename, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
