/*
 * Adds a fixed bottom gap under only the last adapter item of a RecyclerView; every other item
 * keeps zero offsets.
 */
package uni.hyRecovery.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomItemDecoration extends RecyclerView.ItemDecoration {
    private int bottomSpace = 0;

    public BottomItemDecoration(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(
            Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        final int childCount = parent.getChildCount();
        int itemPosition = parent.getChildAdapterPosition(view);

        int adapterItemCount = state.getItemCount();
        // With 5 items, only position 4 gets the gap. The count check matters on an empty list:
        // there count-1 is -1, which equals RecyclerView.NO_POSITION for a detached view.
        if(adapterItemCount > 0 && itemPosition == (adapterItemCount-1)){
            // only the last item gets the bottom space
            outRect.bottom = bottomSpace;

        }

    }
}
