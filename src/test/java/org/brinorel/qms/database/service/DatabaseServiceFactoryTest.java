/*
 * Checks how the factory names and cleans up services: a service made from a model, or from a
 * topic when the model is null, is registered in the factory's context under the trimmed name;
 * shutdown unregisters it, clears the model's adapters and marks it shut down; resources with
 * neither a model nor a topic are refused.
 */
package org.brinorel.qms.database.service;

import static org.junit.Assert.*;

import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.brinorel.qms.datamodel.Model;
import org.brinorel.qms.resource.manager.QMSProjectResources;
import org.brinorel.qms.service.exceptions.ServiceException;
import org.brinorel.qms.topic.Topic;
import org.junit.Test;

public class DatabaseServiceFactoryTest
{
	private final DatabaseServiceFactory factory = new DatabaseServiceFactory();

	@Test
	public void modelServiceStandsUnderTrimmedNameUntilShutdown() throws Exception
	{
		Model model = new Model(" orders ");
		// An adapter is attached first, so the later emptiness check shows that shutdown removed
		// it rather than that there never was one.
		model.eAdapters().add(new AdapterImpl());
		DatabaseService service = (DatabaseService) factory.createService(new QMSProjectResources("shop", model, null));
		assertSame(service, factory.getServiceContext().getService("orders"));

		service.shutdown();
		assertTrue(model.eAdapters().isEmpty());
		assertNull(factory.getServiceContext().getService("orders"));
		assertTrue(service.isShutdown());
	}

	@Test
	public void topicServiceStandsUnderTrimmedTopicName() throws Exception
	{
		Object service = factory.createService(new QMSProjectResources("shop", null, new Topic(" news ")));
		assertSame(service, factory.getServiceContext().getService("news"));
	}

	@Test(expected = ServiceException.class)
	public void neitherModelNorTopicIsRefused() throws Exception
	{
		factory.createService(new QMSProjectResources("shop", null, null));
	}
}
