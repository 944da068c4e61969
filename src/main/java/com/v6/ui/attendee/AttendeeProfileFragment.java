/*
 * Shows one attendee's profile and wires its buttons for email, chat, LinkedIn, follow and a
 * digital result page. The attendee comes from the fragment arguments, either parcelled directly
 * or fetched by id through AttendeeVm. In both cases the view reacts through a property callback
 * on the view model's attendee field, which toggles the digital transformation section and fills
 * in email visibility and the bio. The callback is added in onCreateView and removed in
 * onDestroyView, so it lives only as long as the view.
 */
package com.v6.ui.attendee;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.Observable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pellara.widget.app.SpUtil;

import com.ixrodex.aws.R;
import com.v6.BaseFragment;
import com.v6.BaseTitleActivity;
import com.v6.IxroDex;
import com.v6.ui.chatroom.ChatActivity;
import com.v6.ui.digitalScore.DigitalResultActivity;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6PageAttendeeProfileBinding;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.utils.AppUtil;

import java.net.URLDecoder;

import org.jetbrains.annotations.Nullable;

public class AttendeeProfileFragment extends BaseFragment<BaseTitleActivity> {

    /**
     * Obtained in onCreate from ViewModelProviders, with a factory that builds it around this
     * fragment.
     */
    AttendeeVm attendeeVm;
    /**
     * Holds the id argument or, for a parcelled attendee, that attendee's id; it is later handed
     * to the digital result screen.
     */
    private String attendeeId;
    private Observable.OnPropertyChangedCallback attendeeCallback;

