// Stand-in for the GDT (Tencent) ad SDK's native ad loader: no ad unless a test serves some.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NativeUnifiedAD {
    private static List<NativeUnifiedADData> served = new ArrayList<>();
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    /** The next load delivers these ads. */
    public static void serve(NativeUnifiedADData... ads) {
        served = new ArrayList<>(Arrays.asList(ads));
    }

    public void loadData(int count) {
        List<NativeUnifiedADData> ads = new ArrayList<>(served.subList(0, Math.min(count, served.size())));
        served = new ArrayList<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ads.isEmpty()) {
                listener.onNoAD(new AdError(5004, "no fill"));
            } else {
                listener.onADLoaded(ads);
            }
        });
    }
}
