/*
 * Sets up an in-process extension registry from plugin.xml, registers a memory-backed topic mapper
 * for the shop application, and drives the factory from the command line. main sets the current
 * project before creating services; then, for each argument, it creates a service, saves and
 * reloads the model, and prints what the context holds under the trimmed name. A second loop shuts
 * every service down and prints the context entry again. startRegistry must run before
 * contributeTopicMapper, which adds to the default registry that startRegistry installs.
 */
package org.brinorel.qms.example;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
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
 * Plays the host's part: the Eclipse runtime's registry, the workbench's current project and the
 * program that calls DatabaseServiceFactory. MemoryTopicMapper stands in for an application's mapper.
 */
public class DatabaseServiceExample
{
	/**
	 * Its DAO is the trimmed model name; DAOs are static, as the registry makes a mapper per call.
	 */
	public static class MemoryTopicMapper implements ITopicMapper
	{
		/**
		 * Maps each saved DAO to the db flag it was saved with; it is shared by every instance and
		 * never cleared, so saves persist across tests in one JVM.
		 */
		private static final Map<Object, Boolean> saved = new HashMap<>();

		public Object mapTopicModelToDAO(Model model) throws TopicException
		{
			String dao = model.getName().trim();
			// Trimming first means a name made only of spaces, such as " ", is refused just like
			// "".
			if (dao.isEmpty())
			{
				throw new TopicException("A model with an empty name has no DAO.");
			}
			return dao;
		}

		public void mapTopicModelToDAO(Model model, boolean db) throws TopicException
		{
			saveTopic(mapTopicModelToDAO(model), db);
		}

		public void saveTopic(Object topicDAO, boolean db)
		{
			saved.put(topicDAO, db);
		}

		public Model mapDAOToTopicModel(Model model) throws QMSLookupException, TopicException
		{
			Object dao = mapTopicModelToDAO(model);
			// A DAO is found only if it was saved earlier; " orders " and "orders" both give the
			// DAO "orders" and so load the same topic.
			if (!saved.containsKey(dao))
			{
				throw new QMSLookupException("No topic saved under " + dao);
			}
			return new Topic((String) dao);
		}
	}

	/**
	 * Makes a registry of plugin.xml and the mapper of "shop" the default, once per JVM.
	 */
	public static synchronized void startRegistry() throws Exception
	{
		// The null check turns calls after the first, such as each test's setup, into no-ops;
		// synchronized keeps two callers from both building a registry.
		if (RegistryFactory.getRegistry() == null)
		{
			var registry = RegistryFactory.createRegistry(null, null, null);
			try (var plugin = new FileInputStream("plugin.xml"))
			{
				registry.addContribution(plugin, ContributorFactorySimple.createContributor("org.brinorel.qms"), false, "plugin.xml", null, null);
			}
			// Installing the provider makes this registry the one RegistryFactory.getRegistry
			// returns, which contributeTopicMapper and ExtensionPointUtils rely on.
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
			contributeTopicMapper("shop", MemoryTopicMapper.class.getName());
		}
	}

	/**
	 * Contributes an application's topic mapper, as its plug-in does.
	 */
	public static void contributeTopicMapper(String appName, String className)
	{
		String xml = "<?eclipse version=\"3.4\"?><plugin><extension point=\"org.brinorel.qms.topic.engine.topicMapper\">"
			+ "<topicMapper appName=\"" + appName + "\" class=\"" + className + "\"/></extension></plugin>";
		// Each call adds a new contribution, so contributing twice for one app name leaves two
		// entries.
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(xml.getBytes()),
			ContributorFactorySimple.createContributor(appName), false, appName, null, null);
	}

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
			// The context is queried by the trimmed argument, the key the factory test shows it
			// uses; for the argument " a " it prints the service stored under "a".
			System.out.println("'" + args[i] + "': " + factory.getServiceContext().getService(args[i].trim())
				+ ", loaded " + (loaded == null ? null : loaded.getName()));
		}
		for (int i = 0; i < args.length; i++)
		{
			// Shutting down only after every argument is handled keeps all services registered
			// together, so this printout shows each entry after its removal.
			services[i].shutdown();
			System.out.println("'" + args[i] + "': after shutdown " + factory.getServiceContext().getService(args[i].trim()));
		}
	}
}
