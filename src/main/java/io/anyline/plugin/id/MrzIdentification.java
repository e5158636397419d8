/*
 * Holds one MRZ scan result as string fields plus separately parsed Date fields, filled either
 * from an AnylineRawResult by the second constructor or field by field through the setters. The
 * raw-result constructor reads each value by key, parses the formatted* keys into Date objects
 * with the inherited parseDate, and hands the same raw result to the nested MrzFieldConfidences.
 * toJSONObject reads everything back through the getters, so the JSON keys follow the getters
 * rather than the fields. The deprecated accessors are aliases that read or write the same fields
 * as their current-named counterparts.
 */
package io.anyline.plugin.id;

import io.anyline.models.AnylineRawResult;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * parseDate is inherited from ID, and getFieldConfidences narrows the inherited return type to
 * MrzFieldConfidences.
 */
public class MrzIdentification extends ID {
    /**
     * The trailing comments give the older names still served by the deprecated accessors; for
     * example, SurNames is served by getSurNames and setSurNames.
     */
    private String surname;                         // SurNames
    private String givenNames;                      // GivenNames
    private String dateOfBirth;                     // DayOfBirth
    /**
     * Parsed from the separate formattedDateOfBirth raw key, not from dateOfBirth, and no setter
     * touches it, so after setDateOfBirth the string and this Date can disagree.
     */
    private Date dateOfBirthObject;
    private String dateOfExpiry;                    // ExpirationDate
    private Date dateOfExpiryObject;
    private String documentNumber;                  // Number
    private String documentType;                    // DocumentType
    private String issuingCountryCode;              // CountryCode
    private String nationalityCountryCode;
    private String sex;                             // Sex
    private String personalNumber;
    /**
     * Exposed under the old name PersonalNumber2; getPersonalNumber returns the distinct
     * personalNumber field instead.
     */
    private String optionalData;                    // PersonalNumber2
    private String checkDigitDateOfExpiry;          // CheckDigitExpirationDate
    private String checkDigitDocumentNumber;        // CheckDigitNumber
    private String checkDigitDateOfBirth;           // CheckDigitDayOfBirth
    private String checkDigitFinal;                 // CheckDigitFinal
    private String mrzString;
    private String checkDigitPersonalNumber;
    /**
     * vizAddress and vizDateOfIssue also back the deprecated address, dateOfIssue and issuingDate
     * accessors.
     */
    private String vizAddress;
    private String vizDateOfIssue;
    private Date vizDateOfIssueObject;
    /**
     * Holds a boolean rather than a string, so it cannot be null and reads false until it is set.
     */
    private boolean allCheckDigitsValid;
    private String vizSurname;
    private String vizGivenNames;
    private String vizDateOfBirth;
    private String vizDateOfExpiry;
    private Date vizDateOfBirthObject;
    private Date vizDateOfExpiryObject;
    /**
     * Created at declaration, so it already exists when either constructor body runs; the
     * raw-result constructor fills it in place, and the no-argument constructor leaves it freshly
     * constructed.
     */
    private MrzFieldConfidences fieldConfidences = new MrzFieldConfidences();

    /**
     * Leaves every string and Date null and allCheckDigitsValid false until the setters fill them.
     */
    public MrzIdentification() {
    }

