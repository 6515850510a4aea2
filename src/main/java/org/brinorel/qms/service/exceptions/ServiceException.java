package org.brinorel.qms.service.exceptions;

/**
 * Thrown when a service cannot be created.
 */
public class ServiceException extends Exception
{
	/**
	 * Checked, so every createService caller must handle or declare it.
	 */
	public ServiceException(String message)
	{
		super(message);
	}
}
