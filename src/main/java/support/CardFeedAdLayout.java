/*
 * Creates a native ad card in code: a padded RelativeLayout holding a square icon centred
 * vertically at the left and a title of up to two lines to its right. Each view carries a resource
 * id.
 */
package support;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import resources.app.main.generated.R;

/** Builds the native ad card: an icon with the title beside it, in the ad container. */
public class CardFeedAdLayout {
    public View build(Context context) {
        // Used for the padding and for the gap before the title.
        int pad = dp(context, 12);
        RelativeLayout container = new RelativeLayout(context);
        container.setId(R.id.ad_container);
        container.setPadding(pad, pad, pad, pad);

        ImageView icon = new ImageView(context);
        icon.setId(R.id.ad_icon);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(dp(context, 48), dp(context, 48));
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        container.addView(icon, iconParams);

        TextView title = new TextView(context);
        title.setId(R.id.ad_title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setMaxLines(2);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Refers to the icon by R.id.ad_icon, so the icon's id must stay equal to it. MATCH_PARENT
        // width lets the title fill what remains to the right of the icon.
        titleParams.addRule(RelativeLayout.RIGHT_OF, R.id.ad_icon);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleParams.leftMargin = pad;
        container.addView(title, titleParams);
        return container;
    }

    static int dp(Context context, int dp) {
        // Rounds to the nearest pixel: 48 dp at density 2.75 is 132 px, and 12 dp at density 1.5
        // is 18 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
