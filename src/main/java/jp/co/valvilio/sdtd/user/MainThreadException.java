package jp.co.valvilio.sdtd.user;

/**
 *  This exception is thrown when an action was
 *   executed on the main (UI) thread which shouldn't.
 */
public final class MainThreadException extends RuntimeException {
}
