/*
 * Wraps a BasePopupWindow whose content is inflated from a layout resource id given at
 * construction. Helpers then look up children of that content by id to attach click handlers,
 * close the popup on tap, or set text.
 */
package uni.hyRecovery.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;

public class CustomPopupWindow extends BasePopupWindow {

    public CustomPopupWindow(Context context,int popupRessource) {
        super(context);
        // The lookup helpers below search this content, so it is set in the constructor before any
        // of them can run.
        View contentView = createPopupById(popupRessource);
        setContentView(contentView);
    }

    public interface ViewClickListener extends View.OnClickListener {}

    /**
     * 子View点击
     * @param childViewId   子View的ID
     * @param listener     子View的事件
     */
    public void setChildClick(int childViewId,View.OnClickListener listener){
        // An id absent from the content gives null here, and the next call then throws
        // NullPointerException.
        View childView = findViewById(childViewId);
        childView.setOnClickListener(listener);
    }

    public void setClickDismiss(int childViewId){
        View childView = findViewById(childViewId);
        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The generic return lets callers assign the result to any View subtype without a cast; a
     * mismatched type fails with ClassCastException at the caller.
     */
    public  <V extends View> V getView(int childViewId) {
        return findViewById(childViewId);
    }

    public void setText(int id, String title) {
        TextView tvContent = findViewById(id);
        tvContent.setText(title);
    }
}
