package org.brinorel.qms.lookup.execeptions;

/**
 * Thrown when a lookup finds nothing.
 */
public class QMSLookupException extends Exception
{
	/**
	 * The message names what was missing, e.g. "No topic saved under orders".
	 */
	public QMSLookupException(String message)
	{
		super(message);
	}
}
