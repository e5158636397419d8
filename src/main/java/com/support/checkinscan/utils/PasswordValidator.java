package com.support.checkinscan.utils;

import java.util.regex.Pattern;

/**
 * Character rules for a new password: at least one lowercase letter, one uppercase letter and one
 * digit. Callers check the length (8 to 15) themselves.
 */
public class PasswordValidator {

    private static final Pattern PASSWORD_PATTERN = Pattern.compile("(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z]).*");

    public boolean validate(String password) {
        return password != null && PASSWORD_PATTERN.matcher(password).matches();
    }
}
