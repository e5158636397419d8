/*
 * Keeps the check-in app's guests, check-ins and named extra values in a local SQLite database
 * through SQLiteOpenHelper. Guests live in two tables with the same layout, and the demo flag on
 * most guest methods picks the dummy table over the real one. Check-ins sit in one table that
 * carries its own FINALIZED and DEMO_MODE text flags. Two side tables record, per check-in number,
 * the guest ids that were edited or removed. The constructor opens the database and stores the
 * handle in the static db, which several methods use directly, so a helper must be constructed
 * before they run; the other methods fetch their own handle.
 */
package com.support.checkinscan.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dormevel.checkinscan.dto.CheckinNumberDTO;
import com.dormevel.checkinscan.dto.GuestDTO;

import java.util.ArrayList;

/**
 * Every instance opens the same database file, because DATABASE_NAME is always passed to the
 * superclass. onCreate builds the schema on first open, and onUpgrade rebuilds it when
 * DATABASE_VERSION is higher than the version stored in the file. The read methods map cursor
 * columns by position, so they depend on the column order written in onCreate.
 */
public class SqlHelper extends SQLiteOpenHelper {

	/**
	 * Raising this number makes the next open run onUpgrade, which drops every table and recreates
	 * them empty, so all stored guests, check-ins, extra values and edited or removed markers are
	 * lost on any version bump.
	 */
	private static final int DATABASE_VERSION = 24;
	private static final String DATABASE_NAME = "db_check_in_scan";

	private static String DB_PATH = "/data/data/com.com.support.com.dormevel.checkinscan/databases/";

	/**
	 * Static, so it is shared by every instance and reassigned by each constructor call. checkId,
	 * checkId2, checkId3, selectExtraInfo, insertExtraInfo, insertGuestEdited and
	 * insertGuestRemoved read it directly and throw a NullPointerException if no helper has been
	 * constructed yet.
	 */
	public static SQLiteDatabase db;

	/**
	 * Table names. tbl_guests and tbl_dummy_guests share one column layout, and the boolean demo
	 * argument of the guest methods chooses between them.
	 */
	private final String TABLE_GUESTS = "tbl_guests";
	private final String TABLE_DUMMY_GUESTS = "tbl_dummy_guests";
	private final String TABLE_CITY = "tbl_city";
	/**
	 * Column names, several reused across tables: CHECKIN_NUMBER appears in the guest, check-in,
	 * removed and edited tables, and PROPERTY_ID and ROOM_ID appear in both the room and check-in
	 * tables.
	 */
	private final String CITY_ID = "CITY_ID";
	private final String CITY_NAME = "CITY_NAME";
	private final String TABLE_PROPERTY = "tbl_property";
	private final String PROPERTY_ID = "PROPERTY_ID";
	private final String PROPERTY_NAME = "PROPERTY_NAME";
	private final String TABLE_ROOM = "tbl_room";
	private final String ROOM_ID = "ROOM_ID";
	private final String ROOM_NO = "ROOM_NO";
	private final String TABLE_CHECKIN_NUMBER = "tbl_checkin";
	private final String TABLE_GUEST_REMOVED = "tbl_guests_removed";
	private final String TABLE_GUEST_EDITED = "tbl_guests_edited";
	private final String TABLE_OTHER_INFO = "tbl_other_info";
	/**
	 * Columns of tbl_other_info, a name-to-content store. NAME_EXTRA is its primary key, so each
	 * name holds at most one row.
	 */
	private final String OTHER_ID = "OTHER_ID";
	private final String NAME_EXTRA = "NAME_DATA";
	private final String DATA_EXTRA = "CONTENT_DATA";
	/**
	 * ID is a text column separate from the autoincrement GUEST_ID key. Guests are found by
	 * GUEST_ID in getGuest and updateGuest, and by ID in getGuestById and updateGuestID. In the
	 * removed and edited tables ID is the primary key.
	 */
	private final String ID = "ID";
	private final String GUEST_ID = "GUEST_ID";
	private final String DOC_ID = "DOC_ID";
	private final String DOC_TYPE = "DOC_TYPE";
	private final String NATIONALITY = "NATIONALITY";
	private final String ISSUING_COUNTRY = "ISSUING_COUNTRY";
	private final String RESIDENCE_COUNTRY = "RESIDENCE_COUNTRY";
	private final String RESIDENCE_PROVINCE = "RESIDENCE_PROVINCE";
	private final String FNAME = "FNAME";
	private final String LNAME = "LNAME";
	private final String LNAME2 = "LNAME2";
	private final String GENDER = "GENDER";
	private final String DOB = "DOB";
	private final String ISSUE_DATE = "ISSUE_DATE";
	private final String ISSUE_DATE_GENERATED = "ISSUE_DATE_GENERATED";
	private final String EXPIRY_DATE = "EXPIRY_DATE";
	private final String SIGNATURE = "SIGNATURE";
	private final String MANUAL_ENRTY = "IS_MANUAL_ENTRY";
	private final String FILE_NAME = "FILE_NAME";
	private final String SUBMITTED_TO_POLICE = "SUBMITTED_TO_POLICE";
	private final String LEGAL_TEXT_ID = "LEGAL_TEXT_ID";
	private final String COMPLETED_DATA = "COMPLETED_DATA";
	private final String ADDRESS = "ADDRESS";
	private final String TELEPHONE = "TELEPHONE";
	private final String EMAIL = "EMAIL";
	private final String PERSONAL_NO = "PERSONAL_NO";
	private final String CHECK_DIGIT_NO = "CHECK_DIGIT_NO";
	private final String CHECK_DIGIT_EXP_DATE = "CHECK_DIGIT_EXP_DATE";
	private final String CHECK_DIGIT_PERS_NO = "CHECK_DIGIT_PERS_NO";
	private final String CHECK_DIGIT_DOB = "CHECK_DIGIT_DOB";
	private final String CHECK_DIGIT_FINAL = "CHECK_DIGIT_FINAL";
	private final String GUEST_APP_DATE_INSERT_START = "GUEST_APP_DATE_INSERT_START";
	private final String GUEST_APP_DATE_INSERT_END = "GUEST_APP_DATE_INSERT_END";
	private final String GUEST_APP_CREATE_TYPE = "GUEST_APP_CREATE_TYPE";
	private final String GUEST_APP_EDITED_ONCREATE = "GUEST_APP_EDITED_ONCREATE";
	private final String CHECKIN_ID = "CHECKIN_ID";
	private final String CHECKIN_NUMBER = "CHECKIN_NUMBER";
	private final String USER_ID = "USER_ID";
	private final String CHECKIN_IN = "CHECKIN_IN";
	private final String CHECKIN_OUT = "CHECKIN_OUT";
	private final String CHECKIN_DATE_START = "CHECKIN_DATE_START";
	private final String CHECKIN_DATE_END = "CHECKIN_DATE_END";
	private final String CHECKIN_CREATE_MODE = "CHECKIN_CREATE_MODE";
	private final String CHECKIN_UPDATE_MODE = "CHECKIN_UPDATE_MODE";
	private final String PN_SEND_COPY = "PN_SEND_COPY";
	private final String FINALIZED = "FINALIZED";
	private final String DEMO_MODE = "DEMO_MODE";
	private final String DEFAULT_GUEST = "DEFAULT_GUEST";
	private final String RESERVA_ID = "RESERVA_ID";
	private final String CIF = "CIF";
	private final String LOGO = "LOGO";
	private final String PROVINCE = "PROVINCE";
	private final String PARTE_LANG = "PARTE_LANG";
	private final String SHOW_EXTRA_FIELDS = "SHOW_EXTRA_FIELDS";
	private final String MANDATORY_EXTRA_FIELDS = "MANDATORY_EXTRA_FIELDS";

