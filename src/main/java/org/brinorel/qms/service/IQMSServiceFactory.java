package org.brinorel.qms.service;

import org.brinorel.qms.resource.manager.QMSProjectResources;
import org.brinorel.qms.service.exceptions.ServiceException;

/**
 * Creates services and keeps them in a ServiceContext.
 */
public interface IQMSServiceFactory
{
	/**
	 * DatabaseServiceFactory throws ServiceException when neither model nor topic is given.
	 */
	IQMSService createService(QMSProjectResources qpr) throws ServiceException;

	ServiceContext getServiceContext();
}
