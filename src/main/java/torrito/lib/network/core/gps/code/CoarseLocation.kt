package torrito.lib.network.core.gps.code

import android.app.Activity

/*
    粗略定位
*/
class CoarseLocation(private val mContext: Activity) {

}
