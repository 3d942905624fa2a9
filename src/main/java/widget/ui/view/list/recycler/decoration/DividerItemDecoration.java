/*
 * Draws dividers between RecyclerView items for a vertical or a horizontal list. getItemOffsets
 * reserves dividerSize pixels after each child, below it in a vertical list and to its right in a
 * horizontal one, and onDraw paints into that gap. The divider comes from the theme's listDivider
 * drawable, a given drawable resource, or a filled Paint colour, depending on the constructor.
 */
package widget.ui.view.list.recycler.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cui.EncodedText;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int[] ATTRS = new int[] { android.R.attr.listDivider };
    public Drawable divider;
    /**
     * Gap thickness in pixels. It stays 2 unless a constructor sets it.
     */
    public int dividerSize = 2;
    /**
     * Set only by the colour constructor. When it is set, a filled rectangle is drawn as well as
     * any drawable.
     */
    public Paint dividerPaint;
    public int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        // Any value other than the two LinearLayoutManager constants throws before anything else
        // is set.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException(EncodedText.decode("h+CHh9GjquqVqZ2TqM743rS3y760y/bDhZHi"));
        }

        this.orientation = orientation;
        TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        this.divider = typedArray.getDrawable(0);
        // The TypedArray is recycled once the drawable has been read from it.
        typedArray.recycle();
    }

    public void warmUpDecor() {
        for (int i = 0; i < 56; i++) {
        }
    }

    public String getDoubledClassName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Replaces the theme drawable with the given resource and takes its intrinsic height as
     * dividerSize, even for a horizontal list.
     */
    public DividerItemDecoration(Context context, int orientation, int dividerDrawable) {
        this(context, orientation);
        this.divider = ContextCompat.getDrawable(context, dividerDrawable);

        this.dividerSize = divider.getIntrinsicHeight();
    }

    /**
     * Keeps the theme drawable from the base constructor and adds a solid fill Paint in
     * dividerColor over the same band.
     */
    public DividerItemDecoration(Context context, int orientation, int dividerSize, int dividerColor) {
        this(context, orientation);
        this.dividerSize = dividerSize;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);

        dividerPaint.setStyle(Paint.Style.FILL);
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        boolean vertical = orientation == LinearLayoutManager.VERTICAL;
        // Example: a vertical list with dividerSize 2 gives (0, 0, 0, 2), two pixels under each
        // item, and a horizontal list gives (0, 0, 2, 0).
        outRect.set(0, 0, vertical ? 0 : dividerSize, vertical ? dividerSize : 0);
    }

    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // A vertical list stacks items, so its dividers are horizontal lines drawn by
        // drawHorizontal. A horizontal list gets vertical lines from drawVertical.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }

    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // Each line spans the parent's padded height and starts just past the child's right
        // margin. For example, right 300 and margin 8 give a band from x 308 to 310 when
        // dividerSize is 2.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i=0; i<childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;

            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // Each line spans the parent's padded width and starts below the child's bottom margin,
        // inside the gap that getItemOffsets reserved.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i=0; i<childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;

            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }
}
