/*
 * Base for strategies that measure a CharSequence's length as an int, as each subclass defines.
 */
package com.ixlara.lite.util.validation;

public abstract class LengthCalculator {

    public abstract int getLength(CharSequence charSequence);
}
