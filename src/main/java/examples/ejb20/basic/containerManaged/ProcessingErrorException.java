package examples.ejb20.basic.containerManaged;

/**
 * Application exception thrown by withdraw when the amount is more than the balance.
 */
public class ProcessingErrorException extends Exception {

    public ProcessingErrorException(String message) {
        super(message);
    }
}
