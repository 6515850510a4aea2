package org.brinorel.qms.datamodel;

import org.eclipse.emf.common.notify.impl.NotifierImpl;

/**
 * A named model. Being an EMF notifier, it carries the adapters that listen to it.
 */
public class Model extends NotifierImpl
{
	private final String name;

	public Model(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
