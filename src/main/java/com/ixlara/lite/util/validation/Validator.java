/*
 * Base for input checks: subclasses decide in isValid whether a value passes, given a flag named
 * allowBlank, and carry an error message that can be replaced after construction.
 */
package com.ixlara.lite.util.validation;

public abstract class Validator {

    protected String errorMessage;

    public Validator(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public abstract boolean isValid(CharSequence value, boolean allowBlank);

    public void setErrorMessage(String str) {
        this.errorMessage = str;
    }
}