    public static AttendeeProfileFragment newInstance(AttendeeItemVo attendeeItemVo, String title,Boolean isHideMessage,Boolean isHideFollow) {
        Bundle args = new Bundle();
        args.putParcelable("attendee", attendeeItemVo);
        args.putString("title", title);
        args.putBoolean("isHideMessage",isHideMessage);
        args.putBoolean("isHideFollow",isHideFollow);
        AttendeeProfileFragment fragment = new AttendeeProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same arguments as the other factory, except that only the id is stored, so onCreateView
     * loads the attendee instead of showing it directly.
     */
    public static AttendeeProfileFragment newInstance(String attendeeId, String title,Boolean isHideMessage,Boolean isHideFollow) {
        Bundle args = new Bundle();
        args.putString("attendeeId", attendeeId);
        args.putString("title", title);
        args.putBoolean("isHideMessage",isHideMessage);
        args.putBoolean("isHideFollow",isHideFollow);
        AttendeeProfileFragment fragment = new AttendeeProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attendeeVm = ViewModelProviders.of(this,
                AttendeeVm.factory(this)
        ).get(AttendeeVm.class);
        attendeeVm.fragment = this;
    }

    @Override
    public String getTitle() {
        // Returns "Partners" only when there are no arguments; arguments without a title key give
        // null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString("title");
        }
        return "Partners";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((BaseTitleActivity) getActivity()).getTitleVM().backBtnVisible.set(true);
        V6PageAttendeeProfileBinding binding = V6PageAttendeeProfileBinding.inflate(inflater);
        // Runs on each change notice of the attendee field and assumes the attendee is already
        // non-null. The section shows only when the current meeting enables digital
        // transformation, the account is official and the attendee's region is non-empty.
        attendeeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if(CXGlobalTools.INSTANCE.getCurrentMeeting().getEnableDigitalTransformation() && IxroDex.get(getActivity()).isOfficialAccount() && !TextUtils.isEmpty(attendeeVm.attendee.get().region)){
                    binding.digitalTransformationLayout.setVisibility(View.VISIBLE);
                }else {
                    binding.digitalTransformationLayout.setVisibility(View.GONE);
                }
                showEmailAndBio(binding);
            }
        };
        // Registered before setVMAttendee below, so a passed attendee fires the callback at once,
        // while a loaded one fires it when loadAttendee sets the field. ObservableField.set
        // notifies only when the new value is a different object.
        attendeeVm.attendee.addOnPropertyChangedCallback(attendeeCallback);
        // Both flags default to false, for example when the activity was started by id.
        boolean isHideMessage = getArguments().getBoolean("isHideMessage",false);
        boolean isHideFollow = getArguments().getBoolean("isHideFollow",false);
        binding.setIsHideMessage(isHideMessage);
        binding.setIsHideFollow(isHideFollow);
        attendeeId = getArguments().getString("attendeeId");
        // An empty id means the parcelled path. With neither an id nor an attendee, a toast is
        // shown, the activity finishes and no view is returned.
        if (!TextUtils.isEmpty(attendeeId)) {
            attendeeVm.loadAttendee(attendeeId);
        } else {
            AttendeeItemVo attendee = getArguments().getParcelable("attendee");
            if (attendee == null) {
                toast("Error AttendeeItemVo");
                getActivity().finish();
                return null;
            }
            attendeeVm.setVMAttendee(attendee);
            attendeeId = attendee.id;
        }

        binding.setVm(attendeeVm);
        // Acts only when an attendee with an email is present; it logs a metric carrying the email
        // and then opens the mail sender.
        binding.btnEmail.setOnClickListener(v -> {
            if (attendeeVm.getVMAttendee() != null && attendeeVm.getVMAttendee().email != null) {
                Metric.init().clickAction("c_profile_send_email", attendeeVm.getVMAttendee().email).commit();
                AppUtil.sendEmail(getActivity(), attendeeVm.getVMAttendee().email);
            }
        });
        binding.btnMessage.setOnClickListener(v -> {
            if (attendeeVm.getVMAttendee() != null && attendeeVm.getVMAttendee().id != null && attendeeVm.getVMAttendee().name != null) {
                // The attendee id is passed as both of the first two chat arguments.
                ChatActivity.toChat(getContext(), attendeeVm.getVMAttendee().id, attendeeVm.getVMAttendee().id, attendeeVm.getVMAttendee().name);
            }
        });
        binding.btnLinkedin.setOnClickListener(v -> {
            if (attendeeVm.getVMAttendee() != null && !TextUtils.isEmpty(attendeeVm.getVMAttendee().linkedInURL)) {
                // The metric carries the attendee's email, not the LinkedIn address.
                Metric.init().clickAction("c_profile_linkdedin", attendeeVm.getVMAttendee().email).commit();
                IxroDex.openBrower(getActivity(), "LinkedIn", attendeeVm.getVMAttendee().linkedInURL, null);
            }
        });

        // Unfollowing always goes straight to updateFollow.
        binding.btnFollow.setOnClickListener(v -> {
            if (attendeeVm.getVMAttendee() == null) {
                return;
            }
            if (!attendeeVm.getVMAttendee().isFollow) {
                // The first follow ever shows a tips dialog before following
                if (!SpUtil.getInstance().SP().getBoolean("PARTNER_FOLLOW_FIRST", false)) {
                    // The flag is saved before the dialog appears, so the tips show at most once,
                    // however the dialog ends; only its OK handler performs the follow.
                    SpUtil.getInstance().save("PARTNER_FOLLOW_FIRST", true);
                    getBaseActivity().showOKDialog("", getString(R.string.partners_follow_tips), view -> {
                        attendeeVm.updateFollow();
                    }, false);
                    return;
                }
            }
            attendeeVm.updateFollow();
        });

        // Uses the attendeeId stored when the view was created, which for the loaded path is the
        // requested id.
        binding.digitalTransformation.setOnClickListener(v -> DigitalResultActivity.toDigitalResultActivity(getContext(),attendeeId));
        return binding.getRoot();
    }

    /** Set by the attendee callback: at once for a passed attendee, after the load for an id. */
    private void showEmailAndBio(V6PageAttendeeProfileBinding binding) {
        // Only hides the button; a later attendee that allows email does not make it visible again
        // here.
        if (!attendeeVm.getVMAttendee().allowEmail) {
            binding.btnEmail.setVisibility(View.INVISIBLE);
        }

        // The bio is URL-decoded as UTF-8, so "a%20b" and "a+b" both become "a b". A malformed
        // escape such as "%zz", or a null bio, throws, and the catch then shows the raw bio.
        try {
            String decodeBio = URLDecoder.decode(attendeeVm.getVMAttendee().bio, "utf-8");
            binding.userBio.setText(decodeBio);
        }catch (Exception e){
            binding.userBio.setText(attendeeVm.getVMAttendee().bio);
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model outlives the view, so without this the field would keep calling into a
        // destroyed binding. The null check also covers a second call.
        if (attendeeCallback != null) {
            attendeeVm.attendee.removeOnPropertyChangedCallback(attendeeCallback);
            attendeeCallback = null;
        }
    }

    /**
     * Nothing to do when the fragment is shown or hidden.
     */
    @Override
    public void onShow() {

    }

    @Override
    public void onHidden() {

    }
}
