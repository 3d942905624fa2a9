/*
 * Lays out a 100x100 RecyclerView of three 10-pixel items with a DividerItemDecoration, then
 * checks the gap it reserves and the rectangles its onDraw paints. laidOut builds the list in the
 * decoration's own orientation, measures it, lays it out and draws it once. drawn then calls
 * onDraw with a Canvas that records each drawRect as an integer Rect. The two-argument constructor
 * is expected to give a 2-pixel gap, the four-argument one takes a size and a colour, and any
 * other orientation throws IllegalArgumentException.
 */
package widget.ui.view.list.recycler.decoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DividerItemDecorationTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void itemsGetTheDividerSpaceBelowThem() {
        // The gap is measured from the first item's bottom to the second item's top.
        assertEquals(2, spaceBelowFirstItem(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL)));
    }

    @Test
    public void aVerticalListsDividerFillsTheGapBelowEachItem() {
        DividerItemDecoration decoration = new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL, 7, Color.RED);
        RecyclerView list = laidOut(decoration);
        int below = list.getChildAt(0).getBottom();
        List<Rect> drawn = drawn(decoration, list);
        // The expected rectangle spans the full width, 0 to 100, and runs from the first item's
        // bottom down by the size of 7. contains allows rectangles for other items, and the
        // message prints every drawn rectangle if the check fails.
        assertTrue(drawn.toString(), drawn.contains(new Rect(0, below, 100, below + 7)));
    }

    @Test
    public void aHorizontalListsDividerFillsTheGapRightOfEachItem() {
        DividerItemDecoration decoration = new DividerItemDecoration(activity, LinearLayoutManager.HORIZONTAL, 6, Color.RED);
        RecyclerView list = laidOut(decoration);
        int right = list.getChildAt(0).getRight();
        // In a horizontal list the 6-pixel gap lies to the right of each item, and the rectangle
        // fills the full height.
        assertEquals(6, list.getChildAt(1).getLeft() - right);
        List<Rect> drawn = drawn(decoration, list);
        assertTrue(drawn.toString(), drawn.contains(new Rect(right, 0, right + 6, 100)));
    }

    @Test
    public void otherOrientationsAreRefused() {
        try {
            // 5 is neither LinearLayoutManager.VERTICAL nor HORIZONTAL, so the constructor must
            // throw; fail is reached only if it does not.
            new DividerItemDecoration(activity, 5);
            fail("orientation 5");
        } catch (IllegalArgumentException expected) {
        }
    }

    private int spaceBelowFirstItem(DividerItemDecoration decoration) {
        RecyclerView list = laidOut(decoration);
        return list.getChildAt(1).getTop() - list.getChildAt(0).getBottom();
    }

    private List<Rect> drawn(DividerItemDecoration decoration, RecyclerView list) {
        List<Rect> drawn = new ArrayList<>();
        // The Canvas has no bitmap and overrides only the float drawRect, whose values are cast to
        // int for the Rect. The state argument is null, so onDraw must work without it.
        decoration.onDraw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                drawn.add(new Rect((int) left, (int) top, (int) right, (int) bottom));
            }
        }, list, null);
        return drawn;
    }

    private RecyclerView laidOut(DividerItemDecoration decoration) {
        // The decoration's orientation field sets the layout manager too, so the list and the
        // decoration always agree.
        boolean vertical = decoration.orientation == LinearLayoutManager.VERTICAL;
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, decoration.orientation, false));
        list.addItemDecoration(decoration);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // Items are 10 pixels along the scroll axis and fill the other axis, so three
                // items plus their gaps fit inside 100 pixels and all get laid out.
                item.setLayoutParams(vertical ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10)
                        : new RecyclerView.LayoutParams(10, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // Attaching the list to the activity's window before measuring matches how a real list is
        // laid out.
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 100);
        // One full draw onto a bitmap-backed canvas runs the decoration through the normal drawing
        // pass before the recording canvas is used.
        list.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        return list;
    }
}
