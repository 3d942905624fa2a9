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
        assertEquals(2, spaceBelowFirstItem(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL)));
        assertEquals(7, spaceBelowFirstItem(
                new DividerItemDecoration(activity, LinearLayoutManager.HORIZONTAL, 7, Color.RED)));
    }

    @Test
    public void aVerticalListsDividerFillsTheGapBelowEachItem() {
        DividerItemDecoration decoration = new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL, 7, Color.RED);
        RecyclerView list = laidOut(decoration);
        List<Rect> drawn = new ArrayList<>();
        decoration.onDraw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                drawn.add(new Rect((int) left, (int) top, (int) right, (int) bottom));
            }
        }, list, null);
        int below = list.getChildAt(0).getBottom();
        assertTrue(drawn.toString(), drawn.contains(new Rect(0, below, 100, below + 7)));
    }

    @Test
    public void otherOrientationsAreRefused() {
        try {
            new DividerItemDecoration(activity, 5);
            fail("orientation 5");
        } catch (IllegalArgumentException expected) {
        }
    }

    private int spaceBelowFirstItem(DividerItemDecoration decoration) {
        RecyclerView list = laidOut(decoration);
        return list.getChildAt(1).getTop() - list.getChildAt(0).getBottom();
    }

    private RecyclerView laidOut(DividerItemDecoration decoration) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.addItemDecoration(decoration);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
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
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 100);
        list.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        return list;
    }
}
