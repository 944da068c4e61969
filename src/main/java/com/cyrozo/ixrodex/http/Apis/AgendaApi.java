/*
 * Fetches the special events of the current meeting for the signed-in user and delivers them as a
 * typed list on the Android main thread. The network call is subscribed on an io thread and the
 * JSON is parsed on a new thread.
 */
package com.cyrozo.ixrodex.http.Apis;

import com.google.gson.reflect.TypeToken;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.entity.SpeEventVo;
import com.cyrozo.ixrodex.http.BaseApiClient;
import com.cyrozo.ixrodex.http.CxRequest;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AgendaApi extends BaseApiClient {
    /**
     * 获取 SpeEventVo 列表
     */
    public Observable<List<SpeEventVo>> getSpecialEvents() {
        String token = OldIxroDex.getApplication().getCurrentUser().getToken();
        return request(new CxRequest("/m/special-event/")
                .addQueryParameter("token", token)
                .addQueryParameter("meetingId", MainActivity.getMeetingId())
                .generator(), (byte) 4)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(t -> {
                    // A TypeToken keeps the generic element type that erasure would lose.
                    // setTargetFromType parses only when the handler marked the response
                    // successful; otherwise the target stays null, and RxJava 2 signals an error
                    // instead of emitting.
                    t.setTargetFromType(new TypeToken<List<SpeEventVo>>() {
                    }.getType());
                    return (List<SpeEventVo>) t.getTarGetBean();
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
