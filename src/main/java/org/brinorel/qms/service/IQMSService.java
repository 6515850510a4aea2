package org.brinorel.qms.service;

/**
 * A service that a factory creates and registers in its ServiceContext.
 */
public interface IQMSService
{
	public void start();

	public Object perform();

	public void setContext(ServiceContext sc);

	public Integer shutdown();

	public boolean isShutdown();
}
