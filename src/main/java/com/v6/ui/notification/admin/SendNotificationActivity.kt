/*
 * Runs the screen where an admin composes and sends a notification, with one SendNotificationVM
 * holding all the state the screen uses. onCreate binds the layout, builds and subscribes the view
 * model, then wires one click handler per field: template, recipients and link target open bottom
 * pickers over lists held in the view model, and each choice is written back into an observable
 * field. The additional-recipients field starts child activities, and onActivityResult writes
 * their returned selections into the same view model. Sending goes through a confirmation dialog.
 */
package com.v6.ui.notification.admin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.View
import com.ixrodex.aws.BuildConfig
import com.ixrodex.aws.R
import com.v6.BaseActivity
import com.v6.data.response.SendNotificationInfo
import com.v6.utils.CXGlobalTools
import com.v6.utils.extFun.onNo
import com.v6.utils.extFun.onYes
import com.v6.widget.select.BottomPickerBuilder
import com.v6.widget.select.MultiSelectActivity
import com.v6.ui.notification.admin.attendees.SelectAttendeesActivity
import com.cyrozo.ixrodex.Metric
import com.cyrozo.ixrodex.databinding.V6ActivitySendNotificationV2Binding
import com.cyrozo.ixrodex.entity.AttendeeItemVo
import com.cyrozo.ixrodex.ui.main.MainActivity

class SendNotificationActivity : BaseActivity() {

   /**
    * Both return 0 because onCreate sets the content itself with DataBindingUtil.
    */
   override fun getContentLayout() = 0
   override fun getBodyId() = 0
   private lateinit var mBind: V6ActivitySendNotificationV2Binding
   lateinit var mSendVM: SendNotificationVM

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // The binding must exist before any of the listeners below are attached to its views.
      mBind = DataBindingUtil.setContentView<V6ActivitySendNotificationV2Binding>(this, R.layout.v6_activity_send_notification_v2)

      //init minor title
      CXGlobalTools.meetingName?.let { mBind.titleBar.setMinorTitle(it) }

      //init vm
      mSendVM = SendNotificationVM(this,this)
      // Subscribing comes before any handler reads mTemplate or mSendInfo, which the pickers below
      // dereference with !!.
      mSendVM.subscribe()

      //init ui
      mBind.setIsShowHeaderIcon(BuildConfig.FLAVOR == "amazon" || BuildConfig.FLAVOR == "amazonTablet")
      // Clicking here runs the same steps as the recipient and link-target pickers. An empty
      // template list shows a toast and opens nothing. Otherwise the current selection is
      // preselected by _id, and the picker's result is matched back to a template.
      mBind.template.setOnClickListener(object : View.OnClickListener {
         override fun onClick(v: View?) {
            val mBottomPickerBuilder = BottomPickerBuilder(this@SendNotificationActivity)
            val data = mSendVM.mTemplate.get()!!.data
            if (data.isEmpty()) {
               toast("Templates Not Found!")
               return
            }
            mBottomPickerBuilder.setData(data)
            if (mSendVM.mTemplateSelected.get() != null) {
               var selectedId = mSendVM.mTemplateSelected.get()!!._id
               mBottomPickerBuilder.setSelectedId(selectedId)
            }
            mBottomPickerBuilder.setListener(object : BottomPickerBuilder.OnClickDoneListener {
               // An empty or null id clears the selection. A non-empty id that matches an item
               // selects that item. A non-empty id with no match returns early, so the previous
               // selection stays. For example, with templates a and b, the id "b" selects b and ""
               // sets null.
               override fun onClick(id: String?) {
                  if (!TextUtils.isEmpty(id)) {
                     for (i in data) {
                        if (i._id == id) {
                           mSendVM.mTemplateSelected.set(i)
                           return
                        }
                     }
                     return
                  }
                  mSendVM.mTemplateSelected.set(null)
               }
            })
            val build = mBottomPickerBuilder.build()
            build.show()
         }
      })

      mBind.recipients.setOnClickListener(object : View.OnClickListener {
         override fun onClick(v: View?) {
            val mBottomPickerBuilder = BottomPickerBuilder(this@SendNotificationActivity)
            // The recipient choices come from participantType in the send info, and the matching
            // item is stored in mSelectedParticipant.
            val participantType = mSendVM.mSendInfo.get()!!.participantType
            if (participantType.isEmpty()) {
               toast("Recipients Not Found!")
               return
            }
            mBottomPickerBuilder.setData(participantType)
            if (mSendVM.mSelectedParticipant.get() != null) {
               var selectedId = mSendVM.mSelectedParticipant.get()!!.id
               mBottomPickerBuilder.setSelectedId(selectedId)
            }
            mBottomPickerBuilder.setListener(object : BottomPickerBuilder.OnClickDoneListener {
               override fun onClick(id: String?) {
                  if (!TextUtils.isEmpty(id)) {
                     for (i in participantType) {
                        if (i.id == id) {
                           mSendVM.mSelectedParticipant.set(i)
                           return
                        }
                     }
                     return
                  }
                  mSendVM.mSelectedParticipant.set(null)
               }
            })
            val build = mBottomPickerBuilder.build()
            build.show()
         }
      })

