package org.brinorel.qms.rcp.util;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.RegistryFactory;

public class ExtensionPointUtils
{
	/**
	 * The elements contributed to an extension point of the default registry.
	 */
	public static IConfigurationElement[] getConfigurationElementsById(String id)
	{
		// Reads the default provider's registry, which DatabaseServiceExample installs for tests.
		return RegistryFactory.getRegistry().getConfigurationElementsFor(id);
	}
}
