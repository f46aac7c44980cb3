/*
 * Declares a final class in the reader package with no fields, constructors or methods.
 */
package com.ixlara.reader;

public final class ReaderPlaceholder {
}
