/*
 * Drives the launch screen: it shows a splash fragment, loads remote config once the version check
 * hands back control, and after the splash signals it is done, checks Bluetooth and permissions
 * before leaving for the main, guest or login screen. Control runs from onResume to loadConfig or
 * its fallback, then to startNextPage, checkPermissions, onPermissionGranted and afterSplash,
 * which finishes this activity. The isCanStartNext flag keeps that chain from starting twice. The
 * needCheckPermissionAgain flag carries a pending recheck across a trip to the system settings
 * screen.
 */
package com.v6.ui.launch

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.v7.app.AlertDialog
import android.util.Log
import android.view.WindowManager
import com.crashlytics.android.Crashlytics
import com.ixrodex.aws.R
import com.v6.AppConfig
import com.v6.BaseActivity
import com.v6.ui.guest.GuestOptionActivity
import com.v6.ui.mec.MecActivity
import com.v6.ui.mec.MecVm
import com.v6.utils.CXGlobalTools
import com.v6.utils.extFun.onNoThank
import com.v6.utils.extFun.onOK
import com.cyrozo.ixrodex.CrashHandler
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.beacon.CxBeacon
import com.cyrozo.ixrodex.ui.login.LoginActivity

/**
 * Request code that ties requestPermissions in checkPermissions to its answer in
 * onRequestPermissionsResult; answers with other codes are ignored there.
 */
private const val RC_PERM = 2330

class LaunchActivity : BaseActivity()  {
    private lateinit var splashFragment: SplashFragment
    override fun getContentLayout(): Int = R.layout.activity_launch

    override fun getBodyId(): Int = R.id.content_body


    lateinit var launchVM: LaunchVM


    /**
     * Set on the first true from the splash fragment, so repeated onResume calls, which reload the
     * config and call startNextPage again, start the permission check only once.
     */
    private var isCanStartNext = false
    /**
     * Set when the user is sent to the app settings screen; the next onResume clears it and runs
     * checkPermissions again.
     */
    private var needCheckPermissionAgain = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        launchVM = LaunchVM()
        setContentView(getContentLayout())
        CrashHandler.getInstance().submitErrorIfExist()
        MecVm.isAutoJump = true

        splashFragment = SplashFragment()
        setFragment(getBodyId(), splashFragment)

        // Tags crash reports with the stored user's id and email when a user exists; with no user
        // nothing is set.
        CXGlobalTools.getCurrentUser()?.let {
            Crashlytics.setUserIdentifier(it.userId)
            Crashlytics.setUserEmail(it.useremail)
        }

    }

    override fun onResume() {
        super.onResume()
        // While this config flag is false, a non-cancelable reminder dialog appears on every
        // resume, and its OK button only closes it.
        if (!AppConfig.HAS_CHECK_LOGIN_UI){
            AlertDialog.Builder(this)
                .setMessage("please check the login UI")
                .setCancelable(false)
                .onOK {

                }
                .show()
        }
        // Config loading starts only inside the version check callback, and success, fallback
        // success and fallback failure all end in startNextPage.
        versionCheck.checkVersions(this){
            addDisposable(launchVM.loadConfig().subscribe({
                startNextPage()
            }){
                it.printStackTrace()
                Log.d("CX app", "loadConfig error")
                // fall back to the older terms API when the config request fails; when that fails
                // too, the app goes on with the config saved before
                addDisposable(launchVM.tryOldApi().subscribe({
                    startNextPage()
                }){
                    it.printStackTrace()
                    startNextPage()
                })
            })
        }

        versionCheck.checkSSOFeature(this)
        if (needCheckPermissionAgain){
            needCheckPermissionAgain = false
            checkPermissions()
        }
    }

    override fun onPause() {
        super.onPause()
        launchVM.unSubscribe()
    }

    /**
     * The grant array is not read; the outcome is taken from canAccessLocation instead.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == RC_PERM) {
            if (canAccessLocation()) {
                onPermissionGranted()
            } else {
                onWithoutLocationPermission()
            }
        }
    }

    private fun onWithoutLocationPermission(){
        // Below Android M the helper returns true; from M on it returns
        // shouldShowRequestPermissionRationale. When both location permissions give true, launch
        // goes on with no dialog.
        if (hasNeverAskThisPermission(Manifest.permission.ACCESS_FINE_LOCATION) && hasNeverAskThisPermission(Manifest.permission.ACCESS_COARSE_LOCATION)){
            onPermissionGranted()
            return
        }

        // Otherwise the user either goes on without location or is sent to this app's details page
        // in system settings, and the flag set there makes the next onResume check again.
        AlertDialog.Builder(this)
            .setTitle("")
            .setMessage("Your location is not recognized.  Please make sure that bluetooth is turned on for your device and you have allowed location services for this app.")
            .onNoThank {
                onPermissionGranted()
            }
            .onOK{
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
                needCheckPermissionAgain = true
            }
            .setCancelable(false)
            .show()
    }

    /**
     * The beacon library's Bluetooth check runs first, and only its onNext callback continues.
     * Before Android M the runtime request is skipped and launch proceeds at once.
     */
    private fun checkPermissions(){
        CxBeacon.CB().verifyBluetooth(this, object: CxBeacon.OnVerifyBluetooth{
            override fun onNext() {
                when{
                    canAccessLocation() && canReadAndWriteExt() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> {
                        onPermissionGranted()
                    }
                    else -> requestPermissions(getPermString(), RC_PERM)
                }
            }
        })
    }

    /**
     * The two storage permissions are always part of the request.
     */
    private fun getPermString():Array<String>{
        val list = ArrayList<String>().apply {
            if ("amazon" == "hpe"
                    && "amazon" == "cisco_cec"
                    && "amazon" == "aruba"){
                add(Manifest.permission.ACCESS_FINE_LOCATION)
                add(Manifest.permission.ACCESS_COARSE_LOCATION)
            }
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return list.toTypedArray()
    }

    private fun canAccessLocation():Boolean{
        return "amazon" != "hpe"
                || "amazon" != "cisco_cec"
                || "amazon" != "aruba"
                || (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) && hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    private fun canReadAndWriteExt():Boolean{
        return hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Below Android M every permission counts as held, because there is no runtime check to make.
     */
    private fun hasPermission(perm: String): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(perm) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasNeverAskThisPermission(perm: String):Boolean{
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            shouldShowRequestPermissionRationale(perm)
        } else{
            true
        }
    }


    /**
     * Starts the next screen and finishes this activity before stopping the splash video.
     */
    private fun onPermissionGranted(){
        afterSplash()
        splashFragment.stopPlayVideo()
    }
    /**
     * Only a true emission while the guard is unset moves on; null or false is ignored. Each call
     * adds one more subscription to the activity's disposables.
     */
    internal fun startNextPage(){
        addDisposable(splashFragment.isGotoNextPage().subscribe { t: Boolean? ->
            if (t == true && !isCanStartNext){
                isCanStartNext = true
                checkPermissions()
            }
        })
    }

    /**
     * Logged-in users go to MecActivity. Others go to guest options when AppConfig enables guest
     * mode, and to login otherwise. Both paths finish this activity with a fade.
     */
    private fun afterSplash(){
        val app = OldIxroDex.getApplication()
        if (app.isLogin) {
            startActivity(Intent(this, MecActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
        } else {
            val isUseGuestMode = AppConfig.IS_USE_GUEST_MODE
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            if (isUseGuestMode) {
                GuestOptionActivity.startActivity(this)
            } else {
                LoginActivity.startActivity(this)
            }
            finish()
        }
    }


}
