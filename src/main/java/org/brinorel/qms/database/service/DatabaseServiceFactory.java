package org.brinorel.qms.database.service;

import org.brinorel.qms.datamodel.Model;
import org.brinorel.qms.resource.manager.QMSProjectResources;
import org.brinorel.qms.service.IQMSService;
import org.brinorel.qms.service.IQMSServiceFactory;
import org.brinorel.qms.service.ServiceContext;
import org.brinorel.qms.service.exceptions.ServiceException;
import org.brinorel.qms.topic.Topic;

/**
 * A single ServiceContext per factory is shared by every service it creates.
 */
public class DatabaseServiceFactory implements IQMSServiceFactory 
{
	ServiceContext servContext = new ServiceContext();
	
	public IQMSService createService(QMSProjectResources qpr) throws ServiceException
	{
		DatabaseService databaseService = null;
		
		String modelName = null;
		 
		// If there's no module or topic 
		if (qpr.getTopic() == null && qpr.getModel() == null)
		{
			// Then error.
			throw new ServiceException("Attempt made to create an expression service when there was no module or a topic specified.");
		}
		
		// If we have a model ...
		if ( qpr.getModel()!= null)
		{ 
			// Get at the model
			Model m = qpr.getModel();
			
			// Hook up the database service to it
			databaseService = new DatabaseService(m);
						
			// Fetch the model name
			modelName = m.getName().trim();
		}
		// Otherwise we have a topic ..
		else if ( qpr.getTopic() != null)
		{
			// Get at the topic model
			Topic t =  qpr.getTopic();
			
			// Hook up the database service to it
			databaseService = new DatabaseService( t );
			
			// Fetch the model name
			modelName = t.getName().trim();
		}
		
		// The name is trimmed so the registry key matches the one DatabaseService.shutdown
		// removes.
		
		// The service is registered before it receives the context, so it can later remove itself.
		this.servContext.addService(modelName, databaseService);
		
		databaseService.setContext(servContext);
		
		return databaseService;		
	}

	public ServiceContext getServiceContext() 
	{
		return servContext;
	}
}
