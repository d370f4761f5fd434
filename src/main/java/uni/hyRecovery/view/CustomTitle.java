/*
 * Compound title bar that inflates a fixed layout into itself and exposes setters for a title, a
 * right-side text action, back-icon visibility and a background. Child views are found and wired
 * in onFinishInflate, which the framework calls after this view is inflated from XML. The view
 * fields stay null until then. Tapping the back icon finishes the hosting Activity, and tapping
 * the right text forwards to an optional listener.
 */
package uni.hyRecovery.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import uni.hyRecovery.R;

public class CustomTitle extends RelativeLayout implements View.OnClickListener {

    private ImageView ivBack;
    private TextView tvRight;
    private TextView tvTitle;
    private  ConstraintLayout title_layout;
    /**
     * The back handler casts this to Activity, so the bar must be built with an Activity context
     * or a back tap throws ClassCastException.
     */
    private Context context;

    /**
     * Right-text taps are ignored while this is null.
     */
    private OnRightClickListener mOnRightClickListener=null;


    public CustomTitle(Context context) {
        this(context, null);

    }

    public CustomTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout is attached with this bar as parent, so its ids resolve through this view's
        // findViewById.
        LayoutInflater.from(context).inflate(R.layout.layout_customtitle, this);
        this.context=context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child lookups must wait until the inflated children exist; each setter depends on
        // the fields filled here.
        initView();
    }

    private void initView() {
        ivBack=findViewById(R.id.ivTitleBack);
        ivBack.setOnClickListener(this);

        tvTitle=findViewById(R.id.lt_main_title);
        tvRight=findViewById(R.id.tvRight);
        title_layout = findViewById(R.id.title_layout);

        tvRight.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Back closes the whole hosting Activity, not just this bar.
            case R.id.ivTitleBack:
                ((Activity) context).finish();
                break;
            case R.id.tvRight:
                if(mOnRightClickListener!=null){
                    mOnRightClickListener.rightClick(tvRight);
                }
                break;

        }

    }

    /**
     * Applies a drawable or color resource to the inner title_layout container, not to this
     * RelativeLayout itself.
     */
    public void setBgImageResoun(int id){
        title_layout.setBackgroundResource(id);
    }

    /**
     * Searches the bar's whole inflated subtree, so callers can reach children that have no
     * dedicated setter.
     */
    public View getCustomChildView(int childViewId) {
        return findViewById(childViewId);
    }

    public void setTitle(int id){
        tvTitle.setText(id);
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }

    public void setRightTitle(int id){
        // Giving right text also makes it visible, so a right action hidden earlier reappears.
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(id);
    }

    public void setRightTitle(String title){
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(title);
    }

    /**
     * Expects a View visibility constant: VISIBLE, INVISIBLE or GONE.
     */
    public void setBackVisible(int visibility){
        ivBack.setVisibility(visibility);
    }

    public void setRightVisible(int visibility){
        tvRight.setVisibility(visibility);
    }

    /**
     * Replaces any earlier listener. Passing null turns right-text taps back into no-ops.
     */
    public void setOnRightClickLstener(OnRightClickListener onRightClickLstener){
        this.mOnRightClickListener=onRightClickLstener;
    }

    public interface OnRightClickListener{
        void rightClick(TextView v);
    }



}
