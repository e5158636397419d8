/*
 * Opens a SqlHelper on the Robolectric application at database version 5 for each test and closes
 * it afterwards. The tests insert GuestDTOs and read them back by checkin number and by the row id
 * that reads put into guest_id. They also check that update and delete act on one checkin only,
 * and that the extra-info table keeps one value per key.
 */
package com.support.checkinscan.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dormevel.checkinscan.dto.GuestDTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SqlHelperTest {

    private SqlHelper sqlHelper;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric gives each test a fresh application directory, so rows inserted by one test
        // are not seen by the next.
        sqlHelper = new SqlHelper(context, "db_check_in_scan", null, 5);
    }

    @After
    public void tearDown() {
        sqlHelper.close();
    }

    /**
     * The server id is "srv-" plus the document number, as "srv-A1", so a read can be matched back
     * to its insert.
     */
    private GuestDTO guest(String doc, String checkin) {
        GuestDTO g = new GuestDTO();
        g.setDoc_number(doc);
        g.setName("Ana");
        g.setLast_name("Garcia");
        g.setDate_of_birth("01/02/1990");
        g.setCheckin_number(checkin);
        g.setId("srv-" + doc);
        return g;
    }

    @Test
    public void storesAGuestAndReadsItBackByCheckinAndKey() {
        long rowId = sqlHelper.insertGuest(guest("12345678Z", "CHK1"), false);
        // insertGuest returns the new row id, which must be positive on success.
        assertTrue(rowId > 0);

        ArrayList<GuestDTO> guests = sqlHelper.getAllGuests(false, "CHK1");
        assertEquals(1, guests.size());
        GuestDTO read = guests.get(0);
        assertEquals("12345678Z", read.getDoc_number());
        assertEquals("Ana", read.getName());
        assertEquals("Garcia", read.getLast_name());
        assertEquals("01/02/1990", read.getDate_of_birth());
        assertEquals("srv-12345678Z", read.getId());
        // The row id comes back as text in guest_id: a row id of 1 reads as "1". getGuest then
        // finds the guest by it.
        assertEquals(String.valueOf(rowId), read.getGuest_id());
        assertEquals("12345678Z", sqlHelper.getGuest(false, read.getGuest_id()).getDoc_number());
        // The demo table is separate: the guest is not there.
        assertEquals(0, sqlHelper.getAllGuests(true, "CHK1").size());
        // checkId2 finds the stored document number when the flag is false.
        assertTrue(sqlHelper.checkId2("12345678Z", false));
    }

    @Test
    public void updatesAndDeletesOnlyTheGuestsOfOneCheckin() {
        sqlHelper.insertGuest(guest("A1", "CHK1"), false);
        sqlHelper.insertGuest(guest("A2", "CHK1"), false);
        sqlHelper.insertGuest(guest("B1", "CHK2"), false);

        // The guest comes from a read, so its guest_id is filled; updateGuest must report exactly
        // one changed row.
        GuestDTO edited = sqlHelper.getAllGuests(false, "CHK1").get(0);
        edited.setName("Eva");
        assertEquals(1, sqlHelper.updateGuest(edited, false));
        assertEquals("Eva", sqlHelper.getGuest(false, edited.getGuest_id()).getName());

        // After CHK1 is deleted, one CHK2 guest remains and "All" counts just that one, so "All"
        // reads every checkin rather than a checkin of that name.
        assertTrue(sqlHelper.deleteCheckinGuests(false, "CHK1"));
        assertEquals(0, sqlHelper.getAllGuests(false, "CHK1").size());
        assertEquals(1, sqlHelper.getAllGuests(false, "CHK2").size());
        assertEquals(1, sqlHelper.getAllGuests(false, "All").size());
    }

    @Test
    public void extraInfoIsReplacedNotDuplicated() {
        // Two inserts under AT leave one value, the later one. After the delete, selectExtraInfo
        // gives an empty string, not null, for the missing key.
        sqlHelper.insertExtraInfo("AT", "token-1");
        sqlHelper.insertExtraInfo("AT", "token-2");
        assertEquals("token-2", sqlHelper.selectExtraInfo("AT"));
        assertTrue(sqlHelper.deleteExtraInfo("AT"));
        assertEquals("", sqlHelper.selectExtraInfo("AT"));
    }
}
