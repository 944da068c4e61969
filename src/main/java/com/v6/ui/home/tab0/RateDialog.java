/*
 * Builds a star-rating dialog and reports the chosen rating through an Rx stream. The rating bar's
 * listener keeps the latest value in a field, and the OK button pushes that value into a
 * PublishSubject. Callers read it through subscribe(), which hides the subject so they cannot emit
 * into it. show(float) creates the dialog once, then reuses it, setting the shown stars on each
 * call.
 */
package com.v6.ui.home.tab0;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;

import com.ixrodex.aws.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RateDialog extends AlertDialog.Builder {

    /**
     * A PublishSubject only delivers values sent after subscription, so callers must subscribe
     * before the user presses OK.
     */
    private PublishSubject<Float> publishSubject = PublishSubject.create();
    private AlertDialog mAlertDialog;
    /**
     * The listener ignores fromUser, so the value set by show(float) also lands here; OK without
     * touching the stars sends that value.
     */
    private float rating = 0.0F;

    public RateDialog(@NonNull Context context) {
        super(context);
        @SuppressLint("InflateParams") View container = View.inflate(getContext(), R.layout.v6_dialog_rate, null);
        setView(container);
        setTitle("Please Rate");
        setPositiveButton("ok", (dialog, which) -> publishSubject.onNext(rating));
        RatingBar ratingBar = container.findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> this.rating = rating);
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        // In a RatingBar's layered drawable, layer 2 draws the filled stars and layers 0 and 1 the
        // background and secondary progress, so only filled stars get the active colour.
        stars.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.v6_news_detail_star_act), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(1).setColorFilter(context.getResources().getColor(R.color.v6_news_detail_star_dis), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.v6_news_detail_star_dis), PorterDuff.Mode.SRC_ATOP);
    }

    public Observable<Float> subscribe(){
        return publishSubject.hide();
    }

    public AlertDialog show(float rating){
        // The first call builds and shows the dialog through the builder; later calls reuse the
        // same instance.
        if (mAlertDialog == null){
            mAlertDialog = super.show();
        }
        Window window = mAlertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        mAlertDialog.setCanceledOnTouchOutside(true);
        RatingBar ratingBar = mAlertDialog.findViewById(R.id.ratingBar);
        // Setting the rating here also updates the stored rating through the change listener.
        ratingBar.setRating(rating);
        mAlertDialog.show();
        return mAlertDialog;
    }
}
