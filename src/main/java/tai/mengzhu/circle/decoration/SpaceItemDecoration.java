/*
 * Computes offsets for each cell so that every column keeps the same width while the outer edges
 * stay flush.
 */
package tai.mengzhu.circle.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the cells of a grid with the given column count: horizontal between columns, vertical
 * between rows.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int columns;
    private final int horizontal;
    private final int vertical;

    public SpaceItemDecoration(int columns, int horizontal, int vertical) {
        this.columns = columns;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % columns;
        // Integer division spreads the gap across columns: with 2 columns and 19px spacing, column
        // 0 gets left 0 and right 10, and column 1 gets left 9 and right 0, which adds up to 19.
        outRect.left = column * horizontal / columns;
        outRect.right = horizontal - (column + 1) * horizontal / columns;
        // Only the first row gets no top space, and the bottom offset is never set.
        outRect.top = position < columns ? 0 : vertical;
    }
}