    /**
     * Converts the MRZData to a {JSONObject}
     */
    public JSONObject toJSONObject() {
        JSONObject res = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so fields that were never read
            // or set are absent from the result rather than written as null.
            res.put("surname", getSurname());
            res.put("givenNames", getGivenNames());
            res.put("dateOfBirth", getDateOfBirth());
            res.put("dateOfBirthObject", getDateOfBirthObject());
            res.put("documentType", getDocumentType());
            res.put("documentNumber", getDocumentNumber());
            // Goes through the deprecated getCountryCode, so countryCode and issuingCountryCode
            // both carry the same issuingCountryCode value.
            res.put("countryCode", getCountryCode());
            res.put("issuingCountryCode", getIssuingCountryCode());
            res.put("nationalityCountryCode", getNationalityCountryCode());
            res.put("dateOfExpiry", getDateOfExpiry());
            res.put("dateOfExpiryObject", getDateOfExpiryObject());
            res.put("sex", getSex());
            res.put("personalNumber", getPersonalNumber());
            res.put("optionalData", getOptionalData());
            res.put("checkDigitDocumentNumber", getCheckDigitDocumentNumber());
            res.put("checkDigitPersonalNumber", getCheckDigitPersonalNumber());
            res.put("checkDigitDateOfBirth", getCheckDigitDateOfBirth());
            res.put("checkDigitDateOfExpiry", getCheckDigitDateOfExpiry());
            res.put("checkDigitFinal", getCheckDigitFinal());
            // The flag is a primitive, so this key is present whenever the puts get this far, with
            // false when nothing set it.
            res.put("allCheckDigitsValid", areAllCheckDigitsValid());
            res.put("mrzString", getMrzString());
            res.put("vizAddress", getVizAddress());
            res.put("vizDateOfIssue", getVizDateOfIssue());
            res.put("vizDateOfIssueObject", getVizDateOfIssueObject());
            res.put("vizSurname", getVizSurname());
            res.put("vizGivenNames", getVizGivenNames());
            res.put("vizDateOfExpiry", getVizDateOfExpiry());
            res.put("vizDateOfExpiryObject", getVizDateOfExpiryObject());
            res.put("vizSurname", getVizSurname());
            res.put("vizGivenNames", getVizGivenNames());
            res.put("vizDateOfBirth", getVizDateOfBirth());
            res.put("vizDateOfBirthObject", getVizDateOfBirthObject());
            // Nested as its own object, built by MrzFieldConfidences.toJSONObject.
            if (fieldConfidences != null) {
                res.put("fieldConfidences", fieldConfidences.toJSONObject());
            }
        } catch (JSONException e) {
            // A failing put skips all later puts, but keys already written stay in the returned
            // object, so the result can be partial.
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Returns the live instance, so changes made through it show up in later toJSONObject output.
     */
    @Override
    public MrzFieldConfidences getFieldConfidences() {
        return fieldConfidences;
    }

    /**
     * Reads one raw key per string field under the same name; the Date fields come from the
     * formatted* keys instead, for example dateOfExpiryObject from formattedDateOfExpiry, each
     * passed through parseDate.
     */
    public MrzIdentification(AnylineRawResult rawResult) {
        surname = rawResult.getResult("surname");
        givenNames = rawResult.getResult("givenNames");
        dateOfBirth = rawResult.getResult("dateOfBirth");
        dateOfBirthObject = parseDate(rawResult.getResult("formattedDateOfBirth"));
        dateOfExpiry = rawResult.getResult("dateOfExpiry");
        dateOfExpiryObject = parseDate(rawResult.getResult("formattedDateOfExpiry"));
        documentNumber = rawResult.getResult("documentNumber");
        documentType = rawResult.getResult("documentType");
        issuingCountryCode = rawResult.getResult("issuingCountryCode");
        nationalityCountryCode = rawResult.getResult("nationalityCountryCode");
        sex = rawResult.getResult("sex");
        personalNumber = rawResult.getResult("personalNumber");
        optionalData = rawResult.getResult("optionalData");
        checkDigitDateOfExpiry = rawResult.getResult("checkDigitDateOfExpiry");
        checkDigitDocumentNumber = rawResult.getResult("checkDigitDocumentNumber");
        checkDigitDateOfBirth = rawResult.getResult("checkDigitDateOfBirth");
        checkDigitFinal = rawResult.getResult("checkDigitFinal");
        mrzString = rawResult.getResult("mrzString");
        vizAddress = rawResult.getResult("vizAddress");
        vizDateOfIssue = rawResult.getResult("vizDateOfIssue");
        vizDateOfIssueObject = parseDate(rawResult.getResult("formattedVizDateOfIssue"));
        // Calling equals on the literal means a missing (null) result cannot throw here. For
        // example, "1" gives true, while "0", "true" or null all give false.
        allCheckDigitsValid = "1".equals(rawResult.getResult("allCheckDigitsValid"));
        checkDigitPersonalNumber = rawResult.getResult("checkDigitPersonalNumber");
        vizSurname = rawResult.getResult("vizSurname");
        vizGivenNames = rawResult.getResult("vizGivenNames");
        vizDateOfBirth = rawResult.getResult("vizDateOfBirth");
        vizDateOfExpiry = rawResult.getResult("vizDateOfExpiry");
        vizDateOfBirthObject = parseDate(rawResult.getResult("formattedVizDateOfBirth"));
        vizDateOfExpiryObject = parseDate(rawResult.getResult("formattedVizDateOfExpiry"));
        // Runs last; the confidences read the same raw result independently of the fields set
        // above.
        fieldConfidences.setFromRawResult(rawResult);
    }

    /**
     * Returns true if all available check digit matched with the data
     */
    public boolean areAllCheckDigitsValid() {
        // Reflects the raw flag or a later setAllCheckDigitsValid call; nothing here recomputes it
        // from the stored check digits.
        return allCheckDigitsValid;
    }

    /**
     * Returns the extracted address
     */
    public String getAddress() {
        // Returns vizAddress, the same value as getVizAddress, which the deprecated setAddress
        // also writes.
        return vizAddress;
    }

    /**
     * Returns check digit for the date of birth.
     */
    public String getCheckDigitDateOfBirth() {
        return checkDigitDateOfBirth;
    }

    /**
     * Returns check digit for the date of expiry.
     */
    public String getCheckDigitDateOfExpiry() {
        return checkDigitDateOfExpiry;
    }

    /**
     * Returns check digit for the date of birth.
     * @deprecated use {@link #getCheckDigitDateOfBirth()} instead
     */
    @Deprecated
    public String getCheckDigitDayOfBirth() {
        return checkDigitDateOfBirth;
    }

    /**
     * Returns check digit for the document number.
     */
    public String getCheckDigitDocumentNumber() {
        return checkDigitDocumentNumber;
    }

    /**
     * Returns check digit for the date of expiry.
     * @deprecated use {@link #getCheckDigitDateOfExpiry()} instead
     */
    @Deprecated
    public String getCheckDigitExpirationDate() {
        return checkDigitDateOfExpiry;
    }

    /**
     * Returns the final check digit
     */
    public String getCheckDigitFinal() {
        return checkDigitFinal;
    }

    /**
     * Returns check digit for the document number.
     * @deprecated use {@link #getCheckDigitDocumentNumber()} instead
     */
    @Deprecated
    public String getCheckDigitNumber() {
        return checkDigitDocumentNumber;
    }

    /**
     * Returns check digit for personal number
     */
    public String getCheckDigitPersonalNumber() {
        return checkDigitPersonalNumber;
    }

    /**
     * @deprecated use {@link #getIssuingCountryCode()} instead
     */
    @Deprecated
    public String getCountryCode() {
        // Returns the same field as getIssuingCountryCode.
        return issuingCountryCode;
    }

    /**
     * Returns the extracted Date of Birth as String
     */
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * @see {@link #getDateOfBirth()}
     */
    public Date getDateOfBirthObject() {
        return dateOfBirthObject;
    }

    /**
     * Returns the raw MRZ date string; getDateOfExpiryObject holds the separately parsed Date.
     */
    public String getDateOfExpiry() {
        return dateOfExpiry;
    }

    /**
     * @see {@link #getDateOfExpiry()}
     */
    public Date getDateOfExpiryObject() {
        return dateOfExpiryObject;
    }

    /**
     * @see {@link #getVizDateOfIssue()}
     * @deprecated
     */
    @Deprecated
    public String getDateOfIssue() {
        // Reads vizDateOfIssue, the only issue-date field in this class.
        return vizDateOfIssue;
    }

    /**
     * @see {@link #getVizDateOfIssue()}
     * @deprecated
     */
    @Deprecated
    public Date getDateOfIssueObject() {
        return vizDateOfIssueObject;
    }

    /**
     * @see {@link #getDateOfBirth()}
     * @deprecated use {@link #getDateOfBirth()} instead
     */
    @Deprecated
    public String getDayOfBirth() {
        return dateOfBirth;
    }

    /**
     * @see {@link #getDateOfBirth()}
     * @deprecated use {@link #getDateOfBirthObject()} instead
     */
    @Deprecated
    public Date getDayOfBirthObject() {
        // Delegates to getDateOfBirthObject, so a subclass overriding that getter changes both
        // results.
        return getDateOfBirthObject();
    }

    /**
     * Returns the extracted document number
     */
    public String getDocumentNumber() {
        return documentNumber;
    }

    /**
     * Returns the extracted document type
     */
    public String getDocumentType() {
        return documentType;
    }

    /**
     * @see {@link #getDateOfExpiry()}
     * @deprecated use {@link #getDateOfExpiry()} instead
     */
    @Deprecated
    public String getExpirationDate() {
        return dateOfExpiry;
    }

    /**
     * @see {@link #getDateOfExpiry()}
     * @deprecated use {@link #getDateOfExpiryObject()} instead
     */
    @Deprecated
    public Date getExpirationDateObject() {
        return getDateOfExpiryObject();
    }

    public String getGivenNames() {
        return givenNames;
    }

    public String getIssuingCountryCode() {
        return issuingCountryCode;
    }

    /**
     * @see {@link #getVizDateOfIssue()}
     * @deprecated
     */
    @Deprecated
    public String getIssuingDate() {
        return vizDateOfIssue;
    }

    /**
     * @see {@link #getVizDateOfIssueObject()}
     * @deprecated
     */
    @Deprecated
    public Date getIssuingDateObject() {
        // Chains through the deprecated getDateOfIssueObject to reach vizDateOfIssueObject.
        return getDateOfIssueObject();
    }


    /**
     * Returns the extracted MRZ string
     */
    public String getMrzString() {
        return mrzString;
    }

    public String getNationalityCountryCode() {
        return nationalityCountryCode;
    }


    /**
     * Also exposed through the deprecated getPersonalNumber2 and written by setPersonalNumber2.
     */
    public String getOptionalData() {
        return optionalData;
    }

    /**
     * Distinct from optionalData; the raw-result constructor reads it from the personalNumber key.
     */
    public String getPersonalNumber() {
        return personalNumber;
    }

    /**
     * @see {@link #getOptionalData()}
     * @deprecated use {@link #getOptionalData()} instead
     */
    @Deprecated
    public String getPersonalNumber2() {
        return optionalData;
    }

    /**
     * Returns the extracted sex
     */
    public String getSex() {
        return sex;
    }

    /**
     * @see {@link #getSurname()}
     * @deprecated use {@link #getSurname()} instead
     */
    @Deprecated
    public String getSurNames() {
        return surname;
    }

    /**
     * Returns the MRZ surname; getVizSurname returns the viz surname, which is read from its own
     * raw key.
     */
    public String getSurname() {
        return surname;
    }

    /**
     * Returns the same field as getAddress.
     */
    public String getVizAddress() {
        return vizAddress;
    }

    /**
     * Returns the Date of Birth the visual inspection
     */
    public String getVizDateOfBirth() {
        return vizDateOfBirth;
    }

    /**
     * @see {@link #getVizDateOfBirth()}
     */
    public Date getVizDateOfBirthObject() {
        // Parsed from formattedVizDateOfBirth, independently of the vizDateOfBirth string.
        return vizDateOfBirthObject;
    }

    /**
     * Returns the Date of Expiry from the visual inspection
     */
    public String getVizDateOfExpiry() {
        return vizDateOfExpiry;
    }

    /**
     * @see {@link #getVizDateOfExpiry()}
     */
    public Date getVizDateOfExpiryObject() {
        return vizDateOfExpiryObject;
    }

    /**
     * Returns the Date of Issue from the visual inspection
     */
    public String getVizDateOfIssue() {
        return vizDateOfIssue;
    }

    /**
     * @see {@link #getVizDateOfIssue()}
     */
    public Date getVizDateOfIssueObject() {
        return vizDateOfIssueObject;
    }

    /**
     * Returns the Given Names from the visual inspection
     */
    public String getVizGivenNames() {
        return vizGivenNames;
    }

    /**
     * Returns the Surname from the visual inspection
     */
    public String getVizSurname() {
        return vizSurname;
    }

    /**
     * @see {@link #setVizAddress(String)}
     * @deprecated use {@link #setVizAddress(String)} instead
     */
    @Deprecated
    public void setAddress(String address) {
        // Writes vizAddress, the same field that setVizAddress writes.
        this.vizAddress = address;
    }

    /**
     * Overrides the flag the constructor derived from the raw result; no check digit is
     * re-evaluated.
     */
    public void setAllCheckDigitsValid(boolean allCheckDigitsValid) {
        this.allCheckDigitsValid = allCheckDigitsValid;
    }

    public void setCheckDigitDateOfBirth(String checkDigitDateOfBirth) {
        this.checkDigitDateOfBirth = checkDigitDateOfBirth;
    }

    public void setCheckDigitDateOfExpiry(String checkDigitDateOfExpiry) {
        this.checkDigitDateOfExpiry = checkDigitDateOfExpiry;
    }

    /**
     * @see {@link #setCheckDigitDateOfBirth(String)}
     * @deprecated
     */
    @Deprecated
    public void setCheckDigitDayOfBirth(String checkDigitDateOfBirth) {
        this.checkDigitDateOfBirth = checkDigitDateOfBirth;
    }

    public void setCheckDigitDocumentNumber(String checkDigitDocumentNumber) {
        this.checkDigitDocumentNumber = checkDigitDocumentNumber;
    }

    /**
     * @see {@link #setCheckDigitDateOfExpiry(String)}
     * @deprecated use {@link #setCheckDigitDateOfExpiry(String)} instead
     */
    @Deprecated
    public void setCheckDigitExpirationDate(String checkDigitDateOfExpiry) {
        this.checkDigitDateOfExpiry = checkDigitDateOfExpiry;
    }

    public void setCheckDigitFinal(String checkDigitFinal) {
        this.checkDigitFinal = checkDigitFinal;
    }


    /**
     * @see {@link #setCheckDigitDocumentNumber(String)}
     */
    @Deprecated
    public void setCheckDigitNumber(String checkDigitDocumentNumber) {
        this.checkDigitDocumentNumber = checkDigitDocumentNumber;
    }

    public void setCheckDigitPersonalNumber(String checkDigitPersonalNumber) {
        this.checkDigitPersonalNumber = checkDigitPersonalNumber;
    }

    /**
     * @see {@link #setIssuingCountryCode(String)}
     */
    @Deprecated
    public void setCountryCode(String countryCode) {
        this.issuingCountryCode = countryCode;
    }

    /**
     * Only the string changes; dateOfBirthObject keeps the Date parsed at construction, or null
     * after the no-argument constructor.
     */
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfExpiry(String dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    /**
     * @see {@link #setVizDateOfIssue(String)}
     * @deprecated use {@link #setVizDateOfIssue(String)} instead
     */
    @Deprecated
    public void setDateOfIssue(String dateOfIssue) {
        // Writes vizDateOfIssue only; vizDateOfIssueObject is not reparsed.
        this.vizDateOfIssue = dateOfIssue;
    }

    /**
     * @see {@link #setDateOfBirth(String)}
     * @deprecated use {@link #setDateOfBirth(String)} instead
     */
    @Deprecated
    public void setDayOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    /**
     * @see {@link #setDateOfExpiry(String)}
     * @deprecated use {@link #setDateOfExpiry(String)} instead
     */
    @Deprecated
    public void setExpirationDate(String expirationDate) {
        this.dateOfExpiry = expirationDate;
    }

    public void setGivenNames(String givenNames) {
        this.givenNames = givenNames;
    }

    public void setIssuingCountryCode(String issuingCountryCode) {
        this.issuingCountryCode = issuingCountryCode;
    }

    /**
     * @see {@link #setVizDateOfIssue(String)}
     * @deprecated use {@link #setVizDateOfIssue(String)} instead
     */
    @Deprecated
    public void setIssuingDate(String issuingDate) {
        this.vizDateOfIssue = issuingDate;
    }

    public void setMrzString(String mrzString) {
        this.mrzString = mrzString;
    }

    public void setNationalityCountryCode(String nationalityCountryCode) {
        this.nationalityCountryCode = nationalityCountryCode;
    }

    public void setOptionalData(String optionalData) {
        this.optionalData = optionalData;
    }

    public void setPersonalNumber(String personalNumber) {
        this.personalNumber = personalNumber;
    }

    /**
     * @see {@link #setOptionalData(String)}
     * @deprecated use {@link #setOptionalData(String)} instead
     */
    @Deprecated
    public void setPersonalNumber2(String personalNumber2) {
        // Writes optionalData, not personalNumber.
        this.optionalData = personalNumber2;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * @see {@link #setSurname(String)}
     * @deprecated use {@link #setSurname(String)} instead
     */
    @Deprecated
    public void setSurNames(String surNames) {
        this.surname = surNames;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setVizAddress(String vizAddress) {
        this.vizAddress = vizAddress;
    }

    public void setVizDateOfBirth(String vizDateOfBirth) {
        this.vizDateOfBirth = vizDateOfBirth;
    }

    public void setVizDateOfExpiry(String vizDateOfExpiry) {
        this.vizDateOfExpiry = vizDateOfExpiry;
    }

    /**
     * Only the string changes; getVizDateOfIssueObject keeps returning the Date parsed at
     * construction, or null after the no-argument constructor.
     */
    public void setVizDateOfIssue(String vizDateOfIssue) {
        this.vizDateOfIssue = vizDateOfIssue;
    }

    public void setVizGivenNames(String vizGivenNames) {
        this.vizGivenNames = vizGivenNames;
    }

    public void setVizSurname(String vizSurname) {
        this.vizSurname = vizSurname;
    }

    /**
     * Returns only the raw MRZ string, which is null when none was read or set, whereas
     * toJSONObject serialises every field.
     */
    @Deprecated
    @Override
    public String toString() {
        return mrzString;
    }
}
