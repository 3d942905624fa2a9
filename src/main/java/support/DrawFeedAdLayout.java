package support;

import android.content.Context;
import android.view.View;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import resources.app.main.generated.R;

/** Builds the GDT native ad card: the card inside the SDK's native ad container. */
public class DrawFeedAdLayout {
    public View build(Context context) {
        NativeAdContainer container = new NativeAdContainer(context);
        container.setId(R.id.native_ad_container);
        container.addView(new CardFeedAdLayout().build(context));
        return container;
    }
}
