package com.google.rzxing;

/**
 * Thrown when encoding contents into a barcode fails.
 */
public final class WriterException extends Exception {

}
