/*
 * Backs the questionnaire. subscribe loads the questions and the region list together and stores
 * them in mEntities and mRegions. A listener on mSelectedRegionId copies the chosen id, and the
 * matching region name, onto the signed-in user held in mUser. sendDigitalAnswers requires an
 * answer for every question and a region found in the loaded list. It then posts the answers with
 * the region id and, on success, stores mUser as the current user.
 */
package com.v6.ui.digitalScore;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.util.Pair;

import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.entity.DigitalQuestionEntity;
import com.v6.data.entity.RegionVo;
import com.v6.data.source.DigitalApi;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.greendao.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class DigitalScoreVM extends BaseViewModel {
  public ObservableField<List<DigitalQuestionEntity>> mEntities = new ObservableField<>();
  public ObservableField<RegionVo> mRegions = new ObservableField<>();
  public ObservableField<String> mSelectedRegionId = new ObservableField<>();
  public ObservableField<User> mUser = new ObservableField<>();
  public ObservableField<Boolean> onLoading = new ObservableField<>(false);
  DigitalApi mDigitalApi;

  public DigitalScoreVM(Context context) {
    User user = OldIxroDex.getApplication().getCurrentUser();
    mUser.set(user);
    mDigitalApi = MeetingInjection.Companion.get().getDigitalApi();
    // Registered before the set at the end of the constructor, so the user's saved region runs
    // through it once. mRegions is still null at that point, so only the id is copied, and the
    // name is filled in when a region is picked from the list.
    mSelectedRegionId.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable sender, int propertyId) {
        User user = mUser.get();
        user.setRegionId(mSelectedRegionId.get());
        if (mRegions.get() != null) {
          // If several regions share the id, the last match sets the name.
          for (RegionVo.DataVo dataVo : mRegions.get().getData()) {
            if (dataVo.getId().equals(mSelectedRegionId.get())) {
              user.setRegion(dataVo.getName());
            }
          }
        }
        mUser.notifyChange();
      }
    });
    mSelectedRegionId.set(user.getRegionId());
  }

  public void sendDigitalAnswers(CallBack callBack) {
    ArrayList<JSONObject> jsonObjects = new ArrayList<>();
    // Before the questions load, submitting fails with the answer message.
    if (mEntities.get() == null) {
      callBack.onError("Please select the answer");
      return;
    }
    for (DigitalQuestionEntity entity : mEntities.get()) {
      String questionId = entity.getId();
      String answerId = "";
      // If several answers are flagged, the last flagged one is sent. For example, with A
      // unselected and B selected, B's id is sent. If none is flagged, the whole submit stops with
      // an error and nothing is posted.
      for (DigitalQuestionEntity.AnswersBean bean : entity.getAnswers()) {
        if (bean.isSelected()) {
          answerId = bean.getId();
        }
      }
      if (TextUtils.isEmpty(answerId)) {
        callBack.onError("Please select the answer");
        return;
      }
      // Each answer becomes one object with questionId and answerId keys.
      JSONObject object = new JSONObject();
      try {
        object.put("questionId", questionId);
        object.put("answerId", answerId);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      jsonObjects.add(object);
    }

    // Without a loaded region list any selection is accepted.
    boolean isSelectedRegion = mRegions.get() == null;
    // For example, a selected id present in the list passes, while a saved id that is missing from
    // the list fails with the regions message.
    if (mRegions.get() != null) {
      for (RegionVo.DataVo dataVo : mRegions.get().getData()) {
        if (dataVo.getId().equals(mSelectedRegionId.get())) {
          isSelectedRegion = true;
        }
      }
    }

    if (!isSelectedRegion) {
      callBack.onError("Please select the regions");
      return;
    }

    // doOnTerminate clears onLoading on both success and error.
    addDisposable(mDigitalApi.sendDigitalAnswers(mSelectedRegionId.get(), jsonObjects)
        .doOnSubscribe(disposable -> onLoading.set(true))
        .doOnTerminate(() -> onLoading.set(false))
        .subscribe(baseResponseVo -> {
          callBack.onSucceeded("Succeeded");
          // The user, already carrying the region picked on this screen, is saved as the current
          // user only after the post succeeds.
          if (mUser.get() != null) {
            CXGlobalTools.INSTANCE.setCurrentUser(mUser.get());
          }
        }, throwable -> {
          throwable.printStackTrace();
          callBack.onError("Submit failed");
        }));
  }

  private io.reactivex.Observable<List<DigitalQuestionEntity>> getDigitalQuestions() {
    return mDigitalApi.getDigitalQuestions();
  }

  private io.reactivex.Observable<RegionVo> newsRegions() {
    return mDigitalApi.newsRegions();
  }

  @Override
  public void subscribe() {
    // zip pairs the question list with the region list. The retry handler resubscribes one second
    // after every error with no limit, so a persistent failure keeps onLoading true while it keeps
    // retrying.
    addDisposable(io.reactivex.Observable.zip(getDigitalQuestions(), newsRegions(), Pair::new)
        .doOnSubscribe(disposable -> onLoading.set(true))
        .doOnComplete(() -> onLoading.set(false))
        .retryWhen(e->{
          return e.flatMap(throwable -> io.reactivex.Observable.timer(1, TimeUnit.SECONDS));
        })
        .subscribe(pair -> {
          mEntities.set(pair.first);
          mRegions.set(pair.second);
        }, Throwable::printStackTrace));
  }

  public interface CallBack {
    void onError(String message);

    void onSucceeded(String message);
  }
}
