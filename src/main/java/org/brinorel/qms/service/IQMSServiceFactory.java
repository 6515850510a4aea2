package org.brinorel.qms.service;

import org.brinorel.qms.resource.manager.QMSProjectResources;
import org.brinorel.qms.service.exceptions.ServiceException;

/**
 * Creates services for a project's resources and keeps them in one ServiceContext.
 */
public interface IQMSServiceFactory
{
	public IQMSService createService(QMSProjectResources qpr) throws ServiceException;

	public ServiceContext getServiceContext();
}
