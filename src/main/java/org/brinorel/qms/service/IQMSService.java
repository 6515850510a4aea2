package org.brinorel.qms.service;

/**
 * A service that a factory creates.
 */
public interface IQMSService
{
	void start();

	Object perform();

	void setContext(ServiceContext sc);

	/**
	 * For DatabaseService this also leaves the context and removes the model's adapters.
	 */
	Integer shutdown();

	boolean isShutdown();
}
