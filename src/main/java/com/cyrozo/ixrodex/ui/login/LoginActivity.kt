/*
 * Runs a two-step sign-in screen. The user enters an email, which is checked against the
 * check-email endpoint, and then a password, which is posted to the authenticate endpoint. Each
 * step clears the same body container, fills it with a fresh ViewGod input and plays the flip
 * animation, and isOnStep2 records which step is showing. A password login and a successful SSO
 * result both end in step3, which stores the terms version and email and then opens the next
 * screen in a cleared task. Requests run on background schedulers and report on the main thread,
 * and the loading overlay is closed by doFinally whatever the outcome.
 */
package com.cyrozo.ixrodex.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.CheckBox
import android.widget.FrameLayout

import pellara.widget.app.SpUtil
import pellara.widget.net.RxHttp
import pellara.widget.net.RxHttpHelper
import pellara.widget.ui.animation.Rotate3dAnimation
import pellara.widget.utils.Validator

import com.google.android.gms.iid.InstanceID
import com.google.gson.Gson
import com.v6.AppConfig
import com.v6.BaseActivity
import com.v6.IxroDex
import com.v6.data.response.ConfigRes
import com.v6.ui.Navigator
import com.v6.ui.firstLogin.CompeletProfileActivity
import com.v6.ui.mec.MecActivity
import com.v6.utils.CXGlobalTools
import com.v6.utils.extFun.getString
import com.v6.utils.extFun.onOK
import com.v6.widget.cxButton.RoundRectBtn
import com.cyrozo.ixrodex.Metric
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.greendao.User
import com.cyrozo.ixrodex.http.RespHandler
import com.cyrozo.ixrodex.ui.ViewGod
import com.cyrozo.ixrodex.ui.WebActivity
import com.cyrozo.ixrodex.utils.AppUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Date

import okhttp3.Request

import org.json.JSONException
import org.json.JSONObject

class LoginActivity: BaseActivity() {

    /**
     * Read once when the activity is created; the support defaults written by the contact handlers
     * are stored into this same object.
     */
    val configRes: ConfigRes = CXGlobalTools.getConfig()
    var navigator: Navigator = Navigator()

    private lateinit var mBodyView: FrameLayout
    private lateinit var mCheckBox: CheckBox
    /**
     * Trimmed address from the last email submit, null until then; the password request, the
     * forgot-password screen and the new user record read it.
     */
    private var mUserEmail: String? = null
    private var isOnStep2 = false

    /**
     * Cleared on each email submit and filled from the check-email response; when it is empty,
     * step2 opens ForgotPwdActivity instead.
     */
    private var forgotPasswordLink = ""

    /**
     * Builds a new animation on every call, running 1500 ms with a bounce interpolator; fillAfter
     * keeps the final frame applied after it ends.
     */
    private fun getRotate3dAnimation(): Rotate3dAnimation {
        val rotate3dAnimation = Rotate3dAnimation(90.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
        rotate3dAnimation.duration = 1500
        rotate3dAnimation.fillAfter = true
        rotate3dAnimation.interpolator = BounceInterpolator()
        return rotate3dAnimation
    }

    companion object {

        /**
         * Starts this screen without any intent flags or extras.
         */
        fun startActivity(context: Context){
            context.startActivity(Intent(context,LoginActivity::class.java))
        }
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_login
    }

    override fun getBodyId(): Int {
        return R.id.login_body
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)

        mBodyView = findViewById(R.id.login_body)

        Metric.init().viewPage(Metric.P_LOGIN).commit()

        // deleteInstanceID is a blocking call, so unRegisterGCMPush runs it on its own thread and
        // onCreate can go straight on to step1.
        unRegisterGCMPush()

        step1()
    }

    /**
     * Replaced on each step1 call; the submit listener passes it to checkEmail, whose callbacks
     * report errors on that parameter.
     */
    private lateinit var  emailInput:ViewGod.LoginInput

