package org.brinorel.qms.example;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.brinorel.qms.database.service.DatabaseService;
import org.brinorel.qms.database.service.DatabaseServiceFactory;
import org.brinorel.qms.datamodel.Model;
import org.brinorel.qms.lookup.execeptions.QMSLookupException;
import org.brinorel.qms.resource.manager.QMSProjectResources;
import org.brinorel.qms.topic.Topic;
import org.brinorel.qms.topic.engine.ITopicMapper;
import org.brinorel.qms.topic.exception.TopicException;
import org.brinorel.qms.util.ProjectUtils;

/**
 * Plays the host's part: does the Eclipse runtime's work of reading plugin.xml and an application's
 * contribution into the extension registry, sets the workbench's current project, and calls
 * DatabaseServiceFactory. MemoryTopicMapper stands in for an application's topic mapper.
 */
public class DatabaseServiceExample
{
	private static IExtensionRegistry registry = null;

	/**
	 * Stands in for an application's topic mapper. Its DAO is the trimmed model name; the registry
	 * creates a new mapper on every call, so the saved DAOs are kept in a static map.
	 */
	public static class MemoryTopicMapper implements ITopicMapper
	{
		private static final Map<Object, Boolean> saved = new HashMap<Object, Boolean>();

		public Object mapTopicModelToDAO(Model model) throws TopicException
		{
			String dao = model.getName().trim();

			if (dao.isEmpty())
			{
				throw new TopicException("A model with an empty name has no topic DAO.");
			}

			return dao;
		}

		public void mapTopicModelToDAO(Model model, boolean db) throws TopicException
		{
			saveTopic(mapTopicModelToDAO(model), db);
		}

		public void saveTopic(Object topicDAO, boolean db)
		{
			synchronized (saved)
			{
				saved.put(topicDAO, db);
			}
		}

		public Model mapDAOToTopicModel(Model model) throws QMSLookupException, TopicException
		{
			Object dao = mapTopicModelToDAO(model);

			synchronized (saved)
			{
				if (!saved.containsKey(dao))
				{
					throw new QMSLookupException("No topic saved under " + dao);
				}
			}

			return new Topic((String) dao);
		}
	}

	/**
	 * Reads plugin.xml and the application's contribution into a new registry and makes it the
	 * default one, once per JVM.
	 */
	public static synchronized void startRegistry() throws Exception
	{
		if (registry != null)
		{
			return;
		}

		registry = RegistryFactory.createRegistry(null, null, null);

		try (InputStream plugin = new FileInputStream("plugin.xml"))
		{
			registry.addContribution(plugin, ContributorFactorySimple.createContributor("org.brinorel.qms"),
				false, "plugin.xml", null, null);
		}

		String contribution = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><?eclipse version=\"3.4\"?><plugin>"
			+ "<extension point=\"org.brinorel.qms.topic.engine.topicMapper\"><topicMapper appName=\"shop\" class=\""
			+ MemoryTopicMapper.class.getName() + "\"/></extension></plugin>";

		registry.addContribution(new ByteArrayInputStream(contribution.getBytes(StandardCharsets.UTF_8)),
			ContributorFactorySimple.createContributor("org.brinorel.qms.example"), false, "shop", null, null);

		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	/**
	 * Saves and loads back a model for each name given, then shuts each service down.
	 */
	public static void main(String[] args) throws Exception
	{
		startRegistry();
		ProjectUtils.setCurrentProject(new QMSProjectResources("shop", null, null));

		DatabaseServiceFactory factory = new DatabaseServiceFactory();
		DatabaseService[] services = new DatabaseService[args.length];

		for (int i = 0; i < args.length; i++)
		{
			Model model = new Model(args[i]);
			services[i] = (DatabaseService) factory.createService(new QMSProjectResources("shop", model, null));
			services[i].save(model, true);
			Model loaded = services[i].load(model);

			System.out.println("'" + args[i] + "': service " + factory.getServiceContext().getService(args[i].trim())
				+ ", loaded " + (loaded == null ? null : "'" + loaded.getName() + "'"));
		}

		for (int i = 0; i < args.length; i++)
		{
			services[i].shutdown();

			System.out.println("'" + args[i] + "': shut down " + services[i].isShutdown()
				+ ", in context " + factory.getServiceContext().getService(args[i].trim()));
		}
	}
}
