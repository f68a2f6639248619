/*
 * A RecyclerView callback that draws buttons behind a row swiped left and tracks which row is
 * open. onChildDraw builds or reuses a button list per adapter position and paints those buttons
 * as the row slides. onSwiped then makes that row current, adopts its cached buttons, sets
 * buttonWidth as the swipe threshold and refreshes earlier open rows queued in recoverQueue. The
 * constructor attaches the gesture, touch and scroll listeners to the RecyclerView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valnedor.sg.channel8news.R;
import com.valnedor.sg.channel8news.inbox.ui.InboxTabFragment;
import com.valnedor.sg.channel8news.inbox.ui.SwipeHelper$recoverQueue$1;
import com.valnedor.sg.channel8news.utils.ContextUtilsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class SwipeActionsCallback extends androidx.recyclerview.widget.h0 {
    public final GestureDetector gestureDetector;
    public final SwipeHelper$recoverQueue$1 recoverQueue;
    /**
     * Button lists keyed by adapter position. onChildDraw fills it, and every onSwiped empties it
     * after the lookup.
     */
    public final HashMap buttonsByPosition;
    /**
     * Returned as the swipe threshold. It is 0.5 until the first swipe, then button count × 0.5 ×
     * 200.
     */
    public float buttonWidth;
    /**
     * Adapter position of the row last swiped, or -1 when no row has been swiped.
     */
    public int currentPosition;
    public List buttons;
    public final RecyclerView recyclerView;

    static {
        new DefaultsHolder(0);
    }

    public SwipeActionsCallback(Context context, RecyclerView recyclerView) {
        a = 4;
        this.recyclerView = recyclerView;
        this.buttons = new ArrayList();
        this.currentPosition = -1;
        this.buttonWidth = 0.5f;
        this.buttonsByPosition = new HashMap();
        this.recoverQueue = new SwipeHelper$recoverQueue$1();
        GestureListener gl = new GestureListener(this);
        GestureDetector gd = new GestureDetector(context, gl);
        this.gestureDetector = gd;
        TouchListener listener = new TouchListener(this, 4);
        recyclerView.addOnScrollListener(new ScrollPositionListener(this));
        recyclerView.setOnTouchListener(listener);
        new androidx.recyclerview.widget.i0(this).c(recyclerView);
    }

    /**
     * Notifies the adapter only for positions from 0 to itemCount − 1. With no adapter the count
     * is taken as 0, so nothing is refreshed.
     */
    public final void refreshItem(int pos) {
        RecyclerView rv = this.recyclerView;
        if (pos > -1) {
            RecyclerView.Adapter adapter = rv.getAdapter();
            if (pos < (adapter != null ? adapter.getItemCount() : 0)) {
                RecyclerView.Adapter adapter2 = rv.getAdapter();
                if (adapter2 != null) {
                    adapter2.notifyItemChanged(pos);
                }
            }
        }
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder vh) {
        super.clearView(recyclerView, vh);
        // A negative position means the holder is no longer bound to the adapter, so a(false) is
        // skipped for it.
        if (vh.getAbsoluteAdapterPosition() < 0) return;
        ((SwipeViewHolder) vh).a(false);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        // Returning false refuses every drag-to-reorder; only swipes are handled.
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        int pos = viewHolder.getAbsoluteAdapterPosition();
        int current = this.currentPosition;
        // The previously open row is queued for refresh only if it is a real position and differs
        // from the row just swiped.
        if (current != pos && current > -1) {
            this.recoverQueue.add(Integer.valueOf(current));
        }
        this.currentPosition = pos;
        List list;
        // Adopts the list cached for this position, keeping the old list if the cached entry is
        // null. With no cache entry, the current list is emptied in place.
        if (this.buttonsByPosition.containsKey(Integer.valueOf(pos))) {
            list = (List) this.buttonsByPosition.get(Integer.valueOf(this.currentPosition));
            if (list != null) {
                this.buttons = list;
            }
        } else {
            this.buttons.clear();
        }
        // Clearing after the lookup makes later draws build fresh lists for every row.
        this.buttonsByPosition.clear();
        // Example: one button gives 1 × 0.5 × 200 = 100 as the threshold; an empty list gives 0.
        this.buttonWidth = (float) ((this.buttons.size() * 0.5f) * 200.0f);
        // refresh the rows whose buttons were left open
        synchronized (this) {
            this.recoverQueue.isEmpty();
            // Drains the whole queue under the lock, skipping null, negative and current positions
            // so the row just swiped is not refreshed.
            while (!this.recoverQueue.isEmpty()) {
                Integer next = (Integer) this.recoverQueue.poll();
                if (next != null && next.intValue() > -1 && next.intValue() != this.currentPosition) {
                    refreshItem(next.intValue());
                }
            }
        }
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int i, boolean z) {
        List list;
        int position = viewHolder.getAbsoluteAdapterPosition();
        View view = viewHolder.itemView;
        // Rows without an adapter position return early and do not reach super.onChildDraw.
        if (position < 0) {
            return;
        }
        // Buttons are drawn only while swiping (action state 1) towards the left (negative dX).
        // Otherwise the row is passed to super unchanged.
        if (i == 1 && f < 0.0f) {
            list = new ArrayList();
            List created = list;
            Integer positionKey = Integer.valueOf(position);
            HashMap map = this.buttonsByPosition;
            // On the first draw for a position, one button is built from the fragment's delete
            // icon and its colorRed attribute, then cached. Later draws reuse the cached list. The
            // cast needs the runtime class to be SwipeFragment.
            if (!map.containsKey(positionKey)) {
                InboxTabFragment fragment = ((SwipeFragment) this).fragment;
                Drawable drawable = fragment.deleteIcon;
                Context context = fragment.requireContext();
                int color = ContextUtilsKt.getAttrColor(context, R.attr.colorRed);
                SwipeClickAction swipeClickAction = new SwipeClickAction(fragment);
                created.add(new SwipeButton(drawable, color, swipeClickAction));
                map.put(Integer.valueOf(position), list);
            } else {
                List cached = (List) map.get(Integer.valueOf(position));
                if (cached != null) {
                    list = cached;
                }
            }
            List drawButtons = list;
            // Scales dX by the button count and 200 over the row width, and super receives the
            // scaled value. Example: dX −540 on a 1080-px row with one button gives −540 × 200 /
            // 1080 = −100.
            f = ((float) (drawButtons.size() * f)) * 200.0f / ((float) view.getWidth());
            float right = (float) view.getRight();
            // Each button gets an equal share of the revealed width; for f −100 and one button
            // that is 100 px.
            float width = ((float) (-1.0f * f)) / ((float) drawButtons.size());
            int dimensionPixelSize = view.getContext().getResources().getDimensionPixelSize(R.dimen.common_radius_x2);

            // Buttons are laid out right to left, and each one starts where the previous one
            // ended.
            for (Object object : drawButtons) {
                SwipeButton swipeButton = (SwipeButton) object;
                float left = right - width;
                float top = (float) view.getTop();
                float bottom = (float) view.getBottom();
                RectF rect = new RectF(left, top, right, bottom);
                Paint paint = new Paint();
                paint.setColor(swipeButton.color);
                // A radius dimension of zero or less falls back to a plain rectangle.
                if (dimensionPixelSize > 0) {
                    float radius = dimensionPixelSize;
                    // round only the right-hand corners
                    float[] radii = {0.0f, 0.0f, radius, radius, radius, radius, 0.0f, 0.0f};
                    Path path = new Path();
                    path.addRoundRect(rect, radii, Path.Direction.CW);
                    canvas.drawPath(path, paint);
                } else {
                    canvas.drawRect(rect, paint);
                }
                Drawable icon = swipeButton.icon;
                if (icon != null) {
                    int halfWidth = icon.getIntrinsicWidth() / 2;
                    float rectTop = rect.top;
                    float iconTop = (rect.height() - icon.getIntrinsicHeight()) / 2.0f + rectTop;
                    float iconBottom = icon.getIntrinsicHeight() + iconTop;
                    float rectRight = rect.right;
                    // Centres the icon vertically in the button. Its horizontal centre sits 100 px
                    // left of the button's right edge, because both bounds use 100 ± halfWidth.
                    icon.setBounds((int) (rectRight - 100.0f - halfWidth), (int) iconTop, (int) (rectRight - (100 - halfWidth)), (int) iconBottom);
                    icon.draw(canvas);
                }
                // Records the drawn rectangle and the row position on the button.
                swipeButton.bounds = rect;
                swipeButton.position = position;
                right = left;
            }
            ((SwipeViewHolder) viewHolder).a(true);
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, f, f2, i, z);
    }

    @Override
    public final float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // Uses buttonWidth as set by the last onSwiped, or 0.5 if no swipe has happened yet.
        return this.buttonWidth;
    }

    @Override
    public final float getSwipeEscapeVelocity(float f) {
        // Escape velocity is one tenth of the default passed in.
        return f * 0.1f;
    }

    @Override
    public final float getSwipeVelocityThreshold(float f) {
        // The velocity threshold is five times the default passed in.
        return f * 5.0f;
    }
}
