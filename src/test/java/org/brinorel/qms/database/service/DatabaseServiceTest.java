/*
 * Runs a service against the shared registry that DatabaseServiceExample sets up, where the topic
 * mapper is chosen through the current project's name, and checks saving, loading and how mapper
 * failures surface.
 */
package org.brinorel.qms.database.service;

import static org.junit.Assert.*;

import org.brinorel.qms.datamodel.Model;
import org.brinorel.qms.example.DatabaseServiceExample;
import org.brinorel.qms.resource.manager.QMSProjectResources;
import org.brinorel.qms.util.ProjectUtils;
import org.junit.Before;
import org.junit.Test;

public class DatabaseServiceTest
{
	private DatabaseService service;

	@Before
	public void createService() throws Exception
	{
		DatabaseServiceExample.startRegistry();
		// The current project is set before the service is used; the last test switches it after
		// creation and gets a different mapper, so the choice is made on each call.
		setCurrentProject("SHOP");
		service = (DatabaseService) new DatabaseServiceFactory().createService(new QMSProjectResources("SHOP", new Model("m"), null));
	}

	private static void setCurrentProject(String name)
	{
		ProjectUtils.setCurrentProject(new QMSProjectResources(name, null, null));
	}

	@Test
	public void savedModelsLoadBackThroughTheProjectsMapper()
	{
		service.save(new Model("orders"), true);
		assertEquals("orders", service.load(new Model("orders")).getName());

		// The DAO path, saved with the flag false, must load back just as a save with true does.
		service.saveTopic(service.getTopicDAO(new Model("stock")), false);
		assertEquals("stock", service.load(new Model("stock")).getName());
	}

	@Test
	public void mapperFailuresGiveNull()
	{
		// A lookup failure for an unsaved name and a mapping failure for an empty name both come
		// back as null rather than as an exception.
		assertNull(service.load(new Model("unsaved")));
		assertNull(service.getTopicDAO(new Model("")));
	}

	@Test
	public void mapperIsTheFirstContributedForTheCurrentProject()
	{
		// Both contributions name a class that cannot be loaded; shop already has a working mapper
		// contributed earlier, which is still used, while broken has only the bad one, so its load
		// throws with a wrapped cause.
		DatabaseServiceExample.contributeTopicMapper("broken", "no.such.Mapper");
		DatabaseServiceExample.contributeTopicMapper("shop", "no.such.Mapper");
		service.save(new Model("cash"), true);

		setCurrentProject("broken");
		assertNotNull(assertThrows(RuntimeException.class, () -> service.load(new Model("cash"))).getCause());

		setCurrentProject("shop");
		assertEquals("cash", service.load(new Model("cash")).getName());
	}
}
