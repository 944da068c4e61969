/*
 * Lays out and paints section headers for a RecyclerView from a StickyHeaderAdapter.
 * getItemOffsets leaves a gap the height of the header above the first row of each run of equal
 * header ids. onDrawOver walks the visible rows in layout order and paints one header per new id
 * into that gap, and getHeaderTop keeps the first visible group's header at the top until the next
 * group's header reaches it. Headers are built, measured and laid out by hand in getHeader and
 * kept in a cache keyed by header id until clearHeaderCache is called.
 */
package pellara.widget.ItemDecorator;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a header above the first row of each group of rows that share a header id, and keeps the
 * header of the group at the top of the list pinned while its rows scroll under it; the next
 * group's header pushes it up. Room for each header is made above the first row of its group.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * hasHeader compares against this id, and onDrawOver starts its previous-id tracking from it.
     */
    public static final long NO_HEADER_ID = -1L;

    /**
     * Keyed by header id, not by position: a holder is bound once, with the first position that
     * asked for its id, and is reused for every later row with that id.
     */
    private final Map<Long, RecyclerView.ViewHolder> mHeaderCache = new HashMap<>();
    @SuppressWarnings("rawtypes")
    private final StickyHeaderAdapter mAdapter;

    @SuppressWarnings("rawtypes")
    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        mAdapter = adapter;
    }

    /** Drops the built headers, e.g. after the data changed. */
    public void clearHeaderCache() {
        mHeaderCache.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int headerHeight = 0;
        // Only the first row of a group gets the header's height as its top offset; a row with no
        // adapter position yet gets no offset.
        if (position != RecyclerView.NO_POSITION && hasHeader(position) && showHeaderAbove(position)) {
            View header = getHeader(parent, position).itemView;
            headerHeight = header.getHeight();
        }
        outRect.set(0, headerHeight, 0, 0);
    }

    private boolean showHeaderAbove(int position) {
        if (position == 0) {
            return true;
        }
        // Compares with the row before, so a group is a run of consecutive equal ids; an id that
        // comes back after another id starts a new group but reuses the cached header.
        return mAdapter.getHeaderId(position - 1) != mAdapter.getHeaderId(position);
    }

    private boolean hasHeader(int position) {
        return mAdapter.getHeaderId(position) != NO_HEADER_ID;
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long key = mAdapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = mHeaderCache.get(key);
        if (holder == null) {
            holder = mAdapter.onCreateHeaderViewHolder(parent);
            View header = holder.itemView;
            mAdapter.onBindHeaderViewHolder(holder, position);

            // The header is never attached to the list, so it is measured here against the parent:
            // a MATCH_PARENT width becomes exactly the parent's width minus its horizontal
            // padding, and the height is unbounded so the header takes its own height.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(),
                    lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(),
                    lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT);
            header.measure(childWidth, childHeight);
            // Laid out at 0,0 so that getHeight returns the measured height; onDrawOver places the
            // header by translating the canvas instead.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            mHeaderCache.put(key, holder);
        }
        return holder;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        long previousHeaderId = NO_HEADER_ID;
        for (int layoutPos = 0; layoutPos < count; layoutPos++) {
            View child = parent.getChildAt(layoutPos);
            int adapterPos = parent.getChildAdapterPosition(child);
            // Rows with no header are skipped without resetting previousHeaderId.
            if (adapterPos == RecyclerView.NO_POSITION || !hasHeader(adapterPos)) {
                continue;
            }
            long headerId = mAdapter.getHeaderId(adapterPos);
            // The first visible row draws its group's header (pinned); further rows only draw one
            // where a new group starts.
            if (headerId == previousHeaderId) {
                continue;
            }
            previousHeaderId = headerId;
            View header = getHeader(parent, adapterPos).itemView;
            canvas.save();
            int left = child.getLeft();
            int top = getHeaderTop(parent, child, header, adapterPos, layoutPos);
            canvas.translate(left, top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private int getHeaderTop(RecyclerView parent, View child, View header, int adapterPos, int layoutPos) {
        int headerHeight = header.getHeight();
        // By default the header sits in the gap just above its row; getY includes translation, so
        // a row that is being animated carries its header with it.
        int top = ((int) child.getY()) - headerHeight;
        if (layoutPos == 0) {
            // Pinned at the top, unless the next group's first row comes up under it.
            long currentId = mAdapter.getHeaderId(adapterPos);
            int count = parent.getChildCount();
            // Looks for the first later visible row whose header id differs, skipping rows of the
            // same group and rows with no header.
            for (int i = 1; i < count; i++) {
                int nextPos = parent.getChildAdapterPosition(parent.getChildAt(i));
                if (nextPos == RecyclerView.NO_POSITION || !hasHeader(nextPos)) {
                    continue;
                }
                long nextId = mAdapter.getHeaderId(nextPos);
                if (nextId != currentId) {
                    View next = parent.getChildAt(i);
                    // Example: both headers are 40 tall and the next group's row is at y 60, so
                    // the offset is 60 - 80 = -20; the pinned header spans -20 to 20 and ends
                    // where the next header, drawn at 60 - 40 = 20, begins.
                    int offset = ((int) next.getY()) - (headerHeight + getHeader(parent, nextPos).itemView.getHeight());
                    if (offset < 0) {
                        return offset;
                    }
                    // Only the nearest different group matters; once it is far enough down, the
                    // search stops.
                    break;
                }
            }
            // A first row that is partly scrolled off would put its header above the list. For
            // example, a row at y -100 with a 40-tall header gives -140, and the header is drawn
            // at 0.
            top = Math.max(0, top);
        }
        return top;
    }
}
