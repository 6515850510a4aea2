/*
 * Wraps one Model as a service and forwards topic DAO mapping, saving and loading to an
 * ITopicMapper that getTopicMapper finds afresh on every call through the topicMapper extension
 * point. setContext must run before shutdown, which clears the model's adapters, removes the
 * service from that context and then sets the flag isShutdown reports. Mapper exceptions are
 * printed and swallowed, so callers see null or no effect on failure.
 */
package org.brinorel.qms.database.service;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.brinorel.qms.datamodel.Model;
import org.brinorel.qms.lookup.execeptions.QMSLookupException;
import org.brinorel.qms.rcp.util.ExtensionPointUtils;
import org.brinorel.qms.service.IQMSService;
import org.brinorel.qms.service.ServiceContext;
import org.brinorel.qms.topic.engine.ITopicMapper;
import org.brinorel.qms.topic.exception.TopicException;
import org.brinorel.qms.util.ProjectUtils;

public class DatabaseService implements IQMSService 
{
	public static final String EXPRESSION_SERVICE_LOGGING = DatabaseService.class.getName()+".logging";
	private Model  model   = null;
	private final IPropertyChangeListener listener;
	private ServiceContext serviceCtx = null;
	private boolean shutdownCheck = false;
	
	public DatabaseService(Model model)
	{
		initialize(model);

		listener = new IPropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent event)
			{
			}
		};
	}

	
	public void start() 
	{
	}


	public Object perform() 
	{
		return null;
	}


	public void setContext(ServiceContext sc) 
	{
		this.serviceCtx = sc;
	}

	public Integer shutdown() 
	{
		model.eAdapters().clear();
		// The key is the trimmed model name, the same key the factory registers under; with no
		// context set this throws NullPointerException.
		serviceCtx.removeService( model.getName().trim() );
		
		// Set only after removal succeeds; an exception above leaves the service reporting not
		// shut down.
		shutdownCheck = true;
		
		return null;
	}

	 
	private void initialize(Model model)
	{
		this.model = model;
	}

	/**
	 * Get a topic DAO from a model
	 */
	public Object getTopicDAO(Model m) 
	{	
		Object o = null;
		// With no matching extension this is null and the mapper call below throws an uncaught
		// NullPointerException.
		ITopicMapper mapper = getTopicMapper();
		
		try 
		{
			o = mapper.mapTopicModelToDAO(m);
		}
		catch (TopicException e) 
		{
			e.printStackTrace();
		}
		
		return o;
	}
	
	/**
	 * Tells the database service to save a topic DAO object.
	 * 
	 * @param topicDAO
	 * @param db
	 */
	public void saveTopic(Object topicDAO, boolean db)
	{
		ITopicMapper mapper = getTopicMapper();
		
		try
		{
			mapper.saveTopic(topicDAO, db);
		}
		catch (TopicException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Hands the model to the topic mapper for saving.
	 * 
	 * @param model
	 * @param db
	 */
	public void save(Model model, boolean db)
	{
		ITopicMapper mapper = getTopicMapper();
		
		try
		{
			mapper.mapTopicModelToDAO(model, db);
		}
		catch (TopicException e)
		{
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Loads the topic model for the given model through the topic mapper.
	 * 
	 * @param d
	 * @return the loaded model, or null on failure
	 */
	public Model load(Model d)
	{
		ITopicMapper mapper = getTopicMapper();
		// Shadows the model field; it stays null if either exception below is caught.
		Model model = null;
		
		try {
			
			model = mapper.mapDAOToTopicModel(d);
		
		} catch (QMSLookupException e) {
			
			e.printStackTrace();
		
		}
		
		catch (TopicException te) {
			
			te.printStackTrace();
		
		}
		
		return model;
	}
	
	/*
	 * Utility method for getting the topic mapper registered for the current project.
	 */
	private ITopicMapper getTopicMapper()
	{
		ITopicMapper mapper = null;
		
		final IConfigurationElement[] elements =
			ExtensionPointUtils.getConfigurationElementsById("org.brinorel.qms.topic.engine.topicMapper");
		
		for (final IConfigurationElement element : elements)
        {
            try
            {
            	final String appName = element.getAttribute("appName");
                
            	// Case-insensitive match against the current project's name; a missing appName
            	// throws NullPointerException, which the catch below rethrows.
            	if (!appName.equalsIgnoreCase(ProjectUtils.getCurrentProject().getName()))
            		
            	{
            	
            		continue;
            	
            	}
            	
            	mapper = (ITopicMapper)
            	element.createExecutableExtension("class");
                
                // The first matching element wins, so later registrations for the same project are
                // ignored.
                break;
            }
            
            catch (final Exception ex)
            {
                // Any failure, including instantiation, becomes unchecked and ends the search.
                throw new RuntimeException(ex.getMessage(), ex); 
            }
        }
		
		// Null when no element exists or none matches the project.
		return mapper;
		
	}


	public boolean isShutdown() 
	{
		return shutdownCheck;
	}
	
}
