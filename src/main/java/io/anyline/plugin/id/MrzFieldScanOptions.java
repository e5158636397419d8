package io.anyline.plugin.id;

/**
 * Plugin Option configurations
 */
public class MrzFieldScanOptions extends IDFieldScanOptions {
    /**
     * Both the deprecated getAddress/setAddress and getVizAddress/setVizAddress read and write
     * this one field, so a value set through either pair is seen by the other.
     */
    protected FieldScanOption address = FieldScanOption.DEFAULT;
    /**
     * Date of birth and date of expiry start as MANDATORY. Every other field here starts as
     * DEFAULT.
     */
    protected FieldScanOption dateOfBirth = FieldScanOption.MANDATORY;
    /**
     * This field backs both the deprecated get/setDateOfIssue and get/setVizDateOfIssue.
     */
    protected FieldScanOption dateOfIssue = FieldScanOption.DEFAULT;
    protected FieldScanOption dateOfExpiry = FieldScanOption.MANDATORY;
    /**
     * surname and givenNames are reached only through getVizSurname/getVizGivenNames and their
     * setters. This class has no non-viz accessor for them.
     */
    protected FieldScanOption surname = FieldScanOption.DEFAULT;
    protected FieldScanOption givenNames = FieldScanOption.DEFAULT;
    /**
     * These are kept apart from dateOfBirth and dateOfExpiry, so an option set on the MRZ date
     * does not change the visual-inspection date, and the reverse.
     */
    protected FieldScanOption vizDateOfBirth = FieldScanOption.DEFAULT;
    protected FieldScanOption vizDateOfExpiry = FieldScanOption.DEFAULT;

    @Deprecated
    public IDFieldScanOptions.FieldScanOption getAddress() {
        return address;
    }

    /**
     * Returns field scan options for Date Of Birth
     *
     */
    public IDFieldScanOptions.FieldScanOption getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * Returns field scan options for Date Of Expiry
     */
    public IDFieldScanOptions.FieldScanOption getDateOfExpiry() {
        return dateOfExpiry;
    }

    @Deprecated
    public IDFieldScanOptions.FieldScanOption getDateOfIssue() {
        return dateOfIssue;
    }

    /**
     * Returns field scan options for Visual Inspection Address.
     */
    public IDFieldScanOptions.FieldScanOption getVizAddress() {
        return address;
    }


    /**
     * Returns field scan options for Visual Inspection Date of Birth.
     */
    public IDFieldScanOptions.FieldScanOption getVizDateOfBirth() {
        return vizDateOfBirth;
    }

    /**
     * Returns field scan options for Visual Inspection Date of Expiry.
     */
    public IDFieldScanOptions.FieldScanOption getVizDateOfExpiry() {
        return vizDateOfExpiry;
    }

    /**
     * Returns field scan options for Visual Inspection Date of Issue.
     */
    public IDFieldScanOptions.FieldScanOption getVizDateOfIssue() {
        return dateOfIssue;
    }

    /**
     * Returns field scan options for Visual Inspection Given Names.
     */
    public IDFieldScanOptions.FieldScanOption getVizGivenNames() {
        return givenNames;
    }

    /**
     * Returns field scan options for Visual Inspection Surname.
     */
    public IDFieldScanOptions.FieldScanOption getVizSurname() {
        return surname;
    }

    @Deprecated
    public void setAddress(FieldScanOption address) {
        this.address = address;
    }

    /**
     * Set the scanning options for Date of Birth
     */
    public void setDateOfBirth(FieldScanOption dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * Set the scanning options for Date of Expiry
     */
    public void setDateOfExpiry(FieldScanOption dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    /**
     *
     * @see {@link #setVizDateOfIssue(FieldScanOption)}
     * @deprecated
     */
    @Deprecated
    public void setDateOfIssue(FieldScanOption dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
    }

    /**
     * Set the scanning options for Visual Inspection Address.
     */
    public void setVizAddress(FieldScanOption address) {
        this.address = address;
    }


    /**
     * Set the scanning options for Visual Inspection Date Of Birth.
     */
    public void setVizDateOfBirth(FieldScanOption vizDateOfBirth) {
        this.vizDateOfBirth = vizDateOfBirth;
    }

    /**
     * Set the scanning options for Visual Inspection Date Of Expiry.
     */
    public void setVizDateOfExpiry(FieldScanOption vizDateOfExpiry) {
        this.vizDateOfExpiry = vizDateOfExpiry;
    }

    /**
     * Set the scanning options for Visual Inspection Date Of Issue.
     */
    public void setVizDateOfIssue(FieldScanOption dateOfIssue) {
        // Writes the same field as the deprecated setDateOfIssue.
        this.dateOfIssue = dateOfIssue;
    }

    /**
     * Set the scanning options for Visual Inspection Given Names.
     */
    public void setVizGivenNames(FieldScanOption givenNames) {
        this.givenNames = givenNames;
    }

    /**
     * Set the scanning options for Visual Inspection Surname.
     */
    public void setVizSurname(FieldScanOption surname) {
        this.surname = surname;
    }

}