    private fun step1(){
        isOnStep2 = false

        // Drops the previous step's view, so coming back from step 2 gives a new, empty email
        // field.
        mBodyView.removeAllViews()

        val viewGod: ViewGod = ViewGod(this)

        emailInput = viewGod.loginInput
        emailInput.message(R.string.login_email_input_tips)

        mBodyView.addView(emailInput.body)

        // The terms row shows only when a terms link is configured; checkEmail uses the same link
        // to decide whether the checkbox must be ticked.
        if(configRes.terms.appTermsOfUseLink.isNullOrEmpty()){
            mBodyView.findViewById<View>(R.id.term_of_use).visibility = View.GONE
        } else {
            mBodyView.findViewById<View>(R.id.term_of_use).visibility = View.VISIBLE
        }

        emailInput.btn_submit.setOnClickListener { checkEmail(emailInput) }

        // Rebound on each step1 call because the view is recreated; step2 removes the view, but
        // this reference keeps the ticked state that checkPwd sends as acceptTerms.
        mCheckBox = mBodyView.findViewById(R.id.login_term_check)
        findViewById<View>(R.id.login_term_link).setOnClickListener {
            WebActivity.go(this, configRes.terms.appTermsOfUseLink, getString(R.string.terms_of_use))
        }

        emailInput.link.setOnClickListener {

            if (TextUtils.isEmpty(configRes.support.mailto)) {
                configRes.support.mailto = "support@mail.example"
            }

            if (TextUtils.isEmpty(configRes.support.subject)) {
                configRes.support.subject = "CX App Support"
            }

            // Uses the same test as onContactSupport, so that call always takes its URL branch
            // from here; the contact metric is only recorded on the email path.
            if(!configRes.support.isSendToMail() && AppUtil.isUrl(configRes.support.url)){
                onContactSupport()
                return@setOnClickListener
            }

            Metric.init().clickAction(Metric.C_CONTACT_SUPPORT, "").commit()
            AppUtil.sendEmail(this, configRes.support.mailto, configRes.support.subject, "")
        }

        val rotate3dAnimation = getRotate3dAnimation()
        mBodyView.startAnimation(rotate3dAnimation)


    }

    /**
     * Opens the support page in a browser when the config asks for a URL and it is valid;
     * otherwise it fills the default address and subject and opens an email.
     */
    private fun onContactSupport(){
        if(!configRes.support.isSendToMail() && AppUtil.isUrl(configRes.support.url)){
            val url = configRes.support.url!!
            // Add a scheme when the configured support URL has none
            if(!url.startsWith("http://") && !url.startsWith("https://")){
                configRes.support.url = "https://" + configRes.support.url
            }
            OldIxroDex.openBrower(this, "Support", configRes.support.url, null)
        } else {
            if (TextUtils.isEmpty(configRes.support.mailto)) {
                configRes.support.mailto = "support@mail.example"
            }

            if (TextUtils.isEmpty(configRes.support.subject)) {
                configRes.support.subject = "CX App Support"
            }


            AppUtil.sendEmail(this, configRes.support.mailto, configRes.support.subject, "")
        }
    }

    /**
     * The password step: it rebuilds the body with a masked input and sets up the forgot-password
     * link.
     */
    private fun step2(){
        isOnStep2 = true
        mBodyView.removeAllViews()

        val viewGod: ViewGod = ViewGod(this)

        val pwdInput = viewGod.loginInput

        pwdInput.btn_submit.setOnClickListener { checkPwd(pwdInput) }
        pwdInput.editText.hint = "Password"
        pwdInput.editText.transformationMethod = PasswordTransformationMethod.getInstance()
        // With a link from the check-email response, setLinkAction receives it; without one, the
        // link opens ForgotPwdActivity with the entered email as the "email" extra.
        if(!forgotPasswordLink.isNullOrEmpty()) {
            pwdInput.setLinkAction("Forgot your password?", forgotPasswordLink)
        } else {
            pwdInput.setLinkAction("Forgot your password?", "a link")
            pwdInput.link.setOnClickListener {
                val intent = Intent(this, ForgotPwdActivity::class.java)
                intent.putExtra("email", mUserEmail)
                startActivity(intent)
            }
        }
        pwdInput.message(R.string.login_pwd_input_tips)

        mBodyView.addView(pwdInput.body)

        // The password layout also contains the terms row, so it is hidden here; only step1
        // decides whether it shows.
        mBodyView.findViewById<View>(R.id.term_of_use).visibility = View.GONE

        val rotate3dAnimation = getRotate3dAnimation()
        mBodyView.startAnimation(rotate3dAnimation)
        (pwdInput.btn_submit as RoundRectBtn).name("Login")

    }

