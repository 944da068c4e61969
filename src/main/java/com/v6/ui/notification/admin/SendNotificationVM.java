/*
 * View model behind the send-notification form. subscribe loads the venue's templates and the
 * form's option lists together, and ObservableFields then hold each choice for the layout.
 * Property-changed callbacks chain these fields: picking a template fills the link type,
 * participant type, subject and message, while changing the participant or link type resets
 * dependent fields and recomputes labels and the input hint. sendNotification checks the fields in
 * a fixed order, builds a SendNotificationRes and posts it, reporting back through OnResponse.
 * mSendInfo must be loaded before a template is selected, because the template callback reads its
 * lists.
 */
package com.v6.ui.notification.admin;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.util.Pair;

import com.ixrodex.aws.R;
import com.v6.BaseActivity;
import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.response.NotificationTemplate;
import com.v6.data.response.SendNotificationInfo;
import com.v6.data.response.SendNotificationRes;
import com.v6.data.source.AdminApi;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SendNotificationVM extends BaseViewModel {
    /**
     * Templates response; its callback drives isShowTemplate.
     */
    public final ObservableField<NotificationTemplate> mTemplate = new ObservableField<>();
    /**
     * Option lists for link types and participant types; template selection resolves its ids
     * against these.
     */
    public final ObservableField<SendNotificationInfo> mSendInfo = new ObservableField<>();

    public final ObservableField<NotificationTemplate.DataBean> mTemplateSelected = new ObservableField<>();

    // Subject
    public final ObservableField<String> mSubject = new ObservableField<>();

    // Message
    public final ObservableField<String> mMessage = new ObservableField<>();

    // Participant Attendance
    public final ObservableField<SendNotificationInfo.ParticipantTypeBean> mSelectedParticipant = new ObservableField<>();
    /**
     * Attendees chosen for the "selected" participant type; their ids become res.participants. Any
     * other non-null participant type resets this to an empty list.
     */
    private final ObservableField<ArrayList<AttendeeItemVo>> mSelectedAttendees = new ObservableField<>();

    // Entitlement
    public final ObservableField<ArrayList<SendNotificationInfo.ParticipantTypeBean>> mSelectedEntitlement = new ObservableField<>();

    // Link to
    public final ObservableField<SendNotificationInfo.LinkTypeBean> mSelectedLinkType = new ObservableField<>();
    /**
     * Second-level destination, picked from the list that requestUrl returns for
     * mSelectedLinkType's destination link; its id becomes linkTo.
     */
    public final ObservableField<SendNotificationInfo.LinkTypeBean> mSelectedLinkType2 = new ObservableField<>();
    public final ObservableField<String> mAdditional1Text = new ObservableField<>();
    /**
     * Comma-joined names of the chosen attendees or entitlement groups; both callbacks write it,
     * so the most recent change wins.
     */
    public final ObservableField<String> mAdditional1Description = new ObservableField<>();
    /**
     * Typed link text, sent as linkTo whenever additional2InputHint is non-empty.
     */
    public final ObservableField<String> mAdditional2InputText = new ObservableField<>();
    public final ObservableField<String> mAdditional2Description = new ObservableField<>();

    /**
     * Starts true and turns false once templates load with no data.
     */
    public final ObservableField<Boolean> isShowTemplate = new ObservableField<>(true);

    /**
     * A non-empty hint means the destination is typed in, and sendNotification switches to URL
     * validation on it.
     */
    public final ObservableField<String> additional2InputHint = new ObservableField<>("");

    AdminApi mApi;
    private BaseActivity mActivity;

    public SendNotificationVM(Context context, BaseActivity activity) {
        mActivity = activity;
        mApi = MeetingInjection.Companion.get().getAdminApi();

        // Selecting a template copies it onto the form by matching the template's ids against
        // mSendInfo's link and participant lists; a null selection is ignored.
        mTemplateSelected.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (mTemplateSelected.get() == null) return;
                NotificationTemplate.DataBean dataBean = mTemplateSelected.get();
                for (SendNotificationInfo.LinkTypeBean linkTypeBean : mSendInfo.get().getLinkType()) {
                    if (linkTypeBean.getId().equals(dataBean.getLinkType())) {
                        // Setting the link type fires its callback, which clears
                        // mSelectedLinkType2 and the typed text. That is why the template's linkTo
                        // is restored afterwards: asynchronously through requestUrl for the option
                        // choice, and at the end of this callback for the typed text.
                        mSelectedLinkType.set(linkTypeBean);

                        requestUrl((list) -> {
                            for (SendNotificationInfo.LinkTypeBean bean : list) {
                                if (bean.getId().equals(dataBean.getLinkTo())) {
                                    mSelectedLinkType2.set(bean);
                                    break;
                                }
                            }
                        }, linkTypeBean.getDestinationLink());
                        break;
                    }
                }
                for (SendNotificationInfo.ParticipantTypeBean participantTypeBean : mSendInfo.get().getParticipantType()) {
                    if (participantTypeBean.getId().equals(dataBean.getParticipantType())) {
                        mSelectedParticipant.set(participantTypeBean);
                        break;
                    }
                }
                mMessage.set(dataBean.getMessage());
                mSubject.set(dataBean.getSubject());
                mAdditional2InputText.set(dataBean.getLinkTo());
            }
        });

        mSelectedParticipant.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // A null participant only clears the label; chosen attendees are kept.
                if (mSelectedParticipant.get() == null) {
                    mAdditional1Text.set("");
                }
                else if (mSelectedParticipant.get().getId().equals("selected")) {
                    // Example: a name of "Selected Members" becomes "Select Members"; replaceAll
                    // takes "Selected" as a regex, which matches it literally.
                    String name = mSelectedParticipant.get().getName() != null ? mSelectedParticipant.get().getName() : "Selected Members";
                    name = name.replaceAll("Selected", "Select");
                    mAdditional1Text.set(name);
                } else if (mSelectedParticipant.get().getId().equals("entitlement")) {
                    mAdditional1Text.set("Select Entitlement Group(s)");
                    // Switching to entitlement discards the chosen attendees, so their ids are not
                    // sent.
                    mSelectedAttendees.set(new ArrayList<>());
                } else {
                    mSelectedAttendees.set(new ArrayList<>());
                    mAdditional1Text.set("");
                }
            }
        });

        mSelectedAttendees.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (mSelectedAttendees.get().size() == 0) {
                    mAdditional1Description.set("");
                    return;
                }
                StringBuilder sb = new StringBuilder();
                for (AttendeeItemVo item : mSelectedAttendees.get()) {
                    sb.append(item.name).append(", ");
                }
                // Drops the trailing separator: names A and B build "A, B, ", which becomes "A,
                // B".
                sb.delete(sb.lastIndexOf(", "), sb.length());
                String des = sb.toString();
                mAdditional1Description.set(des);
            }
        });

        mSelectedEntitlement.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // A null or empty group list clears the description before any string is built.
                if (mSelectedEntitlement.get() == null || mSelectedEntitlement.get().isEmpty()) {
                    mAdditional1Description.set("");
                    return;
                }
                StringBuilder sb = new StringBuilder();
                for (SendNotificationInfo.ParticipantTypeBean item : mSelectedEntitlement.get()) {
                    sb.append(item.getName()).append(", ");
                }
                sb.delete(sb.lastIndexOf(", "), sb.length());
                String des = sb.toString();
                mAdditional1Description.set(des);
            }
        });

        mSelectedLinkType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Any link type change, including one made by a template, drops the second-level
                // choice and the typed text, then recomputes the hint.
                mSelectedLinkType2.set(null);
                mAdditional2InputText.set("");
                setAdditional2InputHint();
            }
        });

        mSelectedLinkType2.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (mSelectedLinkType2.get() == null) {
                    mAdditional2Description.set("");
                } else {
                    mAdditional2Description.set(mSelectedLinkType2.get().getName());
                }
                // The hint depends on both link levels, so it is recomputed here as well.
                setAdditional2InputHint();
            }
        });

        mTemplate.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                isShowTemplate.set(mTemplate.get() != null && mTemplate.get().getData() != null && mTemplate.get().getData().size() > 0);
            }
        });
    }

    /**
     * Uses the name of the first link level whose destination type is "input" and which has
     * destinations, checking mSelectedLinkType before mSelectedLinkType2; otherwise the hint is
     * empty.
     */
    public void setAdditional2InputHint() {
        if (mSelectedLinkType.get() != null
                && mSelectedLinkType.get().getDestinationType().equals("input")
                && mSelectedLinkType.get().isHasDestinations()) {
            additional2InputHint.set(mSelectedLinkType.get().getName());
        } else if (mSelectedLinkType2.get() != null
                && mSelectedLinkType2.get().getDestinationType().equals("input")
                && mSelectedLinkType2.get().isHasDestinations()) {
            additional2InputHint.set(mSelectedLinkType2.get().getName());
        } else {
            additional2InputHint.set("");
        }
    }

    public ArrayList<AttendeeItemVo> getSelectedIds() {
        return mSelectedAttendees.get();
    }

    public void setSelectedAttendees(ArrayList<AttendeeItemVo> list) {
        mSelectedAttendees.set(list);
    }

    @Override
    public void subscribe() {
        requestInfoApi();
    }

    /**
     * zip emits a single Pair only after both requests succeed, so mTemplate and mSendInfo are set
     * together, templates first. If either request fails, a dialog appears whose button finishes
     * the activity, since the form cannot work without these lists.
     */
    private void requestInfoApi() {
        addDisposable(io.reactivex.Observable.zip(
                mApi.getVenueNotificationTemplates(CXGlobalTools.INSTANCE.getCurrentMeeting().getVenue().getId()),
                mApi.getSendNotificationInfo(true),
                Pair::new
        ).doOnSubscribe(disposable -> mActivity.showLoading(false))
                .doOnTerminate(() -> mActivity.closeLoading())
                .subscribe(response -> {
                    mTemplate.set(response.first);
                    mSendInfo.set(response.second);
                }, e -> {
                    mActivity.showOKDialog("Error!", mActivity.getResources().getString(R.string.network_error), false,
                            v -> mActivity.finish());
                    e.printStackTrace();
                }));
    }

    /**
     * Requests groups with an empty-string argument. The loading indicator closes in doFinally,
     * which also covers disposal. On error the failure is only printed and callBack is never
     * called.
     */
    public void requestEntitlementGroup(OnResponse<ArrayList<SendNotificationInfo.ParticipantTypeBean>> callBack) {
        addDisposable(mApi.entitlementGroup("").
                doOnSubscribe(disposable -> mActivity.showLoading(false)).
                doFinally(() -> mActivity.closeLoading()).
                subscribe(response -> callBack.onResponse(response), Throwable::printStackTrace));
    }

    /**
     * Fetches second-level link options from the given destination link. On error callBack is not
     * called, so mSelectedLinkType2 stays null.
     */
    public void requestUrl(OnResponse<List<SendNotificationInfo.LinkTypeBean>> callBack, String url) {
        addDisposable(mApi.requestUrl(url).
                doOnSubscribe(disposable -> mActivity.showLoading(false)).
                doOnTerminate(() -> mActivity.closeLoading()).
                subscribe(response -> callBack.onResponse(response), Throwable::printStackTrace));
    }

    /**
     * Checks run in this order: participant type, attendees for "selected", groups for
     * "entitlement", subject, message, link type, then the link destination. The first failure
     * shows a toast and returns without sending a request.
     */
    public void sendNotification(OnResponse<Boolean> callBack) {
        SendNotificationRes res = new SendNotificationRes();
        if (mSelectedParticipant.get() != null) {
            res.participantType = mSelectedParticipant.get().getId();
        }
        if (TextUtils.isEmpty(res.participantType)) {
            mActivity.toast("Meeting Attendees can not be empty!");
            return;
        }

        JSONArray paritcipantsArray = new JSONArray();
        if (mSelectedAttendees.get() != null) {
            for (AttendeeItemVo bean : mSelectedAttendees.get()) {
                paritcipantsArray.put(bean.id);
            }
        }
        // Attendee ids are sent whenever any are chosen; an empty list is an error only for the
        // "selected" type. mSelectedParticipant is non-null here because participantType passed
        // the empty check.
        if (paritcipantsArray.length() > 0) {
            res.participants = paritcipantsArray;
        } else if (mSelectedParticipant.get().getId().equals("selected")) {
            // Need to select participants
            mActivity.toast("You need to select attendees!");
            return;
        }
        JSONArray entitlementGroup = new JSONArray();
        if (mSelectedEntitlement.get() != null) {
            for (SendNotificationInfo.ParticipantTypeBean bean : mSelectedEntitlement.get()) {
                entitlementGroup.put(bean.getId());
            }
        }
        // Group ids are sent whenever any are chosen, whatever the participant type; an empty list
        // is an error only for "entitlement".
        if (entitlementGroup.length() > 0) {
            res.entitlementGroup = entitlementGroup;
        } else if (mSelectedParticipant.get().getId().equals("entitlement")) {
            // Need to select entitlement
            mActivity.toast("You need to select entitlement!");
            return;
        }
        res.subject = mSubject.get();
        if (TextUtils.isEmpty(res.subject)) {
            mActivity.toast("Subject can not be empty! ");
            return;
        }
        res.message = mMessage.get();
        if (TextUtils.isEmpty(res.message)) {
            mActivity.toast("Message can not be empty! ");
            return;
        }
        if (mSelectedLinkType.get() != null) {
            res.linkType = mSelectedLinkType.get().getId();
        }
        if (TextUtils.isEmpty(res.linkType)) {
            mActivity.toast("Link Notification can not be empty! ");
            return;
        }
        // The option id is the default linkTo; a non-empty input hint replaces it with the typed
        // text below.
        if (mSelectedLinkType2.get() != null) {
            res.linkTo = mSelectedLinkType2.get().getId();
        }
        // A typed destination must pass AppUtil.isUrl. Without a hint, an "option" destination
        // type still needs a second-level choice.
        if (!TextUtils.isEmpty(additional2InputHint.get())) {
            res.linkTo = mAdditional2InputText.get();
            if (!AppUtil.isUrl(res.linkTo)) {
                mActivity.toast("Invalid link.");
                return;
            }
        } else if (mSelectedLinkType.get().getDestinationType().equals("option")
                && TextUtils.isEmpty(res.linkTo)) {
            mActivity.toast(mSelectedLinkType.get().getName() + " can not be empty!");
            return;
        }

        // The callback receives true only when "result" equals "succeeded". On error it is not
        // called and a network error toast is shown.
        addDisposable(mApi.sendNotification(res).
                doOnSubscribe(disposable -> mActivity.showLoading(false)).
                doOnTerminate(() -> mActivity.closeLoading()).
                subscribe(response -> callBack.onResponse(response.get("result").getAsString().equals("succeeded")), e -> {
                    mActivity.toast(mActivity.getResources().getString(R.string.network_error));
                    e.printStackTrace();
                }));
    }


    /**
     * Callback used by every request method here for its success result; none of them call it on
     * error.
     */
    public interface OnResponse<T> {
        void onResponse(T response);
    }
}
