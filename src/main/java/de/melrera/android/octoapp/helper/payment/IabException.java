package de.melrera.android.octoapp.helper.payment;

/**
 * Exception thrown when something went wrong with in-app billing.
 * An Exception instance can be created from a message, a system
 * exception, or an IabResult.
 */
@SuppressWarnings("serial")
public class IabException extends Exception {
	/**
	 * Result carried by the exception; its message also becomes the exception message.
	 */
	IabResult mResult;

	public IabException(IabResult r) {
		this(r, null);
	}
	public IabException(int response, String message) {
		this(new IabResult(response, message));
	}
	/**
	 * All other constructors end here, so r must not be null, because its message is read before
	 * it is stored.
	 */
	public IabException(IabResult r, Exception cause) {
		super(r.getMessage(), cause);
		mResult = r;
	}
	public IabException(int response, String message, Exception cause) {
		this(new IabResult(response, message), cause);
	}

	/** Returns the IabResult (and status code) that caused this exception. */
	public IabResult getResult() { return mResult; }
}
