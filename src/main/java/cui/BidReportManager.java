/*
 * Stores the latest bid of each slot id in the bid_report preferences file, replacing the one
 * before.
 */
package cui;

import android.content.Context;

/** Keeps the last bid of each slot (network and price) in SharedPreferences. */
public final class BidReportManager {
    private static final BidReportManager INSTANCE = new BidReportManager();
    private static final String PREFS = "bid_report";

    private BidReportManager() {
    }

    public static BidReportManager getInstance() {
        return INSTANCE;
    }

    public void recordBid(Context context, String network, String slotId, double price) {
        // The price is stored as text, so 1.5 becomes "1.5", because SharedPreferences has no
        // double type.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("network_" + slotId, network)
                .putString("price_" + slotId, String.valueOf(price))
                .apply();
    }
}
