/*
 * A footer text view for the tube list, styled in code: vertical padding, centred text, full width
 * and a dark or light text colour fixed at construction.
 */
package com.kwad.components.ct.tube.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kwad.sdk.R;

/** The tube list's footer: "loading" during a load-more, the no-more tip at the end. */
public class TubeFooterView extends TextView {
    private final String mNoMoreTip;

    public TubeFooterView(Context context, boolean darkStyle, String noMoreTip) {
        super(context);
        mNoMoreTip = noMoreTip;
        int padding = getResources().getDimensionPixelSize(R.dimen.ksad_tube_footer_padding);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setTextColor(ContextCompat.getColor(context,
                darkStyle ? R.color.ksad_tube_footer_text_dark : R.color.ksad_tube_footer_text_light));
        // RecyclerView.LayoutParams let the view be added directly as a list row, spanning the
        // list's width.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void showLoading() {
        setText(R.string.ksad_tube_loading_more);
    }

    public void updateMoreState(boolean hasMore) {
        // An empty text while more pages remain blanks the footer without removing it; the no-more
        // tip shows only once the list has reached its end.
        setText(hasMore ? "" : mNoMoreTip);
    }
}
