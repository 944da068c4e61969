/*
 * Shows one agenda item's map details: its name, start time, map name, phone, location, a static
 * map image and a map button. Each newInstance stores an AgendaDetailVo under the "data" argument.
 * onAttach reads it into agendaItemVo, onCreateView binds the views from it, and onClick acts on
 * the phone and map taps. The fragment must be built through newInstance, or arguments are missing
 * when onAttach runs.
 */
package com.cyrozo.ixrodex.ui.agenda

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import pellara.widget.ui.CBaseFragment
import pellara.widget.utils.CAppTime

import com.v6.AppConfig
import com.v6.BaseTitleActivity
import com.v6.ui.DataBinder
import com.v6.utils.DataConvert
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.temp.CxTimes
import com.cyrozo.ixrodex.temp.agenda.AgendaDetailVo
import com.cyrozo.ixrodex.temp.agenda.AgendaVo
import com.cyrozo.ixrodex.temp.agenda.detail.set
import com.cyrozo.ixrodex.ui.WebActivity
import com.cyrozo.ixrodex.ui.main.MainActivity

import valronor.mapImpl

class AgendaMapPage : CBaseFragment(), View.OnClickListener {

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // arguments!! throws if no arguments were set. onAttach runs before onCreateView, so the
        // field is filled before the views read it.
        agendaItemVo = arguments!!.getParcelable("data")
    }

    /**
     * Reading this before onAttach has set it throws UninitializedPropertyAccessException.
     */
    private lateinit var agendaItemVo: AgendaDetailVo

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.page_agendamap, null)
        val textName = rootView.findViewById<TextView>(R.id.t1)
        val textTime = rootView.findViewById<TextView>(R.id.t2)
        val mapName = rootView.findViewById<TextView>(com.ixrodex.aws.R.id.title)
        val textPhone = rootView.findViewById<TextView>(R.id.company)
        val textLocation = rootView.findViewById<TextView>(R.id.t5)
        val imageMap = rootView.findViewById<ImageView>(R.id.img_map)
        textName.text = agendaItemVo!!.name
        // An empty or null map name hides its view; otherwise the view keeps its layout
        // visibility.
        if (agendaItemVo!!.mapName.isNullOrEmpty()) {
            mapName.visibility = View.GONE
        } else {
            mapName.text = agendaItemVo!!.mapName
        }
        // The phone label and its value are hidden or shown together, so a label never appears
        // without a number.
        if (agendaItemVo!!.phone.isEmpty()) {
            textPhone.visibility = View.GONE
            rootView.findViewById<View>(R.id.lb_phone).visibility = View.GONE
        } else {
            textPhone.visibility = View.VISIBLE
            rootView.findViewById<View>(R.id.lb_phone).visibility = View.VISIBLE
            textPhone.text = agendaItemVo!!.phone
        }
        val location: String? = DataConvert.getLocation(agendaItemVo)
        textLocation.text = location
        rootView.findViewById<View>(R.id.btn_map).setOnClickListener(this)

        (rootView.findViewById<View>(R.id.btn_map) as ImageView)
            .apply {

                // An empty URL hides the button, but a non-empty roomId below makes it visible
                // again. For example, an empty URL with roomId "A1" shows the wayfinding icon; an
                // empty URL with an empty roomId leaves the button gone.
                if(TextUtils.isEmpty(agendaItemVo.googleMapURL)){
                    rootView.findViewById<View>(R.id.btn_map).visibility = View.GONE
                }else {
                    setImageResource(R.mipmap.icon_google_maps)
                }

                // A room id switches the button to indoor wayfinding
                if (agendaItemVo!!.roomId.length > 0) {
                    visibility = View.VISIBLE
                    setImageResource(R.mipmap.v6_home_wayfind)
                } else {
                    setImageResource(R.mipmap.icon_google_maps)
                }

            }

        // Tapping the phone text dials it through onClick.
        textPhone.setOnClickListener(this)

        // The time and the static map have separate tries, so a time-formatting failure still
        // lets the map image and its tap be set.
        try {
            // The pattern gives the full month name, a two-digit day and the year, then 12-hour
            // time with AM/PM. The time is shown in the app's configured time zone.
            textTime.text = CxTimes.covertCustom(
                agendaItemVo!!.startDateTime,
                "MMMM dd, yyyy @ h:mm a",
                timeZone = CAppTime.Config.TimeZone
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            // The same resolved URL loads the image and is passed to the photo viewer on tap.
            val image = AppConfig.getImageUrl(agendaItemVo!!.staticMapImage)
            imageMap.setImageURI(Uri.parse(image))
            DataBinder.setImageUrl(imageMap, image)
            imageMap.setOnClickListener { OldIxroDex.getApplication().goToPhotoView(activity, image) }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return rootView
    }


    /**
     * Only these two activity types get the "Map" title. MainActivity is tested first, so it takes
     * that branch even if it is also a BaseTitleActivity.
     */
    override fun onShow(activity: Activity?) {
        // the old UI's MainActivity or the new UI's AgendaActivity
        when (activity) {
            is MainActivity -> activity.setPageTitle("Map")
            is BaseTitleActivity -> activity.setPageTitle("Map")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Routes taps by view id; views with other ids do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.company -> {
                try {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call. A failure to start it is caught and logged.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + agendaItemVo!!.phone))
                    startActivity(intent)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
            R.id.btn_map -> {
                // This is the same roomId test that chose the icon, so the action matches the
                // icon: indoor wayfinding for a room, otherwise the web map page.
                if (agendaItemVo!!.roomId.length > 0) {
                    mapImpl.toIndoorMapRoomWithId(context!!, agendaItemVo!!.roomId)
                } else {
                    WebActivity.go(context, agendaItemVo!!.googleMapURL, "MAP")
                }

            }
        }
    }

    companion object {
        /**
         * Puts the detail object under "data", the key onAttach reads.
         */
        fun newInstance(agenda: AgendaDetailVo): AgendaMapPage {
            val fragment = AgendaMapPage()
            fragment.arguments = Bundle().apply {
                set("data", agenda)
            }
            return fragment
        }

        /**
         * Turns the list item into an AgendaDetailVo and replaces null strings with "". This keeps
         * the isEmpty and length checks in onCreateView and onClick off null values.
         * showSpeakerNotes defaults to false, and contents is left null.
         */
        fun newInstance(agenda: AgendaVo): AgendaMapPage{
            val fragment = AgendaMapPage()
            fragment.arguments = Bundle().apply {
                val data = AgendaDetailVo(
                    date = agenda.date,
                    mapName = agenda.mapName ?: "",
                    name = agenda.name,
                    roomId = agenda.roomId ?: "",
                    city = agenda.city ?: "",
                    stateProvince = agenda.stateProvince ?: "",
                    location = agenda.location ?: "",
                    showSpeakerNotes = agenda.showSpeakerNotes ?: false,
                    zipCode = agenda.zipCode ?: "",
                    phone = agenda.phone ?: "",
                    startTime = agenda.startTime,
                    address = agenda.address ?: "",
                    staticMapImage = agenda.staticMapImage ?: "",
                    room = agenda.room ?: "",
                    country = agenda.country ?: "",
                    endDateTime = agenda.endDateTime,
                    startDateTime = agenda.startDateTime,
                    endTime = agenda.endTime,
                    googleMapURL = agenda.googleMapURL ?: "",
                    isMyAgenda = agenda.isMyAgenda,
                    leaders = agenda.leaders,
                    contents = null
                )
                set("data", data)
            }
            return fragment
        }
    }
}
