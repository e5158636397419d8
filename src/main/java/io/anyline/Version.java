/*
 * Holds a version as up to three optional string parts. The integer constructors keep only
 * non-negative numbers and leave the others null, while the setters store strings unchecked.
 * equals and hashCode compare all three parts, nulls included, and toString joins with dots only
 * the leading run of non-empty parts.
 */
package io.anyline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.StringJoiner;

public class Version {
    private String major;
    private String minor;
    private String patch;

    /**
     * All three arguments are negative, so every part stays null and this equals any version built
     * only from nulls or negatives.
     */
    public static Version EMPTY = new Version(-1, -1, -1);

    public Version(Integer major) {
        this(major, null);
    }

    public Version(Integer major, Integer minor) {
        this(major, minor, null);
    }

    /**
     * A null or negative number leaves its part null; for example, new Version(2, -1, 5) stores
     * major "2", minor null and patch "5".
     */
    public Version(Integer major, Integer minor, Integer patch) {
        if (major != null && major > -1) {
            this.major = String.valueOf(major);
        }
        if (minor != null && minor > -1) {
            this.minor = String.valueOf(minor);
        }
        if (patch != null && patch > -1) {
            this.patch = String.valueOf(patch);
        }
    }

    public String getMajor() {
        return this.major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getMinor() {
        return this.minor;
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }

    public String getPatch() {
        return this.patch;
    }

    public void setPatch(String patch) {
        this.patch = patch;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        Version version = (Version) object;
        return (Objects.equals(major, version.major)
                && Objects.equals(minor, version.minor)
                && Objects.equals(patch, version.patch));
    }

    @Override
    public int hashCode() {
        return Objects.hash(major, minor, patch);
    }

    @NonNull
    @Override
    public String toString() {
        // Stops at the first null or empty part, so the example above prints "2" rather than
        // "2.5".
        StringJoiner stringJoiner = new StringJoiner(".");
        if (major != null && !major.isEmpty()) {
            stringJoiner.add(major);
            if (minor != null && !minor.isEmpty()) {
                stringJoiner.add(minor);
                if (patch != null && !patch.isEmpty()) {
                    stringJoiner.add(patch);
                }
            }
        }
        return stringJoiner.toString();
    }
}