    /**
     * Called after a successful password login or SSO. The terms version is parsed with toFloat,
     * so an empty or non-numeric value throws NumberFormatException; the catch lets login go on
     * without storing it.
     */
    fun step3(){
        try {
            CXGlobalTools.setLocalTermVersion(CXGlobalTools.getConfig().terms.appTermsOfUseLinkVer.toFloat())
        } catch (e:Exception){
            e.printStackTrace()
        }

        // The saved email is taken from the current user record, not from the typed text.
        SpUtil.getInstance().save("email", IxroDex.get(this).currentUser.useremail)

        loginNext()
    }

    private fun loginNext(){
        // The flag defaults to true, so when it was never saved the user is sent to profile
        // completion; checkPwd sets it to true when no user was current before the login.
        if(SpUtil.getInstance().SP().getBoolean("Is_user_first_entry",true)){
            val intent = Intent(this, CompeletProfileActivity::class.java)
            // CLEAR_TASK together with NEW_TASK empties the task, so pressing back on the next
            // screen cannot return to this screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }else{
            //has completed configuration
            val intent = Intent(this, MecActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }

        finish()
    }

    /**
     * Checks the terms checkbox and the email format locally, sends SSO addresses to SSOActivity,
     * and otherwise asks the server whether the address is known before moving to step2.
     */
    private fun checkEmail(emailInput: ViewGod.LoginInput) {
        if(configRes.terms.appTermsOfUseLink.isNotEmpty()) {
            if(!mCheckBox.isChecked){
                emailInput.error(R.string.login_term_of_use)
                return
            }
        }

        // Reset before any request, so only the response for this address can set it.
        forgotPasswordLink = ""

        val v = emailInput.editText.text.toString()

        mUserEmail = v.trim { it <= ' ' }

        if (TextUtils.isEmpty(mUserEmail)) {
            emailInput.error(R.string.login_email_empty_tips)
            return
        }

        if (!Validator().isEmail(mUserEmail)) {
            emailInput.error(R.string.login_email_invalid_tips)
            return
        }

        // SSO addresses skip the password step; the result comes back in onActivityResult under
        // request code 291.
        if(CXGlobalTools.useSSO() && Validator().isSSOEmail(mUserEmail)) {
            val intent = Intent(this, SSOActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("SSO_EMAIL", mUserEmail)
            startActivityForResult(intent, 291)
            return
        }

        showLoading(false)

        var builder: Request.Builder? = null
        try {
            val json_data = JSONObject().put("email", mUserEmail)
            builder = Request.Builder()
                    .url(AppConfig.getUrlBuilder("/m/check-email/").build())
                    .post(RxHttpHelper.newJsonBody(json_data.toString()))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Subscribes on the IO scheduler, parses the body on a new thread and delivers results on
        // the main thread.
        RxHttp.getInstance().access(builder, 1).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread()).map<JSONObject> { response ->
                    try {
                        // body() can be null, and string() reads the whole body, which can only be
                        // done once.
                        val str = response.body()?.string()
                        return@map JSONObject(str)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Rethrowing sends an unparsable body to onError, which shows the same
                        // email error as a rejected address.
                        throw e
                    }
                }.observeOn(AndroidSchedulers.mainThread()).doFinally { closeLoading() }
                .subscribe(object: Observer<JSONObject> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: JSONObject) {

                        // Any result other than exactly "succeeded", including a missing field, is
                        // treated as a rejected address.
                        if (t.optString("result", "failed") != "succeeded") {
                            emailInput.error(R.string.login_email_error_tips)
                            return
                        }

                        forgotPasswordLink = t.optString("forgotPasswordLink", "")

                        step2()

                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        emailInput.error(R.string.login_email_error_tips)
                    }


                })
    }

