/*
 * Shows the signed-in user's profile in editable fields and fills them from the current user when
 * the view is created. On save it copies the fields back into the user, posts that user as JSON
 * and checks the reply. On result "succeeded" it stores the user as current, emits it on a shared
 * subject and finishes the activity with RESULT_OK. A LinkedIn sign-in and the bio editor set bio
 * and linkedInURL, which save writes into the user only once they are set. Log-out asks first,
 * then clears the session and starts the login screen in a fresh task.
 */
package com.v6.ui.Setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.SwitchCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import com.google.gson.Gson
import com.ixrodex.aws.R
import com.v6.BaseFragment
import com.v6.BaseTitleActivity
import com.v6.utils.CXGlobalTools
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.greendao.User
import com.cyrozo.ixrodex.http.Apis.UserApi
import com.cyrozo.ixrodex.temp.BaseApi
import com.cyrozo.ixrodex.ui.login.LoginActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import okhttp3.MediaType
import okhttp3.RequestBody

import torrito.lib.share.linkedin.onLoginSuccess

/**
 * The new UI's profile and settings page: name, job, phone and notification settings, the bio,
 * the custom profile fields, LinkedIn, and log-out. A saved profile goes to the server, becomes
 * the current user, and is told to [updateUserEvent].
 */
class SettingFragment : BaseFragment<BaseTitleActivity>() {

    /**
     * An anonymous BaseApi subclass gives this fragment apiServices for the profile update.
     */
    private val api = object : BaseApi() {}

    private lateinit var firstName: EditText
    private lateinit var lastName: EditText
    private lateinit var jobTitle: EditText
    private lateinit var company: EditText
    private lateinit var phone: EditText
    private lateinit var showPhone: SwitchCompat
    private lateinit var receiveNotifications: SwitchCompat
    /** Saved with the profile once set: the bio last saved in the bio editor, the LinkedIn member's URL. */
    private var bio: String? = null
    private var linkedInURL: String? = null

