package jp.co.valvilio.sdtd.user;

/**
 *  This exception is raised when there's no logged in user yet,
 * or the login session has expired.
 */
public class NotLoggedInException extends AuthException {

    /**
     *  Method to create a new instance with an error message.
     */
    public NotLoggedInException(String detailMessage) {
        // Used when the session is missing or expired and the user must log in manually.
        super(detailMessage);
    }

    /**
     *  Method to create a new instance.
     */
    public NotLoggedInException() {
        super("Not logged in");
    }
}
