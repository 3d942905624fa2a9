// Stand-in for the app's copy of MagicIndicator's LinePagerIndicator: a rounded line
// under the selected title that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import cui.TabIndicator;

/**
 * Draws one rounded bar lineHeight tall, sitting yOffset above the bottom, and blends its edges
 * and colour from title position toward the next by positionOffset. With title edges 0–100 and
 * 100–300 at offset 0.5, the bar spans 50–200. Colours cycle by index modulo their count, and
 * nothing is drawn until onTitleBounds supplies edges for the position.
 */
public class LinePagerIndicator extends View implements TabIndicator {
    /** The line is exactly lineWidth wide, centred under the title; other modes span the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private int mode;
    private float yOffset;
    private float lineWidth;
    private float lineHeight;
    private float roundRadius;
    private Integer[] colors = {0xFF000000};
    private int[] lefts = new int[0];
    private int[] rights = new int[0];
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setColors(Integer... colors) {
        this.colors = colors;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public void onTitleBounds(int[] lefts, int[] rights) {
        this.lefts = lefts;
        this.rights = rights;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        onPageScrolled(position, 0f, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (position >= lefts.length) {
            return;
        }
        int next = Math.min(position + 1, lefts.length - 1);
        float left = edge(position, true) + (edge(next, true) - edge(position, true)) * positionOffset;
        float right = edge(position, false) + (edge(next, false) - edge(position, false)) * positionOffset;
        float bottom = getHeight() - yOffset;
        paint.setColor((Integer) evaluator.evaluate(positionOffset,
                colors[position % colors.length], colors[next % colors.length]));
        canvas.drawRoundRect(left, bottom - lineHeight, right, bottom, roundRadius, roundRadius, paint);
    }

    private float edge(int index, boolean left) {
        if (mode != MODE_EXACTLY) {
            return left ? lefts[index] : rights[index];
        }
        float centre = (lefts[index] + rights[index]) / 2f;
        return left ? centre - lineWidth / 2 : centre + lineWidth / 2;
    }
}