    /**
     * Validates the password locally, posts the credentials, then saves the returned user and
     * continues to step3.
     */
    private fun checkPwd(pwdInput : ViewGod.LoginInput) {

        // Whitespace-only input counts as empty; for example, "abc" has 3 characters and is
        // rejected with no request sent.
        val v = pwdInput.editText.text.toString().trim { it <= ' ' }

        if(TextUtils.isEmpty(v)){
            pwdInput.error(R.string.login_pwd_empty_tips)
            return
        }
        if(v!!.length < 4){
            pwdInput.error(R.string.login_pwd_error_tips)
            return
        }

        showLoading(false)

        var bulider:Request.Builder? = null


        try {
            val content = JSONObject()
            content.put("username",mUserEmail)
            content.put("email",mUserEmail)
            // The ticked state of the step1 checkbox, which may have been required by checkEmail.
            content.put("acceptTerms",mCheckBox.isChecked)
            content.put("password", pwdInput.editText.text.toString())
            content.put("deviceToken",OldIxroDex.getApplication().deviceId_2)

            bulider = Request.Builder().url(AppConfig.getUrlBuilder("/m/authenticate/").build())
                    .post(RxHttpHelper.newJsonBody(content.toString()))
        } catch (e: Exception) {
            pwdInput.error(R.string.loggin_unexpect_error_info)
            e.printStackTrace()
            return
        }

        RxHttp.getInstance().access(bulider, 1).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map { response->
                    val handler = RespHandler<Any>(response)

                    // Each failure is thrown as an exception whose message becomes the text shown
                    // by onError.
                    if(!handler.IsSuccess())
                        throw Exception(getString(this@LoginActivity, R.string.network_error))

                    // The comparison ignores case; the server's error text is shown as it is, or
                    // the password error text when it is empty.
                    if (handler.jsonObject.optString("result").toLowerCase().equals("failed")) {
                        var errorMessage = handler.jsonObject.optString("error")
                        if(errorMessage.isEmpty())
                            errorMessage = getString(this@LoginActivity, R.string.login_pwd_error_tips)

                        throw Exception(errorMessage)
                    }

                    //create user record
                    val user = Gson().fromJson(handler.body, User::class.java)
                    user.create_date = Date()
                    user.useremail = mUserEmail

                    SpUtil.getInstance().save("userId", user.userId)

                    // Checked before setCurrentUser runs, so it reflects whether a user was
                    // current before this login.
                    if(OldIxroDex.getApplication().currentUser == null){
                        SpUtil.getInstance().save("Is_user_first_entry", true)
                    }
                    CXGlobalTools.setCurrentUser(user)

                    // Every failure leaves the map by an exception, so onNext receives true
                    // whenever the login succeeded.
                    return@map true
                }.observeOn(AndroidSchedulers.mainThread())
                .doFinally { closeLoading() }
                .subscribe(object: Observer<Boolean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Boolean) {
                        if(t) {
                            step3()
                        } else {
                            SpUtil.getInstance().save("email","")
                            pwdInput.error(R.string.login_pwd_error_tips)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // Shows the exception's message, which is the server error, the network
                        // error text, or the message of any other exception raised above.
                        pwdInput.error(e.message)
                    }

                })
    }

    /**
     * On the password step, back returns to a fresh email step and the typed password is
     * discarded; on the email step it closes the screen.
     */
    override fun onBackPressedSupport() {
        if(isOnStep2) {
            step1()
        } else {
            finish()
            super.onBackPressedSupport()
        }
    }

    /**
     * The outer catch covers getInstance and starting the thread; failures inside the thread are
     * only printed.
     */
    private fun unRegisterGCMPush() {

        try
        {
            val  iid = InstanceID.getInstance(this);
            val runnable = object : Runnable {

                override fun run() {

                    try {
                        iid.deleteInstanceID();
                    } catch (e: Exception) {
                        e.printStackTrace();
                    }
                }
            }

            val downloadThread =  Thread(runnable);
            downloadThread.start();
        }
        catch (e:Exception)
        {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 291 is the request code used for the SSO login screen
        if(requestCode == 291 && resultCode == Activity.RESULT_OK) {
            // Results that are not RESULT_OK are ignored, so the email step stays on screen. An
            // SSO_ERROR extra is shown in a dialog; with no error, the login is completed through
            // step3.
            if(data?.getStringExtra("SSO_ERROR") != null) {
                AlertDialog.Builder(this)
                        .setMessage(data.getStringExtra("SSO_ERROR"))
                        .onOK { }
                        .show()
            } else {
                step3()
            }
        }
    }
}
