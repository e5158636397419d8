/*
 * Stores one int confidence per document field, each -1 until set, and exposes them through
 * getters, setters and a JSON view. setFromRawResult fills the fields from a raw scan result
 * through the reflective helper in IDFieldConfidences. The same field names serve as JSON keys and
 * as allowed keys when minimum confidences come from JSON. With a "$" prefix and "MinConfidence"
 * suffix, they also serve as start variable names.
 */
package io.anyline.plugin.id;

import io.anyline.models.AnylineRawResult;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All fields have a percentage value between 0 and 100, a value of -1 means the confidence wasn't calculated.
 */
public class MrzFieldConfidences extends IDFieldConfidences {
	/**
	 * Field names must match the names used by scan results and JSON input, since every lookup
	 * goes by reflection; renaming a field changes those keys. A field left at -1 is skipped by
	 * toMinConfidenceMap, which takes only 0..100.
	 */
	protected int vizSurname             = -1;
	protected int vizGivenNames          = -1;
	protected int vizAddress             = -1;
	protected int vizDateOfExpiry        = -1;
	protected int vizDateOfBirth         = -1;
	protected int vizDateOfIssue         = -1;
	protected int checkDigitDateOfBirth  = -1;
	protected int checkDigitDateOfExpiry = -1;
	protected int checkDigitDocumentNumber = -1;
	protected int checkDigitFinal		 = -1;
	protected int checkDigitPersonalNumber = -1;
	protected int dateOfBirth		     = -1;
	protected int dateOfExpiry  	     = -1;
	protected int documentNumber         = -1;
	protected int documentType		     = -1;
	protected int givenNames		     = -1;
	protected int issuingCountryCode     = -1;
	protected int nationalityCountryCode = -1;
	protected int optionalData		     = -1;
	protected int personalNumber         = -1;
	protected int sex					 = -1;
	protected int surname				 = -1;
	
	/**
     * Convert the field confidences to a JSONObject
     * @return JSONObject
     */
	public JSONObject toJSONObject()
	{
		// Every declared field, -1 ones included, becomes a key with its int value.
		JSONObject confidences = new JSONObject();
		String key;
		Object val;
		
		try {
			// getDeclaredFields lists only fields declared in the runtime class, so for a subclass
			// this would cover that subclass's own fields.
			for (Field field : this.getClass().getDeclaredFields()) {
				key = field.getName();
				val = field.get(this);
				confidences.put(key, val);
			}
		} catch (JSONException e) {
			// Errors are only printed; the caller gets whatever entries were added before the
			// failure.
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	    return confidences;
	}

	/**
	 * Passes this class explicitly so that only fields declared here are read, whatever the
	 * runtime subclass.
	 */
	protected void setFromRawResult(AnylineRawResult rawResult) {

		super.setConfidencesFromResult(rawResult, MrzFieldConfidences.class);
	}

	/**
	 * Getters return the stored confidence, -1 when it was never set.
	 */
	public int getCheckDigitDateOfBirth() {
		return checkDigitDateOfBirth;
	}
	
	public int getCheckDigitDateOfExpiry() {
		return checkDigitDateOfExpiry;
	}

	public int getCheckDigitDocumentNumber() {
		return checkDigitDocumentNumber;
	}

	public int getCheckDigitFinal() {
		return checkDigitFinal;
	}

	public int getCheckDigitPersonalNumber() {
		return checkDigitPersonalNumber;
	}

	public int getDateOfBirth() {
		return dateOfBirth;
	}

	public int getDateOfExpiry() {
		return dateOfExpiry;
	}

	public int getDocumentNumber() {
		return documentNumber;
	}

	public int getDocumentType() {
		return documentType;
	}

	public int getGivenNames() {
		return givenNames;
	}

	public int getIssuingCountryCode() {
		return issuingCountryCode;
	}

	public int getNationalityCountryCode() {
		return nationalityCountryCode;
	}

	public int getOptionalData() {
		return optionalData;
	}

	public int getPersonalNumber() {
		return personalNumber;
	}

	public int getSex() {
		return sex;
	}

	public int getSurname() {
		return surname;
	}

	public int getVizAddress() {
		return vizAddress;
	}

	public int getVizDateOfBirth() {
		return vizDateOfBirth;
	}

	public int getVizDateOfExpiry() {
		return vizDateOfExpiry;
	}

	public int getVizDateOfIssue() {
		return vizDateOfIssue;
	}

	public int getVizGivenNames() {
		return vizGivenNames;
	}

	public int getVizSurname() {
		return vizSurname;
	}

	/**
	 * Setters store any int without a range check. When the object is used for minimums, values
	 * outside 0..100 are later dropped by toMinConfidenceMap.
	 */
	public void setCheckDigitDateOfBirth(int checkDigitDateOfBirth) {
		this.checkDigitDateOfBirth = checkDigitDateOfBirth;
	}

	public void setCheckDigitDateOfExpiry(int checkDigitDateOfExpiry) {
		this.checkDigitDateOfExpiry = checkDigitDateOfExpiry;
	}

	public void setCheckDigitDocumentNumber(int checkDigitDocumentNumber) {
		this.checkDigitDocumentNumber = checkDigitDocumentNumber;
	}

	public void setCheckDigitFinal(int checkDigitFinal) {
		this.checkDigitFinal = checkDigitFinal;
	}

	public void setCheckDigitPersonalNumber(int checkDigitPersonalNumber) {
		this.checkDigitPersonalNumber = checkDigitPersonalNumber;
	}

	public void setDateOfBirth(int dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public void setDateOfExpiry(int dateOfExpiry) {
		this.dateOfExpiry = dateOfExpiry;
	}

	public void setDocumentNumber(int documentNumber) {
		this.documentNumber = documentNumber;
	}

	public void setDocumentType(int documentType) {
		this.documentType = documentType;
	}

	public void setGivenNames(int givenNames) {
		this.givenNames = givenNames;
	}

	public void setIssuingCountryCode(int issuingCountryCode) {
		this.issuingCountryCode = issuingCountryCode;
	}

	public void setNationalityCountryCode(int nationalityCountryCode) {
		this.nationalityCountryCode = nationalityCountryCode;
	}

	public void setOptionalData(int optionalData) {
		this.optionalData = optionalData;
	}

	public void setPersonalNumber(int personalNumber) {
		this.personalNumber = personalNumber;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setSurname(int surname) {
		this.surname = surname;
	}

	public void setVizAddress(int vizAddress) {
		this.vizAddress = vizAddress;
	}

	public void setVizDateOfBirth(int vizDateOfBirth) {
		this.vizDateOfBirth = vizDateOfBirth;
	}

	public void setVizDateOfExpiry(int vizDateOfExpiry) {
		this.vizDateOfExpiry = vizDateOfExpiry;
	}

	public void setVizDateOfIssue(int vizDateOfIssue) {
		this.vizDateOfIssue = vizDateOfIssue;
	}

	public void setVizGivenNames(int vizGivenNames) {
		this.vizGivenNames = vizGivenNames;
	}

	public void setVizSurname(int vizSurname) {
		this.vizSurname = vizSurname;
	}
	
	
}
