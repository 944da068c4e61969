/*
 * Writes entities into the local database through the application's DAO session and reads them
 * back. A meeting converted from the server's model replaces its earlier row when stored a second
 * time, and a notification is found by its uuid with its id and read flag kept.
 */
package com.cyrozo.ixrodex.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyrozo.ixrodex.OldIxroDex;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.DataConvert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The local database as the meetings list and the notification centre store into it. */
@RunWith(RobolectricTestRunner.class)
public class DaoRoundTripTest {

    @Test
    public void meetingStoredFromTheServersModelReadsBack() {
        V62Meeting v62 = new V62Meeting();
        v62.setId("m1");
        v62.setName("Partner Summit");
        v62.setType("Meeting");
        MeetingDao dao = OldIxroDex.getApplication().DBSession().getMeetingDao();
        dao.insertOrReplace(DataConvert.v62Meeting2Meeting(v62));
        v62.setName("Partner Summit 2");
        // Both inserts carry the id "m1", so insertOrReplace overwrites the first row; hence a
        // single row holding the second name.
        dao.insertOrReplace(DataConvert.v62Meeting2Meeting(v62));

        List<Meeting> all = dao.loadAll();
        assertEquals(1, all.size());
        assertEquals("Partner Summit 2", all.get(0).getName());
        assertEquals("Meeting", all.get(0).getType());
    }

    @Test
    public void notificationIsFoundByItsKeyAndKeepsItsReadState() {
        NoticationDao dao = OldIxroDex.getApplication().DBSession().getNoticationDao();
        // The constructor's argument is the uuid that the query below selects on; the separate id
        // and read flag must survive the round trip.
        Notication n = new Notication("nt1u1");
        n.setId("nt1");
        n.setLocal_meetingId("c1");
        n.setIsRead(true);
        dao.insertOrReplace(n);

        // unique() expects at most one matching row, so this also checks that the uuid does not
        // match two notifications.
        Notication back = dao.queryBuilder().where(NoticationDao.Properties.Uuid.eq("nt1u1")).unique();
        assertEquals("nt1", back.getId());
        assertTrue(back.getIsRead());
    }
}
