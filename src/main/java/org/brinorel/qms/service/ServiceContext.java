/*
 * Maps service names to services in a HashMap, so adding under an existing name replaces the
 * earlier service and unknown or removed names give null.
 */
package org.brinorel.qms.service;

import java.util.HashMap;
import java.util.Map;

/**
 * The services of a factory, by name.
 */
public class ServiceContext
{
	private final Map<String, IQMSService> services = new HashMap<>();

	public void addService(String name, IQMSService service)
	{
		services.put(name, service);
	}

	public void removeService(String name)
	{
		services.remove(name);
	}

	public IQMSService getService(String name)
	{
		return services.get(name);
	}
}
