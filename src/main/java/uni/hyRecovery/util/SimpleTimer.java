/*
 * Counts down on a TextView once a second, showing the seconds left followed by mText, and calls
 * OnTimeEndListener when zero is shown. start() subscribes to an RxJava intervalRange from
 * playRecordTime to answerTime, with ticks delivered on the main thread. pause() disposes the
 * subscription but keeps playRecordTime, so the next start() resumes from there; stop() also
 * resets the count to 0 and clears the Disposable. Optional start and end drawables restyle the
 * view when the subscription begins and when it completes.
 */
package uni.hyRecovery.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SimpleTimer {
    private TextView mTimeTv;
    private Drawable startDrawable, endDrawable;

    private long playRecordTime = 0;//已经计时了多少秒 此值用来更新UI
    /**
     * The one-argument constructor keeps this default of 600 seconds.
     */
    private long answerTime = 10 * 60;
    private Disposable mDDisposable;
    public static final SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.SIMPLIFIED_CHINESE);
    private OnTimeEndListener mOnTimeEndListener = null;
    private String mText;

    public SimpleTimer(TextView timeTv) {
        mTimeTv = timeTv;
    }

    public SimpleTimer(TextView timeTv, long answerTime, String mText,
                       Drawable startDrawable, Drawable endDrawable,
                       OnTimeEndListener listener) {
        mTimeTv = timeTv;
        this.answerTime = answerTime;
        this.mText = mText;

        mOnTimeEndListener = listener;
        this.startDrawable = startDrawable;
        this.endDrawable = endDrawable;

    }

    public void setmOnTimeEndListener(OnTimeEndListener mOnTimeEndListener) {
        this.mOnTimeEndListener = mOnTimeEndListener;
    }

    //开始计时
    public void start() {
        //如果没有暂停而去进行关闭，会丢失已经关闭的Disposable对象
        //没有关闭的Disposable是无法被回收的。会导致内存泄露。
        if (mDDisposable != null && !mDDisposable.isDisposed()) {
            return;
        }
        // Emits playRecordTime up to answerTime at one-second steps with no initial delay. From 0
        // with answerTime 60, it shows "60S" down to "0S", 61 ticks in all; a resume ends at "0S"
        // too.
        Observable.intervalRange(playRecordTime, answerTime + 1 - playRecordTime, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())                   //执行在io线程
                .observeOn(AndroidSchedulers.mainThread())      //回调在主线程
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDDisposable = d;

                        // The text colour changes only together with a background, so without
                        // drawables the view keeps its own styling.
                        if (startDrawable != null) {
                            mTimeTv.setBackground(startDrawable);
                            mTimeTv.setTextColor(Color.parseColor("#333333"));
                        }
                        Log.d("HGG", "onSubscribe");
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Storing each tick is what lets a later start() resume. The first tick
                        // after resuming repeats the paused value: paused at 200 of 600, the view
                        // shows "400S" again.
                        playRecordTime = aLong;
                        long timeRest = answerTime - playRecordTime;
                        mTimeTv.setText(timeRest + "S" + mText);
                        // The listener fires when the remaining count reaches 0, which a resumed
                        // run also reaches.
                        if (timeRest == 0
                                && mOnTimeEndListener != null) {

                            mOnTimeEndListener.onEnd();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("HGG", "onError");
                    }

                    @Override
                    public void onComplete() {
                        Log.d("HGG", "onComplete");

                        // Disposing through pause or stop skips onComplete, so the end drawable
                        // appears only when the countdown actually reaches its end.
                        if (endDrawable != null) {
                            mTimeTv.setBackground(endDrawable);
                            mTimeTv.setTextColor(Color.WHITE);
                        }
                    }
                });
    }

    public void pause() {
        // The Disposable stays non-null but disposed, so start()'s guard lets a new run begin from
        // the saved position.
        if (mDDisposable != null) {
            mDDisposable.dispose();
        }
    }

    public void stop() {
        if (mDDisposable != null) {
            // Nothing happens if the timer was never started. Nulling the Disposable, together
            // with the reset count, makes the next start() run from the beginning.
            playRecordTime = 0;
            mDDisposable.dispose();
            mDDisposable = null;
        }
    }

    public interface OnTimeEndListener {
        void onEnd();
    }
}