	Context context;

	boolean initialized = false;

	/**
	 * The superclass receives the context with DATABASE_NAME, a null factory and DATABASE_VERSION.
	 * The name, factory and version parameters play no part.
	 */
	public SqlHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

		// Opening here runs onCreate on a fresh install, or onUpgrade after a version bump, and
		// publishes the handle through the static db. this.context is still null while those
		// callbacks run from here; neither of them reads it.
		db = getWritableDatabase();

        this.context=context;
	}

	/**
	 * Counts the rows in tbl_guests only, whatever the demo mode, whose DOC_ID equals doc_id. A
	 * null doc_id becomes the text "null" through String.valueOf, so it matches only rows holding
	 * that literal text.
	 */
	public int checkId(String doc_id) {
		Cursor cursor = db.rawQuery("SELECT * FROM tbl_guests WHERE DOC_ID = ?", new String[]{String.valueOf(doc_id)});

		
			// The moveToFirst result is not used. getCount alone gives the number of matching
			// rows, which is 0 when none match.
			cursor.moveToFirst();
		int count = cursor.getCount();

		cursor.close();
		return count;
	}
	
	/**
	 * Reports whether any row in the real or dummy guest table, chosen by demo_id, has this
	 * DOC_ID. Only android.database.SQLException is caught and turned into false; other runtime
	 * exceptions reach the caller.
	 */
	public boolean checkId2(String doc_id, boolean demo_id) {

	    String TABLE_GUEST = "";
	    if (demo_id == true)
	        TABLE_GUEST = TABLE_DUMMY_GUESTS;
	    else
	        TABLE_GUEST = TABLE_GUESTS;
        Cursor c;

	    try {
            // Only DOC_ID is projected, because the decision rests on the row count alone.
            c = db.query(TABLE_GUEST, new String[]{DOC_ID}, DOC_ID + " = ?", new String[]{String.valueOf(doc_id)}, null, null, null);
            if (c.getCount() > 0) {
                c.close();
                return true;
            }

            c.close();
            return false;
        }catch (SQLException e)
        {
            Log.e("WorkoutListByCategory", e.toString());
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Works like checkId2 but narrows the match to one check-in: both DOC_ID and CHECKIN_NUMBER
     * must equal the given values. So the same document stored under another check-in number gives
     * false.
     */
    public boolean checkId3(String doc_id, boolean demo_id, String checkin) {

        String TABLE_GUEST = "";
        if (demo_id == true)
            TABLE_GUEST = TABLE_DUMMY_GUESTS;
        else
            TABLE_GUEST = TABLE_GUESTS;
        Cursor c;

        try {
            c = db.query(TABLE_GUEST, new String[]{DOC_ID, CHECKIN_NUMBER}, DOC_ID + " = ? AND " + CHECKIN_NUMBER + " = ?", new String[]{String.valueOf(doc_id), String.valueOf(checkin)}, null, null, null);
            if (c.getCount() > 0) {
                c.close();
                return true;
            }

            c.close();
            return false;
        }catch (SQLException e)
        {
            Log.e("WorkoutListByCategory", e.toString());
            e.printStackTrace();
            return false;
        }
    }

	/**
	 * Counts check-ins whose FINALIZED text equals the argument, across all users and both demo
	 * modes. FINALIZED has text affinity, so the argument must match the stored text exactly; for
	 * example "1" matches a stored '1' but "01" does not.
	 */
	public int countCheckinFinalized(String finalized) {
		// This local handle shadows the static db field within the method.
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.query(TABLE_CHECKIN_NUMBER, null, FINALIZED + " = ?",
				new String[]{String.valueOf(finalized)}, null, null, null);

		int count = cursor.getCount();
		cursor.close();

		return count;
	}

	/**
	 * Clears every row of the chosen guest table. tbl_checkin and the edited and removed tables
	 * are left untouched. Any exception is logged and reported as false.
	 */
	public boolean deleteAll(boolean demo_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		String TABLE_GUEST ="";
		if(demo_id == true)
			TABLE_GUEST = TABLE_DUMMY_GUESTS;
		else TABLE_GUEST = TABLE_GUESTS;

		try {
			// A null where clause applies no filter, so all rows are deleted. The result is true
			// only when the delete reports at least one affected row.
			return db.delete(TABLE_GUEST, null, null) > 0;
		} catch (Exception e) {
			Log.e("deleteAll", e.toString());
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Deletes every check-in whose FINALIZED value equals the argument, whatever its USER_ID or
	 * DEMO_MODE. Guests attached to those check-ins stay in the guest tables until
	 * deleteCheckinGuests or deleteAll removes them.
	 */
	public boolean deleteAllCheckin(String demo) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			return db.delete(TABLE_CHECKIN_NUMBER, FINALIZED + " = ?",
					new String[]{String.valueOf(demo)}) > 0;
		} catch (Exception e) {
			Log.e("deleteAll", e.toString());
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * Removes every check-in row with this CHECKIN_NUMBER. That check-in's guests and its edited
	 * and removed markers are left for deleteCheckinGuests, deleteGuestEdited and
	 * deleteGuestRemoved.
	 */
	public boolean deleteCheckin(String chk) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			return db.delete(TABLE_CHECKIN_NUMBER, CHECKIN_NUMBER + " = ?",
					new String[]{String.valueOf(chk)}) > 0;
		} catch (Exception e) {
			Log.e("deleteAll", e.toString());
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * Deletes every guest of one check-in number from the real or dummy table. Returns false when
	 * no row matched or when the delete threw.
	 */
	public boolean deleteCheckinGuests(boolean demo, String chk) {

		String TABLE_GUEST ="";
		if(demo == true)
			TABLE_GUEST = TABLE_DUMMY_GUESTS;
		else TABLE_GUEST = TABLE_GUESTS;


		SQLiteDatabase db = this.getWritableDatabase();

		try {
			return db.delete(TABLE_GUEST, CHECKIN_NUMBER + " = ?",
					new String[]{String.valueOf(chk)}) > 0;
		} catch (Exception e) {
			Log.e("deleteAll", e.toString());
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Removes the stored entry for tag. Afterwards selectExtraInfo(tag) returns the empty string,
	 * and the next insertExtraInfo with that name inserts a fresh row.
	 */
	public boolean deleteExtraInfo(String tag) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			return db.delete(TABLE_OTHER_INFO, NAME_EXTRA + " = ?", new String[]{String.valueOf(tag)}) > 0;
		} catch (Exception e) {
			Log.e("deleteAll", e.toString());
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Matches on DOC_ID, so every guest in the chosen table with that document number is deleted,
	 * across all check-ins. deleteCheckinGuests is the method that limits deletion to one
	 * check-in.
	 */
	public boolean deleteGuest(String doc_id, boolean demo_id) {

		SQLiteDatabase db = this.getWritableDatabase();

		String TABLE_GUEST ="";
		if(demo_id == true)
			TABLE_GUEST = TABLE_DUMMY_GUESTS;
		else TABLE_GUEST = TABLE_GUESTS;

		String selection = DOC_ID + " = ?";

		try {
			return db.delete(TABLE_GUEST, selection,
					new String[] { doc_id }) > 0;
		} catch (Exception e) {
			Log.e("deleteGuest", e.toString());
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Clears the edited markers recorded for one check-in number. deleteGuestRemoved below does
	 * the same for the removed markers.
	 */
	public boolean deleteGuestEdited(String chk) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			return db.delete(TABLE_GUEST_EDITED, CHECKIN_NUMBER + " = ?",
					new String[]{String.valueOf(chk)}) > 0;
		} catch (Exception e) {
			Log.e("deleteAll", e.toString());
			e.printStackTrace();
		}
		return false;
	}
	public boolean deleteGuestRemoved(String chk) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			return db.delete(TABLE_GUEST_REMOVED, CHECKIN_NUMBER + " = ?",
					new String[]{String.valueOf(chk)}) > 0;
		} catch (Exception e) {
			Log.e("deleteAll", e.toString());
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * Returns the check-ins of one user, filtered by FINALIZED and demo mode. The boolean demo
	 * becomes "1" or "0" to match the text in DEMO_MODE. For example, demo true, finalized "0" and
	 * user_id "u1" return only rows holding '0', '1' and 'u1' in FINALIZED, DEMO_MODE and USER_ID.
	 */
	public ArrayList<CheckinNumberDTO> getAllCheckins(boolean demo, String finalized, String user_id) {

		SQLiteDatabase db = this.getReadableDatabase();
		String demo_id = "";
		if (demo == true)
			demo_id = "1";
		else
			demo_id = "0";
		ArrayList<CheckinNumberDTO> list = new ArrayList<CheckinNumberDTO>();

		try {
			Cursor cursor = db.query(TABLE_CHECKIN_NUMBER, null, FINALIZED+" = ? AND " + DEMO_MODE + " = ? AND " + USER_ID + " = ?", new String[]{finalized,demo_id, user_id}, null,
					null, null, null);

			// On an empty result, isAfterLast is already true after moveToFirst, so the loop body
			// never runs and an empty list is returned.
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {

				CheckinNumberDTO chk = new CheckinNumberDTO();

				// Columns are read by position. Index 0 is CHECKIN_ID and is skipped; indexes 1 to
				// 22 follow the order of the CREATE TABLE statement for tbl_checkin. Adding or
				// reordering columns there shifts every index here.
				chk.setCheckin_number(cursor.getString(1));
				chk.setUser_id(cursor.getString(2));
				chk.setCheckin_in(cursor.getString(3));
				chk.setCheckin_out(cursor.getString(4));
				chk.setCheckin_date_start(cursor.getString(5));
				chk.setCheckin_date_end(cursor.getString(6));
				chk.setCheckin_create_mode(cursor.getString(7));
				chk.setCheckin_update_mode(cursor.getString(8));
				chk.setPn_send_copy(cursor.getString(9));
				chk.setRoom_no(cursor.getString(10));
				chk.setProperty_id(cursor.getString(11));
				chk.setRoom_id(cursor.getString(12));
				chk.setFinalized(cursor.getString(13));
				chk.setReserva_id(cursor.getString(14));
				chk.setDemo_mode(cursor.getString(15));
				chk.setCif(cursor.getString(16));
				// PROPERTY_NAME at index 17 feeds setProperty_no, and PROVINCE at index 20 feeds
				// setProvince_no, mirroring how insertCheckin and updateCheckin write them.
				// PARTE_LANG comes before PROVINCE in the table, hence 19 and then 20.
				chk.setProperty_no(cursor.getString(17));
				chk.setLogo(cursor.getString(18));
				chk.setParte_lang(cursor.getString(19));
				chk.setProvince_no(cursor.getString(20));
				chk.setShow_extra_fields(cursor.getString(21));
				chk.setMandatory_extra_fields(cursor.getString(22));
				list.add(chk);
				cursor.moveToNext();

			}

			cursor.close();

		} catch (Exception e) {
			Log.e("getAllCheckins", e.toString());
			e.printStackTrace();

		}

		return list;
	}

	/**
	 * The value "All" skips the check-in filter and returns every guest in the chosen table; any
	 * other value must match CHECKIN_NUMBER exactly. A null checkin throws on equals inside the
	 * try, the exception is caught, and an empty list comes back.
	 */
	public ArrayList<GuestDTO> getAllGuests(boolean demo, String checkin) {

		SQLiteDatabase db = this.getReadableDatabase();

		ArrayList<GuestDTO> list = new ArrayList<GuestDTO>();
		Cursor cursor = null;

		String TABLE_GUEST = "";
		if (demo == true)
			TABLE_GUEST = TABLE_DUMMY_GUESTS;
		else
			TABLE_GUEST = TABLE_GUESTS;

		try {
			if (checkin.equals("All")) {
				cursor = db.query(TABLE_GUEST, null, null, null, null, null, null, null);
			} else {
				cursor = db.query(TABLE_GUEST, null, CHECKIN_NUMBER + " = ?", new String[]{checkin}, null,
						null, null, null);
			}

			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {

				GuestDTO guest = new GuestDTO();

				// Positions 0 to 36 follow the column order of the guest CREATE TABLE statements,
				// which both guest tables share. Index 0 is the autoincrement GUEST_ID, and index
				// 32 is the separate text ID.
				guest.setGuest_id(cursor.getString(0));
				guest.setDoc_number(cursor.getString(1));
				guest.setDoc_type(cursor.getString(2));
				guest.setNationality(cursor.getString(3));
				guest.setName(cursor.getString(4));
				guest.setLast_name(cursor.getString(5));
				guest.setLast_name_2(cursor.getString(6));
				guest.setGender(cursor.getString(7));
				guest.setDate_of_birth(cursor.getString(8));
				guest.setIssue_date(cursor.getString(9));
				guest.setIssue_date_generated(cursor.getString(10));
				guest.setExpiry_date(cursor.getString(11));
				guest.setIsManualEntry(cursor.getString(12));
				guest.setSignature_base_64(cursor.getString(13));
				guest.setPersonal_number(cursor.getString(14));
				// The check-digit indexes follow the table, not the order of the constant
				// declarations: CHECK_DIGIT_NO is 15, CHECK_DIGIT_PERS_NO is 16, CHECK_DIGIT_DOB
				// is 17 and CHECK_DIGIT_EXP_DATE is 18.
				guest.setCheck_digit_number(cursor.getString(15));
				guest.setCheck_digit_personal_number(cursor.getString(16));
				guest.setCheck_digit_date_of_birth(cursor.getString(17));
				guest.setCheck_digit_expiration_date(cursor.getString(18));
				guest.setCheck_digit_final(cursor.getString(19));
				guest.setGuest_app_date_insert_start(cursor.getString(20));
				guest.setGuest_app_date_insert_end(cursor.getString(21));
				guest.setGuest_app_create_type(cursor.getString(22));
				guest.setGuest_app_edited_oncreate(cursor.getString(23));
				guest.setCheckin_number(cursor.getString(24));
				guest.setDefault_guest(cursor.getString(25));
				guest.setIssuing_country(cursor.getString(26));
				guest.setResidence_country(cursor.getString(27));
				guest.setProvince_of_residence(cursor.getString(28));
				guest.setFile_name(cursor.getString(29));
				guest.setIs_submitted_to_police(cursor.getString(30));
				guest.setLegal_text_id(cursor.getString(31));
				guest.setId(cursor.getString(32));
				guest.setCompletedData(cursor.getString(33));
				guest.setAddress(cursor.getString(34));
				guest.setTelephone(cursor.getString(35));
				guest.setEmail(cursor.getString(36));

				list.add(guest);
				cursor.moveToNext();

			}

			cursor.close();

		} catch (Exception e) {
			Log.e("getAllGuests", e.toString());
			e.printStackTrace();

		}

		return list;
	}

	/**
	 * Looks up one guest by its GUEST_ID key in the table chosen by demo. When nothing matches,
	 * the cursor is closed and null is returned.
	 */
	public GuestDTO getGuest(boolean demo, String idt) {
		GuestDTO guest = null;
		SQLiteDatabase db = this.getReadableDatabase();

		String TABLE_GUEST = "";
		if (demo == true)
			TABLE_GUEST = TABLE_DUMMY_GUESTS;
		else
			TABLE_GUEST = TABLE_GUESTS;
		try {
			Cursor cursor = db.query(TABLE_GUEST, null,
					GUEST_ID + " = ?", new String[]{String.valueOf(idt)}, null, null, null);

			if (cursor != null) {
				if (!cursor.moveToFirst()) {
					cursor.close();
					return null;
				}

				// GUEST_ID is the primary key, so at most one row matches, and only that first row
				// is mapped.
				guest = new GuestDTO();
				guest.setGuest_id(cursor.getString(0));
				guest.setDoc_number(cursor.getString(1));
				guest.setDoc_type(cursor.getString(2));
				guest.setNationality(cursor.getString(3));
				guest.setName(cursor.getString(4));
				guest.setLast_name(cursor.getString(5));
				guest.setLast_name_2(cursor.getString(6));
				guest.setGender(cursor.getString(7));
				guest.setDate_of_birth(cursor.getString(8));
				guest.setIssue_date(cursor.getString(9));
				guest.setIssue_date_generated(cursor.getString(10));
				guest.setExpiry_date(cursor.getString(11));
				guest.setIsManualEntry(cursor.getString(12));
				guest.setSignature_base_64(cursor.getString(13));
				guest.setPersonal_number(cursor.getString(14));
				guest.setCheck_digit_number(cursor.getString(15));
				guest.setCheck_digit_personal_number(cursor.getString(16));
				guest.setCheck_digit_date_of_birth(cursor.getString(17));
				guest.setCheck_digit_expiration_date(cursor.getString(18));
				guest.setCheck_digit_final(cursor.getString(19));
				guest.setGuest_app_date_insert_start(cursor.getString(20));
				guest.setGuest_app_date_insert_end(cursor.getString(21));
				guest.setGuest_app_create_type(cursor.getString(22));
				guest.setGuest_app_edited_oncreate(cursor.getString(23));
				guest.setCheckin_number(cursor.getString(24));
				guest.setDefault_guest(cursor.getString(25));
				guest.setIssuing_country(cursor.getString(26));
				guest.setResidence_country(cursor.getString(27));
				guest.setProvince_of_residence(cursor.getString(28));
				guest.setFile_name(cursor.getString(29));
				guest.setIs_submitted_to_police(cursor.getString(30));
				guest.setLegal_text_id(cursor.getString(31));
				guest.setId(cursor.getString(32));
				guest.setCompletedData(cursor.getString(33));
				guest.setAddress(cursor.getString(34));
				guest.setTelephone(cursor.getString(35));
				guest.setEmail(cursor.getString(36));

				cursor.close();
				return guest;
			}

		} catch (Exception e) {
			Log.e("getGuest", e.toString());
			e.printStackTrace();
		}

		return null;
	}
	/**
	 * Uses the same column mapping as getGuest but matches on the text ID column instead of
	 * GUEST_ID. ID has no uniqueness constraint in the guest tables, so when several rows share an
	 * ID only the first returned is mapped. Returns null when nothing matches or when an error is
	 * logged.
	 */
	public GuestDTO getGuestById(boolean demo, String idt) {
		GuestDTO guest = null;
		SQLiteDatabase db = this.getReadableDatabase();

		String TABLE_GUEST = "";
		if (demo == true)
			TABLE_GUEST = TABLE_DUMMY_GUESTS;
		else
			TABLE_GUEST = TABLE_GUESTS;
		try {
			Cursor cursor = db.query(TABLE_GUEST, null,
					ID + " = ?", new String[]{String.valueOf(idt)}, null, null, null);

			if (cursor != null) {
				if (!cursor.moveToFirst()) {
					cursor.close();
					return null;
				}

				guest = new GuestDTO();
				guest.setGuest_id(cursor.getString(0));
				guest.setDoc_number(cursor.getString(1));
				guest.setDoc_type(cursor.getString(2));
				guest.setNationality(cursor.getString(3));
				guest.setName(cursor.getString(4));
				guest.setLast_name(cursor.getString(5));
				guest.setLast_name_2(cursor.getString(6));
				guest.setGender(cursor.getString(7));
				guest.setDate_of_birth(cursor.getString(8));
				guest.setIssue_date(cursor.getString(9));
				guest.setIssue_date_generated(cursor.getString(10));
				guest.setExpiry_date(cursor.getString(11));
				guest.setIsManualEntry(cursor.getString(12));
				guest.setSignature_base_64(cursor.getString(13));
				guest.setPersonal_number(cursor.getString(14));
				guest.setCheck_digit_number(cursor.getString(15));
				guest.setCheck_digit_personal_number(cursor.getString(16));
				guest.setCheck_digit_date_of_birth(cursor.getString(17));
				guest.setCheck_digit_expiration_date(cursor.getString(18));
				guest.setCheck_digit_final(cursor.getString(19));
				guest.setGuest_app_date_insert_start(cursor.getString(20));
				guest.setGuest_app_date_insert_end(cursor.getString(21));
				guest.setGuest_app_create_type(cursor.getString(22));
				guest.setGuest_app_edited_oncreate(cursor.getString(23));
				guest.setCheckin_number(cursor.getString(24));
				guest.setDefault_guest(cursor.getString(25));
				guest.setIssuing_country(cursor.getString(26));
				guest.setResidence_country(cursor.getString(27));
				guest.setProvince_of_residence(cursor.getString(28));
				guest.setFile_name(cursor.getString(29));
				guest.setIs_submitted_to_police(cursor.getString(30));
				guest.setLegal_text_id(cursor.getString(31));
				guest.setId(cursor.getString(32));
				guest.setCompletedData(cursor.getString(33));
				guest.setAddress(cursor.getString(34));
				guest.setTelephone(cursor.getString(35));
				guest.setEmail(cursor.getString(36));


				cursor.close();
				return guest;
			}

		} catch (Exception e) {
			Log.e("getGuest", e.toString());
			e.printStackTrace();
		}

		return null;
	}
	/**
	 * Lists, as text, the GUEST_ID values recorded in tbl_guests_edited for one check-in. Index 2
	 * is GUEST_ID, after ID and CHECKIN_NUMBER. The query sets no ORDER BY, so the order is
	 * whatever SQLite returns. A failure is logged and yields the list built so far.
	 */
	public ArrayList<String> getGuestEdited(String chk) {

		SQLiteDatabase db = this.getReadableDatabase();

		ArrayList<String> list = new ArrayList<String>();
		Cursor cursor = null;

		// This literal is the same table name as TABLE_GUEST_EDITED.
		String TABLE_GUEST = "tbl_guests_edited";

		try {
			cursor = db.query(TABLE_GUEST, null, CHECKIN_NUMBER + " = ?", new String[]{chk}, null,
					null, null, null);
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {

				list.add(cursor.getString(2));
				cursor.moveToNext();

			}

			cursor.close();

		} catch (Exception e) {
			Log.e("getAllEditeddGuest", e.toString());
			e.printStackTrace();

		}

		return list;
	}
	/**
	 * Mirrors getGuestEdited for tbl_guests_removed: it returns the GUEST_ID values at index 2 of
	 * the rows recorded for check-in chk.
	 */
	public ArrayList<String> getGuestRemoved(String chk) {

		SQLiteDatabase db = this.getReadableDatabase();

		ArrayList<String> list = new ArrayList<String>();
		Cursor cursor = null;

		String TABLE_GUEST = "tbl_guests_removed";

		try {
			cursor = db.query(TABLE_GUEST, null, CHECKIN_NUMBER + " = ?", new String[]{chk}, null,
					null, null, null);
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {

				list.add(cursor.getString(2));
				cursor.moveToNext();

			}

			cursor.close();

		} catch (Exception e) {
			Log.e("getAllRemovedGuest", e.toString());
			e.printStackTrace();

		}

		return list;
	}

	/**
	 * Adds one check-in row. CHECKIN_ID is left out so SQLite assigns it, and the result is that
	 * new row id, or -1 when the insert fails. CHECKIN_NUMBER has no unique constraint, so a
	 * repeated number adds another row, and updateCheckin and deleteCheckin then act on all of
	 * them.
	 */
	public long insertCheckin(CheckinNumberDTO chk){
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(CHECKIN_NUMBER, chk.getCheckin_number());
		values.put(USER_ID, chk.getUser_id());
		values.put(CHECKIN_IN, chk.getCheckin_in());
		values.put(CHECKIN_OUT, chk.getCheckin_out());
		values.put(CHECKIN_DATE_START, chk.getCheckin_date_start());
		values.put(CHECKIN_DATE_END, chk.getCheckin_date_end());
		values.put(CHECKIN_CREATE_MODE, chk.getCheckin_create_mode());
		values.put(CHECKIN_UPDATE_MODE, chk.getCheckin_update_mode());
		values.put(PN_SEND_COPY, chk.getPn_send_copy());
		values.put(ROOM_NO, chk.getRoom_no());
		values.put(PROPERTY_ID, chk.getProperty_id());
		values.put(ROOM_ID, chk.getRoom_id());
		values.put(FINALIZED, chk.getFinalized());
		values.put(DEMO_MODE, chk.getDemo_mode());
		values.put(RESERVA_ID, chk.getReserva_id());
		values.put(CIF, chk.getCif());
		// The property number is stored in PROPERTY_NAME and the province number in PROVINCE.
		// getAllCheckins reads them back from those columns.
		values.put(PROPERTY_NAME, chk.getProperty_no());
		values.put(LOGO, chk.getLogo());
		values.put(PROVINCE, chk.getProvince_no());
		values.put(PARTE_LANG, chk.getParte_lang());
		values.put(SHOW_EXTRA_FIELDS, chk.getShow_extra_fields());
		values.put(MANDATORY_EXTRA_FIELDS, chk.getMandatory_extra_fields());

		return db.insert(TABLE_CHECKIN_NUMBER, null, values);
	}

	/**
	 * Stores a named value in tbl_other_info through the static db, either inserting or
	 * overwriting. The result is the new row id on insert (-1 on failure), or the count of updated
	 * rows on update, which is 1 because NAME_EXTRA is the key.
	 */
	public long insertExtraInfo(String name, String content) {

		String val = selectExtraInfo(name);

		ContentValues values = new ContentValues();
		values.put(NAME_EXTRA, name);
		values.put(DATA_EXTRA, content);

		// An empty string is how selectExtraInfo reports that no row exists. A stored row whose
		// content is empty gives the same result, so the row count for name decides between
		// insert and update.
		if(val.equals("") && DatabaseUtils.queryNumEntries(db, TABLE_OTHER_INFO, NAME_EXTRA + " = ?", new String[] {name}) == 0)
			return db.insert(TABLE_OTHER_INFO, null, values);
		else
			return db.update(TABLE_OTHER_INFO, values, NAME_EXTRA + "= ?", new String[] {name});

	}

	/**
	 * Writes every guest field except GUEST_ID, which SQLite assigns, and returns that new row id
	 * or -1 on failure. DOC_ID is not unique, so inserting the same document twice adds two rows;
	 * checkId2 and checkId3 can test for an existing row first.
	 */
	public long insertGuest(GuestDTO g, boolean demo_id) {

		String TABLE_GUEST = "";
		if (demo_id == true)
			TABLE_GUEST = TABLE_DUMMY_GUESTS;
		else
			TABLE_GUEST = TABLE_GUESTS;

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(DOC_ID, g.getDoc_number());
		values.put(DOC_TYPE, g.getDoc_type());
		values.put(NATIONALITY, g.getNationality());
		values.put(FNAME, g.getName());
		values.put(LNAME, g.getLast_name());
		values.put(LNAME2, g.getLast_name_2());
		values.put(GENDER, g.getGender());
		values.put(DOB, g.getDate_of_birth());
		values.put(ISSUE_DATE, g.getIssue_date());
		values.put(ISSUE_DATE_GENERATED, g.getIssue_date_generated());
		values.put(EXPIRY_DATE, g.getExpiry_date());
		values.put(MANUAL_ENRTY, g.getIsManualEntry());
		values.put(SIGNATURE, g.getSignature_base_64());
		values.put(PERSONAL_NO, g.getPersonal_number());
		values.put(CHECK_DIGIT_NO, g.getCheck_digit_number());
		values.put(CHECK_DIGIT_PERS_NO, g.getCheck_digit_personal_number());
		values.put(CHECK_DIGIT_DOB, g.getCheck_digit_date_of_birth());
		values.put(CHECK_DIGIT_EXP_DATE, g.getCheck_digit_expiration_date());
		values.put(CHECK_DIGIT_FINAL, g.getCheck_digit_final());
		values.put(GUEST_APP_DATE_INSERT_START, g.getGuest_app_date_insert_start());
		values.put(GUEST_APP_DATE_INSERT_END, g.getGuest_app_date_insert_end());
		values.put(GUEST_APP_CREATE_TYPE, g.getGuest_app_create_type());
		values.put(GUEST_APP_EDITED_ONCREATE, g.getGuest_app_edited_oncreate());
		values.put(CHECKIN_NUMBER, g.getCheckin_number());
		values.put(DEFAULT_GUEST, g.getDefault_guest());
		values.put(ISSUING_COUNTRY, g.getIssuing_country());
		values.put(RESIDENCE_COUNTRY, g.getResidence_country());
		values.put(RESIDENCE_PROVINCE, g.getProvince_of_residence());
		values.put(FILE_NAME, g.getFile_name());
		values.put(SUBMITTED_TO_POLICE, g.getIs_submitted_to_police());
		values.put(LEGAL_TEXT_ID, g.getLegal_text_id());
		values.put(ID, g.getId());
		values.put(COMPLETED_DATA, g.getCompletedData());
		values.put(ADDRESS, g.getAddress());
		values.put(TELEPHONE, g.getTelephone());
		values.put(EMAIL, g.getEmail());

		return db.insert(TABLE_GUEST, null, values);
	}

	/**
	 * Records that guest id was edited under check-in chk, using the static db. ID, the table's
	 * primary key, is not set here and stays null. Nothing checks for an existing entry, so
	 * repeated calls add repeated rows, and getGuestEdited then returns the id once per call.
	 */
	public long insertGuestEdited(String chk, String id) {

		ContentValues values = new ContentValues();
		values.put(CHECKIN_NUMBER, chk);
		values.put(GUEST_ID, id);

		return db.insert(TABLE_GUEST_EDITED, null, values);
	}

	/**
	 * Same as insertGuestEdited but for tbl_guests_removed. The markers are read back by
	 * getGuestRemoved and cleared per check-in by deleteGuestRemoved.
	 */
	public long insertGuestRemoved(String chk, String id) {

		ContentValues values = new ContentValues();
		values.put(CHECKIN_NUMBER, chk);
		values.put(GUEST_ID, id);

		return db.insert(TABLE_GUEST_REMOVED, null, values);
	}
	/**
	 * Runs when the database file is first created, from the constructor's getWritableDatabase
	 * call, and again from onUpgrade after all tables are dropped. The column order declared here
	 * fixes the cursor indexes that the read methods use.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// In SQLite, CHARACTER(n) gives a column text affinity without enforcing the length, so
		// longer values are stored whole.
		String CREATE_GUESTS_TABLE = "CREATE TABLE " + TABLE_GUESTS + "("
				+ GUEST_ID + " integer primary key autoincrement, "
				+ DOC_ID +" CHARACTER(30), "
				+ DOC_TYPE + " CHARACTER(10) ,"
				+ NATIONALITY +" CHARACTER(20),"
				+ FNAME +" CHARACTER(50),"
				+ LNAME +" CHARACTER(50),"
				+ LNAME2 +" CHARACTER(50),"
				+ GENDER +" CHARACTER(1),"
				+ DOB +" CHARACTER(12),"
				+ ISSUE_DATE +" CHARACTER(12),"
				+ ISSUE_DATE_GENERATED +" CHARACTER(12),"
				+ EXPIRY_DATE +" CHARACTER(12),"
				+ MANUAL_ENRTY +" CHARACTER(4),"
				+ SIGNATURE +" TEXT,"
				+ PERSONAL_NO + " TEXT,"
				+ CHECK_DIGIT_NO +" CHARACTER(2),"
				+ CHECK_DIGIT_PERS_NO +" CHARACTER(2),"
				+ CHECK_DIGIT_DOB +" CHARACTER(2),"
				+ CHECK_DIGIT_EXP_DATE +" CHARACTER(2),"
				+ CHECK_DIGIT_FINAL +" CHARACTER(2),"
				+ GUEST_APP_DATE_INSERT_START +" CHARACTER(12),"
				+ GUEST_APP_DATE_INSERT_END +" CHARACTER(12),"
				+ GUEST_APP_CREATE_TYPE +" CHARACTER(10),"
				+ GUEST_APP_EDITED_ONCREATE +" CHARACTER(12),"
				+ CHECKIN_NUMBER +" CHARACTER(8),"
				+ DEFAULT_GUEST +" CHARACTER(4),"
				+ ISSUING_COUNTRY +" CHARACTER(20),"
				+ RESIDENCE_COUNTRY +" CHARACTER(20),"
				+ RESIDENCE_PROVINCE +" CHARACTER(20),"
				+ FILE_NAME +" CHARACTER(20),"
				+ SUBMITTED_TO_POLICE +" CHARACTER(4),"
				+ LEGAL_TEXT_ID +" CHARACTER(14),"
				+ ID +" CHARACTER(20),"
				+ COMPLETED_DATA +" CHARACTER(4),"
				+ ADDRESS +" CHARACTER(40),"
				+ TELEPHONE +" CHARACTER(14),"
				+ EMAIL +" CHARACTER(40))";
		db.execSQL(CREATE_GUESTS_TABLE);

		// Same layout as tbl_guests, so one ContentValues layout and one index mapping serve both
		// tables. A column added to one table must be added to the other at the same position.
		String CREATE_DUMMY_GUESTS_TABLE = "CREATE TABLE " + TABLE_DUMMY_GUESTS + " ("
				+ GUEST_ID + " integer primary key autoincrement, "
				+ DOC_ID +" CHARACTER(30), "
				+ DOC_TYPE + " CHARACTER(10) ,"
				+ NATIONALITY +" CHARACTER(20),"
				+ FNAME +" CHARACTER(50),"
				+ LNAME +" CHARACTER(50),"
				+ LNAME2 +" CHARACTER(50),"
				+ GENDER +" CHARACTER(1),"
				+ DOB +" CHARACTER(12),"
				+ ISSUE_DATE +" CHARACTER(12),"
				+ ISSUE_DATE_GENERATED +" CHARACTER(12),"
				+ EXPIRY_DATE +" CHARACTER(12),"
				+ MANUAL_ENRTY +" CHARACTER(4),"
				+ SIGNATURE +" TEXT,"
				+ PERSONAL_NO + " TEXT,"
				+ CHECK_DIGIT_NO +" CHARACTER(2),"
				+ CHECK_DIGIT_PERS_NO +" CHARACTER(2),"
				+ CHECK_DIGIT_DOB +" CHARACTER(2),"
				+ CHECK_DIGIT_EXP_DATE +" CHARACTER(2),"
				+ CHECK_DIGIT_FINAL +" CHARACTER(2),"
				+ GUEST_APP_DATE_INSERT_START +" CHARACTER(12),"
				+ GUEST_APP_DATE_INSERT_END +" CHARACTER(12),"
				+ GUEST_APP_CREATE_TYPE +" CHARACTER(10),"
				+ GUEST_APP_EDITED_ONCREATE +" CHARACTER(12),"
				+ CHECKIN_NUMBER +" CHARACTER(8),"
				+ DEFAULT_GUEST +" CHARACTER(4),"
				+ ISSUING_COUNTRY +" CHARACTER(20),"
				+ RESIDENCE_COUNTRY +" CHARACTER(20),"
				+ RESIDENCE_PROVINCE +" CHARACTER(20),"
				+ FILE_NAME +" CHARACTER(20),"
				+ SUBMITTED_TO_POLICE +" CHARACTER(4),"
				+ LEGAL_TEXT_ID +" CHARACTER(14),"
				+ ID +" CHARACTER(20),"
				+ COMPLETED_DATA +" CHARACTER(4),"
				+ ADDRESS +" CHARACTER(40),"
				+ TELEPHONE +" CHARACTER(14),"
				+ EMAIL +" CHARACTER(40))";
		db.execSQL(CREATE_DUMMY_GUESTS_TABLE);

		// A PRIMARY KEY column declared with no type has no type affinity in SQLite, so its values
		// keep whatever type they are inserted with.
		String CREATE_CITY_TABLE = "CREATE TABLE " + TABLE_CITY + " ("
				+ CITY_ID + " PRIMARY KEY, "
				+ CITY_NAME +" CHARACTER(50))";
		db.execSQL(CREATE_CITY_TABLE);

		String CREATE_PROPERTY_TABLE = "CREATE TABLE " + TABLE_PROPERTY + " ("
				+ PROPERTY_ID + " PRIMARY KEY, "
				+ CITY_ID + " CHARACTER(10),"
				+ PROPERTY_NAME + " CHARACTER(50))";
		db.execSQL(CREATE_PROPERTY_TABLE);

		// Rooms are keyed by the pair of ROOM_ID and PROPERTY_ID, so the same room id may appear
		// once for each property.
		String CREATE_ROOM_TABLE = "CREATE TABLE " + TABLE_ROOM + " ("
				+ ROOM_ID + " CHARACTER(10), "
				+ PROPERTY_ID +" CHARACTER(10),"
				+ ROOM_NO + " CHARACTER(50),"
				+ "PRIMARY KEY (" + ROOM_ID + "," + PROPERTY_ID + "))";
		db.execSQL(CREATE_ROOM_TABLE);


		// The column order here fixes indexes 0 to 22 as read by getAllCheckins, with CHECKIN_ID
		// at index 0.
		String CREATE_CHECKIN_NUMBER_TABLE = "CREATE TABLE "
				+ TABLE_CHECKIN_NUMBER + " (" + CHECKIN_ID
				+ " integer primary key autoincrement, "
				+ CHECKIN_NUMBER + " CHARACTER(10),"
				+ USER_ID + " CHARACTER(12),"
				+ CHECKIN_IN + " CHARACTER(12),"
				+ CHECKIN_OUT + " CHARACTER(12),"
				+ CHECKIN_DATE_START + " CHARACTER(12),"
				+ CHECKIN_DATE_END + " CHARACTER(12),"
				+ CHECKIN_CREATE_MODE + " CHARACTER(12),"
				+ CHECKIN_UPDATE_MODE + " CHARACTER(12),"
				+ PN_SEND_COPY + " CHARACTER(12),"
				+ ROOM_NO + " CHARACTER(10),"
				+ PROPERTY_ID + " CHARACTER(10),"
				+ ROOM_ID + " CHARACTER(10),"
				+ FINALIZED + " CHARACTER(1),"
				+ RESERVA_ID + " CHARACTER(10),"
				+ DEMO_MODE + " CHARACTER(1),"
				+ CIF + " CHARACTER(15),"
				+ PROPERTY_NAME + " CHARACTER(20),"
				+ LOGO + " TEXT,"
				+ PARTE_LANG + " CHARACTER(5),"
				+ PROVINCE + " CHARACTER(20),"
				+ SHOW_EXTRA_FIELDS + " CHARACTER(3),"
				+ MANDATORY_EXTRA_FIELDS + " CHARACTER(3))";

		db.execSQL(CREATE_CHECKIN_NUMBER_TABLE);


		// NAME_EXTRA as the primary key keeps one content value per name, which insertExtraInfo
		// relies on when it updates by name.
		String CREATE_OTHER_INFO = "CREATE TABLE " + TABLE_OTHER_INFO + " ("
				+ NAME_EXTRA + " CHARACTER(20) PRIMARY KEY,"
				+ DATA_EXTRA + " CHARACTER(1000))";
		db.execSQL(CREATE_OTHER_INFO);

		// Both tracking tables hold CHECKIN_NUMBER and GUEST_ID after ID, so GUEST_ID is column 2,
		// as read by getGuestEdited and getGuestRemoved.
		String CREATE_GUESTS_REMOVED = "CREATE TABLE " + TABLE_GUEST_REMOVED + " ("
				+ ID + " CHARACTER(20) PRIMARY KEY,"
				+ CHECKIN_NUMBER + " CHARACTER(10),"
				+ GUEST_ID + " CHARACTER(10))";
		db.execSQL(CREATE_GUESTS_REMOVED);

		String CREATE_GUESTS_EDITED = "CREATE TABLE " + TABLE_GUEST_EDITED + " ("
				+ ID + " CHARACTER(20) PRIMARY KEY,"
				+ CHECKIN_NUMBER + " CHARACTER(10),"
				+ GUEST_ID + " CHARACTER(10))";
		db.execSQL(CREATE_GUESTS_EDITED);
	}

	/**
	 * oldVersion is not consulted, so an upgrade from any earlier version drops every table,
	 * including guests and check-ins, and ends in the same empty current schema.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Drop older table if existed

		db.execSQL("DROP TABLE IF EXISTS " + TABLE_GUESTS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_DUMMY_GUESTS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CITY);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PROPERTY);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_ROOM);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CHECKIN_NUMBER);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_OTHER_INFO);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_GUEST_REMOVED);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_GUEST_EDITED);

		// The recreate below runs whatever needUpgrade returns.
		db.needUpgrade(newVersion);

		// Create tables again
		onCreate(db);

		Log.i("Upgrading", "Upgrading");

	}

	/**
	 * Returns the stored content for name, or the empty string when no row exists. It reads
	 * through the static db.
	 */
	public String selectExtraInfo(String name) {
		String info="";

		Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_OTHER_INFO + " WHERE " + NAME_EXTRA + " = ?", new String[]{String.valueOf(name)});
		// This first moveToFirst only positions the cursor. The call in the condition below
		// repeats it, and its result chooses the branch.
		cursor.moveToFirst();

		// Index 1 is CONTENT_DATA, the column after NAME_DATA.
		if(cursor.moveToFirst())
			info = cursor.getString(1);
		else info = "";


		cursor.close();
		return info;
	}

	/**
	 * Overwrites every column of all rows whose CHECKIN_NUMBER equals chk's number, writing the
	 * number back unchanged. Returns the count of rows changed, which is 0 when the number is not
	 * stored. Because the number is also the lookup key, this method cannot move a check-in to a
	 * new number.
	 */
	public long updateCheckin(CheckinNumberDTO chk) {

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(CHECKIN_NUMBER, chk.getCheckin_number());
		values.put(USER_ID, chk.getUser_id());
		values.put(CHECKIN_IN, chk.getCheckin_in());
		values.put(CHECKIN_OUT, chk.getCheckin_out());
		values.put(CHECKIN_DATE_START, chk.getCheckin_date_start());
		values.put(CHECKIN_DATE_END, chk.getCheckin_date_end());
		values.put(CHECKIN_CREATE_MODE, chk.getCheckin_create_mode());
		values.put(CHECKIN_UPDATE_MODE, chk.getCheckin_update_mode());
		values.put(PN_SEND_COPY, chk.getPn_send_copy());
		values.put(ROOM_NO, chk.getRoom_no());
		values.put(PROPERTY_ID, chk.getProperty_id());
		values.put(ROOM_ID, chk.getRoom_id());
		values.put(FINALIZED, chk.getFinalized());
		values.put(DEMO_MODE, chk.getDemo_mode());
		values.put(RESERVA_ID, chk.getReserva_id());
		values.put(CIF, chk.getCif());
		values.put(PROPERTY_NAME, chk.getProperty_no());
		values.put(LOGO, chk.getLogo());
		values.put(PROVINCE, chk.getProvince_no());
		values.put(PARTE_LANG, chk.getParte_lang());
		values.put(SHOW_EXTRA_FIELDS, chk.getShow_extra_fields());
		values.put(MANDATORY_EXTRA_FIELDS, chk.getMandatory_extra_fields());

		return db.update(TABLE_CHECKIN_NUMBER, values, CHECKIN_NUMBER + " = ?",
				new String[]{String.valueOf(chk.getCheckin_number())});

	}

	/**
	 * Overwrites the guest row found by its GUEST_ID key with the DTO's values. FILE_NAME and
	 * SUBMITTED_TO_POLICE are not written, so they keep their stored values. Returns the number of
	 * rows updated, which is 0 when the id matches nothing.
	 */
	public long updateGuest(GuestDTO g, boolean demo_id) {

		String TABLE_GUEST = "";
		if (demo_id == true)
			TABLE_GUEST = TABLE_DUMMY_GUESTS;
		else
			TABLE_GUEST = TABLE_GUESTS;

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(DOC_ID, g.getDoc_number());
		values.put(DOC_TYPE, g.getDoc_type());
		values.put(NATIONALITY, g.getNationality());
		values.put(FNAME, g.getName());
		values.put(LNAME, g.getLast_name());
		values.put(LNAME2, g.getLast_name_2());
		values.put(GENDER, g.getGender());
		values.put(DOB, g.getDate_of_birth());
		values.put(ISSUE_DATE, g.getIssue_date());
		values.put(ISSUE_DATE_GENERATED, g.getIssue_date_generated());
		values.put(EXPIRY_DATE, g.getExpiry_date());
		values.put(MANUAL_ENRTY, g.getIsManualEntry());
		values.put(SIGNATURE, g.getSignature_base_64());
		values.put(PERSONAL_NO, g.getPersonal_number());
		values.put(CHECK_DIGIT_NO, g.getCheck_digit_number());
		values.put(CHECK_DIGIT_PERS_NO, g.getCheck_digit_personal_number());
		values.put(CHECK_DIGIT_DOB, g.getCheck_digit_date_of_birth());
		values.put(CHECK_DIGIT_EXP_DATE, g.getCheck_digit_expiration_date());
		values.put(CHECK_DIGIT_FINAL, g.getCheck_digit_final());
		values.put(GUEST_APP_DATE_INSERT_START, g.getGuest_app_date_insert_start());
		values.put(GUEST_APP_DATE_INSERT_END, g.getGuest_app_date_insert_end());
		values.put(GUEST_APP_CREATE_TYPE, g.getGuest_app_create_type());
		values.put(GUEST_APP_EDITED_ONCREATE, g.getGuest_app_edited_oncreate());
		values.put(CHECKIN_NUMBER, g.getCheckin_number());
		values.put(DEFAULT_GUEST, g.getDefault_guest());
		values.put(ISSUING_COUNTRY, g.getIssuing_country());
		values.put(RESIDENCE_COUNTRY, g.getResidence_country());
		values.put(RESIDENCE_PROVINCE, g.getProvince_of_residence());
		values.put(LEGAL_TEXT_ID, g.getLegal_text_id());
		values.put(ID, g.getId());
		values.put(COMPLETED_DATA, g.getCompletedData());
		values.put(ADDRESS, g.getAddress());
		values.put(TELEPHONE, g.getTelephone());
		values.put(EMAIL, g.getEmail());

		return db.update(TABLE_GUEST, values, GUEST_ID + "= ?",
				new String[] { g.getGuest_id() });

	}
	/**
	 * Writes the same field set as updateGuest, but matches rows by the text ID column. Every
	 * guest in the chosen table sharing that ID receives these values, while GUEST_ID, FILE_NAME
	 * and SUBMITTED_TO_POLICE stay as stored.
	 */
	public long updateGuestID(GuestDTO g, boolean demo_id) {

		String TABLE_GUEST = "";
		if (demo_id == true)
			TABLE_GUEST = TABLE_DUMMY_GUESTS;
		else
			TABLE_GUEST = TABLE_GUESTS;

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(DOC_ID, g.getDoc_number());
		values.put(DOC_TYPE, g.getDoc_type());
		values.put(NATIONALITY, g.getNationality());
		values.put(FNAME, g.getName());
		values.put(LNAME, g.getLast_name());
		values.put(LNAME2, g.getLast_name_2());
		values.put(GENDER, g.getGender());
		values.put(DOB, g.getDate_of_birth());
		values.put(ISSUE_DATE, g.getIssue_date());
		values.put(ISSUE_DATE_GENERATED, g.getIssue_date_generated());
		values.put(EXPIRY_DATE, g.getExpiry_date());
		values.put(MANUAL_ENRTY, g.getIsManualEntry());
		values.put(SIGNATURE, g.getSignature_base_64());
		values.put(PERSONAL_NO, g.getPersonal_number());
		values.put(CHECK_DIGIT_NO, g.getCheck_digit_number());
		values.put(CHECK_DIGIT_PERS_NO, g.getCheck_digit_personal_number());
		values.put(CHECK_DIGIT_DOB, g.getCheck_digit_date_of_birth());
		values.put(CHECK_DIGIT_EXP_DATE, g.getCheck_digit_expiration_date());
		values.put(CHECK_DIGIT_FINAL, g.getCheck_digit_final());
		values.put(GUEST_APP_DATE_INSERT_START, g.getGuest_app_date_insert_start());
		values.put(GUEST_APP_DATE_INSERT_END, g.getGuest_app_date_insert_end());
		values.put(GUEST_APP_CREATE_TYPE, g.getGuest_app_create_type());
		values.put(GUEST_APP_EDITED_ONCREATE, g.getGuest_app_edited_oncreate());
		values.put(CHECKIN_NUMBER, g.getCheckin_number());
		values.put(DEFAULT_GUEST, g.getDefault_guest());
		values.put(ISSUING_COUNTRY, g.getIssuing_country());
		values.put(RESIDENCE_COUNTRY, g.getResidence_country());
		values.put(RESIDENCE_PROVINCE, g.getProvince_of_residence());
		values.put(LEGAL_TEXT_ID, g.getLegal_text_id());
		values.put(ID, g.getId());
		values.put(COMPLETED_DATA, g.getCompletedData());
		values.put(ADDRESS, g.getAddress());
		values.put(TELEPHONE, g.getTelephone());
		values.put(EMAIL, g.getEmail());

		return db.update(TABLE_GUEST, values, ID + "= ?",
				new String[] { g.getId() });

	}

}
