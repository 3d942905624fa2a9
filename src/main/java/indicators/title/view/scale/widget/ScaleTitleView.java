/*
 * Drives a tab title's size and colour from a selection fraction. onScrolled scales the text
 * evenly and blends its colour, and onSelected jumps straight to either end of that range.
 */
package indicators.title.view.scale.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import cui.TabTitleView;

/** A tab title that grows from minScale to full size and blends to the selected colour as its page is selected. */
public class ScaleTitleView extends TextView implements TabTitleView {
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private float minScale = 0.75f;
    /**
     * Both colours are 0, a fully transparent black, until their setters are called.
     */
    private int normalColor;
    private int selectedColor;

    public ScaleTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onScrolled(float selectedFraction) {
        // The scale is linear, from minScale at 0 to 1 at 1. With the default 0.75, a fraction of
        // 0.5 gives 0.875.
        float scale = minScale + (1f - minScale) * selectedFraction;
        setScaleX(scale);
        setScaleY(scale);
        setTextColor((Integer) evaluator.evaluate(selectedFraction, normalColor, selectedColor));
    }

    @Override
    public void onSelected(boolean selected) {
        onScrolled(selected ? 1f : 0f);
    }
}
