package jp.co.valvilio.sdtd.user;

/**
 *  This exception is raised when an error related to authentication has occurred.
 */
public class AuthException extends Exception {

    /**
     *  Method to create a new instance.
     */
    public AuthException(String detailMessage) {
        super(detailMessage);
    }
}
