package errors;

/** Stand-in for the deep-link SDK's error (Branch's BranchError): a message and a code. */
public final class DeepLinkError {
    public final String message;
    public final int code;

    public DeepLinkError(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
