/*
 * Provides per-meeting data sources and repositories from one shared instance kept in the
 * companion object. get() builds it on first use from the current meeting's id, and reset()
 * replaces it for another meeting id. Each repository or API is built lazily on first access from
 * the shared API services, the token read at construction and the meeting id. The notification and
 * message local sources share one DAO session.
 */
package com.v6.dagger2

import com.v6.IxroDex
import com.v6.data.CxApiServices
import com.v6.data.source.AdminApi
import com.v6.data.source.DigitalApi
import com.v6.data.source.HomeDataSource
import com.v6.data.source.InternalShareApi
import com.v6.data.source.NewsApi
import com.v6.data.source.attendee.AttendeeRemoteDataSource
import com.v6.data.source.attendee.AttendeeRepository
import com.v6.data.source.message.MessageLocalDataSource
import com.v6.data.source.message.MessageRemoteDataSource
import com.v6.data.source.message.MessageRepository
import com.v6.data.source.notification.NotificationLocalDataSource
import com.v6.data.source.notification.NotificationRemoteDataSource
import com.v6.data.source.notification.NotificationRepository
import com.v6.utils.CXGlobalTools
import com.cyrozo.ixrodex.greendao.DaoSession

class MeetingInjection(meetingId: String) {

    companion object {

        var injection: MeetingInjection? = null

        /**
         * Throws if there is no current meeting or its id is null, since the id is force-unwrapped
         * before construction.
         */
        fun get(): MeetingInjection {
            if (injection == null) {
                val meetingId = CXGlobalTools.getCurrentMeeting().id!!
                injection = MeetingInjection(meetingId)
            }
            return injection as MeetingInjection
        }

        /**
         * Drops the old instance, so repositories built for the previous meeting are not reused.
         */
        fun reset(meetingId: String) {
            injection = MeetingInjection(meetingId)
        }
    }

    val context: IxroDex = IxroDex.getInstance()

    /**
     * One session per instance, shared by the notification and message local sources.
     */
    private val session: DaoSession = context.daoMaster.newSession()!!
    val services: CxApiServices by lazy {
        context.apiServices
    }

    /**
     * Read once at construction, so building an instance throws when no user is set.
     */
    val token = CXGlobalTools.getCurrentUser()!!.token

    val notificationRepository: NotificationRepository by lazy {
        // User details are read when the property is first accessed, not at construction.
        val useremail = CXGlobalTools.getCurrentUser()!!.useremail
        val local = NotificationLocalDataSource(session, token, meetingId, useremail)
        val remote = NotificationRemoteDataSource(services,
                token, meetingId, useremail)
        NotificationRepository(remote, local)
    }

    val homeDataSource: HomeDataSource by lazy {
        // Takes the user from the application object, not from CXGlobalTools.
        HomeDataSource (services, IxroDex.getApplication().getCurrentUser(), meetingId)
    }

    val attendeeRepository: AttendeeRepository by lazy {
        val userId = CXGlobalTools.getCurrentUser()!!.userId
        val remote = AttendeeRemoteDataSource(services,
                token, meetingId, userId)
        AttendeeRepository(remote)

    }

    val messageRepository: MessageRepository by lazy {
        val userId = CXGlobalTools.getCurrentUser()!!.userId
        val useremail = CXGlobalTools.getCurrentUser()!!.useremail
        val remote = MessageRemoteDataSource(services, token, meetingId, userId)
        val local = MessageLocalDataSource(session, token, meetingId, useremail)
        MessageRepository(remote, local)
    }

    val newsApi: NewsApi by lazy {
        val userId = CXGlobalTools.getCurrentUser()!!.userId
        val useremail = CXGlobalTools.getCurrentUser()!!.useremail
        NewsApi(services, useremail, token, userId, meetingId)

    }

    val adminApi: AdminApi by lazy {
        // Built without the token, user or meeting id.
        AdminApi()
    }

    val internalShareApi: InternalShareApi by lazy {
        InternalShareApi(services ,token )
    }

    val digitalApi: DigitalApi by lazy {
        val userId = CXGlobalTools.getCurrentUser()!!.userId
        DigitalApi(services ,token ,userId )
    }
}
