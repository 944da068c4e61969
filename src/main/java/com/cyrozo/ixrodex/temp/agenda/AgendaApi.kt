/*
 * Wraps the agenda and attendee network calls for the current meeting, adding the inherited token,
 * meetingId and useremail, and returns RxJava Singles. Attendee lists are paged through two fields
 * shared by refreshAttendeeList and loadMoreAttendeeList, so a refresh must run before any
 * load-more to set the keyword and reset the page. The agenda list keeps its request timestamp in
 * Paper storage. The favourite and reminder calls post JSON bodies and turn the reply into a
 * Result.
 */
package com.cyrozo.ixrodex.temp.agenda

import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.entity.AttendeeVo
import com.cyrozo.ixrodex.temp.AGENDA_TIMESTAMP
import com.cyrozo.ixrodex.temp.BaseApi
import io.paperdb.Paper
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class AgendaApi : BaseApi() {

    /**
     * 刷新Attendee的分页数据
     */
    fun refreshAttendeeList(
        useCache: Boolean = false,
        agendaId: String,
        keyword: String = ""
    ): Single<AttendeeVo> {
        // Restarting at page 0 and storing the keyword lets later load-more calls continue this
        // same search; the request itself passes no page index.
        mAttendeePageIndex = 0
        mAttendeeKeyword = keyword
        return if (useCache) {
            apiServices.getAttendee2(
                token, meetingId,
                agendaId = agendaId, keyword = keyword, cacheControl = fromCache
            )
        } else {
            apiServices.getAttendee2(
                token, meetingId,
                agendaId = agendaId, keyword = keyword, cacheControl = fromNetwork
            )
        }.doOnSuccess {
            // Only a successful reply advances the page, so after a first success the index is 1
            // and the next load-more requests page 1.
            mAttendeePageIndex++
        }
    }

    /**
     * 获取Attendee的分页数据
     */
    fun loadMoreAttendeeList(agendaId: String): Single<AttendeeVo> {
        return apiServices.getAttendee2(
            token, meetingId,
            pageIndex = mAttendeePageIndex, agendaId = agendaId, keyword = mAttendeeKeyword,
            cacheControl = fromNetwork
        ).doOnSuccess {
            // A failed load leaves the index unchanged, so a retry asks for the same page again.
            mAttendeePageIndex++
        }
    }

    /**
     * 获取议程列表,此列表不支持分页
     */
    fun getAgendaList(useCache: Boolean = false, entitlements: String = ""): Single<List<AgendaVo>> {
        return if (useCache) {
            // Reuses the timestamp saved by the last network fetch for this meeting, so the cached
            // request sends the same parameters as that fetch.
            apiServices.agendasList(token, meetingId, entitlements = entitlements, timestamp = Paper.book().read<String>(AGENDA_TIMESTAMP + meetingId), cacheControl = fromCache)
        } else {
            val timestamp = timestamp()
            // Saved under a key per meeting so that a later cached call can send this exact value.
            Paper.book().write(AGENDA_TIMESTAMP + meetingId, timestamp)
            apiServices.agendasList(token, meetingId, entitlements = entitlements, timestamp = timestamp, cacheControl = fromNetwork)
        }
    }

    /**
     * 获取详情
     */
    fun getAgendaDetail(agendaId: String): Single<AgendaDetailVo> {
        return apiServices.agendaDetail(token, agendaId)
    }

    /**
     * The defaults describe a success with code 200 and an empty agenda id list, so callers only
     * override what a reply reports.
     */
    data class Result(val isSucceed: Boolean = true, val message: String = "", val code: Int = 200, val agendaIds: String = "[]")

    /**
     * 点击收藏相关
     */
    fun updateMyAgenda(agendaId: String,isAdd:Int): Single<Result> {
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            JSONObject().also {
                it.putOpt("meetingId", meetingId)
                it.putOpt("agendaId", agendaId)
                it.putOpt("useremail", useremail)
                it.putOpt("isAdd", isAdd)
            }.toString()
        )

        return apiServices.updateMyAgenda(token, body).map { it ->
            val succeed = it.get("result").asString == "succeeded"
            // A reply without agendaIds falls back to an empty JSON array text, on success and on
            // failure alike.
            val curAgendaIds = if (it.has("agendaIds")) it.get("agendaIds").asString else "[]"
            if (succeed) {
                Result(succeed, context.getString(R.string.agenda_item_add_succeed), agendaIds = curAgendaIds)
            } else {
                Result(succeed, it.get("error").asString, it.get("code").asInt, curAgendaIds)
            }
        }
    }

    fun replaceMyAgenda(agendaId: String,replaceIds:String): Single<Result> {
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            JSONObject().also {
                it.putOpt("meetingId", meetingId)
                it.putOpt("agendaId", agendaId)
                it.putOpt("useremail", useremail)
                // Replacing is always sent as an add, and the returned Result keeps the default
                // agenda id list because this reply is not read for agendaIds.
                it.putOpt("isAdd", 1)
                it.putOpt("replaceIds", replaceIds)
            }.toString()
        )

        return apiServices.replaceMyAgenda(token, body).map {
            val succeed = it.get("result").asString == "succeeded"
            if (succeed) {
                Result(succeed, context.getString(R.string.agenda_item_add_succeed))
            } else {
                Result(succeed, it.get("error").asString, it.get("code").asInt)
            }
        }
    }

    fun updateAgendaNotify(agendaId: String,isAdd:Int): Single<Result> {
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            JSONObject().also {
                it.putOpt("meetingId", meetingId)
                it.putOpt("agendaId", agendaId)
                it.putOpt("useremail", useremail)
                it.putOpt("isAdd", isAdd)
            }.toString()
        )
        return apiServices.updateMyReminder(token, body).map {
            val succeed = it.get("result").asString == "succeeded"
            if (succeed) {
                Result(succeed, context.getString(R.string.agenda_item_add_succeed))
            } else {
                // Failure results here carry only the error text, so code stays at its default of
                // 200 and isSucceed is what separates the outcomes.
                Result(succeed, it.get("error").asString)
            }
        }
    }
    /**********************分页相关***********************/
    private var mAttendeePageIndex = 0
    /**
     * Keyword of the latest refresh, reused by every load-more until the next refresh.
     */
    private var mAttendeeKeyword = ""
}
