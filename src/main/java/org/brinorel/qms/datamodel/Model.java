package org.brinorel.qms.datamodel;

import org.eclipse.emf.common.notify.impl.NotifierImpl;

/**
 * A named model; an EMF notifier with adapters.
 */
public class Model extends NotifierImpl
{
	/**
	 * Kept as given, spaces included; MemoryTopicMapper trims it to form its DAO.
	 */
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
