package org.brinorel.qms.rcp.util;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * Reads extension points from the default Eclipse extension registry.
 */
public class ExtensionPointUtils
{
	/**
	 * The elements contributed to the extension point with the given id.
	 */
	public static IConfigurationElement[] getConfigurationElementsById(String id)
	{
		return RegistryFactory.getRegistry().getConfigurationElementsFor(id);
	}
}