    override fun getTitle(): String = getString(R.string.setting_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A LinkedIn sign-in fills the form, as the old UI's PageSetting does.
        onLoginSuccess { member ->
            firstName.setText(member.firstname)
            lastName.setText(member.lastname)
            // Only the first position's title and company are used; a member with no positions
            // leaves those two fields as they were.
            member.positions?.values?.firstOrNull()?.let {
                jobTitle.setText(it.title)
                company.setText(it.company?.name)
            }
            linkedInURL = member.publicProfileUrl
            member.summary?.let { bio = it }
        }
        // A saved bio is kept on the current user too, as the old UI's PageBioEditor does, so it
        // outlives this page.
        addDisposable(BioEditorFragment.onUpdateBioEvent().subscribe { saved ->
            bio = saved
            // With no current user, only this page's bio changes.
            CXGlobalTools.getCurrentUser()?.let {
                it.bio = saved
                CXGlobalTools.setCurrentUser(it)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.v6_page_setting, container, false)
        firstName = view.findViewById(R.id.edt_firstName)
        lastName = view.findViewById(R.id.edt_lastName)
        jobTitle = view.findViewById(R.id.edt_job)
        company = view.findViewById(R.id.edt_company)
        phone = view.findViewById(R.id.edt_phone)
        showPhone = view.findViewById(R.id.switch_show_phone)
        receiveNotifications = view.findViewById(R.id.switch_notifications)

        // With no current user the form stays empty, and save returns at its first line without
        // sending anything.
        CXGlobalTools.getCurrentUser()?.let { user ->
            firstName.setText(user.firstName)
            lastName.setText(user.lastName)
            jobTitle.setText(user.title)
            company.setText(user.company)
            phone.setText(user.phoneNumber)
            // Either flag may be null. A null phone flag shows the switch off, while a null
            // notifications flag shows it on, since only an explicit false turns that switch off.
            showPhone.isChecked = user.isPhoneShown == true
            receiveNotifications.isChecked = user.receiveNotifications != false
        }

        view.findViewById<View>(R.id.bio_editor).setOnClickListener {
            // The editor opens with the first bio found: the one held here, then the current
            // user's, then an empty string.
            baseActivity.toNext(BioEditorFragment.newInstant(bio ?: CXGlobalTools.getCurrentUser()?.bio ?: ""), null)
        }
        view.findViewById<View>(R.id.layout_customer_detail).setOnClickListener {
            CustomProfileEditorActivity.toCustomProfileEditor(baseActivity)
        }
        view.findViewById<View>(R.id.btn_link).setOnClickListener {
            baseActivity.toNext(LinkedInLoginFragment(), null)
        }
        view.findViewById<Button>(R.id.btn_update).setOnClickListener { save() }
        view.findViewById<View>(R.id.tv_action).setOnClickListener { logout() }
        return view
    }

    private fun save() {
        val user = CXGlobalTools.getCurrentUser() ?: return
        user.firstName = firstName.text.toString().trim()
        user.lastName = lastName.text.toString().trim()
        user.title = jobTitle.text.toString().trim()
        user.company = company.text.toString().trim()
        user.phoneNumber = phone.text.toString().trim()
        user.isPhoneShown = showPhone.isChecked
        user.receiveNotifications = receiveNotifications.isChecked
        // bio and linkedInURL overwrite the user's values only when set, so a page where neither
        // was touched keeps the stored ones.
        bio?.let { user.bio = it }
        linkedInURL?.let { user.linkedInURL = it }
        // Names are checked after trimming, so a name of only spaces counts as empty; the toast is
        // shown and no request is made.
        if (user.firstName.isEmpty() || user.lastName.isEmpty()) {
            toast(getString(R.string.setting_name_required))
            return
        }
        showLoading(false)
        // The whole user is serialized with a plain Gson, so every field it holds goes into the
        // body, while the token also travels as its own argument.
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(user))
        // doFinally closes the loading view whether the call succeeds, fails or is disposed.
        addDisposable(api.apiServices.updateProfile(user.token, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { closeLoading() }
                .subscribe({ result ->
                    if (result.has("result") && result.get("result").asString == "succeeded") {
                        // The user is stored before the event fires and the page closes, so
                        // listeners that read the current user see the saved one.
                        CXGlobalTools.setCurrentUser(user)
                        updateUser.onNext(user)
                        baseActivity.setResult(Activity.RESULT_OK)
                        baseActivity.finish()
                    } else {
                        toast(getString(R.string.setting_save_failed))
                    }
                }, {
                    // A network or parsing error gets the same toast as a reply that is not
                    // "succeeded".
                    it.printStackTrace()
                    toast(getString(R.string.setting_save_failed))
                }))
    }

    private fun logout() {
        baseActivity.showCancelableDialog("", getString(R.string.setting_logout_confirm), View.OnClickListener {
            UserApi.logout(baseActivity)
            CXGlobalTools.doLogout(baseActivity)
            val intent = Intent(baseActivity, LoginActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes every activity of the task, so Back from
            // the login screen cannot return here.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        })
    }

    companion object {
        /**
         * Held in the companion object, so every SettingFragment emits on the same subject. A
         * PublishSubject gives subscribers only saves made after they subscribe, and hide() keeps
         * them from pushing values into it.
         */
        private val updateUser = PublishSubject.create<User>()

        /** The user after each saved profile change. */
        val updateUserEvent: Observable<User> get() = updateUser.hide()

        /**
         * @param isFromMEC whether the page was opened from the meetings list
         */
        fun newInstance(isFromMEC: Boolean): SettingFragment = SettingFragment().apply {
            // Kept in arguments, so the flag survives the fragment being recreated.
            arguments = Bundle().apply { putBoolean("isFromMEC", isFromMEC) }
        }
    }
}
