/*
 * Loads an attendee and that attendee's results together and exposes them in observable fields for
 * the result screen. getResultData zips the two requests and retries through onGetResultRetry. It
 * then fills mAttendee, mResultVos and mLearnMoreLink and reports to the caller's CallBack.
 * onLoading goes true when the load subscribes and false when it completes.
 */
package com.v6.ui.digitalScore;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.util.Pair;

import com.ixrodex.aws.R;
import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.entity.DigitalResultVo;
import com.v6.data.source.DigitalApi;
import com.v6.data.source.attendee.AttendeeRepository;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.greendao.User;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DigitalResultVM extends BaseViewModel {
  public ObservableField<AttendeeItemVo> mAttendee = new ObservableField<>();
  public ObservableField<List<DigitalResultVo>> mResultVos = new ObservableField<>();
  public ObservableField<Boolean> onLoading = new ObservableField<>(false);
  public ObservableField<String> mLearnMoreLink = new ObservableField<>();
  DigitalApi mDigitalApi;
  AttendeeRepository mAttendeesApi;

  private Context mContext;
  private User mCurrentUser;
  private String mTargetAttendeeId;

  public DigitalResultVM(Context context,String targetAttendeeId) {
    mDigitalApi = MeetingInjection.Companion.get().getDigitalApi();
    mAttendeesApi = MeetingInjection.Companion.get().getAttendeeRepository();
    mContext = context;
    mCurrentUser = OldIxroDex.getApplication().getCurrentUser();
    // An empty or null id means the signed-in user's own result.
    mTargetAttendeeId = TextUtils.isEmpty(targetAttendeeId) ? mCurrentUser.getUserId() : targetAttendeeId;
  }

  public void getResultData(CallBack callBack) {

    // zip waits for both requests and pairs one attendee with one result list. A failure in either
    // request fails the pair and is handed to retryWhen.
    addDisposable(Observable.zip(mAttendeesApi.getAttendee(mTargetAttendeeId),
        mDigitalApi.getDigitalResult(mTargetAttendeeId), Pair::new)
        .doOnSubscribe(disposable -> onLoading.set(true))
        .doOnComplete(() -> onLoading.set(false))
        .retryWhen(this::onGetResultRetry)
        .subscribe(pair -> {
          mAttendee.set(pair.first);
          mResultVos.set(pair.second);
          // The link comes only from the first row. A null or empty list clears it, so the footer
          // hides its learn-more button.
          if (pair.second != null && pair.second.size() > 0) {
            mLearnMoreLink.set(pair.second.get(0).getLearnMoreUrl());
          } else {
            mLearnMoreLink.set(null);
          }
          // ObservableField.set does not notify when the same object is set again, so this forces
          // listeners to refresh the attendee views.
          mAttendee.notifyChange();
          callBack.onSucceeded("onSucceeded");

        }, e -> {
          e.printStackTrace();
          callBack.onError(e.getMessage());

        }));
  }

  // Retries once after a second, then fails with a network error.
  private io.reactivex.Observable<Long> onGetResultRetry(io.reactivex.Observable<Throwable> observable) {
    // Each upstream error is paired with the next number from range(1, 3). The first error gets 1
    // and waits one second before resubscribing. The second error gets 2 and emits a network_error
    // exception, which ends the chain through the subscriber's error branch and its
    // callBack.onError.
    return observable
        .zipWith(io.reactivex.Observable.range(1, 3), (throwable, integer) -> integer)
        .flatMap(integer -> {
          if (integer < 2) {
            return io.reactivex.Observable.timer(1, TimeUnit.SECONDS);
          } else {
            return io.reactivex.Observable.create(emitter -> {
              emitter.onError(new Exception(mContext.getString(R.string.network_error)));
            });
          }
        });
  }

  /**
   * The activity compares this user's id with the target id to decide whether the update button is
   * shown.
   */
  public User getCurrentUser() {
    return mCurrentUser;
  }


  public interface CallBack {

    void onError(String message);

    void onSucceeded(String message);
  }

}
