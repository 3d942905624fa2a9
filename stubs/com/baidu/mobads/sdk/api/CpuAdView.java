// Stand-in for the Baidu mobile ads SDK's CpuAdView (the content feed): no service here, so
// requestData() shows one plain placeholder line.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import android.act.projects.ctsaper.R;

public class CpuAdView extends RelativeLayout {
    private final int channelId;

    /**
     * appId and param are ignored here; the Baidu SDK uses them for its content request.
     */
    public CpuAdView(Context context, String appId, int channelId, CPUWebAdRequestParam param) {
        super(context);
        this.channelId = channelId;
    }

    public void requestData() {
        TextView line = new TextView(getContext());
        line.setText("Content feed, channel " + channelId);
        line.setGravity(Gravity.CENTER);
        line.setPadding(0, 48, 0, 48);
        line.setTextColor(ContextCompat.getColor(getContext(), R.color.feed_placeholder_text));
        line.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.feed_placeholder_back));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        removeAllViews();
    }
}
