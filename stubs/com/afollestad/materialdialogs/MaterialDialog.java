/*
 * Stand-in for material-dialogs 0.9 (the served core:0.9.6.0 is built on the support library,
 * which Maven cannot resolve here): a Builder over android.app.AlertDialog with title, content,
 * positive/negative buttons and a single-choice list. As in 0.9, a button click calls its
 * callback and then dismisses; with a single-choice list the positive button reports the
 * selected item (or -1) to the ListCallbackSingleChoice, and without a positive button a tap on
 * an item reports it and dismisses.
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

/**
 * Builds an android.app.AlertDialog, not the library's own Dialog subclass, from the values a
 * Builder has collected. The constructor copies title, content, buttons and list once. The click
 * handlers read the Builder's callbacks and selectedIndex at click time, so changes to those after
 * build still take effect. Button clicks are dismissed by AlertDialog itself.
 */
public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public interface ListCallbackSingleChoice {
        /**
         * @return true to accept the selection
         */
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    private final Builder builder;
    private ListView listView;

    protected MaterialDialog(final Builder builder) {
        super(builder.context);
        this.builder = builder;
        if (builder.title != null) {
            setTitle(builder.title);
        }
        if (builder.content != null) {
            setMessage(builder.content);
        }
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (builder.onPositiveCallback != null) {
                        builder.onPositiveCallback.onClick(MaterialDialog.this, DialogAction.POSITIVE);
                    }
                    sendSingleChoiceCallback(null);
                }
            });
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (builder.onNegativeCallback != null) {
                        builder.onNegativeCallback.onClick(MaterialDialog.this, DialogAction.NEGATIVE);
                    }
                }
            });
        }
        if (builder.items != null) {
            listView = new ListView(builder.context);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setAdapter(new ArrayAdapter<>(builder.context,
                    android.R.layout.simple_list_item_single_choice, builder.items));
            if (builder.selectedIndex >= 0) {
                listView.setItemChecked(builder.selectedIndex, true);
            }
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    builder.selectedIndex = position;
                    if (builder.positiveText == null) {
                        dismiss();
                        sendSingleChoiceCallback(view);
                    }
                }
            });
            setView(listView);
        }
    }

    private void sendSingleChoiceCallback(View view) {
        if (builder.listCallbackSingleChoice == null) {
            return;
        }
        CharSequence text = null;
        if (builder.selectedIndex >= 0 && builder.selectedIndex < builder.items.length) {
            text = builder.items[builder.selectedIndex];
        }
        builder.listCallbackSingleChoice.onSelection(this, view, builder.selectedIndex, text);
    }

    public static class Builder {

        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected SingleButtonCallback onPositiveCallback;
        protected SingleButtonCallback onNegativeCallback;
        protected CharSequence[] items;
        protected int selectedIndex = -1;
        protected ListCallbackSingleChoice listCallbackSingleChoice;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(@NonNull CharSequence message) {
            this.positiveText = message;
            return this;
        }

        public Builder negativeText(@NonNull CharSequence message) {
            this.negativeText = message;
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            this.onPositiveCallback = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            this.onNegativeCallback = callback;
            return this;
        }

        public Builder items(@NonNull CharSequence... items) {
            this.items = items;
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, @NonNull ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            this.listCallbackSingleChoice = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Only matters for progress dialogs, which the stand-in does not build; ignored.
         */
        public Builder progressIndeterminateStyle(boolean horizontal) {
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
