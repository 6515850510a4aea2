package org.brinorel.qms.util;

import org.brinorel.qms.resource.manager.QMSProjectResources;

/**
 * Holds the current project, which the workbench sets.
 */
public class ProjectUtils
{
	/**
	 * Null until set, and one value for the whole JVM, so tests overwrite it.
	 */
	private static QMSProjectResources currentProject = null;

	public static QMSProjectResources getCurrentProject()
	{
		return currentProject;
	}

	public static void setCurrentProject(QMSProjectResources project)
	{
		currentProject = project;
	}
}