      mBind.additional1.setOnClickListener(object : View.OnClickListener {
         override fun onClick(v: View?) {
            // Only the recipient types "entitlement" and "selected" start a further selection. Any
            // other id makes this click do nothing.
            when(mSendVM.mSelectedParticipant.get()!!.id){
               "entitlement"->{
                  // The entitlement groups are fetched on demand. An empty result shows a toast.
                  // Otherwise a multi-select screen opens, preloaded with the current
                  // mSelectedEntitlement, and it reports back under SELECT_ENTITLEMENT_DATA_CODE.
                  mSendVM.requestEntitlementGroup(object : SendNotificationVM.OnResponse<ArrayList<SendNotificationInfo.ParticipantTypeBean>>{
                     override fun onResponse(t: ArrayList<SendNotificationInfo.ParticipantTypeBean>) {
                        if (t.isEmpty()) toast("Entitlement Group Not Found!")
                        else MultiSelectActivity.toMultiSelectActivity(this@SendNotificationActivity,SELECT_ENTITLEMENT_DATA_CODE,R.string.app_name,t,mSendVM.mSelectedEntitlement.get(),"Select Entitlement")
                     }
                  })
               }
               "selected"->{
                  // Passes the view model's selectedIds so the attendee screen can show the
                  // current picks, with the recipient type's name or "" as its label.
                  SelectAttendeesActivity.toMemberShareActivity(this@SendNotificationActivity,SELECT_ATTENDEES_ACTIVITY_CODE,mSendVM.selectedIds,mSendVM.mSelectedParticipant.get()?.name?:"")
               }
            }
         }
      })

      mBind.linkTarget.setOnClickListener(object : View.OnClickListener {
         override fun onClick(v: View?) {
            val mBottomPickerBuilder = BottomPickerBuilder(this@SendNotificationActivity)
            // Same picker flow as templates, but over linkType, with the selection stored in
            // mSelectedLinkType.
            val linkType = mSendVM.mSendInfo.get()!!.linkType
            if (linkType.isEmpty()) {
               toast("Link Type Not Found!")
               return
            }
            mBottomPickerBuilder.setData(linkType)
            if (mSendVM.mSelectedLinkType.get() != null) {
               var selectedId = mSendVM.mSelectedLinkType.get()!!.id
               mBottomPickerBuilder.setSelectedId(selectedId)
            }
            mBottomPickerBuilder.setListener(object : BottomPickerBuilder.OnClickDoneListener {
               override fun onClick(id: String?) {
                  if (!TextUtils.isEmpty(id)) {
                     for (i in linkType) {
                        if (i.id == id) {
                           mSendVM.mSelectedLinkType.set(i)
                           return
                        }
                     }
                     return
                  }
                  mSendVM.mSelectedLinkType.set(null)
               }
            })
            val build = mBottomPickerBuilder.build()
            build.show()
         }
      })

      mBind.mAdditional2Option.setOnClickListener(object :View.OnClickListener{
         override fun onClick(v: View?) {
            val mBottomPickerBuilder = BottomPickerBuilder(this@SendNotificationActivity)
            // The secondary link option is handled entirely by LinkTypeClickListener, which is
            // given this activity.
            LinkTypeClickListener(this@SendNotificationActivity).onClick(v)
         }
      })

      mBind.submit.setOnClickListener(object : View.OnClickListener {
         override fun onClick(v: View?) {
            showConfirmDialog()
         }
      })

      // The view model is handed to the layout only after every listener is attached.
      mBind.vm = mSendVM


      //track page view
      Metric.init().viewPage("p_send_notification",MainActivity.getVId(),MainActivity.getMeetingId()).commit()
   }

   /**
    * Sending happens only through the "yes" action, which runs ConfirmDialogAction with this
    * activity. The "no" action has an empty handler.
    */
   private fun showConfirmDialog() {
      AlertDialog.Builder(this).setTitle("")
              .setMessage("Are you sure you want to send this notification?")
              .onYes(ConfirmDialogAction(this))
              .onNo { }
              .show()
   }

   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      // A result with no Intent is dropped for every request code, even when resultCode is
      // RESULT_OK.
      if (data == null) return
      if (requestCode == SELECT_ATTENDEES_ACTIVITY_CODE) {
         if (resultCode == Activity.RESULT_OK) {
            // A missing attendee list is replaced by an empty list, so the view model always
            // receives a non-null list.
            val array = data.getParcelableArrayListExtra<AttendeeItemVo>("SELECT_ATTENDEES_RESULT_DATA") ?: arrayListOf()
            mSendVM.setSelectedAttendees(array)
         }
      } else if (requestCode == SELECT_NEWS_ITEM_DATA_CODE) {
         if (resultCode == Activity.RESULT_OK) {
            val news = data.getParcelableExtra<SendNotificationInfo.LinkTypeBean>("SELECT_NEWS_ITEM_DATA")
            // This result fills mSelectedLinkType2, a field separate from the first link-type
            // selection.
            mSendVM.mSelectedLinkType2.set(news)
         }
      } else if (requestCode == SELECT_ENTITLEMENT_DATA_CODE) {
         if (resultCode == Activity.RESULT_OK) {
            // An empty multi-select result is stored as null, so choosing nothing counts the same
            // as no entitlement selection.
            val entitlement = data.getParcelableArrayListExtra<SendNotificationInfo.ParticipantTypeBean>("MULTI_SELECT_ACTIVITY_DATA")!!.run { if (this.isEmpty()) null else this }
            mSendVM.mSelectedEntitlement.set(entitlement)
         }
      }
   }

   /**
    * The three request codes tell apart which child screen a result in onActivityResult came from.
    */
   companion object {
      private val SELECT_ATTENDEES_ACTIVITY_CODE = 0
      private val SELECT_NEWS_ITEM_DATA_CODE = 1
      private val SELECT_ENTITLEMENT_DATA_CODE = 2

      /**
       * Starts the screen with no extras. Its data comes from SendNotificationVM.
       */
      fun toSendNotificationActivityV2(mContext: Context) {
         val intent = Intent(mContext, SendNotificationActivity::class.java)
         mContext.startActivity(intent)
      }
   }
}
